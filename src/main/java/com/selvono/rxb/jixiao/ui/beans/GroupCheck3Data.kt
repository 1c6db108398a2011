/*
 * Stores one month's score record; being Serializable, it can go through Java serialization.
 */
package com.selvono.rxb.jixiao.ui.beans

import java.io.Serializable

data class GroupCheck3Data(
    var applyNum:Int,
    var rateGet: Int,
    var monthScore :String,
    var monthDate:String
): Serializable
