/*
 * Carries one selected class (name, class id, grade id) across Android Parcel boundaries; the
 * write order in writeToParcel and the read order in CREATOR must stay identical, because parcel
 * values are read back by position.
 */
package com.selvono.rxb.new_pages.fragment.class_selector

import android.os.Parcel
import android.os.Parcelable

data class ClassResult(
    var className: String,
    var classId: String,
    var gradeId: String
) :
    Parcelable {
    /**
     * MultiResult also calls this directly to write each of its classes inline into its own
     * parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(className)
        parcel.writeString(classId)
        parcel.writeString(gradeId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ClassResult> {
            override fun createFromParcel(parcel: Parcel): ClassResult {
                return ClassResult(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ClassResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}
