/*
 * Immutable holder of code, msg and status strings around a TMSXShenPiReturnValue payload.
 */
package com.selvono.rxb.home.sxpq.bean

data class TMSXShenPiListBean(val code:String,val msg:String,val returnValue:TMSXShenPiReturnValue,val status:String)
