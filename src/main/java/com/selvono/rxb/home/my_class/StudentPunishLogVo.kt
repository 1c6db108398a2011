package com.selvono.rxb.home.my_class

/**
 * One punishment record: its kind (subTypeName), the punishment level (isPunish, an index of
 * PunishTypeEnum), the description, the date and the attached photos.
 */
data class StudentPunishLogVo(
        val subTypeName: String?,
        val isPunish: Int?,
        val offenseDescription: String?,
        val createDateStr: String?,
        val pList: List<StudentPunishLogP>?
)
