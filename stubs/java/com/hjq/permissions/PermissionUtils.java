// Stand-in for XXPermissions (com.hjq.permissions, com.github.getActivity:XXPermissions; JitPack only, no
// registry reached here serves it). Its helpers: Android version checks, special permissions, grant checks.
package com.hjq.permissions;

import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PermissionUtils {
    public static boolean isAndroid11() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    public static boolean isAndroid10() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static boolean isAndroid8() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public static boolean isSpecialPermission(String permission) {
        return Permission.MANAGE_EXTERNAL_STORAGE.equals(permission) || Permission.REQUEST_INSTALL_PACKAGES.equals(permission)
                || Permission.SYSTEM_ALERT_WINDOW.equals(permission) || Permission.NOTIFICATION_SERVICE.equals(permission)
                || Permission.WRITE_SETTINGS.equals(permission);
    }

    public static boolean containsSpecialPermission(List<String> permissions) {
        if (permissions == null) return false;
        for (String permission : permissions) {
            if (isSpecialPermission(permission)) return true;
        }
        return false;
    }

    public static boolean isGrantedPermission(Context context, String permission) {
        if (Permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
            return isAndroid11() ? Environment.isExternalStorageManager()
                    : isGrantedPermission(context, Permission.READ_EXTERNAL_STORAGE)
                    && isGrantedPermission(context, Permission.WRITE_EXTERNAL_STORAGE);
        }
        if (Permission.NOTIFICATION_SERVICE.equals(permission)) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            return manager == null || manager.areNotificationsEnabled();
        }
        if (Permission.SYSTEM_ALERT_WINDOW.equals(permission)) {
            return Settings.canDrawOverlays(context);
        }
        if (Permission.WRITE_SETTINGS.equals(permission)) {
            return Settings.System.canWrite(context);
        }
        // Calls canRequestPackageInstalls on every Android version, unlike XXPermissions, which
        // counts this permission as granted below Android 8.
        if (Permission.REQUEST_INSTALL_PACKAGES.equals(permission)) {
            return context.getPackageManager().canRequestPackageInstalls();
        }
        // Every other name goes straight to checkSelfPermission, unlike XXPermissions, which maps
        // permissions newer than the running Android version to older ones or counts them as
        // granted.
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isGrantedPermissions(Context context, List<String> permissions) {
        for (String permission : permissions) {
            if (!isGrantedPermission(context, permission)) return false;
        }
        return true;
    }

    public static List<String> getGrantedPermissions(Context context, List<String> permissions) {
        List<String> granted = new ArrayList<>();
        for (String permission : permissions) {
            if (isGrantedPermission(context, permission)) granted.add(permission);
        }
        return granted;
    }

    public static <T> ArrayList<T> asArrayList(T... array) {
        return array == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(array));
    }
}
