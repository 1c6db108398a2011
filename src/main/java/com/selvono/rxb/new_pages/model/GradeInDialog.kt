/*
 * Holds one grade and school record as thirteen mutable, non-null properties, each required at
 * construction.
 */
package com.selvono.rxb.new_pages.model

/**
 * Equality and hashing use every property, so mutating one changes its hash.
 */
data class GradeInDialog(
    var createDate: String,
    var createDateStr: String,
    var creator: String,
    var gradeId: Int,
    var gradeName: String,
    var gradeNoOther: String,
    var gradeType: String,
    var gradeYear: String,
    var schoolId: Int,
    var schoolName: String,
    var updateDate: String,
    var updateDateStr: String,
    var updator: String
)
