/*
 * Immutable holder for the payload nested in ResumeApplayDetail: most text fields are nullable
 * Strings, while ids and status flags are non-null Ints. As a data class, it compares, hashes and
 * copies by all declared fields.
 */
package com.selvono.rxb.home.sxpq.bean

data class ResumeApplayDetailReturnValue(
    val passTimeStr: String?,
    val benefits: String?,
    val categoryId: Int,
    val companyId: Int,
    val companyName: String?,
    val companyStatus: Int,
    val departmentStatus: Int,
    val education: String?,
    val interviewAddress: String?,
    val interviewTimeStr: String?,
    val invateWorkTimeStr: String?,
    val jobAddress: String?,
    val jobName: String?,
    val latitude: String?,
    val longitude: String?,
    val positionCity: String?,
    val positionProvince: String?,
    val qualify: String?,
    val requirements: String?,
    val resumeId: Int,
    val salary: String?,
    val schoolStatus: Int,
    val seeResumeTimeStr: String?,
    val sendList: List<ResumeApplayDetailSend>,
    val sendResumeId: Int,
    val sendTimeTr: String?,
    val studentStatus: Int,
    val companyLogo: String?,
    val invateInterviewTimeStr: String?,
    val needLetGo: Int,
    val positionArea: String?
)
