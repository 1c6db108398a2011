/*
 * Immutable value of area, province, town, city and etype strings, compared by content.
 */
package com.selvono.rxb.jixiao.pingjia.bean

data class ScopeFilter(
    val area: String,
    val province: String,
    val town: String,
    val city: String,
    val etype: String
)
