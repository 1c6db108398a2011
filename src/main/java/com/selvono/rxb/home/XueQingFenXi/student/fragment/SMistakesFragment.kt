/*
 * Shows a paged, pull-to-refresh list of a student's mistake records and opens a detail screen
 * when one is tapped. The student id is resolved from stored user info and power level, then the
 * injected presenter is asked for page mDataPage and answers through loadMistakeDataSuccess or
 * loadError. Page 0 replaces the contents of beanList and later pages append to it; the adapter is
 * built over that same list, so beanList and the page counter are the shared state. mPresenter is
 * lateinit and filled in mPresenterCreate, so that must run before loadData.
 */
package com.selvono.rxb.home.XueQingFenXi.student.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPFragment
import cn.droidlover.xdroidmvp.router.Router
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.XueQingFenXi.bean.s_mistake_data.SMistakeDataBean
import com.selvono.rxb.home.XueQingFenXi.bean.s_mistake_data.SMistakeVo
import com.selvono.rxb.home.XueQingFenXi.student.activity.SMistakesDetailActivity
import com.selvono.rxb.home.XueQingFenXi.student.presenter.SMistakesFragmentPresenter
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.util.ToastUtil
import javax.inject.Inject

class SMistakesFragment : BaseMVPFragment<IViewInterface.SMistakesFragmentView, SMistakesFragmentPresenter>(),IViewInterface.SMistakesFragmentView{

    var tempScore = 0
    @Inject
    lateinit var mPresenter: SMistakesFragmentPresenter
    private var studentId: String? = null
    private var majorId: String? = "0"

    private var mAdapter: MyBaseRecyclerAdapter<SMistakeVo>? = null
    /**
     * Zero-based page index. It is incremented before each load-more request and rolled back in
     * loadError, so a failed page is requested again.
     */
    private var mDataPage: Int = 0
    val beanList = ArrayList<SMistakeVo>()

    companion object {
        /**
         * 获取实例
         */
        fun getInstance(majorId: String?): SMistakesFragment {
            val fragment = SMistakesFragment()
            val bundle = Bundle()
            bundle.putString("majorId", majorId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The page counter drops by one but never below 0. For example, if page 2 fails, the counter
     * returns to 1, and the next load-more raises it to 2 and retries.
     */
    override fun loadError(errorMsg: String) {
        hideDiaLogView()
        showMessage(errorMsg)
        if (mDataPage > 0) {
            mDataPage--
        }
        mAdapter?.loadMoreFail()
    }

    fun showMessage(message: String) {
        ToastUtil.showShort(context,message)
    }

    /**
     * A non-empty page completes the load-more so another page can follow. A null or empty list
     * ends paging via loadMoreEnd(false). An empty page 0 leaves beanList cleared, so the empty
     * view appears.
     */
    override fun loadMistakeDataSuccess(fromJson: SMistakeDataBean?, page: Int) {
        hideDiaLogView()
        val listVo = fromJson?.returnValue?.listVo
        if (page == 0) {
            beanList.clear()
        }
        if (listVo != null && listVo.isNotEmpty()) {
            beanList.addAll(listVo)
            mAdapter?.loadMoreComplete()
        }else{
            mAdapter?.loadMoreEnd(false)
        }
        mAdapter?.notifyDataSetChanged()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_addbanjipingfen
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing bundle or key sets majorId to null, replacing the "0" default.
        majorId = arguments?.getString("majorId")
    }

    override fun mPresenterCreate(): SMistakesFragmentPresenter? {
        // Dagger injection fills mPresenter, which is then returned to the base class.
        DaggerDaggerCompcoent.builder().appCompcoent((context.application as AppApplication).appCompcoent)
            .build().inject(this)
        return mPresenter
    }

    override fun getStateLayoutID() = 0
    override fun getPullRefreshLayoutID() = R.id.refresh_layout

    override fun setListener() {
    }

    /**
     * A refresh always restarts at page 0 and ignores isShowLoadingView. The success callback then
     * clears beanList.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {
        mDataPage = 0
        loadData()
    }

    fun loadData() {
        // A negative counter is clamped to page 0 before the request is made.
        if (mDataPage < 0) {
            mDataPage = 0
        }
        mPresenter.loadMistakeData(studentId,majorId,mDataPage)
    }

    override fun initData(savedInstanceState: Bundle?) {
        val userInfoReturnValue = SharePareUtil.getUserInfo(context.applicationContext)
        var parentSclassVo = userInfoReturnValue?.schoolClassVo
        val minPower = SharePareUtil.getMinPower(context.applicationContext)
        val powerId = minPower?.powerId
        // Power 4 takes studentId from the user record, and power 3 takes it from the class record
        // as text. Any other power leaves studentId null, and the request is still made with it.
        if (powerId == 4) {
            studentId = userInfoReturnValue?.studentId
        }else if (powerId == 3) {
            studentId = parentSclassVo?.studentId?.toString()
        }
        // initView must run before the first load so the adapter exists when results arrive.
        initView()
        startRefresh(true)
    }

    private fun initView() {
        // view!! assumes initData runs after the fragment's view has been created.
        val recyclerView = view!!.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context.applicationContext)

        // The same image serves as placeholder and error image, and both original and resized
        // images are cached on disk.
        val options = RequestOptions()
            .centerCrop()
            .placeholder(R.mipmap.main_mini_m)
            .error(R.mipmap.main_mini_m)
            .diskCacheStrategy(DiskCacheStrategy.ALL)

        mAdapter = object : MyBaseRecyclerAdapter<SMistakeVo>(R.layout.item_s_mistake,beanList) {
            override fun convert(holder: BaseViewHolder?, item: SMistakeVo?) {
                holder?.setText(R.id.textData,item?.examName)
                holder?.setText(R.id.textGanXiang,item?.content)
                holder?.getView<ImageView>(R.id.imageView)?.let { imageView ->
                    Glide.with(context.applicationContext).load(item?.faultUrl)
                        .apply(options).into(imageView)
                }

            }
        }
        // The page advances before the request is made. loadError undoes the step if the request
        // fails.
        mAdapter?.setOnLoadMoreListener({
            mDataPage++
            loadData()
        }, recyclerView)

        recyclerView.adapter = mAdapter
        mAdapter?.setOnItemClickListener { _, _, position ->
            Router.newIntent(context).to(SMistakesDetailActivity::class.java).putParcelable("mistakes", beanList[position]).launch()
        }
        // This view is shown while beanList has no items.
        mAdapter?.setEmptyView(LayoutInflater.from(context.applicationContext).inflate(R.layout.empty, null))
    }
}
