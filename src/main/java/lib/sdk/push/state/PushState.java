package lib.sdk.push.state;

import net.core.AppContext;
import net.syrovel.KeyValueStore;

import java.util.ArrayList;
import java.util.List;

import app.push.handler.Listener;

/**
 * The push SDK's stored state: its settings (hide notifications while in front, push stopped,
 * don't open the app on a click) and the alias and tags set for this device.
 */
public final class PushState {
    public static KeyValueStore settings;
    public static KeyValueStore tagStore;
    /**
     * A plain ArrayList: callers on several threads must lock around it.
     */
    public static final List<Listener> pendingList = new ArrayList<>();

    private PushState() {
    }

    /**
     * Synchronized so only one store is ever created. tagStore is the same object as settings.
     */
    public static synchronized void init() {
        if (settings == null) {
            // AppContext's context must already be set.
            settings = new KeyValueStore(AppContext.get());
            tagStore = settings;
        }
    }

    /** Reads the stored state again (the preferences are read through on each call). */
    public static void refresh() {
        init();
    }

    public static List<Listener> getPendingList() {
        return pendingList;
    }

    public static boolean isPushStopped() {
        init();
        // false when the setting was never stored.
        return settings.reader.getBoolean("key_push_stopped", false);
    }

    /** True when a click on a notification must not open the app's launch screen. */
    public static boolean isSuppressed() {
        init();
        return settings.reader.getBoolean("key_click_notification_not_launch", false);
    }
}
