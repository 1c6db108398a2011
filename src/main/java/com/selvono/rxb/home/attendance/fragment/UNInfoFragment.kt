/*
 * Shows a pull-to-refresh list of grouped out/in records, where tapping a row expands it to show
 * the names of its students as tags. The filter values (grade, class, time string and type) are
 * read from the hosting activity, which is either TeacherOutLogkotlin or PresidentOutLog, and
 * cached in fields. A reload through the injected presenter happens only when grade, class or time
 * string differ from the cached values. The presenter answers through loadSuccess or loadError,
 * and both end the pull indicator. initData must run after injection: it sets schoolId and builds
 * the list before the first filter read.
 */
package com.selvono.rxb.home.attendance.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPFragment
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.attendance.activity.TeacherOutLogkotlin
import com.selvono.rxb.home.attendance.bean.outlog_uninfo.ReturnValue
import com.selvono.rxb.home.attendance.bean.outlog_uninfo.Student
import com.selvono.rxb.home.attendance.bean.outlog_uninfo.Vo
import com.selvono.rxb.home.attendance.parent.UNInfoFragmentPresenter
import com.selvono.rxb.presidenthome.attendance.outlog.PresidentOutLog
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.view.loadmore_delete_recycle.PullLoadMoreRecyclerView
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout
import kotlinx.android.synthetic.main.fragment_out_log.*
import javax.inject.Inject

class UNInfoFragment : BaseMVPFragment<IViewInterface.IUNInfoFragmentView, UNInfoFragmentPresenter>(), IViewInterface.IUNInfoFragmentView, PullLoadMoreRecyclerView.PullLoadMoreListener {
    /**
     * Rows are cleared first so they disappear while the reload runs. Unlike the filter paths,
     * this always reloads with the cached filter, even if nothing changed.
     */
    override fun onRefresh() {
        classDatas.clear()
        myAdapter?.notifyDataSetChanged()
        mPresenter?.loadOutLogData(schoolId, classId, gradeId, singleTimeStr, type)
    }


