/*
 * Wraps one page of ManualScoreData entries together with the total page count.
 */
package com.selvono.rxb.jixiao.ui.beans

data class ManualScoreDataList(var listVo: List<ManualScoreData>,var totalPages: Int)
