/*
 * Opens the private mob_guard SharedPreferences the first time they are needed, wraps them in
 * GuardSwitchPreferences, and reads the device_switch flag from them.
 */
package app.guard;

import android.content.Context;

import net.core.AppContext;
import net.syrovel.GuardSwitchPreferences;

/**
 * The device switch of MobGuard: "device_switch" is the switch as set on this device,
 * "device_switch2" the value last sent (DeviceSwitchTask).
 */
public final class SwitchConfig {
    /**
     * Stays null until ensurePrefs first runs. After that it keeps the same instance.
     */
    public static GuardSwitchPreferences prefs;

    private SwitchConfig() {
    }

    /**
     * Synchronized on the class, so two threads cannot both see null and each create a
     * GuardSwitchPreferences.
     */
    public static synchronized void ensurePrefs() {
        if (prefs == null) {
            prefs = new GuardSwitchPreferences(AppContext.getContext().getSharedPreferences("mob_guard", Context.MODE_PRIVATE));
        }
    }

    public static boolean isDeviceSwitchOn() {
        ensurePrefs();
        // An unset key reads as true, so the switch counts as on until false is stored.
        return prefs.settings.getBoolean("device_switch", true);
    }
}
