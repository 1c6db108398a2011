/*
 * Wraps the appeal records returned as the returnValue of ShenSuDataListResp.
 */
package com.selvono.rxb.jixiao.ui.beans

data class ShenSuDataList(
    val listVo: List<ShenSuData>
)
