/*
 * Describes one permission role of a user, which counts as equal to another role whenever their
 * powerId values match.
 */
package com.selvono.rxb.login

data class UserInfoRole (
        val nickName: String?,//昵称
        val powerId: Int,//权限值
        val powerType: Int//解析权限值
){
    override fun equals(other: Any?): Boolean {
        return if (other is UserInfoRole){
            // nickName and powerType are ignored, matching hashCode below.
            other.powerId.equals(powerId)
        }else{
            super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return powerId.hashCode()
    }

    override fun toString(): String {
        return "UserInfoRole(nickName=$nickName, powerId=$powerId, powerType=$powerType)"
    }

}
