/*
 * Shows one class-culture post with its paged comment list, lets the user like it or add a
 * comment, and returns the updated post to the caller. initData reads the post from the launch
 * intent, builds the list with the post as a header view, then starts loading comment page 0
 * through the presenter. The presenter answers through the IView callbacks loadCultureSuccess,
 * loadError, saveCommentSuccess and saveHandUpSuccess. These callbacks change the shared
 * cultureBean counts and the header's count text. backPress puts cultureBean back into the intent
 * as the result.
 */
package com.selvono.rxb.mine.class_culture

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.OnClick

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.router.Router

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseViewHolder
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.decoration.RecycleViewDivider
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.tools.ScreenUtils
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.message.class_.ClassRingGridImageDetailAdapter
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.view.ExpandableTextView
import com.selvono.rxb.view.FullyGridLayoutManager

import javax.inject.Inject

/**
 * Works as both the MVP view and its host. The presenter calls back into the IView methods below,
 * and each of them updates the list or the header views that initRecycle and convert set up.
 */
class ClassCultureDetailActivity : BaseMVPActivity<IViewInterface.ClassCultureActivityDetailIView, ClassCultureActivityDetailPresenter>(), IViewInterface.ClassCultureActivityDetailIView {

    /**
     * Filled by the Dagger inject call in mPresenterCreate. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mPresenter: ClassCultureActivityDetailPresenter

    protected var classId: String? = null

    protected var mobileId: String? = null

    protected var schoolId: String? = null
    protected var gradeId: String? = null
    private var userName: String? = null
    private val REQUEST_CLASS_CODE = 10
    private val yearGrade = "2019"

    /**
     * The post being shown, read from the "cultureBean" extra. Its like and comment counts are
     * changed in place so the caller gets them back in backPress.
     */
    private var cultureBean: ClassCultureVo? = null
    /**
     * Zero-based index of the last comment page that arrived. It only moves forward in
     * loadCultureSuccess.
     */
    private var pageNum = 0
    /**
     * The adapter holds this same list, so updateResultAdapter changes it in place and then
     * notifies the adapter.
     */
    private var mResultDatas: MutableList<ClassCultureDetailVo> = mutableListOf()
    private var mAdapter: MyBaseRecyclerAdapter<ClassCultureDetailVo>? = null

    /**
     * Glide options for the comment avatars. The same mipmap is used while loading and on failure.
     */
    val options: RequestOptions = RequestOptions()
            .error(R.mipmap.main_mini_m)//图片加载出错时显示的图片
            .placeholder(R.mipmap.main_mini_m)
            .diskCacheStrategy(DiskCacheStrategy.ALL)

