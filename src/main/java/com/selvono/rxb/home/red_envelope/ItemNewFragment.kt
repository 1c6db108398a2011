/*
 * Shows a paged list of red envelopes fetched by an injected presenter with the fixed flags
 * "0"/"0", and removes a row once the dialog it opens reports success. Pull gestures call
 * onRefresh and onLoadMore, which set mpage and call loadDataList. The presenter answers through
 * loadSuccess or loadError, which fill mDatas, the list the adapter was built on. Dagger injection
 * in mPresenterCreate must happen before any load, since loadDataList uses mnParent. initData must
 * run after the view exists, because initRecycler finds its widgets through view!!.
 */
package com.selvono.rxb.home.red_envelope

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPFragment
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.red_envelope.present.ItemNewEnvelopePresent
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.view.loadmore_delete_recycle.PullLoadMoreRecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.http.Constant
import javax.inject.Inject

class ItemNewFragment : BaseMVPFragment<IViewInterface.IItemNewFragmentIView, ItemNewEnvelopePresent>(), IViewInterface.IItemNewFragmentIView, PullLoadMoreRecyclerView.PullLoadMoreListener {
    /**
     * Built in initRecycler over mDatas; calls made through ?. before that do nothing.
     */
    var mAdapter: MyBaseRecyclerAdapter<HuoDongRedEnvelopeVo>? = null
    override fun getLayoutId(): Int {
        return R.layout.fragment_item_list

    }

