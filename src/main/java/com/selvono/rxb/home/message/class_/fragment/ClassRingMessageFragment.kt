/*
 * Shows a paged list of comment and reply notifications for the current user in a pull-to-refresh
 * list, and lets the user answer one of them inline. The presenter is created through Dagger
 * injection and loads pages keyed by mobileId and mDtaPage. Its results come back through
 * loadSuccess or loadError, which either append to mData or roll the page counter back. Tapping an
 * item opens the detail screen for its dynamicId, while tapping its reply child fills the
 * reply-target fields and shows commentLayout with the keyboard. Sending passes those fields to
 * saveCommnetData, and postCommnetSuccess then clears and hides the input.
 */
package com.selvono.rxb.home.message.class_.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPFragment
import cn.droidlover.xdroidmvp.router.Router
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseViewHolder
import com.luck.picture.lib.decoration.RecycleViewDivider
import com.luck.picture.lib.tools.ScreenUtils
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.message.class_.activity.ClassRingDetailActivity
import com.selvono.rxb.home.message.class_.activity.ClassRingMessageActivity
import com.selvono.rxb.home.message.class_.class_ring_message_data.ClassRingMessageData
import com.selvono.rxb.home.message.class_.class_ring_message_data.Vo
import com.selvono.rxb.home.message.class_.presenter.ClassRingMessagePresent
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.util.SoftKeyUtils
import com.selvono.rxb.util.ToastUtil
import com.selvono.rxb.util.DateFormatUtil
import com.selvono.rxb.util.DateTimeUtil
import com.selvono.rxb.view.loadmore_delete_recycle.PullLoadMoreRecyclerView
import java.text.ParseException
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_class_ring_messsage.*

