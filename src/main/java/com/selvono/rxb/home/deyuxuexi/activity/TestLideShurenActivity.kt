/*
 * Shows one learning article as a header (title, author, video or photo, HTML body, like count)
 * above a paged list of comments. The user can like the article, like comments and post a comment.
 * Starting data comes from intent extras and stored user info, and every request goes through the
 * injected presenter, whose success and error callbacks update mData, the article bean and the
 * adapter. Paging state lives in mDataPage, which rises on load-more and falls back when a page
 * fails or comes back empty. Broadcast receivers and a scroll listener release the video player,
 * and the possibly updated article bean is returned as the activity result on leaving.
 */
package com.selvono.rxb.home.deyuxuexi.activity

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.CheckedTextView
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
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.beans.BasicResultBean
import com.selvono.rxb.home.deyuxuexi.bean.DeYuBean
import com.selvono.rxb.home.deyuxuexi.bean.DeyuXueXiCommenBean
import com.selvono.rxb.home.deyuxuexi.present.LideShurenActivityPresent
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.view.loadmore_delete_recycle.PullLoadMoreRecyclerView
import com.xiaochao.lcrapiddeveloplibrary.Video.JCVideoPlayer
import com.xiaochao.lcrapiddeveloplibrary.Video.JCVideoPlayerStandard

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_lide_shuren.*

import org.jsoup.Jsoup

/**
 * Acts as its own view for the presenter, its own click listener for the header, footer and dialog
 * views, and its own pull/load-more listener for the list.
 */
class TestLideShurenActivity : BaseMVPActivity<IViewInterface.ILideShurenActivityView, LideShurenActivityPresent>(), IViewInterface.ILideShurenActivityView, View.OnClickListener, PullLoadMoreRecyclerView.PullLoadMoreListener {

    /**
     * Set only by the Dagger injection in mPresenterCreate; being lateinit, any use before that
     * throws.
     */
    @Inject
    lateinit var mPresent: LideShurenActivityPresent
    /**
     * Built in initRecyerView over mData, with the article view added as header at index 0, so
     * adapter layout positions are comment indexes plus the header count.
     */
    private var mAdapter: MyBaseRecyclerAdapter<DeyuXueXiCommenBean.ReturnValueBean.ListVoBean>? = null
    /**
     * Zero-based comment page sent to loadgData as a string; it can drop to -1 after an empty or
     * failed first page.
     */
    private var mDataPage: Int = 0
    private val videoUrl = "http://200000455.vod.myqcloud.com/200000455_257c0a4c0b7411e6a480af2c82dfb2fb.f20.mp4"
    /**
     * The views from here to videoPlayr live in the header and stay null until dealHeadView runs.
     */
    private var contentTextView: WebView? = null
    private var goodCheckView: CheckedTextView? = null
    private var textCommentCountView: TextView? = null
    private var headView: View? = null
    private var videoPlayr: JCVideoPlayerStandard? = null
    /**
     * The article shown in the header; like and comment counts are written back into it and it is
     * returned to the caller in setttResult.
     */
    private var parcelableExtra: DeYuBean.ReturnValueBean.ListVoBean? = null
    private var powerId:Int? = 0
    /**
     * Article id used for the read report and comment paging; -1 when no id extra was given and no
     * bean was passed.
     */
    private var mId:Int? = -1
    /**
     * Same list instance the adapter renders, so it is changed in place and followed by a notify
     * call, never replaced.
     */
    private val mData = ArrayList<DeyuXueXiCommenBean.ReturnValueBean.ListVoBean>()
    private var mCommentDialog: AlertDialog? = null
    private var textDialogComment: TextView? = null
    private var mMobileId = ""
    private var creator:String? = ""
    private var schoolId:String? = ""
    private var roleName:String? = ""
    private var gradeId:String? = ""
    private var gradeName:String? = ""
    private var classId:String? = ""
    private var className:String? = ""
    private var schoolName:String? = ""
    /**
     * Keeps the read-report retry to a single extra attempt per activity instance.
     */
    private var mReadRetried = false

