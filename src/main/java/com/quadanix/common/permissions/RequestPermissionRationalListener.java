/*
 * Callback for one permission, with its rationale flag and a NextAction continuation.
 */
package com.quadanix.common.permissions;

public interface RequestPermissionRationalListener {

    void onRequestPermissionRational(String permission, boolean needRationalPermission, NextAction nextActionCall);
}
