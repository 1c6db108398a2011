/*
 * Row data for one list entry, made Parcelable so it can be written into a Parcel and rebuilt
 * later. The secondary constructor and writeToParcel must handle the same fields in the same
 * order, because a Parcel stores values without names.
 */
package com.selvono.rxb.home.evaluation.leftover

import android.os.Parcel
import android.os.Parcelable

data class Vo(
    val score: String?,
    val behindChildrenId: Int,
    val studentId: Int,
    val studentPic: String?,
    val studentName: String?,
    val classId: Int,
    val className: String?,
    val gradeId: Int,
    val gradeName: String?,
    val schoolId: Int,
    val headTeacherName: String?,
    val parentName: String?,
    val parentPhone: String?,
    val guardianName: String?,
    val guardianPhone: String?,
    val guardianAddress: String?,
    val relationship: String?
):Parcelable{
    /**
     * Reads 17 values in declaration order, five ints and twelve strings; any type or order
     * mismatch with writeToParcel shifts every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(score)
        parcel.writeInt(behindChildrenId)
        parcel.writeInt(studentId)
        parcel.writeString(studentPic)
        parcel.writeString(studentName)
        parcel.writeInt(classId)
        parcel.writeString(className)
        parcel.writeInt(gradeId)
        parcel.writeString(gradeName)
        parcel.writeInt(schoolId)
        parcel.writeString(headTeacherName)
        parcel.writeString(parentName)
        parcel.writeString(parentPhone)
        parcel.writeString(guardianName)
        parcel.writeString(guardianPhone)
        parcel.writeString(guardianAddress)
        parcel.writeString(relationship)
    }

    /**
     * Zero means no special objects, such as file descriptors, are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this object through the CREATOR name to rebuild Vo instances and arrays of
     * them; newArray leaves every slot null.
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
