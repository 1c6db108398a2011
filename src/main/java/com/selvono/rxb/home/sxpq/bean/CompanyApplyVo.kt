/*
 * Holds one company application record and lets Android pass it between components as a
 * Parcelable. writeToParcel writes every field in declaration order, and the Parcel constructor
 * reads them back in that same order. CREATOR rebuilds instances through that constructor. Any
 * field added, removed or reordered must change both methods the same way, or later values shift
 * into the wrong properties.
 */
package com.selvono.rxb.home.sxpq.bean

import android.os.Parcel
import android.os.Parcelable
import com.selvono.rxb.home.BanJiPingFen.bean.banjipingfenitemdetail.Photo

data class CompanyApplyVo(
    val applyId: Int=-1,
    val companyAddress: String?=null,
    val companyAspect: String?=null,
    val companyDetail: String?=null,
    val companyLogo: String?=null,
    val companyName: String?=null,
    val companyPhone: String?=null,
    val companyUserNumber: String?=null,
    val createDatestr: String?=null,
    val comfirUserName: String?=null,
    val id: Int=0,
    val isStatus: Int=0,
    val labelName: String?=null,
    val latitude: String?=null,
    val licenseUrl: String?=null,
    val longitude: String?=null,
    val photoList: List<Photo>?=null,
    val reason: String?=null,
    val uniquePhone: String?=null,
    val updateStr: String?=null
):Parcelable{
    /**
     * Reads values in exactly the order writeToParcel wrote them. The two Ints for id and isStatus
     * come after comfirUserName, so a misplaced read would misalign every field after it.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),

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
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createTypedArrayList(Photo),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(applyId)
        parcel.writeString(companyAddress)
        parcel.writeString(companyAspect)
        parcel.writeString(companyDetail)
        parcel.writeString(companyLogo)
        parcel.writeString(companyName)
        parcel.writeString(companyPhone)
        parcel.writeString(companyUserNumber)
        parcel.writeString(createDatestr)
        parcel.writeString(comfirUserName)
        parcel.writeInt(id)
        parcel.writeInt(isStatus)
        parcel.writeString(labelName)
        parcel.writeString(latitude)
        parcel.writeString(licenseUrl)
        parcel.writeString(longitude)
        // A null photoList is written as a null marker, which createTypedArrayList reads back as
        // null, so null survives the round trip.
        parcel.writeTypedList(photoList)
        parcel.writeString(reason)
        parcel.writeString(uniquePhone)
        parcel.writeString(updateStr)
    }

    /**
     * Returning 0 reports no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CompanyApplyVo> {
        override fun createFromParcel(parcel: Parcel): CompanyApplyVo {
            return CompanyApplyVo(parcel)
        }

        /**
         * Returns an empty array of nulls for the platform to fill with unparcelled items.
         */
        override fun newArray(size: Int): Array<CompanyApplyVo?> {
            return arrayOfNulls(size)
        }
    }
}
