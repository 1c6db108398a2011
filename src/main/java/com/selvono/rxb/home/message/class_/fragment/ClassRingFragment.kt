/*
 * Shows a paged list of class-circle posts and lets the viewer like them, preview their images,
 * and act on a post through a popup menu for collecting, deleting and banning. initData reads the
 * arguments and the stored user and power records, builds the list and the popup, and asks the
 * presenter for the first page. The presenter's replies come back through loadSuccess, loadError
 * and the post*Success callbacks. Those callbacks mutate mContectData, the same list the adapter
 * draws, and then notify the adapter. Paging state lives in page and loadingMore, and dealPosition
 * links an open popup to its row.
 */
package com.selvono.rxb.home.message.class_.fragment

import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPFragment
import cn.droidlover.xdroidmvp.router.Router
import cn.droidlover.xdroidmvp.view.PullRefreshLayout

import com.google.gson.Gson
import com.lljjcoder.utils.utils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.decoration.RecycleViewDivider
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.tools.ScreenUtils
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.message.ClassRingData.ClassCircleVo
import com.selvono.rxb.home.message.ClassRingData.ClassRingData
import com.selvono.rxb.home.message.class_.ClassRingGridImageDetailAdapter
import com.selvono.rxb.home.message.class_.activity.ClassRingDetailActivity
import com.selvono.rxb.home.message.class_.presenter.ClassRingFragmentPresenter
import com.selvono.rxb.login.UserInfoReturnValue
import com.selvono.rxb.util.MMKVUtil
import com.selvono.rxb.util.PermissionUtils
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.util.ToastUtil
import com.selvono.rxb.view.FullyGridLayoutManager
import com.xiaochao.lcrapiddeveloplibrary.Video.JCVideoPlayerStandard
import com.xiaochao.lcrapiddeveloplibrary.utils.DensityUtil

import kotlinx.android.synthetic.main.fragment_class_contact.*

import javax.inject.Inject

/**
 * Acts both as the view the presenter reports to and as the click listener for the popup's
 * buttons.
 */
class ClassRingFragment : BaseMVPFragment<IViewInterface.ClassRingFragmentView, ClassRingFragmentPresenter>(), IViewInterface.ClassRingFragmentView, View.OnClickListener {
    /**
     * Dismissing first also fires the dismiss listener, which resets dealPosition. The range check
     * skips the removal when the list has changed, for example after a refresh, so that a stale
     * index never removes the wrong row.
     */
    override fun postDeleteSuccess(position: Int, s: String?) {
        dealPopWindow?.dismiss()
        if (position in 0 until mContectData.size) {
            mContectData.removeAt(position)
            mAdapter?.notifyItemRemoved(position)
        }
    }

    /**
     * A ban leaves the list unchanged, so a successful reply only closes the popup.
     */
    override fun postForBidSuccess(s: String?) {
        dealPopWindow?.dismiss()
    }

    /**
     * Each branch acts on dealPosition. The dismiss listener sets it to -1, so a click that
     * arrives after dismissal falls outside 0 until size and does nothing.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.textIsMy -> {
                if (dealPosition in 0 until mContectData.size) {
                    // Sends the chosen post's id with the viewer's mobileId. A null mobileId is
                    // passed on as null, not as text.
                    mPresent.postMyData(dealPosition, mContectData[dealPosition].id, mobileId?.toString())
                }
            }

            R.id.textDelete -> {
                if (dealPosition in 0 until mContectData.size) {
                    mPresent.deleteItemData(dealPosition, mContectData[dealPosition].id)
                }
            }

            R.id.textForbid -> {
                if (dealPosition in 0 until mContectData.size) {
                    val classRingDataBean = mContectData[dealPosition]
                    // Passes the poster's identity (mobileId, school, class, name) followed by the
                    // viewer's identity, role name and power fields.
                    mPresent.postForbidData(classRingDataBean.mobileId, classRingDataBean.schoolId.toString(), classRingDataBean.classId, classRingDataBean.userName,
                            mobileId?.toString(),
                            userName, roleName, powerId, powerType?.toString())
                }
            }
        }
    }

    /**
     * Only the upper bound is checked. A reply equal to the literal compared here counts as a new
     * like; any other reply counts as an unlike. For example, handUpSum 5 becomes 6 with isvalid
     * 1, or 4 with isvalid 0.
     */
    override fun postGoodSuccess(position: Int, s: String?) {
        if (position < mContectData.size) {
            if ("成功" == s) {
                mContectData[position].handUpSum = mContectData[position].handUpSum + 1
                mContectData[position].isvalid = 1
            } else {
                mContectData[position].handUpSum = mContectData[position].handUpSum - 1
                mContectData[position].isvalid = 0
            }
            mAdapter?.notifyItemChanged(position)
        }
    }

