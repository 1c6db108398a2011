/*
 * Mutable data holder: TeacherKHFirstDataList entries in listVo plus evaluation, team, score and
 * status fields.
 */
package com.selvono.rxb.jixiao.ui.beans

data class TeacherKHDetailDataList(
    var listVo: List<TeacherKHFirstDataList>,
    var teamId: String,
    var basicScore: Double,
    var appeal: Int,
    var evaluationId: String,
    var evluationName: String,
    var updateDate: String,
    var status: Int,
)
