/*
 * Runs a screen with three tabs in a RadioGroup, each backed by its own fragment, and a shared
 * filter made of grade id, class id and day. initData builds the class list, sets today's day and
 * selects the first or restored tab. The date and class pop-up windows rewrite the filter fields
 * and pass them to the fragment whose tab is checked. The public getters expose the filter and the
 * tab type to other code.
 */
package com.selvono.rxb.home.attendance.activity

import android.graphics.Rect
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.attendance.fragment.OutLogFragment
import com.selvono.rxb.home.attendance.fragment.UNInfoFragment
import com.selvono.rxb.home.attendance.parent.TeacherOutLogPresenter
import com.selvono.rxb.home.base.BaseHomeActivity
import com.selvono.rxb.login.TeacherSclassVo
import com.selvono.rxb.presidenthome.view.ClassPopWindow
import com.selvono.rxb.presidenthome.view.DatePopWindow
import com.selvono.rxb.util.DateFormatUtil
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.util.ToastUtil
import com.selvono.rxb.util.flyn.Eyes
import kotlinx.android.synthetic.main.activity_out_log.*
import java.util.Date
import javax.inject.Inject

class TeacherOutLogkotlin : BaseHomeActivity<IViewInterface.ITeacherOutLogView, TeacherOutLogPresenter>(), View.OnClickListener, RadioGroup.OnCheckedChangeListener {


    fun getGradeId(): String? {
        return gradeId
    }

    @JvmField var gradeId: String? = null

    fun getClassId(): String? {
        return classId
    }

    fun getSingleTimeStr(): String? {
        return singleTimeStr
    }

    /**
     * This is null until initData sets it to an empty string. Picking a class replaces it with
     * that entry's classId, minus one leading "0".
     */
    @JvmField var classId: String? = null
    /**
     * This holds a day string, with no time part, from SIMPLE_DAY_FORMAT or from the date picker.
     */
    @JvmField var singleTimeStr: String? = null

    fun gettype(): Int {
        return mType
    }

    /**
     * This starts at 0. onCheckedChanged sets it to 1 for textUnInto and 2 for textUnOut, and
     * leaves it unchanged for textOutLog.
     */
    private var mType: Int = 0

    @Inject
    lateinit var mPresenter: TeacherOutLogPresenter
    override fun getLayoutId(): Int {
        return R.layout.activity_out_log
    }