    override fun getLayoutId(): Int {
        return R.layout.activity_class_culture_detail
    }

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        initTitle()
        // Must be read before initRecycle, because the header layout and its contents come from
        // this bean. A missing extra leaves it null, and the null-safe calls below then show empty
        // fields.
        cultureBean = intent.getParcelableExtra("cultureBean")
        mobileId = SharePareUtil.getUserInfo(applicationContext)?.mobileId?.toString()
        userName =  SharePareUtil.getUserInfo(applicationContext)?.userName
        initRecycle()
        initClassData()
    }

    override fun setListener() {
        findViewById<TextView>(R.id.textComment).setOnClickListener {
            // The text is trimmed first, so input made only of spaces counts as empty and is not
            // sent.
            val content = findViewById<EditText>(R.id.editContent).text?.toString()?.trim()
            if (TextUtils.isEmpty(content)) {
                showMessage("请输入有效内容！")
            } else {
                val sourceId = cultureBean?.id
                // The role id, type and name all come from the user's highest power entry. A null
                // entry sends nulls to the presenter.
                val roleId = SharePareUtil.getMaxPower(applicationContext)?.powerId
                val roleType = SharePareUtil.getMaxPower(applicationContext)?.powerType
                val roleName = SharePareUtil.getMaxPower(applicationContext)?.nickName
                mPresenter.saveComment(mobileId, content, userName, sourceId, roleId, roleType, roleName)
            }
        }
    }

    /**
     * Only the quit button is handled here. Any other id falls through and does nothing.
     */
    @OnClick(R.id.textQuitClass)
    fun onClick(view: View) {
        when (view.id) {
            R.id.textQuitClass -> backPress()
            else -> {
            }
        }
    }

    /**
     * Reuses the launching intent, so the "position" extra set in startFromActivity goes back to
     * the caller next to the updated post.
     */
    private fun backPress() {
        intent.putExtra("cultureBean", cultureBean)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onBackPressed() {
        backPress()
        super.onBackPressed()
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Takes schoolId from the stored user info and clears classId before the first load.
     */
    protected fun initClassData() {
        val nameBean = SharePareUtil.getUserInfo(context)
        schoolId = nameBean?.schoolId //学校id
        classId = ""
        startRefresh(true)
    }

    private fun initTitle() {
        findViewById<TextView>(R.id.text_id).text = "班级文化"
    }

    /**
     * Sets the adapter, then adds the header, then fills the header. convert needs the inflated
     * header view so it can find its child views.
     */
    private fun initRecycle() {
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context.applicationContext)
        recyclerView.setHasFixedSize(false)
        recyclerView.fitsSystemWindows = true
        mAdapter = object : MyBaseRecyclerAdapter<ClassCultureDetailVo>(R.layout.item_culture_comment_detail, mResultDatas) {

            override fun convert(holder: BaseViewHolder?, item: ClassCultureDetailVo?) {
                //填充数据
                holder?.setText(R.id.textName, item?.getUserName())
                holder?.setText(R.id.textCommentDetail, item?.getComment())
                try {
                    // Drops the text after the last colon. For example, "10:30:15" becomes
                    // "10:30". If there is no colon, lastIndexOf gives -1, subSequence throws, and
                    // the catch shows the full string.
                    holder?.setText(R.id.textTypeTime, "${item?.getRoleName()}｜${item?.getCreateDateStr()?.let { it.subSequence(0, it.lastIndexOf(":")) }}")
                } catch (e: java.lang.Exception) {
                    holder?.setText(R.id.textTypeTime, "${item?.getRoleName()}｜${item?.getCreateDateStr()}")
                }
                val imageHeadView = holder?.getView<ImageView>(R.id.imageHeadView)
                if (imageHeadView != null) {
                    Glide.with(applicationContext).load(item?.getHeadImageUrl()).apply(options).into(imageHeadView)
                }
            }
        }
        // Scrolling to the end of recyclerView calls onLoadMore, which asks for the next page.
        mAdapter?.setOnLoadMoreListener({ this.onLoadMore() }, recyclerView)
        // Adds a transparent 0.2dp horizontal divider, which only leaves a small gap between
        // comments.
        recyclerView.addItemDecoration(RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL, ScreenUtils.dip2px(context, 0.2f), ContextCompat.getColor(context, R.color.transparent)))
        recyclerView.adapter = mAdapter
        val classFeeVo = cultureBean
        val headView = cotructHeadView(classFeeVo)
        mAdapter?.addHeaderView(headView)
        convert(headView, classFeeVo)
    }


    /**
     * Page 0 replaces the list; later pages are added to the end. A null or empty page calls
     * loadMoreEnd, so no more pages are asked for. For example, page 0 with 10 items and then an
     * empty page 1 leaves 10 rows and ends loading.
     */
    private fun updateResultAdapter(returnBean: ClassCultureDetailReturnValue?, pageNum: Int) {
        if (pageNum == 0) {
            mResultDatas.clear()
        }
        val listVo = returnBean?.getListVo()
        if (listVo != null) {
            mResultDatas.addAll(listVo)
        }
        if (listVo == null || listVo?.isEmpty()!!) {
            mAdapter?.loadMoreEnd()
        } else {
            mAdapter?.loadMoreComplete()
        }
        // initRecycle has already created the adapter before any load can finish.
        mAdapter!!.notifyDataSetChanged()
    }

    override fun mPresenterCreate(): ClassCultureActivityDetailPresenter {
        DaggerDaggerCompcoent.builder()
                .appCompcoent((application as AppApplication).getAppCompcoent())
                .build()
                .inject(this)

        return mPresenter
    }

    /**
     * Always shows the loading dialog, whatever isShowLoadingView is, and then reloads from page
     * 0.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {
        showLoodingDialog(null)
        onRefresh()
    }

    override fun loadError(errorMsg: String) {
        showMessage(errorMsg)
        // Calls loadMoreFail only while a load-more is running, so a failed page-0 refresh leaves
        // the footer as it was.
        if (mAdapter?.isLoading == true) {
            mAdapter?.loadMoreFail()
        }
    }

    /**
     * Stores the page that arrived, so the next onLoadMore asks for the page after it.
     */
    override fun loadCultureSuccess(fromJson: ClassCultureDetailBean?, pageNum: Int) {
        showContentView(null)
        this.pageNum = pageNum
        updateResultAdapter(fromJson?.getReturnValue(), pageNum)
        val commentSum = fromJson?.getReturnValue()?.getTotalPages()
        // Changes commentSum only when the reply carries a value. A null keeps the old count.
        cultureBean?.let { it.commentSum = commentSum ?: it.commentSum }
        textCommentCount?.text = "${cultureBean?.commentSum}条评论｜${cultureBean?.handSum}个赞"
    }

    fun onRefresh() {
        pageNum = 0
        mPresenter.loadCultureComment(cultureBean?.id?.toString(), pageNum)
    }

    fun onLoadMore() {
        // Each scroll-to-end asks for the next page. pageNum advances only when that page arrives,
        // so a failed page is requested again. onRefresh resets pageNum to 0.
        mPresenter.loadCultureComment(cultureBean?.id?.toString(), pageNum + 1)
    }

    /**
     * Raises the local comment count by one right away. The refresh below then reloads page 0, and
     * that load can replace the count again.
     */
    override fun saveCommentSuccess(string: String) {
        findViewById<EditText>(R.id.editContent).setText("")
        showMessage(string)
        cultureBean?.let { it.commentSum = (it.commentSum ?: 0) + 1 }
        textCommentCount?.text = "${cultureBean?.commentSum}条评论｜${cultureBean?.handSum}个赞"
        startRefresh(false)
    }

    /**
     * Views inside the header, saved by convert so the like and comment callbacks can update them
     * later.
     */
    var textGood: CheckedTextView? = null
    var textCommentCount: TextView? = null
    /**
     * Fills the inflated header from the post. The image part must match the layout chosen by
     * cotructHeadView: one picture uses imageContent, and two to ten pictures use the picRecycler
     * grid.
     */
    fun convert(holder: View?, item: ClassCultureVo?) {
        holder?.findViewById<ExpandableTextView>(R.id.expand_text_view)?.setText(item?.content)
        val pList = item?.pList
        val size = pList?.size
        if (size == 1) {
            val options = RequestOptions()
                    .error(R.mipmap.main_mini_m)//图片加载出错时显示的图片
                    .placeholder(R.mipmap.main_mini_m)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
            val imageView = holder?.findViewById<ImageView>(R.id.imageContent)
            if (pList != null && pList.isNotEmpty() && 1 == pList.size && imageView != null) {
                imageView.visibility = View.VISIBLE
                Glide.with(applicationContext).load(pList.get(0).pictureUrl).apply(options).into(imageView)
            }
        } else if (size in 2..10) {
            val selectList = ArrayList<LocalMedia>()
            val recyclerView = holder?.findViewById<RecyclerView>(R.id.picRecycler)
            if (pList != null && pList.isNotEmpty() && 1 < pList.size) {
                for (item1 in pList) {
                    val details = LocalMedia(item1.getPictureUrl())
                    selectList.add(details)
                }
                recyclerView?.visibility = View.VISIBLE
                initCamera(recyclerView,selectList)
            }
        }
        textGood = holder?.findViewById<CheckedTextView>(R.id.textGood)
        // The like box starts checked when isvalid is 1, which this class treats as already liked.
        textGood?.isChecked = item?.isvalid == 1
        textGood?.setOnClickListener {
            // Sends a like only while cultureBean is not yet marked liked. saveHandUpSuccess sets
            // that mark, so later taps send nothing.
            if (cultureBean?.isvalid!=1){
                mPresenter.saveHandUp(mobileId,userName,cultureBean?.id)
            }
        }
        // This header button only shows the bottom input bar, linearBottom. Sending the comment is
        // handled in setListener.
        holder?.findViewById<TextView>(R.id.textComment)?.setOnClickListener {
            val findViewById = findViewById<LinearLayout>(R.id.linearBottom)
            if (findViewById != null && findViewById.visibility == View.GONE) {
                findViewById.visibility = View.VISIBLE
            }
        }
        this.textCommentCount = holder?.findViewById<TextView>(R.id.textCommentCount)
        textCommentCount?.text = "${item?.commentSum}条评论｜${item?.handSum}个赞"
        holder?.findViewById<TextView>(R.id.textName)?.text = item?.className
        try {
            holder?.findViewById<TextView>(R.id.textTypeTime)?.setText("${item?.userName}｜${item?.createDateStr?.let { it.subSequence(0, it.lastIndexOf(":")) }}")
        } catch (e: java.lang.Exception) {
            holder?.findViewById<TextView>(R.id.textTypeTime)?.text = "${item?.userName}｜${item?.createDateStr}"
        }
    }

    /**
     * Shows the pictures in a three-column grid. Each LocalMedia is built from a picture URL. The
     * select limit equals the picture count, so the grid shows exactly those items.
     */
    private fun initCamera(recyclerView: RecyclerView?,selectList: ArrayList<LocalMedia>) {

        val manager = FullyGridLayoutManager(applicationContext, 3, GridLayoutManager.VERTICAL, false)
        recyclerView?.layoutManager = manager
        val adapter = ClassRingGridImageDetailAdapter(applicationContext, null)
        adapter.setList(selectList)
        adapter.setSelectMax(selectList.size)
        recyclerView?.adapter = adapter
        adapter.setOnItemClickListener { position, _ ->
            if ( selectList.size > 0) {
                val media = selectList[position]
                val pictureType = media.getPictureType()
                // pictureToVideo maps the media type to 1 for image, 2 for video or 3 for audio.
                // Each value opens the matching PictureSelector preview, and any other value does
                // nothing.
                val mediaType = PictureMimeType.pictureToVideo(pictureType)
                when (mediaType) {
                    1 -> // 预览图片
                        PictureSelector.create(context).themeStyle(R.style.picture_default_style).openExternalPreview(position, selectList)
                    2 -> // 预览视频
                        PictureSelector.create(context).externalPictureVideo(media.getPath())
                    3 -> // 预览音频
                        PictureSelector.create(context).externalPictureAudio(media.getPath())
                    else -> {
                    }
                }
            }
        }

    }


    /**
     * Picks the header layout by picture count. A null or empty list uses the text-only layout,
     * exactly one picture uses the single-picture layout, and more than one uses the grid layout.
     */
    fun cotructHeadView(vo: ClassCultureVo?): View {
        val context = applicationContext
        val layoutInflater = LayoutInflater.from(context)
        val layoutId = if (vo?.pList.isNullOrEmpty()) {
            R.layout.item_class_culture_commen
        } else {
            if (vo?.pList?.size == 1) {
                R.layout.item_class_culture_pic
            } else R.layout.item_class_culture
        }
        // Inflated with no parent; addHeaderView attaches it later.
        return layoutInflater.inflate(layoutId, null)
    }

    /**
     * Layout ids that the base activity uses for its state view and its pull-to-refresh view.
     */
    override fun getStateLayoutID(): Int {
        return R.id.state_layout
    }

    override fun getPullRefreshLayoutID(): Int {
        return R.id.pullRefreshLayout
    }

    /**
     * Raises the like count and marks the post as liked, so the click guard in convert blocks
     * further likes. The new counts go back to the caller on exit.
     */
    override fun saveHandUpSuccess(string: String) {
        cultureBean?.handSum  = cultureBean?.handSum!!+1
        cultureBean?.isvalid=1
        textGood?.isChecked = true
        showMessage(string)
        textCommentCount?.text = "${cultureBean?.commentSum}条评论｜${cultureBean?.handSum}个赞"
    }

    companion object {

        /**
         * The request code lets the caller receive the result from backPress. The position is
         * passed along so the caller can find which item to update.
         */
        fun startFromActivity(context: Activity, cultureBean: ClassCultureVo, position: Int, detailResultCode: Int) {
            Router.newIntent(context)
                    .to(ClassCultureDetailActivity::class.java)
                    .putParcelable("cultureBean", cultureBean)
                    .putInt("position", position)
                    .requestCode(detailResultCode)
                    .launch()
        }
    }
}
