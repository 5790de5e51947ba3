// Stand-in for the Umeng common SDK's entry (com.umeng.commonsdk.UMConfigure; com.umeng.umsdk:common),
// which the registry does not serve under the versions tried and which reports to Umeng's servers:
// it keeps the settings it is given, sends nothing, and reports an empty OAID (a JVM has none).
package com.umeng.commonsdk;

import android.content.Context;

import com.umeng.commonsdk.listener.OnGetOaidListener;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static final int DEVICE_TYPE_BOX = 2;
    private static String appKey;
    private static String channel;
    private static boolean isInit;

    public static void preInit(Context context, String appKey, String channel) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        preInit(context, appKey, channel);
        isInit = true;
    }

    public static boolean getInitStatus() {
        return isInit;
    }

    /**
     * Does nothing here. Umeng's call switches the SDK's log output.
     */
    public static void setLogEnabled(boolean enabled) {
    }

    public static void getOaid(Context context, OnGetOaidListener listener) {
        if (listener != null) listener.onGetOaid("");
    }
}
