/*
 * Holds a response envelope whose returnValue carries one location record.
 */
package com.selvono.rxb.home.evaluation.activity

data class AddLocationJson(
    val code: String,
    val msg: String,
    val returnValue: AddLocationReturnValue,
    val status: String
)
