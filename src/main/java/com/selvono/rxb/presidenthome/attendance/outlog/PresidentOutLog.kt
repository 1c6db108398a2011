/*
 * Runs a screen of attendance "out" records with three tabs (the out-school log, the not-entered
 * count and the not-left count), each backed by its own fragment. Grade, class and date filters
 * are picked from drop-down popups. The presenter first loads the school's grades. Picking a grade
 * loads that grade's classes. Every filter change ends by pushing gradeId, classId and the day
 * string to the fragment of the checked tab through setSingleTimeStr. The presenter must be
 * injected in mPresenterCreate before initData or any click handler uses it.
 */
package com.selvono.rxb.presidenthome.attendance.outlog

import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RadioGroup

import androidx.core.content.ContextCompat

import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.attendance.fragment.OutLogFragment
import com.selvono.rxb.home.attendance.fragment.UNInfoFragment
import com.selvono.rxb.home.base.BaseHomeActivity
import com.selvono.rxb.presidenthome.attendance.ClassModel
import com.selvono.rxb.presidenthome.beans.GradeBean
import com.selvono.rxb.presidenthome.beans.GradeReturnValuebean
import com.selvono.rxb.presidenthome.view.DatePopWindow
import com.selvono.rxb.presidenthome.view.OnlyClassPopWindow
import com.selvono.rxb.presidenthome.view.OnlyGradePopWindow
import com.selvono.rxb.util.DateFormatUtil
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.util.ToastUtil
import com.selvono.rxb.util.flyn.Eyes

import kotlinx.android.synthetic.main.activity_out_log_president.*

import java.util.Date

import javax.inject.Inject

