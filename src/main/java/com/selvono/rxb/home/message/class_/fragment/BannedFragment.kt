/*
 * Lists banned users for one class and lets the user lift a ban row by row. initData reads the
 * class id from the arguments and the power and school ids from SharePareUtil, then startRefresh
 * asks the presenter for a page. The presenter answers through loadSuccess, loadJieJinSuccess or
 * loadError, and all three work on mBannedData, the list the adapter shows. mPresent must be
 * injected by mPresenterCreate before startRefresh or a row click uses it, or the lateinit access
 * throws.
 */
package com.selvono.rxb.home.message.class_.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPFragment
import cn.droidlover.xdroidmvp.view.PullRefreshLayout
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.message.class_.BannedList.BannedListBean
import com.selvono.rxb.home.message.class_.BannedList.Vo
import com.selvono.rxb.home.message.class_.presenter.BannedFragmentPresenter
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.util.ToastUtil
import javax.inject.Inject

//禁言记录
class BannedFragment : BaseMVPFragment<IViewInterface.BannedFragmentView, BannedFragmentPresenter>(),
    IViewInterface.BannedFragmentView {

    companion object {
        /**
         * The class id goes under the "classId" key, which initData reads back; a null id is
         * stored and later sent to the presenter as null.
         */
        fun newInstance(classId: String?): BannedFragment {
            val bannedFragment = BannedFragment()
            val bundle = Bundle()
            bundle.putString("classId", classId)
            bannedFragment.arguments = bundle
            return bannedFragment
        }
    }

    /**
     * Stays null until initRecycle runs, so the ?. calls in callbacks do nothing before then.
     */
    private var mAdapter: MyBaseRecyclerAdapter<Vo>? = null
    /**
     * Page index sent to loadData; page 0 makes loadSuccess clear the list before adding.
     */
    private var mDataPage = 0

    @Inject
    lateinit var mPresent: BannedFragmentPresenter

    private var schoolId: String? = null
    /**
     * Given to the adapter in initRecycle; callbacks change it in place and then notify the
     * adapter.
     */
    private val mBannedData = mutableListOf<Vo>()
    private var powerId: Int? = 0
    private var powerType: Int? = 0
    private var classId: String? = ""
    private var studentName = ""

    /**
     * Range check guards against a list that shrank since the click, e.g. position 5 with 3 rows
     * removes nothing, but the toast still shows.
     */
    override fun loadJieJinSuccess(message: String?, position: Int) {
        if (position < mBannedData.size) {
            mBannedData.removeAt(position)
            mAdapter?.notifyItemRemoved(position)
        }
        ToastUtil.showShort(context.applicationContext, message)
    }

    /**
     * Page 0 replaces the rows and later pages append; a null bean or list on page 0 leaves the
     * list empty.
     */
    override fun loadSuccess(page: Int, bannedListBean: BannedListBean?) {
        if (page == 0) {
            mBannedData.clear()
        }
        bannedListBean?.returnValue?.listVo?.let { mBannedData.addAll(it) }
        mAdapter?.notifyDataSetChanged()
    }

    override fun loadError(errorMsg: String) {
        ToastUtil.showShort(context.applicationContext, errorMsg)

    }

    /**
     * Builds the component from the application's app component and injects this fragment, which
     * fills mPresent before it is returned; the cast throws if the application is not
     * AppApplication.
     */
    override fun mPresenterCreate(): BannedFragmentPresenter {
        DaggerDaggerCompcoent.builder()
            .appCompcoent((context.application as AppApplication).appCompcoent)
            .build()
            .inject(this)

        return mPresent

    }

    override fun getRecyerViewID(): Int {
        return R.id.mRecyclerView
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_banned
    }

    override fun setListener() {
        view!!.findViewById<PullRefreshLayout>(R.id.mPullRecyclerView).setOnRefreshListener(object : PullRefreshLayout.OnRefreshListener() {
            override fun onLoading() {
                super.onLoading()
            }

            override fun onRefresh() {
                super.onRefresh()
            }
        })




    }

    /**
     * initRecycle runs first so the adapter exists before any data arrives, and startRefresh runs
     * last because it sends classId and schoolId.
     */
    override fun initData(savedInstanceState: Bundle?) {
        initRecycle()
        classId = arguments?.getString("classId")
        powerId = SharePareUtil.getMaxPower(context.applicationContext)?.powerId
        powerType = SharePareUtil.getMaxPower(context.applicationContext)?.powerType
        schoolId = SharePareUtil.getUserInfo(context.applicationContext)?.schoolId
        startRefresh(true)
    }

    private fun initRecycle() {
        view!!.findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = LinearLayoutManager(context)
        // Each row shows forbiddenUserName, and textJieJin is registered so its taps reach the
        // child-click listener below.
        mAdapter = object : MyBaseRecyclerAdapter<Vo>(R.layout.item_banned_list, mBannedData) {
            override fun convert(viewHolder: BaseViewHolder?, item: Vo?) {
                viewHolder?.setText(R.id.textUserName, item?.forbiddenUserName)
                viewHolder?.addOnClickListener(R.id.textJieJin)
            }
        }
        // Sends the row's forbiddenMobileId with the power values and the position, so
        // loadJieJinSuccess can remove that same row.
        mAdapter?.setOnItemChildClickListener { _, _, position ->
            if (position < mBannedData.size) {
                val vo = mBannedData[position]
                val uid = vo.forbiddenMobileId.toString()
                mPresent.jiejinData(uid, powerId, position, powerType?.toString())
            }
        }
        view!!.findViewById<RecyclerView>(R.id.mRecyclerView).adapter = mAdapter

    }

    /**
     * isShowLoadingView is not used; each call asks for page mDataPage with the stored filters.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {
        mPresent.loadData(classId, schoolId, studentName, mDataPage)
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }
}
