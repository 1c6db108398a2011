/*
 * Data holder for a response: code, message, status and branch entries.
 */
package com.selvono.rxb.presidenthome.evaluation.activity

data class  SchoolBranchBean (
    val code: String,
    val msg: String,
    val returnValue: List<SchoolBranchReturnValue>,
    val status: String
)
