/*
 * Lets a grade with its nested ClassVo list pass through an Android Parcel: the class list goes
 * first, then the scalar fields and the selection flag, and Creator reads them back in that order.
 */
package com.selvono.rxb.new_pages.model

import android.os.Parcel
import android.os.Parcelable

data class Grade(
    var classVos: ArrayList<ClassVo>,
    var gradeId: Int,
    var gradeName: String,
    var gradeType: String,
    var gradeYear: String,
    var isSelected: Boolean = false
) :
    Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(classVos.size)
        classVos.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(gradeId)
        parcel.writeString(gradeName)
        parcel.writeString(gradeType)
        parcel.writeString(gradeYear)
        // The flag is stored as 1 or 0 and restored by testing for nonzero.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Grade> {
        override fun createFromParcel(parcel: Parcel): Grade {
            // the class list is written as its size followed by each entry
            val size = parcel.readInt()
            val classVos = ArrayList<ClassVo>(size)
            var i = 0
            // Reads exactly size records before gradeId, for example two for a grade with two
            // classes; any mismatch shifts every later read.
            while (i != size) {
                classVos.add(ClassVo.CREATOR.createFromParcel(parcel))
                i++
            }
            // Arguments follow the write order, and each !! throws a NullPointerException if a
            // null string comes back, because these properties are non-null.
            return Grade(
                classVos,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Grade?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Grade> = Creator()
    }
}
