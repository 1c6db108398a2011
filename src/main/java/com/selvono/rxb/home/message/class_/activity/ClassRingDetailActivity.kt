/*
 * Shows one class-circle post as a list header, with its comments and replies as rows below it,
 * and lets the user like, comment or reply. Data flows from startRefresh to the presenter's
 * loadData, keyed by dynamicId, mDataPage and the user's mobileId, and comes back through
 * loadSuccess or loadError. loadSuccess rebuilds the header and merges rows into mRankingData.
 * Click handlers fill the target fields (commentMobileId, answerMobileId, dataType and the rest)
 * before the send button passes them to saveCommnetData. A successful comment or like reloads the
 * current page.
 */
package com.selvono.rxb.home.message.class_.activity

import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.view.PullRefreshLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.message.ClassRingData.ClassCircleVo
import com.selvono.rxb.home.message.ClassRingData.ClassRingDataDetail
import com.selvono.rxb.home.message.ClassRingData.Vo
import com.selvono.rxb.home.message.class_.ClassRingGridImageDetailAdapter
import com.selvono.rxb.home.message.class_.presenter.ClassRingDetailActivityPresenter
import com.selvono.rxb.util.DateFormatUtil
import com.selvono.rxb.util.DateTimeUtil
import com.selvono.rxb.util.PermissionUtils
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.util.SoftKeyUtils
import com.selvono.rxb.view.FullyGridLayoutManager
import com.xiaochao.lcrapiddeveloplibrary.Video.JCVideoPlayerStandard
import kotlinx.android.synthetic.main.activity_class_ring_detail.*
import kotlinx.android.synthetic.main.item_class_ring.view.*
import java.text.ParseException
import javax.inject.Inject

class ClassRingDetailActivity : BaseMVPActivity<IViewInterface.ClassRingDetailActivityView, ClassRingDetailActivityPresenter>(), IViewInterface.ClassRingDetailActivityView, View.OnClickListener {

    /**
     * After a comment is saved, this reloads the page held in mDataPage, so the new row appears.
     * It then empties the input, hides the comment bar and closes the keyboard.
     */
    override fun postCommnetSuccess(msg: String?) {
        startRefresh(true)
        editComment.setText("");
        commentLayout.visibility = View.GONE;
        SoftKeyUtils.hideSoftKeyboard(context, commentLayout)
        smoothToEnd()

    }

    /**
     * Reloads the current page so the header's like count and checked state come back from the
     * server after a like.
     */
    override fun postGoodSuccess(msg: String?) {
        startRefresh(true)
    }

    /**
     * Text of the row being replied to. It is set by a row tap and reset to "" by the comment
     * buttons, and it is sent with the comment.
     */
    var beAnswerContent: String? = null
    private var commentMobileId: String = ""
    private var commentUserName: String? = ""
    var answerMobileId: String? = null
    var answerUserName: String? = null
    /**
     * Set to 0 by the comment buttons and to 1 by a row tap. In onClick it decides whether the
     * typed text is sent as commentContent or as replyContent.
     */
    var dataType = 0 // 是2级回复 还是1级评论
    /**
     * Filled by the Dagger injection in mPresenterCreate, which must run before any call on it.
     */
    @Inject
    lateinit var mPresent: ClassRingDetailActivityPresenter
    private var mobileId: String = ""
    private var userName: String? = ""
    private var roleName = ""
    var itemData: ClassCircleVo? = null
    private var mAdapter: MyBaseRecyclerAdapter<Vo>? = null
    /**
     * Backing list shared with mAdapter. Only loadSuccess changes it, and it then notifies the
     * adapter.
     */
    private val mRankingData: MutableList<Vo> = ArrayList()
    /**
     * Page index sent to loadData. Load-more raises it, refresh resets it to 0, an empty page
     * lowers it, and startRefresh clamps it at 0.
     */
    private var mDataPage = 0
    /**
     * Id of the post, read from the "id" intent extra, with 0 if the extra is absent.
     */
    private var dynamicId: Int = 0
    /**
     * Header views below are looked up once in initRecycler from the inflated item_class_ring
     * layout and filled by setHeadData.
     */
    var headView: View? = null
    var video_playr: JCVideoPlayerStandard? = null
    var imagePic: ImageView? = null
    var picRecycler: RecyclerView? = null
    var imageContent: ImageView? = null
    var innerRecycleLayout: View? = null
    var innerLayout: View? = null
    var textTitle: TextView? = null
    var textName: TextView? = null
    var textComment: TextView? = null
    var textGood: CheckedTextView? = null
    var textTime: TextView? = null;
    var textComment1: TextView? = null
    var textGood1: CheckedTextView? = null

