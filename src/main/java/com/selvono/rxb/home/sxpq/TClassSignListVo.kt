/*
 * Holds one record of class-level sign-in counts (signed, not signed, no work, three warning
 * counts) together with one student's school, company, job, location and warning details. It
 * implements Parcelable so instances can be written to and rebuilt from an Android Parcel.
 * writeToParcel flattens the fields in a fixed order, and CREATOR rebuilds them through the Parcel
 * constructor, which reads that same order.
 */
package com.selvono.rxb.home.sxpq

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property except mDataSatus is a val; mDataSatus is a var defaulting to null, so it can be
 * set after construction and is still carried through the parcel.
 */
data class TClassSignListVo(
    val classId: Int,
    val className: String?,
    val gradeId: Int,
    val gradeName: String?,
    val hasSignNum: Int,
    val noSignNum: Int,
    val noWorkNum: Int,
    val locationWarnNum: Int,
    val companyWarnNum: Int,
    val studentWarnNum: Int,
    val companyId: Int,
    val headImageUrl: String?,
    val jobName: String?,
    val mobileId: Int,
    val positionArea: String?,
    val positionCity: String?,
    val positionProvince: String?,
    val schoolId: Int,
    val schoolName: String?,
    val studentName: String?,
    val warnReason: String?,
    val warnTimeStr: String?,
    val companyName: String?,
    val signOrNoSignNum: Int,
    var mDataSatus: String? = null
) : Parcelable {

    /**
     * Reads the 25 values in exactly the order writeToParcel writes them; a Parcel has no field
     * names, so adding or reordering a field on only one side shifts every later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()
    )

    /**
     * The nullable String fields go through writeString, which keeps null, so readString gives
     * null back; flags is ignored.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(classId)
        parcel.writeString(className)
        parcel.writeInt(gradeId)
        parcel.writeString(gradeName)
        parcel.writeInt(hasSignNum)
        parcel.writeInt(noSignNum)
        parcel.writeInt(noWorkNum)
        parcel.writeInt(locationWarnNum)
        parcel.writeInt(companyWarnNum)
        parcel.writeInt(studentWarnNum)
        parcel.writeInt(companyId)
        parcel.writeString(headImageUrl)
        parcel.writeString(jobName)
        parcel.writeInt(mobileId)
        parcel.writeString(positionArea)
        parcel.writeString(positionCity)
        parcel.writeString(positionProvince)
        parcel.writeInt(schoolId)
        parcel.writeString(schoolName)
        parcel.writeString(studentName)
        parcel.writeString(warnReason)
        parcel.writeString(warnTimeStr)
        parcel.writeString(companyName)
        parcel.writeInt(signOrNoSignNum)
        parcel.writeString(mDataSatus)
    }

    /**
     * Returns 0 because every field is an Int or a String and none is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Android framework looks up this object by the name CREATOR when it rebuilds a
     * TClassSignListVo from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<TClassSignListVo> {
        override fun createFromParcel(parcel: Parcel): TClassSignListVo {
            return TClassSignListVo(parcel)
        }

        /**
         * Gives an array of nulls of the requested size for Parcel's typed-array reads.
         */
        override fun newArray(size: Int): Array<TClassSignListVo?> {
            return arrayOfNulls(size)
        }
    }

}
