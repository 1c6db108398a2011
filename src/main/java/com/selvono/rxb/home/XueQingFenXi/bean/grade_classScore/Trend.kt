package com.selvono.rxb.home.XueQingFenXi.bean.grade_classScore

import android.os.Parcel
import android.os.Parcelable

/**
 * One exam of a score trend: its average and name. The id is the exam type id; two Trends are
 * equal when their ids are, so a list can be searched with Trend(0f, "", examTypeId).
 */
class Trend(
    val avgScore: Float,
    val examName: String?,
    val id: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(parcel.readFloat(), parcel.readString(), parcel.readString())

    override fun equals(other: Any?): Boolean = other is Trend && other.id == id

    override fun hashCode(): Int = id?.hashCode() ?: 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(avgScore)
        parcel.writeString(examName)
        parcel.writeString(id)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Trend> {
        override fun createFromParcel(parcel: Parcel): Trend = Trend(parcel)

        override fun newArray(size: Int): Array<Trend?> = arrayOfNulls(size)
    }
}
