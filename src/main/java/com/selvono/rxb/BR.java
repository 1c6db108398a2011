/*
 * Holds one int constant, _all, set to 0.
 */
package com.selvono.rxb;

public class BR {
    public static final int _all = 0;
}
