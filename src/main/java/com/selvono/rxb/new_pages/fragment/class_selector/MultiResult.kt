/*
 * Groups the classes chosen under one grade into a Parcelable result: it writes grade name, grade
 * id, a class count, then each ClassResult inline, and CREATOR reads them back in that same order.
 */
package com.selvono.rxb.new_pages.fragment.class_selector

import android.os.Parcel
import android.os.Parcelable

/**
 * 班级选择返回结果
 */
data class MultiResult(
    var gradeName: String,
    var gradeId: String,
    var classResults: ArrayList<ClassResult>
) :
    Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gradeName)
        parcel.writeString(gradeId)
        // The count must come before the classes so the reader knows how many ClassResult records
        // follow; for example, two classes give two strings, the int 2, and then six strings.
        parcel.writeInt(classResults.size)
        classResults.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MultiResult> {
            override fun createFromParcel(parcel: Parcel): MultiResult {
                val sId: String
                val gId: String
                val size: Int
                val array: MutableList<ClassResult>
                sId = parcel.readString()
                gId = parcel.readString()
                size = parcel.readInt()
                array = mutableListOf()
                for (i in 0 until size) {
                    // Each call reads exactly the three strings that one ClassResult wrote; a
                    // count of 0 gives an empty list.
                    array.add(i, ClassResult.CREATOR.createFromParcel(parcel))
                }
                return MultiResult(
                    sId, gId, ArrayList(array)
                )
            }

            override fun newArray(size: Int): Array<MultiResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}
