/*
 * Shows the same attendance-exception list as the day fragment, but for a whole month. It inherits
 * paging, grade filtering and the load callbacks, and overrides only how the period is picked,
 * shown, requested and handed to the detail screen.
 */
package com.selvono.rxb.presidenthome.attendance

import android.graphics.Rect

import cn.droidlover.xdroidmvp.router.Router

import com.selvono.rxb.presidenthome.view.DatePopWindow
import com.selvono.rxb.util.DateFormatUtil

import kotlinx.android.synthetic.main.fragment_president_atterndence_exception_year_kotlin.*

import java.text.ParseException
import java.util.Date

class PresidentAtterndenceExceptionMonthFragment : PresidentAtterndenceExceptionDayFragment() {


    override fun timeButtonClick() {//点击弹出时间选择器
        if (datePopWindow == null) {
            val rect = Rect()
            textYear.getGlobalVisibleRect(rect)//用于获取在整个屏幕内的可见区域
            val h = textYear.getResources().getDisplayMetrics().heightPixels

            val mHeight = h - rect.bottom

            datePopWindow = DatePopWindow(context, mHeight, "2010-01-01 00:00", DateFormatUtil.SIMPLE_DATE_FORMAT.format(Date()), {
                try {
                    // The picked text is parsed with SIMPLE_DATE_FORMAT and reformatted with
                    // SIMPLE_MONTH_DAY_FORMAT; on ParseException the stack trace is printed, and
                    // the period and list stay unchanged.
                    singleTimeStr = DateFormatUtil.SIMPLE_MONTH_DAY_FORMAT.format(DateFormatUtil.SIMPLE_DATE_FORMAT.parse(it))
                    textYear.text = singleTimeStr
                    startRefresh(true)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            })

            datePopWindow?.showMinute(false)
            datePopWindow?.setIsLoop(false)
        }
        datePopWindow?.showAsDropDown(textYear)
    }

    override fun adapterItemClick(position: Int) {
        // Unlike the day version, no upOrDown extra is sent.
        Router.newIntent(context)
            .to(AttendanceExceptionClassDetailActivity::class.java)
            .putInt("flag",dayOrMonth.month.ordinal)
            .putString("singleTimeStr", singleTimeStr)
            .putParcelable("bean", mDatas[position])
            .launch()
    }

    override fun initTime() {
        // The period shown and sent uses SIMPLE_MONTH_DAY_FORMAT, not the day format.
        singleTimeStr = DateFormatUtil.SIMPLE_MONTH_DAY_FORMAT.format(Date())
        textYear.text = singleTimeStr
    }

    override fun loadDataList() {
        if (mpage < 0) {
            mpage = 0
            mDatas.clear()
        }
        // The request date is the period text with "-01" appended, together with the month ordinal
        // as the period type.
        mPresenter.loadData(dayOrMonth.month.ordinal, gradeId, "",schoolId!!, "$singleTimeStr-01", mpage)
    }
}
