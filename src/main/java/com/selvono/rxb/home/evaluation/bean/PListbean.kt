/*
 * Holds one picture record as a Parcelable so it can be passed between Android components. The
 * Parcel constructor and writeToParcel must stay in step, field by field.
 */
package com.selvono.rxb.home.evaluation.bean

import android.os.Parcel
import android.os.Parcelable

data class PListbean(var pictureId: Int = 0,
                     var createDate: String? = null,
                     var pictureUrl: String? = null,
                     var offenseStudentOffenseId: Int = 0,
                     var extraCareStudentId: Int = 0
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them: int, string, string, int,
     * int. Changing one side without the other shifts every later value.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(pictureId)
        parcel.writeString(createDate)
        parcel.writeString(pictureUrl)
        parcel.writeInt(offenseStudentOffenseId)
        parcel.writeInt(extraCareStudentId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PListbean> {
        override fun createFromParcel(parcel: Parcel): PListbean {
            return PListbean(parcel)
        }

        override fun newArray(size: Int): Array<PListbean?> {
            return arrayOfNulls(size)
        }
    }
}
