/*
 * Describes one class teacher entry and makes it Parcelable, so it can be written to a Parcel and
 * rebuilt from it field by field.
 */
package com.selvono.rxb.home.evaluation.bean

import android.os.Parcel
import android.os.Parcelable

data class ClassTeacherVo(
        val className: String?,
        val userId: Int,
        val headImageUrl: String?,
        val userName: String?
):Parcelable{
        /**
         * Reads fields in the same order writeToParcel writes them, so changing either order alone
         * would shift values into the wrong fields.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(className)
                parcel.writeInt(userId)
                parcel.writeString(headImageUrl)
                parcel.writeString(userName)
        }

        override fun describeContents(): Int {
                return 0
        }

        /**
         * Must be named CREATOR for Android to find it when rebuilding; newArray returns an array
         * of nulls for the caller to fill.
         */
        companion object CREATOR : Parcelable.Creator<ClassTeacherVo> {
                override fun createFromParcel(parcel: Parcel): ClassTeacherVo {
                        return ClassTeacherVo(parcel)
                }

                override fun newArray(size: Int): Array<ClassTeacherVo?> {
                        return arrayOfNulls(size)
                }
        }
}
