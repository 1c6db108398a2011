/*
 * Holds one class's rating row and serves it both as an adapter item, whose type comes from
 * itemTpe, and as a Parcelable. Fields are written and read back in one fixed order.
 */
package com.selvono.rxb.home.BanJiPingFen.bean.banjipingfenlist

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity

data class ClassRatingVo(
    var goodFlag: Int,// 不限制 = 0;1可加分 = 1;2可扣分 = 2;
    val addScore: Float,
    val forbidType: Int,// 0 全选 1斯馄班 2恩馄班 3肯馄班
    val avgScore: Float,
    val classId: String?,
    val gradeId: String?,
    val className: String?,
    val declaration: String?,// 申明
    val headteacherName: String?,
    val minScore: Float,
    var rate: Int,// 1是,0不是
    var isMain: Int  = 0 // 是否点击，默认0，1 是
) :  MultiItemEntity, Parcelable {
    /**
     * Reads values in exactly the order writeToParcel writes them; a mismatch would shift every
     * later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readFloat(),
        parcel.readInt(),
        parcel.readFloat(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readFloat(),
        parcel.readInt(),
        parcel.readInt()
    ) {
        // itemTpe is not a constructor parameter, so it is restored here after the primary
        // constructor runs.
        itemTpe = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(goodFlag)
        parcel.writeFloat(addScore)
        parcel.writeInt(forbidType)
        parcel.writeFloat(avgScore)
        parcel.writeString(classId)
        parcel.writeString(gradeId)
        parcel.writeString(className)
        parcel.writeString(declaration)
        parcel.writeString(headteacherName)
        parcel.writeFloat(minScore)
        parcel.writeInt(rate)
        parcel.writeInt(isMain)
        // Written last so it lines up with the read in the secondary constructor.
        parcel.writeInt(itemTpe)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ClassRatingVo> {
        override fun createFromParcel(parcel: Parcel): ClassRatingVo {
            return ClassRatingVo(parcel)
        }

        override fun newArray(size: Int): Array<ClassRatingVo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it.
     */
    var itemTpe = 0
    override fun getItemType(): Int {
        return itemTpe
    }



}
