package com.selvono.rxb.login.register.beas

import android.os.Parcel
import android.os.Parcelable

/**
 * One child a parent enters while registering (name, class picked from the school, birthday); the
 * list travels inside RegisterConfirmMessage to the confirmation screen.
 */
class ChildBean() : Parcelable {
    var name: String? = null
    var classId: String? = null
    var className: String? = null
    var birthday: String? = null

    constructor(parcel: Parcel) : this() {
        name = parcel.readString()
        classId = parcel.readString()
        className = parcel.readString()
        birthday = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(classId)
        parcel.writeString(className)
        parcel.writeString(birthday)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChildBean> {
        override fun createFromParcel(parcel: Parcel): ChildBean {
            return ChildBean(parcel)
        }

        override fun newArray(size: Int): Array<ChildBean?> {
            return arrayOfNulls(size)
        }
    }
}
