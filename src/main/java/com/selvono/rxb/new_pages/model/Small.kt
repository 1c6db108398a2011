/*
 * Holds an id, an order rate, a name and a mutable selected flag, and parcels them by hand. The
 * creator reads the four values in the same order that writeToParcel writes them.
 */
package com.selvono.rxb.new_pages.model

import android.os.Parcel
import android.os.Parcelable

data class Small(
        val careTypeSmallId: Int,
        val orderRate: Int,
        val smallName: String,
        var isSelected: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(careTypeSmallId)
        parcel.writeInt(orderRate)
        parcel.writeString(smallName)
        // The flag is stored as an Int, 1 or 0, and the reader treats any non-zero value as true.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Small> {
        override fun createFromParcel(parcel: Parcel): Small {
            return Small(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Small?> {
            return arrayOfNulls(size)
        }
    }

}
