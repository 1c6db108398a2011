/*
 * Shows one red envelope's details and its paged list of receivers. initData reads the envelope
 * from the launching intent, picks the detail endpoint from its conditions, takes mobileId from
 * the stored user info and asks the presenter for page 0. Pull-to-refresh resets mPage to 0 and
 * load-more increments it; both go through startRefresh, which sends the current mPage. The view
 * callback loadDetailSucdess either replaces or extends mDatas, the list the adapter reads, and
 * fills the header in one of two layouts chosen by the "tag" extra. mPresenterCreate must run the
 * injection before mPresenter is read.
 */
package com.selvono.rxb.home.red_envelope.mvp

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.red_envelope.HuoDongRedEnvelopeVo
import com.selvono.rxb.home.red_envelope.RedBagCategoryVo
import com.selvono.rxb.home.red_envelope.RedEnvelopeDetailBean
import com.selvono.rxb.home.red_envelope.Vo
import com.selvono.rxb.home.red_envelope.present.RedEnvelopeDetailMVPPresent
import com.selvono.rxb.home.red_envelope.present.RedEnvelopeDetailPresent
import com.selvono.rxb.login.UserInfoReturnValue
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.util.flyn.Eyes
import com.selvono.rxb.view.RoundImageView
import com.selvono.rxb.view.loadmore_delete_recycle.PullLoadMoreRecyclerView
import javax.inject.Inject

