/*
 * Response envelope whose returnValue is a nullable list of evaluation detail rows.
 */
package com.selvono.rxb.jixiao.pingjia.bean

data class EvaluationRulesExResponse(
        var status: Any?,
        var msg: String?,
        var code: Int?,
        var returnValue: List<EvaluationRulesEx>?
)
