/*
 * Holds a class-culture list response as parsed by Gson.
 */
package com.selvono.rxb.mine.class_culture

data class ClassCultureBean(
    val code: String,
    val msg: String,
    val returnValue: ClassCultureReturnValue,
    val status: String
)
