/*
 * Carries three integer counts between Android components as a Parcelable. The Parcel constructor
 * reads the ints in the same order that writeToParcel writes them, and CREATOR rebuilds instances
 * from a Parcel.
 */
package com.selvono.rxb.home.yiQingFenXi.activity

import android.os.Parcel
import android.os.Parcelable

data class QuestionnaireListReturnValue(
    val reportNum: Int,
    val seeNum: Int,
    val writeNum: Int
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order must match the constructor's read order, or the counts come back swapped
        // between fields.
        parcel.writeInt(reportNum)
        parcel.writeInt(seeNum)
        parcel.writeInt(writeNum)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QuestionnaireListReturnValue> {
        override fun createFromParcel(parcel: Parcel): QuestionnaireListReturnValue {
            return QuestionnaireListReturnValue(parcel)
        }

        override fun newArray(size: Int): Array<QuestionnaireListReturnValue?> {
            return arrayOfNulls(size)
        }
    }

}
