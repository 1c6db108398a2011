/*
 * Holds one record of detail fields as a plain Kotlin data class: a list of MeasureData entries,
 * two untyped lists and many scalar values, with no behavior of its own.
 */
package com.selvono.rxb.jixiao.ui.beans

/**
 * Every property is a non-null var in the primary constructor, so each must be supplied when an
 * instance is built. All of them take part in the generated equals, hashCode, toString, copy and
 * componentN functions.
 */
data class TeacherKHDetailData(
        var evMeasureList: List<MeasureData>,
        var cate_name: String,
        var cateScore: Double,
        var cate_score: Double,
        var cate_level: Int,
        var rateId: Int,
        var scoreType: Int,
        var functionName: String,
        var functionId: Int,
        var scoreLimit: Int,
        var countType: Int,
        var scoreLimitStart: Double,
        var scoreLimitEnd: Double,
        var offenseId: String,
        var dutyType: Int,
        var dutyClassId: String,
        var measureType: Int,
        var restartType: Int,
        var sumType: Int,
        var checkType: Int,
        var getScore: Double,
        var checkTips: String,
        var countTypeNum: String,
        var countTypeCate: Int,
        var inputType: Int,
        var countTypeCalcute: Int,
        var timeType: Int,
        var isCheck: Int,
        var subTypeName: String,
        var parent_id: Int,
        var rate_id: Int,
        var strScore: String,
        var pjbgUploadList: List<Any>,
        var subList: List<Any>
)
