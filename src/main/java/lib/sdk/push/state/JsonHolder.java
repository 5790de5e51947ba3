package lib.sdk.push.state;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/** The SDK's JSON reader: objects become HashMaps, arrays ArrayLists, numbers Integer/Long/Double. */
public class JsonHolder {
    public static final JsonHolder parser = new JsonHolder();

    /** The object in the text as a map; an empty map when the text is not a JSON object. */
    public HashMap<String, Object> parse(String json) {
        try {
            // A null text throws NullPointerException, and an array or malformed text throws
            // JSONException. Both give an empty map, the same as the text "{}".
            return toMap(new JSONObject(json));
        } catch (JSONException | NullPointerException e) {
            return new HashMap<>();
        }
    }

    private static HashMap<String, Object> toMap(JSONObject object) throws JSONException {
        HashMap<String, Object> map = new HashMap<>();
        // The HashMap does not keep the keys' order.
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, toValue(object.get(key)));
        }
        return map;
    }

    /**
     * Recurses, so {"a":[1,{"b":null}]} becomes {a=[1, {b=null}]} with no JSON types left.
     */
    private static Object toValue(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            ArrayList<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(toValue(array.get(i)));
            }
            return list;
        }
        // JSONObject.NULL becomes null, so a key can be present with a null value.
        return value == JSONObject.NULL ? null : value;
    }
}
