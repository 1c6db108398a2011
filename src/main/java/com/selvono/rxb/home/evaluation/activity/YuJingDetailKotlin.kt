/*
 * Shows a paged list of YuJingDetailSection rows for the filters passed in the launching intent,
 * and opens PresidentTEvaluationActivity when a row is tapped. initData reads the filters and the
 * stored user info, builds the adapter and calls startRefresh. startRefresh resets the page to 0,
 * and each later page comes from the adapter's load-more callback, which raises mDataPage and
 * calls loadData. The presenter answers through loadDetailSuccess or loadError. Both of these
 * update the shared mDatas list, the page counter and the adapter's load-more state.
 */
package com.selvono.rxb.home.evaluation.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.router.Router

import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.beans.BaseBean
import com.selvono.rxb.home.evaluation.adapter.YuJingDetailAdapter
import com.selvono.rxb.home.evaluation.bean.YuJingDetailBean
import com.selvono.rxb.home.evaluation.bean.YuJingDetailSection
import com.selvono.rxb.home.evaluation.presenter.YuJingDetailKotlinPresenter
import com.selvono.rxb.presidenthome.ReturnValuebean
import com.selvono.rxb.presidenthome.evaluation.activity.PresidentTEvaluationActivity
import com.selvono.rxb.util.SharePareUtil

import javax.inject.Inject

class YuJingDetailKotlin : BaseMVPActivity<IViewInterface.YuJingDetailKotlinIView, YuJingDetailKotlinPresenter>(), IViewInterface.YuJingDetailKotlinIView {
    @Inject
    lateinit var mPresenter: YuJingDetailKotlinPresenter
    private var headTeacherName: String? = ""
    private var smallId: String? = ""
    private var classId: String? = ""
    private var gradeId: String? = ""
    /**
     * Zero-based page index sent to the presenter. startRefresh sets it to 0, load-more raises it
     * and loadError lowers it again.
     */
    private var mDataPage: Int = 0
    var dialog: AlertDialog? = null
    private var mDataAdapter: YuJingDetailAdapter? = null
    private var mChooseGradeList = ArrayList<ReturnValuebean>()
    /**
     * The adapter is handed this list itself, so changes appear only after notifyDataSetChanged.
     */
    val mDatas = ArrayList<YuJingDetailSection>()
    /**
     * initData overwrites this "0" default and timeType's with intent extras, which may be null.
     */
    var dataType: String? = "0"//类型
    var timeType: String? = "0"//时间
    var startTime: String? = null
    var endTime: String? = null
    var schoolId: String? = null
    override fun getPullRefreshLayoutID(): Int = R.id.pull_refresh_layout


    override fun loadError(errorMsg: String) {
        hideDialog()
        showMessage(errorMsg)
        // Steps the page back so the next load-more asks for the same page again. For example, if
        // page 2 fails, mDataPage drops to 1 and the next scroll raises it to 2 again; page 0 is
        // never lowered.
        if (mDataPage > 0) mDataPage--
        mDataAdapter?.loadMoreFail()
    }

    override fun loadDetailSuccess(mResponse: YuJingDetailBean, page: Int) {
        hideDialog()
        // A page-0 answer follows startRefresh, so it replaces the list instead of appending to
        // it.
        if (page == 0) {
            mDatas.clear()
        }
        val returnValue = mResponse.returnValue
        val listVo = returnValue?.listVo
        listVo?.forEach {
            mDatas.add(YuJingDetailSection(it))
        }
        // An empty or missing listVo ends paging, and any rows make the adapter ready for another
        // load-more.
        if (listVo != null && !listVo.isEmpty()) mDataAdapter?.loadMoreComplete() else mDataAdapter?.loadMoreEnd(false);
        mDataAdapter?.notifyDataSetChanged()
    }

    override fun mPresenterCreate(): YuJingDetailKotlinPresenter {
        // Dagger fills mPresenter before it is returned, so the base class receives the injected
        // instance.
        DaggerDaggerCompcoent
                .builder()
                .appCompcoent((context.application as AppApplication).appCompcoent)
                .build()
                .inject(this)
        return mPresenter

    }


    override fun setListener() {
        findViewById<TextView>(R.id.text_id).setOnClickListener({
            finish()
        })
    }


    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        val warn = intent.getStringExtra("warnName")
        findViewById<TextView>(R.id.text_id).text = warn
        smallId = intent.getStringExtra("smallId")
        classId = intent.getStringExtra("classId")
        gradeId = intent.getStringExtra("gradeId")

        // These filters go unchanged into every loadData call.
        dataType = intent.getStringExtra("dataType")
        timeType = intent.getStringExtra("timeType")
        startTime = intent.getStringExtra("startTime")
        endTime = intent.getStringExtra("endTime")

        // The adapter gets the warn title only when dataType is "0". Any other value, including a
        // missing extra, gives it an empty string.
        if ("0" == dataType) {
            initRecycle(warn!!)
        } else {
            initRecycle("")
        }


        // These are set after initRecycle, but the click listener reads them only when a row is
        // tapped, so taps see these values.
        val userInfo = SharePareUtil.getUserInfo(applicationContext)
        schoolId = userInfo?.schoolId
        headTeacherName = userInfo?.userName
        startRefresh(true)
    }


    private fun initRecycle(waring: String) {
        findViewById<RecyclerView>(R.id.recyclerViewType).setBackgroundResource(R.color.windowBack)
        findViewById<RecyclerView>(R.id.recyclerViewType).layoutManager = LinearLayoutManager(applicationContext)
        mDataAdapter = YuJingDetailAdapter(mDatas, waring)
        // Raises the page before loading, so loadError must undo this step if the request fails.
        mDataAdapter?.setOnLoadMoreListener({
            mDataPage++
            loadData()
        }, findViewById<RecyclerView?>(R.id.recyclerViewType))
        mDataAdapter?.setOnItemClickListener({ _, _, position ->
            val t = mDatas[position].t
            if (t != null)
                Router.newIntent(context).to(PresidentTEvaluationActivity::class.java)
                        .putString("studentId", t.studentId.toString() + "")
                        .putString("studentName", t.studentName)
                        .putParcelable("studentBean", BaseBean(t, schoolId, headTeacherName, gradeId, classId))
                        .launch()
        })
        mDataAdapter?.setEmptyView(LayoutInflater.from(applicationContext).inflate(R.layout.empty, null))
        findViewById<RecyclerView>(R.id.recyclerViewType).adapter = mDataAdapter
    }

    override fun getStateLayoutID(): Int = 0

    /**
     * The loading-view flag is ignored, and every refresh restarts from page 0.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {
        mDataPage = 0
        loadData()
    }


    override fun getLayoutId(): Int = R.layout.activity_t_grade_perfect

    fun loadData() {
        // Guards against a negative page reaching the presenter.
        if (mDataPage < 0) mDataPage = 0
        mPresenter.loadData(smallId, timeType, dataType, startTime, endTime, schoolId, gradeId, classId, mDataPage)
    }


}
