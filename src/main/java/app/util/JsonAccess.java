package app.util;

import com.beust.klaxon.JsonArray;
import com.beust.klaxon.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Read access to a parsed JSON value (a Klaxon object, array or primitive): missing keys and wrong
 * types read as null, so a chain such as {@code meta.get("show_popup").get("popup_type")} never throws.
 */
public final class JsonAccess {
    private final Object raw;

    public JsonAccess(Object raw) {
        this.raw = raw;
    }

    public Object getRaw() {
        return raw;
    }

    public JsonAccess get(String key) {
        // A missing key or non-object gives a wrapper of null, not null, so chains keep going;
        // orNull turns it into null.
        return new JsonAccess(raw instanceof Map ? ((Map<?, ?>) raw).get(key) : null);
    }

    public boolean isObject() {
        return raw instanceof Map;
    }

    /** This value when it is a JSON object, else null. */
    public JsonAccess asObject() {
        // Unlike get, this and orNull return null itself, so a chain continued after them needs a
        // null check.
        return raw instanceof Map ? this : null;
    }

    /** This value, or null when it holds JSON null or nothing. */
    public JsonAccess orNull() {
        return raw == null ? null : this;
    }

    /** The elements of this array, each wrapped; null when this is no array. */
    public List<JsonAccess> arrayList() {
        if (!(raw instanceof List)) {
            return null;
        }
        List<JsonAccess> list = new ArrayList<>();
        for (Object item : (List<?>) raw) {
            list.add(new JsonAccess(item));
        }
        return list;
    }

    public List<JsonAccess> getList(String key) {
        return get(key).arrayList();
    }

    public static Object getAny(JsonAccess json) {
        return json == null ? null : json.raw;
    }

    public static String getString(JsonAccess json) {
        Object value = getAny(json);
        return value instanceof String ? (String) value : null;
    }

    public static Integer getInt(JsonAccess json) {
        Object value = getAny(json);
        // Only whole numbers within int range pass: 3.0 gives 3, 3.5 null, and 3e10 null because
        // intValue clamps to 2147483647.
        return value instanceof Number && ((Number) value).doubleValue() == ((Number) value).intValue()
                ? ((Number) value).intValue() : null;
    }

    public static Float getFloat(JsonAccess json) {
        Object value = getAny(json);
        // Any number passes but may lose precision: 16777217 reads as 1.6777216E7.
        return value instanceof Number ? ((Number) value).floatValue() : null;
    }

    /** JSON true reads as true; false, null and anything else read as false. */
    public static boolean getBoolean(JsonAccess json) {
        return Boolean.TRUE.equals(getAny(json));
    }

    public static JsonArray<?> parseList(JsonAccess json) {
        Object value = getAny(json);
        return value instanceof JsonArray ? (JsonArray<?>) value : null;
    }

    /** The value as JSON text; null for JSON null. */
    public static String serialize(JsonAccess json) {
        Object value = getAny(json);
        if (value == null) {
            return null;
        }
        if (value instanceof JsonObject) {
            return ((JsonObject) value).toJsonString(false, false);
        }
        if (value instanceof JsonArray) {
            return ((JsonArray<?>) value).toJsonString(false, false);
        }
        // Strings are quoted with only backslash and quote escaped: a"b gives "a\"b". Numbers and
        // booleans print via toString.
        return value instanceof String ? '"' + value.toString().replace("\\", "\\\\").replace("\"", "\\\"") + '"' : value.toString();
    }

    @Override
    public String toString() {
        String json = serialize(this);
        // JSON null and missing values print as "null".
        return json == null ? "null" : json;
    }
}
