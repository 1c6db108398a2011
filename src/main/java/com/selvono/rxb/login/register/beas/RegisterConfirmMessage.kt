/*
 * Carries the registration details gathered across the sign-up screens as a Parcelable, so it can
 * travel in an Intent extra such as "registerMessage". The secondary constructor reads every field
 * back in exactly the order writeToParcel writes them, and the CREATOR companion is what Android
 * uses to rebuild an instance. All fields are nullable strings except the ChildBean list.
 */
package com.selvono.rxb.login.register.beas

import android.os.Parcel
import android.os.Parcelable

class RegisterConfirmMessage() :Parcelable{
    /**
     * Reads must follow writeToParcel field by field; moving, adding or dropping a field on only
     * one side shifts every later value into the wrong property.
     */
    constructor(parcel: Parcel) : this() {
        userName = parcel.readString()
        userLoginNo = parcel.readString()
        userPwd = parcel.readString()
        classIds = parcel.readString()
        oneClassId = parcel.readString()
        parentId = parcel.readString()
        powerId = parcel.readString()
        powerType = parcel.readString()
        nickName = parcel.readString()
        headClassId = parcel.readString()
        fatherName = parcel.readString()
        motherName = parcel.readString()
        address = parcel.readString()
        schoolId = parcel.readString()
        schoolName = parcel.readString()
        studentClassIds = parcel.readString()
        teacherCode = parcel.readString()
        type = parcel.readString()
        className = parcel.readString()
        // writeTypedList writes a null list as a -1 length and createTypedArrayList turns that
        // back into null, so an absent child list survives the round trip.
        childBeanList = parcel.createTypedArrayList(ChildBean.CREATOR)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userName)
        parcel.writeString(userLoginNo)
        parcel.writeString(userPwd)
        parcel.writeString(classIds)
        parcel.writeString(oneClassId)
        parcel.writeString(parentId)
        parcel.writeString(powerId)
        parcel.writeString(powerType)
        parcel.writeString(nickName)
        parcel.writeString(headClassId)
        parcel.writeString(fatherName)
        parcel.writeString(motherName)
        parcel.writeString(address)
        parcel.writeString(schoolId)
        parcel.writeString(schoolName)
        parcel.writeString(studentClassIds)
        parcel.writeString(teacherCode)
        parcel.writeString(type)
        parcel.writeString(className)
        parcel.writeTypedList(childBeanList)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator by the name CREATOR when unparceling, so the companion must keep
     * that name; newArray returns an array whose slots are all null.
     */
    companion object CREATOR : Parcelable.Creator<RegisterConfirmMessage> {
        override fun createFromParcel(parcel: Parcel): RegisterConfirmMessage {
            return RegisterConfirmMessage(parcel)
        }

        override fun newArray(size: Int): Array<RegisterConfirmMessage?> {
            return arrayOfNulls(size)
        }
    }

    var userName:String? = null
    var userLoginNo:String? = null
    var userPwd:String? = null
    var classIds:String?=null
    var oneClassId:String?=null
    var parentId:String?=null
    var powerId:String?=null//权限
    var powerType:String?=null//权限
    var nickName:String?=null// 昵称
    var headClassId:String?=null//带班
    var fatherName:String?=null
    var motherName:String?=null
    var address:String?=null
    var schoolId:String?=null
    var schoolName:String?=null
    var studentClassIds: String? = null
    var teacherCode: String? = null
    var type: String? = null //哪个角色
    var className: String? = null
    var childBeanList: List<ChildBean> ?= null

}
