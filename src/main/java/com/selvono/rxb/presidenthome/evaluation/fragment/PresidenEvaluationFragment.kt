/*
 * Shows a paged list of score summaries for each class in the user's school and opens a detail
 * screen when a class is tapped. The list can be filtered by date range, offense type, branch,
 * grade, class, score range and class name, and sorted by a chosen order. initData sets the
 * default dates and the school id, builds the list, asks the presenter for the findIsReduce flag
 * and loads page 0. Every filter change ends in startRefresh, which resets pageNum and passes the
 * current filter fields through loadData to the presenter. The presenter's replies arrive in
 * setRecyleData, setGradeData or the error callbacks, while picker results come back through
 * onActivityResult and also refresh from page 0.
 */
package com.selvono.rxb.presidenthome.evaluation.fragment

import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick

import cn.droidlover.xdroidmvp.MyApplication
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPFragment
import cn.droidlover.xdroidmvp.router.Router

import com.chad.library.adapter.base.BaseViewHolder
import com.luck.picture.lib.decoration.RecycleViewDivider
import com.luck.picture.lib.tools.ScreenUtils
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.XueQingFenXi.TimeUtil
import com.selvono.rxb.home.evaluation.activity.TypeSearchActivity
import com.selvono.rxb.home.evaluation.bean.PunishTypeBean.OffenseInfo
import com.selvono.rxb.home.my_class.persiden_class.PClassMoreReturnValue
import com.selvono.rxb.presidenthome.SchoolBranchView
import com.selvono.rxb.presidenthome.beans.ClassAvgScoreBean
import com.selvono.rxb.presidenthome.beans.GradeReturnValuebean
import com.selvono.rxb.presidenthome.evaluation.activity.OnlyPresedenPunishActivity
import com.selvono.rxb.presidenthome.view.GradePopWindow
import com.selvono.rxb.util.CustomDateView
import com.selvono.rxb.util.DateFormatUtil
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.view.MutilRadioGroup

import java.util.ArrayList
import java.util.Date

import javax.inject.Inject

/**
 * Implements the view interface it names as its own type parameter, so the override methods below
 * are the callbacks that interface defines.
 */
