package net.syrovel;

import android.content.Context;

/** Value helpers of the MobTools layer. */
public final class Convert {
    private Convert() {
    }

    /**
     * The value as the default's type, or the default when the value is null or of another kind.
     * Numbers are converted between Integer, Long, Float and Double; a numeric string is parsed.
     */
    @SuppressWarnings("unchecked")
    public static <T> T convert(Object value, T def) {
        if (value == null) {
            return def;
        }
        // With no default the value is returned as is. Generics are erased, so a type mismatch
        // shows only where the caller uses it.
        if (def == null) {
            try {
                return (T) value;
            } catch (ClassCastException e) {
                return null;
            }
        }
        if (def instanceof Number && (value instanceof Number || value instanceof String)) {
            try {
                // A string is parsed as a double and then narrowed. "3.9" with an Integer default
                // gives 3, and "abc" gives the default.
                Number n = value instanceof Number ? (Number) value : Double.valueOf((String) value);
                if (def instanceof Integer) return (T) Integer.valueOf(n.intValue());
                if (def instanceof Long) return (T) Long.valueOf(n.longValue());
                if (def instanceof Float) return (T) Float.valueOf(n.floatValue());
                // Other Number defaults, such as Short, fall through to the class check below.
                if (def instanceof Double) return (T) Double.valueOf(n.doubleValue());
            } catch (NumberFormatException e) {
                return def;
            }
        }
        // Only an exact type match is returned, so "true" with a Boolean default gives the
        // default.
        return def.getClass().isInstance(value) ? (T) value : def;
    }

    /** The id of the layout with this name in the app's resources, 0 if there is none. */
    public static int getResourceId(Context context, String name) {
        // 0 when the app has no layout with that name.
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }
}
