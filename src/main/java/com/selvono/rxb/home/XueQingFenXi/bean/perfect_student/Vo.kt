/*
 * Holds one student's entry: a Float score, Int ids except classId, which is a String, plus names,
 * an image and sum.
 */
package com.selvono.rxb.home.XueQingFenXi.bean.perfect_student

data class Vo(val studentId: Int,
              val classId: String,
              val className: String,
              val score: Float,
              val examTypeId: Int,
              val gradeId: Int,
              val gradeName: String,
              val schoolId: Int,
              val studentName: String,
              val studentImage: String,
              val sum: Int
)
