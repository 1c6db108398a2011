package com.selvono.rxb.home.sxpq.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One job offer of a company: the row of the job lists and the "bean" extra of JobDetailActivity.
 * hasSend > 0 once the student has sent a resume for it; benefits is a comma-separated list.
 */
@Parcelize
data class RecommendJobVo(
    val positionId: Int?,
    val schoolPositionId: Int?,
    val companyId: Int?,
    val companyName: String?,
    val companyLogo: String?,
    val jobName: String?,
    val jobAddress: String?,
    val positionProvince: String?,
    val positionCity: String?,
    val longitude: Double?,
    val latitude: Double?,
    val categoryId: Int?,
    val categoryName: String?,
    val education: String?,
    val salary: String?,
    val benefits: String?,
    val requirements: String?,
    val createDateStr: String?,
    val hasSend: Int
) : Parcelable
