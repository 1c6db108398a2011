/*
 * Carries an activity red envelope's data as a Parcelable so it can be passed between Android
 * components. writeToParcel writes two ints, nineteen strings and four ints in declaration order.
 * The Parcel constructor reads them back in that same order. CREATOR is what the framework uses to
 * rebuild instances.
 */
package com.selvono.rxb.home.red_envelope

import android.os.Parcel
import android.os.Parcelable

/**
 * @Description: 活动红包
 *
 */
data class HuoDongRedEnvelopeVo(
    var redBagId: Int,//红包 ID
    var totalNum: Int,//红包总金额
    var userName: String?="",//发红包人的昵称
    val conditionName: String?=null,
    val conditionType: String?=null,
    val createDateApi: String?=null,
    val endDate: String?=null,
    val msgReceiveIds: String?=null,
    val msgReceiveName: String?=null,
    val pushTag: String?=null,
    val rateEndTime: String?=null,
    val rateNum: String?=null,//利率
    val rateStartTime: String?=null,
    val redbagName: String?=null,
    val redbagNum: String?=null,//平均金额
    val redbagTitle: String?=null,//祝福语
    val redbagType: String?=null,
    var recieveNum: String?="",//领取个数
    var sendImage: String?="",//发红包人的头像
    val sendRedbagMobileId: String?=null,
    val everyConditionNum: String?=null,
    val isPush: Int = 0,
    val msgScopeType: Int = 0,
    val msgType: Int = 0,
    val conditionNum: Int
) : Parcelable {
    /**
     * Reads must match writeToParcel slot for slot. Adding, removing or reordering a field on only
     * one side shifts every later value into the wrong parameter. A null string comes back as
     * null, not as the "" default.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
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
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    /**
     * Every field left out takes its default: strings are null except recieveNum and sendImage
     * (""), ints are 0. For example, (5, 100, "A") gives conditionNum 10 and msgType 0.
     */
    constructor(redBagId: Int, totalNum: Int, userName: String, conditionNum: Int = 10) : this(
        redBagId,
        totalNum,
        userName,
        msgType = 0,
        conditionNum = conditionNum
    )

    /**
     * The write order is the read contract for the Parcel constructor, so keep both lists aligned.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(redBagId)
        parcel.writeInt(totalNum)
        parcel.writeString(userName)
        parcel.writeString(conditionName)
        parcel.writeString(conditionType)
        parcel.writeString(createDateApi)
        parcel.writeString(endDate)
        parcel.writeString(msgReceiveIds)
        parcel.writeString(msgReceiveName)
        parcel.writeString(pushTag)
        parcel.writeString(rateEndTime)
        parcel.writeString(rateNum)
        parcel.writeString(rateStartTime)
        parcel.writeString(redbagName)
        parcel.writeString(redbagNum)
        parcel.writeString(redbagTitle)
        parcel.writeString(redbagType)
        parcel.writeString(recieveNum)
        parcel.writeString(sendImage)
        parcel.writeString(sendRedbagMobileId)
        parcel.writeString(everyConditionNum)
        // These four ints follow all the strings, matching the four readInt calls at the end of
        // the constructor.
        parcel.writeInt(isPush)
        parcel.writeInt(msgScopeType)
        parcel.writeInt(msgType)
        parcel.writeInt(conditionNum)
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static field the Parcelable framework looks
     * up.
     */
    companion object CREATOR : Parcelable.Creator<HuoDongRedEnvelopeVo> {
        override fun createFromParcel(parcel: Parcel): HuoDongRedEnvelopeVo {
            return HuoDongRedEnvelopeVo(parcel)
        }

        /**
         * The array comes back filled with nulls, and the framework fills the slots afterwards.
         */
        override fun newArray(size: Int): Array<HuoDongRedEnvelopeVo?> {
            return arrayOfNulls(size)
        }
    }


}
