/*
 * Holds a response's status, msg, code and returnValue, with toString listing all four fields.
 */
package com.selvono.rxb.home.evaluation.leftover

data class LeftoverChildrenBean(val status: String, val msg: String, val returnValue: ReturnValue, val code: String) {
    override fun toString(): String {
        return "LeftoverChildrenBean(status=$status, msg=$msg, returnValue=$returnValue, code=$code)"
    }
}
