/*
 * Immutable holder of twelve Int values, with equals, hashCode, toString, copy and componentN
 * generated by the data class.
 */
package com.selvono.rxb.mine.integral.activitys

data class NewIntegralReturnValue(
        val dayReahNum: Int,
        val isReach: Int,
        val monthMaxNum: Int,
        val monthSum: Int,
        val everyWeekNum: Int,
        val parentRowno: Int,
        val completeWeek: Int,
        val weekNum: Int,
        val semsterReachNum: Int,
        val yesterDayNum: Int,
        val mySemsterNum: Int,
        val maxNum: Int
)
