/*
 * Callback that reports a changed string value and supplies a current id string and a float.
 */
package com.selvono.rxb.home.BanJiPingFen;

public interface AddFragmentChangListener {
    void onChange(String ints);
    String getCurrentClassId();
    float getSeed();
}
