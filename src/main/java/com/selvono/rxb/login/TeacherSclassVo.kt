/*
 * Serves as a parcelable class record and as a multi-type list item. getItemType returns isHead,
 * so an adapter can choose a row layout from that value. The secondary constructor and
 * writeToParcel move six values in primary-constructor order.
 */
package com.selvono.rxb.login

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity

open class TeacherSclassVo constructor(val classId: Int, val className: String?, var gradeId: String? =null, var gradeName: String? = null, var headTeacherName: String? = null, var headTeacherId: Int = 0) : Parcelable, MultiItemEntity {
    override fun getItemType(): Int {
        return isHead
    }

    /**
     * isHead sits outside the constructor and the parcel, so it starts at 0 and is 0 again after
     * unparcelling.
     */
    var isHead : Int = 0;
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString() ,
            parcel.readString(),
            parcel.readInt()
    )

       /**
        * Joins id and name with five spaces, e.g. 3 and "Grade A" give "3     Grade A"; a null
        * name prints "null".
        */
       override fun toString(): String {
        return classId.toString() + "     " + className
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(classId)
        parcel.writeString(className)
        parcel.writeString(gradeId)
        parcel.writeString(gradeName)
        parcel.writeString(headTeacherName)
        parcel.writeInt(headTeacherId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TeacherSclassVo> {
        override fun createFromParcel(parcel: Parcel): TeacherSclassVo {
            return TeacherSclassVo(parcel)
        }

        override fun newArray(size: Int): Array<TeacherSclassVo?> {
            return arrayOfNulls(size)
        }
    }


}
