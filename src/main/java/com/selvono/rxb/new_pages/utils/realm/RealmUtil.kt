/*
 * Hands out the default Realm instance, fetched again on every call or property read.
 */
package com.selvono.rxb.new_pages.utils.realm

import io.realm.Realm

class RealmUtil {
    companion object{
        fun getRealm(): Realm {
            return Realm.getDefaultInstance()
        }
        val realm: Realm @JvmName("realm") get() = getRealm()

    }
}
