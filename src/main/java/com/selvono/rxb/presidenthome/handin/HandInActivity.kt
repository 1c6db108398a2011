/*
 * Lets the user pick a grade, a class and a day, then reloads through the inherited onRefresh
 * using the inherited gradeId, classId and singleTimeStr. Startup runs a chain: initClassData asks
 * the presenter for grades, setGradeData selects the first grade and asks for its classes, and
 * dealClass selects the first class and calls onRefresh. Each picker is a popup built on first tap
 * and reused afterwards; its callback stores the choice, updates the label and reloads. The grade
 * and class lists are cleared and refilled in place when new results arrive, never replaced.
 */
package com.selvono.rxb.presidenthome.handin

import android.graphics.Rect
import android.os.Message
import android.view.View
import android.widget.TextView
import butterknife.OnClick
import cn.droidlover.xdroidmvp.router.Router
import com.selvono.rxb.R
import com.selvono.rxb.home.attendance.activity.HandActivity
import com.selvono.rxb.home.attendance.activity.HandLogActivity
import com.selvono.rxb.presidenthome.attendance.ClassModel
import com.selvono.rxb.presidenthome.beans.GradeReturnValuebean
import com.selvono.rxb.presidenthome.view.DatePopWindow
import com.selvono.rxb.presidenthome.view.OnlyClassPopWindow
import com.selvono.rxb.presidenthome.view.OnlyGradePopWindow
import com.selvono.rxb.util.DateFormatUtil
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.util.ToastUtil
import java.text.ParseException
import java.util.Date

class HandInActivity : HandActivity() {

    private var classPopWindow: OnlyClassPopWindow? = null
    private var gradePopWindow: OnlyGradePopWindow? = null
    /**
     * Refilled in place by dealClass, so the list object handed to the class popup stays the same
     * one across reloads.
     */
    private var classData = mutableListOf<ClassModel.ReturnValuebean>()
    private var mGradeDatas = mutableListOf<GradeReturnValuebean>()

    override fun loadError(errorMsg: String) {
        showMessage(errorMsg)
    }

    /**
     * Sets a label from the message Bundle, reading the "grade" or "class" string key; any other
     * code is ignored.
     */
    fun handleMessage(msg: Message) {
        if (msg.what == UPDATE_GRADE) {
            findViewById<TextView>(R.id.textGrade).text = msg.data.getString("grade")
        } else if (msg.what == HandInActivity.UPDATE_CLASS) {
            findViewById<TextView>(R.id.textClass).text = msg.data.getString("class")
        }
    }

