/*
 * Hosts two child list fragments in one container and switches between them with a radio group,
 * while keeping grade, class and scope filters in its own fields. Every filter change goes through
 * startRefresh, which pushes the current values into both children through their update method.
 * Grade and class picks return through onActivityResult from SchoolBranchView, and the presenter
 * callbacks loadGradeSuccess and loadClassSuccess reset the filters to their "all" entries.
 * initData must run before any tab switch, because it creates both children and sets mFragment,
 * which switchFragment force-unwraps when hiding.
 */
package com.selvono.rxb.presidenthome.attendance.afake

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import cn.droidlover.xdroidmvp.MyApplication
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPFragment
import cn.droidlover.xdroidmvp.mvp.layout.XFragment
import cn.droidlover.xdroidmvp.router.Router

import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.attendance.activity.NewAfakeActivity
import com.selvono.rxb.home.attendance.activity.TAfakeActivity
import com.selvono.rxb.home.attendance.fragment.ApprovedFragment
import com.selvono.rxb.home.attendance.fragment.UnApproveFragment
import com.selvono.rxb.home.attendance.student.activitys.SNewAfakeActivity
import com.selvono.rxb.home.my_class.persiden_class.PClassMoreReturnValue
import com.selvono.rxb.presidenthome.SchoolBranchView
import com.selvono.rxb.presidenthome.attendance.ClassModel
import com.selvono.rxb.presidenthome.attendance.outlog.PresidentOutLogPresenter
import com.selvono.rxb.presidenthome.beans.GradeBean
import com.selvono.rxb.presidenthome.beans.GradeReturnValuebean
import com.selvono.rxb.presidenthome.evaluation.fragment.PresidentPriorityFragment
import com.selvono.rxb.presidenthome.view.DatePopWindow
import com.selvono.rxb.presidenthome.view.OnlyClassPopWindow
import com.selvono.rxb.presidenthome.view.OnlyGradePopWindow
import com.selvono.rxb.util.DateFormatUtil
import com.selvono.rxb.util.ImageViewAnimationHelper
import com.selvono.rxb.util.SharePareUtil

import java.util.Date

import javax.inject.Inject

/**
 * Description: 校长办公系统，请假记录（新）
 */
