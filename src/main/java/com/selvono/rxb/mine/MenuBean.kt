/*
 * A Realm-stored menu entry keyed by functionId. Equality and hashing use functionId, menuName and
 * menuImage and ignore roleName and noticeNum. The class is open and every constructor parameter
 * has a default, because Realm subclasses its model classes and creates them without arguments.
 */
package com.selvono.rxb.mine

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import java.util.Arrays

@RealmClass
open class MenuBean(
    var roleName: String? = null,
    var menuName: String? = null,
    @PrimaryKey var functionId: Int = 0,
    var noticeNum: Int = 0,
    var menuImage: String? = null
) : RealmObject() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val bean = other as MenuBean
        return if (functionId != bean.functionId) false else Companion.equals(
            menuName,
            bean.menuName
        ) && Companion.equals(
            menuImage,
            bean.menuImage
        )
    }

    /**
     * Hashes the same three fields that equals compares, so entries that differ only in notice
     * count or role hash alike.
     */
    override fun hashCode(): Int {
        return Arrays.hashCode(arrayOf<Any?>(menuName, functionId, menuImage))
    }

    companion object {
        /**
         * Two nulls are equal, and a null is never equal to a non-null value.
         */
        fun equals(a: Any?, b: Any?): Boolean {
            return a === b || a != null && a == b
        }
    }
}
