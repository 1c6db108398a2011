/*
 * Shows one feedback entry as a header row, with its replies loaded page by page below it.
 * initData reads the entry from the intent extra "bean" and turns it into headBean and suggestId.
 * It then builds the list and calls startRefresh, which asks the presenter for page 0. Scrolling
 * to the end calls onLoadMore for the next page. The presenter answers through loadSuccess or
 * loadError, and both update the shared mSchoolDatas list that backs the adapter. The reply button
 * opens TReplyFadeBackActivity with the same suggestId.
 */
package com.selvono.rxb.home.sxpq.teacher

import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.droidlover.xdroidmvp.imageloader.ILFactory
import cn.droidlover.xdroidmvp.imageloader.ILoader
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.router.Router

import com.chad.library.adapter.base.BaseViewHolder
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.decoration.RecycleViewDivider
import com.luck.picture.lib.entity.LocalMedia
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.message.class_.ClassRingGridImageDetailAdapter
import com.selvono.rxb.home.sxpq.bean.SSuggertJsonVo
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.view.FullyGridLayoutManager
import com.selvono.rxb.view.LinearAudioPrograss

import java.util.Vector

import javax.inject.Inject

/**
 * desc   : 意见详情查看
 *
 */
class TFadeBackDetailActivity :
        BaseMVPActivity<IViewInterface.ISFadeBackDetailActivityView, TFadeBackDetailActivityPresenter>(),
        IViewInterface.ISFadeBackDetailActivityView {

    /**
     * Filled in by the Dagger injection inside mPresenterCreate, so startRefresh and onLoadMore
     * depend on that having run first.
     */
    @Inject
    lateinit var mPresenter: TFadeBackDetailActivityPresenter

    //RecyclerView 适配
    private var schoolAdapter: MyBaseRecyclerAdapter<SSuggertDetailVo>? = null
    /**
     * Backing list handed to the adapter. After any successful page-0 load, index 0 holds headBean
     * and the replies follow it.
     */
    private val mSchoolDatas =  Vector<SSuggertDetailVo>()
    /**
     * Index of the last requested page, where 0 means refresh. For example, if a request for page
     * 2 fails, the index drops back to 1, and the next scroll asks for page 2 again.
     */
    private var mDataPage = 0

    /**
     * Must be assigned in initData before the first startRefresh, because loadSuccess reads it for
     * page 0.
     */
    private lateinit var headBean: SSuggertDetailVo
    /**
     * String form of the entry's id. It is null when the extra or its id is missing, and the
     * presenter then leaves the parameter out.
     */
    private var suggestId: String? = null

    private var powerId : Int? = null
    /**
     * Read in initData and compared with 4 in the row click listener.
     */
    private var powerType : Int? = null

    /**
     * Page 0 clears the list and puts the header back first, so a refresh replaces everything;
     * later pages are appended. A null bean or a null list adds no rows.
     */
    override fun loadSuccess(schoolMsgBean: SSuggertDetailJsonBean?, page: Int) {
        showContentView(null)
        if(page == 0) {
            //头部内容
            mSchoolDatas.clear()
            mSchoolDatas.add(headBean)
        }
        //拼接列表数据
        mSchoolDatas.addAll(schoolMsgBean?.returnValue?.listVo ?: ArrayList())

        //判断是否还有更多数据
        if (schoolMsgBean?.returnValue?.listVo == null || schoolMsgBean?.returnValue?.listVo!!.isEmpty()) {
            // A missing or empty page stops further load-more calls, and a non-empty page re-arms
            // the footer. For example, page 3 returning 0 items ends paging.
            schoolAdapter?.loadMoreEnd()
        } else {
            schoolAdapter?.loadMoreComplete()
        }
        schoolAdapter?.notifyDataSetChanged()
    }

    /**
     * Only a failed load-more (page above 0) rolls the page index back and marks the footer as
     * failed; a failed refresh keeps the current rows. The message is shown either way and may be
     * empty.
     */
    override fun loadError(errorMsg: String) {
        showContentView(null)
        if (mDataPage > 0) {
            mDataPage--
            schoolAdapter?.loadMoreFail()
        }
        showMessage(errorMsg)
    }

    /**
     * Builds the component from the application's component and injects this activity, which sets
     * mPresenter before it is returned.
     */
    override fun mPresenterCreate(): TFadeBackDetailActivityPresenter {
        DaggerDaggerCompcoent.builder()
                .appCompcoent((context.application as AppApplication).appCompcoent)
                .build()
                .inject(this)
        return mPresenter
    }

    override fun setListener() {
        findViewById<TextView>(R.id.text_id).setOnClickListener {
            //返回
            finish()
        }
        // Passes suggestId through as is, so the reply screen receives null if the entry had no
        // id.
        findViewById<TextView>(R.id.text_publish).setOnClickListener {
            //回复
            Router.newIntent(context)
                .to(TReplyFadeBackActivity::class.java)
                    .putString("suggestId",suggestId)
                .launch()
        }
    }

    /**
     * headBean and suggestId are set before the list and the first refresh, since both loadSuccess
     * and loadData use them.
     */
    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        findViewById<TextView>(R.id.text_id).text = "反馈详情"
        findViewById<TextView>(R.id.text_publish).text = "回复"

        // getParcelableExtra returns null when "bean" is absent, and that value goes into
        // SSuggertDetailVo unchanged.
        val sSuggertJsonVo = intent.getParcelableExtra<SSuggertJsonVo>("bean")
        //赋值数据转换
        headBean = SSuggertDetailVo(sSuggertJsonVo)
        suggestId = sSuggertJsonVo?.suggestId?.toString()

        //获取 类型和id
        powerType = SharePareUtil.getMaxPower(applicationContext)?.powerType
        powerId = SharePareUtil.getMaxPower(applicationContext)?.powerId

        //列表
        initIconRecycle()
        startRefresh(true)

    }

    //列表
    private fun initIconRecycle() {
        val recyclerViewTypeId = findViewById<RecyclerView>(R.id.recyclerViewType)
        recyclerViewTypeId.layoutManager = LinearLayoutManager(context.applicationContext)
        // Every row, the header included, is bound with the same item layout.
        schoolAdapter = object : MyBaseRecyclerAdapter<SSuggertDetailVo>(R.layout.item_fade_back_detail, mSchoolDatas) {
            override fun convert(helper: BaseViewHolder, iconBean: SSuggertDetailVo) {
                helper.setText(R.id.tvName, iconBean.userName.toString())
                helper.setText(R.id.tvMsgTitle, iconBean.replyContent.toString())
                helper.setText(R.id.tvTime, iconBean.replyTimeStr.toString())
                // The picture grid is visible only when the row has pictures, because setGone
                // shows the view for true and hides it for false.
                val flag = iconBean.suggestList == null || iconBean.suggestList!!.isEmpty()
                helper.setGone(R.id.imageContent, !flag)
                if (!flag){
                    dealRecyclerView(helper.getView(R.id.imageContent), iconBean.suggestList)
                }
                //头像
                ILFactory.getLoader().loadCircle(iconBean.headImageUrl, helper.getView(com.quadanix.common.R.id.iv_photo),
                        ILoader.Options(R.drawable.renxingbao_tubiao, R.drawable.renxingbao_tubiao)
                                .scaleType(ImageView.ScaleType.CENTER_CROP))
                //音频
                helper.setGone(R.id.layVoic, !TextUtils.isEmpty(iconBean.musicUrl))
                // The duration is set even when the voice view is hidden, and the view is
                // registered as a child click target.
                helper.getView<LinearAudioPrograss>(R.id.layVoic).setAudioTime(iconBean.musicTime)
                helper.addOnClickListener(R.id.layVoic)
            }
        }
        recyclerViewTypeId.adapter = schoolAdapter
        schoolAdapter?.setOnItemClickListener { adapter, view, i ->
            mSchoolDatas.getOrNull(i)?.let { iconBean ->
                if (powerType == null || powerType != 4){
                }
            }
        }
        // Called when the list scrolls to its end, which requests the next page.
        schoolAdapter?.setOnLoadMoreListener({ onLoadMore() }, recyclerViewTypeId)
        //分割线
        recyclerViewTypeId.addItemDecoration(RecycleViewDivider(this, GridLayoutManager.HORIZONTAL))
    }

    /**
     * Fills a row's nested three-column grid. Each picture's url, width and height are wrapped in
     * a LocalMedia, and selectMax is set to the picture count.
     */
    private fun dealRecyclerView(recyclerView: RecyclerView?, suggestList: List<SSuggertDetailSuggest>?) {
        recyclerView?.let{
            recyclerView.layoutManager = FullyGridLayoutManager(context.applicationContext, 3, GridLayoutManager.VERTICAL, false)
            val selectList = ArrayList<LocalMedia>()
            suggestList?.forEach {
                selectList.add(LocalMedia(it.pictureUrl,it.weight,it.height))
            }
            //创建适配器
            val myReplyImageDetailAdapter = ClassRingGridImageDetailAdapter(context.applicationContext, null)
            myReplyImageDetailAdapter.list = selectList
            myReplyImageDetailAdapter.selectMax = suggestList?.size ?: 0
            recyclerView.adapter = myReplyImageDetailAdapter
            // The position indexes selectList. Type 1 opens a preview of the whole list starting
            // at that picture, while types 2 and 3 play the item's path as video or audio.
            myReplyImageDetailAdapter.setOnItemClickListener { position, v ->
                if (selectList.isNotEmpty()) {
                    val media = selectList[position]
                    // 1 图片预览, 2 视频, 3 音频
                    when (PictureMimeType.pictureToVideo(media.pictureType)) {
                        1 -> PictureSelector.create(context)
                                .themeStyle(R.style.picture_default_style)
                                .openExternalPreview(position, selectList)
                        3 -> PictureSelector.create(context).externalPictureAudio(media.path)
                        2 -> PictureSelector.create(context).externalPictureVideo(media.path)
                    }
                }
            }
        }
    }

    /**
     * isShowLoadingView is not read. Every call resets the index and requests page 0.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {
        mDataPage = 0
        mPresenter.loadData(suggestId,mDataPage)
    }


    /**
     * The index is incremented before the request so it names the new page, and loadError undoes
     * this on failure.
     */
    fun onLoadMore() {
        mDataPage++
        mPresenter.loadData(suggestId,mDataPage)
    }

    override fun getPullRefreshLayoutID(): Int {
        return R.id.pullRefreshLayout
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_t_grade_rankingi
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

}
