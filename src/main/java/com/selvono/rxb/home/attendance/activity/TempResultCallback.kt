/*
 * Delivers either a result of type T or an error message.
 */
package com.selvono.rxb.home.attendance.activity

interface TempResultCallback<T> {
    fun onResult(any: T)
    fun onError(error: String)
}
