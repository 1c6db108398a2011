/*
 * Carries a student's id, name and image string as a Parcelable value. equals and hashCode are
 * overridden so that only studentId counts. Two entries with the same id but a different name or
 * image are therefore equal, and list or set checks treat them as duplicates.
 */
package com.selvono.rxb.home.BanJiPingFen.bean.BanJiPingFenItem

import android.os.Parcel
import android.os.Parcelable

data class TempStudent(var studentId : String?,
                        var studentNames : String?,
                        var studentImages : String?) : Parcelable{
    /**
     * Reads id, names and images in the same order that writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other gives a null javaClass, so it is unequal, and subclasses are rejected too.
        // Two instances whose ids are both null compare equal.
        if (javaClass != other?.javaClass) return false
        other as TempStudent

        if (studentId != other.studentId) return false
        return true
    }

    override fun hashCode(): Int {
        // Hashes studentId alone to stay consistent with equals; a null id hashes to 0.
        var result = studentId?.hashCode() ?: 0
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(studentId)
        parcel.writeString(studentNames)
        parcel.writeString(studentImages)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TempStudent> {
        override fun createFromParcel(parcel: Parcel): TempStudent {
            return TempStudent(parcel)
        }

        override fun newArray(size: Int): Array<TempStudent?> {
            return arrayOfNulls(size)
        }
    }
}
