/*
 * Holds code, msg and status strings together with one MySearchCompanyReturnValue payload.
 */
package com.selvono.rxb.home.sxpq.bean

data class MySearchCompanyJson(
    val code: String,
    val msg: String,
    val returnValue: MySearchCompanyReturnValue,
    val status: String
)
