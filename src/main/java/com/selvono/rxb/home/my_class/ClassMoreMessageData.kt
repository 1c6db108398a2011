/*
 * Wraps a class-list response: status, message and the class summaries.
 */
package com.selvono.rxb.home.my_class

data class ClassMoreMessageData(
    val code: String,
    val msg: String,
    val returnValue: List<ClassMoreMessageReturnValue>,
    val status: String
)
