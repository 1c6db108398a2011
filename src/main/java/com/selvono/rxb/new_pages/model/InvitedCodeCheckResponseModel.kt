/*
 * Holds school, charge, score and grade data and flattens it to and from an Android Parcel.
 * writeToParcel writes the fields in constructor order, with the grade list as a count followed by
 * each Grade record. createFromParcel reads back in exactly that order, so both sides must change
 * together or every later field is misread.
 */
package com.selvono.rxb.new_pages.model

import android.os.Parcel
import android.os.Parcelable

data class InvitedCodeCheckResponseModel(
    var attendanceType: Int,
    var chargeType: Int,
    var createDate: String,
    var createDateStr: String,
    var creator: String,
    var gradeList: ArrayList<Grade>,
    var payMoney: Double,
    var schArea: String,
    var schCity: String,
    var schName: String,
    var schProvince: String,
    var schoolId: Int,
    var score: Double,
    var type: Int,
    var updateDate: String,
    var updateDateStr: String,
    var updator: String
) : Parcelable {
    /**
     * Reads each value in the order writeToParcel wrote it; each `!!` throws if a string slot
     * comes back null.
     */
    companion object CREATOR : Parcelable.Creator<InvitedCodeCheckResponseModel> {
        override fun createFromParcel(parcel: Parcel): InvitedCodeCheckResponseModel {
            return InvitedCodeCheckResponseModel(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                ArrayList<Grade>().apply {
                    // The count written first sets how many Grade records are read; a count of 2
                    // consumes two records before payMoney.
                    repeat(parcel.readInt()) {
                        add(Grade.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * The framework calls this to size typed arrays, and every slot starts null.
         */
        override fun newArray(size: Int): Array<InvitedCodeCheckResponseModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because no file descriptors or other special objects are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(attendanceType)
        parcel.writeInt(chargeType)
        parcel.writeString(createDate)
        parcel.writeString(createDateStr)
        parcel.writeString(creator)
        // The size goes before the elements so createFromParcel knows how many Grade records to
        // consume.
        parcel.writeInt(gradeList.size)
        gradeList.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeDouble(payMoney)
        parcel.writeString(schArea)
        parcel.writeString(schCity)
        parcel.writeString(schName)
        parcel.writeString(schProvince)
        parcel.writeInt(schoolId)
        parcel.writeDouble(score)
        parcel.writeInt(type)
        parcel.writeString(updateDate)
        parcel.writeString(updateDateStr)
        parcel.writeString(updator)
    }
}
