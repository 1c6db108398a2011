/*
 * Shows score analysis in four tabs: grade scores, class scores, student scores and score changes.
 * A radio group switches between the fragments that hold each tab. The chosen grade and class ids
 * and names are shared state. They are seeded either from the teacher classes in stored user info
 * or from the presenter's loadGrade and loadGradeClass callbacks, which pick the first entry.
 * Later choices from the grade window, the class dialog or launched choosers go through
 * updateGrade and updateClassData into the fragments. A year and semester popup pushes the same
 * two-slot value to three fragments, and fragment instances are saved and restored under their
 * class simple names.
 */
package com.selvono.rxb.home.XueQingFenXi.teacher

import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioGroup
import android.widget.SearchView
import android.content.Intent

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.droidlover.xdroidmvp.router.Router

import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.XueQingFenXi.TimeUtil
import com.selvono.rxb.home.XueQingFenXi.teacher.fragment.TChangeScoreOrderFragment
import com.selvono.rxb.home.XueQingFenXi.teacher.fragment.TClassScoreFragment
import com.selvono.rxb.home.XueQingFenXi.teacher.fragment.TGradeScoreFragment
import com.selvono.rxb.home.XueQingFenXi.teacher.fragment.TStudentScoreListFragment
import com.selvono.rxb.home.XueQingFenXi.view.ChooseGradeWindow
import com.selvono.rxb.home.base.BaseHomeActivity
import com.selvono.rxb.home.my_class.persiden_class.PClassMoreReturnValue
import com.selvono.rxb.login.TeacherSclassVo
import com.selvono.rxb.presidenthome.ClassVosbean
import com.selvono.rxb.presidenthome.GradeClassModule
import com.selvono.rxb.presidenthome.ReturnValuebean
import com.selvono.rxb.presidenthome.SchoolBranchView
import com.selvono.rxb.presidenthome.beans.GradeBean
import com.selvono.rxb.presidenthome.beans.GradeReturnValuebean
import com.selvono.rxb.presidenthome.evaluation.fragment.PresidentPriorityFragment
import com.selvono.rxb.presidenthome.view.ConfimListener
import com.selvono.rxb.presidenthome.view.YearPopWindow
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.util.SoftKeyUtils

import kotlinx.android.synthetic.main.activity_t_xue_qing_fen_xi_home.*

import java.util.Calendar

import javax.inject.Inject

