/*
 * Shows a paged list of red envelope log entries for the stored user's mobileId, filtered by a
 * tab-chosen sendType and, when hosted in SendRedEnvelopeLogKotlin, by that activity's quryDate.
 * Tab changes and refreshes reset mpage and mDatas and ask the presenter for page 0, while the
 * adapter's load-more callback asks for the next page. The presenter answers through
 * loadLogDataSuccess, which appends rows and tells the adapter whether more pages remain, or
 * through loadError, which rolls mpage back. mDatas is the list given to the adapter, and each
 * change to it is followed by notifyDataSetChanged.
 */
package com.selvono.rxb.home.red_envelope

import android.os.Bundle
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.droidlover.xdroidmvp.log.XLog
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPFragment
import cn.droidlover.xdroidmvp.router.Router

import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.red_envelope.mvp.RedEnvelopeDetaiMVPlKotlin
import com.selvono.rxb.home.red_envelope.present.RedEnvelopeSendLogPresent
import com.selvono.rxb.util.SharePareUtil

import javax.inject.Inject

class RedEnvelopeSendLogFragment :
    BaseMVPFragment<IViewInterface.IRedEnvelopeSendLogFragmentView, RedEnvelopeSendLogPresent>(),
    IViewInterface.IRedEnvelopeSendLogFragmentView,RadioGroup.OnCheckedChangeListener {
    companion object {
        fun newInstance(): RedEnvelopeSendLogFragment =
            RedEnvelopeSendLogFragment()
    }
    private var mAdapter: MyBaseRecyclerAdapter<HuoDongRedEnvelopeVo>? = null
    @Inject
    lateinit var mnParent:RedEnvelopeSendLogPresent
    /**
     * Zero-based page index, sent to the presenter as text; every successful page stays appended
     * in mDatas.
     */
    private var mpage:Int = 0
    private var sendType = ""
    private var quryDate = ""
    /**
     * Fixed values passed to every loadData call; only mpage, mobileId, quryDate and sendType
     * vary.
     */
    private val hasRecieve = "0"
    private val sendOrRecieve = "1"
    private var mobileId = ""
    private val mDatas =ArrayList<HuoDongRedEnvelopeVo>()
    /**
     * Clears the rows and notifies the adapter before requesting page 0, so old rows are gone
     * while the first page loads.
     */
    fun onRefresh() {
        mpage = 0
        mDatas.clear()
        mAdapter?.notifyDataSetChanged()
        loadLogData()
    }

    /**
     * Advances the page before loading; loadError undoes this step if the request fails.
     */
    fun onLoadMore() {
        mpage++
        loadLogData()
    }

    fun loadLogData(){
        if (mpage<0){
            mpage=0
            mDatas.clear() //清空数据
        }
        mnParent.loadData(mpage.toString(),hasRecieve,sendOrRecieve,mobileId,quryDate,sendType)
    }

    override fun setListener() {}
    /**
     * Acts only when hosted by SendRedEnvelopeLogKotlin, copying that activity's quryDate and
     * refreshing. In any other host it does nothing, which is why initData loads the first page
     * itself.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {
        if(context is SendRedEnvelopeLogKotlin){
            quryDate=(context as SendRedEnvelopeLogKotlin).quryDate
            onRefresh()
        }
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        XLog.e("onCheckedChanged",checkedId)
        when (checkedId) {
            R.id.newRedEnvelope ->{
                // sendType is "1" for the newRedEnvelope tab and empty for sendRedEnvelope; other
                // ids keep the previous value.
                sendType ="1"
            }
            R.id.sendRedEnvelope -> {
                sendType =""
            }
        }
        group?.let { showLoodingDialog("请等待。。。") }
        startRefresh(true)
    }
    override fun initData(savedInstanceState: Bundle?) {
        initRecycler()
        var userInfo = SharePareUtil.getUserInfo(context.applicationContext)
        // When no user info is stored, toString on the null value gives the text "null".
        mobileId = userInfo?.mobileId.toString()
        if (savedInstanceState!=null){
            val i = savedInstanceState.getInt("currentItem", requireView().findViewById<RadioButton>(R.id.newRedEnvelope).id)
            requireView().findViewById<RadioGroup>(R.id.checkConstarint).check(i)
            onCheckedChanged(null,i)
        }else{
            requireView().findViewById<RadioGroup>(R.id.checkConstarint).check(requireView().findViewById<RadioButton>(R.id.newRedEnvelope).id)
            onCheckedChanged(null,requireView().findViewById<RadioButton>(R.id.newRedEnvelope).id)
        }
        requireView().findViewById<RadioGroup>(R.id.checkConstarint).setOnCheckedChangeListener(this)
        if (context !is SendRedEnvelopeLogKotlin) loadLogData()
        showLoodingView(null)
    }

    private fun initRecycler() {
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager =
            LinearLayoutManager(context.applicationContext)
        mAdapter = object : MyBaseRecyclerAdapter<HuoDongRedEnvelopeVo>(R.layout.item_send_envelope, mDatas ) {
            override fun convert(holder: BaseViewHolder?, item: HuoDongRedEnvelopeVo?) {
                holder?.setText(R.id.envelopeName, item?.redbagTitle)
                holder?.setText(R.id.textGuanName, item?.totalNum?.toString())
                holder?.setText(R.id.textRemain, item?.recieveNum)
                holder?.setText(R.id.textSendTime, item?.createDateApi)
                holder?.setText(R.id.textEndTime, item?.endDate)
            }
        }

        // Position i indexes mDatas directly, the same list the adapter displays; the entry is
        // passed as a Parcelable under "redEnvelope" with tag 1.
        mAdapter?.setOnItemClickListener { _, _, i ->
            Router.newIntent(context).to(RedEnvelopeDetaiMVPlKotlin::class.java).putParcelable("redEnvelope", mDatas[i])
                .putInt("tag", 1).launch()
        }
        mAdapter?.setOnLoadMoreListener({
            //上拉加载
            onLoadMore()
        }, requireView().findViewById(R.id.mRecyclerView) )
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).adapter = mAdapter
    }

    override fun mPresenterCreate(): RedEnvelopeSendLogPresent {
        DaggerDaggerCompcoent.builder().appCompcoent((context.application as AppApplication).appCompcoent)
                .build().
                inject(this)
        return mnParent
    }


    override fun loadLogDataSuccess(mResponse: HuoDongRedEnvelopeBean) {
        showContentView("")
        val listVo = mResponse.returnValue?.listVo
        listVo?.let { mDatas.addAll(it) }
        // Example: page 0 returns 10 rows, so loadMoreComplete keeps load-more enabled; page 1
        // returns an empty or null list, so loadMoreEnd stops it while the 10 rows stay shown.
        if (listVo.isNullOrEmpty()) {
            //如果没有更多数据则隐藏加载更多
            mAdapter?.loadMoreEnd()
        } else {
            //不隐藏
            mAdapter?.loadMoreComplete()
        }
        if (mDatas.size == 0) { //如果一条消息都没有就展示空页面
            showEmptyView(null)
        }
        mAdapter?.notifyDataSetChanged()
    }

    override fun loadError(errorMsg: String?) {
        ToToast(errorMsg)
        showErrorView(errorMsg)
        mAdapter?.loadMoreFail()
        // Never goes below 0, so after a failure the next load-more requests the failed page
        // again.
        if (mpage > 0) mpage--
    }

    override fun getLayoutId(): Int = R.layout.fragment_red_envelope_send_log

    override fun getPullRefreshLayoutID(): Int {
        return R.id.refreshLayout
    }

    override fun getStateLayoutID(): Int {
        return R.id.state_layout
    }

}
