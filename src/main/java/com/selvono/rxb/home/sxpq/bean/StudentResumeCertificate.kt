/*
 * Describes one certificate entry of a student resume, used as a MultiSectionEntity list item that
 * can also be passed through a Parcel. Its three fields are written and read in the same fixed
 * order: int, then two strings.
 */
package com.selvono.rxb.home.sxpq.bean

import android.os.Parcel
import android.os.Parcelable
import com.selvono.rxb.home.sxpq.base.MultiSectionEntity

data class StudentResumeCertificate(

    val certificateId: Int,
    val certificateName: String?,
    val certificateUrl: String?
) : MultiSectionEntity(), Parcelable {
    /**
     * Reads the values in exactly the order writeToParcel writes them, and CREATOR uses it to
     * rebuild instances.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(certificateId)
        parcel.writeString(certificateName)
        parcel.writeString(certificateUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StudentResumeCertificate> {
        override fun createFromParcel(parcel: Parcel): StudentResumeCertificate {
            return StudentResumeCertificate(parcel)
        }

        override fun newArray(size: Int): Array<StudentResumeCertificate?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The constant 8 marks certificate rows apart from other entity types, such as education rows,
     * which use 4.
     */
    override fun getItemType(): Int
        = 8
}
