package app.common;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;

import com.soldalio.naren.core.CoreApplication;

/**
 * Device facts and effects (also called DeviceManager): version name, release channel, brand, the
 * OAIDs the Umeng and Kuaishou SDKs report, vibration and the clipboard.
 */
public final class DeviceHelper {
    public static final DeviceHelper INSTANCE = new DeviceHelper();
    /** OAID reported by Umeng (OaidFetchListener). */
    public static String oaid = "";
    /** OAID reported by the Kuaishou SDK (OaidListener). */
    public static String oaid2 = "";

    /**
     * The application context, so these static calls never hold an Activity.
     */
    private static Context context() {
        return CoreApplication.getInstance();
    }

    public static String getVersionName() {
        try {
            Context context = context();
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // Callers always get a non-null string, even when the package lookup fails.
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The release channel: the manifest meta-data "CHANNEL" ("official" when absent). */
    public static String getChannel() {
        try {
            Context context = context();
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // metaData is null when the manifest declares no meta-data at all.
            String channel = metaData == null ? null : metaData.getString("CHANNEL");
            return channel == null ? "official" : channel;
        } catch (PackageManager.NameNotFoundException e) {
            return "official";
        }
    }

    public static boolean isBrand(String brand) {
        // Case-insensitive, and either brand or manufacturer may match; isBrand("abc") is true
        // when Build.BRAND is "ABC".
        return brand.equalsIgnoreCase(Build.BRAND) || brand.equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static void vibrate(long milliseconds) {
        Vibrator vibrator = (Vibrator) context().getSystemService(Context.VIBRATOR_SERVICE);
        // Devices without a vibrator or the service do nothing. Vibrating needs the VIBRATE
        // permission.
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(milliseconds);
        }
    }

    public static void vibrate() {
        // 300 ms is the default length here.
        vibrate(300L);
    }

    /** vibrate with its default duration (mask bit 1). */
    public static void vibrate$default(DeviceHelper helper, long milliseconds, int mask) {
        // Mask bit 1 means no duration was passed, so 300 ms is used.
        vibrate((mask & 1) != 0 ? 300L : milliseconds);
    }

    /** The tick of an incoming call waiting for an answer: vibrates like the voice call screen. */
    public static void startCountdown() {
        vibrate();
    }

    public static void copyToClipboard(String text, String toastText) {
        ClipboardManager clipboard = (ClipboardManager) context().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        }
        // A null toastText copies without any toast.
        if (toastText != null) {
            ToastManager.show(toastText);
        }
    }
}
