/*
 * Describes one question's conditions and its list of values, and copies itself through an Android
 * Parcel. writeToParcel writes nine strings and then the typed value list, and the Parcel
 * constructor reads them back in that same order through the nested CREATOR.
 */
package com.selvono.rxb.home.yiQingFenXi.activity.fragment

import android.os.Parcel
import android.os.Parcelable

data class FindConditonReturnValue(
    val conditionBig: String?,
    val conditionSame: String?,
    val conditionSmall: String?,
    val creator: String?,
    val mustAnswer: String?,
    val orderRate: String?,
    val questionId: String?,
    val questionTitle: String?,
    val selectType: String?,
    val valueList: List<FindConditonValue>?
):Parcelable {
    /**
     * The reads must follow writeToParcel's order exactly, because swapping two reads would
     * silently put one field's text into another.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createTypedArrayList(FindConditonValue)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(conditionBig)
        parcel.writeString(conditionSame)
        parcel.writeString(conditionSmall)
        parcel.writeString(creator)
        parcel.writeString(mustAnswer)
        parcel.writeString(orderRate)
        parcel.writeString(questionId)
        parcel.writeString(questionTitle)
        parcel.writeString(selectType)
        // Written last so that the constructor's createTypedArrayList, using FindConditonValue's
        // CREATOR, reads it after the nine strings.
        parcel.writeTypedList(valueList)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks this object up by the name CREATOR to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<FindConditonReturnValue> {
        override fun createFromParcel(parcel: Parcel): FindConditonReturnValue {
            return FindConditonReturnValue(parcel)
        }

        override fun newArray(size: Int): Array<FindConditonReturnValue?> {
            return arrayOfNulls(size)
        }
    }
}
