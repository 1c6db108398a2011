/*
 * Parcelable holder for a page of Vo entries, a RedBagCategoryVo and the total page count, written
 * and read by hand.
 */
package com.selvono.rxb.home.red_envelope

import android.os.Parcel
import android.os.Parcelable

data class ReturnValue(
        val listVo: List<Vo>?,
        val redBagCategoryVo: RedBagCategoryVo?,
        val totalPages: Int
): Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them: list, category, page count. Changing
     * one order without the other misreads the parcel.
     */
    constructor(parcel: Parcel) : this(
            parcel.createTypedArrayList(Vo),
            parcel.readParcelable<RedBagCategoryVo?>(RedBagCategoryVo::class.java.classLoader),
            parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(listVo)
        parcel.writeParcelable(redBagCategoryVo, flags)
        parcel.writeInt(totalPages)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReturnValue> {
        override fun createFromParcel(parcel: Parcel): ReturnValue {
            return ReturnValue(parcel)
        }

        override fun newArray(size: Int): Array<ReturnValue?> {
            return arrayOfNulls(size)
        }
    }
}
