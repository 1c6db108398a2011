/*
 * Carries one class's ids, names and member counts and implements Parcelable; writeToParcel and
 * the Parcel constructor handle the fields in one fixed order.
 */
package com.selvono.rxb.home.message.class_.class_message

import android.os.Parcel
import android.os.Parcelable

data class ReturnValue(
    val classId: Int,
    val gradeId: String?,
    val className: String?,
    val gradeName: String?,
    val headTeacherName: String?,
    val studentNum: Int,
    val teacherNum: Int,
    val totalNum: Int
):Parcelable{
    /**
     * Reads must follow writeToParcel's order exactly, or values shift into the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    ) {
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(classId)
        // writeString accepts null, so the nullable strings survive the round trip as null.
        parcel.writeString(gradeId)
        parcel.writeString(className)
        parcel.writeString(gradeName)
        parcel.writeString(headTeacherName)
        parcel.writeInt(studentNum)
        parcel.writeInt(teacherNum)
        parcel.writeInt(totalNum)
    }

    override fun describeContents(): Int {
        return 0
    }



    /**
     * Android looks up this object by the name CREATOR when rebuilding instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ReturnValue> {
        override fun createFromParcel(parcel: Parcel): ReturnValue {
            return ReturnValue(parcel)
        }

        override fun newArray(size: Int): Array<ReturnValue?> {
            return arrayOfNulls(size)
        }
    }

}