    override fun postCollectSuccess(position: Int, s: String?) {
        dealPopWindow?.dismiss()
        ToastUtil.showShort(context.applicationContext, "添加成功")
    }

    companion object {
        /**
         * Stores the arguments under the keys that initData reads back. classId may be null.
         */
        fun newInstance(classId: String?, dataType: String): ClassRingFragment {
            val fragment = ClassRingFragment()
            val bundle = Bundle()
            bundle.putString("classId", classId)
            bundle.putString("dataType", dataType)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Filled in by the injection in mPresenterCreate. Being lateinit, any read before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mPresent: ClassRingFragmentPresenter
    /**
     * Row index of the post whose popup is open. It is set when the popup opens and becomes -1 on
     * dismiss.
     */
    private var dealPosition: Int = 0
    /**
     * Zero-based page number. Load-more increments it before the request and refresh resets it to
     * 0. An empty page or a failed load-more steps it back, so the next load-more asks for the
     * same page again.
     */
    private var page = 0
    private var loadingMore = false
    private var mAdapter: MyBaseRecyclerAdapter<ClassCircleVo>? = null
    var dataType: String? = ""
    var mobileId: Int? = 0
    private var classId: String? = ""
    private var schoolId: String? = ""
    private var userName: String? = ""
    private var roleName: String? = ""
    var textDelete: View? = null
    var textForbit: View? = null
    var textIsMy: View? = null
    var divideDelete: View? = null
    var divideForbid: View? = null
    private var dealPopWindow: PopupWindow? = null
    /**
     * The same instance is handed to the adapter, so the list shows whatever is changed here once
     * a notify call follows.
     */
    private val mContectData = ArrayList<ClassCircleVo>()
    var powerId: Int? = 0
    private var powerType: Int? = 0
    override fun getLayoutId(): Int {
        return R.layout.fragment_class_contact
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun getPullRefreshLayoutID(): Int {
        return R.id.mPtrPull
    }

    override fun getRecyerViewID(): Int {
        return R.id.mRecyclerView
    }

    override fun loadError(errorMsg: String) {
        // Only a failed load-more steps the page back; likes, bans and deletes also report here.
        if (loadingMore) {
            loadingMore = false
            page--
        }
        mPullRefreshLayout.refreshComplete()
        mPullRefreshLayout.loadMoreComplete()
        ToastUtil.showShort(context.applicationContext, errorMsg)
    }

    /**
     * A reply for page 0 replaces the list and any other page appends. With an empty refresh, page
     * drops to -1. The next onLoading then raises it to 0, so page 0 is fetched again and clears
     * the list.
     */
    override fun loadSuccess(tempPage: Int, fromJson: ClassRingData?) {
        loadingMore = false
        mPullRefreshLayout.refreshComplete()
        mPullRefreshLayout.loadMoreComplete()
        if (tempPage == 0) {
            mContectData.clear()
        }
        val data = fromJson?.returnValue?.listVo
        // The size check covers a null returnValue, a null listVo and an empty list alike.
        if (data?.size != null && data.size > 0) {
            mContectData.addAll(data)
        } else {
            page--
        }
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * Builds the Dagger component from the application's component and injects this fragment,
     * which sets mPresent before it is returned. The cast throws ClassCastException unless the
     * application is an AppApplication.
     */
    override fun mPresenterCreate(): ClassRingFragmentPresenter {
        DaggerDaggerCompcoent.builder().appCompcoent((context.application as AppApplication)
                .appCompcoent).build().inject(this)
        return mPresent
    }

    /**
     * onLoading sets loadingMore so that loadError can undo the page step. onRefresh clears it so
     * that a failed refresh leaves page at 0.
     */
    override fun setListener() {
        mPtrPull.setOnRefreshListener(object : PullRefreshLayout.OnRefreshListener() {
            override fun onLoading() {
                super.onLoading()
                page++
                loadingMore = true
                startRefresh(true)

            }

            override fun onRefresh() {
                super.onRefresh()
                page = 0
                loadingMore = false
                startRefresh(true)

            }
        })
    }

    /**
     * The max-power record is read three times, once for each field. When powerId is 3, schoolId
     * is taken from the user's schoolClassVo rather than from the user record itself.
     */
    override fun initData(savedInstanceState: Bundle?) {
        dataType = arguments?.getString("dataType")
        classId = arguments?.getString("classId")
        val userInfoRole = SharePareUtil.getUserInfo(context.applicationContext)
        mobileId = userInfoRole?.mobileId
        userName = userInfoRole?.userName
        powerId = SharePareUtil.getMaxPower(context.applicationContext)?.powerId
        powerType = SharePareUtil.getMaxPower(context.applicationContext)?.powerType
        roleName = SharePareUtil.getMaxPower(context.applicationContext)?.nickName
        if (powerId != 3) {
            schoolId = userInfoRole?.schoolId
        } else {
            schoolId = userInfoRole?.schoolClassVo?.schoolId
        }

        initRecycler()
        intiPopWindow()
        startRefresh(true)
    }

    /**
     * Rebuilds classId from the stored "info" JSON by joining each parent class id with commas.
     * For example, classes 7 and 9 give ",7,9", and removing the first comma leaves "7,9". With no
     * stored info, classId stays empty.
     */
    fun getClassId() {
        classId = ""
        val info = MMKVUtil.getDefault().getString("info", "")
        if (!TextUtils.isEmpty(info)) {
            val infoData = Gson().fromJson(info, UserInfoReturnValue::class.java)
            infoData.parentSclassVos?.forEach {
                classId += "," + it.classId
            }
            classId = classId?.replaceFirst(",".toRegex(), "")
        }
    }

    @SuppressLint("InflateParams")
    private fun initRecycler() {
        val linearLayoutManager = LinearLayoutManager(context)
        mRecyclerView.layoutManager = linearLayoutManager
        mAdapter = ClassRingAdapter(this, mContectData)
        // A tap on a row opens the detail screen, passing that post's id as "id".
        mAdapter?.setOnItemClickListener { adapter, view, i ->
            if (i < mContectData.size)
                Router.newIntent(context).to(ClassRingDetailActivity::class.java).putInt("id", mContectData[i].id).launch()
        }

        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val vo = mContectData.get(position)
            when (view.id) {
                // Both like buttons send the post id, the poster's mobileId, the viewer's fields,
                // dataType and the row position.
                R.id.textGood1, R.id.textGood -> {
                    if (position < mContectData.size) {
                        mPresent.postGoodData(vo.id, vo.mobileId, mobileId?.toString(), userName, roleName, dataType, position)
                    }
                }
                // Collects every photo URL of the post and opens the external preview starting at
                // index 0, whichever image was tapped.
                R.id.imageContent -> {
                    val selectList = ArrayList<LocalMedia>()
                    vo.photoList.forEach { photo ->
                        selectList.add(LocalMedia(photo.pictureUrl))
                    }
                    PictureSelector.create(context)
                            .themeStyle(themeId)
                            .openExternalPreview(0, selectList)
                }

                R.id.textHead -> {
                    //是否可删除
                    if (vo?.mobileId == mobileId) {
                        textDelete?.visibility = View.VISIBLE
                        divideDelete?.visibility = View.VISIBLE
                    } else {
                        textDelete?.visibility = View.GONE
                        divideDelete?.visibility = View.GONE
                    }
                    //发布者权限为3或4，且自己权限不是3或4时可禁言
                    if ((vo.powerId == 3 || vo.powerId == 4) && powerId != 3 && powerId != 4) {
                        textForbit?.visibility = View.VISIBLE
                        divideForbid?.visibility = View.VISIBLE
                    } else {
                        textForbit?.visibility = View.GONE
                        divideForbid?.visibility = View.GONE
                    }
                    // 是否已收藏
                    if (vo?.isCollect == 1) {
                        textIsMy?.visibility = View.GONE
                    } else {
                        textIsMy?.visibility = View.VISIBLE
                    }
                    // The popup opens 80dp to the left of the tapped header. The screen behind is
                    // dimmed to half alpha, and the dismiss listener restores full alpha.
                    // dealPosition is recorded for the button handlers in onClick.
                    dealPopWindow?.showAsDropDown(view, -DensityUtil.dip2px(context, 80f), 0)
                    dealPosition = position
                    utils.setBackgroundAlpha(context, 0.5f)
                }

            }

        }

        // Draws an 8dp divider between rows in the cutting_line3 colour.
        mRecyclerView.addItemDecoration(RecycleViewDivider(
                context.applicationContext, LinearLayoutManager.HORIZONTAL, ScreenUtils.dip2px(context.applicationContext, 8f),
                ContextCompat.getColor(context.applicationContext, R.color.cutting_line3)))

        mRecyclerView.adapter = mAdapter
        // The adapter shows this empty layout while mContectData has no items.
        mAdapter?.emptyView = LayoutInflater.from(context.applicationContext).inflate(R.layout.empty, null)
        mAdapter?.notifyDataSetChanged()
        mRecyclerView.setOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Checks both ends of the visible range so that a playing video is stopped once it
                // scrolls out at either the top or the bottom edge.
                val firstVisiblePosition = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                val lastVisiblePosition = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()

                //获取第一个可见视图
                val firstView = (recyclerView.layoutManager as LinearLayoutManager).findViewByPosition((firstVisiblePosition))
                // The first item's bottom edge is its visible height. For example, a bottom of 250
                // against a 300px video gives 250 <= 300, so a tap on the start button is
                // simulated.
                val bottom = firstView?.bottom
                val videoPlayerStandard = firstView?.findViewById<JCVideoPlayerStandard>(R.id.mVideo)
                // 状态2为播放中
                if (videoPlayerStandard != null && bottom != null && videoPlayerStandard.state == 2) {
                    if (bottom <= videoPlayerStandard.height) {
                        videoPlayerStandard.onClick(videoPlayerStandard.startButton)
                    }
                }

                //获取最后一个可见视图
                val lastView = (recyclerView.layoutManager as LinearLayoutManager).findViewByPosition((lastVisiblePosition))
                val jcVideo = lastView?.findViewById<JCVideoPlayerStandard>(R.id.mVideo)
                if (jcVideo != null && lastView != null) {
                    // Visible part of the last item, measured against the list height. For
                    // example, a list of 1600 and an item top of 1400 give 200; with a 300px
                    // video, 200 <= 300, so playback is tapped off.
                    val topY = recyclerView.height - lastView.top
                    if (jcVideo.state == 2) {
                        if (topY <= jcVideo.height) {
                            jcVideo.onClick(jcVideo.startButton)
                        }
                    }
                }
                // The base call runs last, after any player has been handled.
                super.onScrolled(recyclerView, dx, dy)
            }
        }
        )
    }


