/*
 * Year-scoped variant of the day exception-count fragment. It reuses the parent's list, paging and
 * presenter, and replaces only the time picker, the initial time, the list request and the detail
 * navigation. A YearPopWindow selection stores the year and term in dateStr_upOrDown, sets
 * singleTimeStr to January 1 of that year, and refreshes the list. loadDataList and
 * adapterItemClick then pass the year ordinal of dayOrMonth and the stored term flag on to the
 * presenter and to the detail screen.
 */
package com.selvono.rxb.presidenthome.attendance

import android.content.Context
import android.graphics.Rect
import android.os.Parcelable
import android.widget.TextView

import cn.droidlover.xdroidmvp.router.Router

import com.selvono.rxb.R
import com.selvono.rxb.home.attendance.student.activitys.StudentExceptionDetailActivity
import com.selvono.rxb.presidenthome.view.ConfimListener
import com.selvono.rxb.presidenthome.view.YearPopWindow

import java.util.Calendar

/**
 * 校长 - 计数考勤 - 异常计数（每年）
 */
class PresidentAtterndenceCountExceptionYearFragment:PresidentAtterndenceCountExceptionDayFragment() {
    private var mYearPopWindow: YearPopWindow? = null
    override fun timeButtonClick() {
        //年份控件
        val rect = Rect()
        view!!.findViewById<TextView>(R.id.textYear).getGlobalVisibleRect(rect)
        val metric = view!!.findViewById<TextView>(R.id.textYear).resources.displayMetrics
        // The bottom of the year label's visible rectangle is subtracted from the screen height.
        // This makes the popup fill the space below the label.
        val statusBarH = rect.bottom
        // Years offered run from 1990 to the current calendar year.
        mYearPopWindow = YearPopWindow(context as Context, metric.heightPixels - statusBarH, "1990", Calendar.getInstance().get(Calendar.YEAR).toString() +"",object : ConfimListener{
            override fun confim(selectDate: String, lastOrNext: String) {
                // Picking 2021 gives singleTimeStr "2021-01-01". The term is carried separately in
                // dateStr_upOrDown[1].
                singleTimeStr = selectDate+"-01-01"
                dateStr_upOrDown[0] = selectDate
                // The term flag is "1" for the second term (下学期) and "0" for any other choice.
                // adapterItemClick later parses it with toInt.
                if ("下学期"==(lastOrNext)) {
                    dateStr_upOrDown[1] = "1"
                } else {
                    dateStr_upOrDown[1] = "0"
                }
                view!!.findViewById<TextView>(R.id.textYear).text = selectDate + " "+ lastOrNext
                startRefresh(true)
            }

        })
        if (mYearPopWindow != null) {
            mYearPopWindow!!.setIsLoop(false)
        }
        if (mYearPopWindow != null) {
            mYearPopWindow!!.showAsDropDown(view!!.findViewById<TextView>(R.id.textYear))
        }
    }
    override fun adapterItemClick(position: Int) {
        // The detail screen receives the same year ordinal, term flag and date as the list
        // request, plus the clicked item. The item is cast to Parcelable.
        Router.newIntent(context)
                .to(StudentExceptionDetailActivity::class.java)
                .putInt("dayOrMonth",(dayOrMonth.year.ordinal))
                .putInt("upOrDown",(dateStr_upOrDown[1].toInt()))
                .putString("singleTimeStr",(singleTimeStr))
                .putParcelable("bean",mDatas!![position] as Parcelable)
                .launch()
    }

    override fun initTime() {
        //时间
        val calendar = Calendar.getInstance()
        // The label comes from dateStr_upOrDown, while singleTimeStr always starts at January 1 of
        // the current calendar year.
        view!!.findViewById<TextView>(R.id.textYear).text = dateStr_upOrDown[0] + " " +if(dateStr_upOrDown[1]=="1")"下学期" else "上学期"
        singleTimeStr = calendar.get(Calendar.YEAR).toString() +"-01-01"
    }

    override fun loadDataList() {
        // A negative page acts as a reset signal: paging restarts at 0 and the accumulated items
        // are cleared before the request.
        if (mpage<0){
            mpage = 0
            mDatas?.clear()
        }
        mPresenter.loadData(dayOrMonth.year.ordinal,gradeId,dateStr_upOrDown[1],schoolId!!,singleTimeStr,mpage)
    }

    override fun onDestroyView() {
        // The popup is released before the parent tears down the view it was anchored to.
        if (mYearPopWindow!=null){
            mYearPopWindow!!.onDestory()
        }
        super.onDestroyView()
    }
}
