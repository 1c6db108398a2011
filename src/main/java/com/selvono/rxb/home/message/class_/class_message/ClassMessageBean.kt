/*
 * Bundles code, msg and status strings with a list of ReturnValue class entries.
 */
package com.selvono.rxb.home.message.class_.class_message

data class ClassMessageBean(
    val code: String,
    val msg: String,
    val returnValue: List<ReturnValue>,
    val status: String
)
