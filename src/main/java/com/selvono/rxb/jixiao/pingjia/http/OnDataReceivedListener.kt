/*
 * Callback through which a caller receives a nullable list of nullable strings.
 */
package com.selvono.rxb.jixiao.pingjia.http

interface OnDataReceivedListener {
    fun onDataReceived(data: List<String?>?)
}
