/*
 * Shows a paged list of students for the class record passed in the launching intent. Each row has
 * the student's name, the class name and a round avatar. initData fills the header and adapter,
 * and startRefresh asks the injected presenter for page 0. Scrolling to the end calls onLoadMore
 * for the next page. The presenter answers through loadSuccess or loadError, which use the same
 * mDataPage as the load calls, so the page counter, mSchoolDatas and the adapter's load-more state
 * stay in step.
 */
package com.selvono.rxb.home.sxpq

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.droidlover.xdroidmvp.imageloader.ILFactory
import cn.droidlover.xdroidmvp.imageloader.ILoader
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity

import com.chad.library.adapter.base.BaseViewHolder
import com.luck.picture.lib.decoration.RecycleViewDivider
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.presidenthome.GradeClassModule

import javax.inject.Inject

class PNoworkActivity : BaseMVPActivity<IViewInterface.PNoworkActivityView, PNoworkActivityPresenter>(), IViewInterface.PNoworkActivityView {
    /**
     * Set by the Dagger component inside mPresenterCreate; any load call through this field throws
     * until that injection has run.
     */
    @Inject
    lateinit var mPresenter: PNoworkActivityPresenter
    private var schoolAdapter: MyBaseRecyclerAdapter<NoWorkListtDataVo>? = null
    /**
     * Zero-based page of the last request: startRefresh resets it to 0, onLoadMore raises it and
     * loadError lowers it again.
     */
    private var mDataPage: Int = 0
    private var mDataSatus: String? = "0"
    /**
     * Backing list given to the adapter at creation, so it is changed in place and never replaced.
     */
    private val mSchoolDatas: MutableList<NoWorkListtDataVo> = mutableListOf()
    private var schoolId: String? = null
    private var dataBean: TClassSignListVo? = null
    private var beginTime: String? = null
    private var endTime: String? = null

    override fun mPresenterCreate(): PNoworkActivityPresenter? {
        DaggerDaggerCompcoent.builder()
                .appCompcoent((context.application as AppApplication).appCompcoent)
                .build().inject(this)
        return mPresenter
    }

    override fun setListener() {
        findViewById<TextView>(R.id.text_id).setOnClickListener {
            finish()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        dataBean = intent.getParcelableExtra("dataBean")
        beginTime = intent.getStringExtra("beginTime")
        endTime = intent.getStringExtra("endTime")
        // text_id is also the back control set in setListener; a record without className leaves
        // it blank.
        findViewById<TextView>(R.id.text_id).text = dataBean?.className ?: ""
        initIconRecycle()
        startRefresh(true)
    }
    override fun loadError(errorMsg: String) {
        showContentView(null)
        // Only a failed load-more rolls the counter back, so the next scroll asks for the same
        // page. A failure on page 2 leaves mDataPage at 1, and the retry requests 2 again; a
        // failed first page stays at 0.
        if (mDataPage > 0) {
            mDataPage--
            schoolAdapter?.loadMoreFail()
        }
        ToToast(errorMsg)
    }
    override fun loadGradeClassSuccess(mResponse: GradeClassModule?) {
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun getPullRefreshLayoutID(): Int {
        return R.id.pullRefreshHeader
    }

    private fun initIconRecycle() {
        findViewById<RecyclerView>(R.id.recyclerViewType).layoutManager = LinearLayoutManager(context.applicationContext)
        schoolAdapter = object : MyBaseRecyclerAdapter<NoWorkListtDataVo>(R.layout.layaout_item_p_no_work, mSchoolDatas) {
            override fun convert(holder: BaseViewHolder, iconBean: NoWorkListtDataVo) {
                holder.setText(R.id.tv_name, iconBean.studentName)
                holder.setText(com.quadanix.feedback.R.id.tv_class_name,dataBean?.className?:"")
                ILFactory.getLoader().loadCircle(iconBean.headImageUrl, holder.getView(R.id.iv_avatar),
                        ILoader.Options(R.drawable.x_shouye_dianji_a, R.drawable.x_shouye_dianji_a).scaleType(ImageView.ScaleType.CENTER_CROP))
            }
        }
        findViewById<RecyclerView>(R.id.recyclerViewType).adapter = schoolAdapter
        schoolAdapter?.setOnLoadMoreListener({ onLoadMore() }, findViewById<RecyclerView>(R.id.recyclerViewType))
        findViewById<RecyclerView>(R.id.recyclerViewType).addItemDecoration(RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL))

    }

    /**
     * The empty type makes the presenter leave out the type field, while startRefresh sends type
     * 0, so later pages are requested without it.
     */
    fun onLoadMore() {
        mDataPage++
        mPresenter.loadData(schoolId, dataBean?.classId?.toString(),"", mDataPage)
    }

    override fun startRefresh(isShowLoadingView: Boolean) {
        this.mDataPage = 0
        mPresenter.loadData(schoolId, dataBean?.classId?.toString(),"0",mDataPage)
    }

    override fun loadSuccess(page: Int, fromJson: NoWorkListtData?) {
        showContentView(null)
        // Page 0 replaces the list; any later page is appended after the rows already shown.
        if (page == 0) {
            mSchoolDatas.clear()
        }
        fromJson?.let {
            fromJson.returnValue?.listVo?.let { it1 -> mSchoolDatas.addAll(it1) }
        }
        // An empty or missing list marks the end, so the adapter stops asking for more; any rows
        // keep load-more active for the next page.
        if (fromJson?.returnValue?.listVo.isNullOrEmpty()) {
            schoolAdapter?.loadMoreEnd()
        } else {
            schoolAdapter?.loadMoreComplete()
        }
        schoolAdapter?.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_t_grade_rankingi
    }
}
