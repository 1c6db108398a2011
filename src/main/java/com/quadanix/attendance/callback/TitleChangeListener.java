/*
 * Receives new center, left and right title text.
 */
package com.quadanix.attendance.callback;

public interface TitleChangeListener {
    void titleChange(String centerText, String leftText, String rightText);
}
