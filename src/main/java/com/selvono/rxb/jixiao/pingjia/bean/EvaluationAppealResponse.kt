/*
 * Wraps a list of EvaluationAppealData with status, msg and code strings.
 */
package com.selvono.rxb.jixiao.pingjia.bean

data class EvaluationAppealResponse(
    var status : String,
    var msg : String,
    var returnValue : List<EvaluationAppealData>,
    var code : String,
)
