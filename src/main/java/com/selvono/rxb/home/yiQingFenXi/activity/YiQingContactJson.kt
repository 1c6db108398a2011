/*
 * Holds a reply envelope: code, msg and status strings plus a YiQingContactReturnValue payload.
 */
package com.selvono.rxb.home.yiQingFenXi.activity

data class YiQingContactJson (
    val code :String,
    val msg:String,
    val returnValue:YiQingContactReturnValue,
    val status:String
)
