/*
 * Shows the detail of one class rating entry: a header with a score summary and a nested list, and
 * below it a list whose rows each hold their own inner list and photo grid. initData reads the
 * intent extras, initRecycle builds every adapter over the backing lists mFirstData and mData,
 * then the presenter is asked to load data. When loadSuccess runs, it appends into those same
 * lists and notifies the adapters. The adapters hold the list instances by reference, so the lists
 * must be changed in place. Each outer row rebuilds its inner adapters on every bind.
 */
package com.selvono.rxb.home.BanJiPingFen.activitys

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cc.shinichi.library.ImagePreview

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
import com.selvono.rxb.home.BanJiPingFen.bean.banjipingfenitemdetail.Another
import com.selvono.rxb.home.BanJiPingFen.bean.banjipingfenitemdetail.BanJiPingFenItemDetailBean
import com.selvono.rxb.home.BanJiPingFen.bean.banjipingfenitemdetail.One
import com.selvono.rxb.home.BanJiPingFen.bean.banjipingfenitemdetail.Third
import com.selvono.rxb.home.BanJiPingFen.present.BanJiPingFenItemDetailPresenter

import javax.inject.Inject

/**
 * The presenter is not constructed here; it is obtained through Dagger in mPresenterCreate, and
 * this activity serves as the presenter's view callback.
 */
