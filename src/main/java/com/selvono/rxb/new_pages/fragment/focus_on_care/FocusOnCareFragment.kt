/*
 * Shows a paged list of classes filtered by month and grade, with FocusOnCarePresenter doing the
 * fetching. initView sets the month label to the current month and builds the list adapter and the
 * school/grade dialog. initData reads the stored user info, asks the presenter for school branches
 * and starts the first refresh. Refresh and load-more both send schoolId, gradeId, date and page
 * to the presenter, which answers through setClassData and finishRefreshLoadMore. Picking a month
 * or a grade updates date or gradeId and triggers a new refresh, and tapping a row opens
 * PresidentEvaluationActivity for that class.
 */
package com.selvono.rxb.new_pages.fragment.focus_on_care

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.droidlover.xdroidmvp.router.Router

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.pelraro.fenjian.dialog.ChooseSchoolGradeDialog
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.selvono.rxb.R
import com.selvono.rxb.base.common_base.AbstractBaseFragment
import com.selvono.rxb.base.common_base.AppToolBar
import com.selvono.rxb.new_pages.adapter.FocusOnCareClassAdapter
import com.selvono.rxb.new_pages.model.GradeInDialog
import com.selvono.rxb.new_pages.model.SchoolBranch
import com.selvono.rxb.new_pages.model.Vo
import com.selvono.rxb.new_pages.utils.Toast
import com.selvono.rxb.presidenthome.evaluation.activity.PresidentEvaluationActivity
import com.selvono.rxb.util.SharePareUtil

import kotlinx.android.synthetic.main.fragment_foucs_on_care.*

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * These are the Bundle keys that newInstance writes and onCreate reads back.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * 重点关怀
 */
class FocusOnCareFragment : AbstractBaseFragment<FocusOnCarePresenter>(), FocusOnCareContract.View {

    override fun setLayoutId(value: Int) {

    }

    private var param1: String? = null
    private var param2: String? = null

    /**
     * schoolId comes from the stored user info.
     */
    var schoolId: String? = null
    /**
     * gradeId stays null until a grade is picked in the dialog, and it is sent to the presenter as
     * the class filter.
     */
    var gradeId: String? = null
    /**
     * page is the next page number to request: onRefresh resets it to 0 and setClassData
     * increments it after each response.
     */
    var page = 0

    /**
     * date is the month filter in "yyyy-MM" form, kept in step with tvDate's text.
     */
    var date = ""
    /**
     * container is the list classAdapter displays. It is mutated in place and the adapter
     * notified, so the adapter keeps seeing the same list.
     */
    var container = ArrayList<Vo>()

    var classAdapter: FocusOnCareClassAdapter? = null

    var gradeDialog: ChooseSchoolGradeDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_foucs_on_care

    override fun initinject() {
        fragmentComponent.inject(this)
    }

    override fun onBackPressedSupport(): Boolean {
        _mActivity.finish()
        return true

    }

    override fun setToolBar(toolBar: AppToolBar) {
        toolBar.setLeftArrowCentreTextRightText(_mActivity, "重点关怀", false)
        toolBar.setOnToolBarClickListener(this)
    }

    override fun toolBarClick(v: View) {
        when (v.id) {
            R.id.btnTitleLeft -> {
                _mActivity.finish()
            }
        }
    }

    override fun initView() {
        // The label starts on the current month in the same format the picker writes, so the first
        // request uses this month.
        tvDate.text = SimpleDateFormat("yyyy-MM", Locale.CHINA).format(Date())
        date = tvDate.text.toString()

        classAdapter = FocusOnCareClassAdapter(container)

        classAdapter!!.addHeaderView(layoutInflater.inflate(R.layout.header_class_focus_on_care, null))

        classAdapter!!.setHeaderView(layoutInflater.inflate(R.layout.header_class_focus_on_care, null))

        rvClass.layoutManager = LinearLayoutManager(_mActivity, RecyclerView.VERTICAL, false)
        rvClass.adapter = classAdapter

        // Choosing a branch loads that branch's grades into the same dialog. Choosing a grade
        // stores its id and restarts the list.
        gradeDialog = ChooseSchoolGradeDialog(_mActivity)
            .setSchoolOnitemClick {
                mPresenter?.getBranchGrade(it.branchId.toString())
            }
            .setGradeOnItemClick {
                gradeId = it.gradeId.toString()
                refresh.autoRefresh()
            }

    }

