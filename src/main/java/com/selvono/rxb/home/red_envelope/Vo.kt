/*
 * Parcelable value for one red envelope recipient's display data: envelope name, receiver name,
 * creation date text and head image. The four strings are written and read in the same order,
 * which both the Parcel constructor and CREATOR depend on.
 */
package com.selvono.rxb.home.red_envelope

import android.os.Parcel
import android.os.Parcelable

import com.selvono.rxb.home.attendance.bean.outlog_uninfo.Student

//发红包接收人的信息
data class Vo(
        val rebbagName: String?,
        val recieveName: String?,
        val createDateApi: String?,
        val headImage: String?
):Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes; reordering either side swaps fields.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(rebbagName)
        parcel.writeString(recieveName)
        parcel.writeString(createDateApi)
        parcel.writeString(headImage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Vo> {
        override fun createFromParcel(parcel: Parcel): Vo {
            return Vo(parcel)
        }

        override fun newArray(size: Int): Array<Vo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Not written to the parcel and never assigned here, so it stays null.
     */
    var studentsList: List<Student>? = null
        private set

}
