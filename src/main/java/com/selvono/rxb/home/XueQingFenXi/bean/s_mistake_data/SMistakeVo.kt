/*
 * Mistake record that can be flattened into an Android Parcel; the Parcel constructor and
 * writeToParcel share one field order, with urlsList stored as a string list.
 */
package com.selvono.rxb.home.XueQingFenXi.bean.s_mistake_data

import android.os.Parcel
import android.os.Parcelable

data class SMistakeVo(
    val content: String?,
    val dateStr: String?,
    val faultUrl: String?,
    val id: Int,
    val majorId: Int,
    val examName: String?,
    val urlsList: ArrayList<String>?
) : Parcelable {
    /**
     * Mirrors writeToParcel's order; createStringArrayList gives null when a null list was
     * written, which fits the nullable urlsList.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.createStringArrayList()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        parcel.writeString(dateStr)
        parcel.writeString(faultUrl)
        parcel.writeInt(id)
        parcel.writeInt(majorId)
        parcel.writeString(examName)
        parcel.writeStringList(urlsList)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Parcelable framework uses this CREATOR to rebuild instances and arrays.
     */
    companion object CREATOR : Parcelable.Creator<SMistakeVo> {
        override fun createFromParcel(parcel: Parcel): SMistakeVo {
            return SMistakeVo(parcel)
        }

        override fun newArray(size: Int): Array<SMistakeVo?> {
            return arrayOfNulls(size)
        }
    }
}
