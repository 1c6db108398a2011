/*
 * Stores a Small row in Realm, and getSmall converts it back by passing its eight fields by
 * position into the Small constructor. smallDescriptionList is marked @Ignore, so Realm does not
 * persist it.
 */
package com.selvono.rxb.home.BanJiPingFen.bean.BanJiPingFenItem

import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.RealmClass

@RealmClass
open class SmallRealm(
        var bigCompareId : String? = "0",
        var compareId        : Int = 0,
        var score            : String? = "",
        var smallName        : String? = "",
        var type             : Int = 0,
        var someScore        : Float = 0F,
        var isSynchro        : Int = 0,
        @Ignore
        var smallDescriptionList : ArrayList<SmallDescription>? = ArrayList()): RealmObject() {

    /**
     * The arguments are positional, so their order must match Small's constructor.
     */
    fun getSmall() : Small = Small(
            bigCompareId,
            compareId,
            score,
            smallName,
            type,
            someScore,
            isSynchro,
            smallDescriptionList)

}
