/*
 * Holds one completion entry of a red-envelope detail as parcelable data: counts, a rate, an
 * optional end time and condition name, and a condition type. The Parcel constructor rebuilds an
 * instance by reading fields in the same order that writeToParcel writes them, and CREATOR exposes
 * that constructor to Android.
 */
package com.selvono.rxb.home.red_envelope.present

import android.os.Parcel
import android.os.Parcelable

data class RedEnvelopeHuoDongDetailComplete(
        val completeNum: Int,
        val completeRate: Int,
        val rateEndTime: String?,
        val oneconditionName: String?,
        val oneconditionType: Int,
        val rateNum: Int,
        val realNum: Int
): Parcelable {
        /**
         * Reads must match writeToParcel's order: four ints, two strings, then three ints.
         */
        constructor(parcel: Parcel) : this(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(completeNum)
                parcel.writeInt(completeRate)
                // writeString accepts null, so a missing end time or name reads back as null.
                parcel.writeString(rateEndTime)
                parcel.writeString(oneconditionName)
                parcel.writeInt(oneconditionType)
                parcel.writeInt(rateNum)
                parcel.writeInt(realNum)
        }

        override fun describeContents(): Int {
                return 0
        }

        /**
         * Android finds the Creator through the static field named CREATOR.
         */
        companion object CREATOR : Parcelable.Creator<RedEnvelopeHuoDongDetailComplete> {
                override fun createFromParcel(parcel: Parcel): RedEnvelopeHuoDongDetailComplete {
                        return RedEnvelopeHuoDongDetailComplete(parcel)
                }

                override fun newArray(size: Int): Array<RedEnvelopeHuoDongDetailComplete?> {
                        // Slots start null until the caller fills them.
                        return arrayOfNulls(size)
                }
        }

}