    /**
     * Builds the component from the application's component and injects this activity, so mPresent
     * is set before it is returned.
     */
    protected override fun mPresenterCreate(): ClassRingDetailActivityPresenter {
        DaggerDaggerCompcoent.builder().appCompcoent((application as AppApplication).appCompcoent).build().inject(this)
        return mPresent
    }




    override fun getRecyerViewLayoutID(): Int {
        return R.id.mRecyclerView
    }

    protected override fun getStateLayoutID(): Int {
        return 0
    }

    protected override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_class_ring_detail
    }

    /**
     * Releases the header player when its state is 1 or 2. Any other state is left untouched.
     */
    override fun onPause() {
        if (null != video_playr) {
            if (video_playr!!.state == 2) {
                video_playr!!.release()
            } else if (video_playr!!.state == 1) {
                video_playr!!.release()
            }
        }
        super.onPause()
    }

    /**
     * 设置监听
     */
    override fun setListener() {
        img_back.setOnClickListener(this);
        textGoodCount.setOnClickListener(this);
        textNComment.setOnClickListener(this);
        textNewComment.setOnClickListener(this);
        // Updates the counter on each edit. Empty text shows "0/1000"; otherwise the length is
        // shown over 190, for example 5 characters give "5/190".
        editComment.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(arg0: Editable?) {
                if (TextUtils.isEmpty(arg0)) {
                    textCount.text = "0" + "/" + "1000"
                } else {
                    textCount.text = arg0?.length.toString() + "/" + "190"
                }
            }

            override fun beforeTextChanged(arg0: CharSequence?, arg1: Int, arg2: Int, arg3: Int) {
            }

            override fun onTextChanged(arg0: CharSequence?, arg1: Int, arg2: Int, arg3: Int) {
            }
        })
        // Load-more raises mDataPage before fetching the next page. Refresh resets it to 0, which
        // makes loadSuccess clear the list first.
        mPullRefreshLayout.setOnRefreshListener(object : PullRefreshLayout.OnRefreshListener() {
            override fun onLoading() {
                super.onLoading()
                mDataPage++
                startRefresh(true)
            }

            override fun onRefresh() {
                super.onRefresh()
                mDataPage = 0
                startRefresh(true)
            }
        })
    }

    /**
     * The user's mobileId and userName must be read before the first startRefresh, because
     * loadData sends mobileId. If the stored user info is null, toString() on null yields the text
     * "null".
     */
    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        text_id.setText("详情")
        dynamicId = intent.getIntExtra("id", 0)
        val userInfo = SharePareUtil.getUserInfo(context.applicationContext)
        mobileId = userInfo?.mobileId.toString()
        userName = userInfo?.userName
        initRecycler();
        startRefresh(true)
    }


    /**
     * Colours two parts of a row: the text before the first ":", and the text from the first space
     * after it up to the next ":". For "Amy:回复 Bob:hi" the first ":" is at 3, giving span [0,3);
     * the space is at 6 and the next ":" at 10, giving [6,10). For "Bob:hi" no space follows, so
     * only [0,3) is coloured.
     */
    private fun spanString(oldString: String): SpannableString {
        var oldString = oldString
        var spannable = SpannableString(oldString)
        var index = oldString.indexOf(":")
        if (oldString.length > 0 && index < oldString.length) spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.d_background)), 0, index, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        index = oldString.indexOf(" ", index)
        if (index != -1) {
            val lastIndex = oldString.indexOf(":", index)
            if (index < oldString.length && lastIndex > 0 && lastIndex < oldString.length) spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.d_background)), index, lastIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }

    private fun initRecycler() {
        mRecyclerView.layoutManager = LinearLayoutManager(applicationContext)
        // Row text is "answerUserName:回复 " when an answerer name exists, then commentUserName, ":"
        // and the content. Type-0 rows use commentContent and other rows use answerContent.
        mAdapter = object : MyBaseRecyclerAdapter<Vo>(R.layout.item_class_ring_detail, mRankingData) {
            override fun convert(helper: BaseViewHolder?, item: Vo?) {
                val startWith = if (!TextUtils.isEmpty(item?.answerUserName)) {
                    item?.answerUserName + ":" + "回复 "
                } else {
                    ""
                }
                var content = item?.answerContent
                if (item != null && item.type == 0) {
                    content = item.commentContent
                }
                helper?.setText(R.id.textItemComment, spanString(startWith + item?.commentUserName + ":" + content))
            }
        }

        // The header is inflated with no parent and added through addHeaderView, so it scrolls
        // with the comment rows.
        headView = layoutInflater.inflate(R.layout.item_class_ring, null)
        // A row tap prepares a reply. For a type-0 row the target is the commenter; otherwise it
        // is the answerer. The current user becomes the answerer and dataType becomes 1.
        mAdapter?.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            val itemData = mRankingData.get(position)
            if (itemData?.type == 0) {
                commentMobileId = itemData?.commentMobileId.toString();
                commentUserName = itemData?.commentUserName
                beAnswerContent = itemData?.commentContent
            } else {
                commentMobileId = itemData?.answerMobileId.toString();
                commentUserName = itemData?.answerUserName
                beAnswerContent = itemData?.answerContent
            }
            editComment.hint = "回复@" + commentUserName
            answerMobileId = mobileId;
            answerUserName = userName
            dataType = 1
            commentLayout.visibility = View.VISIBLE;
            SoftKeyUtils.showSoftKeyboard(context, commentLayout)
        })
        // Header child views are fetched after the header is added. The more button and slider are
        // hidden, and the like and comment views in the header share this activity's onClick.
        mAdapter?.addHeaderView(headView)
        headView?.tv_show_more?.visibility = View.GONE;
        video_playr = headView?.findViewById(R.id.video_playr)
        headView?.vpSlider?.visibility = View.GONE;
        imagePic = headView?.findViewById(R.id.imagePic)
        picRecycler = headView?.findViewById(R.id.picRecycler)
        imageContent = headView?.findViewById(R.id.imageContent)
        innerRecycleLayout = headView?.findViewById(R.id.innerRecycleLayout)
        innerLayout = headView?.findViewById(R.id.innerLayout)
        textName = headView?.findViewById(R.id.textName)
        textTitle = headView?.findViewById(R.id.textTitle)
        textGood = headView?.findViewById(R.id.textGood)
        textGood?.setOnClickListener(this);
        textGood1 = headView?.findViewById(R.id.textGood1)
        textGood1?.setOnClickListener(this);
        textComment1 = headView?.findViewById(R.id.textComment1)
        textComment = headView?.findViewById(R.id.textComment)
        textComment?.setOnClickListener(this);
        textComment1?.setOnClickListener(this);
        textTime = headView?.findViewById(R.id.textTime)
        mRecyclerView.adapter = mAdapter
    }

    /**
     * Picks one header layout. A non-empty videoUrl shows the player; exactly one photo shows
     * imageContent; several photos fill the grid; otherwise the grid is hidden. The first two
     * cases write counts to textGood and textComment, the others to textGood1 and textComment1,
     * and textGoodCount is always set.
     */
    fun setHeadData() {
        var options: RequestOptions = RequestOptions()
                .error(R.drawable.renxingbao_tubiao)
                .placeholder(R.drawable.lapprove)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        imagePic?.let { Glide.with(context.applicationContext).load(itemData?.headImageUrl).apply(options).into(it) };
        val videoUrl = itemData?.videoUrl
        val picList = itemData?.photoList
        // isvalid equal to 1 drives the checked state of every like view filled below.
        val isOk = itemData?.isvalid == 1
        if (!TextUtils.isEmpty(videoUrl)) {
            video_playr?.visibility = View.VISIBLE
            innerRecycleLayout?.visibility = View.GONE;
            imageContent?.visibility = View.GONE;
            innerLayout?.visibility = View.VISIBLE
            // The player gets the video URL with an empty title. Glide then loads its thumbnail
            // from the same URL.
            video_playr?.setUp(videoUrl, "")
            Glide.with(context).load(videoUrl).into(video_playr!!.thumbImageView)
            textGood?.text = itemData?.handUpSum.toString(); //赞
            textGood?.isChecked = isOk
            textComment?.text = itemData?.commentSum
        } else if (picList != null && picList.size > 0) {
            if (1 == picList?.size) {
                video_playr?.visibility = View.GONE;
                innerRecycleLayout?.visibility = View.GONE
                imageContent?.visibility = View.VISIBLE
                innerLayout?.visibility = View.VISIBLE
                Glide.with(context.applicationContext).load(picList?.get(0)?.pictureUrl).apply(options).into(imageContent!!)
                // Tapping the single image reaches the imageContent case of onClick, which
                // previews the photo list.
                imageContent?.setOnClickListener(this)
                textGood?.isChecked = isOk
                textGood?.text = itemData?.handUpSum.toString() //赞
                textComment?.text = itemData?.commentSum
            } else if (1 < picList?.size!!) {
                innerRecycleLayout?.visibility = View.VISIBLE
                innerLayout?.visibility = View.GONE
                textGood1?.isChecked = isOk
                // Each photo URL becomes a LocalMedia so the grid adapter and preview can use it.
                val resultPics = java.util.ArrayList<LocalMedia>()
                for (item in picList) {
                    val media = LocalMedia(item.pictureUrl)

                    resultPics.add(media)
                }
                textGood1?.text = itemData?.handUpSum.toString();
                textComment1?.text = itemData?.commentSum

                initCamera(picRecycler, resultPics)
            }
        } else {
            // No video and no photos: the inner layout is shown, but its grid and the single-image
            // layout are hidden, leaving only text and counts.
            innerRecycleLayout?.visibility = View.VISIBLE
            textGood1?.isChecked = isOk
            textGood1?.text = itemData?.handUpSum.toString();
            textComment1?.text = itemData?.commentSum
            picRecycler?.visibility = View.GONE
            innerLayout?.visibility = View.GONE
        }
        textGoodCount.isChecked = isOk
        // The name line reads "userName (roleName)", for example "Li (Teacher)".
        if (itemData != null) {
            textName?.text = itemData?.userName + " (" + itemData?.roleName + ")"
        }
        textTitle?.text = itemData?.content
        try {
            // A null createDateApi leaves the time blank. Only ParseException is caught, and it
            // also leaves the time blank.
            textTime?.text = if (null != (itemData?.createDateApi)) DateTimeUtil.formatFriendly(DateFormatUtil.SIMPLE_DATE_FORMAT.parse(itemData?.createDateApi!!)) else ""
        } catch (e: ParseException) {
            textTime?.text = ""
        }
    }

    /**
     * Both indicators are stopped first. The header is rebuilt on every load that returns a post,
     * and page 0 clears the list. Rows already present by equals are skipped. An empty page lowers
     * mDataPage, so after an empty page 2 the index is back to 1 and the next load-more asks for
     * page 2 again; an empty page 0 gives -1, which startRefresh clamps.
     */
    override fun loadSuccess(page: Int, classRingData: ClassRingDataDetail?) {
        mPullRefreshLayout.loadMoreComplete()
        mPullRefreshLayout.refreshComplete()
        itemData = classRingData?.returnValue?.classCircleVo
        if (null != itemData) setHeadData()
        if (page == 0) mRankingData.clear()
        val data = classRingData?.returnValue?.listVo
        if (data != null && data.size > 0) {
            for (ranking in data) {
                if (!mRankingData.contains(ranking)) mRankingData.add(ranking)
            }
        } else {
            mDataPage--
        }
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * isShowLoadingView is not used. A negative page from loadSuccess is reset to 0 before
     * loadData.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {
        if (mDataPage < 0) mDataPage = 0
        mPresent.loadData(dynamicId, mDataPage, mobileId)
    }

    /**
     * Stops both indicators and shows the message. mDataPage is left as it was.
     */
    override fun loadError(data: String) {
        mPullRefreshLayout.loadMoreComplete()
        mPullRefreshLayout.refreshComplete()
        showMessage(data)
    }

    // 最大图片选择数量
    private val maxSelectNum = 3

    // 图片预览主题样式
    private var themeId: Int = R.style.picture_default_style

    /**
     * Sets up a three-column grid whose adapter limit equals the number of photos. A tap previews
     * by media type: 1 opens the image preview at that position over the whole list, 2 the video,
     * 3 the audio, and any other value does nothing.
     */
    private fun initCamera(picRecycler: RecyclerView?, selectList: ArrayList<LocalMedia>) {
        val manager = FullyGridLayoutManager(context.applicationContext, 3, GridLayoutManager.VERTICAL, false)
        picRecycler?.layoutManager = manager
        val mAdapter = ClassRingGridImageDetailAdapter(context, null)
        mAdapter.setList(selectList)
        mAdapter.setSelectMax(selectList.size)
        picRecycler?.adapter = mAdapter
        mAdapter.setOnItemClickListener(ClassRingGridImageDetailAdapter.onItemClickListener { position, v ->
            if (selectList.size > 0) {
                val media = selectList[position]
                val pictureType = media.pictureType
                val mediaType = PictureMimeType.pictureToVideo(pictureType)
                when (mediaType) {
                    1 ->                             // 预览图片
                        PictureSelector.create(context).themeStyle(themeId).openExternalPreview(position, selectList)
                    2 ->                             // 预览视频
                        PictureSelector.create(context).externalPictureVideo(media.path)
                    3 ->                             // 预览音频
                        PictureSelector.create(context).externalPictureAudio(media.path)
                }
            }
        });
        PermissionUtils.getInstance().deletePermission(context)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_back -> {
                finish()
            }
            // Prepares a top-level comment. The current user is the commenter, the answer fields
            // and beAnswerContent are empty, and dataType is 0.
            R.id.textComment, R.id.textComment1, R.id.textNComment -> {
                commentMobileId = mobileId;
                commentUserName = userName
                answerMobileId = ""
                answerUserName = ""
                beAnswerContent = ""
                dataType = 0
                editComment.hint = "评论这篇"
                commentLayout.visibility = View.VISIBLE;
                SoftKeyUtils.showSoftKeyboard(context, commentLayout)
            }
            // Sends a like with the post id, the post owner's mobileId, the current user, roleName
            // (which stays empty here) and "0". Success comes back through postGoodSuccess.
            R.id.textGood, R.id.textGood1, R.id.textGoodCount -> {
                mPresent.postGoodData(itemData?.id, itemData?.mobileId, mobileId, userName, roleName, "0")
            }
            // Builds the preview list from all of the post's photos and opens it at index 0. If
            // photoList is null, the list is empty.
            R.id.imageContent -> {
                val resultPics = ArrayList<LocalMedia>()
                val picList = itemData?.photoList
                picList?.let { for (item in picList) {
                    val media = LocalMedia(item.pictureUrl)
                    resultPics.add(media)
                } }
                PictureSelector.create(context).themeStyle(themeId).openExternalPreview(0, resultPics)
            }
            // The trimmed text goes into commentContent when dataType is 0 and into replyContent
            // otherwise, and the other field is "". If both are empty, a message is shown and
            // nothing is sent.
            R.id.textNewComment -> {
                val commentContent: String
                val replyContent: String
                if (dataType == 0) {
                    commentContent = editComment.text.toString().trim();
                    replyContent = "";
                } else {
                    replyContent = editComment.text.toString().trim();
                    commentContent = ""
                }
                val contentString = commentContent + replyContent;
                if (TextUtils.isEmpty(contentString)) {
                    showMessage("请输入有效内容")
                    return
                }
                // The target fields come from the last comment button or row tap. If neither has
                // happened, commentMobileId is "", the answer and reply fields are null and
                // dataType is 0. Success returns through postCommnetSuccess.
                mPresent.saveCommnetData(dynamicId, itemData?.mobileId,
                        commentMobileId,
                        commentUserName,
                        beAnswerContent,
                        commentContent,
                        replyContent,
                        answerMobileId,
                        answerUserName,
                        dataType
                );
            }
        }
    }

    /**
     * Back first closes an open comment bar, and only leaves the screen when the bar is already
     * hidden.
     */
    override fun onBackPressed() {
        if (commentLayout.visibility == View.VISIBLE) {
            commentLayout.visibility = View.GONE;
        } else {
            super.onBackPressed()
        }
    }

    private fun smoothToEnd() {
    }
}
