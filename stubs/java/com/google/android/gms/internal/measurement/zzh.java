// Stand-in for an internal check of Google Play services measurement, served only by Google's own repository:
// a command must get at least the number of arguments it names.
package com.google.android.gms.internal.measurement;

import java.util.List;

public final class zzh {
    private zzh() {
    }

    public static void zza(String command, int count, List<?> arguments) {
        if (arguments.size() < count) {
            throw new IllegalArgumentException(command + " operation requires at least " + count + " parameters");
        }
    }
}
