/*
 * Moshi adapter for one enum type that maps constants to JSON either by name or, when the enum
 * implements RawWrapper, by each constant's raw value. The constructor builds both lookups once: a
 * names array indexed by ordinal, with selection options, and, for RawWrapper enums, a raw-value
 * map, the first constant as fallback, and flags recording whether the first raw key is a String
 * or an Integer. fromJson and toJson choose between the name path and the raw path from these
 * fields, and unmatched raw input falls back to the first constant instead of failing.
 */
package app.util.moshi;

import com.soldalio.naren.data.RawWrapper;
import app.report.ReleaseReporter;
import app.util.perf.Metrics;
import app.util.text.LogFormatter;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public final class EnumJsonAdapter extends JsonAdapter {
    public final Class enumClass;
    public final Enum[] enumConstants;
    public final Class enumType;
    /**
     * True when the enum implements RawWrapper; rawValues, firstEnum and the two type flags are
     * set only in that case.
     */
    public final boolean hasRawValues;
    public Enum firstEnum;
    /**
     * Indexed by ordinal, so names[c.ordinal()] is the JSON name of constant c.
     */
    public final String[] names;
    public JsonReader.Options options;
    public Map rawValues;
    /**
     * Set from the type of the first key in rawValues alone; at most one of the two flags is true,
     * and neither is when that key has another type.
     */
    public boolean rawValuesAreInts;
    public boolean rawValuesAreStrings;

    public EnumJsonAdapter(Class cls) {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis();
        Intrinsics.checkNotNullParameter(cls, "enumType");
        this.enumType = cls;
        try {
            // cls must be an enum class; getEnumConstants returns null otherwise, and the check
            // that follows throws.
            Object[] enumConstants = cls.getEnumConstants();
            Intrinsics.checkNotNullExpressionValue(enumConstants, "enumType.enumConstants");
            this.enumConstants = (Enum[]) enumConstants;
            this.names = new String[this.enumConstants.length];
            Enum[] constants = this.enumConstants;
            int length = constants.length;
            for (int i = 0; i < length; i++) {
                Enum constant = constants[i];
                Intrinsics.checkNotNull(constant);
                // getField looks up the constant's public field, and a missing field ends in the
                // AssertionError below. A @Json name replaces the constant name; for example, RED
                // annotated with @Json(name = "red") reads and writes as "red".
                Json annotation = cls.getField(constant.name()).getAnnotation(Json.class);
                this.names[i] = annotation != null ? annotation.name() : constant.name();
            }
            // The options keep the names in ordinal order, so selectString returns the matching
            // ordinal, or -1 when nothing matches.
            this.options = JsonReader.Options.of((String[]) Arrays.copyOf(this.names, this.names.length));
            LogFormatter.reportElapsed(currentTimeMillis2, "com.soldalio.naren.util.moshi.EnumJsonAdapter.<init>");
            this.enumClass = cls;
            // Enums implementing RawWrapper are mapped through their raw values.
            this.hasRawValues = RawWrapper.class.isAssignableFrom(cls);
            if (this.hasRawValues) {
                Object[] enumConstants2 = cls.getEnumConstants();
                Intrinsics.checkNotNullExpressionValue(enumConstants2, "enumConstants");
                // first throws on an empty array, so a RawWrapper enum needs at least one
                // constant.
                this.firstEnum = (Enum) kotlin.collections.ArraysKt.first(enumConstants2);
                // mapCapacity sizes the map for the constant count, and small enums are raised to
                // 16 buckets.
                int capacity = kotlin.collections.MapsKt.mapCapacity(enumConstants2.length);
                if (capacity < 16) {
                    capacity = 16;
                }
                LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
                for (Object constant : enumConstants2) {
                    // Duplicate raw values leave the map pointing at the later constant because
                    // put overwrites; a null raw value fails the check below.
                    Object raw = constant instanceof RawWrapper ? ((RawWrapper) constant).getRaw() : Integer.valueOf(((Enum) constant).ordinal());
                    Intrinsics.checkNotNull(raw);
                    linkedHashMap.put(raw, constant);
                }
                this.rawValues = linkedHashMap;
                // Only the first key in declaration order decides the type; for example, raw
                // values 1 and 2 set rawValuesAreInts.
                Object firstKey = kotlin.collections.CollectionsKt.first(linkedHashMap.keySet());
                if (firstKey instanceof String) {
                    this.rawValuesAreStrings = true;
                } else if (firstKey instanceof Integer) {
                    this.rawValuesAreInts = true;
                }
            }
            LogFormatter.reportElapsed(currentTimeMillis, "com.soldalio.naren.util.moshi.CommonEnumJsonAdapter.<init>");
        } catch (NoSuchFieldException e2) {
            AssertionError assertionError = new AssertionError(LogFormatter.buildWithClassName(cls, LogFormatter.newBuilderWithString("Missing field in ")), e2);
            LogFormatter.reportElapsed(currentTimeMillis2, "com.soldalio.naren.util.moshi.EnumJsonAdapter.<init>");
            throw assertionError;
        }
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        Enum result;
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis();
        Intrinsics.checkNotNullParameter(reader, "reader");
        // The name path handles enums without raw values, and also the case where the reader
        // reports no next value.
        if (!this.hasRawValues || !reader.hasNext()) {
            long currentTimeMillis3 = System.currentTimeMillis();
            Intrinsics.checkNotNullParameter(reader, "reader");
            int index = reader.selectString(this.options);
            // -1 means no name matched. The rejected string is consumed for the message; for
            // example, names [red, green] and input blue give "Expected one of [red, green] but
            // was blue at path ..." with the reader's path.
            if (index != -1) {
                result = this.enumConstants[index];
                LogFormatter.reportElapsed(currentTimeMillis3, "com.soldalio.naren.util.moshi.EnumJsonAdapter.fromJson");
            } else {
                String path = reader.getPath();
                String value = reader.nextString();
                JsonDataException jsonException = new JsonDataException(LogFormatter.newBuilderWithString("Expected one of ").append(Arrays.asList((String[]) Arrays.copyOf(this.names, this.names.length))).append(" but was ").append(value).append(" at path ").append(path).toString());
                LogFormatter.reportElapsed(currentTimeMillis3, "com.soldalio.naren.util.moshi.EnumJsonAdapter.fromJson");
                throw jsonException;
            }
        } else {
            Object rawValue;
            // For example, raw values 10 and 20 with input 20 give the second constant, while
            // input 30 gives null and so the fallback.
            if (this.rawValuesAreInts) {
                int intValue = reader.nextInt();
                rawValue = intValue;
                Map map = this.rawValues;
                if (map == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rawValues");
                    throw null;
                }
                result = (Enum) map.get(intValue);
            } else if (!this.rawValuesAreStrings) {
                result = null;
                rawValue = reader.readJsonValue();
            } else {
                rawValue = reader.nextString();
                Map map = this.rawValues;
                if (map == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rawValues");
                    throw null;
                }
                result = (Enum) map.get(rawValue);
            }
            // Unmatched raw values are logged and fall back to the first constant.
            if (result == null) {
                StringBuilder builder = LogFormatter.newBuilderWithString("EnumValue NOT MATCHED. Returned [").append(this.enumClass.getSimpleName()).append("] FirstEnum: ");
                Enum first = this.firstEnum;
                if (first == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firstEnum");
                    throw null;
                }
                String message = builder.append(first).append(" for value(").append(rawValue).append(')').toString();
                // ReleaseReporter is prepared before the error goes to Timber. The message names
                // the enum, the fallback constant and the raw input.
                ReleaseReporter.prepare();
                timber.log.Timber.e(message);
                result = this.firstEnum;
                if (result == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firstEnum");
                    throw null;
                }
            }
        }
        // Reports both start times together; not reached when a JsonDataException or a read error
        // is thrown.
        LogFormatter.reportTwoElapsed(currentTimeMillis2, "com.soldalio.naren.util.moshi.CommonEnumJsonAdapter.fromJson", currentTimeMillis, "com.soldalio.naren.util.moshi.CommonEnumJsonAdapter.fromJson");
        return result;
    }

    @Override
    public final void toJson(JsonWriter writer, Object obj) throws IOException {
        long currentTimeMillis = System.currentTimeMillis();
        Enum value = (Enum) obj;
        long currentTimeMillis2 = System.currentTimeMillis();
        Intrinsics.checkNotNullParameter(writer, "writer");
        // The name path covers enums without raw values and null values. checkNotNull throws on
        // null, so callers must handle nulls first, as the factory's nullSafe wrapper does.
        if (!this.hasRawValues || value == null || !(value instanceof RawWrapper)) {
            long currentTimeMillis3 = System.currentTimeMillis();
            Intrinsics.checkNotNullParameter(writer, "writer");
            String[] strArr = this.names;
            Intrinsics.checkNotNull(value);
            // Writes the name at the constant's ordinal; for example, the second constant writes
            // names[1].
            writer.value(strArr[value.ordinal()]);
            Metrics.record("com.soldalio.naren.util.moshi.EnumJsonAdapter.toJson", System.currentTimeMillis() - currentTimeMillis3);
        } else {
            Object raw = ((RawWrapper) value).getRaw();
            // Numeric raw values are written as numbers; any other raw value is written as a string.
            if (raw instanceof Number) {
                writer.value((Number) raw);
            } else if (raw instanceof String) {
                writer.value((String) raw);
            } else {
                // For example, a raw Boolean true is written as the JSON string "true".
                writer.value(String.valueOf(raw));
            }
        }
        LogFormatter.reportTwoElapsed(currentTimeMillis2, "com.soldalio.naren.util.moshi.CommonEnumJsonAdapter.toJson", currentTimeMillis, "com.soldalio.naren.util.moshi.CommonEnumJsonAdapter.toJson");
    }

    @Override
    public final String toString() {
        long currentTimeMillis = System.currentTimeMillis();
        // Renders as JsonAdapter(...) with the enum's fully qualified name, for example
        // JsonAdapter(a.b.Color).
        String sb = LogFormatter.newBuilderWithString("JsonAdapter(").append(this.enumType.getName()).append(")").toString();
        LogFormatter.reportElapsed(currentTimeMillis, "com.soldalio.naren.util.moshi.EnumJsonAdapter.toString");
        return sb;
    }
}
