/*
 * Holds one record of an apply id, apply time, content, student id and student name, and makes it
 * Parcelable by writing and reading these five fields in one fixed order.
 */
package com.selvono.rxb.home.sxpq.bean

import android.os.Parcel
import android.os.Parcelable

data class StudentMianShiXiListVo(
	val applyId: Int,
	val applyTime: String?,
	val content: String?,
	val studentId: Int,
	val studentName: String?
):Parcelable {
	/**
	 * Reads in the same order writeToParcel writes (Int, String, String, Int, String); any change
	 * to one order must be made to the other.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readInt(),
		parcel.readString(),
		parcel.readString(),
		parcel.readInt(),
		parcel.readString()
	)

	/**
	 * The three string fields may be null, and writeString accepts null.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(applyId)
		parcel.writeString(applyTime)
		parcel.writeString(content)
		parcel.writeInt(studentId)
		parcel.writeString(studentName)
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Parcelable lookup needs the companion object to be named CREATOR.
	 */
	companion object CREATOR : Parcelable.Creator<StudentMianShiXiListVo> {
		override fun createFromParcel(parcel: Parcel): StudentMianShiXiListVo {
			return StudentMianShiXiListVo(parcel)
		}

		override fun newArray(size: Int): Array<StudentMianShiXiListVo?> {
			return arrayOfNulls(size)
		}
	}
}
