/*
 * Persists a description row in Realm, while its two media fields are marked @Ignore and so are
 * not stored. smallDescription builds a new SmallDescription from all five fields on each read.
 */
package com.selvono.rxb.home.BanJiPingFen.bean.BanJiPingFenItem

import com.luck.picture.lib.entity.LocalMedia
import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.RealmClass

@RealmClass
open class SmallDe(
    var description: String? = "",
    @Ignore var localMedia: LocalMedia? = null,
    @Ignore var localMedias: List<LocalMedia>? = arrayListOf(),
    var compareId: Int = 0,
    var smallName: String? = ""
) : RealmObject() {

    val smallDescription: SmallDescription
        get() = SmallDescription(description, localMedia, localMedias, compareId, smallName)
}
