/*
 * Shows a paged list of teacher evaluations for one student and exam type, both taken from the
 * launching intent. initData fills the fields, builds the list and calls startRefresh, which asks
 * the presenter for page 0. The presenter answers through loadSuccess or loadError. mDataPage is
 * shared by the load-more listener, which raises it before each request, and by loadError, which
 * lowers it again after a failure.
 */
package com.selvono.rxb.home.XueQingFenXi.teacher

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.lljjcoder.utils.utils
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.XueQingFenXi.bean.t_eva_detail.TeacherEvaDetailBean
import com.selvono.rxb.home.XueQingFenXi.bean.t_eva_detail.Vo
import com.selvono.rxb.home.XueQingFenXi.teacher.presenter.TeacherEvaDetailPresenter

import javax.inject.Inject

/**
 * 老师的评价
 */
class TeacherEvaDetailActivity : BaseMVPActivity<IViewInterface.TeacherEvaDetailActivityView, TeacherEvaDetailPresenter>(), IViewInterface.TeacherEvaDetailActivityView {

    /**
     * Zero-based index of the page last requested. For example, from 2 a load-more asks for 3; if
     * that fails, loadError sets it back to 2, so the next scroll asks for 3 again.
     */
    private var mDataPage = 0
    val mDatas = ArrayList<Vo>()
    private var mDataAdapter: MyBaseRecyclerAdapter<Vo>? = null
    private var studentId: String? = null
    private var examTypeId: String? = null
    var dialog: AlertDialog? = null

    @Inject
    lateinit var mPresenter: TeacherEvaDetailPresenter

    override fun getLayoutId(): Int {
        return R.layout.activity_t_grade_perfect
    }

    /**
     * Resetting to 0 makes loadSuccess clear mDatas for this response instead of appending to it.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {
        mDataPage = 0
        loadData()
    }

    fun loadData() {
        if (mDataPage < 0) {
            mDataPage = 0
        }
        mPresenter.loadData(mDataPage, examTypeId, studentId)
    }

    override fun loadError(errorMsg: String) {
        hideDiaLogView()
        // Only pages above 0 are rolled back, so a failed first page stays at 0 rather than going
        // to -1.
        if (mDataPage > 0) {
            mDataPage -= 1
        }
        mDataAdapter?.loadMoreFail()
        showMessage(errorMsg)
    }

    override fun loadSuccess(fromJson: TeacherEvaDetailBean?, page: Int) {
        hideDiaLogView()
        // The decision to replace the list uses the page passed with the response, not mDataPage.
        if (page == 0) {
            mDatas.clear()
        }
        // A null response, result or list appends nothing and leaves the load-more state
        // unchanged, but the adapter is still notified.
        fromJson?.returnValue?.listVo?.let {
            // An empty page ends load-more. A non-empty page is appended and allows load-more to
            // fire again.
            if (it.isEmpty()) {
                mDataAdapter?.loadMoreEnd(false)
            } else {
                mDatas.addAll(it)
                mDataAdapter?.loadMoreComplete()
            }
        }
        mDataAdapter?.notifyDataSetChanged()
    }

    /**
     * Dagger injection assigns mPresenter, which is then returned. This must run before loadData
     * reads the lateinit field.
     */
    override fun mPresenterCreate(): TeacherEvaDetailPresenter {
        DaggerDaggerCompcoent
            .builder()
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
        showStatusBar()
        studentId = intent.getStringExtra("studentId")
        examTypeId = intent.getStringExtra("examTypeId")
        findViewById<TextView>(R.id.text_id).text = "老师评价"
        findViewById<TextView>(R.id.text_publish).text = intent.getStringExtra("studentName")
        initRecycle()
        startRefresh(true)
    }

    private fun initRecycle() {
        findViewById<RecyclerView>(R.id.recyclerViewType).layoutManager = LinearLayoutManager(applicationContext)
        // The award table is parsed once and captured by the adapter, so rows look up their icons
        // without rereading the asset.
        var json = utils.getJson(context, "ping_yu.json")
        val fromJson = Gson().fromJson(json, PingJiaItem::class.java)
        mDataAdapter = object : MyBaseRecyclerAdapter<Vo>(R.layout.item_teacher_eva_detail, mDatas) {
            override fun convert(holder: BaseViewHolder?, item: Vo?) {
                holder?.setText(R.id.textTeacherName, item?.teacherName)
                holder?.setText(R.id.textTime, item?.createDateStr)
                holder?.setText(R.id.pingjia, item?.content)
                Glide.with(this@TeacherEvaDetailActivity.context.applicationContext)
                    .load(item?.headTeacherImage)
                    .apply(
                        RequestOptions()
                            .centerCrop()
                            .placeholder(R.drawable.lapprove)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                    )
                    .into(holder?.getView<ImageView>(R.id.image_teacher)!!)

                // getId turns the award name into a drawable name, which getIdentifier resolves at
                // runtime. A null id falls back to the default mipmap icon.
                val id: String? = fromJson.getId(item?.awardName)
                if (id != null) {
                    holder?.setImageResource(
                        R.id.imageJiangPin, resources.getIdentifier(
                            id,
                            "drawable",
                            packageName
                        )
                    )
                } else {
                    holder?.setImageResource(R.id.imageJiangPin, R.mipmap.main_mini_m)
                }
            }
        }
        // The page is raised before loading so that the request asks for the next page.
        mDataAdapter!!.setOnLoadMoreListener({
            mDataPage += 1
            loadData()
        }, findViewById<RecyclerView>(R.id.recyclerViewType))
        mDataAdapter!!.setEmptyView(LayoutInflater.from(applicationContext).inflate(R.layout.empty, null))
        findViewById<RecyclerView>(R.id.recyclerViewType).adapter = mDataAdapter
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun getPullRefreshLayoutID(): Int {
        return R.id.pull_refresh_recycler_view_type
    }

}
