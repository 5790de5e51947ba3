/*
 * Turns an outgoing value into a JSON request body. The Moshi adapter writes the value into an
 * in-memory okio buffer, and the bytes are read out and wrapped as a RequestBody tagged with one
 * shared JSON media type.
 */
package app.network.moshi;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.ByteString;

import retrofit2.Converter;

public final class MoshiRequestBodyConverter<T> implements Converter<T, RequestBody> {

    /**
     * Parsed once when the class loads and shared by every instance, since it never varies.
     */
    public static final MediaType mediaType;
    public final JsonAdapter<T> adapter;

    static {
        long startNanoseconds = System.currentTimeMillis();
        mediaType = MediaType.get("application/json; charset=UTF-8");
        app.util.text.LogFormatter.reportElapsed(startNanoseconds,"com.soldalio.naren.network.moshi.MoshiRequestBodyConverter.<clinit>");
    }

    public MoshiRequestBodyConverter(JsonAdapter<T> adapter) {
        long startNanoseconds = System.currentTimeMillis();
        this.adapter = adapter;
        app.util.text.LogFormatter.reportElapsed(startNanoseconds,"com.soldalio.naren.network.moshi.MoshiRequestBodyConverter.<init>");
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        long startMethod = System.currentTimeMillis();
        long startNS = System.currentTimeMillis();
        Buffer buffer = new Buffer();
        JsonWriter jsonWriter = JsonWriter.of(buffer);
        this.adapter.toJson(jsonWriter, value);
        MediaType mediaTypeObj = mediaType;
        // readByteString drains the whole buffer, so the request holds its own bytes and the
        // buffer is left empty.
        ByteString content = buffer.readByteString();
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(content, "$this$toRequestBody");
        // The content type announces UTF-8, which matches the encoding Moshi's JsonWriter
        // produces.
        RequestBody requestBody = RequestBody.create(mediaTypeObj, content);
        app.util.text.LogFormatter.reportTwoElapsed(startNS,"com.soldalio.naren.network.moshi.MoshiRequestBodyConverter.convert", startMethod,"com.soldalio.naren.network.moshi.MoshiRequestBodyConverter.convert");
        return requestBody;
    }

}
