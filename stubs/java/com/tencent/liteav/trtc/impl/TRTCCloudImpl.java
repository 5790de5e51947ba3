// Stand-in for the Tencent TRTC SDK's cloud object (com.tencent.liteav.trtc.impl.TRTCCloudImpl), which no
// registry serves and which can't run on the JVM: only its API log, written to android.util.Log.
package com.tencent.liteav.trtc.impl;

import android.util.Log;

public class TRTCCloudImpl {
    public void apiLog(String message) {
        Log.i("TRTCCloud", message);
    }
}
