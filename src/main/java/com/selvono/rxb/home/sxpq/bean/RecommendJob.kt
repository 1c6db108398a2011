package com.selvono.rxb.home.sxpq.bean

/**
 * Reply of studentResume/provideToStudent and studentResume/schoolJobByCompany: the jobs offered
 * to a student (or to the school), one page in returnValue.listVo.
 */
data class RecommendJob(
    val code: String?,
    val msg: String?,
    val returnValue: RecommendJobReturnValue?,
    val status: String?
)

data class RecommendJobReturnValue(
    val listVo: List<RecommendJobVo>?
)
