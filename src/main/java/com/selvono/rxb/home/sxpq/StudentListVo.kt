/*
 * Describes one student entry and lets it be passed through an Android Parcel. writeToParcel
 * writes all nineteen fields in declaration order, and the Parcel constructor reads them back in
 * exactly that order. The two sequences must therefore change together. CREATOR is the hook the
 * platform uses to rebuild instances.
 */
package com.selvono.rxb.home.sxpq

import android.os.Parcel
import android.os.Parcelable

data class StudentListVo(
    val classId: Int,
    val companyId: Int,
    val gradeId: Int,
    val headImageUrl: String?,
    val jobAddress: String?,
    val jobName: String?,
    val resumeId: String?,
    val latitude: String?,
    val longitude: String?,
    val mobileId: String?,
    val positionArea: String?,
    val positionCity: String?,
    val positionProvince: String?,
    val schoolId: Int,
    val schoolName: String?,
    val departmentName: String?,
    val departmentId: String?,
    val companyName: String?,
    val studentName: String?
) : Parcelable {
    /**
     * Reads positionally with no field tags: Ints at positions 1–3 and 14, strings everywhere
     * else. A read that is added, dropped or moved shifts every later field into the wrong
     * property.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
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
        parcel.readString()
    ) {
    }

    /**
     * Nullable strings are written as they are, because writeString records null and the matching
     * readString returns null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(classId)
        parcel.writeInt(companyId)
        parcel.writeInt(gradeId)
        parcel.writeString(headImageUrl)
        parcel.writeString(jobAddress)
        parcel.writeString(jobName)
        parcel.writeString(resumeId)
        parcel.writeString(latitude)
        parcel.writeString(longitude)
        parcel.writeString(mobileId)
        parcel.writeString(positionArea)
        parcel.writeString(positionCity)
        parcel.writeString(positionProvince)
        parcel.writeInt(schoolId)
        parcel.writeString(schoolName)
        parcel.writeString(departmentName)
        parcel.writeString(departmentId)
        parcel.writeString(companyName)
        parcel.writeString(studentName)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StudentListVo> {
        override fun createFromParcel(parcel: Parcel): StudentListVo {
            return StudentListVo(parcel)
        }

        /**
         * New arrays start filled with null, matching the nullable element type the Creator
         * interface requires.
         */
        override fun newArray(size: Int): Array<StudentListVo?> {
            return arrayOfNulls(size)
        }
    }
}
