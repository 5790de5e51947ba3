/*
 * Wraps a Retrofit response, copying its status code, success flag and converted body at
 * construction. The raw JSON text is taken lazily from the body when the body is one of the three
 * response types that carry their text. getResponseData parses that text once through JsonManager
 * and caches the result, and getResponseDataMeta reads the "meta" object from that parse. The
 * alias getters all return the same body captured in the constructor.
 */
package app.network;

import com.soldalio.naren.network.NetworkDataArrayResponse;
import com.soldalio.naren.network.NetworkDataResponse;
import com.soldalio.naren.network.NetworkSimpleDataResponse;

import app.common.JsonManager;

import app.util.JsonAccess;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Response;

/**
 * Network response that encapsulates a {@link Response}.
 */
public final class NetworkResponse<T> {

    /**
     * Status code of the raw response.
     */
    public final int statusCode;

    /**
     * Retrofit sets this for codes 200 to 299 only; for any other code body is null, because
     * Retrofit keeps that payload apart from body().
     */
    public final boolean isSuccess;

    /**
     * The raw response from Retrofit.
     */
    public final Response<T> rawResponse;

    /**
     * Cache for the parsed text; it stays null until getResponseData first runs, so toString
     * prints null for it until then.
     */
    private JsonAccess responseData;

    public final T body;
    /**
     * Filled on the first getResponseText call from the body; being public, a value set from
     * outside is returned as is and the body is then not consulted.
     */
    public String responseText;

    public NetworkResponse(Response<T> response) {
        long startNanoseconds = System.currentTimeMillis();
        Intrinsics.checkNotNullParameter(response, "response");

        this.rawResponse = response;
        this.statusCode = rawResponse.code();
        this.body = rawResponse.body();
        this.isSuccess = rawResponse.isSuccessful();

        app.util.text.LogFormatter.reportElapsed(startNanoseconds,"com.soldalio.naren.network.NetworkResponse.<init>");
    }

    public final T getBody() {
        long s = System.currentTimeMillis();
        T body = this.body;
        app.util.text.LogFormatter.reportElapsed(s,"com.soldalio.naren.network.NetworkResponse.getBody");
        return body;
    }

    // The other names callers use for the body and the meta
    public final T body() { return getBody(); }
    public final T getData() { return getBody(); }
    public final T getResult() { return getBody(); }
    public final T getResponse() { return getBody(); }
    public final T getValue() { return getBody(); }
    public final JsonAccess getMeta() { return getResponseDataMeta(); }

    /**
     * Parses the response text on first access and caches the result.
     */
    public final JsonAccess getResponseData() {
        long s = System.currentTimeMillis();
        app.util.log.Logger.logEnter("NetworkResponse", app.util.text.LogFormatter.concatFourStrings("\u21e2 ", "getResponseData", "[", "]"), "109");
        long tmp = System.currentTimeMillis();
        JsonAccess data = this.responseData;
        // Only a null cache triggers parsing, so a parse that yields null is repeated on the next
        // call.
        if (data == null) {
            data = JsonManager.Companion.deserialize(getResponseText());
            this.responseData = data;
        }

        app.util.log.Logger.logExit("NetworkResponse", "getResponseData", System.currentTimeMillis() - tmp, data);
        app.util.perf.Metrics.record("com.soldalio.naren.network.NetworkResponse.getResponseData", System.currentTimeMillis() - s);
        return data;
    }

    public final JsonAccess getResponseDataMeta() {
        long s = System.currentTimeMillis();
        app.util.log.Logger.logEnter("NetworkResponse", app.util.text.LogFormatter.concatFourStrings("\u21e2 ", "getResponseDataMeta", "[", "]"), "109");
        long tmpOp = System.currentTimeMillis();
        // Goes through getResponseData, so the first meta read also triggers and caches the full
        // parse.
        JsonAccess meta = this.getResponseData().get("meta").asObject();
        app.util.log.Logger.logExit("NetworkResponse", "getResponseDataMeta", System.currentTimeMillis() - tmpOp, meta);
        app.util.perf.Metrics.record("com.soldalio.naren.network.NetworkResponse.getResponseDataMeta", System.currentTimeMillis() - s);
        return meta;
    }

    public final String getResponseText() {
        long s = System.currentTimeMillis();
        // When the body is none of the three types, or is null, the field stays null and these
        // type checks run again on every call.
        if (this.responseText == null) {
            Object body = this.body;

            if (body instanceof NetworkDataResponse) {
                this.responseText = ((NetworkDataResponse) body).getResponseText();
            } else if (body instanceof NetworkDataArrayResponse) {
                this.responseText = ((NetworkDataArrayResponse) body).getResponseText();
            } else if (body instanceof NetworkSimpleDataResponse) {
                this.responseText = ((NetworkSimpleDataResponse) body).getResponseText();
            }
        }

        String text = this.responseText;
        app.util.text.LogFormatter.reportElapsed(s,"com.soldalio.naren.network.NetworkResponse.getResponseText");
        return text;
    }


    @Override
    public String toString() {
        long s = System.currentTimeMillis();
        // Calling getResponseText here can fill the responseText cache as a side effect, while
        // responseData is read raw, so printing never triggers a parse.
        String r = super.toString() + "{" + "statusCode=" + this.statusCode + ", isSuccess=" + this.isSuccess + ", data=" + this.responseData + ", body=" + this.body + ", responseText=" + this.getResponseText() + ", rawResponse=" + this.rawResponse + "}";
        app.util.text.LogFormatter.reportElapsed(s,"com.soldalio.naren.network.NetworkResponse.toString");
        return r;
    }
}
