// Stand-in for the Meizu push SDK's log (com.meizu.cloud.pushinternal.DebugLogger), which no registry serves:
// errors go to android.util.Log.
package com.meizu.cloud.pushinternal;

import android.util.Log;

public final class DebugLogger {
    private DebugLogger() {
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
