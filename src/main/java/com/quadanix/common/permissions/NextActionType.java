package com.quadanix.common.permissions;

/**
 * Choices passed to NextAction.next after a rationale callback.
 */
public enum NextActionType {
    //忽略
    IGNORE,
    //继续
    NEXT,
    //终止
    STOP
}
