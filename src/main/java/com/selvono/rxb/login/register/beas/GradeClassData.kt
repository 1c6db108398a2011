/*
 * Row model for a grade-and-class picker, holding ids, names and a selection flag; the companion
 * returns 0 from isGrade() and 1 from isClass() as the two row kinds.
 */
package com.selvono.rxb.login.register.beas

import com.xiaochao.lcrapiddeveloplibrary.entity.MultiItemEntity

/**
 * 年级班级数据实体
 */
class GradeClassData : MultiItemEntity() {
    var gradeId: Int = 0
    var gradeName: String? = null
    var classId: Int = 0
    var className: String? = null
    var hasSelected: Boolean = false


    companion object {
        private val isGrade = 0
        private val isClass = 1

        fun isGrade(): Int {
            return isGrade
        }

        fun isClass(): Int {
            return isClass
        }
    }
}
