/*
 * Stores the returnValue map of an authority response through SharePareUtil.putAuth as the map's
 * toString text.
 */
package com.selvono.rxb.home

import com.selvono.rxb.net.HttpResponse
import com.selvono.rxb.util.SharePareUtil

internal val saveAuthority: (HttpResponse<Map<String, Int>>) -> Unit = {
                            SharePareUtil.putAuth(it.returnValue.toString())
                        }
