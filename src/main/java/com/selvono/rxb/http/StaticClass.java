/*
 * Holds one shared int constant, attendanceResultCode, equal to 1001 decimal.
 */
package com.selvono.rxb.http;

public class StaticClass {

    public static final int attendanceResultCode = 0X3E9;


}
