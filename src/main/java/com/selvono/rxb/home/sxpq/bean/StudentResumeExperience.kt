/*
 * Carries one resume work-experience entry as a section item that Android can pass through a
 * Parcel. The secondary constructor rebuilds an entry from a Parcel, writeToParcel writes one, and
 * CREATOR links the two.
 */
package com.selvono.rxb.home.sxpq.bean

import android.os.Parcel
import android.os.Parcelable
import com.selvono.rxb.home.sxpq.base.MultiSectionEntity

data class StudentResumeExperience( //简历经验
    val beginTime: String?,
    val companyName: String?,
    val description: String?,
    val endTime: String?,
    val experienceId: Int,
    val jobName: String?,
    val monthSalary: Int
): MultiSectionEntity(), Parcelable {
    /**
     * Reads must match the writeToParcel order: four strings, an int, a string, then an int.
     * Reordering either side shifts every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(beginTime)
        parcel.writeString(companyName)
        parcel.writeString(description)
        parcel.writeString(endTime)
        parcel.writeInt(experienceId)
        parcel.writeString(jobName)
        parcel.writeInt(monthSalary)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this named companion to recreate entries and typed arrays.
     */
    companion object CREATOR : Parcelable.Creator<StudentResumeExperience> {
        override fun createFromParcel(parcel: Parcel): StudentResumeExperience {
            return StudentResumeExperience(parcel)
        }

        override fun newArray(size: Int): Array<StudentResumeExperience?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Always reports item type 3 for this entry.
     */
    override fun getItemType(): Int {
        return 3
    }
}
