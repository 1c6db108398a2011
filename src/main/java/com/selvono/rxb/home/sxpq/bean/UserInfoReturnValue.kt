/*
 * Holds one company profile record and passes it between Android components as a Parcelable. The
 * Parcel constructor reads fields in exactly the order writeToParcel writes them, so adding,
 * removing or reordering a field means changing both together. The no-argument constructor fills
 * every field with null, zero or 0.0. The CREATOR companion is what the platform calls to rebuild
 * instances and arrays. equals and hashCode cover the same fifteen fields and both leave photoList
 * out.
 */
package com.selvono.rxb.home.sxpq.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Open, so subclasses may exist; id and parentId are val and cannot change after construction,
 * while every other property stays mutable.
 */
open class UserInfoReturnValue(
    /** 企业亮点 */
    var companyAspect: String?,
    /** 企业详情 */
    var companyDetail: String?,
    /** 企业logo */
    var companyLogo: String?,
    /** 企业名 */
    var companyName: String?,
    /** 企业电话 */
    var companyPhone: String?,
    /** 企业编号 */
    var companyUserNumber: String?,
    val id: Int,
    val parentId: Int,
    /** 教师标签名 */
    var labelName: String?,
    /** 营业执照 */
    var licenseUrl: String?,
    /** 联系热线 */
    var uniquePhone: String?,
    /** 是否申请过联系老师 */
    var isApply: Int?,


    /** 企业位置 */
    var companyAddress: String? = null,
    /** 经度 */
    var longitude: Double = 0.0,
    /** 纬度 */
    var latitude: Double = 0.0,
    /** 相册 */
    var photoList: List<UserInfoPhoto>? = null
) : Parcelable {

    /**
     * Each read takes the next value in write order. isApply comes from readInt, so an instance
     * rebuilt here never has a null isApply, even if the written one did. The photo list is
     * rebuilt through UserInfoPhoto's companion object, passed as the Parcelable.Creator, and a
     * list written as null reads back as null.
     */
    constructor(parcel: Parcel) : this(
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
        parcel.readInt(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.createTypedArrayList(UserInfoPhoto)
    ) {
    }

    constructor() : this(
        null, null, null, null, null, null, 0, 0,
        null, null, null, null, null,
        0.0, 0.0, null)


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes means an instance of a subclass is never equal to a plain
        // UserInfoReturnValue, even when every field matches.
        if (javaClass != other?.javaClass) return false

        other as UserInfoReturnValue

        // photoList is not compared, so two records that differ only in their album are equal;
        // hashCode leaves it out too, which keeps equal objects hashing alike.
        if (companyAspect != other.companyAspect) return false
        if (companyDetail != other.companyDetail) return false
        if (companyLogo != other.companyLogo) return false
        if (companyName != other.companyName) return false
        if (companyPhone != other.companyPhone) return false
        if (companyUserNumber != other.companyUserNumber) return false
        if (id != other.id) return false
        if (parentId != other.parentId) return false
        if (labelName != other.labelName) return false
        if (licenseUrl != other.licenseUrl) return false
        if (uniquePhone != other.uniquePhone) return false
        if (isApply != other.isApply) return false
        if (companyAddress != other.companyAddress) return false
        if (longitude != other.longitude) return false
        if (latitude != other.latitude) return false

        return true
    }

    /**
     * Each null field contributes 0.
     */
    override fun hashCode(): Int {
        // Fields are folded in with the multiply-by-31 step: from a running value r, each field f
        // gives 31*r + hash(f), so r=2 and id=5 give 67. isApply is folded in last, although
        // equals checks it before companyAddress; the order only changes the number, not which
        // objects count as equal.
        var result = companyAspect?.hashCode() ?: 0
        result = 31 * result + (companyDetail?.hashCode() ?: 0)
        result = 31 * result + (companyLogo?.hashCode() ?: 0)
        result = 31 * result + (companyName?.hashCode() ?: 0)
        result = 31 * result + (companyPhone?.hashCode() ?: 0)
        result = 31 * result + (companyUserNumber?.hashCode() ?: 0)
        result = 31 * result + id
        result = 31 * result + parentId
        result = 31 * result + (labelName?.hashCode() ?: 0)
        result = 31 * result + (licenseUrl?.hashCode() ?: 0)
        result = 31 * result + (uniquePhone?.hashCode() ?: 0)
        result = 31 * result + (companyAddress?.hashCode() ?: 0)
        result = 31 * result + longitude.hashCode()
        result = 31 * result + latitude.hashCode()
        result = 31 * result + (isApply ?: 0)
        return result
    }


    /**
     * A null isApply is written as 0, because writeInt takes a non-null Int.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(companyAspect)
        parcel.writeString(companyDetail)
        parcel.writeString(companyLogo)
        parcel.writeString(companyName)
        parcel.writeString(companyPhone)
        parcel.writeString(companyUserNumber)
        parcel.writeInt(id)
        parcel.writeInt(parentId)
        parcel.writeString(labelName)
        parcel.writeString(licenseUrl)
        parcel.writeString(uniquePhone)
        // 与 Parcel 构造函数的读取顺序保持一致
        parcel.writeInt(isApply ?: 0)
        parcel.writeString(companyAddress)
        parcel.writeDouble(longitude)
        parcel.writeDouble(latitude)
        // writeTypedList writes a length and then each photo, or a -1 marker for a null list,
        // which is what createTypedArrayList expects on the read side.
        parcel.writeTypedList(photoList)
    }

    override fun describeContents(): Int {
        // Zero, because no field holds a file descriptor.
        return 0
    }

    /**
     * Named CREATOR so that Kotlin emits a static CREATOR field, which is where Android looks for
     * the factory when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<UserInfoReturnValue> {
        override fun createFromParcel(parcel: Parcel): UserInfoReturnValue {
            return UserInfoReturnValue(parcel)
        }

        override fun newArray(size: Int): Array<UserInfoReturnValue?> {
            // Only allocates the array; every slot starts out null.
            return arrayOfNulls(size)
        }
    }


}