class PresidentAfakeToFragment : BaseMVPFragment<IViewInterface.IPresidentOutLogView, PresidentOutLogPresenter>(),RadioGroup.OnCheckedChangeListener, IViewInterface.IPresidentOutLogView {
    override fun getLayoutId(): Int {
        return R.layout.activity_afake_president
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun setListener() {
    }
    @BindView(R.id.radio_group)
    lateinit var radioGroup: RadioGroup

    @BindView(R.id.img_add)
    lateinit var img_add: TextView

    @BindView(R.id.radio_button_publish)
    lateinit var radioButtonPublish: RadioButton

    @BindView(R.id.radio_button_receive)
    lateinit var radioButtonReceive: RadioButton

    @BindView(R.id.instructions_iv)
    lateinit var instructionsIv: ImageView

    @BindView(R.id.text_class)
    lateinit var textClass: CheckedTextView

    @BindView(R.id.text_grade)
    lateinit var textGrade: TextView

    @BindView(R.id.ctv_select_date)
    lateinit var textTime: TextView

    //当前ui页面标题
    @BindView(R.id.mTvPageId)
    lateinit var mTvPageId: TextView
    /**
     * Animates instructionsIv under the radio group; it is built in initData, and onCheckedChanged
     * passes index 1 for the publish tab and 0 for the receive tab.
     */
    private var helper: ImageViewAnimationHelper? = null
    /**
     * The child currently shown in the container; it stays null until initData sets it, and
     * switchFragment hides it with !! before showing another.
     */
    private var mFragment: XFragment? = null
    /**
     * onActivityResult matches this request code and reads classId and className extras from the
     * result.
     */
    private val REQUEST_CLASS_CODE = 3
    /**
     * Taken from the max power's powerId; img_add opens a different creation activity for values
     * 4, 3 and 2, and does nothing for any other value.
     */
    private var powerType: Int? = 0
    /**
     * Rebuilt on every loadGradeSuccess with a "全部年级" entry whose id is "" at index 0.
     */
    private val mGradeDatas: java.util.ArrayList<GradeReturnValuebean> = java.util.ArrayList<GradeReturnValuebean>()
    private val classData: java.util.ArrayList<ClassModel.ReturnValuebean> = java.util.ArrayList<ClassModel.ReturnValuebean>()
    @Inject
    lateinit var mPresenter: PresidentOutLogPresenter

    private var approvedFragment: ApprovedFragment? = null
    private var unApproveFragment: UnApproveFragment? = null
    /**
     * The filter ids stay null until chosen; startRefresh sends "" in place of null, so the
     * children never receive null.
     */
    private var gradeId: String? = null
    private var schoolId: String? = null
    private var classId: String? = null
    /**
     * "1" limits the lists to records related to the user (与我相关); "" shows all of them. The
     * text_class toggle switches between the two.
     */
    private var isPersonal: String = "1"

    companion object {
        /**
         * The title is stored under "page_title", and initData reads the same key with the same
         * default.
         */
        fun getInstance(pageTitle: String = "请假记录"): PresidentAfakeToFragment {
            val fragment = PresidentAfakeToFragment()
            val bundle = Bundle()
            bundle.putString("page_title", pageTitle)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * isShowLoadingView is not used here. Before any selection, both children receive ("", "",
     * "1").
     */
    override fun startRefresh(isShowLoadingView: Boolean) {
        unApproveFragment?.update(gradeId ?: "", classId ?: "", isPersonal)
        approvedFragment?.update(gradeId ?: "", classId ?: "", isPersonal)
    }

    /**
     * Only unApproveFragment is added to the container now; approvedFragment is added later, on
     * the first switch to it.
     */
    override fun initData(savedInstanceState: Bundle?) {
        val userInfo = SharePareUtil.getUserInfo(context.applicationContext)
        powerType = SharePareUtil.getMaxPower(context.applicationContext)?.powerId
        schoolId = userInfo?.schoolId
        helper = ImageViewAnimationHelper(context, instructionsIv, 2f, 40f)
        radioGroup.setOnCheckedChangeListener(this)
        img_add.text = "新建"
        textGrade.text = "全部班级"
        val text= arguments?.getString("page_title") ?: "请假记录"
        mTvPageId.text=text

        img_add.visibility=View.VISIBLE
        unApproveFragment= UnApproveFragment()

        approvedFragment= ApprovedFragment()

        childFragmentManager.beginTransaction().add(com.quadanix.common.R.id.content, unApproveFragment!!).commit()
        mFragment = unApproveFragment
    }

    /**
     * 切换Fragment
     *
     * @param targetFragment
     */
    private fun switchFragment(targetFragment: XFragment?) {
        // Leaving early for null or for the child already shown keeps a repeated check from adding
        // the same fragment twice.
        if (targetFragment == null || mFragment == targetFragment) {
            return
        }
        // The first switch adds the target and later switches only show it; the previous child is
        // hidden, not removed, so each list keeps its state.
        if (!targetFragment!!.isAdded) {
            childFragmentManager.beginTransaction().hide(mFragment!!).add(com.quadanix.common.R.id.content, targetFragment).commit()
        } else {
            childFragmentManager.beginTransaction().hide(mFragment!!).show(targetFragment).commit()
        }
        mFragment = targetFragment
    }

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.radio_button_publish -> {
                helper?.startAnimation(1)
                switchFragment(approvedFragment)
            }
            R.id.radio_button_receive -> {
                helper?.startAnimation(0)
                switchFragment(unApproveFragment)
            }
        }
    }

    @OnClick(R.id.img_back, R.id.img_add, R.id.ctv_select_date, R.id.text_class, R.id.text_grade)
    fun onClick(view: View) {
        when (view.id) {
            R.id.img_back -> {
                context.finish()
            }
            // The checked state of textClass tracks the scope: checked means "@全部" with isPersonal
            // "", unchecked means "@与我相关" with "1". Each click flips it and refreshes both lists.
            R.id.text_class -> if (textClass.isChecked) {
                textClass.text = "@与我相关"
                textClass.isChecked = false
                isPersonal = "1"
                startRefresh(true)
            } else {
                textClass.text = "@全部"
                textClass.isChecked = true
                isPersonal = ""
                startRefresh(true)
            }

            // powerType 4 opens SNewAfakeActivity, 3 opens the parent package's NewAfakeActivity,
            // and 2 picks between TAfakeActivity and NewAfakeActivity.
            R.id.img_add -> if (powerType == 4) {
                Router.newIntent(context).to(SNewAfakeActivity::class.java).launch()
            } else if (powerType == 3) {
                Router.newIntent(context).to(com.selvono.rxb.home.attendance.parent.NewAfakeActivity::class.java).launch()
            } else if (powerType == 2) {
                if (SharePareUtil.getMaxPower(context.applicationContext)?.powerType == 2 && SharePareUtil.getMaxPower(context.applicationContext)?.powerType == 3)
                    Router.newIntent(context).to(TAfakeActivity::class.java).launch()
                else
                    Router.newIntent(context).to(NewAfakeActivity::class.java).launch()
            }

            // The grade or class chosen there returns in onActivityResult under
            // PresidentPriorityFragment.schoolBranchRequestCode.
            R.id.text_grade ->
                SchoolBranchView.startFromFragment(this, PresidentPriorityFragment.schoolBranchRequestCode, 1, schoolId)

            R.id.ctv_select_date -> {
                // The popup is built once and reused. Its height limit is the space from the
                // bottom of textTime down to the bottom of the screen; on a screen 1920 px high
                // with the view ending at 400, that is 1520.
                if (datePopWindow == null) {
                    //textTime.getResources().getDisplayMetrics().heightPixels 为显示器的绝对高度（以像素为单位）。
                    val location = Rect()
                    textTime.getGlobalVisibleRect(location)
                    val dimension =
                        textTime.getResources().getDisplayMetrics().heightPixels - location.bottom
                    // The callback keeps only the text before the first space of the picked value,
                    // so that value must contain a space, or substring gets -1 as its end index
                    // and throws.
                    datePopWindow = DatePopWindow(
                        context,
                        dimension,
                        "2010-01-01 00:00",
                        DateFormatUtil.SIMPLE_DATE_FORMAT.format(Date())
                    ) { scoreRang ->
                        selectDate = scoreRang.substring(0, scoreRang.indexOf(" ")).trim()
                        textTime.setText(selectDate)
                        singleTimeStr = selectDate
                    }
                    //true 选择时间
                    //false  不选择时间
                    datePopWindow?.showSpecificTime(false)
                    datePopWindow?.setIsLoop(false)
                }

                // Runs on every click, whether the popup was just built or built before.
                datePopWindow?.showAsDropDown(textTime)
            }
        }
    }

    /**
     * Built lazily on the first date click and released in onDestroyView.
     */
    private var datePopWindow: DatePopWindow? = null
    private val classPopWindow: OnlyClassPopWindow? = null
    private val gradePopWindow: OnlyGradePopWindow? = null
    private var selectDate: String? = null
    private var singleTimeStr: String? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results leave every filter unchanged.
        if (resultCode != Activity.RESULT_OK)
            return
        // Two result shapes exist. A PClassMoreReturnValue sets grade and class together;
        // otherwise a bare gradeId sets the grade, clears the class and loads that grade's
        // classes. An empty gradeId is ignored.
        if (requestCode == PresidentPriorityFragment.schoolBranchRequestCode) {
            val model = data?.getParcelableExtra<PClassMoreReturnValue>("resultBranchClass")
            if (model != null) {
                classId = model.classId.toString()
                gradeId = model.gradeId
                // The label joins gradeName and className with no separator.
                textGrade.text = model.gradeName + model.className
                startRefresh(true)
            } else {
                val grade_id = data?.getStringExtra("gradeId")
                if (!TextUtils.isEmpty(grade_id)) {
                    gradeId = grade_id
                    textGrade.text = data?.getStringExtra("gradeName")
                    // The class list arrives in loadClassSuccess, which resets classId to "" a
                    // second time.
                    mPresenter.loadClassDatas(grade_id)
                    classId = ""
                    startRefresh(true)
                }
            }
        }else if (requestCode == REQUEST_CLASS_CODE) {
            // An empty or missing classId means every class, so the label falls back to "全部班级".
            classId = data?.getStringExtra("classId")
            if (TextUtils.isEmpty(classId)) {
                textClass.text = "全部班级"
            }else {
                textClass.text = data?.getStringExtra("className")
            }
            startRefresh(true)
        }
    }


