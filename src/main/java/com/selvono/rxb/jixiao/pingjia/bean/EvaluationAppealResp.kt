/*
 * Holds a list of EvaluationAppealData items together with a totalPages count.
 */
package com.selvono.rxb.jixiao.pingjia.bean

data class EvaluationAppealResp(
    var listVo : List<EvaluationAppealData>,
    var totalPages : Int,
)
