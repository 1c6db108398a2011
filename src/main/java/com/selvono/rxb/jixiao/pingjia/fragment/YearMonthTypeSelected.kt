/*
 * Builds a callback for the year list dialog that closes it and shows the picked entry's
 * authority_name plus the year character.
 */
package com.selvono.rxb.jixiao.pingjia.fragment

import com.selvono.rxb.jixiao.dialog.DialogListSingleData

//年份项点击，显示所选年份
fun dialogYearMonthOnClick(dialogListSingleData: DialogListSingleData, fragment: EvaluationRankFragment)=object :(Int, Map<String, Any>)->Unit{
    override fun invoke(p1: Int, p2: Map<String, Any>) {
        dialogListSingleData.dismiss()
        val tv_year_month_data = fragment.tv_year_month_data
        if (tv_year_month_data != null) {
            // A missing authority_name is shown as null followed by the year character.
            tv_year_month_data.setText(p2.get("authority_name").toString() + "年")
        }
    }
}
