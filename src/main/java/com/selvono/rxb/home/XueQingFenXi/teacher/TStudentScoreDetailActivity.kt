package com.selvono.rxb.home.XueQingFenXi.teacher

/**
 * String keys for point and line entries at grade, class and student level.
 */
val gradePointName = "gradePoint"
val gradeLineName = "gradeLine"

val classPointName = "classPoint"
val classLineName = "classLine"

val studentPointName  = "studentPoint"
val studentLineName  = "studentLine"
