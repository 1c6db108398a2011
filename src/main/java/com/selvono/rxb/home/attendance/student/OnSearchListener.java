/*
 * Callback that receives true on success and false otherwise.
 */
package com.selvono.rxb.home.attendance.student;

public interface OnSearchListener {
    void onSearched(boolean search);
}
