package net.syrovel;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;

/** Device facts for the MobTools layer: system services, permissions, maker, network type. */
public class DeviceContext {
    /**
     * Set on the first getInstance call and never replaced, so contexts passed by later calls are
     * ignored.
     */
    private static DeviceContext instance;
    public final Context context;

    public DeviceContext(Context context) {
        // Keeps the application context when there is one, so the shared instance does not hold an
        // activity alive.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Synchronized so that two first callers still build only one instance.
     */
    public static synchronized DeviceContext getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceContext(context);
        }
        return instance;
    }

    public static DeviceContext forContext(Context context) {
        return getInstance(context);
    }

    public static DeviceContext from(Context context) {
        return getInstance(context);
    }

    public boolean isEnabled() {
        return context != null;
    }

    /** Whether the device declares this system feature; a null name is no feature. */
    public boolean hasFeature(String name) {
        return name != null && context.getPackageManager().hasSystemFeature(name);
    }

    public Object getSystemService(String name) {
        return context.getSystemService(name);
    }

    public boolean hasPermission(String permission) {
        // Checks this process's own pid and uid, so the answer is about the app itself.
        return context.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
    }

    public String getManufacturer() {
        return Build.MANUFACTURER;
    }

    /** The current network's name: none, wifi, 2G, 3G, 4G, 5G, … */
    public String getNetworkType() {
        return NetworkTypeMonitor.getInstance(context).getNetworkName();
    }
}
