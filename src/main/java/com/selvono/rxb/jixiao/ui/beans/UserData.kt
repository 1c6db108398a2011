/*
 * Serializable user record; equals and hashCode compare only mobileId and userName.
 */
package com.selvono.rxb.jixiao.ui.beans

import java.io.Serializable

data class UserData(
    var mobileId: Int,
    var userName: String?,
    var headImageUrl: String?,
    var nickName: String?,
    var userId: Int,
    var powerId: Int,
    var powerType: Int,
) : Serializable {

    override fun equals(other: Any?): Boolean {
        val data: UserData = other as UserData
        return (mobileId == data.mobileId && userName == data.userName)
    }

    override fun hashCode(): Int {
        // Uses the same fields as equals; a null userName adds 0, so mobileId 2 with no name gives
        // 62.
        return 31 * mobileId + (userName?.hashCode() ?: 0)
    }
}
