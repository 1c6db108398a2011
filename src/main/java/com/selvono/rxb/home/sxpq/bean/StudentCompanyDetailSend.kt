/*
 * Holds one approval step for an application: who reviewed it, in which role, when, and with what
 * status. It is Parcelable so that the list inside StudentCompanyDetailReturnValue can be written
 * and rebuilt with the typed-list calls.
 */
package com.selvono.rxb.home.sxpq.bean

import android.os.Parcel
import android.os.Parcelable

//审批状态实体
data class StudentCompanyDetailSend(
    //审批时间
    val checkTimeStr: String?,
    //审批老师id
    val mobileId: Int,
    //审批实体id
    val powerId: Int,
    //审批角色类型
    val powerType: Int,
    //审批老师头衔
    val roleName: String?,
    //审批老师状态
    val teacherStatus: Int,
    //审批老师姓名
    val userName: String?
) : Parcelable {
    /**
     * Reads in the write order: a string, three ints, a string, an int, then a string. Keep this
     * order matched with writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()
    )

    /**
     * The ints are written as plain values, so none of them can carry null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(checkTimeStr)
        parcel.writeInt(mobileId)
        parcel.writeInt(powerId)
        parcel.writeInt(powerType)
        parcel.writeString(roleName)
        parcel.writeInt(teacherStatus)
        parcel.writeString(userName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so that the parent's createTypedArrayList can use it.
     */
    companion object CREATOR : Parcelable.Creator<StudentCompanyDetailSend> {
        override fun createFromParcel(parcel: Parcel): StudentCompanyDetailSend {
            return StudentCompanyDetailSend(parcel)
        }

        override fun newArray(size: Int): Array<StudentCompanyDetailSend?> {
            return arrayOfNulls(size)
        }
    }
}
