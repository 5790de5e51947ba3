/*
 * Holds a SharedPreferences handle given at construction and exposes it unchanged as settings; it
 * reads and writes nothing itself.
 */
package net.syrovel;

import android.content.SharedPreferences;

/** Holds a preferences file of the guard SDK (SwitchConfig's "device_switch" values). */
public class GuardSwitchPreferences {
    public final SharedPreferences settings;

    public GuardSwitchPreferences(SharedPreferences settings) {
        this.settings = settings;
    }
}
