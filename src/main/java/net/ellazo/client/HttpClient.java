/*
 * Sends GET requests to a configurable host and hands back the parsed JSON. resolve keeps only the
 * path and query of the requested URL and joins them onto a base taken from a system property or a
 * string resource. get opens the connection, reads the body, parses it into an ApiResponse and
 * calls the callback once, with null on any failure. The context field must be set before the
 * first request, because resolve reads the resource through it.
 */
package net.ellazo.client;

import android.content.Context;
import android.net.Uri;

import com.soldalio.naren.R;

import net.ellazo.callback.ApiCallback;
import net.ellazo.model.ApiResponse;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The TurboSDK's HTTP client. Requests go to the base URL of the setting turbo_base_url (the system
 * property naren.turbo.url overrides it), which stands for the attribution host the SDK names:
 * the path and query of the URL are kept.
 */
public class HttpClient {
    public volatile Context context;

    /** The URL's path and query on the configured base URL. */
    public String resolve(String url) {
        Uri base = Uri.parse(System.getProperty("naren.turbo.url", context.getString(R.string.turbo_base_url)));
        Uri uri = Uri.parse(url);
        return base.buildUpon().encodedPath(join(base.getEncodedPath(), uri.getEncodedPath()))
                .encodedQuery(uri.getEncodedQuery()).build().toString();
    }

    private static String join(String basePath, String path) {
        // Trailing slashes of the base path are stripped so the join has no double slash; a base
        // without a path yields just the url's path, and a url without a path yields the stripped
        // base path.
        String head = basePath == null ? "" : basePath.replaceAll("/+$", "");
        return head + (path == null ? "" : path);
    }

    /** Fetches the URL and answers the callback with the parsed response, or null when it failed. */
    public void get(String url, ApiCallback callback) {
        ApiResponse response = null;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(resolve(url)).openConnection();
            connection.setConnectTimeout(10_000);
            connection.setReadTimeout(10_000);
            // A status below 400 reads the body and any other status reads the error stream, so an
            // error's JSON body is parsed too; a null error stream leaves an empty body, and
            // parsing "" throws, which ends in a null response.
            try (InputStream in = connection.getResponseCode() < HttpURLConnection.HTTP_BAD_REQUEST ? connection.getInputStream() : connection.getErrorStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                int len;
                while (in != null && (len = in.read(buf)) != -1) {
                    out.write(buf, 0, len);
                }
                response = new ApiResponse();
                response.parse(new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8)));
            } finally {
                // Disconnects whether the read and parse succeeded or threw.
                connection.disconnect();
            }
        } catch (Exception e) {
            net.calnovan.log.Log2.warn("TurboSDK", "request " + url + " failed: " + e);
            response = null;
        }
        // Called outside the try, so an exception thrown by the callback reaches the caller
        // instead of being logged.
        callback.onResponse(response);
    }
}
