/*
 * Describes one entry in an application's send list, a person with role, status and check time,
 * and makes it Parcelable so it can be written to and read back from a Parcel.
 */
package com.selvono.rxb.home.sxpq.bean

import android.os.Parcel
import android.os.Parcelable

data class SearchCompanyApplaySend(
        val headImageUrl: String?,
        val checkTimeStr: String?,
        val mobileId: Int,
        val powerId: Int,
        val powerType: Int,
        val roleName: String?,
        val teacherStatus: Int,
        val userName: String?
) : Parcelable {
    /**
     * Must read strings and ints in the same sequence writeToParcel writes them: string, string,
     * three ints, string, int, string.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(headImageUrl)
        parcel.writeString(checkTimeStr)
        parcel.writeInt(mobileId)
        parcel.writeInt(powerId)
        parcel.writeInt(powerType)
        parcel.writeString(roleName)
        parcel.writeInt(teacherStatus)
        parcel.writeString(userName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android locates this factory through the CREATOR name; createFromParcel delegates to the
     * Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<SearchCompanyApplaySend> {
        override fun createFromParcel(parcel: Parcel): SearchCompanyApplaySend {
            return SearchCompanyApplaySend(parcel)
        }

        override fun newArray(size: Int): Array<SearchCompanyApplaySend?> {
            return arrayOfNulls(size)
        }
    }


}
