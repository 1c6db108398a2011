package com.selvono.rxb.home.evaluation.activity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One parent who has not acknowledged records (offenseStudentOffense/parentNotLove listVo): the
 * list row, and the header of UnconfirmedParentDetailActivity (extra "parentBean").
 */
@Parcelize
data class UnconfirmedParentVo(
        val parentName: String?,
        val studentName: String?,
        val studentIds: String?,
        /** comma-separated head pictures */
        val headImageUrl: String?,
        /** number of records not acknowledged */
        val sums: Int
) : Parcelable
