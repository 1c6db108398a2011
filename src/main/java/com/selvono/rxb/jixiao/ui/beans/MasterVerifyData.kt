/*
 * Serializable record of one team's counts and user fields, whose equality and hash code depend
 * only on teamId.
 */
package com.selvono.rxb.jixiao.ui.beans

import java.io.Serializable

class MasterVerifyData(
    var yNum: Int,
    var nNum: Int,
    var isSelect: Boolean = false,
    var teamNum: Int,
    var teamId: String,
    var teamName: String,
    var mobileId: Int,
    var userName: String) : Serializable{
        /**
         * Two items with the same teamId count as equal even if their counts or isSelect differ,
         * so sets keep one.
         */
        override fun equals(other: Any?): Boolean {
            return teamId == (other as MasterVerifyData).teamId
        }

        override fun hashCode(): Int {
            return teamId.hashCode()
        }
}
