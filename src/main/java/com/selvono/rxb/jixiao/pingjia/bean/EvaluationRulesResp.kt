/*
 * One page of evaluation rules with the total page count, carried as
 * EvaluationRuleResponse.returnValue.
 */
package com.selvono.rxb.jixiao.pingjia.bean

data class EvaluationRulesResp(
    var listVo: List<EvaluationRules>,
    var totalPages: Int
)
