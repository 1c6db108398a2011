/*
 * Holds one student summary (class, grade, school, commenter, content and attached suggestion
 * list) and lets Android flatten it into a Parcel and rebuild it. writeToParcel writes the fields
 * in declaration order, and the Parcel constructor reads them back in that same order, so any
 * field added, removed or reordered must change in both places.
 */
package com.selvono.rxb.home.sxpq.student.activity.summary

import android.os.Parcel
import android.os.Parcelable
import com.selvono.rxb.home.sxpq.teacher.SSuggertDetailSuggest

data class StudentSummaryVo(
    val classId: Int,
    val className: String?,
    val commentMobileId: Int,
    val commentUserName: String?,
    val commentScore: String?,
    val gradeId: Int,
    val gradeName: String?,
    val isDelete: Int,
    val schoolId: Int,
    val schoolName: String?,
    val studentMobileId: Int?,
    val studentName: String?,
    val headImageUrl: String?,
    val summaryContent: String?,
    val summaryId: Int,
    val summaryPhotoUrl: String?,
    val summaryTimeStr: String?,
    val summaryTitle: String?,
    val urlList: List<SSuggertDetailSuggest>?
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them. studentMobileId uses readValue,
     * matching writeValue, so a null id survives the round trip where readInt could not carry
     * null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createTypedArrayList(SSuggertDetailSuggest)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(classId)
        parcel.writeString(className)
        parcel.writeInt(commentMobileId)
        parcel.writeString(commentUserName)
        parcel.writeString(commentScore)
        parcel.writeInt(gradeId)
        parcel.writeString(gradeName)
        parcel.writeInt(isDelete)
        parcel.writeInt(schoolId)
        parcel.writeString(schoolName)
        parcel.writeValue(studentMobileId)
        parcel.writeString(studentName)
        parcel.writeString(headImageUrl)
        parcel.writeString(summaryContent)
        parcel.writeInt(summaryId)
        parcel.writeString(summaryPhotoUrl)
        parcel.writeString(summaryTimeStr)
        parcel.writeString(summaryTitle)
        // Writing a null urlList stores a length of -1, which createTypedArrayList reads back as
        // null, so null and empty lists stay distinct.
        parcel.writeTypedList(urlList)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StudentSummaryVo> {
        override fun createFromParcel(parcel: Parcel): StudentSummaryVo {
            return StudentSummaryVo(parcel)
        }

        /**
         * Returns slots that are all null, which the caller fills in.
         */
        override fun newArray(size: Int): Array<StudentSummaryVo?> {
            return arrayOfNulls(size)
        }
    }
}
