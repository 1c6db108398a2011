/*
 * Holds one record of nullable strings and integers and lets Android pass it between components
 * through a Parcel. writeToParcel flattens the properties into the parcel in a fixed order. The
 * secondary constructor reads them back in that same order, so the two must always change
 * together. CREATOR is the hook the platform calls to rebuild an instance or allocate an array of
 * them.
 */
package com.selvono.rxb.home.sxpq.student.activity

import android.os.Parcel
import android.os.Parcelable

data class StudentApplyJsonVo(
    val benefits: String?,
    val categoryId: Int,
    val companyId: Int,
    val companyName: String?,
    val companyStatus: Int,
    val departmentStatus: Int,
    val education: String?,
    val invateWorkTimeStr: String?,
    val studentApplyGoTime: String?,
    val jobAddress: String?,
    val jobName: String?,
    val latitude: String?,
    val longitude: String?,
    val positionCity: String?,
    val positionProvince: String?,
    val qualify: String?,
    val requirements: String?,
    val resumeId: Int,
    val salary: String?,
    val schoolStatus: Int,
    val sendResumeId: Int,
    val sendTimeTr: String?,
    val studentStatus: Int
) : Parcelable {
    /**
     * Reads each value by position, not by name, so each read must match the type and slot of the
     * write at the same position in writeToParcel. A mismatch shifts every later value, for
     * example putting another string into benefits. A String written as null reads back as null,
     * which the nullable properties accept.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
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
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt()
    ) {
    }

    /**
     * Writes all 23 properties in declaration order. A new property needs a write here and a read
     * at the same position in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(benefits)
        parcel.writeInt(categoryId)
        parcel.writeInt(companyId)
        parcel.writeString(companyName)
        parcel.writeInt(companyStatus)
        parcel.writeInt(departmentStatus)
        parcel.writeString(education)
        parcel.writeString(invateWorkTimeStr)
        parcel.writeString(studentApplyGoTime)
        parcel.writeString(jobAddress)
        parcel.writeString(jobName)
        parcel.writeString(latitude)
        parcel.writeString(longitude)
        parcel.writeString(positionCity)
        parcel.writeString(positionProvince)
        parcel.writeString(qualify)
        parcel.writeString(requirements)
        parcel.writeInt(resumeId)
        parcel.writeString(salary)
        parcel.writeInt(schoolStatus)
        parcel.writeInt(sendResumeId)
        parcel.writeString(sendTimeTr)
        parcel.writeInt(studentStatus)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable requires the static creator to be named CREATOR, which is why the companion
     * object has that name.
     */
    companion object CREATOR : Parcelable.Creator<StudentApplyJsonVo> {
        override fun createFromParcel(parcel: Parcel): StudentApplyJsonVo {
            return StudentApplyJsonVo(parcel)
        }

        /**
         * Every slot starts as null, which is why the element type is nullable.
         */
        override fun newArray(size: Int): Array<StudentApplyJsonVo?> {
            return arrayOfNulls(size)
        }
    }
}
