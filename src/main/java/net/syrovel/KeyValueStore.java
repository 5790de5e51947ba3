/*
 * Wraps the private preferences file mobpush_settings: setInt and remove write to it, while
 * getString or the nested reader read from it.
 */
package net.syrovel;

import android.content.Context;
import android.content.SharedPreferences;

/** The push SDK's small key/value settings, kept in the shared preferences "mobpush_settings". */
public class KeyValueStore {
    public final SharedPreferences prefs;
    public final KeyValueReader reader;

    public KeyValueStore(Context context) {
        prefs = context.getSharedPreferences("mobpush_settings", Context.MODE_PRIVATE);
        reader = new KeyValueReader(prefs);
    }

    public void setInt(String key, int value) {
        // apply writes to disk in the background, and readers in this process see the value at
        // once.
        prefs.edit().putInt(key, value).apply();
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }

    public String getString(String key) {
        // Null when the key is absent.
        return prefs.getString(key, null);
    }

    public static class KeyValueReader {
        public final SharedPreferences prefs;

        public KeyValueReader(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        public boolean getBoolean(String key, boolean def) {
            return prefs.getBoolean(key, def);
        }
    }
}
