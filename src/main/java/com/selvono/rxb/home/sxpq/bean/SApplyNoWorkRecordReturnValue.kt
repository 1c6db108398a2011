/*
 * Holds a record's main payload with its nested resume entries, made Parcelable by hand. The
 * Parcel constructor reads the fields in the same order that writeToParcel writes them. The resume
 * list travels through writeTypedList and createTypedArrayList with SApplyNoWorkRecordResume's
 * CREATOR, so each entry is written and read by that class's own parcel code.
 */
package com.selvono.rxb.home.sxpq.bean

import android.os.Parcel
import android.os.Parcelable

data class SApplyNoWorkRecordReturnValue(
    val applyTime: String?,
    val content: String?,
    val photoUrl: String?,
    val id: Int,
    val resumeList: List<SApplyNoWorkRecordResume>?,
    val studentId: Int,
    val studentName: String?,
    val teacherStatus: Int
):Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.createTypedArrayList(SApplyNoWorkRecordResume),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(applyTime)
        parcel.writeString(content)
        parcel.writeString(photoUrl)
        parcel.writeInt(id)
        // A null list is written as a null marker, so reading it back gives null rather than an
        // empty list.
        parcel.writeTypedList(resumeList)
        parcel.writeInt(studentId)
        parcel.writeString(studentName)
        parcel.writeInt(teacherStatus)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SApplyNoWorkRecordReturnValue> {
        override fun createFromParcel(parcel: Parcel): SApplyNoWorkRecordReturnValue {
            return SApplyNoWorkRecordReturnValue(parcel)
        }

        override fun newArray(size: Int): Array<SApplyNoWorkRecordReturnValue?> {
            return arrayOfNulls(size)
        }
    }
}