class PresidentOutLog
    : BaseHomeActivity<IViewInterface.IPresidentOutLogView, PresidentOutLogPresenter>(), View.OnClickListener, RadioGroup.OnCheckedChangeListener, IViewInterface.IPresidentOutLogView   {
    // When the grade request fails, mGradeDatas stays as it was, but the active tab still gets the
    // current filters so it can load.
    override fun loadGradeError(errorMsg: String?) {
        setGradeId()
    }
    private var gradePopWindow: OnlyGradePopWindow? = null
    // Stays null until grades load, and "" means all grades; only loadGradeSuccess and the grade
    // popup set it.
    var gradeId: String? = null
        private set
    private val mGradeDatas: MutableList<GradeReturnValuebean> = ArrayList()
    // Replaces the list with the server grades, then puts an "all grades" entry with empty id at
    // index 0. So 3 grades from the server give a list of 4, and the list is never empty after
    // success. The filter is reset to that entry before it is pushed to the fragment.
    override fun loadGradeSuccess(mResponse: GradeBean) {
        val returnValue: List<GradeReturnValuebean>? = mResponse.returnValue
        mGradeDatas.clear()
        if (returnValue != null) {
            mGradeDatas.addAll(returnValue)
        }
        val valuebean = GradeReturnValuebean()
        valuebean.gradeName = "全部年级"
        valuebean.id = ""
        mGradeDatas.add(0, valuebean)
        gradeId = ""
        textGrade.text = valuebean.gradeName
        setGradeId()
    }
    // Injection has to happen before the return: mPresenter is lateinit, so reading it uninjected
    // would throw.
    override fun mPresenterCreate(): PresidentOutLogPresenter {
        DaggerDaggerCompcoent.builder().appCompcoent((application as AppApplication)
                .appCompcoent).build().inject(this)
        return mPresenter
    }

    @Inject
    lateinit var mPresenter: PresidentOutLogPresenter

    private var datePopWindow: DatePopWindow? = null
    // Holds the day string. It starts as today in initData and is replaced by the date popup's
    // selection.
    var singleTimeStr: String? = null
        private set
    var classId: String? = null
        private set
    // After any load or reset, the first element is the "all classes" entry.
    private val classData: MutableList<ClassModel.ReturnValuebean> = ArrayList()
    private val outLogFragment = OutLogFragment()
    // unIntoFragment and unOutFragment are the same fragment class; mType is the only field here
    // that tells the two tabs apart.
    private val unIntoFragment = UNInfoFragment()
    private val unOutFragment = UNInfoFragment()
    // 1 means not-entered and 2 means not-left. Choosing the out-log tab leaves the last value
    // unchanged.
    private  var mType=1;
   override fun getLayoutId(): Int {
        return R.layout.activity_out_log_president
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    // Each checked radio button swaps in its own fragment instance, so a tab's fragment is reused
    // on every visit.
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.textOutLog -> {
                //出学校记录
                switchFragment(outLogFragment)
            }
            R.id.textUnInto -> {
                //未入校统计
                mType=1
                switchFragment(unIntoFragment)
            }
            R.id.textUnOut -> {
                //未出校统计
                mType=2
                switchFragment(unOutFragment)
            }
        }
    }

    private var classPopWindow: OnlyClassPopWindow? = null

    override fun setListener() {
        radioGroup.setOnCheckedChangeListener(this)
        img_back.setOnClickListener(this)
        textGrade.setOnClickListener(this)
        text_addr.setOnClickListener(this)
        text_date.setOnClickListener(this)
    }

    // On class load failure the class list is untouched, and the current filters are still sent to
    // the active tab.
    override fun loadClassError(errorMsg: String?) {
        setClassAddr()
    }

    // Placeholder first, then server classes, so index 0 is always "all classes" and classId
    // resets to "".
    override fun loadClassSuccess(mResponse: ClassModel) {
        val returnValue: List<ClassModel.ReturnValuebean>? = mResponse.returnValue
        classData.clear()
        val valuebean = ClassModel.ReturnValuebean("", "全部班级")
        classData.add(valuebean)
        classId = ""
        text_addr.text = valuebean.className
        if (returnValue != null) {
            classData.addAll(returnValue)
        }
        setClassAddr()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
        //返回
            R.id.img_back -> {
                finish()
            }
        //所在年级
            R.id.textGrade -> {
                // A size of 1 or less means only the placeholder exists, or grades have not loaded
                // at all.
                if (mGradeDatas.size <= 1) {
                    ToastUtil.showShort(context.applicationContext, "没有可选择的年级")
                    return
                }
                // The popup is built once, with the height below the view: a 1920 px screen and a
                // view bottom at 300 gives 1620 px. Later grade reloads refill the same
                // mGradeDatas list that was handed to it.
                if (gradePopWindow == null) {
                    val frame = Rect()
                    textGrade.getGlobalVisibleRect(frame)
                    val h = textGrade.resources.displayMetrics.heightPixels - frame.bottom
                    gradePopWindow = OnlyGradePopWindow(context, h, mGradeDatas) { position ->
                        val valuebean = mGradeDatas[position]
                        gradeId = valuebean.id
                        textGrade.text = valuebean.gradeName
                        //刷新班级数据
                        if (!TextUtils.isEmpty(gradeId)) {
                            mPresenter.loadClassDatas(gradeId)
                        } else {
                            classData.clear()
                            val valuebean = ClassModel.ReturnValuebean("", "全部班级")
                            classId = ""
                            text_addr.text = valuebean.className
                            classData.add(valuebean)
                            setGradeId()
                        }
                        textCurrentClass.text=""+textGrade.text+text_addr.text
                        gradePopWindow?.dismiss()
                    }
                }
                gradePopWindow?.showAsDropDown(textGrade)
            }
        //所在班级
            R.id.text_addr -> {
                // Same guard as grades: only the placeholder, or no classes, means nothing to
                // pick.
                if (classData.size <= 1) {
                    showMessage("没有可选择的班级")
                    return
                }
                if (classPopWindow == null) {
                    val frame = Rect()
                    text_addr.getGlobalVisibleRect(frame)
                    val h = text_addr.resources.displayMetrics.heightPixels - frame.bottom
                    classPopWindow = OnlyClassPopWindow(context, h, classData) { position ->
                        val valuebean = classData[position]
                        // Becomes null when the selected item has no class id.
                        classId = valuebean.classId?.toString()
                        text_addr.text = valuebean.className
                        setClassAddr()
                        textCurrentClass.text=""+textGrade.text+valuebean.className
                        classPopWindow?.dismiss()
                    }
                }
                classPopWindow?.showAsDropDown(text_addr)
            }
        //日期
            R.id.text_date -> {
                if (datePopWindow == null) {
                    val frame = Rect()
                    text_date.getGlobalVisibleRect(frame)
                    val h = text_date.resources.displayMetrics.heightPixels - frame.bottom
                    // The selectable range runs from the fixed start string to now. The callback
                    // keeps only the text before the first space, turning a date-time string into
                    // a day; the string must contain a space, or substring(0, -1) throws.
                    datePopWindow = DatePopWindow(context, h, "2010-01-01 00:00", DateFormatUtil.SIMPLE_DATE_FORMAT.format(Date())) { finallTimeStr ->
                        var trim = finallTimeStr.substring(0, finallTimeStr.indexOf(" ")).trim { it <= ' ' }
                        singleTimeStr = trim
                        text_date.text = singleTimeStr
                        setData(trim)
                        datePopWindow?.dismiss()
                    }
                    // These options are applied only when the popup is first created.
                    datePopWindow?.showSpecificTime(false)
                    datePopWindow?.setIsLoop(false)
                }
                datePopWindow?.showAsDropDown(text_date)
            }
        }
    }

    //刷新
    override fun startRefresh(isShowLoadingView: Boolean) {

    }
    // Exposes mType so callers can tell which count tab was chosen last.
    fun gettype():Int{
        return mType
    }
    override fun initData(savedInstanceState: Bundle?) {
        text_id.text = "出校记录"
        Eyes.setStatusBarColor(this, ContextCompat.getColor(this, R.color.bgColor_overlay))
        //获取用户所在学校的id
        val userInfo = SharePareUtil.getUserInfo(context)
        //所在学校
        mPresenter.loadGradeDatas(userInfo?.schoolId)
        // The default day is today, so fragments get a date before the user picks one.
        singleTimeStr = DateFormatUtil.SIMPLE_DAY_FORMAT.format(Date())
        text_date.text = singleTimeStr
        // On restore, the saved tab (defaulting to the out log) is checked, and onCheckedChanged
        // is called directly to swap in its fragment. On a fresh start, the out-log fragment is
        // placed in the content container and recorded with setMFragment.
        if (savedInstanceState != null) {
            val checkId = savedInstanceState.getInt("checkedId",textOutLog.id)
            radioGroup.check(checkId)
            onCheckedChanged(radioGroup, checkId)
        } else {
            supportFragmentManager.beginTransaction().replace(com.quadanix.common.R.id.content, outLogFragment).commit()
            setMFragment(outLogFragment)
            textOutLog.isChecked = true
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // This id is read back in initData to restore the tab.
        outState.putInt("checkedId", radioGroup.checkedRadioButtonId)
        super.onSaveInstanceState(outState)
    }

    // Sends the current grade, class and day to the fragment of whichever tab is checked. With no
    // tab checked, nothing is sent.
    private fun setClassAddr() {
        when (radioGroup.checkedRadioButtonId) {
            R.id.textOutLog -> {
                outLogFragment.setSingleTimeStr(gradeId,classId, singleTimeStr)
            }
            R.id.textUnInto -> {
                unIntoFragment.setSingleTimeStr(gradeId,classId, singleTimeStr)
            }
            R.id.textUnOut -> {
                unOutFragment.setSingleTimeStr(gradeId,classId, singleTimeStr)
            }
        }
    }
    // Same routing as setClassAddr, used after grade changes.
    private fun setGradeId() {
        when (radioGroup.checkedRadioButtonId) {
            R.id.textOutLog -> {
                outLogFragment.setSingleTimeStr(gradeId,classId, singleTimeStr)
            }
            R.id.textUnInto -> {
                unIntoFragment.setSingleTimeStr(gradeId,classId, singleTimeStr)
            }
            R.id.textUnOut -> {
                unOutFragment.setSingleTimeStr(gradeId,classId, singleTimeStr)
            }
        }
    }
    // Routes like setClassAddr but with the given day. At its only call site that equals
    // singleTimeStr.
    private fun setData(trim: String) {
        when (radioGroup.checkedRadioButtonId) {
            R.id.textOutLog -> {
                outLogFragment.setSingleTimeStr(gradeId,classId, trim)
            }
            R.id.textUnInto -> {
                unIntoFragment.setSingleTimeStr(gradeId,classId, trim)
            }
            R.id.textUnOut -> {
                unOutFragment.setSingleTimeStr(gradeId,classId, trim)
            }
        }
    }

    // The date popup is dismissed, released and cleared only when it is showing at destroy time.
    override fun onDestroy() {
        if (datePopWindow != null) {
            if (datePopWindow!!.isShowing) {
                datePopWindow!!.dismiss()
                datePopWindow!!.onDestory()
                datePopWindow = null
            }
        }
        super.onDestroy()
    }
}
