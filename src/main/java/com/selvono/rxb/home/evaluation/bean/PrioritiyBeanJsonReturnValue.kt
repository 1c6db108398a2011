/*
 * Carries one page of priority-student results, along with submitted and unsubmitted totals,
 * per-category counts and the page count.
 */
package com.selvono.rxb.home.evaluation.bean

class PrioritiyBeanJsonReturnValue {
    var totalNoSubmitNum: Int = 0
    var totalHasSubmitNum: Int = 0
    var heavyCount: Int = 0
    var psychologyCount: Int = 0
    var constitutionCount: Int = 0
    var behaviorCount: Int = 0
    var excellenceCount: Int = 0
    var sums: Int = 0
    var totalPages: Int = 0
    var listVo: MutableList<PrioritiyBean>? = null

}
