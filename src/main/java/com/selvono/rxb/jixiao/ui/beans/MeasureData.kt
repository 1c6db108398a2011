/*
 * Immutable record of a measure's id, score, type and num string.
 */
package com.selvono.rxb.jixiao.ui.beans

data class MeasureData(val measureId: Int, val score: Double, val type: Int, val num: String)
