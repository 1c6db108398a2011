/*
 * Holds this package's Vo list, with totalPages as an Int, where the IntegralRegisterLog
 * ReturnValue uses a String.
 */
package com.selvono.rxb.mine.integral.data.InviteCodeLog

data class ReturnValue(
    val listVo: List<Vo>,
    val totalPages: Int
)
