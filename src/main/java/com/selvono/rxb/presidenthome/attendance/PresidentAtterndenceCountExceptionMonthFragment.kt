/*
 * Reuses the day fragment's list, paging and grade filter, but queries one month. The picked date
 * and today's date are reformatted with SIMPLE_MONTH_DAY_FORMAT into singleTimeStr. loadDataList
 * appends "-01" to that value and sends the month ordinal, and item clicks pass the month ordinal
 * to the detail screen.
 */
package com.selvono.rxb.presidenthome.attendance

import android.graphics.Rect
import cn.droidlover.xdroidmvp.router.Router
import com.selvono.rxb.home.attendance.student.activitys.StudentExceptionDetailActivity
import com.selvono.rxb.presidenthome.view.DatePopWindow
import com.selvono.rxb.util.DateFormatUtil
import kotlinx.android.synthetic.main.fragment_president_atterndence_exception_year_kotlin.*
import java.text.ParseException
import java.util.Date

class PresidentAtterndenceCountExceptionMonthFragment : PresidentAtterndenceCountExceptionDayFragment() {
    override fun timeButtonClick() {
        if (datePopWindow == null) {
            val rect = Rect()
            textYear.getGlobalVisibleRect(rect)
            val h = textYear.resources.displayMetrics.heightPixels - rect.bottom
            // Parses the picked value with SIMPLE_DATE_FORMAT and reformats it for the month. A
            // parse failure is only printed, which leaves the text, the query date and the list
            // unchanged.
            datePopWindow = DatePopWindow(context, h, "2010-01-01 00:00",  DateFormatUtil.SIMPLE_DATE_FORMAT.format(Date())) {
                try {
                    singleTimeStr=DateFormatUtil.SIMPLE_MONTH_DAY_FORMAT.format(DateFormatUtil.SIMPLE_DATE_FORMAT.parse(it))
                    textYear.text =singleTimeStr
                    startRefresh(true)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }

            // The minute column is hidden because only the date part is reformatted.
            datePopWindow?.showMinute(false)
            datePopWindow?.setIsLoop(false)
             }
        datePopWindow?.showAsDropDown(textYear)
    }
    override fun adapterItemClick(position: Int){
        // Same extras as the day fragment, except that the mode is the ordinal of
        // dayOrMonth.month.
        val dataBean = mDatas[position]

        Router.newIntent(context).to(StudentExceptionDetailActivity::class.java).
                putInt("dayOrMonth",dayOrMonth.month.ordinal).
                putInt("upOrDown", dateStr_upOrDown[1]!!.toInt()).
                putString("singleTimeStr",singleTimeStr).
                putParcelable("bean", dataBean).launch()
    }
    override fun initTime() {
        singleTimeStr=DateFormatUtil.SIMPLE_MONTH_DAY_FORMAT.format(Date())
        textYear.text = singleTimeStr
    }
    override fun loadDataList() {
        if (mpage < 0) {
            mpage = 0 //单日数据没有更多
            mDatas.clear()
        }
        // Appends "-01" to the month value and passes schoolId without a null check, unlike the
        // day fragment.
        mPresenter.loadData(dayOrMonth.month.ordinal,gradeId,"",schoolId,singleTimeStr+"-01", mpage)
    }
}
