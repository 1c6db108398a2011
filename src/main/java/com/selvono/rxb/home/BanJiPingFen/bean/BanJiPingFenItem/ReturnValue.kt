/*
 * Stores one group (bigCompareId, bigName) in Realm and also implements Parcelable, so it can be
 * written to and rebuilt from a Parcel. Its smallList of Small items is marked @Ignore, so Realm
 * does not persist it, while the parcel still carries it.
 */
package com.selvono.rxb.home.BanJiPingFen.bean.BanJiPingFenItem

import android.os.Parcel
import android.os.Parcelable
import io.realm.RealmModel
import io.realm.annotations.Ignore
import io.realm.annotations.RealmClass

@RealmClass
open class ReturnValue(
    var bigCompareId: String? = "0",
    /** 大题目 */
    var bigName: String? = "",
    /** 小题目 */
    @Ignore var smallList: ArrayList<Small>? = arrayListOf()
) : Parcelable, RealmModel {
    /**
     * The fields are read in the same order that writeToParcel writes them, and changing the order
     * on either side breaks unparceling.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.createTypedArrayList(Small)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bigCompareId)
        parcel.writeString(bigName)
        parcel.writeTypedList(smallList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReturnValue> {
        override fun createFromParcel(parcel: Parcel): ReturnValue {
            return ReturnValue(parcel)
        }

        override fun newArray(size: Int): Array<ReturnValue?> {
            return arrayOfNulls(size)
        }
    }
}