   override fun startRefresh(isShowLoadingView: Boolean) {

    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun onLoadMore() {

    }
    /**
     * Replaces the rows rather than appending to them. A null msg or a null listVo leaves the list
     * empty.
     */
    override fun loadSuccess(msg: ReturnValue?) {
        classDatas.clear()
        mPullRecyclerView.setPullLoadMoreCompleted()
        msg?.listVo?.let {
            classDatas.addAll(it)
        }
        myAdapter?.notifyDataSetChanged()
    }

    /**
     * Uses the same change check as initClassId. type is not compared, so a change in type alone
     * does not trigger a reload.
     */
    fun setSingleTimeStr(gradeId: String?,classId:String?,singleTimeStr: String?) {
             if (this.singleTimeStr != singleTimeStr || this.gradeId != gradeId || this.classId != classId) {
                 this.singleTimeStr = singleTimeStr
                 this.gradeId = gradeId
                 this.classId = classId
                 mPresenter?.loadOutLogData(schoolId, classId, gradeId, singleTimeStr, type)
             }
        }
    override fun loadError(msg: String?) {
        mPullRecyclerView.setPullLoadMoreCompleted()
    }

    /**
     * Defaults to 1 and is overwritten from the host activity in initClassId.
     */
    private var type = 1
    /**
     * The adapter is built on this same list, so every load changes it in place and then notifies
     * the adapter.
     */
    private val classDatas = ArrayList<Vo>()
    /**
     * These start empty, matching the empty defaults in initClassId. Under an unrecognised host,
     * the first check therefore finds no change and nothing loads.
     */
    private var singleTimeStr: String? = ""
    private var classId: String? = ""
    private var schoolId: String? = ""
    private var gradeId: String? = ""

    override fun getLayoutId(): Int {
        return R.layout.fragment_out_log
    }

    var mExpandableListView: RecyclerView? = null

    @Inject
    lateinit var mPresenter: UNInfoFragmentPresenter
    var myAdapter: MyBaseRecyclerAdapter<Vo>? = null

    override fun mPresenterCreate(): UNInfoFragmentPresenter? {
        // Builds the component from the application-wide component and fills mPresenter.
        // Everything that calls the presenter relies on this having run.
        DaggerDaggerCompcoent.builder().appCompcoent((context.application as AppApplication).appCompcoent).build().inject(this)
        return mPresenter
    }

    override fun setListener() {
    }

    override fun onResume() {
        super.onResume()
    }
    /**
     * Runs whether the fragment is shown or hidden, so a filter changed in the activity is picked
     * up when switching back.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        initClassId()
    }
    override fun initData(savedInstanceState: Bundle?) {
        val userInfo = SharePareUtil.getUserInfo(context)
        schoolId = userInfo?.schoolId
        initExpandable()
        initClassId()
    }

    // Reads the current filter from the hosting activity and reloads only when it changed
    private fun initClassId() {
        // These locals shadow the fields. If the host is neither activity, they stay empty and
        // type keeps its last value.
        var singleTimeStr: String? = ""
        var gradeId: String? = ""
        var classId: String? = ""
        if (context is TeacherOutLogkotlin) {
            type =  (context as TeacherOutLogkotlin).gettype()
            classId =  (context as TeacherOutLogkotlin).classId
            singleTimeStr =  (context as TeacherOutLogkotlin).singleTimeStr
            gradeId =  (context as TeacherOutLogkotlin).gradeId
        }
        else if (context is PresidentOutLog) {
            type =  (context as PresidentOutLog).gettype()
            classId =  (context as PresidentOutLog).classId
            singleTimeStr =  (context as PresidentOutLog).singleTimeStr
            gradeId =  (context as PresidentOutLog).gradeId
        }

        // For example, if the host's classId goes from "3" to "5", the fields update and one load
        // is sent. Identical values send nothing.
        if (this.singleTimeStr != singleTimeStr || this.gradeId != gradeId || this.classId != classId) {
            this.singleTimeStr = singleTimeStr
            this.gradeId = gradeId
            this.classId = classId
            mPresenter?.loadOutLogData(schoolId, classId, gradeId, singleTimeStr, type)
        }
    }

    private fun initExpandable() {
        // Load-more is turned off and onLoadMore is empty, so only pull-to-refresh reloads. The
        // initial refreshing spinner stays until loadSuccess or loadError completes it.
        mExpandableListView = mPullRecyclerView.recyclerView
        mPullRecyclerView.setLinearLayout()
        mPullRecyclerView.setFooterViewText("loading")
        mPullRecyclerView.setOnPullLoadMoreListener(this)
        mPullRecyclerView.setHasMore(false)
        mPullRecyclerView.setRefreshing(true)

        myAdapter = object : MyBaseRecyclerAdapter<Vo>(R.layout.item_outlog_uninfo_item, classDatas) {
            override fun convert(holder: BaseViewHolder?, item: Vo?) {
                holder?.setText(R.id.outInType, item?.typeNames)
                holder?.setText(R.id.outInTime, item?.typeTimes)
                // Shows the count with the suffix 人 appended, e.g. 4 becomes "4人".
                holder?.setText(R.id.outInCount, "${item?.nums}人")

                var flowLayout = holder?.getView<TagFlowLayout>(R.id.id_flowlayout)
                // The expanded flag is stored on the item, not the view, so a recycled view shows
                // the right state for whichever item it binds.
                if (item?.expanded == true) {
                    flowLayout?.visibility = View.VISIBLE
                } else {
                    flowLayout?.visibility = View.GONE
                }

                if (holder != null) {
                    // Toggles the flag and rebinds only this row, using the holder's current
                    // adapter position.
                    holder.getView<View>(R.id.groupConstrain)?.setOnClickListener {
                        item?.let { it.expanded = !it.expanded }
                        this@UNInfoFragment.myAdapter?.notifyItemChanged(holder.adapterPosition)
                    }
                }

                val list = item?.tVos
                // A new tag adapter is set on every bind from the item's tVos, so the tags always
                // match the bound item.
                flowLayout?.adapter = object : TagAdapter<Student>(list) {
                    override fun getView(parent: FlowLayout?, position: Int, t: Student?): View {
                        // Each tag is inflated without a parent and cast to TextView, so
                        // item_textview's root must be a TextView.
                        var inflateRootView = LayoutInflater.from(mContext.applicationContext).inflate(R.layout.item_textview, null, false) as TextView
                        inflateRootView.text = t?.studentName
                        return inflateRootView
                    }

                }
            }
        }
        mPullRecyclerView.adapter = myAdapter
    }
}
