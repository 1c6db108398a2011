/*
 * Holds one questionnaire question as immutable values: creator, title, description, select type
 * and flags kept as Int, with equals, hashCode and copy generated.
 */
package com.selvono.rxb.home.yiQingFenXi.activity.fragment

data class FindWriteRecordListTitle(
        val createDate: String,
        val createMobileId: Int,
        val creator: String,
        val isCare: Int,
        val isShare: Int,
        val mustAnswer: Int,
        val questionDescription: String,
        val questionId: Int,
        val questionTitle: String,
        val selectType: String
)
