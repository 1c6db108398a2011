/*
 * Holds the details of one student application to a company, along with its list of approval
 * entries, and makes them Parcelable so they can be passed between Android components. The
 * secondary constructor reads values in exactly the order writeToParcel writes them: fourteen
 * strings, then monthSalary and searchId as ints, then the typed list. The nested list is rebuilt
 * through StudentCompanyDetailSend's own CREATOR. Adding or reordering a property needs the same
 * change on both sides.
 */
package com.selvono.rxb.home.sxpq.bean

import android.os.Parcel
import android.os.Parcelable

//返回内容主体实体
data class StudentCompanyDetailReturnValue(
    //企业详情
    val companyDetail: String?,
    //最终状态
    val endStatus: String?,
    //申请时间
    val applySearchTime: String?,
    //公司详细地址
    val companyAddress: String?,
    //企业图片
    val companyAspect: String?,
    //企业LOGO
    val companyLogo: String?,
    //公司名称
    val companyName: String?,
    //公司电话
    val companyTel: String?,
    //员工数量
    val companyUserNumber: String?,
    //负责部门
    val departmentName: String?,
    //岗位名称
    val jobName: String?,
    //标签
    val labelName: String?,
    //纬度
    val latitude: String?,
    //经度
    val longitude: String?,
    //月工资
    val monthSalary: Int,
    //申请主键id
    val searchId: Int,
    //审批状态列表
    val sendList: List<StudentCompanyDetailSend>?
) : Parcelable {
    /**
     * Any mismatch with the write order shifts every later field. createTypedArrayList gives null
     * when a null list was written, which is why sendList is nullable.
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
        parcel.readInt(),
        parcel.readInt(),
        parcel.createTypedArrayList(StudentCompanyDetailSend)
    )

    /**
     * flags is not used. writeTypedList writes a count and then writes each element through its
     * own writeToParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(companyDetail)
        parcel.writeString(endStatus)
        parcel.writeString(applySearchTime)
        parcel.writeString(companyAddress)
        parcel.writeString(companyAspect)
        parcel.writeString(companyLogo)
        parcel.writeString(companyName)
        parcel.writeString(companyTel)
        parcel.writeString(companyUserNumber)
        parcel.writeString(departmentName)
        parcel.writeString(jobName)
        parcel.writeString(labelName)
        parcel.writeString(latitude)
        parcel.writeString(longitude)
        parcel.writeInt(monthSalary)
        parcel.writeInt(searchId)
        parcel.writeTypedList(sendList)
    }

    /**
     * 0 means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks for a static field named CREATOR, and naming the companion this way creates
     * that field.
     */
    companion object CREATOR : Parcelable.Creator<StudentCompanyDetailReturnValue> {
        override fun createFromParcel(parcel: Parcel): StudentCompanyDetailReturnValue {
            return StudentCompanyDetailReturnValue(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls.
         */
        override fun newArray(size: Int): Array<StudentCompanyDetailReturnValue?> {
            return arrayOfNulls(size)
        }
    }
}
