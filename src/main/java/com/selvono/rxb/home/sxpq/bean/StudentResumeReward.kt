/*
 * Describes one reward entry with a height, an id, an optional attachment URL and a weight, and
 * makes it Parcelable by hand. The secondary constructor, writeToParcel and the CREATOR companion
 * work as one unit: writeToParcel stores the four fields, and CREATOR rebuilds the object by
 * reading them back in the same order. equals and hashCode are written out explicitly over the
 * same four fields.
 */
package com.selvono.rxb.home.sxpq.bean

import android.os.Parcel
import android.os.Parcelable

import com.selvono.rxb.home.sxpq.base.MultiSectionEntity

/**
 * FunctionDescription:奖惩情况实体类
 *         height: 身高
 *         weight: 体重
 */
data class StudentResumeReward (
    /**
     * 身高
     */
    val height:Int,
    /**
     * 奖惩ID
     */
    val rewardId:Int,
    /**
     * 附件地址
     */
    val rewardUrl:String?,
    /**
     * 体重
     */
    val weight:Int
) :MultiSectionEntity(),Parcelable{
    /**
     * Item type 1092 separates reward entries from the resume record (0) and skill entries (5).
     */
    override fun getItemType(): Int {
        return 1092
    }
    /**
     * Reads height, rewardId, rewardUrl, weight in exactly the order writeToParcel writes them;
     * changing one order without the other shifts values into the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt()
    ) {
    }

    /**
     * rewardUrl may be null; writeString accepts null and readString gives null back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(height)
        parcel.writeInt(rewardId)
        parcel.writeString(rewardUrl)
        parcel.writeInt(weight)
    }

    /**
     * The javaClass check means only objects of exactly this class can be equal, and then all four
     * fields must match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as StudentResumeReward

        if (height != other.height) return false
        if (rewardId != other.rewardId) return false
        if (rewardUrl != other.rewardUrl) return false
        if (weight != other.weight) return false

        return true
    }

    /**
     * Folds the fields in declaration order with multiplier 31, with a null URL counting as 0;
     * e.g. height 1, rewardId 2, null URL, weight 3 gives 1, 33, 1023, then 31716.
     */
    override fun hashCode(): Int {
        var result = height
        result = 31 * result + rewardId
        result = 31 * result + (rewardUrl?.hashCode() ?: 0)
        result = 31 * result + weight
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * newArray returns an array of the requested size filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<StudentResumeReward> {
        override fun createFromParcel(parcel: Parcel): StudentResumeReward {
            return StudentResumeReward(parcel)
        }

        override fun newArray(size: Int): Array<StudentResumeReward?> {
            return arrayOfNulls(size)
        }
    }

}
