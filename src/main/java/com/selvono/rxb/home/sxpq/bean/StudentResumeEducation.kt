/*
 * Describes one education entry of a student resume, used as a MultiSectionEntity list item that
 * can also be passed through a Parcel. The secondary constructor and writeToParcel share one field
 * order, so changing a field means updating both places together.
 */
package com.selvono.rxb.home.sxpq.bean

import android.os.Parcel
import android.os.Parcelable
import com.selvono.rxb.home.sxpq.base.MultiSectionEntity

data class StudentResumeEducation (
        val beginSchoolTime: String?,
        val educationId: Int,
        val educationRate: String?,
        val endSchoolTime: String?,
        val majorName: String?,
        val educationSchoolName: String?
) : MultiSectionEntity(), Parcelable {

    /**
     * Reads in the order string, int, then four strings, matching writeToParcel. Swapping any two
     * reads would shift every value after them.
     */
    constructor(parcel: Parcel) : this (
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(beginSchoolTime)
        parcel.writeInt(educationId)
        parcel.writeString(educationRate)
        parcel.writeString(endSchoolTime)
        parcel.writeString(majorName)
        parcel.writeString(educationSchoolName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StudentResumeEducation> {
        override fun createFromParcel(parcel: Parcel): StudentResumeEducation {
            return StudentResumeEducation(parcel)
        }

        override fun newArray(size: Int): Array<StudentResumeEducation?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The constant 4 marks education rows apart from other entity types, such as certificate rows,
     * which use 8.
     */
    override fun getItemType(): Int
        = 4

}
