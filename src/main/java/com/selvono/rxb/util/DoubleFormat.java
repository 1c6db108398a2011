/*
 * Shared two-decimal formatter; 0.5 becomes ".50" because '#' drops zeros.
 */
package com.selvono.rxb.util;

import java.text.DecimalFormat;

public class DoubleFormat {

    public static final DecimalFormat decimalFormat=new DecimalFormat("#.00");

}
