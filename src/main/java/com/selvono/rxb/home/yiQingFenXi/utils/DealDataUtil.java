/*
 * Empty class that declares no fields or methods.
 */
package com.selvono.rxb.home.yiQingFenXi.utils;

public class DealDataUtil {

}
