/*
 * Shows a paged list of red envelopes loaded by an injected presenter with the flags "1"/"0", and
 * opens a detail screen for a tapped row. Refresh and load-more gestures set mpage and call
 * loadDataList. The presenter replies through loadSuccess or loadError, which update mDatas, the
 * list the adapter was built on. The Dagger injection in mPresenterCreate must happen before
 * loading, and initRecycler needs the fragment view, so initData must run after the view is
 * created.
 */
package com.selvono.rxb.home.red_envelope

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPFragment
import cn.droidlover.xdroidmvp.router.Router
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.red_envelope.mvp.RedEnvelopeDetaiMVPlKotlin
import com.selvono.rxb.home.red_envelope.present.ItemOldEnvelopePresent
import com.selvono.rxb.http.Constant
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.view.loadmore_delete_recycle.PullLoadMoreRecyclerView
import javax.inject.Inject

class ItemOldEnvelopeFragment : BaseMVPFragment<IViewInterface.ItemOldEnvelopeIView, ItemOldEnvelopePresent>(), PullLoadMoreRecyclerView.PullLoadMoreListener, IViewInterface.ItemOldEnvelopeIView {
    /**
     * Created in initRecycler over mDatas; calls made through ?. before that do nothing.
     */
    private var mAdapter: MyBaseRecyclerAdapter<HuoDongRedEnvelopeVo>? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_item_list
    }


    override fun getStateLayoutID(): Int {
        return R.id.state_layout
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun setListener() {
    }


    /**
     * Starts again at page 0 and clears the rows at once; loadSuccess clears again when the page-0
     * reply arrives.
     */
    override fun onRefresh() {
        mpage = 0
        mDatas.clear()
        mAdapter?.notifyDataSetChanged()
        loadDataList()
    }

    /**
     * Asks for the next page; on failure loadError steps mpage back so the same page is requested
     * again.
     */
    override fun onLoadMore() {

        mpage++
        loadDataList()
    }

    @Inject
    lateinit var mnParent: ItemOldEnvelopePresent
    /**
     * Zero-based page index; it is never lowered below 0.
     */
    private var mpage: Int = 0
    /**
     * Constant query flags sent on every request; hasRecieve is "1" here, where ItemNewFragment
     * sends "0".
     */
    private val hasRecieve = "1"
    private val sendOrRecieve = "0"
    private var mobileId: String? = ""
    private val mDatas = ArrayList<HuoDongRedEnvelopeVo>()
    private var quryDate = ""

    override fun onResume() {
        super.onResume()
    }

    /**
     * Acts only when hosted by SendRedEnvelopeLogKotlin: it copies that activity's quryDate and
     * then refreshes. Under any other host it does nothing.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {
        if (context is SendRedEnvelopeLogKotlin) {
            quryDate = (context as SendRedEnvelopeLogKotlin).quryDate
            onRefresh()
        }

    }

    /**
     * context!! throws if the fragment is detached. The list view has to be set up before the
     * first request.
     */
    override fun initData(savedInstanceState: Bundle?) {
        val mUserinfo = SharePareUtil.getUserInfo(context!!.applicationContext)
        mobileId = mUserinfo?.mobileId?.toString()
        initRecycler()
        loadDataList()
    }


    private fun loadDataList() {
        // Resets a negative page to 0 and drops the held rows before loading.
        if (mpage < 0) {
            mpage = 0
            mDatas.clear()
        }
        mnParent.loadData(mpage, hasRecieve, sendOrRecieve, mobileId, quryDate)
    }

    private fun initRecycler() {
        val mRecyclerView = view!!.findViewById<PullLoadMoreRecyclerView>(R.id.pullLoadMoreRecyclerView).recyclerView
        val mLayoutManager = LinearLayoutManager(context!!.applicationContext)
        mRecyclerView.layoutManager = mLayoutManager
        mRecyclerView.isNestedScrollingEnabled = false
        view!!.findViewById<PullLoadMoreRecyclerView>(R.id.pullLoadMoreRecyclerView).setRefreshing(true)
        view!!.findViewById<PullLoadMoreRecyclerView>(R.id.pullLoadMoreRecyclerView).setFooterViewText("loading")
        view!!.findViewById<PullLoadMoreRecyclerView>(R.id.pullLoadMoreRecyclerView).setLinearLayout()
        view!!.findViewById<PullLoadMoreRecyclerView>(R.id.pullLoadMoreRecyclerView).setOnPullLoadMoreListener(this)
        mAdapter = object : MyBaseRecyclerAdapter<HuoDongRedEnvelopeVo>(R.layout.item_receive_envelope, mDatas) {
            override fun convert(holder: BaseViewHolder?, item: HuoDongRedEnvelopeVo?) {
                val i = item?.msgScopeType
                holder?.setText(R.id.envelopeName, item?.redbagTitle)
                // The range text is written only when msgScopeType is non-null, using
                // Constant.EnvelopeRangTypeEnme.getTypeEnumByIndex.
                if (i != null) {
                    holder?.setText(R.id.textRang, Constant.EnvelopeRangTypeEnme.getTypeEnumByIndex(i))
                }
                holder?.setText(R.id.textRedEnvelopeSender, item?.userName)
                holder?.setText(R.id.textExpireTime, item?.endDate)

            }
        }
        // Opens RedEnvelopeDetaiMVPlKotlin with the tapped item as the parcelable "redEnvelope".
        // No result is awaited, so the row stays in the list. activity!! throws if the fragment is
        // detached.
        mAdapter!!.setOnItemClickListener { adapter, view, position ->
            Router.newIntent(activity!!).to(RedEnvelopeDetaiMVPlKotlin::class.java)
                    .putParcelable("redEnvelope", mDatas[position]).launch()
        }

        mRecyclerView.adapter = mAdapter
    }

    override fun mPresenterCreate(): ItemOldEnvelopePresent? {
        // Injects mnParent through a component built on the application's appCompcoent; this has
        // to run before loadDataList uses the presenter.
        DaggerDaggerCompcoent.builder().appCompcoent((context!!.application as AppApplication).appCompcoent).build().inject(this)
        return mnParent
    }

    /**
     * Only steps the page back, so a failed load-more is retried at the same page. It leaves the
     * views and the load indicator unchanged.
     */
    override fun loadError(errorMsg: String) {
        if (mpage > 0) {
            mpage--
        }
    }

    fun loadError() {
        view!!.findViewById<PullLoadMoreRecyclerView>(R.id.pullLoadMoreRecyclerView).setPullLoadMoreCompleted()
        view!!.findViewById<TextView>(R.id.textEmpty).text = "网络开小差了"
        view!!.findViewById<TextView>(R.id.textEmpty).visibility = View.VISIBLE
    }

    /**
     * Stops the load indicator and shows the content before merging. A page-0 reply replaces the
     * rows and later pages append to them; a null listVo adds nothing.
     */
    override fun loadSuccess(mResponse: HuoDongRedEnvelopeBean?, oldPage: Int) {
        view!!.findViewById<PullLoadMoreRecyclerView>(R.id.pullLoadMoreRecyclerView).setPullLoadMoreCompleted()
        showContentView(null)
        val listVo = mResponse?.returnValue?.listVo
        if (oldPage == 0) {
            mDatas.clear()
        }
        if (listVo != null) {
            mDatas.addAll(listVo)
        }

        // Shows the empty view only when no rows are held at all.
        if (mDatas.size == 0) {
            showEmptyView(null)
        }
        mAdapter?.notifyDataSetChanged()
    }


}
