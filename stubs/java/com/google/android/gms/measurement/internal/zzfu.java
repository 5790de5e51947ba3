// Stand-in for the internal measurement service of Google Play services, served only by Google's own
// repository: its monitor's error log goes to android.util.Log.
package com.google.android.gms.measurement.internal;

import android.util.Log;

public class zzfu {
    public Monitor zzau() {
        return new Monitor();
    }

    public static final class Monitor {
        public Level zzb() {
            return new Level();
        }
    }

    public static final class Level {
        public void zza(String message) {
            Log.e("Measurement", message);
        }
    }
}
