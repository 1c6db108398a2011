/*
 * Describes one student action together with the student's school, class, company, job and
 * location; every field is non-null, unlike StudentActionDetailListVo.
 */
package com.selvono.rxb.home.sxpq.teacher

data class StudentActionVo(
    val actId: Int,
    val content: String,
    val rateTimeStr: String,
    val Name: String,
    val classId: Int,
    val companyId: Int,
    val companyName: String,
    val gradeId: Int,
    val headImageUrl: String,
    val jobAddress: String,         //工作地址
    val jobName: String,       //  工作名称
    val latitude: String,        //纬度
    val longitude: String,        //经度
    val mobileId: Int,       //学生ID
    val positionArea: String,        //区
    val positionCity: String,       //市
    val positionProvince: String,       //省
    val schoolId: Int,       //学校ID
    val schoolName: String,        //学校名称
    val studentName: String    //学生姓名
)
