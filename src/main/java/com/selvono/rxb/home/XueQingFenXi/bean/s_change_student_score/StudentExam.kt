/*
 * Student exam record that can be flattened into an Android Parcel; the Parcel constructor and
 * writeToParcel must handle the fields in the same order, and CREATOR rebuilds instances from that
 * data.
 */
package com.selvono.rxb.home.XueQingFenXi.bean.s_change_student_score

import android.os.Parcel
import android.os.Parcelable

data class StudentExam(
    var examName: String?,
    var tempExamName:String?,
    val id: Int,
    var score: String?,
    var tempScore :String?,
    var createDateStr: String?
):Parcelable {
    /**
     * Reads fields in declared order, with id taken by readInt, so this order must match
     * writeToParcel exactly or later values shift into the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(examName)
        parcel.writeString(tempExamName)
        parcel.writeInt(id)
        parcel.writeString(score)
        parcel.writeString(tempScore)
        parcel.writeString(createDateStr)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Parcelable framework can find it when unmarshalling.
     */
    companion object CREATOR : Parcelable.Creator<StudentExam> {
        override fun createFromParcel(parcel: Parcel): StudentExam {
            return StudentExam(parcel)
        }

        override fun newArray(size: Int): Array<StudentExam?> {
            return arrayOfNulls(size)
        }
    }
}
