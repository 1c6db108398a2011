/*
 * Carries the red-envelope detail payload: a header block of nullable strings plus an optional
 * list of completion entries, as parcelable data. Each entry is encoded by
 * RedEnvelopeHuoDongDetailComplete, so changes to that class's parcel layout change this one's
 * too. Reading and writing follow one fixed field order.
 */
package com.selvono.rxb.home.red_envelope.present

import android.os.Parcel
import android.os.Parcelable

data class RedEnvelopeHuoDongDetailReturnValue(
        val completeList: List<RedEnvelopeHuoDongDetailComplete>?,
        val headImageUrl: String?,
        val redbagTitle: String?,
        val redBagId: String?,
        val totalNum: String?,
        val userName: String?
) : Parcelable {
        /**
         * createTypedArrayList returns null when writeTypedList was given a null list, so
         * completeList survives a round trip as null.
         */
        constructor(parcel: Parcel) : this(
                parcel.createTypedArrayList(RedEnvelopeHuoDongDetailComplete.CREATOR),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                // Each element is encoded by its own writeToParcel, and the list comes before the
                // strings.
                parcel.writeTypedList(completeList)
                parcel.writeString(headImageUrl)
                parcel.writeString(redbagTitle)
                parcel.writeString(redBagId)
                parcel.writeString(totalNum)
                parcel.writeString(userName)
        }

        /**
         * Zero means the parcel holds no file descriptors.
         */
        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<RedEnvelopeHuoDongDetailReturnValue> {
                override fun createFromParcel(parcel: Parcel): RedEnvelopeHuoDongDetailReturnValue {
                        return RedEnvelopeHuoDongDetailReturnValue(parcel)
                }

                override fun newArray(size: Int): Array<RedEnvelopeHuoDongDetailReturnValue?> {
                        return arrayOfNulls(size)
                }
        }

}
