/*
 * One questionnaire option with a label, an id, a checked flag and a count, passed between screens
 * as a Parcelable.
 */
package com.selvono.rxb.home.yiQingFenXi

import android.os.Parcel
import android.os.Parcelable

data class QuestionnaireDetailItem(val selectValue:String?,val selectValueId:String?,var isCheck:Boolean = false,val fileNum:Int =0):Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them, so any change to one must be
     * mirrored in the other. isCheck travels as one byte, and any nonzero byte reads back as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(selectValue)
        parcel.writeString(selectValueId)
        parcel.writeByte(if (isCheck) 1 else 0)
        parcel.writeInt(fileNum)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QuestionnaireDetailItem> {
        override fun createFromParcel(parcel: Parcel): QuestionnaireDetailItem {
            return QuestionnaireDetailItem(parcel)
        }

        override fun newArray(size: Int): Array<QuestionnaireDetailItem?> {
            return arrayOfNulls(size)
        }
    }
}
