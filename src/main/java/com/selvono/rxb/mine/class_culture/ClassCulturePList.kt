package com.selvono.rxb.mine.class_culture

import android.os.Parcel
import android.os.Parcelable

/** One picture of a class-culture post. */
data class ClassCulturePList(
    val pictureUrl: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pictureUrl)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ClassCulturePList> {
        override fun createFromParcel(parcel: Parcel): ClassCulturePList = ClassCulturePList(parcel)

        override fun newArray(size: Int): Array<ClassCulturePList?> = arrayOfNulls(size)
    }
}
