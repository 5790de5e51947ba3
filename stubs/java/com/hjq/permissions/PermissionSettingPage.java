// Stand-in for XXPermissions (com.hjq.permissions, com.github.getActivity:XXPermissions; JitPack only, no
// registry reached here serves it). The settings screens a denied permission can be granted on.
package com.hjq.permissions;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Each intent here is returned without checking that an activity can handle it, unlike
 * XXPermissions, which falls back to the app details screen when the specific settings page cannot
 * be resolved.
 */
public final class PermissionSettingPage {
    private static Uri packageUri(Context context) {
        return Uri.parse("package:" + context.getPackageName());
    }

    public static Intent getApplicationDetailsIntent(Context context) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri(context));
    }

    public static Intent getInstallPermissionIntent(Context context) {
        return new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri(context));
    }

    public static Intent getWindowPermissionIntent(Context context) {
        return new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, packageUri(context));
    }

    public static Intent getNotifyPermissionIntent(Context context) {
        return new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
    }

    public static Intent getSettingPermissionIntent(Context context) {
        return new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, packageUri(context));
    }

    public static Intent getStoragePermissionIntent(Context context) {
        return new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, packageUri(context));
    }
}
