/*
 * Lets a student record pass through an Android Parcel: writeToParcel writes the id and then seven
 * nullable strings, and Creator reads them back in that same order.
 */
package com.selvono.rxb.new_pages.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 找到的学生对象
 */
data class FindStudentResponseModel(
    var studentId: Int,
    var className: String?,
    var gradeName: String?,
    var headImageUrl: String?,
    var parentName: String?,
    var parentUrl: String?,
    var studentName: String?,
    var userLoginNo: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is the format, so reordering a field here without matching createFromParcel
     * shifts every later value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(studentId)
        dest.writeString(className)
        dest.writeString(gradeName)
        dest.writeString(headImageUrl)
        dest.writeString(parentName)
        dest.writeString(parentUrl)
        dest.writeString(studentName)
        dest.writeString(userLoginNo)
    }

    class Creator : Parcelable.Creator<FindStudentResponseModel> {
        override fun createFromParcel(parcel: Parcel): FindStudentResponseModel {
            // Reads by position in the write order, and a null string that was written comes back
            // as null.
            return FindStudentResponseModel(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FindStudentResponseModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FindStudentResponseModel> = Creator()
    }
}
