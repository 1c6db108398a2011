/*
 * Callback through which a caller reports one NextActionType decision.
 */
package com.quadanix.common.permissions;

public interface NextAction {
    void next(NextActionType nextActionType);
}
