/*
 * Carries one search record's company, job and user fields and implements Parcelable, so an
 * instance can be written to an Android Parcel and rebuilt from it. writeToParcel emits the fields
 * in declaration order, and the Parcel constructor reads them back in that same order. Nullable
 * strings go through readString and writeString, and the three integers go through readInt and
 * writeInt. The CREATOR companion is what the Parcelable mechanism calls to rebuild single
 * instances and arrays.
 */
package com.selvono.rxb.home.sxpq.bean

import android.os.Parcel
import android.os.Parcelable

data class MySearchCompanyVo(
        val companyDetail: String?,
        val applySearchTime: String?,
        val companyAddress: String?,
        val companyAspect: String?,
        val companyLogo: String?,
        val companyName: String?,
        val companyTel: String?,
        val companyUserNumber: String?,
        val departmentName: String?,
        val endStatus: Int,
        val headImageUrl: String?,
        val jobName: String?,
        val labelName: String?,
        val latitude: String?,
        val longitude: String?,
        val monthSalary: Int,
        val searchId: Int,
        val userName: String?
):Parcelable {
    /**
     * The read order must match writeToParcel exactly; adding, removing or reordering a field in
     * only one place shifts every later value.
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
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(companyDetail)
        parcel.writeString(applySearchTime)
        parcel.writeString(companyAddress)
        parcel.writeString(companyAspect)
        parcel.writeString(companyLogo)
        parcel.writeString(companyName)
        parcel.writeString(companyTel)
        parcel.writeString(companyUserNumber)
        parcel.writeString(departmentName)
        parcel.writeInt(endStatus)
        parcel.writeString(headImageUrl)
        parcel.writeString(jobName)
        parcel.writeString(labelName)
        parcel.writeString(latitude)
        parcel.writeString(longitude)
        parcel.writeInt(monthSalary)
        parcel.writeInt(searchId)
        parcel.writeString(userName)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MySearchCompanyVo> {
        override fun createFromParcel(parcel: Parcel): MySearchCompanyVo {
            return MySearchCompanyVo(parcel)
        }

        /**
         * Produces an all-null array of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<MySearchCompanyVo?> {
            return arrayOfNulls(size)
        }
    }


}
