// Stand-in for the Tencent LiteAV SDK's internal log (com.tencent.liteav.basic.log.TXCLog), which no registry
// serves: its levels go to android.util.Log.
package com.tencent.liteav.basic.log;

import android.util.Log;

public final class TXCLog {
    private TXCLog() {
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