class ClassRingMessageFragment :
    BaseMVPFragment<IViewInterface.ClassRingMessageIView, ClassRingMessagePresent>(),
    ClassRingMessageActivity.BackPressListener,
    PullLoadMoreRecyclerView.PullLoadMoreListener,
    IViewInterface.ClassRingMessageIView,
    View.OnClickListener {
    // Runs after a reply is saved: it empties the input, hides the bar and closes the keyboard so
    // the next reply starts blank.
    override fun postCommnetSuccess(message: String?) {
        editComment.setText("")
        commentLayout.visibility = View.GONE
        SoftKeyUtils.hideSoftKeyboard(context, commentLayout)
    }

    // Consumes the back press (returns true) only while the comment bar is open, closing it;
    // returning false leaves the press to the caller.
    override fun onBackPressed(): Boolean {
        if (commentLayout?.visibility == View.VISIBLE) {
            commentLayout?.visibility = View.GONE
            return true
        }
        return false
    }

    // Set by inject() inside mPresenterCreate; as a lateinit, reading it before that call throws
    // UninitializedPropertyAccessException.
    @Inject
    lateinit var mPresent: ClassRingMessagePresent
    private var schoolId: String? = null
    private var mobileId: String? = null
    private var mAdapter: MyBaseRecyclerAdapter<Vo>? = null
    // Zero-based page index passed to loadData. It is decremented when a page fails or comes back
    // empty, so the next load-more asks for that page again: at page 2, load-more moves to 3, an
    // empty result sets it back to 2.
    private var mDtaPage = 0
    private val mData: MutableList<Vo> = ArrayList()

    // These fields and the ones below describe the reply target and are filled by the reply-child
    // click handler.
    private var dynamicId: Int? = 0
    private var itemDatamobileId: Int? = 0
    var answerMobileId: String? = null
    var answerUserName: String? = null
    private var userName: String? = ""
    private var commentMobileId: String = ""
    private var commentUserName: String? = ""
    var beAnswerContent: String? = null
    // Chooses which argument carries the typed text in onClick: 0 sends it as replyText, any other
    // value as imgName; the reply-child handler sets it to 1.
    var dataType: Int = 0

    override fun setListener() {
        textNewComment.setOnClickListener(this)
    }

    override fun mPresenterCreate(): ClassRingMessagePresent {
        DaggerDaggerCompcoent.builder().
            appCompcoent((context.application as AppApplication).getAppCompcoent()).
            build().inject(this)
        return mPresent
    }

    // Uses the user's schoolId, falling back to schoolClassVo's schoolId when it is "0" or empty.
    // The list and adapter are built before the first load so loadSuccess has an adapter to
    // notify.
    override fun initData(savedInstanceState: Bundle?) {
        val mUserInfo = SharePareUtil.getUserInfo(context.applicationContext)
        schoolId = mUserInfo?.schoolId
        userName = mUserInfo?.userName
        if (schoolId == "0" || TextUtils.isEmpty(schoolId)){
            schoolId = mUserInfo?.schoolClassVo?.schoolId
        }
        mobileId = SharePareUtil.getUserInfo(context.applicationContext)?.mobileId?.toString()
        initRecyclerView()
        startRefresh(true)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_class_ring_messsage
    }

    // Reloading is driven by mPullRecyclerView's listener through onRefresh and onLoadMore.
    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    private fun initRecyclerView() {
        mPullRecyclerView?.setLinearLayout()
        mPullRecyclerView?.setRefreshing(true)
        mPullRecyclerView?.setOnPullLoadMoreListener(this)
        // The adapter is bound to mData itself, so edits to mData appear after
        // notifyDataSetChanged.
        mAdapter = object :MyBaseRecyclerAdapter<Vo>(R.layout.item_class_ring_message_recycler, mData){
            override fun convert(helper: BaseViewHolder, item: Vo) {
                val options = RequestOptions().placeholder(R.mipmap.main_mini_m)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                // createDateApi is parsed with SIMPLE_DATE_SS_FORMAT and shown in friendly form.
                try {
                    helper.setText(R.id.textContentTime,
                        DateTimeUtil.formatFriendly(
                            DateFormatUtil.SIMPLE_DATE_SS_FORMAT.parse(
                                item.createDateApi
                            )
                        )
                    )
                }catch (e: ParseException){
                    // Fall back to the raw date text when it can't be parsed
                    helper.setText(R.id.textContentTime, item.createDateApi)
                }
                val beAnswerContent = item.beAnswerContent
                var myText = ""
                // Type 0 shows the commenter's name, avatar and comment content; any other type
                // shows the answerer and quotes the content that was replied to.
                if (item.type == 0){
                    helper.setText(R.id.textUserName, item.commentUserName)
                    myText = "评论了你的  " + item.content

                    Glide.with(helper.itemView.context).load(item.commentUrl).apply(options).into(helper.getView<ImageView>(R.id.imgPic))
                }else{
                    Glide.with(helper.itemView.context).load(item.answerUrl).apply(options).into(helper.getView<ImageView>(R.id.imgPic))
                    myText = "回复了你的  " + beAnswerContent
                    helper.setText(R.id.textUserName, item.answerUserName)
                }
                helper.setText(R.id.textMy, myText)
                val answerContent = item.answerContent
                // Shows answerContent when present, otherwise commentContent.
                helper.setText(R.id.textNewComment, if (TextUtils.isEmpty(answerContent)) item.commentContent else answerContent)
                // Only taps on textHuiFu reach the child-click listener set below.
                helper.addOnClickListener(R.id.textHuiFu)
            }


        }
        // Positions at or past mData.size are ignored.
        mAdapter?.setOnItemClickListener { _, _, position ->
            if (position < mData.size){
                Router.newIntent(context).to(ClassRingDetailActivity::class.java)
                    .putInt("id",mData[position].dynamicId).launch()
            }
        }
        // The person replied to is the commenter for type 0 and the answerer otherwise, while the
        // current user (mobileId, userName) becomes the answerer.
        mAdapter?.setOnItemChildClickListener { _, _, position ->
            if (position < mData.size){
                val bean = mData[position]
                if (bean.type == 0){
                    commentMobileId = bean.commentMobileId.toString()
                    commentUserName = bean.commentUserName
                    beAnswerContent = bean.commentContent
                }else{
                    commentMobileId = bean.answerMobileId.toString()
                    commentUserName = bean.answerUserName
                    beAnswerContent = bean.answerContent
                }
                editComment.hint = "回复@${commentUserName}"
                answerMobileId = mobileId
                answerUserName = userName
                dynamicId = bean.dynamicId
                // The post's reportMobileId is sent later as itemDatamobileId.
                itemDatamobileId = bean.reportMobileId
                dataType = 1
                commentLayout.visibility = View.VISIBLE
                SoftKeyUtils.showSoftKeyboard(context, commentLayout)

            }
        }
        mPullRecyclerView?.setAdapter(mAdapter)
        // Spaces items with a transparent divider 4dp thick.
        mPullRecyclerView.addItemDecoration(
            RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL,
            ScreenUtils.dip2px(context, 4f),
            ContextCompat.getColor(context, R.color.transparent)
        ))
    }

    // Resets only when mDtaPage has gone negative, which happens when page 0 fails or comes back
    // empty (0 becomes -1). The next call then restarts at page 0 with a cleared list.
    override fun startRefresh(isShowLoadingView: Boolean) {
        if (mDtaPage < 0) {
            mDtaPage = 0
            mData.clear()
            mAdapter!!.notifyDataSetChanged()
        }
        mPresent.loadData(mobileId, mDtaPage)
    }

    // Pull-to-refresh always starts over from page 0 with an empty list.
    override fun onRefresh() {
        mDtaPage = 0
        mData.clear()
        mAdapter!!.notifyDataSetChanged()
        startRefresh(true)
    }

    // The page is advanced before loading; loadSuccess or loadError undoes the step if nothing
    // arrives.
    override fun onLoadMore() {
        mDtaPage++
        startRefresh(true)
    }

    // A page-0 result clears mData first, so a refresh replaces the list instead of appending to
    // it.
    override fun loadSuccess(page: Int, fromJson: ClassRingMessageData?) {
        mPullRecyclerView.setPullLoadMoreCompleted();
        if (page == 0){
            mData.clear()
        }
        val listVo = fromJson?.returnValue?.listVo
        if (listVo == null || listVo.isEmpty()) {
            mDtaPage--
        }else{
            mData.addAll(listVo)
            mAdapter!!.notifyDataSetChanged()
        }
    }

    // Rolls the page back so a retry requests the same page; at page 0 this gives -1, which
    // startRefresh treats as a reset.
    override fun loadError(errorMsg: String) {
        mDtaPage--
        mPullRecyclerView.setPullLoadMoreCompleted();
    }

    // The check uses the joined replyText and imgName strings, so text in either one passes. The
    // presenter also receives the reply-target fields from the last reply tap.
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.textNewComment -> {
                //发送评论
                var replyText = ""
                var imgName = ""
                if (dataType == 0){
                    replyText = editComment.text.toString().trim()
                }else{
                    imgName = editComment.text.toString().trim()
                }
                if (TextUtils.isEmpty(replyText + imgName)) {
                    ToastUtil.showShort(context, "请输入有效内容")
                    return
                }

                mPresent.saveCommnetData(dynamicId,itemDatamobileId,commentMobileId,
                    commentUserName,beAnswerContent,replyText,imgName,answerMobileId,answerUserName,dataType)
            }
        }
    }
    companion object{
        /**
         * Creates the fragment with an empty Bundle; no arguments are read back in this class.
         */
        fun newInstance(): ClassRingMessageFragment{
            val bundle = Bundle()
            val fragment = ClassRingMessageFragment()
            fragment.arguments = bundle
            return fragment
        }
    }}
