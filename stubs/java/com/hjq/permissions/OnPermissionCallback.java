// Stand-in for XXPermissions (com.hjq.permissions, com.github.getActivity:XXPermissions; JitPack only, no
// registry reached here serves it). The result callback of a request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean all);

    default void onDenied(List<String> permissions, boolean never) {
    }
}