class RedEnvelopeDetaiMVPlKotlin : BaseMVPActivity<IViewInterface.IRedEnvelopeDetailMVPView, RedEnvelopeDetailMVPPresent>()
        , PullLoadMoreRecyclerView.PullLoadMoreListener, IViewInterface.IRedEnvelopeDetailMVPView, View.OnClickListener {
    @Inject
    lateinit var mnParent: RedEnvelopeDetailPresent
    @Inject
    lateinit var mPresenter: RedEnvelopeDetailMVPPresent
    /**
     * Builds the component from the application's appCompcoent and injects both lateinit
     * presenters; mPresenter has no value until inject runs, so reading it earlier throws.
     */
    override fun mPresenterCreate(): RedEnvelopeDetailMVPPresent {
        DaggerDaggerCompcoent.builder()
                .appCompcoent((context.application as AppApplication).appCompcoent)
                .build()
                .inject(this)
        return mPresenter
    }

    override fun onClick(v: View?) {
        when (v?.getId()) {
            R.id.img_back -> finish()
        }
    }

    /**
     * Stays null until initRecycler runs, which is why the refresh path calls it with a safe call.
     */
    private var mAdapter: MyBaseRecyclerAdapter<Vo>? = null
    /**
     * Zero-based page index sent with every request; page 0 makes loadDetailSucdess clear the list
     * before adding rows.
     */
    private var mPage = 0
    private var redEnvelopeBean: HuoDongRedEnvelopeVo? = null
    /**
     * The adapter is built over this exact list, so it is changed in place and followed by
     * notifyDataSetChanged rather than reassigned.
     */
    private val mDatas = ArrayList<Vo>()
    private var mobileId: Int? = 0
    private var redBagId: String? = ""
    private var endUrl: String = ""
    private var isFromMainTag: Int = 0//1:从首页跳转，其他：从标签跳转
    private val tag: String? = "RedEnvelopeDetailKotlin"

    override fun getLayoutId(): Int {
        return R.layout.activity_redenvelope_detail_kotlin
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    /**
     * Empties the visible rows at once and returns to page 0, so the list stays blank until the
     * first page arrives.
     */
    override fun onRefresh() {
        mDatas.clear()
        mPage = 0
        mAdapter?.notifyDataSetChanged()
        startRefresh(true)
    }

    /**
     * Moves to the next page; when its result arrives, the nonzero page makes loadDetailSucdess
     * append rather than replace.
     */
    override fun onLoadMore() {
        mPage++
        startRefresh(true)
    }

    override fun startRefresh(isShowLoadingView: Boolean) {
        // isShowLoadingView is not used; userName and totalNum come from the intent item and are
        // null when that extra is missing.
        mPresenter.loadDetailData(mobileId, redBagId, redEnvelopeBean?.userName, redEnvelopeBean?.totalNum?.toString(), endUrl, mPage)
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun setListener() {
    }

    override fun initData(savedInstanceState: Bundle?) {
        Eyes.setStatusBarColor(this, ContextCompat.getColor(this, R.color.redcolorPrimary))
        redEnvelopeBean = intent.getParcelableExtra("redEnvelope")
        // TextUtils.isEmpty treats null as empty, so a missing extra also selects redBagDetail;
        // e.g. everyConditionNum "" with conditionNum 0 gives redBagDetail, while conditionNum 3
        // gives activeBagDetail.
        if (TextUtils.isEmpty(redEnvelopeBean?.everyConditionNum) && (redEnvelopeBean?.conditionNum == null || redEnvelopeBean?.conditionNum == 0)) {//无领取条件的普通红包
            endUrl = "api/redBag/redBagDetail"
        } else {
            endUrl = "api/redBag/activeBagDetail"
        }
        // Defaults to 0, so only an explicit 1 selects the home-page header layout in
        // loadDetailSucdess.
        isFromMainTag = intent.getIntExtra("tag", 0)


        val userInfo : UserInfoReturnValue? = SharePareUtil.getUserInfo(applicationContext)
        mobileId = userInfo?.mobileId
        redBagId = redEnvelopeBean?.redBagId?.toString()
        initRecycler()

        // The request is sent before the header is filled from the intent; the sender name set
        // below is later overwritten by the server's userName.
        startRefresh(true)

        val sendName = findViewById<TextView>(R.id.sendName)
        sendName.setText(redEnvelopeBean?.userName)
        val options: RequestOptions = RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.lapprove)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
        val imgurl = redEnvelopeBean?.sendImage
        Glide.with(context.applicationContext)
                .load(imgurl)
                .apply(options)
                .into(findViewById<RoundImageView>(com.selvono.rxb.R.id.imagePic))

        val imgBack = findViewById<ImageButton>(com.selvono.rxb.R.id.img_back)
        imgBack.setOnClickListener(this)
    }

    private fun initRecycler() {
        val mRecyclerView = findViewById<PullLoadMoreRecyclerView>(R.id.pullLoadMoreRecyclerView).recyclerView
        val linearLayoutManager = LinearLayoutManager(context.applicationContext)
        mRecyclerView.layoutManager = linearLayoutManager
        mRecyclerView.setNestedScrollingEnabled(false)
        // Shows the refreshing indicator for the first load and registers this activity, so pulls
        // and scrolls reach onRefresh and onLoadMore.
        findViewById<PullLoadMoreRecyclerView>(R.id.pullLoadMoreRecyclerView).setRefreshing(true)
        findViewById<PullLoadMoreRecyclerView>(R.id.pullLoadMoreRecyclerView).setFooterViewText("loading")
        findViewById<PullLoadMoreRecyclerView>(R.id.pullLoadMoreRecyclerView).setLinearLayout()
        findViewById<PullLoadMoreRecyclerView>(R.id.pullLoadMoreRecyclerView).setOnPullLoadMoreListener(this)

        mAdapter = object : MyBaseRecyclerAdapter<Vo>(R.layout.item_detail_envelope, mDatas) {
            override fun convert(holder: BaseViewHolder?, item: Vo?) {
                // A null recieveName shows "?" with no student suffix; otherwise each student is
                // appended inside full-width brackets, e.g. "Li" with students A and B becomes
                // "Li（A，B家长）", and an empty list leaves the name unchanged.
                var name2 : String? = item?.recieveName ?: "?"
                if(item!=null&&item.recieveName!=null){
                    if(item.studentsList != null){
                        if(item.studentsList!!.size > 0){
                            name2 = name2+"（"
                        }
                        for ((index, student) in item.studentsList!!.withIndex()) {
                            name2 = name2 + if (index == item.studentsList!!.size - 1) student.studentName + "家长）" else student.studentName+"，"
                        }
                    }
                }
                holder?.setText(R.id.textSendName, name2)
                holder?.setText(R.id.textMoney, item?.createDateApi)
                val options: RequestOptions = RequestOptions()
                        .centerCrop()
                        .placeholder(R.drawable.lapprove)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                val imgUrl = item?.headImage
                Glide.with(this@RedEnvelopeDetaiMVPlKotlin.context.applicationContext)
                        .load(imgUrl)
                        .apply(options)
                        .into(holder?.getView<ImageView>(R.id.imgHeader)!!)
                holder?.setText(R.id.textPrize, item?.rebbagName)
            }
        }
        mRecyclerView.adapter = mAdapter
    }

    /**
     * The pull and load indicators are stopped first. A null listVo adds nothing, but the adapter
     * is still notified.
     */
    override fun loadDetailSucdess(mResponse: RedEnvelopeDetailBean, page : Int) {
        findViewById<PullLoadMoreRecyclerView>(R.id.pullLoadMoreRecyclerView).setPullLoadMoreCompleted()
        if(page == 0){
            mDatas.clear()
        }
        mResponse.returnValue?.listVo?.let { mDatas.addAll(it) }
        mAdapter?.notifyDataSetChanged()

        val redBagCategoryVo : RedBagCategoryVo? = mResponse?.returnValue?.redBagCategoryVo
        var sendName = findViewById<TextView>(R.id.sendName)
        sendName.text = redBagCategoryVo?.userName

        // Home-page layout: the prizeNameType line is set only when sendBagName is non-empty. The
        // prizeName line is built as prizeName plus ": ", with openPrizeName appended when
        // present; e.g. "X" and "Y" give "X: Y", and an empty openPrizeName gives "X: ".
        if(isFromMainTag == 1){//从首页跳转
            if(!TextUtils.isEmpty(redBagCategoryVo?.sendBagName)){
                var textDetail  = findViewById<TextView>(R.id.prizeNameType)
                textDetail.text = "活动:"+redBagCategoryVo?.sendBagName
            }
            if(!TextUtils.isEmpty(redBagCategoryVo?.prizeName)){
                var textDetail  = findViewById<TextView>(R.id.prizeName)
                textDetail?.text = redBagCategoryVo?.prizeName+": "
                if(!TextUtils.isEmpty(redBagCategoryVo?.openPrizeName)){
                    textDetail.append(redBagCategoryVo?.openPrizeName)
                }
            }
        }else{//从特定标签跳转
            // The other layout puts openPrizeName in the prizeName view and prizeName in the
            // prizeNameType view, set even when null.
            var textDetail  = findViewById<TextView>(R.id.prizeName)
            textDetail?.text = redBagCategoryVo?.openPrizeName
            textDetail  = findViewById<TextView>(R.id.prizeNameType)
            textDetail?.text = redBagCategoryVo?.prizeName
        }

        var textDetail  = findViewById<TextView>(R.id.textDetail)
        // Kotlin concatenation renders a null field as the text null; e.g. totalNum 5 and surplus
        // 2 give "共5个活动(剩余2个)".
        textDetail?.text = "共"+redBagCategoryVo?.totalNum+"个活动(剩余"+redBagCategoryVo?.surplus+"个"+")"
    }
}
