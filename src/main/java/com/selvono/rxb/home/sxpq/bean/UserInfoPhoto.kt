/*
 * Mutable Parcelable record of one picture, with three Int ids, a nullable URL, and height and
 * weight values. The Parcel constructor and writeToParcel must keep the same field order, and
 * CREATOR rebuilds instances through that constructor. equals and hashCode are written by hand
 * over all six fields.
 */
package com.selvono.rxb.home.sxpq.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 需要序列化
 */
data class UserInfoPhoto(
    var comId: Int,
    var id: Int,
    var pictureId: Int,
    var height: Int,
    var pictureUrl: String?,
    var weight: Int
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt()
    ) {
    }

    /**
     * Default instance: every number is 0 and pictureUrl is null.
     */
    constructor() : this(0, 0, 0, 0, null, 0)

    /**
     * All fields are var, so changing one after an instance is put into a HashSet or used as a
     * HashMap key leaves it unfindable there.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UserInfoPhoto

        if (comId != other.comId) return false
        if (id != other.id) return false
        if (pictureId != other.pictureId) return false
        if (height != other.height) return false
        if (pictureUrl != other.pictureUrl) return false
        if (weight != other.weight) return false

        return true
    }

    /**
     * Folds the fields in with the multiplier 31, and a null pictureUrl counts as 0. This keeps
     * the hash consistent with equals. For example, the no-arg instance hashes to 0, since every
     * step is 31*0+0.
     */
    override fun hashCode(): Int {
        var result = comId
        result = 31 * result + id
        result = 31 * result + pictureId
        result = 31 * result + height
        result = 31 * result + (pictureUrl?.hashCode() ?: 0)
        result = 31 * result + weight
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(comId)
        parcel.writeInt(id)
        parcel.writeInt(pictureId)
        parcel.writeInt(height)
        parcel.writeString(pictureUrl)
        parcel.writeInt(weight)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserInfoPhoto> {
        override fun createFromParcel(parcel: Parcel): UserInfoPhoto {
            return UserInfoPhoto(parcel)
        }

        override fun newArray(size: Int): Array<UserInfoPhoto?> {
            return arrayOfNulls(size)
        }
    }
}
