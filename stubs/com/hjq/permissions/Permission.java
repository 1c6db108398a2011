// Stand-in for com.hjq.permissions.Permission (XXPermissions): the permission names.
package com.hjq.permissions;

public final class Permission {
    private Permission() {}

    public static final String ACCESS_FINE_LOCATION = android.Manifest.permission.ACCESS_FINE_LOCATION;
    public static final String ACCESS_COARSE_LOCATION = android.Manifest.permission.ACCESS_COARSE_LOCATION;
}
