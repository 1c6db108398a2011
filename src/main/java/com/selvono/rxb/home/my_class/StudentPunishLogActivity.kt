/*
 * Shows a student's punishment records as a paged list. Each row has a grid of photos that opens a
 * full-screen preview when tapped. The presenter fetches one page and then calls back either
 * loadPunishLogSuccess or loadError. startRefresh asks for page 0, which replaces the list. The
 * load-more listener asks for mPageNum + 1, which is appended. mPageNum changes only on success,
 * so a page that failed is asked for again.
 */
package com.selvono.rxb.home.my_class

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity

import com.chad.library.adapter.base.BaseViewHolder
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.evaluation.adapter.GridImageDetailAdapter
import com.selvono.rxb.login.ParentSclassVo
import com.selvono.rxb.view.FullyGridLayoutManager

import javax.inject.Inject

class StudentPunishLogActivity:BaseMVPActivity<IViewInterface.StudentPunishLogActivityView,StudentPunishLogActivityPresenter>(),IViewInterface.StudentPunishLogActivityView {
    /**
     * Set by the Dagger inject call in mPresenterCreate; reading it before then throws because it
     * is lateinit.
     */
    @Inject
    lateinit var mPresent:StudentPunishLogActivityPresenter
    private var sclassVosBean: ParentSclassVo? = null

    /**
     * Comes from the intent extra. If it is null or empty, the presenter sends no studentId
     * parameter.
     */
    private var  studentId: String? = null
    /**
     * The list handed to the adapter; loadPunishLogSuccess clears or extends it before notifying
     * the adapter.
     */
    private var mData = mutableListOf<StudentPunishLogVo>()
    private var  mAdapter: MyBaseRecyclerAdapter<StudentPunishLogVo>? = null

    /**
     * The last page loaded. Page 0 replaces the list and later pages append.
     */
    private var  mPageNum = 0
    /**
     * Leaves mPageNum untouched, so the next load-more asks for the same page again.
     */
    override fun loadError(errorMsg: String) {
        hideDiaLogView()
        mAdapter?.loadMoreFail()
    }



    /**
     * pageNum is the page the presenter was asked for, passed back unchanged. For example, page 0
     * returns 10 rows and mPageNum stays 0. A scroll then asks for page 1. If page 1 comes back
     * empty, mPageNum becomes 1, loadMoreEnd stops further paging, and the 10 rows remain.
     */
    override fun loadPunishLogSuccess(listJson: StudentPunishLogBean?, pageNum: Int) {
        hideDiaLogView()
        mPageNum = pageNum
        if (pageNum == 0) {
            mData?.clear()
        }
        listJson?.returnValue?.listVo?.let { mData.addAll(it) }
        // A missing or empty page is taken as the end of the data.
        if (listJson?.returnValue?.listVo.isNullOrEmpty()) {
            mAdapter?.loadMoreEnd()
        } else {
            mAdapter?.loadMoreComplete()
        }
        mAdapter?.notifyDataSetChanged()
    }
    override fun initData(savedInstanceState: Bundle?) {
        studentId = intent.getStringExtra("studentId")
        // The title is the student name extra followed by a fixed suffix.
        findViewById<TextView>(R.id.text_id).text=intent.getStringExtra("studentName")+"同学处分记录"
        initView()
        //第一次自动加载数据
        startRefresh(true)
    }

    private fun initView() {
        findViewById<RecyclerView>(R.id.recyclerViewType).layoutManager = LinearLayoutManager(context.applicationContext)
        // Each row shows the record's subtype, description, date and punishment-type label, then
        // its photo grid.
        mAdapter = object : MyBaseRecyclerAdapter<StudentPunishLogVo>(R.layout.item_student_punish_log, mData) {
            override fun convert(holder: BaseViewHolder?, item: StudentPunishLogVo?) {
               holder?.setText(R.id.text_dormitory,item?.subTypeName)
                holder?.setText(R.id.text_description,item?.offenseDescription)
                holder?.setText( R.id.text_date,item?.createDateStr)
                holder?.setText(R.id.textTypeLab, PunishTypeEnum.getNameFromIndex(item?.isPunish)
                    ?.toString())


                // Every bind builds a new 4-column grid and a new photo adapter. A recycled row
                // therefore shows only the current record's photos.
                val recyclerView: RecyclerView? = holder?.getView(com.quadanix.common.R.id.recyclerView)
                //照片列表布局
                val manager = FullyGridLayoutManager(this@StudentPunishLogActivity.context, 4, GridLayoutManager.VERTICAL, false)
                //布局管理
                recyclerView?.layoutManager = manager
                //照片adapter
                val mAdapter = GridImageDetailAdapter(this@StudentPunishLogActivity.context.applicationContext, null)
                recyclerView?.adapter = mAdapter
                val list: MutableList<LocalMedia> = this@StudentPunishLogActivity.getLocalMedia(item?.pList)
                // The preview opens at the tapped position over the same list the grid shows. With
                // no photos, tapping opens nothing.
                mAdapter!!.setOnItemClickListener { position, v ->
                    if (list.size > 0) {
                        PictureSelector.create(this@StudentPunishLogActivity.context)
                                .themeStyle(R.style.picture_default_style)
                                .openExternalPreview(position, list)
                    }
                }
                mAdapter.setList(list)
                mAdapter.setSelectMax(list.size)
                mAdapter.notifyDataSetChanged()

            }
        }
        findViewById<RecyclerView>(R.id.recyclerViewType).adapter = mAdapter
        mAdapter?.setOnLoadMoreListener({
            // Asks for the page after the last loaded one, so the first scroll asks for page 1 after
            // the initial page 0.
            mPresent.loadData(studentId,mPageNum + 1)
        }, findViewById<RecyclerView>(R.id.recyclerViewType))
        // Shown when the list has no rows, for example when page 0 returns no records.
        mAdapter?.setEmptyView(LayoutInflater.from(context.applicationContext).inflate(R.layout.empty,null))
    }

    /**
     * Builds one LocalMedia per picture URL, in the same order. A null list gives an empty list,
     * which also makes the preview click do nothing.
     */
    private fun getLocalMedia(picList: List<StudentPunishLogP>?): MutableList<LocalMedia> {
        val list = mutableListOf<LocalMedia>()
        picList?.forEach {
            list.add(LocalMedia(it.pictureUrl))
        }
        return list
    }

    override fun mPresenterCreate(): StudentPunishLogActivityPresenter {
        // The inject call must run before mPresent is returned, since nothing else sets the
        // lateinit field.
        DaggerDaggerCompcoent.builder().appCompcoent((context.application as AppApplication).appCompcoent).build().inject(this)
        return mPresent
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun getPullRefreshLayoutID(): Int {
        return R.id.swipeRefreshLayout
    }

    override fun startRefresh(isShowLoadingView: Boolean) {
        // Always sends page 0, so the list is reloaded from the start.
        mPresent.loadData(studentId,0)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_t_grade_perfect
    }

    override fun setListener() {
        // Tapping the title closes the activity.
        findViewById<TextView>(R.id.text_id).setOnClickListener{
           context.finish()
        }

    }

}
