/*
 * One page of invite records, with totalPages giving the page count.
 */
package com.selvono.rxb.mine.integral.data.MyInviteData

data class ReturnValue(
    val listVo: List<Vo>,
    val totalPages: Int
)
