/*
 * Holds one appointment record as nullable strings plus one Int, and flattens it into a Parcel so
 * Android can pass it between components. The secondary constructor and writeToParcel must handle
 * the same fields in the same order, and CREATOR is how the framework rebuilds instances.
 */
package com.selvono.rxb.home.appointment.bean

import android.os.Parcel
import android.os.Parcelable

data class Vo(
    val appointName: String?,
    val beReason: String?,
    val beAppointName: String?,
    val createDateApi: String?,
    val appointmentId: String?,
    val appointImageurl: String?,
    val beAppointImageurl: String?,
    val beAppointmentMobileId: String?,
    val beginTime: String?,
    val endTime: String?,
    val isAggree: Int,
    val reason: String?,
    val type: String?,
    val address: String?,
    val appOrScial: String?,
    val appointPhone: String?,
    val beAppointPhone: String?,
    val appointmentMobileId: String?
):Parcelable{
    /**
     * Values are read back by position only, so adding, removing or reordering a field here
     * without the same change in writeToParcel shifts every later value into the wrong property.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(appointName)
        dest.writeString(beReason)
        dest.writeString(beAppointName)
        dest.writeString(createDateApi)
        dest.writeString(appointmentId)
        dest.writeString(appointImageurl)
        dest.writeString(beAppointImageurl)
        dest.writeString(beAppointmentMobileId)
        dest.writeString(beginTime)
        dest.writeString(endTime)
        // The only non-string value sits eleventh, matching the single readInt in the constructor.
        dest.writeInt(isAggree)
        dest.writeString(reason)
        dest.writeString(type)
        dest.writeString(address)
        dest.writeString(appOrScial)
        dest.writeString(appointPhone)
        dest.writeString(beAppointPhone)
        dest.writeString(appointmentMobileId)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Vo> {
        override fun createFromParcel(parcel: Parcel): Vo {
            return Vo(parcel)
        }

        /**
         * Slots start as null until the framework fills them.
         */
        override fun newArray(size: Int): Array<Vo?> {
            return arrayOfNulls(size)
        }
    }

}
