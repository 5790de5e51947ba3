// Stand-in for XXPermissions (com.hjq.permissions, com.github.getActivity:XXPermissions; JitPack only, no
// registry reached here serves it). The request interceptor (none of its hooks is called here).
package com.hjq.permissions;

public interface IPermissionInterceptor {
}
