/*
 * Holds one class-culture post and lets it both pick its own list layout and travel between
 * Android components. Parceling is order-bound: the Parcel constructor reads the sixteen fields in
 * exactly the sequence writeToParcel writes them, so adding or moving a field means changing both
 * in step. The CREATOR companion is the entry Android uses to rebuild instances. getItemType
 * derives the layout type from how many pictures pList holds.
 */
package com.selvono.rxb.mine.class_culture

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity

data class ClassCultureVo(
    val classId: Int,
    val content: String?,
    val className: String?,
    var commentSum: Int,
    val createDateStr: String?,
    var handSum: Int,
    val id: Int,
    var isvalid: Int,
    val mobileId: Int,
    val pList:  ArrayList<ClassCulturePList>?  ,
    val powerId: Int,
    val powerType: Int,
    val roleName: String?,
    val schoolId: Int,
    val collapsedStatus:Boolean ,
    val userName: String?
) : MultiItemEntity, Parcelable {
    /**
     * A null pList comes back from createTypedArrayList as null and is replaced with an empty
     * list, so null and empty pictures both read back as empty.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.createTypedArrayList(ClassCulturePList.CREATOR) ?: ArrayList(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(classId)
        parcel.writeString(content)
        parcel.writeString(className)
        parcel.writeInt(commentSum)
        parcel.writeString(createDateStr)
        parcel.writeInt(handSum)
        parcel.writeInt(id)
        parcel.writeInt(isvalid)
        parcel.writeInt(mobileId)
        // The constructor reads this list back with ClassCulturePList.CREATOR, so the element type
        // must stay Parcelable with that creator.
        parcel.writeTypedList(pList)
        parcel.writeInt(powerId)
        parcel.writeInt(powerType)
        parcel.writeString(roleName)
        parcel.writeInt(schoolId)
        // The constructor treats any nonzero byte as true.
        parcel.writeByte(if (collapsedStatus) 1 else 0)
        parcel.writeString(userName)
    }

    override fun describeContents(): Int {
        return 0
    }

    // 0: no pictures, 1: a single picture, 2: several pictures
    override fun getItemType(): Int {
        // For example, three pictures give 2, one gives 1, and a null or empty pList gives 0.
        return when {
            !pList.isNullOrEmpty() -> {
                if (pList.size>1){
                    2
                }else{
                    1
                }

            }
            else -> {
                0
            }
        }
    }
    /**
     * newArray only allocates a null-filled array, and createFromParcel fills each slot from the
     * Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<ClassCultureVo> {
        override fun createFromParcel(parcel: Parcel): ClassCultureVo {
            return ClassCultureVo(parcel)
        }

        override fun newArray(size: Int): Array<ClassCultureVo?> {
            return arrayOfNulls(size)
        }
    }
}
