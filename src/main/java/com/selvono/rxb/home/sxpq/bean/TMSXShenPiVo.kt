/*
 * Parcelable record of one entry, holding two Int ids and five nullable strings, so it can be
 * passed through Android Bundles or Intents. writeToParcel writes the fields in a fixed order, and
 * the Parcel constructor, reached through CREATOR, reads them back in that same order. Adding or
 * reordering a field means changing both sides together.
 */
package com.selvono.rxb.home.sxpq.bean

import android.os.Parcel
import android.os.Parcelable

data class TMSXShenPiVo(
    val applyId: Int,
    val applyTime: String?,
    val content: String?,
    val photoUrl: String?,
    val headImageUrl:String?,
    val studentId: Int,
    val studentName: String?
) : Parcelable {
    /**
     * Reads must mirror writeToParcel exactly: Int, four Strings, Int, String. Null strings come
     * back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(applyId)
        parcel.writeString(applyTime)
        parcel.writeString(content)
        parcel.writeString(photoUrl)
        parcel.writeString(headImageUrl)
        parcel.writeInt(studentId)
        parcel.writeString(studentName)

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR because Android's Parcelable mechanism looks up a static field with that exact
     * name.
     */
    companion object CREATOR : Parcelable.Creator<TMSXShenPiVo> {
        override fun createFromParcel(parcel: Parcel): TMSXShenPiVo {
            return TMSXShenPiVo(parcel)
        }

        override fun newArray(size: Int): Array<TMSXShenPiVo?> {
            return arrayOfNulls(size)
        }
    }
}
