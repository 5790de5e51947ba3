package lib.sdk.push.device;

import android.os.Build;

/** The device's ROM, named by its maker (xiaomi, huawei, vivo, oppo, meizu, …). */
public class DeviceInfo {
    private static final DeviceInfo instance = new DeviceInfo();

    public static DeviceInfo getInstance() {
        return instance;
    }

    public String getRomName() {
        // Lowercased for comparison with lowercase maker names. A null manufacturer gives "".
        return Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
    }
}
