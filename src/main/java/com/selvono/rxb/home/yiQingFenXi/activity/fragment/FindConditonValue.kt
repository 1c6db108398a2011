/*
 * Holds a measure type and a selected value as two strings, written to and read from a Parcel in a
 * fixed order, and FindConditonReturnValue saves and restores whole lists of these through the
 * nested CREATOR.
 */
package com.selvono.rxb.home.yiQingFenXi.activity.fragment

import android.os.Parcel
import android.os.Parcelable

data class FindConditonValue(
    val measureType: String?,
    val selectValue: String?
):Parcelable {
    /**
     * Reads the two strings in the order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(measureType)
        parcel.writeString(selectValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FindConditonValue> {
        override fun createFromParcel(parcel: Parcel): FindConditonValue {
            return FindConditonValue(parcel)
        }

        override fun newArray(size: Int): Array<FindConditonValue?> {
            return arrayOfNulls(size)
        }
    }
}
