/*
 * Holds five mutable, non-null values as a Serializable data class.
 */
package com.selvono.rxb.jixiao.ui.beans

import java.io.Serializable

data class GroupCheck2Data (
    var applyNum: Int,
    var rateGet: Int,
    var mobileId: Int,
    var rateGetScore: Double,
    var userName: String,
) : Serializable {

}
