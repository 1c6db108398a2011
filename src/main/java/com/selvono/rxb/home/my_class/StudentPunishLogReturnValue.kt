package com.selvono.rxb.home.my_class

/**
 * One page of a student's punishment records (offenseStudentOffense/studentPunish).
 */
data class StudentPunishLogReturnValue(
        val listVo: List<StudentPunishLogVo>?
)
