// Stand-in for com.hjq.permissions.OnPermissionCallback (XXPermissions): onGranted with the granted
// permissions (all: every one asked for), onDenied with the others.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean all);

    default void onDenied(List<String> permissions, boolean never) {
    }
}
