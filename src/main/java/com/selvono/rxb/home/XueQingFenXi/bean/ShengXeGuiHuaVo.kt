/*
 * Course entry that a multi-item list adapter renders by its dataType and that travels through a
 * Parcel. The Parcel constructor reads values in exactly the order writeToParcel writes them, with
 * dataType last, so the two must change together.
 */
package com.selvono.rxb.home.XueQingFenXi.bean

import android.os.Parcel
import android.os.Parcelable

import com.chad.library.adapter.base.entity.MultiItemEntity

data class ShengXeGuiHuaVo(
    val beginTimeStr: String?,
    val className: String?,
    val courseName: String?,
    val coursePrice: String,
    val courseType: Int,
    val courseLabel: String?,
    val creator: String?,
    val detail: String?,
    val endTimeStr: String?,
    val firstUrl: String?,
    val gradeName: String?,
    val id: Int,
    val organName: String?,
    val schoolLogo: String?,
    val schoolName: String?
): MultiItemEntity, Parcelable {

    /**
     * View type returned by getItemType, defaulting to 1; as a body property it is left out of
     * equals, hashCode, copy and toString.
     */
    var dataType: Int =1
    override fun getItemType(): Int {
        return dataType
    }

    /**
     * Reads the 15 constructor values in write order; coursePrice falls back to an empty string if
     * the parcel holds null, since that property is non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
       // Read only after the primary constructor has consumed the first 15 values, matching
       // writeToParcel's final writeInt.
       dataType = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(beginTimeStr)
        parcel.writeString(className)
        parcel.writeString(courseName)
        parcel.writeString(coursePrice)
        parcel.writeInt(courseType)
        parcel.writeString(courseLabel)
        parcel.writeString(creator)
        parcel.writeString(detail)
        parcel.writeString(endTimeStr)
        parcel.writeString(firstUrl)
        parcel.writeString(gradeName)
        parcel.writeInt(id)
        parcel.writeString(organName)
        parcel.writeString(schoolLogo)
        parcel.writeString(schoolName)
        parcel.writeInt(dataType)
    }

    /**
     * Returns 0, meaning no file descriptors are flattened into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android's
     * Parcelable lookup requires.
     */
    companion object CREATOR : Parcelable.Creator<ShengXeGuiHuaVo> {
        override fun createFromParcel(parcel: Parcel): ShengXeGuiHuaVo {
            return ShengXeGuiHuaVo(parcel)
        }

        override fun newArray(size: Int): Array<ShengXeGuiHuaVo?> {
            return arrayOfNulls(size)
        }
    }
}
