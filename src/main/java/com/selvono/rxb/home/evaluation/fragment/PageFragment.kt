/*
 * Shows one student's records as a paged list. The list uses the data path and label passed in
 * through newInstance, which onCreate reads back. initData picks the student and builds the
 * RecyclerView. Every onResume then resets pageNum, clears mDatas and asks PageFragmentPresenter
 * for page 0. The presenter answers through setDatas or loadError, which keep mDatas, the adapter
 * and pageNum in step. onLoadMore raises pageNum before asking, and loadError lowers it again, so
 * a failed page keeps its number for the next request.
 */
package com.selvono.rxb.home.evaluation.fragment

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPFragment
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.beans.BaseBean
import com.selvono.rxb.home.evaluation.bean.CurrentSituationBean
import com.selvono.rxb.home.evaluation.bean.PrioritiyBean
import com.selvono.rxb.util.SharePareUtil
import javax.inject.Inject

class PageFragment : BaseMVPFragment<IViewInterface.PageFragmentView, PageFragmentPresenter>(), IViewInterface.PageFragmentView {


    //所有单子的集合
    private val mDatas: ArrayList<CurrentSituationBean> = ArrayList()
    //当前fragment页面的名字
    internal var pageName: String? = null
    /**
     * Sent as the studentId query parameter only when non-empty.
     */
    private var  studentId: String? = null
    private var  studentName: String? = null
    /**
     * Zero-based page index echoed back by the presenter to setDatas.
     */
    private var  pageNum: Int = 0
    private var mAdapter: MyBaseRecyclerAdapter<CurrentSituationBean>? = null
    /**
     * The student's schoolId, sent as schoolId only when non-empty.
     */
    private var  schooled: String? = null
    /**
     * Suffix the presenter appends to BaseConstant.MESSAGE_URL.
     */
    internal var dataUrl: String? = null


    /**
     * Assigned by the Dagger inject call in mPresenterCreate.
     */
    @Inject
    lateinit var mPresent: PageFragmentPresenter

    /**
     * Also reached from setDatas on a null list; the decrement cancels the increment made by
     * onLoadMore.
     */
    override fun loadError(errorMsg: String) {
        ToToast(errorMsg)
        hideDiaLogView()
        pageNum--
    }

    override fun startRefresh(isShowLoadingView: Boolean) {
        // Without this check, getData would touch the lateinit presenter before injection and
        // throw UninitializedPropertyAccessException.
        if (this::mPresent.isInitialized)
            onRefresh()
    }

    override fun initData(savedInstanceState: Bundle?) {

        // The intent's studentBean wins; the logged-in user's class is only a fallback.
        var student = activity!!.getIntent().getParcelableExtra<BaseBean>("studentBean")

        if (student == null) {
            var role = SharePareUtil.getMinPower(activity!!.getApplicationContext())

            // Only a minimum role with powerId 3 takes the fallback; any other role leaves student
            // null.
            if (role != null && role.powerId == 3) {
                var user = SharePareUtil.getUserInfo(activity!!.getApplicationContext())

                val schoolClassVo = user?.schoolClassVo

                // With no schoolClassVo, student stays null, and the ids below stay null, so
                // requests omit studentId and schoolId.
                student = schoolClassVo?.let { PrioritiyBean(it) }

            }
        }

         studentId = student?.studentId?.toString()

        schooled = student?.schoolId
        studentName = student?.studentName

        initRecycle()
    }