    /**
     * isShowLoadingView is not read. The request always uses the current page together with the
     * identity fields filled in by initData.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {
        mPresent.loadData(page, mobileId?.toString(), classId, dataType, schoolId)
    }

    var currentPlayer: JCVideoPlayerStandard? = null
    /**
     * Releases the current player if its state is 2 or 1 before the base onPause runs. Any other
     * state leaves it as it is.
     */
    override fun onPause() {
        if (currentPlayer != null) {
            if (currentPlayer!!.state == 2) {
                currentPlayer!!.release()
            } else if (currentPlayer!!.state == 1) {
                currentPlayer!!.release()
            }
        }

        super.onPause()
    }

    private var themeId: Int =R.style.picture_default_style
    private val maxSelectNum = 3
    private val selectList = ArrayList<LocalMedia>()
    /**
     * Shows the given media in a three-column grid. The select maximum equals the list size, so
     * the adapter shows exactly these items. A tap previews an image, video or audio by its mime
     * type. Any other type, or a tap on an empty list, does nothing.
     */
    fun initCamera(recyclerView: RecyclerView, selectList: ArrayList<LocalMedia>) {
        val selectList1 = selectList
        recyclerView.layoutManager = FullyGridLayoutManager(context.applicationContext, 3, GridLayoutManager.VERTICAL, false)
        val adapter = ClassRingGridImageDetailAdapter(context, null)
        adapter.setList(selectList1)
        adapter.setSelectMax(selectList1.size)
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { position, _ ->
            if (selectList1.size > 0) {
                val media = selectList1[position]
                val pictureType = media.pictureType
                val mediaType = PictureMimeType.pictureToVideo(pictureType)
                when (mediaType) {
                    PictureConfig.TYPE_IMAGE ->
                        // 预览图片
                        PictureSelector.create(context)
                                .themeStyle(themeId)
                                .openExternalPreview(position, selectList1)
                    PictureConfig.TYPE_VIDEO ->
                        // 预览视频
                        PictureSelector.create(context).externalPictureVideo(media.path)
                    PictureConfig.TYPE_AUDIO ->
                        // 预览音频
                        PictureSelector.create(context).externalPictureAudio(media.path)
                }
            }
        }
        PermissionUtils.getInstance().deletePermission(context)
    }

