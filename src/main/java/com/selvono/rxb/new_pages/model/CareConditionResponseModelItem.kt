/*
 * Groups a list of Small entries under a name and a type id, and makes the group Parcelable.
 * writeToParcel writes both strings, then the list size, then each Small in turn. The Parcel
 * constructor reads them back in exactly that order, so any change to one side must be mirrored in
 * the other.
 */
package com.selvono.rxb.new_pages.model

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class CareConditionResponseModelItem(
        val bigName: String,
        val careTypeBigId: String,
        val smallList: ArrayList<Small>
):Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            arrayListOf<Small>().apply {
                // The count written first says how many Small records follow; a count of 3 reads
                // three records one after another.
                val readInt = parcel.readInt()
                for (i in 0 until readInt) {
                    add(Small.CREATOR.createFromParcel(parcel))
                }
            }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bigName)
        parcel.writeString(careTypeBigId)
        parcel.writeInt(smallList.size)
        for (small in smallList) {
            small.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CareConditionResponseModelItem> {
        override fun createFromParcel(parcel: Parcel): CareConditionResponseModelItem {
            return CareConditionResponseModelItem(parcel)
        }

        override fun newArray(size: Int): Array<CareConditionResponseModelItem?> {
            return arrayOfNulls(size)
        }
    }
}
