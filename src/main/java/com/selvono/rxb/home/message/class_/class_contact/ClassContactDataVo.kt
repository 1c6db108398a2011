/*
 * Holds one contact entry that can be shown as a multi-section list item and passed between
 * components as a Parcelable. index is filled lazily from the first letter of userName whenever it
 * is empty. The parcel layout is the seven constructor strings in declaration order followed by
 * index, and the Parcel constructor reads them back in that same order, so any field change must
 * update both sides.
 */
package com.selvono.rxb.home.message.class_.class_contact

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import com.selvono.rxb.home.contact.FirstLetterUtil
import com.selvono.rxb.home.sxpq.base.MultiSectionEntity

class ClassContactDataVo(
    var headImageUrl: String?,
    val yXinId: String?,
    val children: String?,
    val phone: String?,
    val majorName: String?,
    val userName: String?,
    val studentId: String?
) :MultiSectionEntity(), Parcelable {
    var index: String? = ""
        get() {
            // Both null and the initial empty string trigger derivation, so the first read always
            // computes the letter from userName.
            if (TextUtils.isEmpty(field))
                field = FirstLetterUtil.getLetter(userName)
            return field
        }

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {

        // index is read after the seven constructor values because writeToParcel writes it last;
        // an empty value read here is derived again on first access.
        index = parcel.readString()
    }

    /**
     * Every instance reports this same item type, so all contacts share one section view type.
     */
    override fun getItemType(): Int = 1092


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(headImageUrl)
        parcel.writeString(yXinId)
        parcel.writeString(children)
        parcel.writeString(phone)
        parcel.writeString(majorName)
        parcel.writeString(userName)
        parcel.writeString(studentId)
        // This goes through the getter, so the written index is already derived from userName
        // rather than left empty.
        parcel.writeString(index)

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the Parcelable factory through a static field named CREATOR, which naming the
     * companion object CREATOR provides.
     */
    companion object CREATOR : Parcelable.Creator<ClassContactDataVo> {
        override fun createFromParcel(parcel: Parcel): ClassContactDataVo {
            return ClassContactDataVo(parcel)
        }

        override fun newArray(size: Int): Array<ClassContactDataVo?> {
            return arrayOfNulls(size)
        }
    }
}
