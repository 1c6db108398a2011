/*
 * Holds one questionnaire question with its options and answer state, serves as a row in a
 * multi-section list through getItemType, and crosses Android component boundaries as a
 * Parcelable. The parcel constructor must read values in exactly the order writeToParcel writes
 * them: the constructor fields first, then selectValue and valueDescription. selectedValues turns
 * the comma-separated isSelect ids into option indexes once and caches them in selectValues.
 */
package com.selvono.rxb.home.yiQingFenXi

import android.os.Parcel
import android.os.Parcelable
import com.selvono.rxb.home.sxpq.base.MultiSectionEntity
import java.io.File

data class QuestionnaireDetailReturnValue(
     val questionId: String?,

     var questionTitle: String?,

     val mustAnswer: Int = 0,
     val writeQuestionnaireQuestionId: String? = null,

     val orderRate: Int = -1,

     val selectType: Int = -1,

     var isSelect: String? = null,

     val questionnaireDescription: String? = null,

     val questionDescription: String? = null,

     var isOpenCare: Boolean = false,

     var careType: String? = null,

     var careTypeStr: String? = null,

     var isDefault: Boolean = false,

     val valueList: ArrayList<QuestionnaireDetailItem>? = null
) : MultiSectionEntity(), Parcelable {

     /**
      * selectValue and valueDescription are declared in the body, so the data class equals,
      * hashCode, copy and toString ignore them, although they are parcelled.
      */
     var selectValue: String? = null
     var valueDescription: String? = null

     /**
      * Not written to the parcel, so an unparcelled copy works it out again from isSelect.
      */
     var selectValues: ArrayList<Int>? = null
     /**
      * Nullable in type, but the getter swaps a null for an empty list, so reads never yield null;
      * this list is not parcelled.
      */
     var fileDatas: ArrayList<File>? = null
     get() {
         if(field == null) {
             field = arrayListOf()
         }
         return field
     }
     var fileList: ArrayList<String>? = null

    /**
     * Booleans travel as one byte each, and any non-zero byte reads back as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.createTypedArrayList(QuestionnaireDetailItem)
        ) {
        // These two are read after the typed list because writeToParcel writes them last.
        selectValue = parcel.readString()
        valueDescription = parcel.readString()
    }

    override fun getItemType(): Int {
        // Any selectType above 4 shares view type 1092, so 7 gives 1092 and 3 gives 3.
        return if (selectType > 4) 1092 else selectType
    }

    /**
     * 获取选中项在 valueList 中的下标
     */
    val selectedValues : java.util.ArrayList<Int> get() {
        // Built only on the first read, so later changes to isSelect are not reflected until
        // selectValues is set back to null.
        if(selectValues == null) {
            selectValues = arrayListOf()

            if(isSelect!=null) {
                isSelect?.split(",")?.map {
                    valueList?.indexOfFirst { item->
                        item.selectValueId==it
                    }
                }?.forEach {
                    // Unmatched ids give -1, a null valueList gives null, and repeated ids are
                    // dropped, so "a,c,a" over ids a,b,c yields [0, 2].
                    if(it != null && it >= 0 && selectValues!!.indexOf(it) < 0) {
                        selectValues!!.add(it)
                    }
                }
            }

        }
        return selectValues!!
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(questionId)
        parcel.writeString(questionTitle)
        parcel.writeInt(mustAnswer)
        parcel.writeString(writeQuestionnaireQuestionId)
        parcel.writeInt(orderRate)
        parcel.writeInt(selectType)
        parcel.writeString(isSelect)
        parcel.writeString(questionnaireDescription)
        parcel.writeString(questionDescription)
        parcel.writeByte(if (isOpenCare) 1 else 0)
        parcel.writeString(careType)
        parcel.writeString(careTypeStr)
        parcel.writeByte(if (isDefault) 1 else 0)
        parcel.writeTypedList(valueList)
        parcel.writeString(selectValue)
        parcel.writeString(valueDescription)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QuestionnaireDetailReturnValue> {
        override fun createFromParcel(parcel: Parcel): QuestionnaireDetailReturnValue {
            return QuestionnaireDetailReturnValue(parcel)
        }

        override fun newArray(size: Int): Array<QuestionnaireDetailReturnValue?> {
            return arrayOfNulls(size)
        }
    }

}
