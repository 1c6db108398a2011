/*
 * Carries a parent-side student record, adding attendance, student, report and school fields to a
 * TeacherSclassVo. Shared class fields go straight to the superclass constructor. The parcel
 * constructor and writeToParcel exchange fourteen values by position, and CREATOR lets Android
 * rebuild instances from a parcel. The superclass's headTeacherId and isHead are not written here,
 * so a rebuilt object holds 0 for both.
 */
package com.selvono.rxb.login

import android.os.Parcel
import android.os.Parcelable

/**
 * classId, className, gradeId, gradeName and headTeacherName are plain parameters, so only the
 * superclass stores them.
 */
class ParentSclassVo (val attendanceType: Int, val studentId: Int, val studentMobileId: Int,
	val studentName: String?, var headImageUrl: String?, classId:Int,  className:String?,
                     gradeId:String?,  gradeName:String?,val isReport: Int, val schoolId: String?,headTeacherName:String?,val schoolUserId: String?,val schoolName:String?) :
    TeacherSclassVo(classId,className,gradeId,gradeName,headTeacherName) {
    /**
     * Values are read by position, so any change to this list must be matched in writeToParcel, or
     * every later field shifts.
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

    // Writes all fields in the same order the parcel constructor reads them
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
     * The companion must be named CREATOR and implement Parcelable.Creator for Android to find it
     * when unparcelling.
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
