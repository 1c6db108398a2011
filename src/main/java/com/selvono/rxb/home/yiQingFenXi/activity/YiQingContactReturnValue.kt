/*
 * Holds one page of contact entries together with the total page count.
 */
package com.selvono.rxb.home.yiQingFenXi.activity

data class YiQingContactReturnValue(val listVo:List<YiQingContactVo>,
                                    val totalPages:Int)
