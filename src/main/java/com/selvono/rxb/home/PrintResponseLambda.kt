/*
 * Prints any value it receives to standard output with print, adding no newline.
 */
package com.selvono.rxb.home

internal val whatErrorLocationPleasePrint: (Any) -> Unit = {
                            print(it)
                        }
