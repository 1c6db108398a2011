/*
 * Receives a new title and menu as untyped objects.
 */
package com.quadanix.attendance.callback;

public interface TitleMenuChangeListener {
    void titleChange(Object title, Object menu);
}
