/*
 * Shows a paged, pull-to-refresh list of outing records, where each row expands to show morning,
 * midday, afternoon and evening details. The class, grade and time filters come from the hosting
 * activity through initClassId, or from a caller through setSingleTimeStr. The school id comes
 * from stored user info. Requests go through the injected presenter, which answers through
 * loadSuccess or loadError. These append to classDatas, the list the adapter shares, and step
 * pageNum back when a page brings nothing. initData builds the list and adapter before initClassId
 * can start a load.
 */
package com.selvono.rxb.home.attendance.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.attendance.activity.TeacherOutLogkotlin
import com.selvono.rxb.home.attendance.bean.ReturnValue
import com.selvono.rxb.home.attendance.bean.Vo
import com.selvono.rxb.home.attendance.parent.OutLogFragmentPresenter
import com.selvono.rxb.presidenthome.attendance.outlog.PresidentOutLog
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.view.loadmore_delete_recycle.PullLoadMoreRecyclerView
import javax.inject.Inject

/**
 * 外出记录
 */
class OutLogFragment : BaseMVPFragment<IViewInterface.IOutLogFragmentView, OutLogFragmentPresenter>(),
    IViewInterface.IOutLogFragmentView, PullLoadMoreRecyclerView.PullLoadMoreListener {
    /**
     * Built in initExpandable over classDatas and null until then, which is why every notify uses
     * ?.
     */
    var myAdapter: MyBaseRecyclerAdapter<Vo>? = null
    /**
     * Zero-based page index. onLoadMore raises it before requesting, and a failed or empty page
     * lowers it again so the next load-more asks for the same page.
     */
    private var pageNum = 0
    /**
     * These three filters start at the same defaults initClassId uses, so a host that is neither
     * activity starts no load there.
     */
    private var singleTimeStr: String? = ""
    private var classId: String? = ""
    /**
     * Set once in initData from stored user info and sent with every request.
     */
    private var schoolId: String? = ""
    private var gradeId: String? = ""
    var mExpandableListView: RecyclerView? = null

    @Inject
    lateinit var mPresenter: OutLogFragmentPresenter
    /**
     * The adapter holds this same list, so every change to it here is followed by a notify.
     */
    private val classDatas: MutableList<Vo> = ArrayList()

    /**
     * Stops the pull spinner first. An empty or null page undoes the page step: if page 3 comes
     * back empty, pageNum returns to 2, and the next load-more asks for 3 again.
     */
    override fun loadSuccess(msg: ReturnValue?) {
        requireView().findViewById<PullLoadMoreRecyclerView>(R.id.mPullRecyclerView)
            .setPullLoadMoreCompleted()
        if (msg != null && msg.listVo.isNotEmpty()) {
            classDatas.addAll(msg.listVo)
        } else {
            // After an empty first page this gives -1, which loadData turns back into 0 with a
            // cleared list.
            pageNum--
        }
        myAdapter?.notifyDataSetChanged()
    }

    /**
     * Undoes the advance from onLoadMore. A failure on page 0 leaves -1, which loadData handles.
     */
    override fun loadError(msg: String?) {
        pageNum--
        requireView().findViewById<PullLoadMoreRecyclerView>(R.id.mPullRecyclerView)
            .setPullLoadMoreCompleted()
    }

    /**
     * Clears and notifies before the request, so old rows disappear at once rather than when the
     * new page arrives.
     */
    override fun onRefresh() {
        pageNum = 0
        classDatas.clear()
        myAdapter?.notifyDataSetChanged()
        loadData()
    }

    override fun onLoadMore() {
        pageNum++
        loadData()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Re-reads the host's filters each time visibility changes. initClassId reloads only if a
        // filter actually changed.
        initClassId()
    }

    /**
     * Unlike initClassId, this refreshes even when the values are unchanged.
     */
    fun setSingleTimeStr(gradeId: String?, classId: String?, singleTimeStr: String?) {
        this.classId = classId
        this.gradeId = gradeId
        this.singleTimeStr = singleTimeStr
        onRefresh()
    }

    override fun getLayoutId(): Int
        = R.layout.fragment_out_log
    override fun mPresenterCreate(): OutLogFragmentPresenter {
        // Builds the component from the application's component. inject then fills mPresenter,
        // which is returned as this fragment's presenter.
        val build =
            DaggerDaggerCompcoent.builder().appCompcoent((context.application as AppApplication).appCompcoent)
                .build()
        build.inject(this)
        return mPresenter
    }

    override fun getPullRefreshLayoutID(): Int
        = 0
    override fun getStateLayoutID(): Int
        = 0

    override fun initData(savedInstanceState: Bundle?) {
        val userInfo = SharePareUtil.getUserInfo(context)
        schoolId = userInfo?.schoolId
        initExpandable()
        initClassId()
    }

    override fun setListener() {}
    override fun startRefresh(isShowLoadingView: Boolean) {}
    private fun loadData() {
        // A negative page means a page-0 request failed or came back empty. Restart from 0 with an
        // empty list.
        if (pageNum < 0) {
            pageNum = 0
            classDatas.clear()
        }
        mPresenter.loadOutLogData(schoolId, classId, gradeId, singleTimeStr, pageNum)
    }

    /**
     * 获取选择的classId
     */
    private fun initClassId() {
        var classId: String? = ""
        var gradeId: String? = ""
        var singleTime: String? = ""
        // Reads the filters from whichever of the two host activities this fragment sits in. Any
        // other host leaves all three at their defaults.
        if (context is TeacherOutLogkotlin) {
            val activity = context as TeacherOutLogkotlin
            classId = activity.classId
            singleTime = activity.singleTimeStr
            gradeId = activity.gradeId
        } else if (context is PresidentOutLog) {
            val activity = context as PresidentOutLog
            classId = activity.classId
            singleTime = activity.singleTimeStr
            gradeId = activity.gradeId
        }
        // Kotlin's equals on a nullable String treats null equal to null. A change in any one of
        // the three filters triggers the reload.
        if (!this.singleTimeStr.equals(
                singleTime
            ) || !this@OutLogFragment.gradeId.equals(
                gradeId
            ) || !this@OutLogFragment.classId.equals(classId)
        ) {
            this@OutLogFragment.singleTimeStr = singleTime
            this@OutLogFragment.gradeId = gradeId
            this@OutLogFragment.classId = classId
            pageNum = 0
            classDatas.clear()
            myAdapter?.notifyDataSetChanged()
            // Sends the new local values directly rather than going through loadData.
            mPresenter.loadOutLogData(schoolId, classId, gradeId, singleTime, pageNum)
        }
    }

    /**
     * Configures the pull layout as a linear list with this fragment as its refresh and load-more
     * listener. It then turns the refreshing indicator on and attaches an adapter over classDatas.
     */
    private fun initExpandable() {
        mExpandableListView =
            requireView().findViewById<PullLoadMoreRecyclerView>(R.id.mPullRecyclerView)
                .recyclerView
        requireView().findViewById<PullLoadMoreRecyclerView>(R.id.mPullRecyclerView)
            .setLinearLayout()
        requireView().findViewById<PullLoadMoreRecyclerView>(R.id.mPullRecyclerView)
            .setFooterViewText("loading")
        requireView().findViewById<PullLoadMoreRecyclerView>(R.id.mPullRecyclerView)
            .setOnPullLoadMoreListener(this)
        requireView().findViewById<PullLoadMoreRecyclerView>(R.id.mPullRecyclerView)
            .setHasMore(true)
        requireView().findViewById<PullLoadMoreRecyclerView>(R.id.mPullRecyclerView)
            .setRefreshing(true)
        myAdapter =
            object : MyBaseRecyclerAdapter<Vo>(R.layout.item_outlog_recycler, classDatas) {

                override fun convert(holder: BaseViewHolder?, item: Vo?) {
                    holder?.setText(R.id.tvOutlogName, item?.studentName)
                    holder?.setText(R.id.tvOutlogCreate, item?.createDateStr)
                    holder?.setText(R.id.tvOutlogClasName, item?.className)
                    // Shows the placeholder until the picture loads, and keeps both the original
                    // and the resized image in the disk cache.
                    val options = RequestOptions()
                        .centerCrop()
                        .placeholder(R.drawable.lapprove)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                    val headView = holder?.getView<ImageView>(R.id.ivOutlogHead)
                    if (headView != null) {
                        // Using the application context ties the image request to the app, not to
                        // this fragment's lifecycle.
                        Glide.with(context.applicationContext)
                            .load(item?.studentPic)
                            .apply(options)
                            .into(headView)
                    }
                    // Each of the five periods fills three views from three matching fields of the
                    // item.
                    holder?.setText(R.id.tvMDay, item?.morningBeginName)
                    holder?.setText(R.id.tvMTime, item?.morningBeginNames)
                    holder?.setText(R.id.tvMonirningBegin, item?.morningBegin)
                    holder?.setText(R.id.tvNDay, item?.midLeaveName)
                    holder?.setText(R.id.tvNTime, item?.midLeaveNames)
                    holder?.setText(R.id.tvMidleaveNum, item?.midLeave)
                    holder?.setText(R.id.tvADay, item?.afternoonBeginName)
                    holder?.setText(R.id.tvATime, item?.afternoonBeginNames)
                    holder?.setText(R.id.tvAfternoonBegin, item?.afternoonBegin)
                    holder?.setText(R.id.tvAfterDay, item?.afternoonLeaveName)
                    holder?.setText(R.id.tvAfterTime, item?.afternoonLeaveNames)
                    holder?.setText(R.id.tvAfternoonLeaveNum, item?.afternoonLeave)
                    holder?.setText(R.id.tvEDay, item?.eveningBeginName)
                    holder?.setText(R.id.tvETime, item?.eveningBeginNames)
                    holder?.setText(R.id.tvEveningBegin, item?.eveningBegin)
                    holder?.setText(R.id.tvEveningLeaveDay, item?.eveningLeaveName)
                    holder?.setText(R.id.tvEveningLeaveTime, item?.eveningLeaveNames)
                    holder?.setText(R.id.tvEveningLeave, item?.eveningLeave)
                    val constrainView = holder?.getView<View>(R.id.childConstrain)
                    // Expansion is kept on the item itself, so a recycled view shows the right
                    // state because every bind reapplies it.
                    if (item != null && item.expandle) {
                        constrainView?.setVisibility(View.VISIBLE)
                        holder?.setChecked(R.id.checkClassChoose, true)
                    } else {
                        holder?.setChecked(R.id.checkClassChoose, false)
                        constrainView?.setVisibility(View.GONE)
                    }
                    if (holder != null) {
                        // A tap on the group row flips the item's flag and rebinds only that row.
                        holder.getView<View>(R.id.groupConstrain)?.setOnClickListener(
                            object : View.OnClickListener {
                                override fun onClick(p0: View?) {
                                    if (item != null) {
                                        item.expandle = !item.expandle
                                    }
                                    // The position is read at click time, so it stays correct
                                    // after rows above are added or removed.
                                    myAdapter?.notifyItemChanged(holder.getAdapterPosition())
                                }

                            })
                    }
                }

            }
        requireView().findViewById<PullLoadMoreRecyclerView>(R.id.mPullRecyclerView)
            .setAdapter(myAdapter)
    }
}
