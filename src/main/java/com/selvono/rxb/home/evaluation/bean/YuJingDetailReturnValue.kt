/*
 * One page of YuJingDetailVo rows plus the total page count.
 */
package com.selvono.rxb.home.evaluation.bean

data class YuJingDetailReturnValue(
        val listVo: List<YuJingDetailVo>,
        val totalPages: Int
)
