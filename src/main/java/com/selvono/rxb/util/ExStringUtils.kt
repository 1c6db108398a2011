/*
 * Hex-encodes the MD5 digest of the string's UTF-8 bytes, two lowercase digits per byte.
 */
package com.selvono.rxb.util

import java.security.MessageDigest

fun String.md5(): String{
    return MessageDigest
        .getInstance("MD5")
        .digest(this.toByteArray()).joinToString(""){
            "%02x".format(it)
        }
}
