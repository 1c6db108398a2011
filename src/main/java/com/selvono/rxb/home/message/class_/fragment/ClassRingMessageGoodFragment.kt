/*
 * Shows a paged list of like notifications, each row with the liker's name, a friendly time
 * followed by "为你点赞" and an avatar loaded with Glide. initData reads the stored user info, builds
 * the list and asks the presenter for page 0. Pull-to-refresh resets to page 0 and load-more moves
 * to the next page; both go through startRefresh to the presenter. The presenter answers through
 * loadSuccess or loadError, which share mDataPage and the list with those paths and step the page
 * back when nothing arrives.
 */
package com.selvono.rxb.home.message.class_.fragment

import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseViewHolder
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPFragment

import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.message.class_.class_ring_good_data.ClassRingGoodData
import com.selvono.rxb.home.message.class_.class_ring_good_data.Vo
import com.selvono.rxb.home.message.class_.presenter.ClassRingMessageGoodFragmentPresent
import com.selvono.rxb.util.DateFormatUtil
import com.selvono.rxb.util.DateTimeUtil
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.view.loadmore_delete_recycle.PullLoadMoreRecyclerView

import java.text.ParseException

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_lide_shuren.*

//消息点赞的列表
class ClassRingMessageGoodFragment : BaseMVPFragment<IViewInterface.ClassRingMessageGoodFragmentIView, ClassRingMessageGoodFragmentPresent>(), PullLoadMoreRecyclerView.PullLoadMoreListener, IViewInterface.ClassRingMessageGoodFragmentIView {

    private val TAG = ClassRingMessageGoodFragment::class.java.simpleName
    private var mData: MutableList<Vo> ?= null
    private var mAdapter: MyBaseRecyclerAdapter<Vo> ?= null
    // Zero-based page index: it is raised before a load-more request and lowered again on error or
    // an empty page, so the next load-more asks for the same page again.
    private var mDataPage : Int = 0

    private var schoolId: String? = null                 //学校id
    private var mobileId: String? = null

    companion object {
        fun newInstance():ClassRingMessageGoodFragment{
            val args = Bundle()
            val fragment = ClassRingMessageGoodFragment()
            fragment.arguments = args
            return fragment
        }
    }


    @Inject
    lateinit var mPresenter: ClassRingMessageGoodFragmentPresent
    override fun mPresenterCreate(): ClassRingMessageGoodFragmentPresent {
        // mPresenter is only filled by this inject call, so reading it before mPresenterCreate
        // runs throws UninitializedPropertyAccessException.
        DaggerDaggerCompcoent.builder().appCompcoent((context.application as AppApplication).getAppCompcoent()).build().inject(this)
        return mPresenter
    }

    fun initView() {

    }

    override fun initData(savedInstanceState: Bundle?) {
        var userInfo = SharePareUtil.getUserInfo(context.applicationContext)
        schoolId = userInfo?.schoolId
        // A school id of "0" or empty falls back to the class's school id; with no stored user
        // info both stay null.
        if (schoolId=="0" || TextUtils.isEmpty(schoolId)) {
            schoolId = userInfo?.schoolClassVo?.schoolId
        }

        var userInfo1 = SharePareUtil.getUserInfo(context.applicationContext)
        // Null when no user info is stored; it is passed to the presenter as it is.
        mobileId = userInfo1?.mobileId?.toString()

        // The list must exist before initRecyclerView hands it to the adapter; onRefresh and
        // loadSuccess change this same list and then notify the adapter.
        mData = ArrayList()
        initRecyclerView()
        startRefresh(true)
    }

    private fun initRecyclerView() {
        mPullRecyclerView.setLinearLayout()
        mPullRecyclerView.setRefreshing(true)
        mPullRecyclerView.setOnPullLoadMoreListener(this)
        mAdapter = object : MyBaseRecyclerAdapter<Vo>(R.layout.item_fragment_class_ring_message_good, mData) {
            override fun convert(holder: BaseViewHolder, `object`: Vo) {

                holder.setText(R.id.textName, `object`.handUserName)

                try {
                    // createDateApi is parsed with SIMPLE_DATE_SS_FORMAT; if parsing fails, the
                    // catch shows the raw text with the same suffix.
                    holder.setText(R.id.tvNotice, DateTimeUtil.formatFriendly(DateFormatUtil.SIMPLE_DATE_SS_FORMAT.parse(`object`.createDateApi)) + "为你点赞")
                } catch (e: ParseException) {
                    holder.setText(R.id.tvNotice, `object`.createDateApi + "为你点赞")
                }
                val options = RequestOptions()
                        .placeholder(R.drawable.nim_avatar_default)
                        .error(R.drawable.nim_avatar_default)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                // The default avatar is shown while loading and on failure; DiskCacheStrategy.ALL
                // caches both the source and the resized image.
                Glide.with(holder.itemView.context).load(`object`.headImageUrl).apply(options).into(holder.getView<ImageView>(R.id.imgPic))
            }

        }
        mPullRecyclerView.setAdapter(mAdapter)
    }

    override fun startRefresh(isShowLoadingView: Boolean) {
        // Runs only after the page went negative, e.g. loadError on page 0 leaves -1, so the next
        // call restarts at 0 with an empty list.
        if (mDataPage < 0) {
            mDataPage = 0
            mData?.clear()
            mAdapter?.notifyDataSetChanged()
        }
        mPresenter.loadData(mobileId, mDataPage)
    }

    override fun setListener() {

    }

    override fun onRefresh() {
        mDataPage = 0
        mData?.clear()
        mAdapter?.notifyDataSetChanged()
        startRefresh(true)
    }

    override fun onLoadMore() {
        ++mDataPage
        startRefresh(true)
    }

    override fun loadError(errorMsg: String) {
        // Example: load-more raises the page from 2 to 3, the request fails, and the page goes
        // back to 2.
        --mDataPage
        mPullRecyclerView?.setPullLoadMoreCompleted()
    }

    override fun loadSuccess(page: Int, fromJson: ClassRingGoodData?) {
        // A page-0 result replaces the list instead of being appended to it.
        if (page == 0) {
            mData?.clear()
        }
        mPullRecyclerView?.setPullLoadMoreCompleted()
        if (fromJson == null || fromJson.returnValue.listVo.size == 0) {
            // Example: page 3 comes back empty, the page drops to 2, and the next load-more
            // requests page 3 again.
            --mDataPage
        } else {
            mData?.addAll(fromJson.returnValue.listVo)
            mAdapter?.notifyDataSetChanged()
        }
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_lide_shuren
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

}
