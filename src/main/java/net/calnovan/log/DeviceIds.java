/*
 * Reads the device IMEI into a static cache and logs any failure through Log2. getImei checks the
 * cache first and queries TelephonyManager only while the cache is empty. orEmpty turns a null
 * read into an empty string.
 */
package net.calnovan.log;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import app.util.text.LogFormatter;

public class DeviceIds {
    /**
     * Empty until a read succeeds. Once it is non-empty, getImei returns it directly, so a null or
     * empty read is retried on the next call.
     */
    public static String imei = "";
    public static String defaultValue = "";
    public static String cachedUdid = null;
    public static String cachedAndroidId = null;
    public static String cachedOaid = null;

    // Reads the IMEI once when READ_PHONE_STATE is granted and caches it.
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        // A null context returns the cached value unchanged, which may still be the initial empty
        // string, or null after an earlier null read.
        if (context == null || !TextUtils.isEmpty(imei)) {
            return imei;
        }
        try {
            boolean hasPermission = PackageManager.PERMISSION_GRANTED == context.checkPermission("android.permission.READ_PHONE_STATE", Process.myPid(), Process.myUid());
            if (hasPermission) {
                TelephonyManager telephonyManager = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
                // getDeviceId can return null, which is stored here and converted to "" by orEmpty
                // on return.
                imei = telephonyManager.getDeviceId();
            }
        } catch (Exception e) {
            // This warning prints only when Log2.warnEnabled is true; otherwise the failure is
            // silent and the empty or previous value is returned.
            Log2.warn("SystemUtils", LogFormatter.newBuilderWithString("getImei exception:").append(e.toString()).toString());
        }
        return orEmpty(imei);
    }

    /**
     * Maps both null and "" to "", and returns any other value unchanged.
     */
    public static String orEmpty(String value) {
        return TextUtils.isEmpty(value) ? "" : value;
    }
}
