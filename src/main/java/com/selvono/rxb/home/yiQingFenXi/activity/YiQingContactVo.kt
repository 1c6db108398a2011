/*
 * A contact entry that can be passed through a Parcel, with a checked flag and a lazily derived
 * index letter kept beside its constructor fields.
 */
package com.selvono.rxb.home.yiQingFenXi.activity

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.selvono.rxb.home.contact.FirstLetterUtil

@SuppressLint("ParcelCreator")
data class YiQingContactVo(val headImageUrl:String?,
                           val id:Int,
                           val userName:String?):Parcelable {

    /**
     * isChecked and index are declared in the class body, so equals, hashCode, copy and toString
     * ignore them.
     */
    var isChecked = false
    // Lazily derived from the first letter of the user name
    var index: String? = ""
        get() {
            // A null or empty index is filled from userName when first read, including an empty
            // one restored from a parcel.
            if (TextUtils.isEmpty(field)) {
                field = FirstLetterUtil.getLetter(userName)
            }
            return field
        }
        private set
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the Parcel constructor's read order; writing index goes through
     * the getter, so index is derived before it is stored.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(headImageUrl)
        parcel.writeInt(id)
        parcel.writeString(userName)
        parcel.writeByte(if (this.isChecked) 1.toByte() else 0.toByte())
        parcel.writeString(this.index)
    }

    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readInt(), parcel.readString()) {
        this.isChecked = parcel.readByte().toInt() != 0
        this.index = parcel.readString()
    }

    companion object CREATOR : Parcelable.Creator<YiQingContactVo> {
        override fun createFromParcel(parcel: Parcel): YiQingContactVo {
            return YiQingContactVo(parcel)
        }

        override fun newArray(size: Int): Array<YiQingContactVo?> {
            return arrayOfNulls(size)
        }
    }
}
