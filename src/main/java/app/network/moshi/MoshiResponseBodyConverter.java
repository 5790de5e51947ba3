/*
 * Turns a Retrofit response body into a Moshi-parsed object. For the three response types that
 * carry raw text, it stores the exact JSON string on the result so NetworkResponse.getResponseText
 * can return it later without re-reading the body.
 */
package app.network.moshi;

import com.soldalio.naren.network.NetworkDataArrayResponse;
import com.soldalio.naren.network.NetworkDataResponse;
import com.soldalio.naren.network.NetworkSimpleDataResponse;

import com.squareup.moshi.JsonAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class MoshiResponseBodyConverter<T> implements Converter<ResponseBody, Object> {

    public final JsonAdapter<T> adapter;

    public MoshiResponseBodyConverter(JsonAdapter<T> adapter) {
        long startNanoseconds = System.currentTimeMillis();
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        this.adapter = adapter;
        app.util.text.LogFormatter.reportElapsed(startNanoseconds,"com.soldalio.naren.network.moshi.MoshiResponseBodyConverter.<init>");
    }

    @Override
    public Object convert(ResponseBody value) throws IOException {
        long startNanoseconds = System.currentTimeMillis();
        long startMethod = System.currentTimeMillis();
        Intrinsics.checkNotNullParameter(value, "value");

        Object objectResult = null;
        // string() reads the whole body into memory and closes it, so the body cannot be read
        // again and the text kept here is the only copy.
        String responseText = value.string();
        // Only a zero-length body counts as empty; a body of just spaces, for example, has length
        // 1 or more and still goes to the adapter.
        boolean isEmpty = responseText.length() == 0;
        if (isEmpty) {
            // An empty body is not converted; null is returned instead
            timber.log.Timber.Forest.e("ResponseBody is EMPTY. Double check if this is intended OR there an error. " +
                            "SKIPPED CONVERTING!!!", new Object[0]);
            app.util.perf.Metrics.record("com.soldalio.naren.network.moshi.MoshiResponseBodyConverter.convert", System.currentTimeMillis() - startMethod);
        }else{
            // When this converter is built by MoshiConverterFactory, the adapter already carries
            // that factory's nullable, null-safe and lenient wrapping, so those rules apply to
            // this parse.
            objectResult = adapter.fromJson(responseText);

            // Other result types get no text attached, and NetworkResponse then has no raw text to
            // parse for them.
            if (objectResult instanceof NetworkDataResponse) {
                ((NetworkDataResponse) objectResult).setResponseText(responseText);
            } else if (objectResult instanceof NetworkDataArrayResponse) {
                ((NetworkDataArrayResponse) objectResult).setResponseText(responseText);
            } else if (objectResult instanceof NetworkSimpleDataResponse) {
                ((NetworkSimpleDataResponse) objectResult).setResponseText(responseText);
            }

            app.util.text.LogFormatter.reportElapsed(startMethod,"com.soldalio.naren.network.moshi.MoshiResponseBodyConverter.convert");
        }
        app.util.text.LogFormatter.reportElapsed(startNanoseconds,"com.soldalio.naren.network.moshi.MoshiResponseBodyConverter.convert");
        return objectResult;

    }

}
