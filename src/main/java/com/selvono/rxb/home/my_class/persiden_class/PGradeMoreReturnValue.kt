/*
 * One grade record as listed in PGradeMoreMessageData's returnValue, with grade and school
 * identifiers, type, year and create/update details.
 */
package com.selvono.rxb.home.my_class.persiden_class

data class PGradeMoreReturnValue(
    val createDate: String,
    val createDateStr: String,
    val creator: String,
    val gradeId: Int,
    val gradeNoOther: String,
    val gradeType: String,
    val gradeYear: String,
    val schoolId: Int,
    val schoolName: String,
    val updateDate: String,
    val updateDateStr: String,
    val updator: String
)
