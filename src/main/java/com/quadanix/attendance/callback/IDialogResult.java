/*
 * Callback that returns the item a dialog's user picked.
 */
package com.quadanix.attendance.callback;

public interface IDialogResult<T> {
    void result(T t);
}
