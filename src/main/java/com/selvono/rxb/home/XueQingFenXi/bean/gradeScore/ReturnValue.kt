/*
 * Holds one major's average and total score, and implements Parcelable so an instance can be
 * written to and rebuilt from an Android Parcel.
 */
package com.selvono.rxb.home.XueQingFenXi.bean.gradeScore

import android.os.Parcel
import android.os.Parcelable

data class ReturnValue(
    val avgScore: Float,
    val majorId: Int,
    val majorName: String?,
    val totalScore: Float
): Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them, so reordering either side
     * would put values into the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readFloat(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readFloat()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(avgScore)
        parcel.writeInt(majorId)
        parcel.writeString(majorName)
        parcel.writeFloat(totalScore)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion named CREATOR is the factory Android looks up to rebuild instances and arrays
     * from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ReturnValue> {
        override fun createFromParcel(parcel: Parcel): ReturnValue {
            return ReturnValue(parcel)
        }

        override fun newArray(size: Int): Array<ReturnValue?> {
            return arrayOfNulls(size)
        }
    }
}
