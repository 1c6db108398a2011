/*
 * Describes one skill entry (description, id, name) that reports item type 5 and can travel in a
 * Parcel. The parcel constructor and writeToParcel must handle the fields in the same order for
 * CREATOR to rebuild an equal object.
 */
package com.selvono.rxb.home.sxpq.bean

import android.os.Parcel
import android.os.Parcelable

import com.selvono.rxb.home.sxpq.base.MultiSectionEntity

/**
 * FunctionDescription:特长及专业技能实体类
 */
data class StudentResumeSkill(
    /**
     * 技能说明
     */
    val skillDescription:String?,
    /**
     * 技能ID
     */
    val skillId:Int,
    /**
     * 技能名称
     */
    val skillName:String?

) : MultiSectionEntity() , Parcelable{
    override fun getItemType(): Int {
        return 5
    }
    /**
     * Reading order is string, int, string to match writeToParcel; both strings may come back
     * null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(skillDescription)
        parcel.writeInt(skillId)
        parcel.writeString(skillName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * CREATOR is the Parcelable entry point that builds instances through the parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<StudentResumeSkill> {
        override fun createFromParcel(parcel: Parcel): StudentResumeSkill {
            return StudentResumeSkill(parcel)
        }

        override fun newArray(size: Int): Array<StudentResumeSkill?> {
            return arrayOfNulls(size)
        }
    }

}
