/*
 * Shows the detail of one recorded mistake: a header with the exam name and content, followed by a
 * paged list of image URLs shown with Glide. initData reads the "mistakes" extra, builds the list
 * and header, and then calls startRefresh. startRefresh and the load-more listener both go through
 * loadData to the presenter. The presenter answers with loadMistakeDataSuccess or loadError. The
 * page counter mDataPage is shared by all of these methods, and recyclerDatasList is shared by the
 * adapter and the success callback.
 */
package com.selvono.rxb.home.XueQingFenXi.student.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.router.Router

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.XueQingFenXi.bean.s_mistake_data.SMistakeDataBean
import com.selvono.rxb.home.XueQingFenXi.bean.s_mistake_data.SMistakeVo
import com.selvono.rxb.home.XueQingFenXi.student.presenter.SMistakesDetailActivityPresenter
import com.selvono.rxb.presidenthome.attendance.PresidentAttendanceExceptionKotlin

import javax.inject.Inject

class SMistakesDetailActivity :
    BaseMVPActivity<IViewInterface.SMistakesDetailActivityView, SMistakesDetailActivityPresenter>(),
    IViewInterface.SMistakesDetailActivityView {

    /**
     * Id of the mistake, taken from the intent in initData before the first load and passed to the
     * presenter on every page request.
     */
    private var faultId:String?=null


    /**
     * Rolls the page counter back so the next load-more asks for the same page again. For example,
     * if loading page 2 fails, mDataPage goes back to 1, and the next scroll raises it to 2 again.
     * The guard stops a failed first page from making it negative.
     */
    override fun loadError(errorMsg: String) {
        showMessage(errorMsg)
        if (mDataPage > 0) {
            mDataPage--
        }
        classRecyclerAdapter?.loadMoreFail()
    }


    /**
     * Rows are added only when the response has exactly one listVo entry with a non-empty
     * urlsList. Page 0 clears the list first, so a refresh replaces the rows instead of appending
     * to them.
     */
    override fun loadMistakeDataSuccess(fromJson: SMistakeDataBean?, page: Int) {
        if (page == 0) {
            recyclerDatasList.clear()
        }
        // This branch also runs when the bean, returnValue or listVo is null, because the null
        // size is not equal to 1, so loading more ends.
        if (fromJson?.returnValue?.listVo?.size != 1) {
            classRecyclerAdapter?.loadMoreEnd(false)
        } else {
            val result = fromJson?.returnValue?.listVo?.get(0)?.urlsList
            if (result.isNullOrEmpty()) {
                classRecyclerAdapter?.loadMoreEnd(false)
            } else {

                recyclerDatasList.addAll(result)
                classRecyclerAdapter?.loadMoreComplete()
            }

        }
        // This runs in every branch, so the list cleared for page 0 is redrawn even when no rows
        // are added.
        classRecyclerAdapter?.notifyDataSetChanged()

    }


    /**
     * inject has to run before the return, because reading the lateinit mPresenter before it is
     * assigned throws.
     */
    override fun mPresenterCreate(): SMistakesDetailActivityPresenter {
        DaggerDaggerCompcoent.builder()
            .appCompcoent((context.application as AppApplication).appCompcoent)
            .build().inject(this)
        return mPresenter
    }

    @Inject
    lateinit var mPresenter: SMistakesDetailActivityPresenter

    /**
     * Zero-based page index. startRefresh resets it, the load-more listener increments it, and
     * loadError decrements it.
     */
    private var mDataPage = 0
    internal var pageModels: MutableList<PresidentAttendanceExceptionKotlin.PageModel> = ArrayList()

    override fun setListener() {
        //返回
        findViewById<TextView>(R.id.text_id).setOnClickListener {
            finish()
        }
        //错题上传
        findViewById<TextView>(R.id.text_publish).setOnClickListener {
            Router.newIntent(context).to(SInputMistakesActivity::class.java).launch()
        }

    }

    /**
     * initSubjectRecycle runs before startRefresh so that the adapter exists to receive the first
     * page of results.
     */
    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        findViewById<TextView>(R.id.text_id).text = "错题详情"
        val serializableExtra = intent.getParcelableExtra<SMistakeVo>("mistakes")
        faultId = serializableExtra?.id.toString()
        initSubjectRecycle(serializableExtra?.examName,serializableExtra?.content)
        startRefresh(true)

    }


    /**
     * 试题RecyclerView设置
     */
    private fun initSubjectRecycle(examName:String?,content:String?) {
        findViewById<RecyclerView>(R.id.mRecycle)?.layoutManager = LinearLayoutManager(context.applicationContext)
        // The adapter is built over recyclerDatasList itself, so changes made to that list in
        // loadMistakeDataSuccess are what it displays. Each item is an image URL string.
        classRecyclerAdapter = object :
            MyBaseRecyclerAdapter<String>(R.layout.item_s_mistake_detail, recyclerDatasList) {
            override fun convert(helper: BaseViewHolder?, item: String?) {
                // The image is centre-cropped, shows a placeholder until it loads, and is cached
                // on disk in every form.
                val options = RequestOptions().centerCrop()
                    .placeholder(R.mipmap.main_mini_m)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                // The image view id comes from the com.quadanix.attendance R class, not this app's
                // R.
                helper?.getView<ImageView>(com.quadanix.attendance.R.id.imageView)?.let {
                    Glide.with(context)
                        .load(item)
                        .apply(options)
                        .into(it)
                }

            }
        }
        // The page is incremented before the request. If the request fails, loadError undoes the
        // increment.
        classRecyclerAdapter?.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            mDataPage++
            loadData()
        }, findViewById<RecyclerView>(R.id.mRecycle))
        // The header sits above the URL rows and is filled from the intent's examName and content.
        // Either value may be null.
        val headView = LayoutInflater.from(applicationContext)
            .inflate(R.layout.head_s_mistakes_detail, null)
        headView.findViewById<TextView>(R.id.text).text=examName
        headView.findViewById<TextView>(R.id.content).text=content

        classRecyclerAdapter?.addHeaderView(headView)
        findViewById<RecyclerView>(R.id.mRecycle)?.adapter = classRecyclerAdapter

        classRecyclerAdapter?.setOnItemClickListener { _, _, _ ->

        }
    }

    /**
     * This list is shared by the adapter and the success callback. It is cleared only when page 0
     * arrives.
     */
    private var recyclerDatasList = ArrayList<String>()

    private var classRecyclerAdapter: MyBaseRecyclerAdapter<String>? = null

    /**
     * Every request goes through here. A page below zero is clamped to 0 before the presenter is
     * called.
     */
    fun loadData() {
        //修复可能会-1的bug
        if (mDataPage < 0){
            mDataPage = 0
        }
        mPresenter.loadMistakeData(faultId, mDataPage)
    }

    private var checkedClassPosition = -1


    /**
     * A refresh always restarts from page 0, whatever the value of isShowLoadingView. The list is
     * then cleared when that page's result arrives.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {
        //重新刷新数据，需要重置页码
        mDataPage = 0
        loadData()
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_s_mistakes_detail
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun getStateLayoutID(): Int {
        return 0
    }
}
