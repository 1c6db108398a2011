/*
 * Carries one question's detail as non-null fields: title, description, select and care types,
 * counts, dates, share settings, and three nested lists of conditions, frequencies and
 * ReportItemDetailSelect items.
 */
package com.selvono.rxb.home.yiQingFenXi

/**
 * Generated equals and hashCode span all twenty-two constructor properties, so the three lists are
 * compared through List equality too.
 */
data class ReportItemDetailReturnValue(
        val selectType: String,
        val careType: String,
        val conditionList: List<ReportItemDetailCondition>,
        val createDate: String,
        val createMobileId: Int,
        val frequencyDay: Int,
        val frequencyList: List<ReportItemDetailFrequency>,
        val isCare: Int,
        val isShare: Int,
        val leastNum: Int,
        val mostNum: Int,
        val mustAnswer: Int,
        val questionId: Int,
        val questionTitle: String,
        val selectList: List<ReportItemDetailSelect>,
        val shareBeginTime: String,
        val shareCreateMobileIds: String,
        val shareEndTime: String,
        val questionDescription: String,
        val shareName: String,
        val shareNum: Int,
        val shareQuestionName: String
)
