/*
 * Wraps a list of TeacherKHSecondDataList records with status, message and code strings.
 */
package com.selvono.rxb.jixiao.ui.beans

data class TeacherSecondDetailDataListResp(
    var returnValue: List<TeacherKHSecondDataList> ,
    var status : String,
    var msg : String,
    var code : String
)
