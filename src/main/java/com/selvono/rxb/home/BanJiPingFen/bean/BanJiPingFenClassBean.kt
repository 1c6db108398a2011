/*
 * Declares an empty class with no fields, constructor parameters or methods.
 */
package com.selvono.rxb.home.BanJiPingFen.bean

class BanJiPingFenClassBean
