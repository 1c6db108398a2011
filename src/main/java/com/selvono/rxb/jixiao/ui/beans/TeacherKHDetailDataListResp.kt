/*
 * Response holder: returnValue carries TeacherKHFirstDataList entries beside string status, msg
 * and code.
 */
package com.selvono.rxb.jixiao.ui.beans

data class TeacherKHDetailDataListResp(
    var returnValue: List<TeacherKHFirstDataList>,
    var status: String,
    var msg: String,
    var code: String,
)
