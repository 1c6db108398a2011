/*
 * Pairs a month label string with that month's score.
 */
package com.selvono.rxb.jixiao.ui.beans

data class YearlyData (
    val monthDate : String,
    val monthScore : Double
        )
