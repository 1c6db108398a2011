/*
 * Describes a school class with its grade and head teacher, parcelable for passing between screens
 * and usable as a multi-type list item whose view type is isHead. Only the six constructor values
 * travel through a Parcel, read back in the order writeToParcel writes them.
 */
package com.quadanix.common.bean

import android.os.Parcel
import android.os.Parcelable

import com.chad.library.adapter.base.entity.MultiItemEntity

open   class TeacherSclassVo(
    val classId: Int,
    val className: String?,
    var gradeId: String? = null,
    var gradeName: String? = null,
    var headTeacherName: String? = null,
    var headTeacherId: Int = 0
) : Parcelable, MultiItemEntity {
    /**
     * Neither flag is parcelled, so both go back to false and 0 after a round trip.
     */
    var isCheck: Boolean = false
    var isHead: Int = 0

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()
    ) {

    }

    /**
     * A multi-item list adapter picks the layout for this row by isHead.
     */
    override public fun getItemType() = isHead


    public override fun toString() = "$classId     $className"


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
