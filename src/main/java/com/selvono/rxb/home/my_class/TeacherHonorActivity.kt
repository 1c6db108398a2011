/*
 * Shows a teacher's honor progress across five tiers, for two parallel records, for a chosen
 * school year and term. initData reads the stored user info, labels the term picker and calls
 * startRefresh. startRefresh asks the injected presenter to loadHonor with the stored user and
 * power fields plus upOrDown1, and results come back through loadHonorSuccess or loadError.
 * loadHonorSuccess turns the totalDays of the first two returnValue entries into checked states,
 * labels and click handlers on the five honor views. Choosing another year or term in the popup
 * rewrites upOrDown1 and refreshes. mPresenterCreate must inject mPresent before startRefresh
 * runs.
 */
package com.selvono.rxb.home.my_class

import android.graphics.Rect
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.router.Router

import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.XueQingFenXi.TimeUtil
import com.selvono.rxb.home.message.class_.activity.ClassRingMessageActivity
import com.selvono.rxb.mine.TeacherMultipleItemHonorAdapter
import com.selvono.rxb.presidenthome.view.ConfimListener
import com.selvono.rxb.presidenthome.view.YearPopWindow
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.util.flyn.Eyes
import kotlinx.android.synthetic.main.activity_teacher_honor.*

import javax.inject.Inject

class TeacherHonorActivity : BaseMVPActivity<IViewInterface.TeacherHonorActivityView, TeacherHonorActivityPresenter>(), IViewInterface.TeacherHonorActivityView, View.OnClickListener {

    @Inject
    lateinit var mPresent: TeacherHonorActivityPresenter
    private var schoolName: String? = null
    private var mTeacherJinQiDialog: TeacherJinQiDialog? = null
    private var userName: String? = null
    private var mTeacherCertificateOfHonorDialog: TeacherCertificateOfHonorDialog? = null
    /**
     * Element 0 holds the year and element 1 holds the term flag, where "1" means 下学期 and anything
     * else means 上学期. The popup confirm callback changes both elements in place, so later
     * refreshes send the new selection.
     */
    var upOrDown1 = TimeUtil.getUpOrDown()
    private var mYearPopWindow: YearPopWindow? = null
    private var mAdapter: TeacherMultipleItemHonorAdapter? = null
    /**
     * Only the dialog view is hidden, so honor views filled by an earlier success keep their
     * state.
     */
    override fun loadError(errorMsg: String) {
        hideDiaLogView()
    }

