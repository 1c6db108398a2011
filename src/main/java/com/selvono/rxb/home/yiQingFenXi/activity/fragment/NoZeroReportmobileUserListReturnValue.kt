/*
 * Carries one page of users in listVo and the totalPages count.
 */
package com.selvono.rxb.home.yiQingFenXi.activity.fragment

data class NoZeroReportmobileUserListReturnValue(
    val listVo: List<NoZeroReportmobileUserListVo>,
    val totalPages: Int
)
