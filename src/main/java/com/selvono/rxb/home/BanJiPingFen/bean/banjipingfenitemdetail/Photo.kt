package com.selvono.rxb.home.BanJiPingFen.bean.banjipingfenitemdetail

import android.os.Parcel
import android.os.Parcelable

/**
 * The two size fields are Ints, and pictureUrl is declared non-null.
 * Parcelable because the internship company application (sxpq CompanyApplyVo) carries its photos
 * in an intent extra.
 */
data class Photo(
    val pictureUrl: String,
    val weight: Int,
    val height: Int
) : Parcelable {
    constructor(parcel: Parcel) : this(parcel.readString() ?: "", parcel.readInt(), parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pictureUrl)
        parcel.writeInt(weight)
        parcel.writeInt(height)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Photo> {
        override fun createFromParcel(parcel: Parcel): Photo = Photo(parcel)

        override fun newArray(size: Int): Array<Photo?> = arrayOfNulls(size)
    }
}
