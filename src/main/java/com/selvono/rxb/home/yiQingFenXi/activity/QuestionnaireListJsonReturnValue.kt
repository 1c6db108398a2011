/*
 * Holds one questionnaire record, with its timing, creator, validity, per-role mobile id lists and
 * detail values, and lets it pass between Android components as a Parcelable. writeToParcel
 * flattens the 32 constructor values into a Parcel in a fixed order. The secondary constructor,
 * reached through CREATOR.createFromParcel, reads them back in that same order. The two sides
 * share nothing but that order, so any field that is added, removed or reordered has to change in
 * both at once.
 */
package com.selvono.rxb.home.yiQingFenXi.activity

import android.os.Parcel
import android.os.Parcelable
import com.selvono.rxb.home.yiQingFenXi.QuestionnaireDetailReturnValue

data class QuestionnaireListJsonReturnValue(
        val beginTime: String?,
        val dayType: String?,
        val beginTimeStr: String?,
        val creator: String?,
        val endTime: String?,
        val endTimeStr: String?,
        val countGraderMobileIds: String?,
        val countHeadteacherMobileIds: String?,
        val countTeacherMobileIds: String?,
        val createDate: String?,
        val createMobileId: Int,
        val isValid: Int,
        val questionnaireDescription: String?,
        val questionnaireId: String?,
        var writeMobileId: String?,
        var writeName: String?,
        val writeQuestionnaireQuestionId: String?,
        val questionnaireTitle: String?,
        val writeGraderMobileIds: String?,
        val writeHeadteacherMobileIds: String?,
        val writeMasterMobileIds: String?,
        val writeParentMobileIds: String?,
        val writeStudentMobileIds: String?,
        val writeTeacherMobileIds: String?,
        val isSynchro: String?,
        val writeType: Int,
        val zeroGraderMobileIds: String?,
        val zeroHeadteacherMobileIds: String?,
        val zeroMasterMobileIds: String?,
        val zeroTeacherMobileIds: String?,
        var writeQuestionnaireId: String?,
        val valueList: List<QuestionnaireDetailReturnValue>?) : Parcelable {
    /**
     * These three are declared in the body rather than the primary constructor, so they are left
     * out of the generated equals, hashCode, toString and copy. writeToParcel does not write them,
     * so they are null on any instance rebuilt from a Parcel.
     */
    var nickName: String? = null
    var powerId: String? = null
    var powerType: String? = null

    /**
     * Reads values by position only, because the Parcel carries no names. The types must match the
     * writer one for one: ten strings, two ints (createMobileId then isValid), thirteen strings,
     * one int (writeType), five strings and the typed list. A read of the wrong kind shifts every
     * later value.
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
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.createTypedArrayList(QuestionnaireDetailReturnValue))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(beginTime)
        parcel.writeString(dayType)
        parcel.writeString(beginTimeStr)
        parcel.writeString(creator)
        parcel.writeString(endTime)
        parcel.writeString(endTimeStr)
        parcel.writeString(countGraderMobileIds)
        parcel.writeString(countHeadteacherMobileIds)
        parcel.writeString(countTeacherMobileIds)
        parcel.writeString(createDate)
        parcel.writeInt(createMobileId)
        parcel.writeInt(isValid)
        parcel.writeString(questionnaireDescription)
        parcel.writeString(questionnaireId)
        parcel.writeString(writeMobileId)
        parcel.writeString(writeName)
        parcel.writeString(writeQuestionnaireQuestionId)
        parcel.writeString(questionnaireTitle)
        parcel.writeString(writeGraderMobileIds)
        parcel.writeString(writeHeadteacherMobileIds)
        parcel.writeString(writeMasterMobileIds)
        parcel.writeString(writeParentMobileIds)
        parcel.writeString(writeStudentMobileIds)
        parcel.writeString(writeTeacherMobileIds)
        parcel.writeString(isSynchro)
        parcel.writeInt(writeType)
        parcel.writeString(zeroGraderMobileIds)
        parcel.writeString(zeroHeadteacherMobileIds)
        parcel.writeString(zeroMasterMobileIds)
        parcel.writeString(zeroTeacherMobileIds)
        parcel.writeString(writeQuestionnaireId)
        // Paired with createTypedArrayList in the constructor, which uses
        // QuestionnaireDetailReturnValue's companion as its creator. A null valueList is written
        // as a null-list marker and comes back as null.
        parcel.writeTypedList(valueList)
    }

    /**
     * Zero means the parcelled content holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QuestionnaireListJsonReturnValue> {
        override fun createFromParcel(parcel: Parcel): QuestionnaireListJsonReturnValue {
            return QuestionnaireListJsonReturnValue(parcel)
        }

        /**
         * Gives the framework an empty array of the requested size for it to fill.
         */
        override fun newArray(size: Int): Array<QuestionnaireListJsonReturnValue?> {
            return arrayOfNulls(size)
        }
    }
}
