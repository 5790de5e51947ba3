// Stand-in for XXPermissions (com.hjq.permissions, com.github.getActivity:XXPermissions; JitPack only, no
// registry reached here serves it). Thrown in debug builds when the manifest lacks a requested permission.
package com.hjq.permissions;

public final class ManifestRegisterException extends RuntimeException {
    public ManifestRegisterException() {
        super("No permissions are registered in the manifest file");
    }

    public ManifestRegisterException(String permission) {
        super(permission + ": Permissions are not registered in the manifest file");
    }
}
