/*
 * Holds one page of evaluation rank entries with the total page count.
 */
package com.selvono.rxb.jixiao.pingjia.bean

data class EvaluationRankResp(
    var listVo: List<EvaluationRank>,
    var totalPages: Int
)
