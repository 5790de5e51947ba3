package net.syrovel;

import android.content.SharedPreferences;

/** Holds a preferences file of the guard SDK (SwitchConfig's "device_switch" values). */
public class LocationManager {
    public final SharedPreferences settings;

    /**
     * Keeps the given preferences as they are. Nothing is read here.
     */
    public LocationManager(SharedPreferences settings) {
        this.settings = settings;
    }
}
