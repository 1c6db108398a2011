/*
 * Mutable data holder; every field is nullable except isSelected, which must be given.
 */
package com.selvono.rxb.jixiao.pingjia.bean

/**
 * Generated equals and hashCode cover isSelected too, so toggling it changes equality.
 */
data class GradeBeanEx(
    var id: Int?,
    var gradeId: Int?,
    var schoolName: String?,
    var createDateStr: String?,
    var creator: String?,
    var createDate: String?,
    var gradeType: String?,
    var gradeYear: String?,
    var gradeName : String?,
    var gradeNoOther : String?,
    var schoolId : Int?,
    var gradeTeacherName : String?,
    var schType : Int?,
    var isSelected : Boolean,
)
