/*
 * Picture entry with size, id and an optional URL that can pass between Android components as a
 * Parcelable. The Parcel constructor reads fields in exactly the order writeToParcel writes them.
 * CREATOR lets the platform rebuild instances and arrays.
 */
package com.selvono.rxb.home.sxpq.teacher

import android.os.Parcel
import android.os.Parcelable

data class SSuggertDetailSuggest(
    val height: Int,
    val pictureId: Int,
    val pictureUrl: String?,
    val weight: Int
) : Parcelable {
    /**
     * The order must stay height, pictureId, pictureUrl, weight to match writeToParcel; otherwise
     * values land in the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(height)
        parcel.writeInt(pictureId)
        parcel.writeString(pictureUrl)
        parcel.writeInt(weight)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SSuggertDetailSuggest> {
        override fun createFromParcel(parcel: Parcel): SSuggertDetailSuggest {
            return SSuggertDetailSuggest(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, for the platform to fill.
         */
        override fun newArray(size: Int): Array<SSuggertDetailSuggest?> {
            return arrayOfNulls(size)
        }
    }

}
