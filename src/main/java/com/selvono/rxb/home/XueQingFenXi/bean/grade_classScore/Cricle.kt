package com.selvono.rxb.home.XueQingFenXi.bean.grade_classScore

import android.os.Parcel
import android.os.Parcelable

/**
 * One score band of the distribution pie: the band ("90-100"), how many students fall in it and
 * their share as a fraction in text ("0.25"). color is set by the screen so that the legend row
 * matches its slice.
 */
data class Cricle(
    var color: Int,
    val scorePercent: String?,
    val section: String?,
    val sum: Int
) : Parcelable {
    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(color)
        parcel.writeString(scorePercent)
        parcel.writeString(section)
        parcel.writeInt(sum)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Cricle> {
        override fun createFromParcel(parcel: Parcel): Cricle = Cricle(parcel)

        override fun newArray(size: Int): Array<Cricle?> = arrayOfNulls(size)
    }
}