    /**
     * 初始化popWindow
     */
    @SuppressLint("InflateParams")
    fun intiPopWindow() {
        val mPopUpView = layoutInflater.inflate(R.layout.class_ring_pop, null)
        // The delete button gets its listener here, before it is stored in textDelete, so all
        // three actions route to onClick.
        mPopUpView.findViewById<View>(R.id.textDelete).setOnClickListener(this)
        textDelete = mPopUpView.findViewById(R.id.textDelete)
        divideDelete = mPopUpView.findViewById(R.id.divideDelete)
        textForbit = mPopUpView.findViewById(R.id.textForbid)
        divideForbid = mPopUpView.findViewById(R.id.divideForbid)
        textIsMy = mPopUpView.findViewById(R.id.textIsMy)
        textIsMy?.setOnClickListener(this)

        textForbit?.setOnClickListener(this)
        dealPopWindow = PopupWindow(mPopUpView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dealPopWindow?.setBackgroundDrawable(ColorDrawable())
        dealPopWindow?.animationStyle = R.anim.abc_slide_in_top
        //设置可以点击
        dealPopWindow?.isTouchable = true
        //点击外面消失
        dealPopWindow?.isOutsideTouchable = true
        dealPopWindow?.setTouchInterceptor(ClassRingTouchInterceptor())
        // Being focusable, the popup takes input focus while it is shown, and outside touches
        // close it.
        dealPopWindow?.isFocusable = true
        // Every way of closing the popup passes through here. It invalidates dealPosition and
        // undoes the dimming applied when the popup opened.
        dealPopWindow?.setOnDismissListener {
            dealPosition = -1
            utils.setBackgroundAlpha(context, 1f)
        }
    }

}
