package com.quadanix.common.permissions;

/**
 * The outcome of one requested permission.
 */
public enum GrantResult {
    //已授权
    GRANT,
    //被拒绝
    DENIED
}
