/*
 * Wrapper holding a listVo of DetailCheckData entries.
 */
package com.selvono.rxb.jixiao.ui.beans

data class ShenHeDataList(
    val listVo: List<DetailCheckData>
)
