package com.quadanix.common.permissions;

import java.util.Map;

/**
 * Subclasses implement both callbacks; grant results are keyed by string.
 */
public abstract  class PermissionRequestListener{
    /**
     * 拒绝执行权限申请
     *
     * @param errMsg 错误信息
     */
    public abstract void onCancel(String errMsg);

    /**
     * 请求权限结果
     *
     * @param permissionResult 权限结果
     */
    public abstract void onGrant(Map<String, GrantResult> permissionResult);
}
