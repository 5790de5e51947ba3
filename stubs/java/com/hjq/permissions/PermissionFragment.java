// Stand-in for XXPermissions (com.hjq.permissions, com.github.getActivity:XXPermissions; JitPack only, no
// registry reached here serves it). Starts a request. The library asks the user through the system permission dialog; here the answer
// is what the system has granted already (a test grants permissions beforehand): the callback gets the
// granted ones (onGranted) and the others (onDenied), on the main thread.
package com.hjq.permissions;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class PermissionFragment {
    /**
     * requestSpecialPermission is ignored, and onDenied always gets never=false, unlike the
     * library.
     */
    public static void beginRequest(final Activity activity, final ArrayList<String> permissions,
            boolean requestSpecialPermission, final OnPermissionCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            List<String> granted = PermissionUtils.getGrantedPermissions(activity, permissions);
            List<String> denied = new ArrayList<>(permissions);
            denied.removeAll(granted);
            if (!granted.isEmpty()) callback.onGranted(granted, denied.isEmpty());
            if (!denied.isEmpty()) callback.onDenied(denied, false);
        });
    }
}