    override fun mPresenterCreate(): PresidentOutLogPresenter? {
        // Injection must come first, because reading mPresenter before it is set throws
        // UninitializedPropertyAccessException.
        DaggerDaggerCompcoent.builder().appCompcoent((context.application as MyApplication).appCompcoent).build().inject(this)
        return mPresenter
    }

    /**
     * Replaces the grade list and resets the grade filter and its label to "all". It does not call
     * startRefresh, so the children keep their last values until the next refresh.
     */
    override fun loadGradeSuccess(mResponse: GradeBean) {
        val data = mResponse.returnValue
        mGradeDatas.clear()
        if (data != null)
            mGradeDatas.addAll(data)
        val gradeModel = GradeReturnValuebean()
        gradeModel.gradeName = "全部年级"
        gradeModel.id = ""
        // The entry is inserted after addAll so that it comes first; three grades from the server
        // give a list of four.
        mGradeDatas.add(0, gradeModel)
        gradeId = ""
        textGrade.text = "全部年级"
    }

    override fun loadGradeError(errorMsg: String?) {
    }

    /**
     * The popup is released before the view hierarchy is torn down.
     */
    override fun onDestroyView() {
        datePopWindow?.onDestory()
        super.onDestroyView()
    }

    override fun loadClassSuccess(mResponse: ClassModel) {
        val data = mResponse.returnValue
        classData.clear()
        // The "all classes" entry with an empty id always comes first, and the class filter is
        // reset to it whenever a new list arrives; the scope toggle keeps its current label.
        val classModel = ClassModel.ReturnValuebean("", "全部班级")
        classData.add(classModel)
        classId = ""
        textClass.text = if (textClass.isChecked) "@全部" else "@与我相关"
        // A null returnValue leaves only the "all classes" entry in the list.
        if (data != null)
            classData.addAll(data)

    }

    override fun loadClassError(errorMsg: String?) {
    }

    /**
     * 通知刷新界面数据
     */
    interface GradeClassUpdateListener {
        /**
         *
         * @param gradeId 年级id
         * @param classId 班级id
         */
        fun update(gradeId: String, classId: String, isPersonal: String)
    }
}
