/*
 * Holds a response's code, message, status and a page of removed students.
 */
package com.selvono.rxb.home.my_class

data class RemovedStudentBean(
    val code: String,
    val msg: String,
    val returnValue: RemovedStudentBeanReturnValue,
    val status: String
)
