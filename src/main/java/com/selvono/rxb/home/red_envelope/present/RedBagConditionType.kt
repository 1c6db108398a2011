/*
 * Server response holding a code, a message, a status and a list of condition entries.
 */
package com.selvono.rxb.home.red_envelope.present

data class RedBagConditionType (
    val code:String,
    val msg:String,
    val returnValue: List<RedBagConditionTypeReturnValue>,
    val status:String
)