    override fun loadHonorSuccess(fromJson: TeacherHonorBean?) {
        showContentView(null)

        fromJson?.let {
            it.returnValue?.let { it1 ->
                val totalDays1 = it1.getOrNull(0)?.totalDays ?: 0
                val todayNum1 = it1.getOrNull(0)?.todayNum ?: 0
                val totalDays2 = it1.getOrNull(1)?.totalDays ?: 0
                val todayNum2 = it1.getOrNull(1)?.todayNum ?: 0
                firstHonor.setStartChecked(true, true, totalDays1 >= 2, true)
                firstHonor.setEndChecked(true, true, totalDays2 >= 2, true)
                firstHonor.setStartText("今日记录\n" + "${todayNum1}" + "次")
                firstHonor.setEndText("今日记录\n" + "${todayNum2}" + "次")
                var s: String
                s = "目前已\n累计${totalDays1}天"
                var s2: String

                s2 = "目前已\n累计${totalDays2}天"
                // The accumulated-days label is only shown under the level currently being reached
                firstHonor.setStartBottomLabel(if (totalDays1 in 1..2) s else "")
                firstHonor.setEndBottomLabel(if (totalDays2 in 1..2) s2 else "")

                // The tiers start at 3, 12, 24 and 40 days. For example, totalDays1 = 12 fully
                // checks the second tier (12 >= 12). On the third tier it sets the first flag but
                // not the second (12 > 12 is false), and the 12..23 range puts the accumulated
                // label under the third tier.
                secondHonor.setStartChecked(totalDays1 >= 3, totalDays1 > 3, totalDays1 >= 12, totalDays1 >= 12)
                secondHonor.setEndChecked(totalDays2 >= 3, totalDays2 > 3, totalDays2 >= 12, totalDays2 >= 12)
                // Only the second tier opens the JinQi dialog, using secondName and flagTime.
                // Tiers three to five open the certificate dialog, each with its own name and
                // certificate time field.
                secondHonor.setOnClickListener({
                    showJinQiDialog(it1.getOrNull(0)?.secondName, it1.getOrNull(0)?.flagTime)
                }, {
                    showJinQiDialog(it1.getOrNull(1)?.secondName, it1.getOrNull(1)?.flagTime)
                })
                secondHonor.setStartBottomLabel(if (totalDays1 in 3..11) s else "")
                secondHonor.setEndBottomLabel(if (totalDays2 in 3..11) s2 else "")

                thirdHonor.setStartChecked(totalDays1 >= 12, totalDays1 > 12, totalDays1 >= 24, totalDays1 >= 24)
                thirdHonor.setEndChecked(totalDays2 >= 12, totalDays2 > 12, totalDays2 >= 24, totalDays2 >= 24)

                thirdHonor.setOnClickListener({
                    showCertificateDialog(it1.getOrNull(0)?.thirdName, it1.getOrNull(0)?.firstcertificateTime)
                }, {
                    showCertificateDialog(it1.getOrNull(1)?.thirdName, it1.getOrNull(1)?.firstcertificateTime)
                })

                thirdHonor.setStartBottomLabel(if (totalDays1 in 12..23) s else "")
                thirdHonor.setEndBottomLabel(if (totalDays2 in 12..23) s2 else "")

                fourthHonor.setStartChecked(totalDays1 >= 24, totalDays1 > 24, totalDays1 >= 40, totalDays1 >= 40)
                fourthHonor.setEndChecked(totalDays2 >= 24, totalDays2 > 24, totalDays2 >= 40, totalDays2 >= 40)

                fourthHonor.setOnClickListener({}, {})

                fourthHonor.setOnClickListener({
                    showCertificateDialog(it1.getOrNull(0)?.fourthName, it1.getOrNull(0)?.secondcertificateTime)
                }, {
                    showCertificateDialog(it1.getOrNull(1)?.fourthName, it1.getOrNull(1)?.secondcertificateTime)
                })
                fourthHonor.setStartBottomLabel(if (totalDays1 in 24..39) s else "")
                fourthHonor.setEndBottomLabel(if (totalDays2 in 24..39) s2 else "")



                // The last tier has no upper threshold, so its third and fourth flags equal its
                // first. No bottom label is set here, so at 40 days or more no tier shows the
                // accumulated count.
                fifthHonor.setStartChecked(totalDays1 >= 40, totalDays1 > 40, totalDays1 >= 40, totalDays1 >= 40)
                fifthHonor.setEndChecked(totalDays2 >= 40, totalDays2 > 40, totalDays2 >= 40, totalDays2 >= 40)

                fifthHonor.setOnClickListener({
                    showCertificateDialog(it1.getOrNull(0)?.fifthName, it1.getOrNull(0)?.thirdcertificateTime)
                }, {
                    showCertificateDialog(it1.getOrNull(1)?.fifthName, it1.getOrNull(1)?.thirdcertificateTime)
                })


            }
        }
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * The dialog is created on first use and then reused. Each call overwrites its time, content
     * and name text before showing it, so no text carries over from a previous tier.
     */
    private fun showCertificateDialog(contentStr: String?, timeStr: String?) {
        if (mTeacherCertificateOfHonorDialog == null) {
            mTeacherCertificateOfHonorDialog = TeacherCertificateOfHonorDialog(context)
        }
        mTeacherCertificateOfHonorDialog?.setTextTime(timeStr)
        mTeacherCertificateOfHonorDialog?.setTextContent(contentStr)
        mTeacherCertificateOfHonorDialog?.setTextName("名字：" + userName)
        mTeacherCertificateOfHonorDialog?.show()
    }


    /**
     * Works like showCertificateDialog but also sets the school name, which initData reads once
     * from the stored user info.
     */
    private fun showJinQiDialog(contentStr: String?, timeStr: String?) {
        if (mTeacherJinQiDialog == null) {
            mTeacherJinQiDialog = TeacherJinQiDialog(context)
        }
        mTeacherJinQiDialog?.setTextTime(timeStr)
        mTeacherJinQiDialog?.setTextContent(contentStr)
        mTeacherJinQiDialog?.setSchoolName(schoolName)
        mTeacherJinQiDialog?.setTextName("名字：" + userName)
        mTeacherJinQiDialog?.show()
    }


    /**
     * Builds the Dagger component from the application's appCompcoent and injects this activity,
     * which fills mPresent before it is returned to the base class. The cast fails if the
     * application object is not an AppApplication.
     */
    override fun mPresenterCreate(): TeacherHonorActivityPresenter {
        DaggerDaggerCompcoent.builder().appCompcoent((application as AppApplication).appCompcoent)
                .build().inject(this)
        return mPresent
    }

    override fun setListener() {
        img_back.setOnClickListener(this)
        text_publish.setOnClickListener(this)
        text_message.setOnClickListener(this)
    }

    protected fun bindView() {

    }


    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        Eyes.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorAccent))
        userName = SharePareUtil.getUserInfo(applicationContext)?.userName
        schoolName = SharePareUtil.getUserInfo(applicationContext)?.schoolName
        // Uses the same "1" mapping as the popup confirm callback, so the label and the request
        // parameter stay consistent.
        text_publish.setText("${upOrDown1[0]} ${if ((upOrDown1[1] == "1")) "下学期" else "上学期"}")
        startRefresh(true)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_teacher_honor
    }

    override fun startRefresh(isShowLoadingView: Boolean) {
        // The stored user info and max power are read again on every call, so changes saved
        // between refreshes are picked up. Any null field, or missing record, is passed to
        // loadHonor as null.
        mPresent.loadHonor(SharePareUtil.getUserInfo(context.applicationContext)?.schoolName,
                SharePareUtil.getUserInfo(context.applicationContext)?.userName,
                SharePareUtil.getUserInfo(context.applicationContext)?.mobileId?.toString(),
                SharePareUtil.getMaxPower(context.applicationContext)?.powerId?.toString(),
                SharePareUtil.getMaxPower(context.applicationContext)?.powerType?.toString(),
                upOrDown1[0], upOrDown1[1])
    }

    override fun getPullRefreshLayoutID(): Int {
        return R.id.pull_refresh
    }

    override fun getStateLayoutID(): Int {
        return R.id.state_layout
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_back -> finish()
            R.id.text_publish -> {
                val frame = Rect()
                text_publish.getGlobalVisibleRect(frame)
                // This is the screen space below the button. For example, a 1920-pixel screen with
                // frame.bottom at 300 gives 1620. The popup is built only on the first tap, so
                // this height and the initial year are fixed from then on.
                var height = text_publish.resources.displayMetrics.heightPixels - frame.bottom
                if (mYearPopWindow == null) {
                    mYearPopWindow = YearPopWindow(context, height, "1990", upOrDown1[0], object : ConfimListener {
                        override fun confim(selectDate: String, lastOrNext: String) {
                            upOrDown1[0] = selectDate
                            // Only the exact text 下学期 maps to "1". The label is then set from the
                            // picker's own text, and startRefresh reloads the data for the new
                            // selection.
                            if ("下学期".equals(lastOrNext)) {
                                upOrDown1[1] = "1"
                            } else {
                                upOrDown1[1] = "0"
                            }
                            text_publish.setText("${selectDate} ${lastOrNext}")
                            startRefresh(true)
                        }
                    })
                    mYearPopWindow?.setIsLoop(false)
                }
                mYearPopWindow?.showAsDropDown(text_publish)
            }
            // Opens the message screen without passing any extras.
            R.id.text_message ->
                Router.newIntent(context).to(ClassRingMessageActivity::class.java).launch()
            else -> {
            }
        }
    }


}
