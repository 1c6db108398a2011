/*
 * Holds one offense entry, with its ids, score and integer flag fields, and lets Android pass it
 * between components as a Parcel. The Parcel constructor and writeToParcel must handle the ten
 * fields in the same order, because Parcel values carry no names.
 */
package com.selvono.rxb.home.evaluation.bean.PunishTypeBean

import android.os.Parcel
import android.os.Parcelable

data class OffenseInfo(
    var position: Int,
    var bonusOrMalus: String?,
    var bonusMalusId: Int,
    val offenseId: Int,
    val score: Double,
    val bonusOrMalusType: Int,
    val isReward: Int,
    val isSynchro: Int,
    var isPunish: Int,
    val subTypeName: String?
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them, so changing one side
     * without the other shifts every later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(position)
        parcel.writeString(bonusOrMalus)
        parcel.writeInt(bonusMalusId)
        parcel.writeInt(offenseId)
        parcel.writeDouble(score)
        parcel.writeInt(bonusOrMalusType)
        parcel.writeInt(isReward)
        parcel.writeInt(isSynchro)
        parcel.writeInt(isPunish)
        parcel.writeString(subTypeName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Parcelable framework looks up this object by the name CREATOR; createFromParcel builds
     * the object through the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<OffenseInfo> {
        override fun createFromParcel(parcel: Parcel): OffenseInfo {
            return OffenseInfo(parcel)
        }

        override fun newArray(size: Int): Array<OffenseInfo?> {
            return arrayOfNulls(size)
        }
    }
}
