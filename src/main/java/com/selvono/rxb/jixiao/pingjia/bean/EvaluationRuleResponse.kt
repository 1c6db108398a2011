/*
 * Response envelope with status, message, code and a nullable page of evaluation rules, all fields
 * nullable.
 */
package com.selvono.rxb.jixiao.pingjia.bean

data class EvaluationRuleResponse(
        var status: Any?,
        var msg: String?,
        var code: Int?,
        var returnValue: EvaluationRulesResp?
)
