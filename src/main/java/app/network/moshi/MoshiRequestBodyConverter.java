package app.network.moshi;

import d.c0.a.JsonAdapter;
import d.c0.a.JsonUtf8Writer;

import e.x.c.Intrinsics;

import java.io.IOException;

import r.MediaType;
import r.RequestBody;
import r.i0;

import s.Buffer;
import s.ByteString;

import v.Converter;

/**
 * Serializes a value to UTF-8 JSON and wraps the bytes in a request body with a JSON media type.
 */
public final class MoshiRequestBodyConverter<T> implements Converter<T, RequestBody> {

    public static final MediaType mediaType;
    public final JsonAdapter<T> adapter;

    static {
        long startNanoseconds = System.currentTimeMillis();
        // Parsed once for the class, since every request body shares the same content type.
        mediaType = MediaType.b("application/json; charset=UTF-8");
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
        JsonUtf8Writer jsonWriter = new JsonUtf8Writer(buffer);
        // A null value goes to the adapter unchanged; whether it writes JSON null or throws
        // depends on the adapter chain.
        this.adapter.f(jsonWriter, value);
        MediaType mediaTypeObj = mediaType;
        // The whole buffer is read into an immutable byte string after writing completes, so the
        // body has a fixed length.
        ByteString content = buffer.I();
        Intrinsics.e(content, "content");
        Intrinsics.e(content, "$this$toRequestBody");
        i0 requestBody = new i0(content, mediaTypeObj);
        app.util.text.LogFormatter.reportTwoElapsed(startNS,"com.soldalio.naren.network.moshi.MoshiRequestBodyConverter.convert", startMethod,"com.soldalio.naren.network.moshi.MoshiRequestBodyConverter.convert");
        return requestBody;
    }

}
