// Stand-in for the Tencent IM SDK's log (com.tencent.imsdk.log.QLog), which no registry serves: errors go to
// android.util.Log.
package com.tencent.imsdk.log;

import android.util.Log;

public final class QLog {
    private QLog() {
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
