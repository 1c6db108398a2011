/*
 * Represents one scored sub-item that serves as a level-0 expandable row in
 * BanJiPingFenDetailAdapter, with its SmallDescription entries as the children. getSubItems adds a
 * placeholder child when there are none, so every row has at least one child to expand. The item
 * implements Parcelable, and smallRealm builds a SmallRealm from its fields.
 */
package com.selvono.rxb.home.BanJiPingFen.bean.BanJiPingFenItem

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.selvono.rxb.home.BanJiPingFen.adapter.BanJiPingFenDetailAdapter
import com.selvono.rxb.home.BanJiPingFen.bean.AbstractExpandableItem

data class Small(
    var bigCompareId: String? = "0",
    var compareId: Int = 0,
    /** 分数选择 */
    var score: String? = "",
    var smallName: String? = "",
    var type: Int = 0,
    var someScore: Float = 0f,
    var isSynchro: Int = 0,
    var smallDescriptionList: ArrayList<SmallDescription>? = arrayListOf()
) : AbstractExpandableItem<SmallDescription>(), MultiItemEntity, Parcelable {

    /**
     * This selection flag is not written to the parcel and is left out of equals and hashCode. As
     * a result it resets to false after unparceling and never affects equality.
     */
    var isChoose: Boolean = false
    /**
     * A new SmallRealm is built from the current field values on every read.
     */
    val smallRealm: SmallRealm
        get() = SmallRealm(
            bigCompareId, compareId, score, smallName, type, someScore,
            isSynchro, smallDescriptionList
        )

    /**
     * This method changes the item. A null list becomes empty, and an empty list gets one
     * placeholder SmallDescription with an empty description, no media, and this item's compareId
     * and smallName. For example, a fresh Small(compareId = 5) returns one child that carries 5.
     * Because smallDescriptionList is part of equals and hashCode, both can change after the first
     * call.
     */
    override fun getSubItems(): List<SmallDescription?> {
        if (smallDescriptionList == null) smallDescriptionList = arrayListOf()
        if (smallDescriptionList!!.isEmpty()) smallDescriptionList!!.add(
            SmallDescription(
                "",
                null,
                null,
                compareId,
                smallName
            )
        )
        return smallDescriptionList!!
    }

    override fun getItemType(): Int {
        return BanJiPingFenDetailAdapter.TYPE_LEVEL_0
    }

    override fun getLevel(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bigCompareId)
        parcel.writeInt(compareId)
        parcel.writeString(score)
        parcel.writeString(smallName)
        parcel.writeInt(type)
        parcel.writeFloat(someScore)
        parcel.writeInt(isSynchro)
        parcel.writeTypedList(smallDescriptionList)
    }

    override fun toString(): String {
        return "Small(compareId=$compareId, score='$score', smallName='$smallName', type=$type, someScore=$someScore, SmallDescriptionList=$smallDescriptionList, isChoose=$isChoose)"
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Small> {
        override fun createFromParcel(parcel: Parcel): Small {
            return Small(parcel)
        }

        override fun newArray(size: Int): Array<Small?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * This constructor reads the fields in exactly the order writeToParcel writes them, and
     * isChoose is not read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readFloat(),
        parcel.readInt(),
        parcel.createTypedArrayList(SmallDescription)
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Small) return false

        if (bigCompareId != other.bigCompareId) return false
        if (compareId != other.compareId) return false
        if (score != other.score) return false
        if (smallName != other.smallName) return false
        if (type != other.type) return false
        // compareTo treats NaN as equal to NaN and 0.0f as different from -0.0f, which matches the
        // Float hashCode used below.
        if (someScore.compareTo(other.someScore) != 0) return false
        if (isSynchro != other.isSynchro) return false
        if (smallDescriptionList != other.smallDescriptionList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = bigCompareId?.hashCode() ?: 0
        result = 31 * result + compareId.hashCode()
        result = 31 * result + (score?.hashCode() ?: 0)
        result = 31 * result + (smallName?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + someScore.hashCode()
        result = 31 * result + isSynchro.hashCode()
        result = 31 * result + (smallDescriptionList?.hashCode() ?: 0)
        return result
    }


}
