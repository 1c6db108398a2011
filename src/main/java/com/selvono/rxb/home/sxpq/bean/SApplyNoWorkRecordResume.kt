/*
 * Holds one entry of a record's resume list and makes it Parcelable by hand. The Parcel
 * constructor reads the fields in exactly the order that writeToParcel writes them: string,
 * string, int, string, int. The CREATOR companion rebuilds each instance through that constructor.
 */
package com.selvono.rxb.home.sxpq.bean

import android.os.Parcel
import android.os.Parcelable

data class SApplyNoWorkRecordResume(
    val checkName: String?,
    val checkTimeStr: String?,
    val everyOneStatus: Int,
    val headImageUrl: String?,
    val myMobileId: Int
):Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt()
    ) {
    }

    /**
     * Changing the order or type of any write here without matching it in the constructor shifts
     * every later field when it is read back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(checkName)
        parcel.writeString(checkTimeStr)
        parcel.writeInt(everyOneStatus)
        parcel.writeString(headImageUrl)
        parcel.writeInt(myMobileId)
    }

    /**
     * Zero means the contents contain no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SApplyNoWorkRecordResume> {
        override fun createFromParcel(parcel: Parcel): SApplyNoWorkRecordResume {
            return SApplyNoWorkRecordResume(parcel)
        }

        override fun newArray(size: Int): Array<SApplyNoWorkRecordResume?> {
            return arrayOfNulls(size)
        }
    }
}
