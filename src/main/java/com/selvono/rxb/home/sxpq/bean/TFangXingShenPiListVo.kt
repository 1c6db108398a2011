package com.selvono.rxb.home.sxpq.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One student's request for job release (放行) as the approver lists show it: the student, the job
 * and company they were hired for, and when they sent the resume (sendTimeTr) and asked for
 * release (studentApplyGoTime, "yyyy-MM-dd HH:mm:ss"). The "bean" extra of the detail screens.
 */
@Parcelize
data class TFangXingShenPiListVo(
    val sendResumeId: Int?,
    val studentName: String?,
    val headImageUrl: String?,
    val gradeName: String?,
    val className: String?,
    val companyId: Int?,
    val companyName: String?,
    val companyLogo: String?,
    val jobName: String?,
    val positionCity: String?,
    val positionArea: String?,
    val salary: String?,
    val sendTimeTr: String?,
    val studentApplyGoTime: String?
) : Parcelable