    override fun setListener() {
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_current
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun getPullRefreshLayoutID(): Int {
        return R.id.mSmartRefreshLayout
    }

    override fun mPresenterCreate(): PageFragmentPresenter {
        // Injection must run before mPresent is returned, or reading the lateinit field throws.
        DaggerDaggerCompcoent.builder().appCompcoent((getActivity()!!.getApplication() as AppApplication).appCompcoent).build().inject(this)
        return mPresent
    }


    companion object {
        private val TAG = CurrentFragment::class.java.simpleName

        /**
         * The first argument is stored as dataUrl and the second as pageName.
         */
        fun newInstance(sampleLayoutRes:String, practiceLayoutRes:String
        ): PageFragment {
            val fragment = PageFragment()
            val args = Bundle()
            args.putString("dataUrl", sampleLayoutRes)
            args.putString("pageName", practiceLayoutRes)

            fragment.setArguments(args)
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without arguments, both dataUrl and pageName stay null.
        if (getArguments() != null) {
            dataUrl = getArguments()!!.getString("dataUrl")
            pageName = getArguments()!!.getString("pageName")
        }
    }

    override fun onResume() {
        // Each return to the foreground reloads from page 0 and drops any pages loaded earlier.
        onRefresh()
        super.onResume()
    }

    /**
     * 下拉刷新
     */
    fun onRefresh() {
        setRefresh()
    }


    /**
     * 上拉加载更多
     */
    fun onLoadMore() {
        pageNum++
        getData()
    }


    /**
     * Clearing before the request empties the screen while page 0 loads.
     */
    private fun setRefresh() {
        pageNum = 0
        mDatas.clear()
        mAdapter?.notifyDataSetChanged()
        getData()
    }

    private fun getData() {
        mPresent.loadData(studentId, pageNum, dataUrl, schooled)
    }

    /**
     * 数据处理
     *
     * @param offenseList
     * @param pageNum
     */
    override fun setDatas(offenseList: ArrayList<CurrentSituationBean>?, pageNum: Int) {

        hideDiaLogView()
        // A page-0 answer replaces the list instead of being appended to it.
        if (pageNum == 0) {
            mDatas.clear()
        }

        if (offenseList == null) {
            loadError("数据错误")
            return
        }
        mDatas.addAll(offenseList)

        // An empty page tells the adapter there is nothing more to load; a non-empty one lets it
        // request the next page.
        if (offenseList.size == 0) {
            mAdapter?.loadMoreEnd()
        } else {
            mAdapter?.loadMoreComplete()
        }
        mAdapter?.notifyDataSetChanged()

    }


    private fun initRecycle() {
        // fragment_current also holds CurrentFragment's load-more list, which this page leaves empty: it gives its
        // room to mRecyyclerView.
        view!!.findViewById<View>(R.id.recyclerView)?.visibility = View.GONE

        view!!.findViewById<View>(R.id.mRecyyclerView)?.let {
            (it as RecyclerView).layoutManager = LinearLayoutManager(activity!!.getApplicationContext())

        }

        view!!.findViewById<View>(R.id.mRecyyclerView)?.let {
            (it as RecyclerView).setNestedScrollingEnabled(false)

        }

        // Each row shows situation, or developmentDirection when situation is null or empty.
        mAdapter = object : MyBaseRecyclerAdapter<CurrentSituationBean>(R.layout.item_sitiation_current, mDatas) {
            override fun convert(holder: BaseViewHolder?, item: CurrentSituationBean?) {

                var text = item?.situation
                if (TextUtils.isEmpty(text)) {
                    text = item?.developmentDirection
                }

                holder?.setText(R.id.text_detail, text)

                holder?.setText(R.id.text_type, pageName + ":")
                // With a null creator, toString() shows the literal text null.
                holder?.setText(R.id.text_teacher_name, item?.creator.toString() )
                holder?.setText(R.id.text_time, item?.createDateStr )

            }
        }
        view!!.findViewById<View>(R.id.mRecyyclerView)?.let {
            (it as RecyclerView).setAdapter(mAdapter)
        }

        // A vertical divider drawn with a solid colour between rows.
        val div= DividerItemDecoration(activity!!.getApplicationContext(),DividerItemDecoration.VERTICAL)
        val drawable=ColorDrawable(-0x19191a)
        div.setDrawable(drawable)

        view!!.findViewById<View>(R.id.mRecyyclerView)?.let {
            (it as RecyclerView).addItemDecoration(div)
        }

    }


}
