package app.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.soldalio.naren.core.CoreApplication;

/**
 * The app's persisted key-value settings (SharedPreferences "naren"): the auth ticket and token, the
 * signed-in user, onboarding state, permission denial times. Also called PreferenceStore.
 */
public final class KeyValueStore {
    public static final Companion Companion = new Companion();
    /**
     * The same object as Companion, so both names reach the one store.
     */
    public static final Companion instance = Companion;

    public static final class Companion {
        private SharedPreferences preferences() {
            // Looked up on every call; the platform caches the instance for each name.
            return CoreApplication.getInstance().getSharedPreferences("naren", Context.MODE_PRIVATE);
        }

        public String getString(String key, String defaultValue) {
            return preferences().getString(key, defaultValue);
        }

        public void putString(String key, String value) {
            // apply writes to disk in the background, and a read right after it already sees the
            // new value.
            preferences().edit().putString(key, value).apply();
        }

        public void remove(String key) {
            preferences().edit().remove(key).apply();
        }

        /** getString with its default (mask bit 2): no stored value reads as null. */
        public static String getString$default(Companion store, String key, String defaultValue, int mask) {
            // Mask bit 2 means no default was passed, so a missing key reads as null.
            if ((mask & 2) != 0) defaultValue = null;
            return store.getString(key, defaultValue);
        }
    }
}
