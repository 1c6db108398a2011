/*
 * Holds an integer share flag and a time string, compared by value.
 */
package com.selvono.rxb.home.yiQingFenXi

data class ReportItemDetailFrequency(
        val frequencyIsShare: Int,
        val frequencyTime: String
)
