/*
 * Downloads push images by URL into a cache directory and decodes them. loadBitmap sends http and
 * https URLs through downloadToPath and treats any other string as a local file path, then decodes
 * the file. Files are named after the URL's hash, so a later request for the same URL reuses the
 * file without downloading.
 */
package net.syrovel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Downloads the pictures of a push (big picture, icon, banner) into the cache. */
public final class ImageLoader {
    private ImageLoader() {
    }

    /** Downloads the url into cache/mobpush_images and answers the file's path. */
    public static String downloadToPath(Context context, String url) throws Exception {
        File dir = new File(context.getCacheDir(), "mobpush_images");
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IllegalStateException("can't create " + dir);
        }
        // The name is the hex form of url.hashCode(), so a hash of 255 gives "ff"; two URLs with
        // equal hashes map to the same file, and the first one downloaded is returned for both.
        File file = new File(dir, Integer.toHexString(url.hashCode()));
        // An empty file counts as missing and is downloaded again.
        if (file.exists() && file.length() > 0) {
            return file.getAbsolutePath();
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10_000);
        connection.setReadTimeout(20_000);
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
        } catch (Exception e) {
            // A partly written file is deleted before the error is rethrown, so it is never taken
            // as cached.
            file.delete();
            throw e;
        } finally {
            connection.disconnect();
        }
        return file.getAbsolutePath();
    }

    public static Bitmap loadBitmap(Context context, String url) throws Exception {
        String path = url.startsWith("http://") || url.startsWith("https://") ? downloadToPath(context, url) : url;
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        // decodeFile gives null for a missing or undecodable file; turning that into an exception
        // means callers get either a Bitmap or a throw.
        if (bitmap == null) {
            throw new IllegalArgumentException("not a picture: " + url);
        }
        return bitmap;
    }
}