    override fun getStateLayoutID(): Int {
        return R.id.state_layout
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    /**
     * Goes back to page 0 and clears the rows at once, so old rows disappear while the request is
     * pending; loadSuccess clears again for page 0.
     */
    override fun onRefresh() {
        mpage = 0
        mDatas.clear()
        mAdapter?.notifyDataSetChanged()
        loadDataList()
    }

    /**
     * Asks for the next page. If it fails, loadError steps mpage back (2 becomes 1), so the next
     * pull asks for page 2 again.
     */
    override fun onLoadMore() {

        mpage++
        loadDataList()

    }

    @Inject
    lateinit var mnParent: ItemNewEnvelopePresent
    /**
     * Zero-based page index sent to the presenter; loadError never lowers it below 0.
     */
    private var mpage: Int = 0
    /**
     * Constant query flags passed unchanged to loadData on every request.
     */
    private val hasRecieve = "0"
    private val sendOrRecieve = "0"
    /**
     * Set in initData from stored user info; it becomes null when there is no user info or no
     * mobileId.
     */
    private var mobileId: String? = ""
    private val mDatas = ArrayList<HuoDongRedEnvelopeVo>()
    /**
     * Date filter copied from the host activity in startRefresh; it stays empty until then.
     */
    private var quryDate = ""


    /**
     * Refreshes only when hosted by SendRedEnvelopeLogKotlin, reading its quryDate first so the
     * new request uses it. Under any other host the call does nothing, and isShowLoadingView is
     * not used.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {
        if (context is SendRedEnvelopeLogKotlin) {
            quryDate = (context as SendRedEnvelopeLogKotlin).quryDate
            onRefresh()
        }

    }


    override fun setListener() {
    }

    override fun initData(savedInstanceState: Bundle?) {
        // context!! throws if the fragment is not attached.
        val mUserinfo = SharePareUtil.getUserInfo(context!!.applicationContext)
        mobileId = mUserinfo?.mobileId?.toString()
        // initRecycler has to come before the first load so the adapter and list view exist when
        // loadSuccess runs.
        initRecycler()
        loadDataList()
    }

    override fun onResume() {
        super.onResume()
    }

    private fun loadDataList() {
        // Resets a negative page to 0 and drops the current rows before requesting.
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
        // Shows the refresh indicator for the first load; loadSuccess and loadError both call
        // setPullLoadMoreCompleted.
        view!!.findViewById<PullLoadMoreRecyclerView>(R.id.pullLoadMoreRecyclerView).setRefreshing(true)
        view!!.findViewById<PullLoadMoreRecyclerView>(R.id.pullLoadMoreRecyclerView).setFooterViewText("loading")
        view!!.findViewById<PullLoadMoreRecyclerView>(R.id.pullLoadMoreRecyclerView).setLinearLayout()
        view!!.findViewById<PullLoadMoreRecyclerView>(R.id.pullLoadMoreRecyclerView).setOnPullLoadMoreListener(this)
        mAdapter = object : MyBaseRecyclerAdapter<HuoDongRedEnvelopeVo>(R.layout.item_receive_envelope, mDatas) {
            override fun convert(holder: BaseViewHolder?, item: HuoDongRedEnvelopeVo?) {
                val i = item?.msgScopeType
                holder?.setText(R.id.envelopeName, item?.redbagTitle)
                // The range text is set only when msgScopeType is present, mapping that index
                // through Constant.EnvelopeRangTypeEnme.getTypeEnumByIndex.
                if (i != null) {
                    holder?.setText(R.id.textRang, Constant.EnvelopeRangTypeEnme.getTypeEnumByIndex(i))
                }
                holder?.setText(R.id.textRedEnvelopeSender, item?.userName)
                holder?.setText(R.id.textExpireTime, item?.endDate)
            }
        }
        // Sends the tapped item and its position to the dialog under request code GRABING; the
        // position comes back in onActivityResult to pick the row to remove.
        mAdapter!!.setOnItemClickListener { adapter, view, position ->
            val openIntent = Intent()
            openIntent.setClass(context!!, RedEnvelopeDialogKotlin::class.java)
            openIntent.putExtra("listVoBean", mDatas[position])
            openIntent.putExtra("position", position)
            startActivityForResult(openIntent, GRABING)

        }
        mRecyclerView.adapter = mAdapter
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Matches the result code against GRABING. A row is removed only if the returned position
        // lies inside the adapter: with 5 items, position 4 is removed, while 5 or a missing extra
        // (-1) is ignored.
        if (resultCode == GRABING) {
            //拆红包成功->刷新recycleView
            val position = data?.getIntExtra("position", -1)
            val itemCount = mAdapter?.itemCount

            if (position != null && position >= 0 && itemCount != null && itemCount > position) {
                mAdapter?.remove(position)
                mAdapter?.notifyItemRemoved(position)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }


    override fun mPresenterCreate(): ItemNewEnvelopePresent? {
        // Builds the Dagger component from the application's appCompcoent and injects mnParent;
        // the cast throws if the application is not AppApplication.
        DaggerDaggerCompcoent.builder().appCompcoent((context!!.application as AppApplication).appCompcoent).build().inject(this)
        return mnParent
    }

    override fun loadError(errorMsg: String) {
        // Rolls the page back so the failed page is requested again on the next load-more; page 0
        // stays 0.
        if (mpage > 0) {
            mpage--
        }
        showContentView(null)
        view!!.findViewById<PullLoadMoreRecyclerView>(R.id.pullLoadMoreRecyclerView).setPullLoadMoreCompleted()
        view!!.findViewById<TextView>(R.id.textEmpty).text = "网络开小差了"
        view!!.findViewById<TextView>(R.id.textEmpty).visibility = View.VISIBLE
    }


    override fun loadSuccess(mResponse: HuoDongRedEnvelopeBean?, oldPage: Int) {
        view!!.findViewById<PullLoadMoreRecyclerView>(R.id.pullLoadMoreRecyclerView).setPullLoadMoreCompleted()
        showContentView(null)
        // Page 0 replaces the list and later pages append to it; a null response or a null listVo
        // adds nothing.
        if (oldPage == 0) {
            mDatas.clear()
        }

        val listVo = mResponse?.returnValue?.listVo
        if (listVo != null) {
            mDatas.addAll(listVo)
        }

        // The empty view appears only when no rows are held at all, so an empty later page keeps
        // the existing rows.
        if (mDatas.size == 0) {
            showEmptyView(null)
        }
        mAdapter?.notifyDataSetChanged()

    }


    companion object {
        /**
         * Request code used to start the dialog, also compared with the result code in
         * onActivityResult.
         */
        internal val GRABING = 1001
    }

}
