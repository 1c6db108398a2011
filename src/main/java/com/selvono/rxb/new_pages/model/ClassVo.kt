/*
 * Describes a class by id, name and head teacher name, with an isChecked flag that defaults to
 * false, and makes it Parcelable. Fields are written and read in the same order: id, name, teacher
 * name, then the flag.
 */
package com.selvono.rxb.new_pages.model

import android.os.Parcel
import android.os.Parcelable

data class ClassVo(
        var classId: Int,
        var className: String,
        var headTeacherName: String,
        var isChecked: Boolean = false):Parcelable {
    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readString()!!, parcel.readString()!!, parcel.readInt()!=0) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(classId)
        parcel.writeString(className)
        parcel.writeString(headTeacherName)
        // The flag is written as an int, 1 for true and 0 for false; the constructor reads any
        // nonzero value as true.
        parcel.writeInt(if (isChecked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ClassVo> {
        override fun createFromParcel(parcel: Parcel): ClassVo {
            return ClassVo(parcel)
        }

        override fun newArray(size: Int): Array<ClassVo?> {
            return arrayOfNulls(size)
        }
    }

}