class BanJiPingFenItemDetailActivity :
    BaseMVPActivity<IViewInterface.BanJiPingFenItemDetailActivityView, BanJiPingFenItemDetailPresenter>(), IViewInterface.BanJiPingFenItemDetailActivityView {
    /**
     * Adapter of the main list over mData, with headView as its header; inner row clicks call
     * notifyItemChanged on it to rebind a whole outer row.
     */
    var mAdapter: MyBaseRecyclerAdapter<Another>? = null
    /**
     * Adapter over mFirstData, shown in firstRecyclerView inside the main list's header, with the
     * mHeader text as its own header.
     */
    private var mFirstAdapter: MyBaseRecyclerAdapter<One>? = null
    /**
     * Only usable after inject(this) in mPresenterCreate has run.
     */
    @Inject
    lateinit var mPresent: BanJiPingFenItemDetailPresenter

    override fun loadError(errorMsg: String) { showMessage(errorMsg) }

    /**
     * Appends to the existing contents; nothing clears the lists first, so each call adds on top
     * of earlier results. A null bean or null sublists adds nothing, but both notifies still run.
     */
    override fun loadSuccess(deYuBean: BanJiPingFenItemDetailBean?) {
        deYuBean?.returnValue?.oneList?.let { mFirstData.addAll(it) }
        deYuBean?.returnValue?.anotherList?.let { mData.addAll(it) }
        mAdapter?.notifyDataSetChanged()
        mFirstAdapter?.notifyDataSetChanged()
    }

    /**
     * Builds the component from the application's app component and fills the injected fields,
     * then returns the injected presenter; the cast requires the application to be AppApplication.
     */
    override fun mPresenterCreate(): BanJiPingFenItemDetailPresenter {
        DaggerDaggerCompcoent.builder().appCompcoent((application as AppApplication).appCompcoent).build().inject(this)
        return mPresent
    }

    override fun startRefresh(isShowLoadingView: Boolean) {}
    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_banjipingfen_item_detail
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun setListener() {
        this.findViewById<ImageButton>(R.id.img_back).setOnClickListener { this.finish() }
    }

    /**
     * initRecycle runs before the load request so the adapters are already bound to mFirstData and
     * mData when loadSuccess fills them.
     */
    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        // A missing extra becomes an empty string; the value sets the title and the header's score
        // label.
        val bigName = intent.getStringExtra("bigName") ?: ""
        this.findViewById<TextView>(R.id.text_id).text = bigName
        // These extras may be null and are passed to loadListData unchanged.
        schoolId = intent.getStringExtra("schoolId")
        starTime = intent.getStringExtra("starTime")
        classId = intent.getStringExtra("classId")
        val score = intent.getStringExtra("score") ?: ""
        bigCompareId = intent.getStringExtra("bigId")
        initRecycle(bigName, score)
        mPresent.loadListData(starTime, bigCompareId, schoolId, classId)
    }

    private fun initRecycle(bigName: String, score: String) {
        // Inflated without a parent, because it is later handed to the adapter as a header view.
        val headView = LayoutInflater.from(this.applicationContext).inflate(R.layout.head_view_ban_ji_ping_fen_detail, null)
        val firstRecyclerView: RecyclerView = headView.findViewById(R.id.firstRecyclerView)
        // For example, score "8.5" is displayed as "8.5分" next to the label built from bigName.
        headView.findViewById<TextView>(R.id.scoreType).text = bigName + "平均分："
        headView.findViewById<TextView>(R.id.scoreTypeScore).text = score + "分"
        firstRecyclerView.layoutManager = LinearLayoutManager(context.applicationContext)
        this.findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager =
            LinearLayoutManager(context.applicationContext)
        val mHeader = TextView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            gravity = Gravity.CENTER
            setTextColor(ContextCompat.getColor(context, R.color.text2))
            text = "评分人"
        }
        mFirstAdapter =
            object : MyBaseRecyclerAdapter<One>(R.layout.item_first_ban_ji_ping_fen_item_detail, mFirstData) {
                override fun convert(helper: BaseViewHolder?, item: One?) {
                    helper?.setText(R.id.item_teacher_name, item?.userName)
                    helper?.setText(R.id.item_teacher_score, "${item?.sumScore}分")
                }
            }
        mFirstAdapter?.addHeaderView(mHeader)
        // Each bind creates a new inner adapter for the row's thirdList and attaches it to
        // item0_rv.
        mAdapter = object : MyBaseRecyclerAdapter<Another>(R.layout.item1_ban_ji_ping_fen_item_detail, mData) {
            override fun convert(helper: BaseViewHolder?, item: Another?) {
                helper?.setText(R.id.item_reason, "平均扣分：${item?.smallAvgScore}分")
                helper?.setText(R.id.item_name, item?.smallName)
                val recyclerView: RecyclerView? = helper?.getView(R.id.item0_rv)
                recyclerView?.layoutManager = LinearLayoutManager(this@BanJiPingFenItemDetailActivity.context.applicationContext)
                // A new list, but it holds the same Third objects as item.thirdList, so an
                // isExpand toggle survives the rebind triggered by notifyItemChanged.
                val mData1 = arrayListOf<Third>()
                item?.thirdList?.let { mData1.addAll(it) }
                var adapter: MyBaseRecyclerAdapter<Third>? = null
                adapter = object : MyBaseRecyclerAdapter<Third>(R.layout.item0_ban_ji_ping_fen_item_detail, mData1) {
                    override fun convert(helper1: BaseViewHolder?, item1: Third?) {
                        helper1?.setText(R.id.textPingJiaName, item1?.userName)
                        helper1?.setText(R.id.textPingJiaTime, item1?.happenTimeStr)
                        helper1?.getView<View?>(R.id.constraintClickView)
                            ?.setOnClickListener {
                                // Flips the tapped inner row's flag, then rebinds the whole outer
                                // row through mAdapter instead of the inner adapter.
                                mData1[helper1!!.adapterPosition].isExpand = !mData1[helper1.adapterPosition].isExpand
                                mAdapter?.notifyItemChanged(helper!!.adapterPosition)
                            }
                        // The same flag sets both the visibility of constraintBottom and the
                        // checked state of imageFlag.
                        val expand = item1!!.isExpand
                        helper1?.setGone(R.id.constraintBottom, expand)
                        helper1?.setChecked(R.id.imageFlag, expand)
                        val options = RequestOptions()
                            .centerCrop()
                            .placeholder(R.drawable.lapprove)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                        val ll_item_images = helper1?.getView<LinearLayout>(R.id.ll_item_images)
                        // With no photo list the image container is hidden; otherwise a 5-column
                        // grid is built from the photo URLs.
                        if (item1?.photoList != null) {
                            val mPicData = arrayListOf<String>()
                            // Each inner row's grid gets its own photo adapter and URL list.
                            val photoAdapter = object : MyBaseRecyclerAdapter<String>(R.layout.item_img, mPicData) {
                                override fun convert(helper: BaseViewHolder?, item: String?) {
                                    val image: ImageView? = helper?.itemView?.findViewById(R.id.item_iv_img)
                                    Glide.with(context).load(item).into(image!!)

                                }
                            }
                            // The preview opens this row's photos, starting at the tapped index.
                            photoAdapter.setOnItemClickListener { _, _, position ->
                                ImagePreview
                                    .getInstance()
                                    .setContext(this@BanJiPingFenItemDetailActivity.context)
                                    .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysThumb)
                                    .setImageList(photoAdapter.data)
                                    .setIndex(position)
                                    .start()
                            }
                            val ll_image = helper1?.getView<RecyclerView>(R.id.item_rv_bjpf_imgs)
                            if (ll_image != null) {
                                ll_image.layoutManager = GridLayoutManager(ll_image.context, 5)
                                ll_image.adapter = photoAdapter
                            }
                            // The adapter already holds mPicData, so filling it after attachment
                            // still reaches the grid.
                            mPicData.clear()
                            for (originBean in item1.photoList) {
                                mPicData.add(originBean.pictureUrl)
                            }
                            // Refresh the image grid whenever one of the first five slots holds a URL
                            for (i in 0 until 5) {
                                try {
                                    mPicData[i]
                                } catch (e: Exception) {
                                    ""
                                }.let {
                                    if (it != "") photoAdapter.setNewData(mPicData)
                                }
                            }
                        } else {
                            if (ll_item_images != null) {
                                ll_item_images.visibility = View.GONE
                            }
                        }
                        helper1?.setText(R.id.item_score, item1?.score.toString() + "分")
                        helper1?.setText(R.id.textDiscraption, item1?.myContent)
                    }
                }
                // Assumes the clicked child's tag is a String; any other tag makes the cast throw.
                // The URL is passed to PicDetailActivity under the key "url".
                adapter?.setOnItemChildClickListener { _, view, _ ->
                    val url = view.tag as String
                    Router.newIntent(this@BanJiPingFenItemDetailActivity)
                        .putString("url", url)
                        .to(PicDetailActivity::class.java)
                        .launch()
                }
                if (recyclerView != null) {
                    recyclerView.adapter = adapter
                }
            }
        }
        // Adding headView as a header makes the score summary and the first list scroll together
        // with the main list.
        mAdapter?.addHeaderView(headView)
        this.findViewById<RecyclerView>(R.id.mRecyclerView).adapter = mAdapter
        firstRecyclerView.adapter = mFirstAdapter
    }

    /**
     * The ID and time fields are set from intent extras in initData and used only for the load
     * request.
     */
    private var classId: String? = ""

    private var starTime: String? = ""

    private var bigCompareId: String? = ""

    private var schoolId: String? = ""

    /**
     * Shared by reference with mFirstAdapter; loadSuccess appends here.
     */
    private val mFirstData = arrayListOf<One>()

    /**
     * Shared by reference with mAdapter; each element's thirdList feeds that row's inner adapter.
     */
    private val mData = arrayListOf<Another>()
}
