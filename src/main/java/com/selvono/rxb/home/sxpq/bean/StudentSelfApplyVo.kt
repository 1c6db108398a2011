/*
 * One applied position record shown to a student: the student, class, company and job details,
 * with coordinates kept as strings. It implements Parcelable so Android can carry it in an Intent
 * or Bundle. writeToParcel and the Parcel constructor must agree on field order: seventeen
 * strings, then monthSalary and searchId as ints, then userName. CREATOR is the entry point
 * Android calls to rebuild instances.
 */
package com.selvono.rxb.home.sxpq.bean

import android.os.Parcel
import android.os.Parcelable

data class StudentSelfApplyVo(
    val gradeName: String?,
    val className: String?,
    val applySearchTime: String?,
    val companyAddress: String?,
    val companyAspect: String?,
    val companyLogo: String?,
    val companyName: String?,
    val companyTel: String?,
    val companyUserNumber: String?,
    val departmentName: String?,
    val headImageUrl: String?,
    val jobName: String?,
    val positionCity: String?,
    val positionArea: String?,
    val labelName: String?,
    val latitude: String?,
    val longitude: String?,

    val monthSalary: Int,

    val searchId: Int,
    val userName: String?,


    ) : Parcelable {
    /**
     * Parcel stores values without names, so this reads them back in exactly the order
     * writeToParcel writes them. Adding, removing or reordering a property needs the same change
     * in both places, or values land in the wrong fields. readString can give null, which the
     * nullable String properties accept; the two readInt calls fill the non-null Int fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()
    )

    /**
     * The order here is the contract the Parcel constructor reads back. userName comes last, after
     * the two ints, not with the other strings. flags is ignored.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gradeName)
        parcel.writeString(className)
        parcel.writeString(applySearchTime)
        parcel.writeString(companyAddress)
        parcel.writeString(companyAspect)
        parcel.writeString(companyLogo)
        parcel.writeString(companyName)
        parcel.writeString(companyTel)
        parcel.writeString(companyUserNumber)
        parcel.writeString(departmentName)
        parcel.writeString(headImageUrl)
        parcel.writeString(jobName)
        parcel.writeString(positionCity)
        parcel.writeString(positionArea)
        parcel.writeString(labelName)
        parcel.writeString(latitude)
        parcel.writeString(longitude)
        parcel.writeInt(monthSalary)
        parcel.writeInt(searchId)
        parcel.writeString(userName)
    }

    /**
     * 0 means no file descriptors or other special objects are written into the Parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR when it unparcels the class.
     */
    companion object CREATOR : Parcelable.Creator<StudentSelfApplyVo> {
        /**
         * Hands off to the Parcel constructor, which reads the fields in write order.
         */
        override fun createFromParcel(parcel: Parcel): StudentSelfApplyVo {
            return StudentSelfApplyVo(parcel)
        }

        /**
         * Returns an all-null array of the requested length for the framework to fill.
         */
        override fun newArray(size: Int): Array<StudentSelfApplyVo?> {
            return arrayOfNulls(size)
        }
    }
}
