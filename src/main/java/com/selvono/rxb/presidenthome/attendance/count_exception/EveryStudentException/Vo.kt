/*
 * Holds per-student score and count figures and makes them Parcelable, so Android can write a Vo
 * into a Parcel and rebuild it field by field.
 */
package com.selvono.rxb.presidenthome.attendance.count_exception.EveryStudentException

import android.os.Parcel
import android.os.Parcelable

data class Vo (
        val avgScore: String?,
        val lastAvgScore: String?,
        val totalScore: String?,
        val sums: Int,
        val totalTimes: Int,
        val studentId: Int,
        val studentName: String?,
        val className: String?
) : Parcelable {
        /**
         * Reads fields in exactly the order writeToParcel writes them: three strings, three ints,
         * two strings; swapping any would mix up values.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(avgScore)
                parcel.writeString(lastAvgScore)
                parcel.writeString(totalScore)
                parcel.writeInt(sums)
                parcel.writeInt(totalTimes)
                parcel.writeInt(studentId)
                parcel.writeString(studentName)
                parcel.writeString(className)
        }

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        override fun describeContents(): Int {
                return 0
        }

        /**
         * Parcelable needs a static CREATOR field; naming the companion CREATOR provides it, and
         * createFromParcel delegates to the Parcel constructor.
         */
        companion object CREATOR : Parcelable.Creator<Vo> {
                override fun createFromParcel(parcel: Parcel): Vo {
                        return Vo(parcel)
                }

                override fun newArray(size: Int): Array<Vo?> {
                        return arrayOfNulls(size)
                }
        }
}
