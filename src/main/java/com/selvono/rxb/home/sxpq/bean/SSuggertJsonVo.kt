/*
 * Carries one suggestion record (student, class, school, text and time string) and lets Android
 * pass it between components by flattening it into a Parcel and rebuilding it in the same field
 * order.
 */
package com.selvono.rxb.home.sxpq.bean

import android.os.Parcel
import android.os.Parcelable

data class SSuggertJsonVo(
        val classId: Int,
        val content: String?,
        val resumeId: Int,
        val schoolId: Int,
        val studentMobileId: Int,
        val studentName: String?,
        val suggestId: Int,
        val suggestTimeStr: String?
) : Parcelable {
        /**
         * Reads fields back in exactly the order writeToParcel wrote them; reordering either side
         * would shift ints and strings into the wrong properties.
         */
        constructor(parcel: Parcel) : this(
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString())

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(classId)
                parcel.writeString(content)
                parcel.writeInt(resumeId)
                parcel.writeInt(schoolId)
                parcel.writeInt(studentMobileId)
                parcel.writeString(studentName)
                parcel.writeInt(suggestId)
                parcel.writeString(suggestTimeStr)
        }

        override fun describeContents(): Int {
                return 0
        }

        /**
         * Named CREATOR because Android finds the Parcelable factory by that static field name.
         */
        companion object CREATOR : Parcelable.Creator<SSuggertJsonVo> {
                override fun createFromParcel(parcel: Parcel): SSuggertJsonVo {
                        return SSuggertJsonVo(parcel)
                }

                /**
                 * Returns an array of nulls sized for the caller to fill.
                 */
                override fun newArray(size: Int): Array<SSuggertJsonVo?> {
                        return arrayOfNulls(size)
                }
        }

}
