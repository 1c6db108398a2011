/*
 * Wraps an OffenseBeanReturnValue payload with response code, message and status strings.
 */
package com.selvono.rxb.home.evaluation.bean

data class OffenseBeanTemp(val code:String,
                                     val msg:String,
                                     val returnValue: OffenseBeanReturnValue,
                                     val status:String)