    /**
     * Runs when a comment like is saved; it only acts when the server message equals the success
     * text and the row still exists and still has the liked id, because the list may have been
     * refreshed or reloaded while the request was pending.
     */
    override fun saveCommentHandUpSuccess(deYuBean: BasicResultBean?, learning_comment_id: String?, position: Int) {
        if ("保存成功" == deYuBean?.msg) {
            if(position >=0 && position < mData.size){
                if (learning_comment_id?.equals(mData.get(position).id.toString())!!) {
                    mData.get(position).isvalid = 1
                    mData.get(position).commentHandSum++
                    val manager = pullLoadMoreRecyclerView.layoutManager as LinearLayoutManager
                    val firstItemPosition = manager.findFirstVisibleItemPosition()
                    val lastItemPosition = manager.findLastVisibleItemPosition()
                    val layoutPosition = position + (mAdapter?.headerLayoutCount ?: 0)
                    if((layoutPosition - firstItemPosition) >= 0 && layoutPosition <= lastItemPosition){
                        mAdapter?.notifyDataSetChanged()
                    }

                }
            }
        }
    }

    override fun saveCommentHandUpError(errorMsg: String) {
    }

    /**
     * After a posted comment the dialog closes and onRefresh reloads from page 0 so the new
     * comment appears with its server data.
     */
    override fun saveCommentSuccess(deYuBean: BasicResultBean?) {

        mCommentDialog?.dismiss()
        onRefresh()
        showMessage("评论成功")
    }

    override fun saveCommentError(errorMsg: String) {

    }

    /**
     * The count is stored as a string, so it is parsed, raised by one and turned back into text,
     * e.g. "5" becomes "6"; the check mark is set whatever the server message says.
     */
    override fun saveLearningHandUpSuccess(deYuBean: BasicResultBean?) {
        if ("保存成功" == deYuBean?.msg) {
            parcelableExtra?.isvalid = 1
            parcelableExtra?.handSum = parcelableExtra?.handSum?.toInt()?.plus(1).toString()
        }
        goodCheckView?.isChecked = true
        goodCheckView?.text = parcelableExtra?.handSum
    }

    override fun saveLearningHandUpError(errorMsg: String) {

    }


    override fun saveLearningReadSuccess(deYuBean: BasicResultBean?) {

    }

    override fun saveLearningReadError(errorMsg: String) {
        // When the read report fails, it is sent once more at once using mId.
        if (!mReadRetried) {
            mReadRetried = true
            mPresent.saveLearningRead(mId.toString(), mMobileId)
        }
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }


 /**
  * Resets to page 0 and empties the list before requesting, so pages are not appended twice.
  */
 override fun onRefresh() {
        mDataPage = 0
        mData.clear()
        mAdapter?.notifyDataSetChanged()
        startRefresh(true)
    }

    /**
     * The next page is requested; loadError or an empty page lowers mDataPage again so the same
     * page is asked for next time.
     */
    override fun onLoadMore() {
        mDataPage++
        startRefresh(true)
    }

    /**
     * Builds the Dagger component from the application's appCompcoent and injects this activity,
     * which fills mPresent before it is returned.
     */
    override fun mPresenterCreate(): LideShurenActivityPresent {
        val builder = DaggerDaggerCompcoent.builder()
        val appCompcoent = (application as AppApplication).appCompcoent
        builder.appCompcoent(appCompcoent).build().inject(this)
        return mPresent
    }