    override fun initData() {
        val userInfo = SharePareUtil.getUserInfo(_mActivity)
        schoolId = userInfo?.schoolId
        // powerId and powerType come from the first entry of the user's roleList.
        mPresenter?.getSchoolBranch(userInfo?.schoolId.toString(), userInfo?.roleList?.get(0)?.powerId.toString(),
            userInfo!!.roleList?.get(0)?.powerType.toString(), userInfo.schoolUserId.toString())
        // autoRefresh fires onRefresh, which makes the first page request.
        refresh.autoRefresh()
    }

    override fun initListener() {
        tvDate.setOnClickListener(this)
        tvSelectedGrade.setOnClickListener(this)

        refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resetting to 0 makes the presenter pass isrefresh true, so setClassData clears
                // the old rows.
                page = 0
                mPresenter?.getFocusOnCareClassList(schoolId.toString(), gradeId, date, page)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page sent here is the one already advanced by the previous setClassData.
                mPresenter?.getFocusOnCareClassList(schoolId.toString(), gradeId, date, page)
            }

        })

        // position indexes into container to get the class id and name passed as extras.
        classAdapter?.setOnItemClickListener { adapter, _, position ->

            Router.newIntent(_mActivity)
                .putInt("tag", 0)
                .putString("classId", container[position].classId.toString())
                .putString("className", container[position].className.toString())
                .to(PresidentEvaluationActivity::class.java)
                .launch()

        }

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvDate -> {

                //弹出时间选择器
                val pvTime = TimePickerBuilder(_mActivity) { date, _ ->//选中事件回调

                    val selectedDateWXFormat = SimpleDateFormat("yyyy年MM月").format(date) // 选中的日期钟文本显示格式
                    val selectDateHttpFormat = SimpleDateFormat("yyyy-MM").format(date) // 选中的日期钟文本显示格式
                    Toast.show(selectedDateWXFormat)
                    tvDate.text = selectDateHttpFormat

                    // this.date is the fragment's field, because the lambda's date parameter
                    // shadows it.
                    this.date = selectDateHttpFormat

                    // The new refresh restarts paging at page 0 with the chosen month.
                    refresh.autoRefresh()
                }
                    .setType(booleanArrayOf(true, true, false, false, false, false))
                    .build()
                pvTime.show()

            }
            R.id.tvSelectedGrade -> {
                gradeDialog?.show()
            }
        }
    }

    /**
     * Both indicators are stopped because the presenter does not report whether a refresh or a
     * load-more made the request.
     */
    override fun finishRefreshLoadMore() {
        refresh.finishLoadMore()
        refresh.finishRefresh()
    }

    override fun setClassData(isrefresh: Boolean, data: ArrayList<Vo>) {
        // For example, a refresh requests page 0 and the response replaces the rows, leaving page
        // at 1. The next load-more then requests page 1, appends its rows and leaves page at 2.
        page++
        if (isrefresh) {
            container.clear()
        }
        container.addAll(data)
        classAdapter?.notifyDataSetChanged()
    }

    override fun addDialogSchoolData(data: ArrayList<SchoolBranch>) {
        gradeDialog?.setSchoolData(data)
    }

    override fun addDialogGradeData(date: ArrayList<GradeInDialog>, isShowSchool: Boolean) {
        gradeDialog?.setGradeData(date, isShowSchool)
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment FocusOnCareFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            FocusOnCareFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