    /**
     * One handler serves all five views and dispatches on the view id.
     */
    @OnClick(R.id.textDate, R.id.textGrade, R.id.textDate1, R.id.ivBack, R.id.textClass)
    fun onDateClick(view: View) {
        when (view.id) {
            R.id.ivBack -> finish()
            R.id.textDate1 -> Router.newIntent(context).to(HandLogActivity::class.java).launch()
            R.id.textClass -> {
                // dealClass already selects the first class, so the popup opens only when there
                // are at least two classes to choose between.
                if (classData.size <= 1) {
                    showMessage("没有可选择的班级")
                    return
                }

                if (null == classPopWindow) {
                    val rect = Rect()
                    findViewById<TextView>(R.id.textClass).getGlobalVisibleRect(rect)
                    // The popup gets the space below the label: for example, a screen 1920 px high
                    // and a label whose visible bottom is at 320 gives 1600.
                    val height =
                        findViewById<TextView>(R.id.textClass).resources.displayMetrics.heightPixels - rect.bottom
                    classPopWindow = OnlyClassPopWindow(
                        context,
                        height,
                        classData
                    ) { position ->
                        var data = classData.get(position)
                        // Stored as a string because the presenter sends every query value as a
                        // string.
                        classId = data.classId.toString()
                        findViewById<TextView>(R.id.textClass).setText(data.className)
                        onRefresh()
                        // The non-null assertion holds because the callback can only fire after
                        // this popup has been assigned and shown.
                        classPopWindow!!.dismiss()
                    }
                }
                classPopWindow!!.showAsDropDown(findViewById<TextView>(R.id.textClass))
            }
            R.id.textDate -> {
                if (datePopWindow == null) {
                    val rect = Rect()
                    findViewById<TextView>(R.id.textDate).getGlobalVisibleRect(rect)
                    val height =
                        findViewById<TextView>(R.id.textDate).resources.displayMetrics.heightPixels - rect.bottom
                    // The selectable range runs from the fixed start to the current time,
                    // formatted with SIMPLE_DATE_FORMAT.
                    datePopWindow = DatePopWindow(context, height,
                        "2010-01-01 00:00",
                        DateFormatUtil.SIMPLE_DATE_FORMAT.format(Date())) { date ->
                        try {
                            // Converts the picked value to month-day form; if parsing fails,
                            // singleTimeStr keeps its previous value, and the label and refresh
                            // below still use it.
                            singleTimeStr =
                                    DateFormatUtil.SIMPLE_MONTH_DAY_FORMAT.format(DateFormatUtil.SIMPLE_DATE_FORMAT.parse(date))
                        } catch (pE: ParseException) {
                            pE.printStackTrace()
                        }

                        findViewById<TextView>(R.id.textDate).text = singleTimeStr
                        onRefresh()
                    }
                    // These settings are applied only once, when the popup is first built.
                    datePopWindow?.showMinute(false)
                    datePopWindow?.setIsLoop(false)
                }
                datePopWindow?.showAsDropDown(findViewById<TextView>(R.id.textDate))
            }
            R.id.textGrade -> {
                // Grades follow the same at-least-two rule as classes, but the message goes out as
                // a toast on the application context.
                if (mGradeDatas.size <= 1) {
                    ToastUtil.showShort(context.getApplicationContext(), "没有可选择的年级")
                    return
                }
                if (null == gradePopWindow) {
                    val rect = Rect()
                    findViewById<TextView>(R.id.textGrade).getGlobalVisibleRect(rect)
                    val height =
                        findViewById<TextView>(R.id.textGrade).getResources().getDisplayMetrics().heightPixels - rect.bottom
                    gradePopWindow = OnlyGradePopWindow(
                        context, height,
                        mGradeDatas
                    ) { position ->
                        var data = mGradeDatas.get(position)
                        gradeId = data.id
                        findViewById<TextView>(R.id.textGrade).text = data.gradeName
                        // A grade choice does not refresh directly: dealClass selects that grade's
                        // first class and refreshes, and if no classes come back, classId keeps
                        // its old value.
                        mPresenter.loadClassData(gradeId)
                        gradePopWindow?.dismiss()
                    }
                }
                gradePopWindow!!.showAsDropDown(findViewById<TextView>(R.id.textGrade))
            }
            else -> {
            }
        }
    }


    /**
     * The flag is ignored; the loading view is always shown, with empty text, before reloading.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {
        showLoodingView("")
        onRefresh()
    }

    override fun initClassData() {
        // The log entry is textDate1 here; the base screen hides its own (text_log).
        findViewById<TextView>(R.id.textDate1).text = "记录"
        var userInfo = SharePareUtil.getUserInfo(context)
        // Stored user info must exist, or the non-null assertion throws before any grade request
        // is sent.
        schoolId = userInfo!!.schoolId
        mPresenter.loadGrade(schoolId)
    }

    override fun setGradeData(returnValue: List<GradeReturnValuebean>?) {
        mGradeDatas.clear()
        if (returnValue != null) {
            mGradeDatas.addAll(returnValue)
            // On an empty list, gradeId and the grade label keep their previous values.
            if (mGradeDatas.size > 0) {
                var data = mGradeDatas[0]
                gradeId = data.gradeId
                findViewById<TextView>(R.id.textGrade).setText(data.gradeName)
            }
        }
        // Runs even when the result is null or empty, using whatever gradeId already holds; an
        // empty id is left out of the request.
        mPresenter.loadClassData(gradeId)

    }

    override fun dealClass(returnValue: List<ClassModel.ReturnValuebean>?) {
        // The popup's data is cleared before the shared list is cleared and refilled.
        classPopWindow?.clearData()
        classData.clear()
        if (returnValue != null) {
            classData.addAll(returnValue)
            if (classData.size > 0) {
                var data = classData.get(0)
                classId = data.classId.toString()
                // onRefresh runs after classId is assigned, so the reload uses the new class even
                // though the label is set afterwards.
                onRefresh()
                findViewById<TextView>(R.id.textClass).setText(data.className)
            }

        }

    }


    override fun onDestroy() {
        // A popup that is showing is dismissed, released and nulled; one that is not showing is
        // released on the next line and kept.
        if (datePopWindow != null && datePopWindow!!.isShowing) {
            datePopWindow?.dismiss()
            datePopWindow?.onDestory()
            datePopWindow = null
        }
        datePopWindow?.onDestory()
        super.onDestroy()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_hand_in
    }

    companion object {
        // Message codes used by handleMessage
        private val UPDATE_CLASS = 0x20000009
        private val UPDATE_GRADE = 0x20000010

    }
}
