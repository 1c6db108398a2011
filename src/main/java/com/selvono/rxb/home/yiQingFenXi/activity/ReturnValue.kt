/*
 * Groups rows of string cells with a list of title strings that can be changed in place.
 */
package com.selvono.rxb.home.yiQingFenXi.activity

data class ReturnValue(
    val record: List<List<String>>,
    val title: MutableList<String>
)
