package com.selvono.rxb.home.yiQingFenXi

/**
 * One option of a saved choice question (api/question/findByQuestionId, selectList): its text,
 * the care mark set on it and whether it is a default answer (1).
 */
data class ReportItemDetailSelect(
        val selectValue: String?,
        val careType: String?,
        val isDefault: Int
)
