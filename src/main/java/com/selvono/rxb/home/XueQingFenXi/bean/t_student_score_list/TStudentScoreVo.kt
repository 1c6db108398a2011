/*
 * Carries one student's score row and lets Android pass it through a Parcel, writing and reading
 * the fields in one fixed order.
 */
package com.selvono.rxb.home.XueQingFenXi.bean.t_student_score_list

import android.os.Parcel
import android.os.Parcelable

 data class TStudentScoreVo(
    val className: String?,
    val gradeName: String?,
    val score: Float,
    val studentId: Int,
    val studentName: String?,
    val studentImage: String?,
    val upScore: Float
):Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one order without
     * the other misaligns every value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readFloat(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readFloat()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(className)
        parcel.writeString(gradeName)
        parcel.writeFloat(score)
        parcel.writeInt(studentId)
        parcel.writeString(studentName)
        parcel.writeString(studentImage)
        parcel.writeFloat(upScore)
    }

    /**
     * Returns zero because none of the fields is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Parcelable framework looks up this CREATOR to rebuild single instances and arrays.
     */
    companion object CREATOR : Parcelable.Creator<TStudentScoreVo> {
        override fun createFromParcel(parcel: Parcel): TStudentScoreVo {
            return TStudentScoreVo(parcel)
        }

        override fun newArray(size: Int): Array<TStudentScoreVo?> {
            return arrayOfNulls(size)
        }
    }
}
