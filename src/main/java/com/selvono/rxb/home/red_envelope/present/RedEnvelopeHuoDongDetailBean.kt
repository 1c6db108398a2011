/*
 * Server response holding a code, a message, a status and a single detail return value.
 */
package com.selvono.rxb.home.red_envelope.present

data class RedEnvelopeHuoDongDetailBean (
        val code:String,
        val msg:String,
        val returnValue:RedEnvelopeHuoDongDetailReturnValue,
        val status:String
)
