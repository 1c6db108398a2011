/*
 * Single-method callback for an add-picture click, so callers can pass a lambda for it.
 */
package com.selvono.rxb.home.sxpq.student.activity

fun interface onAddPicClickListener {
    fun onAddPicClick(chooseMode: Int, maxSelectNum: Int, selectionMode: Int, resultCode: Int)
}
