/*
 * Wraps a department list reply with its status, msg and code.
 */
package com.selvono.rxb.home.beans

data class DepartmentResp constructor(var returnValue: ReturnValue, var status: Int, var msg: String, var code: Int)
