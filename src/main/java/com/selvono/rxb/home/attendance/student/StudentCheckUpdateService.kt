/*
 * Bound service that tracks the day's class periods and tells a bound fragment which period is
 * current. A client passes periods to updateStudentData, which replaces the shared list under its
 * lock. It then schedules Timer tasks around each future begin and end time. Each task calls
 * toUpdate, which finds the current period on a new thread and delivers its index on the main
 * thread. The index goes through CheckServiceBinder to the fragment set by bindView, so bindView
 * must come first for updates to reach a view.
 */
package com.selvono.rxb.home.attendance.student

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder

import com.selvono.rxb.util.DateFormatUtil

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.text.ParseException
import java.util.Calendar
import java.util.Date
import java.util.Timer
import java.util.TimerTask

class StudentCheckUpdateService : Service() {
    /**
     * Shared between the caller of updateStudentData and the toUpdate worker thread; both use it
     * only inside synchronized(mstudentData).
     */
    internal val mstudentData = ArrayList<StudentSchedeuleAllDayBean.ReturnValuebean>()
    private val timer = Timer()
    private val mBander = CheckServiceBinder(this)
    /**
     * Set false in onDestroy to end the loop thread started in onCreate.
     */
    private var isRun = true
    override fun onBind(intent: Intent): IBinder? {
        return mBander
    }

    override fun onCreate() {
        println("running from Thread: " + Thread.currentThread())
        isRun = true
        super.onCreate()
        // This thread only sleeps in 2-second steps until isRun is false; it does nothing else.
        object : Thread() {
            override fun run() {
                println("running from Thread: " + currentThread())
                while (isRun) {
                    try {
                        sleep(2000L)
                    } catch (e: Exception) {
                    }
                }
            }
        }.start()
    }

    /**
     * Replaces the list rather than merging. Tasks scheduled by earlier calls stay on the shared
     * Timer, so each call adds more tasks.
     */
    fun updateStudentData(studentData: List<StudentSchedeuleAllDayBean.ReturnValuebean>) {
        synchronized(mstudentData) {
            mstudentData.clear()
            mstudentData.addAll(studentData)
            updateTimer()
        }
    }

    private fun updateTimer() {
        val nowTime = Date()
        // Beans hold only a time of day, so today's day string is prefixed before parsing into a
        // full Date.
        val nowTimeStr = DateFormatUtil.SIMPLE_DAY_FORMAT.format(nowTime)
        for (bean in mstudentData) {
            val startTimeStr = bean.beginTime
            val endTimeStr = bean.endTime
            // A ParseException here is not caught, so it propagates out of updateStudentData.
            val pstart = DateFormatUtil.SIMPLE_DATE_FORMAT.parse(nowTimeStr + " " + startTimeStr.trim { it <= ' ' })
            val pend = DateFormatUtil.SIMPLE_DATE_FORMAT.parse(nowTimeStr + " " + endTimeStr.trim { it <= ' ' })
            // Past times are skipped. For a class from 08:00 to 08:45 set at 07:00, tasks run at
            // 07:56, 08:00, 08:45 and 08:49.
            if (pstart.after(nowTime)) {
                setSchudele(pstart, -4)
            }
            if (pend.after(nowTime)) {
                setSchudele(pend, 4)
            }
        }
    }

    // Runs toUpdate at the given time and again range minutes from it
    private fun setSchudele(time: Date?, range: Int) {
        val calendar = Calendar.getInstance()
        calendar.time = time
        timer.schedule(object : TimerTask() {
            override fun run() {
                toUpdate()
            }
        }, time)
        // range may be negative. If the shifted time is already past, Timer runs that task at
        // once.
        calendar.add(Calendar.MINUTE, range)
        timer.schedule(object : TimerTask() {
            override fun run() {
                toUpdate()
            }
        }, calendar.time)
    }

    /**
     * Emits at most one index: the first bean whose begin is strictly before now and whose end is
     * strictly after now. It emits nothing when none matches.
     */
    fun toUpdate() { //更新有筛选有更新 的 状态
        Observable.create(ObservableOnSubscribe<Int> { e ->  //获取当前时间
            val nowTime = Date()
            val nowTimeStr = DateFormatUtil.SIMPLE_DAY_FORMAT.format(nowTime)
            synchronized(mstudentData) {
            for (bean in mstudentData) { //分离开始结束时间
                val startTimeStr = bean.beginTime
                val endTimeStr = bean.endTime
                try {
                    // Uses SIMPLE_DATE_SS_FORMAT, unlike updateTimer. Beans whose times fail to
                    // parse are skipped silently.
                    val pstart = DateFormatUtil.SIMPLE_DATE_SS_FORMAT.parse(nowTimeStr + " " + startTimeStr.trim { it <= ' ' })
                    val pend = DateFormatUtil.SIMPLE_DATE_SS_FORMAT.parse(nowTimeStr + " " + endTimeStr.trim { it <= ' ' })
                    if (pstart.before(nowTime) && pend.after(nowTime)) { //遍历数据处于当前时间 那么发射出去通知UI跟新
                        // indexOf returns the first equal element, so for duplicate equal beans
                        // the index points at the first copy.
                        val index = mstudentData.indexOf(bean)
                        e.onNext(index)
                        // Returns from the lambda without calling onComplete.
                        return@ObservableOnSubscribe
                    }
                } catch (ex: ParseException) {
                }
            }
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Runs on the main thread; if no fragment is bound, the update is dropped.
                    mBander.update(it)
                }
    }

    override fun onDestroy() {
        isRun = false
        // Cancels all pending tasks; this Timer cannot schedule again afterwards.
        timer.cancel()
        super.onDestroy()
    }

    /**
     * Returned from onBind. The client reaches updateStudentData through studentCheckUpdateService
     * and registers itself with bindView.
     */
    class CheckServiceBinder(val studentCheckUpdateService
    : StudentCheckUpdateService) : Binder() {
        /**
         * Holds the last bound fragment until bindView replaces it; nothing here clears it.
         */
        var mPageFragment: VerticalPagerFragment? = null
        fun update(position: Int) {
            mPageFragment?.updateView(position)
        }

        fun bindView(pageFragment: VerticalPagerFragment) {
            mPageFragment = pageFragment
        }
    }
}
