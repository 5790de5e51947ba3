// Stand-in for XXPermissions (com.hjq.permissions, com.github.getActivity:XXPermissions; JitPack only, no
// registry reached here serves it). The library's settings: debug mode and scoped storage.
package com.hjq.permissions;

public final class XXPermissions {
    /** Debug mode (null until the first request reads the app's debuggable flag). */
    public static Boolean sDebugMode;
    /** Whether the app says it handles scoped storage. */
    public static boolean sScopedStorage;
    private static IPermissionInterceptor sPermissionInterceptor;

    public static IPermissionInterceptor getInterceptor() {
        if (sPermissionInterceptor == null) {
            sPermissionInterceptor = new IPermissionInterceptor() {
            };
        }
        return sPermissionInterceptor;
    }
}
