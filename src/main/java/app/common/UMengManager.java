package app.common;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

/**
 * Umeng analytics: pre-initialised at start (no data is sent before consent), initialised once the
 * user allowed it, then asked for the device OAID (OaidFetchListener keeps it in DeviceHelper).
 */
public final class UMengManager {
    /**
     * A single shared instance; the class holds no state of its own.
     */
    public static final UMengManager INSTANCE = new UMengManager();
    /** Umeng app key of the app (a setting; the stand-in SDK takes any). */
    public static final String APP_KEY = "naren";

    public void preInit(Context context) {
        UMConfigure.preInit(context, APP_KEY, DeviceHelper.getChannel());
    }

    public void init(Context context) {
        UMConfigure.init(context, APP_KEY, DeviceHelper.getChannel(), UMConfigure.DEVICE_TYPE_PHONE, "");
        // The OAID is requested again on every init, and the result arrives later through
        // OaidFetchListener rather than here.
        getOaid(context);
    }

    public void getOaid(Context context) {
        UMConfigure.getOaid(context, OaidFetchListener.INSTANCE);
    }
}
