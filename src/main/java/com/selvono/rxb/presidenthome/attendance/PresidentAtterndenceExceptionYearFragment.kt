/*
 * Year-and-semester version of the day fragment: a drop-down lets the user pick a year and a
 * semester, stored as singleTimeStr (January 1 of that year) and upOrDown (0 or 1). The list is
 * then reloaded through the presenter with the year ordinal of dayOrMonth. initTime sets the
 * defaults from the current year and TimeUtil, and the popup is released in onDestroyView.
 */
package com.selvono.rxb.presidenthome.attendance

import android.graphics.Rect
import android.util.DisplayMetrics
import android.widget.TextView

import cn.droidlover.xdroidmvp.router.Router

import com.selvono.rxb.R
import com.selvono.rxb.home.XueQingFenXi.TimeUtil
import com.selvono.rxb.presidenthome.view.ConfimListener
import com.selvono.rxb.presidenthome.view.YearPopWindow

import java.util.Calendar

class PresidentAtterndenceExceptionYearFragment : PresidentAtterndenceExceptionDayFragment() {

    private var mYearPopWindow: YearPopWindow? = null
    override fun timeButtonClick() {
        //计算textYear下方剩余的屏幕高度
        val rect = Rect()
        // The global rect of textYear gives its bottom edge on screen; the screen height minus
        // that edge is the space left for the popup, for example 1920 - 400 = 1520.
        view!!.findViewById<TextView>(R.id.textYear).getGlobalVisibleRect(rect)
        val displayMetrics: DisplayMetrics = view!!.findViewById<TextView>(R.id.textYear).resources.displayMetrics
        val screenWidth: Int = displayMetrics.heightPixels
        val last = screenWidth - rect.bottom
        // The popup offers years from "1990" to the current calendar year.
        mYearPopWindow = YearPopWindow(context, last, "1990", Calendar.getInstance().get(Calendar.YEAR).toString(), object : ConfimListener {
            override fun confim(selectDate: String, lastOrNext: String) {
                // Picking "2023" with "下学期" gives singleTimeStr "2023-01-01" and upOrDown 1
                // through Semester.getIndex.
                singleTimeStr = "$selectDate-01-01"
                upOrDown = Semester.getIndex(lastOrNext)
                view!!.findViewById<TextView>(R.id.textYear).text = "$selectDate $lastOrNext"
                // The refresh is started only after singleTimeStr, upOrDown and the label are
                // updated.
                startRefresh(true)
            }
        })
        mYearPopWindow?.setIsLoop(false)
        mYearPopWindow?.showAsDropDown(view!!.findViewById<TextView>(R.id.textYear))

    }

    override fun adapterItemClick(position: Int) {
         Router.newIntent(context)
                 .to(AttendanceExceptionClassDetailActivity::class.java)
                 .putInt("flag", dayOrMonth.year.ordinal)
                 .putString("singleTimeStr",singleTimeStr)
                 .putInt("upOrDown",upOrDown)
                 .putParcelable("bean", mDatas.get(position))
                 .launch()
    }

    override fun initTime() {
        val classOrStudent: String
        val calendar = Calendar.getInstance()
        val newTime = calendar.get(Calendar.YEAR)
        val timeArr = TimeUtil.getUpOrDown()
        // timeArr[1] equal to "0" selects 上学期, with upOrDown 0; any other value selects 下学期, with
        // upOrDown 1.
        if (timeArr[1].equals("0")) {
            upOrDown = 0
            classOrStudent = "上学期"
        } else {
            upOrDown = 1
            classOrStudent = "下学期"
        }
        view!!.findViewById<TextView>(R.id.textYear).text = "${newTime.toString()} $classOrStudent"

        singleTimeStr = "${newTime.toString()}-01-01"
    }

    override fun loadDataList() {
        // A negative page resets to page 0 and clears mDatas before the first page is requested.
        if (mpage < 0) {
            mpage = 0
            mDatas.clear()
        }
        // upOrDown is sent as a string, and schoolId is sent in the schoolIdsArr parameter.
        mPresenter.loadData(dayOrMonth.year.ordinal,gradeId,upOrDown.toString(),schoolId,singleTimeStr,mpage)
    }

    override fun onDestroyView() {
        // The popup is released before the superclass tears down the view.
        mYearPopWindow?.onDestory()
        super.onDestroyView()
    }

}
