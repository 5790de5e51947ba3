// Stand-in for Huawei's HMS log (com.huawei.hms.support.log.HMSLog), served only by Huawei's own repository:
// errors go to android.util.Log.
package com.huawei.hms.support.log;

import android.util.Log;

public final class HMSLog {
    private HMSLog() {
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
