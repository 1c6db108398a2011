/*
 * Carries one evaluation record between screens as a Parcelable. writeToParcel flattens its twelve
 * fields, six ints and six nullable strings, in declaration order. The secondary constructor reads
 * them back in that same order. The companion CREATOR lets the platform rebuild instances through
 * that constructor when an intent extra is unpacked.
 */
package com.selvono.rxb.home.sxpq

import android.os.Parcel
import android.os.Parcelable

data class StudentSXPGVo(
        val companyId: Int,
        val companyName: String?,
        val content: String?,
        val headImageUrl: String?,//评估用户头像URL
        val departmentId: Int,//部门id
        val departmentName: String?,//部门名称
        val mobileId: Int,//用户id
        val rateId: Int,//评估id
        val rateMobileId: Int,//评估人id
        val rateTimeStr: String?,
        val rateType: Int,//评估类型 0：优秀 1：良好 2：中等 3：合格 4：表现差
        val userName: String?//评估用户名称
) : Parcelable {
    /**
     * Reads must match writeToParcel's order exactly, because ints and strings interleave and a
     * swap would shift values into the wrong fields.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString()) {
    }

    /**
     * Any field added or reordered here must be mirrored in the Parcel constructor above.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(companyId)
        parcel.writeString(companyName)
        parcel.writeString(content)
        parcel.writeString(headImageUrl)
        parcel.writeInt(departmentId)
        parcel.writeString(departmentName)
        parcel.writeInt(mobileId)
        parcel.writeInt(rateId)
        parcel.writeInt(rateMobileId)
        parcel.writeString(rateTimeStr)
        parcel.writeInt(rateType)
        parcel.writeString(userName)
    }

    /**
     * Zero means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through the static field name CREATOR, so the companion must keep
     * that name.
     */
    companion object CREATOR : Parcelable.Creator<StudentSXPGVo> {
        override fun createFromParcel(parcel: Parcel): StudentSXPGVo {
            return StudentSXPGVo(parcel)
        }

        override fun newArray(size: Int): Array<StudentSXPGVo?> {
            return arrayOfNulls(size)
        }
    }
}