class PresidenEvaluationFragment :
    BaseMVPFragment<IViewInterface.NewEvaluationDayFragmentIView, PresidenEvaluationFragmentPresenter>(),
    IViewInterface.NewEvaluationDayFragmentIView {


    @BindView(R.id.drawerLayout)
    lateinit var drawerLayout: DrawerLayout
    /**
     * Start and end of the query range; set in initData and replaced by the date views'
     * currentTime when the drawer query runs.
     */
    private var startDateStr: String? = null
    private var endDateStr: String? = null
    /**
     * bigId and smallId come from the type picker result as the bonusMalusId and offenseId
     * strings, and stay null until a type is chosen.
     */
    private var bigId: String? = null
    private var smallId: String? = null
    private var className: String? = null
    private var schoolId: String? = null
    private var branchId: String? = null
    /**
     * Set by loadfindIsReduceSuccess. At its default of 1 each row's textSchoolScore stays blank;
     * any other value shows teacherScore with a 分 suffix.
     */
    private var findIsReduce = 1

    /**
     * Request code for SchoolBranchView, matched in onActivityResult to read the chosen branch,
     * grade and class; 102 is used for the type picker.
     */
    private val schoolBranchRequestCode = 9
    private var classId: String? = null
    /**
     * Filled by setGradeData with a leading all-grades entry whose id is empty.
     */
    private var mGradeDatas: MutableList<GradeReturnValuebean>? = java.util.ArrayList()
    private var gradeId: String? = null
    private var gradePopWindow: GradePopWindow? = null
    /**
     * Only when the flag is 0 are existing rows redrawn, so they show teacher scores, and
     * linearTeacher revealed; a value of 1 changes nothing visible here.
     */
    override fun loadfindIsReduceSuccess(findIsReduce: Int) {
        this.findIsReduce = findIsReduce
        if (findIsReduce == 0) {
            if (mRecyclerViewRightAdapter != null) {
                mRecyclerViewRightAdapter!!.notifyDataSetChanged()
            }
            requireView().findViewById<LinearLayout>(R.id.linearTeacher).visibility=View.VISIBLE
        }
    }

    /**
     * Zero-based page index sent with every load: startRefresh sets it to 0, load-more increments
     * it and loadDataError steps it back.
     */
    private var pageNum = 0

    override fun initData(savedInstanceState: Bundle?) {
        requireView().findViewById<TextView>(R.id.text_id).text="德育统计"
        // Replaced here before intRecycler hands this list to the adapter, so the field the
        // adapter receives is the one setRecyleData later clears and appends to.
        floorListData = java.util.ArrayList()
        // End date defaults to today.
        endDateStr = DateFormatUtil.SIMPLE_DAY_FORMAT.format(Date())
        // Start date comes from the first two elements of getUpOrDown; the second is parsed with
        // toIntOrNull, so a non-numeric value reaches getStartDate as null.
        val startDateStrs = TimeUtil.getUpOrDown()
        startDateStr = TimeUtil.getStartDate(startDateStrs[0], startDateStrs[1].toIntOrNull())
        requireView().findViewById<CustomDateView>(R.id.startDateView)?.setSelectedTime(startDateStr)
        requireView().findViewById<CustomDateView>(R.id.endDateView)?.setSelectedTime(endDateStr)
        // schoolId stays null when no user info is stored.
        val userInfo = SharePareUtil.getUserInfo(context.applicationContext)
        schoolId = userInfo?.schoolId
        requireView().findViewById<TextView>(R.id.textTypeLabel).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.textTypeCount).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.textClass).text ="全部年级"
        // Score range starts empty, replacing the field's "0" default, until a drawer query picks
        // a range.
        mScoreRang =""

        //主界面配置
        intRecycler()
        // The flag request and the first page load both start here; if the flag arrives after rows
        // are drawn, loadfindIsReduceSuccess redraws them.
        mPresenter.loadfindIsReduce(schoolId)
        startRefresh(true)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_presiden_new_evaluation
    }


    /**
     * Generic errors only dismiss the loading dialog; paging state is left alone.
     */
    override fun loadError(errorMsg: String) {
        hideDiaLogView()
    }

    /**
     * Stepping pageNum back lets the next load-more request the failed page again: a failure on
     * page 3 leaves pageNum at 2, and the next scroll increments it back to 3. At page 0 it stays
     * 0.
     */
    override fun loadDataError(errorMsg: String) {
        hideDiaLogView()
        if (pageNum > 0) pageNum--
        if (mRecyclerViewRightAdapter != null) {
            mRecyclerViewRightAdapter!!.loadMoreFail()
        }
    }

    /**
     * isShowLoadingView is not used; every refresh restarts at page 0, and setRecyleData clears
     * the list when page 0 returns.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {
        pageNum = 0
        loadData()
    }
    @SuppressLint("UseRequireInsteadOfGet")
    @OnClick(R.id.text_type, R.id.text_ThreePerson, R.id.text_close, R.id.tv_name, R.id.text_query)
    fun onClick(view: View) {
        when (view.id) {
            R.id.text_ThreePerson -> {
                drawerLayout.openDrawer(Gravity.END)
            }
            R.id.text_type -> {
                startActivityForResult(
                    Intent(context, TypeSearchActivity::class.java),
                    102
                )
            }
            R.id.text_close -> {
                drawerLayout.closeDrawer(Gravity.END)
            }
            // Users whose hasBranch equals 1 open the picker with a null school id; others pass
            // userInfo?.schoolId, which is also null when no user info is stored.
            R.id.tv_name -> {
                var isBranch = false
                val userInfo = SharePareUtil.getUserInfo(context.applicationContext)
                if (userInfo != null) {
                    if (userInfo.hasBranch != null && userInfo.hasBranch == 1) {
                        isBranch = true
                    }
                }
                SchoolBranchView.startFromFragment(
                    this,
                    schoolBranchRequestCode,
                    1,
                    if (isBranch) {
                        null
                    } else {
                        userInfo?.schoolId
                    }
                )
            }
            // Reads the dates and filters from the drawer, closes it, then reloads grades; the
            // list refresh itself happens in setGradeData once the grades arrive.
            R.id.text_query -> {
                //查询
                startDateStr =
                    requireView().findViewById<CustomDateView>(R.id.startDateView)?.currentTime
                endDateStr =
                    requireView().findViewById<CustomDateView>(R.id.endDateView)?.currentTime
                val mRadioGroup = requireView().findViewById<MutilRadioGroup>(R.id.mutilRadilGroup)
                // Choosing 70-80 sends "70-80"; if none of these buttons is checked, mScoreRang
                // keeps its previous value.
                when (mRadioGroup?.checkedRadioButtonId) {
                    R.id.textScore60 -> {
                        mScoreRang = "60"
                    }
                    R.id.textScore60_70 -> {
                        mScoreRang = "60-70"
                    }
                    R.id.textScore70_80 -> {
                        mScoreRang = "70-80"
                    }
                    R.id.textScore80_90 -> {
                        mScoreRang = "80-90"
                    }
                    R.id.textScore90_100 -> {
                        mScoreRang = "90-100"
                    }
                    R.id.textScore100 -> {
                        mScoreRang = "100"
                    }
                }

                val mRadioGroupPaiXu =
                    requireView().findViewById<MutilRadioGroup>(R.id.mutilRadilGroupPaiXu)
                // Sort codes run from "0" to "5" in button order; an unmatched id leaves orderType
                // unchanged.
                when (mRadioGroupPaiXu?.checkedRadioButtonId) {
                    R.id.textZongHe -> {
                        orderType = "0"
                    }
                    R.id.textSchoolSheng -> {
                        orderType = "1"
                    }
                    R.id.text_SchoolJiang -> {
                        orderType = "2"
                    }
                    R.id.textTeacherSheng -> {
                        orderType = "3"
                    }
                    R.id.textTeacherJiang -> {
                        orderType = "4"
                    }
                    R.id.textTeacherJi_Sheng -> {
                        orderType = "5"
                    }
                }
                //关闭窗体
                drawerLayout.closeDrawer(Gravity.END)
                // A non-empty branch takes precedence and is passed by name as branchId; otherwise
                // the school id is passed.
                if (!TextUtils.isEmpty(branchId)) {
                    mPresenter.loadGradeData(branchId = branchId)
                } else {
                    mPresenter.loadGradeData(schoolId)
                }

            }
        }
    }

    /**
     * Builds the adapter over floorListData and wires paging, item clicks, a divider and the
     * RecyclerView; it must run after initData assigns floorListData.
     */
    private fun intRecycler() {
        mLayoutManager = LinearLayoutManager(context.applicationContext)
        requireView().findViewById<RecyclerView>(R.id.recyclerView)?.layoutManager = mLayoutManager
        mRecyclerViewRightAdapter =
            object : MyBaseRecyclerAdapter<ClassAvgScoreBean.ReturnValuebean.ListVobean?>(
                R.layout.item_evaluation_president_fragment_
                , floorListData as MutableList<ClassAvgScoreBean.ReturnValuebean.ListVobean?>?
            ) {
                override fun convert(helper: BaseViewHolder, item: ClassAvgScoreBean.ReturnValuebean.ListVobean?) {

                    helper.setText(R.id.tv_name, item?.className)
                    // findIsReduce is read at bind time, so a later change to the flag only
                    // appears after notifyDataSetChanged.
                    if (findIsReduce==1){
                        helper.setText(R.id.textSchoolScore, "")
                    }else{
                        helper.setText(R.id.textSchoolScore, item?.teacherScore.toString() + "分")

                    }

                    // Counts get a 次 suffix and scores a 分 suffix; because toString is called on a
                    // nullable value, a null field shows as the text "null".
                    helper.setText(R.id.tv_one, item?.schoolSum.toString() + "次")
                    helper.setText(R.id.text_ThreePerson, item?.schoolScore.toString() + "分")
                    helper.setText(R.id.tv_data, item?.classHeadTeacher)
                    helper.setText(R.id.text_four, item?.teacherSum.toString() + "次")
                }
            }
        mRecyclerViewRightAdapter!!.setOnLoadMoreListener(
            {
                // On failure loadDataError calls loadMoreFail and steps pageNum back.
                pageNum++
                loadData()
            }, requireView().findViewById<RecyclerView>(R.id.recyclerView)
        )

        // Passes the current filters plus the tapped row's class id and name to the detail screen.
        // position indexes floorListData directly, so it must hold rows in the adapter's order.
        // The "time" key carries the end date.
        mRecyclerViewRightAdapter!!.setOnItemClickListener { adapter, view, position ->
            Router.newIntent(context)
                .putString("bigId", bigId)
                .putString("smallName",requireView().findViewById<TextView>(R.id.textType)?.text?.toString())
                .putString("smallId", smallId)
                .putString("time", endDateStr)
                .putString("time", endDateStr)
                .putString("startTime", startDateStr)
                .putString("rang", mScoreRang)
                .putString("branchId", branchId)
                .putString("classId", floorListData!![position].classId.toString())
                .putString("className", floorListData!![position].className)
                .to(OnlyPresedenPunishActivity::class.java)
                .launch()
        }
        // Adds a divider 1dp high, converted to pixels, in the cutting_line colour.
        requireView().findViewById<RecyclerView>(R.id.recyclerView)
            ?.addItemDecoration(
                RecycleViewDivider(
                    context.applicationContext,
                    0,
                    ScreenUtils.dip2px(context.applicationContext, (1f))
                    , ContextCompat.getColor(
                        context.applicationContext,
                        R.color.cutting_line
                    )
                )
            )
        requireView().findViewById<RecyclerView>(R.id.recyclerView)?.adapter =
            mRecyclerViewRightAdapter
        mRecyclerViewRightAdapter!!.notifyDataSetChanged()
    }

    /**
     * Sort code sent with each load; it stays "0" until a drawer query picks another.
     */
    private var orderType = "0"
    /**
     * Sends the current value of every filter field along with pageNum, so callers must update
     * fields first and then reach this through startRefresh or load-more.
     */
    private fun loadData() {
        mPresenter.loadData(
            schoolId,
            branchId,
            bigId,
            smallId,
            gradeId,//年级
            classId,//班级
            mScoreRang,//分数
            endDateStr,//结束时间
            startDateStr,//开始时间
            className ,//搜索的班级名称
            orderType,//排序
            pageNum
        )

    }

    /**
     * 加载年级的数据
     * @param gradeData List<GradeReturnValuebean>
     */
    override fun setGradeData( gradeData: ArrayList<out GradeReturnValuebean>?) {
        // Old grades are dropped before the null check, so a null reply leaves the list empty and
        // skips the refresh. With three grades returned, mGradeDatas ends with four entries, the
        // first having id "" and name 全部年级.
        mGradeDatas?.clear()
        gradePopWindow?.clearData()
        hideDiaLogView()
        if (gradeData != null) {
            val valuebean = GradeReturnValuebean()
            valuebean.id = ""
            valuebean.gradeName = "全部年级"
            mGradeDatas?.add(valuebean)
            mGradeDatas?.addAll(gradeData)
            // The grade filter resets to all grades on every reload, discarding any grade picked
            // earlier.
            gradeId=""
            requireView().findViewById<TextView>(R.id.textClass)?.text = "全部年级"
            startRefresh(true)
         }
    }

    /**
     * The "0" default is replaced with "" in initData before the first load.
     */
    private var mScoreRang="0"
    /**
     * Rows from page 0 replace the list and later pages append. An empty or null listVo ends
     * load-more; otherwise load-more is marked complete.
     */
    override fun setRecyleData(data: ClassAvgScoreBean.ReturnValuebean?, pageNum: Int) {
        hideDiaLogView()
        if (pageNum == 0) floorListData?.clear()
        if (data?.listVo == null || data.listVo.isEmpty()) {
            if (mRecyclerViewRightAdapter != null) {
                mRecyclerViewRightAdapter!!.loadMoreEnd()
            }
        } else {
            floorListData?.addAll(data.listVo)
            if (mRecyclerViewRightAdapter != null) {
                mRecyclerViewRightAdapter!!.loadMoreComplete()
            }
        }
        // The empty text depends on the whole list, not this page: an empty page 2 after 20 rows
        // keeps it hidden, while an empty page 0 shows it.
        if (floorListData!!.size > 0) {
            requireView().findViewById<TextView>(R.id.textEmpty)?.visibility=View.GONE
        } else {
            requireView().findViewById<TextView>(R.id.textEmpty)?.visibility=View.VISIBLE
        }

        if (mRecyclerViewRightAdapter != null) {
            mRecyclerViewRightAdapter!!.notifyDataSetChanged()
        }
    }

    private var floorListData: MutableList<ClassAvgScoreBean.ReturnValuebean.ListVobean>? =
        java.util.ArrayList()
    private lateinit var mLayoutManager: LinearLayoutManager
    /**
     * Null until intRecycler runs, which is why the callbacks check it before use.
     */
    private var mRecyclerViewRightAdapter: MyBaseRecyclerAdapter<ClassAvgScoreBean.ReturnValuebean.ListVobean?>? =
        null

    override fun getPullRefreshLayoutID(): Int {
        return R.id.refreshLayout
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results are handled; a cancelled picker leaves every filter unchanged.
        if (resultCode == RESULT_OK) {
            run {
                // Type picker result: if no resultBean is present, nothing changes and no reload
                // starts.
                if (requestCode == 102) {
                    //选择分类返回
                    val resultBean = data?.getParcelableExtra<OffenseInfo>("resultBean")
                    if (resultBean != null) {
                        smallId = (resultBean.offenseId.toString())
                        bigId = (resultBean.bonusMalusId.toString())
                        //加载数据
                        requireView().findViewById<TextView>(R.id.textType).text =(resultBean.subTypeName + ":")
                        startRefresh(true)
                    }
                }
            }
            // Branch picker result: classId, gradeId and branchId are all overwritten, so any
            // extra missing from the intent becomes null. The label prefers gradeName and falls
            // back to the class name.
            if (requestCode == schoolBranchRequestCode) {
                //选择了学校年级和班级的数据
                val resultBranchClass =
                    data?.getParcelableExtra<PClassMoreReturnValue>(
                        "resultBranchClass"
                    )
                classId = (resultBranchClass?.classId?.toString())
                gradeId = data?.getStringExtra("gradeId")
                branchId =   data?.getStringExtra("branchId")
                requireView().findViewById<TextView>(R.id.textClass).text =(data?.getStringExtra("gradeName") ?: resultBranchClass?.className)
                startRefresh( true)
            }
        }
    }

    /**
     * Builds the Dagger component from the application's component and injects this fragment,
     * which assigns mPresenter. mPresenter is lateinit, so it must be injected before being
     * returned here.
     */
    override fun mPresenterCreate(): PresidenEvaluationFragmentPresenter {
        DaggerDaggerCompcoent.builder().appCompcoent(
            (context.application as MyApplication)
                .appCompcoent
        ).build().inject(this)
        return mPresenter
    }
    @Inject
    lateinit var mPresenter: PresidenEvaluationFragmentPresenter
    /**
     * Clears focus only when the search view holds it.
     */
    private fun checkEditSearchVisiable() {
        if (requireView().findViewById<SearchView>(R.id.searchView).isFocused) {
            requireView().findViewById<SearchView>(R.id.searchView).clearFocus()
        }
    }

    override fun setListener() {
        // The back button finishes the hosting context.
        requireView().findViewById<ImageButton>(R.id.img_back).setOnClickListener { context.finish() }

        requireView().findViewById<SearchView>(R.id.searchView)
            .setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // className is set before the empty check, so a blank submit shows a toast and
                // clears the name filter without reloading. A non-empty name hides the keyboard,
                // reloads from page 0 and collapses the search view.
                override fun onQueryTextSubmit(query: String?): Boolean {
                    className = query?.trim()
                    if (TextUtils.isEmpty(className)) {
                        ToToast("请输入有效内容")
                        return true
                    }
                    //隐藏软键盘
                    requireView().findViewById<SearchView>(R.id.searchView).clearFocus()
                    startRefresh(true)
                    requireView().findViewById<SearchView>(R.id.searchView).onActionViewCollapsed()
                    //按下键盘上的搜索键
                    return true
                }

                // Typing alone does not filter; only a submit changes className.
                override fun onQueryTextChange(newText: String?): Boolean {
                    //当前搜索框里内容改变时触发
                    return true
                }
            })
    }


}
