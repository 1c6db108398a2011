/*
 * Carries one student's class entry for a parent, adding student, school and report fields to the
 * class fields inherited from TeacherSclassVo, and turns all of it into a Parcel and back.
 * writeToParcel and the Parcel constructor must list the fourteen fields in the same order and
 * with the same int or string kind, or values land in the wrong fields.
 */
package com.quadanix.common.bean

import android.os.Parcel
import android.os.Parcelable

class ParentSclassVo (
    val attendanceType: Int,
    val studentId: Int,
    val studentMobileId: Int,
    val studentName: String?,
    var headImageUrl: String?,
    classId: Int,
    className: String?,
    gradeId: String?,
    gradeName: String?,
    val isReport: Int,
    val schoolId: String?,
    headTeacherName: String?,
    val schoolUserId: String?,
    val schoolName: String?
) : TeacherSclassVo(classId, className, gradeId, gradeName, headTeacherName), Parcelable {
    /**
     * headTeacherId is not passed to the superclass, so a copy rebuilt from a Parcel always has
     * the default 0 there; isCheck and isHead also start fresh.
     */
    constructor(parcel: Parcel) : this(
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
        parcel.readString()
    ) {
    }

    // Writes every field in the order the Parcel constructor reads them back
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(attendanceType)
        parcel.writeInt(studentId)
        parcel.writeInt(studentMobileId)
        parcel.writeString(studentName)
        parcel.writeString(headImageUrl)
        parcel.writeInt(classId)
        parcel.writeString(className)
        parcel.writeString(gradeId)
        parcel.writeString(gradeName)
        parcel.writeInt(isReport)
        parcel.writeString(schoolId)
        parcel.writeString(headTeacherName)
        parcel.writeString(schoolUserId)
        parcel.writeString(schoolName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field Android looks up to
     * rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<ParentSclassVo> {
        override fun createFromParcel(parcel: Parcel): ParentSclassVo {
            return ParentSclassVo(parcel)
        }

        override fun newArray(size: Int): Array<ParentSclassVo?> {
            return arrayOfNulls(size)
        }
    }
}
