/*
 * Shows a system advice text as the header of a RecyclerView and, for power ids 3 and 4, a paged
 * list of improvement recommendations below it. initData reads the intent extras and the user's
 * highest power, builds the adapter in initRecycle, then calls startRefresh. startRefresh asks the
 * presenter for the advice and for list page 0. The presenter answers through loadSuccess,
 * loadShuZhiTiShengSuccess and the error callbacks. mDataPage is shared by startRefresh, loadMore
 * and loadShuZhiTiShengError, so every list request depends on its current value.
 */
package com.selvono.rxb.home.evaluation.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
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
import com.selvono.rxb.home.XueQingFenXi.SuZhiTiShengActivity
import com.selvono.rxb.home.XueQingFenXi.bean.ShengXeGuiHuaBean
import com.selvono.rxb.home.XueQingFenXi.bean.ShengXeGuiHuaVo
import com.selvono.rxb.home.evaluation.adapter.AdviserActivityPresenter
import com.selvono.rxb.home.evaluation.adapter.OneSolutionBean
import com.selvono.rxb.util.SharePareUtil

import javax.inject.Inject

class AdviserActivity : BaseMVPActivity<IViewInterface.AdviserActivityView, AdviserActivityPresenter>(),
    IViewInterface.AdviserActivityView {

    /**
     * Filled by the Dagger inject call in mPresenterCreate; startRefresh and loadMore call it.
     */
    @Inject
    lateinit var mPresent: AdviserActivityPresenter
    /**
     * Page index sent with each list request: set to 0 on refresh, raised by 1 per load-more,
     * lowered by 1 after a failed load.
     */
    private var mDataPage: Int = 0//页码
    private var subTypeName: String? = null

    override fun loadSuccess(fromJson: OneSolutionBean?) {
        hideDiaLogView()
        // If the bean, its returnValue or solution is null, the header text is set to null.
        adviserViewContent?.text = fromJson?.returnValue?.solution
    }


    //数字提升推荐
    override fun loadShuZhiTiShengSuccess(fromJson: ShengXeGuiHuaBean?, page: Int) {
        hideDiaLogView()
        // Page 0 replaces the list and later pages append to it. A null or empty page calls
        // loadMoreEnd, so page 2 returning [] stops further load-more calls.
        if (page == 0) mData.clear()
        val listData = fromJson?.returnValue?.listVo
        listData?.forEach {
            mData.add(it)
        }
        if (listData == null || listData.isEmpty()) {
            mAdapter?.loadMoreEnd()
        } else {
            mAdapter?.loadMoreComplete()
        }
        mAdapter?.notifyDataSetChanged()
    }

    override fun loadShuZhiTiShengError(errorMsg: String) {
        hideDiaLogView()
        // Marking load-more as failed lets the user retry the same page; mDataPage is stepped
        // back so the retry requests that page again.
        if (mDataPage > 0) mDataPage -= 1
        // At page 0 the index stays at 0, so only load-more pages are stepped back.
        mAdapter?.loadMoreFail()
        showMessage(errorMsg)
    }

    override fun getStateLayoutID(): Int = 0

    override fun getPullRefreshLayoutID(): Int {
        return R.id.refresh
    }

    override fun loadError(errorMsg: String) {
        hideDiaLogView()
        showMessage(errorMsg)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_t_grade_perfect//布局ID
    }

    /**
     * powerType decides whether load-more is attached and whether the header label stays visible.
     */
    private fun initRecycle(powerType: Int?) {
        findViewById<RecyclerView>(R.id.recyclerViewType).layoutManager = LinearLayoutManager(applicationContext)
        mAdapter = object :
            MyBaseRecyclerAdapter<ShengXeGuiHuaVo>(R.layout.item_adviser_recycler, mData) {
            override fun convert(helper: BaseViewHolder?, item: ShengXeGuiHuaVo?) {
                // Shows a placeholder while loading and a default image on failure, center-crops
                // the picture, and lets Glide's disk cache keep both the source and the
                // transformed image.
                val options = RequestOptions()
                    .placeholder(R.drawable.lapprove)
                    .error(R.drawable.home_tab_my_default)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                helper?.getView<ImageView>(R.id.imgPic)?.let {
                    Glide
                        .with(mContext)
                        .load(item?.firstUrl)
                        .apply(options)
                        .into(it)
                }
                helper?.setText(R.id.textCouseType, item?.courseName)
                helper?.setText(R.id.textSchoolLabel, item?.organName)
                // 只显示起止时间的日期部分
                item?.beginTimeStr?.let { beginTimeStr ->
                    item.endTimeStr?.let { endTimeStr ->
                        helper?.setText(
                            R.id.textViewPeriodTime,
                            beginTimeStr.split(" ")[0] + "~" + endTimeStr.split(" ")[0]
                        )
                    }
                }
                helper?.setText(R.id.textCouseLabel, item?.courseLabel)
            }
        }

        // Opens SuZhiTiShengActivity with the clicked item from mData passed as the Parcelable
        // "bean".
        mAdapter?.setOnItemClickListener { _, _, position ->    //跳转进入数字提升规划
            Router.newIntent(context).putParcelable("bean", mData[position]).to(SuZhiTiShengActivity::class.java)
                .launch()
        }

        // Inflated without a parent; it holds the adviserViewContent text that loadSuccess later
        // fills.
        val headView =
            LayoutInflater.from(applicationContext).inflate(R.layout.activity_adviser, null)
        adviserViewContent = headView?.findViewById<TextView>(R.id.adviserViewContent)
        mAdapter?.addHeaderView(headView)
        // Only power 3 or 4 gets load-more; other users never request list pages, because
        // startRefresh applies the same check.
        if (powerType == 4 || powerType == 3) {//校长||年级组长
            mAdapter?.setOnLoadMoreListener({ loadMore() }, findViewById(R.id.recyclerViewType))
        } else {
            //非校长取消数值提升推荐的展示
            headView.findViewById<View>(R.id.label).visibility = View.GONE
        }
        findViewById<RecyclerView>(R.id.recyclerViewType).adapter = mAdapter
    }

    private fun loadMore() {   //加载更多
        // Incremented before the request so that it asks for the next page; loadShuZhiTiShengError
        // undoes the step if the request fails.
        mDataPage += 1
        mPresent.loadData(schoolId, gradeId, classId, dataType.toString(), mDataPage)
    }

    override fun initData(savedInstanceState: Bundle?) {

        showStatusBar()

        // The "name" extra is the only argument of the advice request; gradeId is sent with each
        // list request.
        subTypeName = intent.getStringExtra("name")
        gradeId = intent.getStringExtra("gradeId")
        findViewById<TextView>(R.id.text_id).text = "系统建议"
        val userInfo = SharePareUtil.getUserInfo(context)
        powerId = SharePareUtil.getMaxPower(applicationContext)?.powerId
        // Power 3 sends a null schoolId; other powers send the school from the stored user info.
        schoolId = if (powerId == 3) null else userInfo?.schoolId

        initRecycle(powerId)
        startRefresh(true)    //开始从服务器加载数据
    }

    override fun startRefresh(isShowLoadingView: Boolean) {
        mDataPage = 0    //设置当前页为0
        // The two requests are independent, so their callbacks can arrive in either order.
        mPresent.loadData(subTypeName)//加载系统寄语数据
        if (powerId == 4 || powerId == 3) {//校长||年级组长
            mPresent.loadData(schoolId, gradeId, classId, dataType.toString(), mDataPage)//加载数值提升推荐
        }
    }

    private var mAdapter: MyBaseRecyclerAdapter<ShengXeGuiHuaVo>? = null
    private val mData = mutableListOf<ShengXeGuiHuaVo>()
    private var adviserViewContent: TextView? = null
    /**
     * Sent as an empty string in each list request; nothing here assigns another value.
     */
    private var classId = ""//班级ID
    private var gradeId: String? = null
    private var schoolId: String? = null//学校ID
    private var powerId: Int? = 0//权限ID
    /**
     * Sent as "3" through toString in each list request.
     */
    private var dataType = 3//数值提升 数据类型

    override fun setListener() {
        // Tapping the title view closes the screen.
        findViewById<TextView>(R.id.text_id).setOnClickListener { finish() }//返回

    }


    override fun mPresenterCreate(): AdviserActivityPresenter? {
        // Builds the component from the application's appCompcoent and injects this activity's
        // fields before mPresent is returned.
        DaggerDaggerCompcoent.builder().appCompcoent((this.application as AppApplication).appCompcoent)
            .build()
            .inject(this)
        return mPresent
    }
}