class TXueQingFenXiHomeActivity : BaseHomeActivity<IViewInterface.TXueQingFenXiHomeActivityIView, TXueQingFenXiHomeActivityPresenter>()
        , TXueQingFenXiListener, IViewInterface.TXueQingFenXiHomeActivityIView, RadioGroup.OnCheckedChangeListener {

    /**
     * Request code used both to launch TChooseClassActivity and to recognise its result in
     * onActivityResult.
     */
    private val CHOOSE_CLASS_REQUEST_CODE = 0x6
    private var parkFragment: TClassScoreFragment? = null
    private var homeFragment: TGradeScoreFragment? = null
    private var sClassEventFragment: TStudentScoreListFragment? = null
    private var mTChangeScoreOrderFragment: TChangeScoreOrderFragment? = null
    private var mYearPopWindow: YearPopWindow? = null
    /**
     * Two slots from TimeUtil: slot 0 holds the year text, and slot 1 holds "1" for 下学期 and
     * anything else for 上学期. The year popup overwrites both slots in place and hands this same
     * object to the fragments.
     */
    val dateStr_upOrDown = TimeUtil.getUpOrDown()
    /**
     * 角色
     */
    private var powerType: Int? = null
    /**
     * Built once by initClassDialog on the first class tap and reused after that.
     */
    private var classDialog: AlertDialog? = null
    /**
     * Index into mClassDatas of the class ticked in the dialog. It starts at 0, so the first class
     * shows as ticked before any tap.
     */
    var checkClassPosition: Int = 0
    /**
     * Index into mChooseGradeList of the grade last picked in the grade window.
     */
    private var mChooseGradePosition: Int = 0
    /**
     * Filled only by loadGradeClassSuccess, and handed whole to TChooseClassActivity.
     */
    val mGradeClassData = arrayListOf<ReturnValuebean>()//全部年级列表
    /**
     * Set to the first class of the first loaded grade, or to the bean returned by
     * TChooseClassActivity.
     */
    private var mCurrentClassVosBean: ClassVosbean? = null

    private var className: String? = null
    private var gradeName: String? = null
    private var mChooseGradeWindow: ChooseGradeWindow? = null
    /**
     * Grade choices: either the teacher's own grades without duplicates, or the list from
     * loadGradeSuccess.
     */
    private var mChooseGradeList = arrayListOf<GradeReturnValuebean>()
    /**
     * Interface properties, so any code reading them through the interface sees the values the
     * activity assigns.
     */
    override var gradeId: String? = ""
    override var classId: String? = ""
    private var schoolId: String? = null

    @Inject
    lateinit var mPresenter: TXueQingFenXiHomeActivityPresenter

    /**
     * These getters return the live backing objects rather than snapshots, so later clears and
     * additions show through to callers.
     */
    override val chooseGradePosition: Int get() {
        return mChooseGradePosition
    }

    override val chooseGradeList: java.util.ArrayList<out Parcelable> get() {
        return mChooseGradeList
    }

    override val gradeClassData: java.util.ArrayList<out Parcelable> get() {
        return mGradeClassData
    }

    override val currentClassVosBean: ClassVosbean? get() {
        return mCurrentClassVosBean
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_t_xue_qing_fen_xi_home
    }

    /**
     * Replaces the grade-and-class list and selects the first grade's first class. A null response
     * or empty list leaves the selection unchanged. If the first grade has no classes, only
     * gradeId changes.
     */
    override fun loadGradeClassSuccess(mResponse: GradeClassModule?) {
        mGradeClassData.clear()
        mResponse?.returnValue?.let { mGradeClassData.addAll(it) }
        if (mGradeClassData.isNotEmpty()) {
            mGradeClassData[0].apply {
                // The label is needed because inside apply the receiver is the grade bean, which
                // has its own gradeId.
                this@TXueQingFenXiHomeActivity.gradeId = this.gradeId.toString()
                val theClassVos = this.classVos
                if (theClassVos.isNotEmpty()) {
                    mCurrentClassVosBean = theClassVos[0]
                    // Copies the grade's name and id onto the class bean so the bean carries its
                    // grade when returned later.
                    mCurrentClassVosBean?.gradeName = this.gradeName
                    mCurrentClassVosBean?.gradeId = this.gradeId
                    this@TXueQingFenXiHomeActivity.classId = mCurrentClassVosBean?.classId.toString()
                    this@TXueQingFenXiHomeActivity.className = mCurrentClassVosBean?.className
                    this@TXueQingFenXiHomeActivity.gradeName = this.gradeName
                    text_publish.text = mCurrentClassVosBean?.className.toString()
                }
            }
        }
    }

    /**
     * Replaces the grade choices, selects the first one through updateGrade, and hands the list to
     * the grade window if it exists.
     */
    override fun loadGradeSuccess(mResponse: GradeBean) {
        mChooseGradeList.clear()
        mResponse.returnValue?.let { mChooseGradeList.addAll(it) }
        //赋初始值，以免初始选中为空
        if (mChooseGradeList.isNotEmpty()) {
            val gradeReturnValuebean = mChooseGradeList[0]
            // Passes the item's id field here, while the grade window callback passes gradeId.
            updateGrade(gradeReturnValuebean?.id, gradeReturnValuebean?.gradeName)
        }
        // The window may not exist yet. In that case gradeClick gives it the list when it creates
        // it.
        mChooseGradeWindow?.setData(mChooseGradeList)
    }

    override fun setListener() {
        text_id.setOnClickListener {
            finish()
        }
        text_publish.setOnClickListener {
            // The one selector opens the grade picker on the grade tab and the class picker on
            // every other tab.
            if (rbGrade.isChecked) {
                gradeClick()
            } else {
                classClick()
            }
        }
        text_publish2.setOnClickListener {
            // The year popup is created on first tap only.
            if (mYearPopWindow == null) {
                initYearPopWindow()
            }
            mYearPopWindow?.showAtCenter(text_publish2, rootView as android.view.ViewGroup?)
        }
        /**
         * 查询点击事件回调
         */
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning true without acting means typing does nothing; only a submitted query
            // reaches the student fragment.
            override fun onQueryTextChange(newText: String?): Boolean {
                return true
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                searchView.clearFocus()
                // Collapses the search box first, then forwards the query. If the student fragment
                // was never created, the query goes nowhere.
                searchView.onActionViewCollapsed()
                sClassEventFragment?.setQueryKey(query)
                return true
            }
        })
    }

    /**
     * powerType 3 or 4 opens the in-place dialog of the teacher's own classes. A user with
     * hasBranch 1 whose max power has id 2 and type 1 goes to SchoolBranchView with argument 0.
     * Everyone else gets TChooseClassActivity with the full grade-and-class list. Results of the
     * two launched screens come back in onActivityResult.
     */
    private fun classClick() {
        if (powerType == 4 || powerType == 3) {// 班主任和 任课老师
            if (classDialog == null) {
                initClassDialog()
            }
            // A height of 0 keeps the dialog's own height; only the width is changed.
            dealDialog(classDialog, 0f)
        } else {
            /*校长可以选校区里面的班级*/
            val userInfo = SharePareUtil.getUserInfo(context)
            /*值为1时 就有分校*/
            if (userInfo?.hasBranch == 1 && SharePareUtil.getMaxPower(context)?.powerId == 2 && SharePareUtil.getMaxPower(context)?.powerType == 1) {
                SchoolBranchView.startFromActivity(this, PresidentPriorityFragment.schoolBranchRequestCode, 0)
            } else {
                Router.newIntent(this).to(TChooseClassActivity::class.java).putParcelableArrayList("returnBean", mGradeClassData).requestCode(CHOOSE_CLASS_REQUEST_CODE).launch()
            }
        }
    }

    /**
     * Uses the same branch test as classClick but passes 1 to SchoolBranchView. Otherwise it shows
     * a bottom-anchored grade window.
     */
    private fun gradeClick() {
        /*校长可以选校区里面的班级*/
        val userInfo = SharePareUtil.getUserInfo(context)
        /*值为1时 就有分校*/
        if (userInfo?.hasBranch == 1 && SharePareUtil.getMaxPower(context)?.powerId == 2 && SharePareUtil.getMaxPower(context)?.powerType == 1) {
            SchoolBranchView.startFromActivity(this, PresidentPriorityFragment.schoolBranchRequestCode, 1)
        } else {
            if (mChooseGradeWindow == null) {
                // The callback gets a collection of picked indices. Each in-range index is applied
                // in turn, so with several picks the last one wins, and out-of-range indices are
                // skipped.
                mChooseGradeWindow = ChooseGradeWindow(context) {
                    mChooseGradeWindow?.dismiss()
                    for (item in it) {
                        if (item >= 0 && item < mChooseGradeList.size) {
                            text_publish.text = mChooseGradeList[item]?.gradeName.toString()
                            mChooseGradePosition = item
                            updateGrade(mChooseGradeList[item]?.gradeId, mChooseGradeList[item]?.gradeName)
                        }
                    }
                }
                // Set once at creation; later list reloads reach the window through
                // loadGradeSuccess.
                mChooseGradeWindow?.setData(mChooseGradeList)
            }
            mChooseGradeWindow?.showAtLocation(rootView, Gravity.BOTTOM, 0, 0)
        }
    }

    /**
     * 当切换年级筛选器 刷新
     */
    private fun updateGrade(rgradeId: String?, pGradeName: String?) {
        //通过选择年级窗口 回调更新显示标识选中的年级的变量
        gradeId = rgradeId
        gradeName = pGradeName
        // Only the grade fragment is told here. The class and student fragments get the grade
        // through updateClassData.
        homeFragment?.updateGrade(gradeId)
    }

    /**
     * 选择学期
     */
    private fun initYearPopWindow() {
        val mFrame = Rect()
        text_publish2.getGlobalVisibleRect(mFrame)
        // The popup gets the string "2018" and the current calendar year as text. On confirm it
        // stores the choice and notifies the grade, class and student fragments, but not the
        // score-change fragment.
        mYearPopWindow = YearPopWindow(context, "2018", Calendar.getInstance().get(Calendar.YEAR).toString(), object : ConfimListener { override fun confim(selectDate: String, lastOrNext: String) {
            dateStr_upOrDown[0] = selectDate
            // For example, picking 2020 with 下学期 stores ["2020", "1"] and shows "2020 下学期". Any
            // other label stores "0".
            dateStr_upOrDown[1] = if ("下学期" == lastOrNext) "1" else "0"
            text_publish2.text = "$selectDate $lastOrNext"
            homeFragment?.onYearClick(dateStr_upOrDown)
            parkFragment?.onYearClick(dateStr_upOrDown)
            sClassEventFragment?.onYearClick(dateStr_upOrDown)
        }})
        // Called right after construction, before the popup is first shown.
        mYearPopWindow?.setIsLoop(false)
    }

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        // Without stored user info this returns before anything else runs: no radio listener, no
        // fragment and no data load.
        if (SharePareUtil.getUserInfo(context.applicationContext) == null) return
        val userInfo = SharePareUtil.getUserInfo(context.applicationContext)
        schoolId = userInfo?.schoolId

        // Reverses the popup's mapping: "1" shows 下学期 and any other value shows 上学期.
        text_publish2.text = "${dateStr_upOrDown[0]} ${if (dateStr_upOrDown[1] == "1") "下学期" else "上学期"}"
        text_publish2.visibility = View.VISIBLE
        // powerType picks the data source below, while the starting tab uses powerId.
        powerType = SharePareUtil.getMaxPower(context.applicationContext)?.powerType
        //加载最高权限
        radioGroup.setOnCheckedChangeListener(this)
        val userInfo1 = SharePareUtil.getUserInfo(context)
        if (savedInstanceState == null) {
            //添加fragment
            homeFragment = TGradeScoreFragment()
            sClassEventFragment = TStudentScoreListFragment()
            parkFragment = TClassScoreFragment()
            mTChangeScoreOrderFragment = TChangeScoreOrderFragment()
            var type: Int? = null
            type = SharePareUtil.getMaxPower(applicationContext)?.powerId
            // powerId 3 or 4 (with user info) starts on the grade tab, 2 starts on the class tab,
            // and anything else on the grade tab. Only the starting fragment is added here;
            // switchFragment handles the others.
            if (userInfo1 != null && (type == 4 || type == 3)) {//班主任和任课老师
                rbGrade.isChecked = true
                supportFragmentManager.beginTransaction().add(com.quadanix.common.R.id.content, homeFragment!!).commit()
                setMFragment(homeFragment)
            } else if (type == 2) {//校长
                supportFragmentManager.beginTransaction().add(com.quadanix.common.R.id.content, parkFragment!!).commit()
                setMFragment(parkFragment)
                rbClass.isChecked = true
            } else {//其他用户默认显示年级成绩
                rbGrade.isChecked = true
                supportFragmentManager.beginTransaction().add(com.quadanix.common.R.id.content, homeFragment!!).commit()
                setMFragment(homeFragment)
            }
        } else {//恢复fragment
            // Falls back to the grade tab's id when nothing was saved under "checkedId".
            val saveCurrentId = savedInstanceState.getInt("checkedId", rbGrade.id)
            // The keys are class simple names, matching what onSaveInstanceState writes. A
            // fragment not saved comes back null.
            homeFragment = supportFragmentManager?.getFragment(savedInstanceState, TGradeScoreFragment::class.java.simpleName) as TGradeScoreFragment?
            sClassEventFragment = supportFragmentManager?.getFragment(savedInstanceState, TStudentScoreListFragment::class.java.simpleName) as TStudentScoreListFragment?
            parkFragment = supportFragmentManager?.getFragment(savedInstanceState, TClassScoreFragment::class.java.simpleName) as TClassScoreFragment?
            mTChangeScoreOrderFragment = supportFragmentManager?.getFragment(savedInstanceState, TChangeScoreOrderFragment::class.java.simpleName) as TChangeScoreOrderFragment?
            if (homeFragment == null) {
                // Only the grade fragment is recreated here. onCheckedChanged creates the other
                // fragments when their tab is selected.
                homeFragment = TGradeScoreFragment()
            }
            radioGroup.check(saveCurrentId)
            // Called directly as well, so the title, selector text and fragment are applied even
            // when check() changes nothing.
            onCheckedChanged(radioGroup, saveCurrentId)

        }

        /**
         * 加载年级班级列表
         */
        if (powerType == 3 || powerType == 4) {//教师不用调取服务器，因为学生的列表自定义为 老师的任课班级
            mChooseGradeList.clear()
            userInfo?.teacherSclassVos?.forEach {
                val gradeReturnValuebean = GradeReturnValuebean(it.gradeId, it.gradeName)
                // Duplicates are judged by the list's equality test, so only grades that compare
                // equal collapse into one entry.
                if (mChooseGradeList.indexOf(gradeReturnValuebean) < 0) {
                    if (!mChooseGradeList.contains(gradeReturnValuebean)) {
                        mChooseGradeList.add(gradeReturnValuebean)
                    }
                }
            }
            //赋初始值，以免初始选中为空
            if (mChooseGradeList.isNotEmpty()) {
                updateGrade(mChooseGradeList[0]?.id, mChooseGradeList[0]?.gradeName)
            }
            // Appends without clearing; these are the rows the class dialog shows.
            userInfo?.teacherSclassVos?.let { mClassDatas.addAll(it) }
            if (mClassDatas.isNotEmpty()) {
                val theTeacherSclassVo = mClassDatas[0]
                // The first class then sets gradeId and gradeName again. It does not call
                // updateGrade, so the grade fragment is not told a second time.
                gradeId = theTeacherSclassVo.gradeId.toString()
                classId = theTeacherSclassVo.classId.toString()
                className = theTeacherSclassVo.className
                gradeName = theTeacherSclassVo.gradeName
                text_publish.text = theTeacherSclassVo.className.toString()
            }
        } else {
            // Two requests whose results arrive in loadGradeSuccess and loadGradeClassSuccess.
            // Both set gradeId, so the later one to run decides it.
            mPresenter.loadGrade(schoolId)
            mPresenter.loadGradeClass(schoolId)
        }

    }

    override fun mPresenterCreate(): TXueQingFenXiHomeActivityPresenter {
        // Injection fills mPresenter from a component built on the application's component, and
        // only then is it returned.
        DaggerDaggerCompcoent.builder().appCompcoent((application as AppApplication).appCompcoent).build().inject(this)
        return mPresenter
    }

    /**
     * Load errors are ignored, so a failed load leaves the lists and selection as they were.
     */
    override fun loadError(errorMsg: String?) {

    }

    override fun startRefresh(isShowLoadingView: Boolean) {
    }

    /**
     * Zero for both ids: this screen has no state layout and no pull-refresh layout.
     */
    override fun getStateLayoutID(): Int = 0

    override fun getPullRefreshLayoutID(): Int = 0

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.rbGrade -> {
                text_id.text = "年级成绩"
                // Shows the text "null" while no grade name is set. The class tab behaves the same
                // way for className.
                text_publish.text = gradeName.toString()
                if (homeFragment == null) {
                    homeFragment = TGradeScoreFragment()
                }
                searchView.visibility = View.GONE
                switchFragment(homeFragment)
            }
            R.id.rbClass -> {
                text_publish.text = className.toString()
                text_id.text = "班级成绩"
                if (parkFragment == null) {
                    parkFragment = TClassScoreFragment()
                }
                searchView.visibility = View.GONE
                switchFragment(parkFragment)
            }
            R.id.rbStudent -> {
                text_id.text = "学生成绩"
                text_publish.text = className.toString()
                if (sClassEventFragment == null) {
                    sClassEventFragment = TStudentScoreListFragment()
                }
                searchView.visibility = View.VISIBLE
                switchFragment(sClassEventFragment)
            }
            R.id.rbChangeData -> {
                text_id.text = "修改成绩"
                // Clears the selector text, but tapping the selector on this tab still opens the
                // class picker.
                text_publish.text = ""
                if (mTChangeScoreOrderFragment == null) {
                    mTChangeScoreOrderFragment = TChangeScoreOrderFragment()
                }
                searchView.visibility = View.GONE
                switchFragment(mTChangeScoreOrderFragment)
            }
            else -> {
            }
        }
        // The keyboard is hidden on every tab change, including ids matched by none of the cases.
        SoftKeyUtils.hideSoftKeyboard(context, group)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("checkedId", radioGroup.getCheckedRadioButtonId())
        // Only fragments attached to the manager are saved. Each is keyed by its class simple
        // name, which initData reads back.
        listOf(homeFragment, sClassEventFragment, parkFragment, mTChangeScoreOrderFragment).forEach { fragment ->
            if (fragment != null && fragment.isAdded) supportFragmentManager.putFragment(outState, fragment.javaClass.simpleName, fragment)
        }
        super.onSaveInstanceState(outState)
    }

    /**
     * Adjusts the window after show(), setting its width to 80% of the display. For example, a
     * 1080-pixel-wide display gives 864. A nonzero height is treated as a fraction of the display
     * height.
     */
    private fun dealDialog(dialog: AlertDialog?, height: Float) {
        dialog?.show()
        val defaultDisplay = context.windowManager.defaultDisplay
        val attributes = dialog?.window?.attributes
        attributes?.width = (defaultDisplay.width * 0.80).toInt()
        if (0f != height && attributes != null) {
            attributes.height = (defaultDisplay.height * height).toInt()
        }
        dialog?.window?.attributes = attributes
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_dialog)
    }

    /**
     * The teacher's own classes, appended in initData. checkClassPosition indexes into this list.
     */
    private val mClassDatas = arrayListOf<TeacherSclassVo>()

    private fun initClassDialog() {
        val builder = AlertDialog.Builder(context)
        val view = LayoutInflater.from(context.applicationContext).inflate(R.layout.dialog_sendmessage_class, null)

        view.findViewById<View>(R.id.btnCancel).setOnClickListener { classDialog?.dismiss() }
        view.findViewById<View>(R.id.btnConfirm).setOnClickListener {
            // If the ticked position has no entry (for example an empty list), nothing happens and
            // the dialog stays open.
            val theTeacherSclassVo = mClassDatas.getOrNull(checkClassPosition) ?: return@setOnClickListener
            updateClassData(theTeacherSclassVo.classId.toString(), theTeacherSclassVo.className, theTeacherSclassVo.gradeId, theTeacherSclassVo.gradeName)
            classDialog?.dismiss()
        }

        view.findViewById<RecyclerView>(R.id.ecyclerViewrRight)?.also {
            it?.layoutManager = LinearLayoutManager(context.applicationContext);
            it.adapter = run {
                object : MyBaseRecyclerAdapter<TeacherSclassVo>(R.layout.item_recycler_singlechoicetext, mClassDatas) {
                    override fun convert(helper: BaseViewHolder?, item: TeacherSclassVo?) {
                        helper?.setText(R.id.checkBox, item?.className)
                        // A row is ticked when its position equals checkClassPosition.
                        helper?.setChecked(R.id.checkBox, checkClassPosition == helper?.adapterPosition)
                    }
                }.also { adapter ->
                    adapter.setOnItemClickListener { adapter, view, position ->
                        if (checkClassPosition != position) {
                            // Only the old and new rows are rebound. Moving the tick from 0 to 2
                            // refreshes rows 0 and 2.
                            val lastCheckPosition = checkClassPosition
                            checkClassPosition = position
                            adapter.notifyItemChanged(lastCheckPosition)
                            adapter.notifyItemChanged(checkClassPosition)
                        }
                    }
                    adapter.notifyDataSetChanged()
                }
            }
        }
        classDialog = builder.setView(view).create()
        // Touches outside the dialog don't close it; only the two buttons do.
        classDialog?.setCanceledOnTouchOutside(false)
        classDialog?.window?.setBackgroundDrawableResource(R.drawable.bg_dialog)
    }

    /**
     * Sets the class and refreshes the selector. The grade goes through updateGrade only when it
     * differs, so the grade fragment is told only on a real change. The student and class
     * fragments then get both ids.
     */
    private fun updateClassData(pclassId: String?, pclassName: String?, pgradeId: String?, pgradeName: String?) {
        classId = pclassId
        className = pclassName
        text_publish.text = className.toString()
        if (gradeId != pgradeId) {
            updateGrade(pgradeId, pgradeName)
        }
        sClassEventFragment?.loadExamScoreList(classId, gradeId)
        parkFragment?.updateClassGrade(classId, gradeId)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CHOOSE_CLASS_REQUEST_CODE) {
            // Results are matched by request code alone. A chooser that returns no data clears
            // mCurrentClassVosBean and updates nothing.
            mCurrentClassVosBean = data?.getParcelableExtra("bean")
            mCurrentClassVosBean?.apply {
                updateClassData(this.classId.toString(), this.className, this.gradeId?.toString(), this.gradeName)
            }
        } else if (requestCode == PresidentPriorityFragment.schoolBranchRequestCode) {
            // A branch result carrying a class updates the class. Otherwise, a non-empty "gradeId"
            // extra updates only the grade and the selector text.
            data?.getParcelableExtra<PClassMoreReturnValue>("resultBranchClass")?.apply {
                updateClassData(this.classId.toString(), this.className, this.gradeId, this.gradeName)
                text_publish.text = this.className.toString()
            } ?: run {

                // This local gradeId shadows the property inside the block.
                val gradeId = data?.getStringExtra("gradeId")

                if (!TextUtils.isEmpty(gradeId)) {
                    text_publish.text = data?.getStringExtra("gradeName").toString()
                    updateGrade(gradeId, data?.getStringExtra("gradeName"))
                    text_publish.text = data?.getStringExtra("gradeName").toString()
                }
            }
        }
    }

    /**
     * Closes the screen directly instead of using the default back handling.
     */
    override fun onBackPressed() {
        finish()
    }
}