    override fun setListener() {
        footText.setOnClickListener(this)
        img_back.setOnClickListener(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        // A bean extra takes priority: its id overrides the plain id extra, and without it the
        // header is filled later from the first loaded page.
        parcelableExtra = intent.getParcelableExtra<DeYuBean.ReturnValueBean.ListVoBean>("bean")
        mId = intent.getIntExtra("id", -1)
        parcelableExtra?.let { mId = it.id }
        val title = intent.getStringExtra("title")
        // Title codes "0" to "7" choose the heading text; any other value leaves the layout's
        // heading unchanged.
        if (title != null) {
            when (title) {
                "0" -> text_id.text = "立德树人"
                "1" -> text_id.text = "法制培养"
                "2" -> text_id.text = "安全宣导"
                "3" -> text_id.text = "禁毒宣导"
                "4" -> text_id.text = "环保宣导"
                "5" -> text_id.text = "启蒙教育"
                "6" -> text_id.text = "传统文化"
                "7" -> text_id.text = "口碑评价"
            }
        }
        // Max-power nickname and powerId and the user's school, grade and class are kept for the
        // comment request sent from the dialog.
        val userInfo = SharePareUtil.getUserInfo(applicationContext)
        mMobileId = userInfo?.mobileId.toString()
        roleName = SharePareUtil.getMaxPower(applicationContext)?.nickName
        powerId = SharePareUtil.getMaxPower(applicationContext)?.powerId
        schoolId = userInfo?.schoolId
        schoolName = userInfo?.schoolName
        // When the user record has no school name, the school id and name are taken from its class
        // record instead.
        if(TextUtils.isEmpty(schoolName)){
            schoolId = userInfo?.schoolClassVo?.schoolId
            schoolName = userInfo?.schoolClassVo?.schoolName
        }
        creator= userInfo?.userName
        gradeId = userInfo?.schoolClassVo?.gradeId
        gradeName = userInfo?.schoolClassVo?.gradeName
        classId = userInfo?.schoolClassVo?.classId?.toString()
        className = userInfo?.schoolClassVo?.className

        // The read report is sent before the comment list loads; a failure triggers one retry in
        // saveLearningReadError.
        mPresent.saveLearningRead(mId.toString(), mMobileId)
        initRecyerView()
        startRefresh(true)
        // Both receivers are unregistered in onDestroy, so these registrations must stay paired
        // with those calls.
        val intentFilter = IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
        registerReceiver(homePressReceiver, intentFilter)
        val batinfoFilter = IntentFilter(Intent.ACTION_SCREEN_OFF)
        registerReceiver(mBatInfoReceiver, batinfoFilter)
    }

    private fun initRecyerView() {
        pullLoadMoreRecyclerView.setLinearLayout()
        // Load-more stays off until the scroll listener finds the header scrolled past the first
        // visible position.
        pullLoadMoreRecyclerView.setHasMore(false)
        pullLoadMoreRecyclerView.setRefreshing(true)
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this)
        mAdapter = object : MyBaseRecyclerAdapter<DeyuXueXiCommenBean.ReturnValueBean.ListVoBean>(R.layout.item_lide_shuren_recycler_comment, mData) {
            // Binds one comment row; the like view is checked when isvalid is 1, and registering
            // it as a child click view routes taps to the listener below.
            override fun convert(holder: BaseViewHolder, item: DeyuXueXiCommenBean.ReturnValueBean.ListVoBean) {
                holder.setText(R.id.textName, item.creator + "(" + item.roleName + ")")
                holder.setText(R.id.textClass, item.className)
                holder.setText(R.id.textContent, item.commentContent)
                holder.setText(R.id.textGood, item.commentHandSum.toString())
                holder.setText(R.id.textTime, item.createDateApi)
                holder.addOnClickListener(R.id.textGood)
                holder.setChecked(R.id.textGood, 1 == item.isvalid)
                Glide.with(context.applicationContext)
                        .load(item.headImageUrl)
                        .apply(RequestOptions()
                                .centerCrop()
                                .placeholder(R.mipmap.main_mini_m)   //在图片加载出来之前的占位图
                                .diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(holder.getView<ImageView>(R.id.headImageView))
            }
        }
        // The position indexes mData directly to build the like request; that position is passed
        // through the presenter to saveCommentHandUpSuccess.
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            when (view.getId()) {
                R.id.textGood -> {
                    val learning_comment_id = mData[position].id.toString()
                    val comment_mobile_id = mData[position].commentMobileId.toString()
                    val comment_content = mData[position].commentContent!!
                    mPresent.saveCommentHandUp(learning_comment_id, mMobileId, comment_mobile_id, comment_content,position)
                }
            }
        }
        headView = LayoutInflater.from(context).inflate(R.layout.head_activity_lide_shuren, null)
        mAdapter?.addHeaderView(headView,0)
        pullLoadMoreRecyclerView.setAdapter(mAdapter)
        // With no bean yet, the header stays empty here and is filled once loadSuccess supplies
        // the article.
        if (parcelableExtra != null) {
            dealHeadView(headView)
        }
        pullLoadMoreRecyclerView.recyclerView.setOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            // Estimates how far the list has scrolled from the first visible item, then either
            // releases a playing video or updates whether load-more is allowed.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.getLayoutManager() as LinearLayoutManager

                //获取第一个可见view的位置
                val firstItemPosition = layoutManager.findFirstVisibleItemPosition()
                //获取可见的第一个view
                val itemView = layoutManager.findViewByPosition(firstItemPosition)

                //第一个可见view的显示高度
                val itemShowHeight = itemView!!.getHeight() * firstItemPosition - itemView.getTop()
                // A video that is playing or preparing is released once that distance reaches the
                // player height; in every other case load-more is enabled only when the header
                // (position 0) is no longer first.
                if(videoPlayr != null){
                    // 2：播放中，1：准备中
                    if(videoPlayr!!.state == 2 || videoPlayr!!.state == 1){
                        if(itemShowHeight >= videoPlayr!!.height){
                            videoPlayr!!.release()
                        }else{
                            pullLoadMoreRecyclerView.setHasMore(firstItemPosition >= 1)
                        }
                    }else{
                        pullLoadMoreRecyclerView.setHasMore(firstItemPosition >= 1)
                    }
                }else{
                    pullLoadMoreRecyclerView.setHasMore(firstItemPosition >= 1)
                }
                super.onScrolled(recyclerView, dx, dy)
            }

        })
        // Pull-to-refresh is off, so the list only restarts through onRefresh after a comment is
        // posted.
        pullLoadMoreRecyclerView.setPullRefreshEnable(false)
    }

    /**
     * Fills the header from parcelableExtra, keeps references to the like, count, video and body
     * views for later updates, and sets this activity as the like click listener.
     */
    private fun dealHeadView(headView: View?) {
        videoPlayr = headView?.findViewById(R.id.videoPlayr)
        val imageView = headView?.findViewById<ImageView>(R.id.photoImageView)
        textCommentCountView = headView?.findViewById(R.id.textCommentCount)
        headView?.findViewById<TextView>(R.id.textAuthor)?.text = "作者：" + parcelableExtra?.original
        headView?.findViewById<TextView>(R.id.textPub)?.text = "发布：" + parcelableExtra?.creator
        headView?.findViewById<TextView>(R.id.textTitle)?.text = parcelableExtra?.title
        headView?.findViewById<TextView>(R.id.textRedeCount)?.text = parcelableExtra?.readSum.toString()
        headView?.findViewById<TextView>(R.id.textTime)?.text = parcelableExtra?.createDateApi
        headView?.findViewById<TextView>(R.id.textSource)?.text = "文章来源：" + parcelableExtra?.source
        goodCheckView = headView?.findViewById(R.id.textGood)
        goodCheckView?.text = "" + parcelableExtra?.handSum
        goodCheckView?.isChecked = 1 == parcelableExtra?.isvalid
        goodCheckView?.setOnClickListener(this)

        val options = RequestOptions()
                .fitCenter()
                .placeholder(R.drawable.nim_avatar_default)
                .error(R.drawable.nim_avatar_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
        // Type 2 sets up the video player and loads the same URL as its thumbnail; type 1 hides
        // the player and shows the photo; any other value does neither.
        if (parcelableExtra?.videoOrPhoto == 2) {
            videoPlayr?.setUp(parcelableExtra?.topVideoUrl, "")

            Glide.with(context.applicationContext)
                    .load(parcelableExtra?.topVideoUrl)
                    .apply(options).into(videoPlayr?.thumbImageView!!)
        } else if (parcelableExtra?.videoOrPhoto == 1) {
            videoPlayr?.visibility = View.GONE
            imageView?.let {
                Glide.with(context.applicationContext)
                        .load(parcelableExtra?.topPhotoUrl)
                        .apply(RequestOptions()
                                .placeholder(R.mipmap.main_mini_m)   //在图片加载出来之前的占位图
                                .diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(imageView)
            }
        }
        contentTextView = headView?.findViewById(R.id.textContent)
        // The article's HTML body is wrapped in a fixed-width page and passed through
        // getNewContent before the WebView loads it with no base URL.
        val content = "<html><body width=320px " +
                "style=\"word-wrap:break-word; font-family:Arial\">" +
                parcelableExtra?.detail +
                "</body></html>"

        contentTextView?.loadDataWithBaseURL(null, "" + getNewContent(content), "text/html", "utf-8", null)
        videoPlayr?.setBackGone()
    }

    /**
     * 处理了网页图片自适应
     */
    fun getNewContent(htmltext:String):String{
        // Jsoup builds a full document around the fragment; each img gets width 100% and height
        // auto so pictures scale to the WebView width, and the whole document is serialized back.
        val doc = Jsoup.parse(htmltext)
        val elements = doc.getElementsByTag("img")
        for (element in elements){
            element.attr("width","100%").attr("height","auto")
        }

        return doc.toString()

    }

    /**
     * A page index below zero, left by an empty or failed first page, is reset to 0 with the list
     * cleared before the request.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {
        if(mDataPage < 0){
            mDataPage = 0
            mData.clear()
            mAdapter?.notifyDataSetChanged()
        }
        mPresent.loadgData(mDataPage.toString(),mMobileId ,mId.toString())
    }

    override fun loadError(errorMsg: String) {
        pullLoadMoreRecyclerView.setPullLoadMoreCompleted()
        // Undoes the page step so the same page is retried: if page 2 fails, mDataPage becomes 1
        // and the next load-more asks for 2 again.
        mDataPage--
    }

    override fun loadSuccess(mResponse: DeyuXueXiCommenBean) {
        pullLoadMoreRecyclerView.setPullLoadMoreCompleted()
        mResponse.let {
            // An empty page lowers the index so the next load-more repeats that page rather than
            // skipping one.
            if(it.returnValue.listVo.size == 0 ){
                mDataPage--
            }
            // The response's totalPages value is what is shown as the comment count and stored in
            // the bean; the first response also supplies the article when none was passed in.
            val commentSum = it.returnValue.totalPages
                    if (parcelableExtra == null) {
                        parcelableExtra = it.returnValue.educationLearningVo
                        dealHeadView(headView)
                    }  else{
                        parcelableExtra?.commentSum = commentSum.toString()
                    }
            textCommentCountView?.text = commentSum.toString()
            // New rows are appended after the existing ones, so refreshes rely on onRefresh or
            // startRefresh clearing mData first.
            mData.addAll(it.returnValue.listVo)
            mAdapter?.notifyDataSetChanged()
        }

    }

    /**
     * The "reason" extra of ACTION_CLOSE_SYSTEM_DIALOGS is compared with "homekey" so only a Home
     * press, not other dialog dismissals, stops the video.
     */
    val homePressReceiver = object : BroadcastReceiver() {

        val SYSTEM_DIALOG_REASON_KEY = "reason"


        val SYSTEM_DIALOG_REASON_HOME_KEY = "homekey"

        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == Intent.ACTION_CLOSE_SYSTEM_DIALOGS) {
                val reason = intent?.getStringExtra(SYSTEM_DIALOG_REASON_KEY)
                if (reason != null && reason == SYSTEM_DIALOG_REASON_HOME_KEY) {
                    videoPlayr?.release()

                }
            }
        }
    }
    /**
     * Stops the video when the screen turns off.
     */
    val mBatInfoReceiver = object : BroadcastReceiver() {
         override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent?.action

            if (Intent.ACTION_SCREEN_OFF == action) {

                videoPlayr?.release()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_lide_shuren
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    /**
     * Handles the header like, footer, back button and the comment dialog's close and send views
     * in one place.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.textGood -> {
                // The article is liked only when not already liked; the check is set at once, and
                // the count is updated when the server confirms.
                if (parcelableExtra?.isvalid != 1) {
                    mPresent.saveLearningHandUp(parcelableExtra?.id.toString(), mMobileId)
                    goodCheckView?.isChecked = true
                }
            }
            R.id.footText -> {
                // The dialog uses a view inflated here so its close, send and input views can be
                // found and wired before showing.
                val builder = AlertDialog.Builder(context)
                builder.setView(R.layout.lide_comment)
                val inflate1 = LayoutInflater.from(applicationContext).inflate(R.layout.lide_comment, null)
                builder.setView(inflate1)
                mCommentDialog = builder.create()

                inflate1?.findViewById<TextView>(R.id.textClose)?.setOnClickListener(this)
                inflate1?.findViewById<TextView>(R.id.textSend)?.setOnClickListener(this)
                textDialogComment = inflate1?.findViewById<TextView>(R.id.textComment)
                mCommentDialog?.show()
                mCommentDialog?.window?.setBackgroundDrawableResource(R.drawable.bg_dialog)
            }
            R.id.textClose ->{
                mCommentDialog?.dismiss()
            }
            R.id.textSend ->{
                // Only empty input is rejected; text of spaces still passes the check.
                val comment_content: String = textDialogComment?.text.toString()
                if (TextUtils.isEmpty(comment_content)) {
                    showMessage("请输入有效内容")
                } else {
                    // These locals shadow the fields; class data is sent only for powerId 4 or 3,
                    // and other roles send empty strings.
                    var className:String? = ""
                    var classId:String? = ""

                    if(powerId == 4){
                        className = this.className
                        classId = this.classId
                    }else if(powerId == 3){
                        className = this.className
                        classId = this.classId
                    }

                    // On success, saveCommentSuccess closes the dialog and reloads the comments.
                    mPresent.saveComment(parcelableExtra?.id.toString(),mMobileId,creator,comment_content,schoolId,roleName,gradeId,gradeName,classId,className,schoolName)
                }
            }
            R.id.img_back -> {
                setttResult()
                finish()
            }
        }
    }

    override fun onBackPressed() {
        setttResult()
        super.onBackPressed()
    }

    /**
     * Stops all videos and returns the bean with its updated like and comment state to the caller
     * as RESULT_OK; used by both the back key and the back image.
     */
    fun setttResult(){
        JCVideoPlayer.releaseAllVideos()
        intent.putExtra("bean",parcelableExtra)
        setResult(Activity.RESULT_OK,intent)
    }

    /**
     * Receivers and the WebView are released before the superclass teardown runs.
     */
    override fun onDestroy() {
        unregisterReceiver(homePressReceiver)
        unregisterReceiver(mBatInfoReceiver)
        destoryWebView()
        super.onDestroy()
    }
    /**
     * 移除并销毁正文WebView
     */
    private fun destoryWebView() {
        // The WebView is detached from its parent before it is stopped, cleared and destroyed; any
        // exception from destroy is ignored.
        if (this.contentTextView != null) {
            val parent = this.contentTextView!!.getParent()
            if (parent != null) {
                (parent as ViewGroup).removeView(this.contentTextView)
            }
            this.contentTextView!!.stopLoading()
            this.contentTextView!!.getSettings().setJavaScriptEnabled(false)
            this.contentTextView!!.clearHistory()
            this.contentTextView!!.clearView()
            this.contentTextView!!.removeAllViews()
            try {
                this.contentTextView!!.destroy()
            } catch (ex: Throwable) {

            }

        }
    }

}
