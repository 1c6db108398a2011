/*
 * Models one offense record with teacher and school score summaries, type and time-slot details,
 * teacher notes, a participant list and an extra-care flag. The class detail is handed to
 * BaseBean. The offense time stays private and is exposed only through a getter that reformats it.
 */
package com.selvono.rxb.home.evaluation.bean

import com.selvono.rxb.home.beans.BaseBean
import com.selvono.rxb.home.my_class.ClassDetailReturnValue
import com.selvono.rxb.util.DateFormatUtil
import java.text.ParseException

/**
 * sclassVosBean is kept as a property and is also passed to the BaseBean constructor at creation.
 */
data class OffenseBean(
    var offenseTimeStr: String? = null,
    val lastAvgScore: String?,
    val schoolScore: String?,
    val schoolSum: String,
    val teacherScore: String?,
    val teacherSum: Int,
    val totalScore: String?,
    var studentOffenseId: Int = 0,
    var offenseId: Int = 0,
    private var offenseTime: String? = null,
    var bonusOrMalus: String? = null,
    var typeName: String? = null,
    var typeCategory: Int = 0,
    var subTypeName: String? = null,
    var timeSetId: Int = 0,
    var timeSetName: String? = null,
    var offenseDescription: String? = null,
    var teacherSolution: String? = null,
    var updator: String? = null,
    var pList: List<PListbean>? = null,
    private var isExtraCare: String? = null,
    var sclassVosBean: ClassDetailReturnValue?
) :
    BaseBean(sclassVosBean) {

    fun setExtraCare(extraCare: String?) {
        isExtraCare = extraCare
    }

    /**
     * Returns the stored string as is, not a Boolean, and gives null when it was never set.
     */
    fun isExtraCare() = isExtraCare

    /**
     * Parses the raw time and formats it back with the same pattern, so callers get the pattern's
     * rendering. A null time returns an empty string. A ParseException prints its stack trace and
     * also returns an empty string.
     */
    fun getOffenseTime(): String {
        return try {
            val d = DateFormatUtil.SIMPLE_DAY_FORMAT.parse(offenseTime ?: return "")
            DateFormatUtil.SIMPLE_DAY_FORMAT.format(d)
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }

    fun setOffenseTime(offenseTime: String) {
        this.offenseTime = offenseTime
    }

    /**
     * Reports only identifying and descriptive fields. Scores, pList, updator and the extra-care
     * flag are left out.
     */
    override fun toString(): String {
        return "OffenseBean{" +
                ", offenseTimeStr='" + offenseTimeStr + '\''.toString() +
                ", studentOffenseId=" + studentOffenseId +
                ", offenseId=" + offenseId +
                ", offenseTime='" + offenseTime + '\''.toString() +
                ", bonusOrMalus='" + bonusOrMalus + '\''.toString() +
                ", typeName='" + typeName + '\''.toString() +
                ", typeCategory=" + typeCategory +
                ", subTypeName='" + subTypeName + '\''.toString() +
                ", timeSetId=" + timeSetId +
                ", timeSetName='" + timeSetName + '\''.toString() +
                ", offenseDescription='" + offenseDescription + '\''.toString() +
                ", teacherSolution='" + teacherSolution + '\''.toString() +
                '}'.toString()
    }


}
