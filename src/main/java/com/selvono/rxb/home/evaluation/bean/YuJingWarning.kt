/*
 * One warning entry with its ids, name, counts and the dayNums text.
 */
package com.selvono.rxb.home.evaluation.bean

data class YuJingWarning(
        val num: Int,
        val smallId: Int,
        val warnName: String,
    val dayNums: String,
        val warnNum: Int
)
