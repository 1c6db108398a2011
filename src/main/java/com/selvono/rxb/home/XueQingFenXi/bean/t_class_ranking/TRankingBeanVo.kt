/*
 * A ranking place made Parcelable, with its students written as a typed list of Student parcels.
 */
package com.selvono.rxb.home.XueQingFenXi.bean.t_class_ranking

import android.os.Parcel
import android.os.Parcelable

/**
 * One place of a ranking: the rank (rate), the score and the students who share it.
 */
data class TRankingBeanVo(
    val rate: Int,
    val score: Float,
    val studentList: List<Student>?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readFloat(),
        parcel.createTypedArrayList(Student.CREATOR)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(rate)
        parcel.writeFloat(score)
        parcel.writeTypedList(studentList)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TRankingBeanVo> {
        override fun createFromParcel(parcel: Parcel): TRankingBeanVo = TRankingBeanVo(parcel)

        override fun newArray(size: Int): Array<TRankingBeanVo?> = arrayOfNulls(size)
    }
}
