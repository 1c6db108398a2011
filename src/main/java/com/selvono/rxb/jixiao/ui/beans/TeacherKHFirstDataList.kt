/*
 * Mutable data holder for one scored entry; subList and secondList share the
 * TeacherKHSecondDataList type, and evMeasureList holds MeasureData.
 */
package com.selvono.rxb.jixiao.ui.beans

data class TeacherKHFirstDataList(
    var cate_level: Int,
    var cate_score: Double,
    var checkTp: Int,
    var finalScore: Double,
    var parent_id: Int,
    var pjbgUploadList: List<Any>,
    var strScore: String,
    var sumTp: Int,
    var subList: List<TeacherKHSecondDataList>,
    var secondList: List<TeacherKHSecondDataList>,
    var evMeasureList: List<MeasureData>,
    var cate_name: String,
    var cateScore: Double,
    var getScore: Double,
    var rate_id: Int,
)
