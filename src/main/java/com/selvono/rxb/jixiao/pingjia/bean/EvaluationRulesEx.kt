/*
 * Holds one scored detail row of an evaluation; unlike EvaluationRules, updateType here is an Int
 * rather than a String.
 */
package com.selvono.rxb.jixiao.pingjia.bean

data class EvaluationRulesEx(
        var rowno: Int?,
        var detailId: Int?,
        var evaluationId: Int?,
        var evluationName: String?,
        var updateType: Int?,
        var basicScore: Double?,//基准分
        var getScore: Double?//实际得分
)
