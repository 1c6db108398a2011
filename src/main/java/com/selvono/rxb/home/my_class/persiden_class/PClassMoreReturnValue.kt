/*
 * Describes one class (ids, names, grade, class URL, head teacher, and student and teacher counts)
 * and lets it pass between Android components as a Parcelable. The parcel constructor reads fields
 * in the same order that writeToParcel writes them, so the two must change together. A second
 * constructor builds an entry from a TeacherSclassVo, leaving classUrl null and both counts at
 * zero. Equality and the hash code use only classId, className, gradeId and gradeName.
 */
package com.selvono.rxb.home.my_class.persiden_class

import android.os.Parcel
import android.os.Parcelable

import com.selvono.rxb.login.TeacherSclassVo

data class PClassMoreReturnValue(
        val classId: Int,
        val className: String?,
        val gradeId: String?,
        var gradeName: String?,
        val classUrl: String?,
        val headTeacherName: String?,
        val headId: Int,
        val studentNum: Int,
        val teacherNum: Int
) : Parcelable {
    /**
     * Reads an int, five strings, then three ints. Any change to this order shifts every later
     * field out of place.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt()) {
    }

    constructor(teacherSclassVo: TeacherSclassVo) : this(teacherSclassVo.classId,
            teacherSclassVo.className,
            teacherSclassVo.gradeId,
            teacherSclassVo.gradeName,
            null,
            teacherSclassVo.headTeacherName,
            teacherSclassVo.headTeacherId,
            0, 0)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(classId)
        parcel.writeString(className)
        parcel.writeString(gradeId)
        parcel.writeString(gradeName)
        parcel.writeString(classUrl)
        parcel.writeString(headTeacherName)
        parcel.writeInt(headId)
        parcel.writeInt(studentNum)
        parcel.writeInt(teacherNum)
    }

    /**
     * Two entries with the same id and names are equal even when their URL, head teacher or counts
     * differ, so a set keeps only one of them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PClassMoreReturnValue

        if (classId != other.classId) return false
        if (className != other.className) return false
        if (gradeId != other.gradeId) return false
        if (gradeName != other.gradeName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = classId
        result = 31 * result + (className?.hashCode() ?: 0)
        result = 31 * result + (gradeId?.hashCode() ?: 0)
        // gradeName is a var and is part of the hash, so changing it while the entry is in a hash
        // set or used as a map key changes its hash.
        result = 31 * result + (gradeName?.hashCode() ?: 0)
        return result
    }

    override fun describeContents(): Int {
        return 0
    }


    /**
     * The companion object is named CREATOR, which is the name Android looks for when it rebuilds
     * a Parcelable.
     */
    companion object CREATOR : Parcelable.Creator<PClassMoreReturnValue> {
        override fun createFromParcel(parcel: Parcel): PClassMoreReturnValue {
            return PClassMoreReturnValue(parcel)
        }

        override fun newArray(size: Int): Array<PClassMoreReturnValue?> {
            return arrayOfNulls(size)
        }
    }

}
