/*
 * Drops only the first comma from the builder's text and returns it.
 */
package com.selvono.rxb.util

fun StringBuilder.cutFirstComma(): String {
    return toString().replaceFirst(",", "")
}
