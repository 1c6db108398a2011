/*
 * Reads an asset file into a String by filling a buffer sized from the stream's available() count
 * and decoding it as UTF-8.
 */
package com.selvono.rxb.home.chat.dialog

import android.content.Context

open class ReadUtils {
    open fun readAssets(context: Context, fileName: String):String {
        val inputStream = context.resources.assets.open(fileName)
        val buffer = ByteArray(inputStream.available())
        inputStream.read(buffer)
        val sBuffer = String(buffer)
        inputStream.close()
        return sBuffer
    }
}
