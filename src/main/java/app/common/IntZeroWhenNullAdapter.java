/*
 * Moshi reads and writes Int fields through these two annotated methods once the adapter is
 * registered.
 */
package app.common;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.ToJson;

import java.io.IOException;

/** Moshi adapter for Int: a JSON null reads as 0. */
public final class IntZeroWhenNullAdapter {
    @FromJson
    public int fromJson(JsonReader reader) throws IOException {
        if (reader.peek() == JsonReader.Token.NULL) {
            // The null token must be consumed before returning 0, or the reader would stay stuck
            // on it.
            reader.nextNull();
            return 0;
        }
        return reader.nextInt();
    }

    @ToJson
    public void toJson(JsonWriter writer, int value) throws IOException {
        // Writing always emits the number, so a 0 that came from null is written back as 0.
        writer.value(value);
    }
}
