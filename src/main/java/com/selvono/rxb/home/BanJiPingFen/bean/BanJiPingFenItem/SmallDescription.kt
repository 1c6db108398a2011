/*
 * Holds one description entry under a Small item, shown as a level-1 row of an expandable
 * multi-type list and passed between components as a Parcelable. The parcel constructor reads the
 * fields in the same order that writeToParcel writes them. tempStudent is not parcelled and takes
 * no part in data-class equality. realmObject copies the constructor fields into a fresh SmallDe.
 */
package com.selvono.rxb.home.BanJiPingFen.bean.BanJiPingFenItem

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.luck.picture.lib.entity.LocalMedia
import com.selvono.rxb.home.BanJiPingFen.adapter.BanJiPingFenDetailAdapter
import com.selvono.rxb.home.BanJiPingFen.bean.AbstractExpandableItem
import io.realm.annotations.Ignore

data class SmallDescription(
        var description : String? = "",
        @Ignore
        var localMedia : LocalMedia? = null , //描述语音和图片
        @Ignore
        var localMedias : List<LocalMedia>? = ArrayList(),//描述图片
        var compareId : Int  = 0,  //对比Id
        var smallName : String? = "" ) : AbstractExpandableItem<Small>() , MultiItemEntity , Parcelable{

    /**
     * Declared outside the primary constructor, so writeToParcel, equals, hashCode and copy all
     * skip it. A parcel-restored instance starts with an empty list.
     */
    var tempStudent : ArrayList<TempStudent> = ArrayList()

    /**
     * Reads description, media, media list, compareId and smallName in the write order; changing
     * either side shifts every later value.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readParcelable(LocalMedia::class.java.classLoader),
            parcel.createTypedArrayList(LocalMedia.CREATOR),
            parcel.readInt(),
            parcel.readString()) {
    }

    override fun getLevel(): Int {

        return 1

    }

    /**
     * Builds a new SmallDe on each access, so later edits to that object do not flow back here.
     */
    val realmObject: SmallDe
        get() = SmallDe(description,
                localMedia,
                localMedias,
                compareId,
                smallName)

    /**
     * Pairs with getLevel returning 1; the multi-item adapter uses this constant to pick the row
     * layout.
     */
    override fun getItemType(): Int {
        return BanJiPingFenDetailAdapter.TYPE_LEVEL_1
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeParcelable(localMedia, flags)
        // writeTypedList writes a length prefix, and a null list comes back from
        // createTypedArrayList as null rather than empty.
        parcel.writeTypedList(localMedias)
        parcel.writeInt(compareId)
        parcel.writeString(smallName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SmallDescription> {
        override fun createFromParcel(parcel: Parcel): SmallDescription {
            return SmallDescription(parcel)
        }

        override fun newArray(size: Int): Array<SmallDescription?> {
            return arrayOfNulls(size)
        }
    }

}
