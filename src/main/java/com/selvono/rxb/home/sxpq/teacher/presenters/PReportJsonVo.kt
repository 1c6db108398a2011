/*
 * Carries one class's submitted and unsubmitted counts, with its class and grade names, and
 * flattens them into an Android Parcel so they can pass between components. The Parcel constructor
 * and CREATOR rebuild the object from that Parcel.
 */
package com.selvono.rxb.home.sxpq.teacher.presenters

import android.os.Parcel
import android.os.Parcelable

data class PReportJsonVo(
    val classId:Int,val className:String?,val gradeName:String?,val hasSubmitNum:Int,val noSubmitNum:Int
):Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Fields are written in the same order the Parcel constructor reads them. Reordering only
        // one side shifts every later value into the wrong field.
        parcel.writeInt(classId)
        parcel.writeString(className)
        parcel.writeString(gradeName)
        parcel.writeInt(hasSubmitNum)
        parcel.writeInt(noSubmitNum)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PReportJsonVo> {
        override fun createFromParcel(parcel: Parcel): PReportJsonVo {
            return PReportJsonVo(parcel)
        }

        override fun newArray(size: Int): Array<PReportJsonVo?> {
            return arrayOfNulls(size)
        }
    }
}