    override fun startRefresh(isShowLoadingView: Boolean) {

    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    /**
     * 年级及班级列表
     */
    private var mGradeDatas: MutableList<TeacherSclassVo> = mutableListOf()
    /**
     * Both pop-up windows are built on their first click and reused on later clicks, so their
     * height and data are fixed at creation.
     */
    private var gradePopWindow: ClassPopWindow? = null
    private var datePopWindow: DatePopWindow? = null

    private val outLogFragment = OutLogFragment()
    /**
     * These are two separate instances of the same fragment class, so each tab keeps its own
     * filter state.
     */
    private val unIntoFragment = UNInfoFragment()
    private val unOutFragment = UNInfoFragment()

    override fun onClick(view: View?) {
        when {
            view?.id == R.id.img_back -> {
                finish()
            }
            view?.id == R.id.text_date -> {
                if (datePopWindow == null) {
                    val rect = Rect()
                    text_date.getGlobalVisibleRect(rect)
                    val screenHeight = text_date.resources.displayMetrics.heightPixels
                    // The window fills the space below the anchor. For example, on a 1920 px
                    // screen with rect.bottom at 300, popHeight is 1620.
                    val popHeight = screenHeight - rect.bottom
                    datePopWindow = DatePopWindow(context, popHeight, "2010-01-01 00:00", DateFormatUtil.SIMPLE_DATE_FORMAT.format(Date()), object : DatePopWindow.DoneInterface {
                        override fun init(data: String) {
                            // This keeps the text before the first space, which drops the time.
                            // The picked value must contain a space, or indexOf returns -1 and
                            // substring throws.
                            singleTimeStr = data.substring(0, data.indexOf(" "))
                            singleTimeStr = singleTimeStr!!.trim()
                            text_date.text = singleTimeStr
                            setData(singleTimeStr!!)
                            datePopWindow?.dismiss()
                        }

                    })
                    datePopWindow?.showSpecificTime(false)
                    datePopWindow?.setIsLoop(false)
                }
                datePopWindow?.showAsDropDown(text_date)
            }
            view?.id == R.id.text_addr -> {
                // The list always holds the "all classes" entry at index 0, so a size of 1 or less
                // means the user has no classes of their own.
                if (mGradeDatas.size <= 1) {
                    ToastUtil.showShort(this.context.applicationContext, "没有可选择的班级")
                } else {
                    if (gradePopWindow == null) {
                        val rect = Rect()
                        text_addr.getGlobalVisibleRect(rect)
                        val screenHeight = text_addr.resources.displayMetrics.heightPixels
                        val popHeight = screenHeight - rect.bottom
                        gradePopWindow = ClassPopWindow(context, popHeight, mGradeDatas, object : ClassPopWindow.DoneInterface {
                            override fun init(position: Int) {
                                val gradeVo = mGradeDatas[position]
                                gradeId = gradeVo.gradeId
                                classId = gradeVo.classId.toString()

                                // Only the first "0" is removed, and only when it is the leading
                                // character. For example, "05" becomes "5" and "0" becomes "".
                                if (classId?.startsWith("0")!!) {
                                    classId = classId!!.replaceFirst("0", "")
                                }
                                text_addr.text = gradeVo.className
                                textCurrentClass.text = gradeVo.gradeName + gradeVo.className
                                // Only the fragment whose tab is checked gets the new filter. The
                                // other fragments keep their earlier values until their tab is
                                // active during a later change.
                                setClassAddr()
                                gradePopWindow?.dismiss()
                            }

                        })
                    }
                    gradePopWindow?.showAsDropDown(text_addr)
                }
            }
        }
    }

    override fun onDestroy() {
        // The date window is dismissed and released only while it is showing. The window reference
        // is cleared before base teardown.
        if (datePopWindow != null) {
            if (datePopWindow!!.isShowing) {
                datePopWindow!!.dismiss()
                datePopWindow!!.onDestory()
                datePopWindow = null
            }
        }
        super.onDestroy()
    }

    private fun setClassAddr() {
        when (radioGroup.checkedRadioButtonId) {
            R.id.textOutLog -> {
                outLogFragment.setSingleTimeStr(gradeId, classId, singleTimeStr)
            }
            R.id.textUnInto -> {
                unIntoFragment.setSingleTimeStr(gradeId, classId, singleTimeStr)
            }

            R.id.textUnOut -> {
                unOutFragment.setSingleTimeStr(gradeId, classId, singleTimeStr)
            }
        }
    }

    /**
     * This works like setClassAddr, but the date comes in as a parameter. At the only call site,
     * that parameter equals the field.
     */
    private fun setData(singleTimeStr: String) {
        when (radioGroup.checkedRadioButtonId) {
            R.id.textOutLog -> {
                outLogFragment.setSingleTimeStr(gradeId, classId, singleTimeStr)
            }

            R.id.textUnInto -> {
                unIntoFragment.setSingleTimeStr(gradeId, classId, singleTimeStr)
            }

            R.id.textUnOut -> {
                unOutFragment.setSingleTimeStr(gradeId, classId, singleTimeStr)
            }
        }
    }

    override fun mPresenterCreate(): TeacherOutLogPresenter {
        // This fills mPresenter through field injection from the application's component. It must
        // run before mPresenter is returned, or the lateinit read throws.
        DaggerDaggerCompcoent.builder().appCompcoent((this.application as AppApplication).appCompcoent).build().inject(this)
        return mPresenter
    }

    override fun setListener() {
        radioGroup.setOnCheckedChangeListener(this)
        img_back.setOnClickListener(this)
        text_addr.setOnClickListener(this)
        text_date.setOnClickListener(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        Eyes.setStatusBarColor(this, ContextCompat.getColor(this, R.color.bgColor_overlay))
        text_id.text = "出校记录"
        // If user info or its class list is null, mGradeDatas holds only the "all classes" entry.
        val returnValue = SharePareUtil.getUserInfo(context)
        //老师对应年级和班级列表
        val gradeAll = TeacherSclassVo(0, "全部班级")
        // The list is cleared first so that a repeated initData does not duplicate entries.
        mGradeDatas.clear()
        mGradeDatas.add(gradeAll)
        val teacherSclassVos = returnValue?.teacherSclassVos
        if (teacherSclassVos != null) {
            mGradeDatas.addAll(teacherSclassVos)
        }
        textCurrentClass.text = "全部班级"
        // An empty classId, with gradeId left null, stands for the "all classes" selection.
        classId = ""
        text_addr.text = gradeAll.className
        //日期相关初始化
        textOutLog.isChecked = true
        singleTimeStr = DateFormatUtil.SIMPLE_DAY_FORMAT.format(Date())
        text_date.text = singleTimeStr
        // This restores the tab saved by onSaveInstanceState and falls back to textOutLog on a
        // fresh start.
        val currentId = savedInstanceState?.getInt("currentId", textOutLog.id) ?: textOutLog.id
        // RadioGroup.check does not notify the listener when the id is already checked, and
        // textOutLog was just checked, so onCheckedChanged is called directly to show the checked
        // fragment.
        radioGroup.check(currentId)
        onCheckedChanged(radioGroup, currentId)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("currentId", radioGroup.checkedRadioButtonId)
        super.onSaveInstanceState(outState)
    }

    /**
     * The back key only finishes the activity. Every other key returns false without calling
     * super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                finish()
                return true
            }
        }
        return false
    }

    /**
     * switchFragment receives one of the three fragments created with this activity. Any other id
     * does nothing.
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.textOutLog -> {
                switchFragment(outLogFragment)
            }

            R.id.textUnInto -> {
                mType = 1
                switchFragment(unIntoFragment)
            }

            R.id.textUnOut -> {
                mType = 2
                switchFragment(unOutFragment)
            }
        }
    }
}
