/*
 * Carries the department list inside a DepartmentResp reply.
 */
package com.selvono.rxb.home.beans

data class ReturnValue constructor(
    val listVo: List<Department>,
)
