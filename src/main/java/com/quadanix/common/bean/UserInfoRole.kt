/*
 * Describes one user role whose identity rests on powerId alone, so sets and list lookups treat
 * roles with equal powerId as duplicates.
 */
package com.quadanix.common.bean

data class UserInfoRole(
    val nickName: String?,
    val powerId: Int,
    val powerType: Int
) {

    /**
     * powerId 相同的角色视为相同的元素。
     */
    override fun equals(other: Any?): Boolean {
        if (other is UserInfoRole){
            return other.powerId == powerId
        }
        // Any other type falls back to identity comparison, which is false here.
        return super.equals(other)
    }

    override fun hashCode(): Int {
        return powerId.hashCode()
    }

    override fun toString(): String {
        return "UserInfoRole(nickName=$nickName, powerId=$powerId, powerType=$powerType)"
    }
}
