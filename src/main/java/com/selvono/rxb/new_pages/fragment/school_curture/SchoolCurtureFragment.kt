/*
 * Shows a paged feed of school culture posts with category tabs, an optional class filter, a month
 * filter and a flipping notification banner, and lets the user publish, like, preview images of
 * and delete posts. Category taps, the month picker and the class picker result update the filter
 * fields and then call refresh.autoRefresh(). The refresh listener then asks the presenter for a
 * page and for notifications. The presenter answers through addMainListData,
 * finishRefreshLoadMore, getNotificationSuccess, changeThumbState and deleteSuccess, which change
 * the shared lists in place and notify the adapters. Navigation pushes a fragment with start()
 * when the host is a SupportActivity and otherwise opens a container activity by key with intent
 * extras.
 */
package com.selvono.rxb.new_pages.fragment.school_curture

import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import android.widget.ViewFlipper

import androidx.recyclerview.widget.LinearLayoutManager

import cc.shinichi.library.ImagePreview

import cn.droidlover.xdroidmvp.router.Router

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.blankj.utilcode.util.BusUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.common_base.AbstractBaseFragment
import com.selvono.rxb.base.common_base.AppToolBar
import com.selvono.rxb.home.beans.MessageBean
import com.selvono.rxb.home.message.MessageActivity
import com.selvono.rxb.home.message.MessageDetailActivity
import com.selvono.rxb.home.message.class_.activity.ClassRingMessageActivity
import com.selvono.rxb.http.Constant
import com.selvono.rxb.new_pages.activity.ContainerActivity
import com.selvono.rxb.new_pages.adapter.SchoolCurtureCategoryAdapter
import com.selvono.rxb.new_pages.adapter.SchoolCurtureMainListAdapter
import com.selvono.rxb.new_pages.dialog.ItemDialog
import com.selvono.rxb.new_pages.fragment.DataContract
import com.selvono.rxb.new_pages.fragment.SchoolCurtureCategory
import com.selvono.rxb.new_pages.fragment.class_selector.ClassResult
import com.selvono.rxb.new_pages.fragment.class_selector.ClassSelectorFragment
import com.selvono.rxb.new_pages.fragment.copy.SchoolCurtureContract
import com.selvono.rxb.new_pages.fragment.school_curture.curture_detail.CurtureDetailFragment
import com.selvono.rxb.new_pages.model.MessageNotification
import com.selvono.rxb.new_pages.model.SchoolCurtureMainList
import com.selvono.rxb.new_pages.utils.AppUtil
import com.selvono.rxb.new_pages.utils.LogUtil
import com.selvono.rxb.util.SharePareUtil
import com.quanodex.app.fragment.circle.post_new_circle.PostNewCircleFragment
import com.xiaochao.lcrapiddeveloplibrary.Video.JCVideoPlayerStandard

import java.text.SimpleDateFormat

import kotlin.jvm.JvmStatic

import kotlinx.android.synthetic.main.fragment_school_curture.*

import me.yokeyword.fragmentation.SupportActivity

/**
 * Argument keys; onCreate and newInstance use the same literal strings, so renaming one means
 * renaming the others.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class SchoolCurtureFragment : AbstractBaseFragment<SchoolCurturePresenter>(),
    SchoolCurtureContract.View, AppToolBar.OnToolBarClickListener,
    View.OnClickListener {
    private var mainAdapter: SchoolCurtureMainListAdapter? = null
    /**
     * Page number sent with each list request: reset to 0 on refresh and advanced only in
     * addMainListData.
     */
    var index: Int = 0
    /**
     * Month filter as "yyyy-MM" from the date picker; while null it is sent as an empty string.
     */
    var month: String? = null

    /**
     * Last player reported by the main adapter's callback; released when the fragment becomes
     * invisible.
     */
    private var currentPlayer: JCVideoPlayerStandard? = null
    /**
     * Class filter sent with each request, as "" when null; cleared for open types 2 and 3.
     */
    var classId: String? = null
    /**
     * Holds classId while an open type 2 or 3 category is selected, so changeOpenType can put it
     * back for users with maxPower 2.
     */
    var classIdVar: String? = null
    var gradeId: String? = null
    var type: Int? = null
    private var categoryAdapter: SchoolCurtureCategoryAdapter? = null
    var position: Int = 1
    /**
     * powerId read in initView; the value 2 shows the class picker and keeps a chosen class when
     * the category changes.
     */
    var maxPower: Int = 0
    var param2: String? = null
    /**
     * Lists handed to the adapters at construction; the code changes them in place and then calls
     * notifyDataSetChanged.
     */
    private var categoryContainer = arrayListOf<SchoolCurtureCategory>()
    private var mainListContainer = arrayListOf<SchoolCurtureMainList>()
    private var notificationContainer = arrayListOf<MessageNotification>()
    var openType = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            position = it.getInt("param1", 1)
            param2 = it.getString("param2")
        }
    }

    override fun initinject() {
        fragmentComponent.inject(this)
    }

    override fun getLayoutId(): Int
        = R.layout.fragment_school_curture
    override fun setLayoutId(value: Int) {}

    /**
     * Stops any playing video on leaving the page and undoes the BusUtils.register done in
     * initView.
     */
    override fun onSupportInvisible() {
        super.onSupportInvisible()

        if (currentPlayer != null) {
            if (currentPlayer != null) {
                currentPlayer!!.release()
            }
        }
        BusUtils.unregister(this)
    }

    override fun onSupportVisible() {
        super.onSupportVisible()

    }

    /**
     * The back arrow is shown only when the host is a SupportActivity; right text opens class ring
     * messages and the extra text opens the publish dialog.
     */
    override fun setToolBar(toolBar: AppToolBar) {
        toolBar.setLeftArrowCentreTextRightText(
            _mActivity,
            "校园文化",
            true,
            "消息",
            isNeedExtra = true,
            extraText = "发布",
            isLeftArrowVisible = _mActivity is SupportActivity
        )
        toolBar.setOnToolBarClickListener(this)
    }

    override fun toolBarClick(v: View) {
        when (v.id) {
            R.id.btnTitleExtra -> {
                ItemDialog(_mActivity).setTitle("选择发布类别")
                    .setItem(DataContract.getPopItem()) {
                        // Each publish choice maps to a bigType of 1, 0 or 2, passed either to
                        // PostNewCircleFragment.newInstance or as the "bigType" extra.
                        when (it) {
                            "班级文化" -> {
                                if (_mActivity is SupportActivity) start(
                                    PostNewCircleFragment.newInstance(
                                        1
                                    )
                                )
                                else AppUtil.jumpToContainerActivity(
                                    _mActivity,
                                    "postnewcircle"
                                ) {
                                    it.putExtra("bigType", 1)
                                }
                            }
                            "班级圈" -> {
                                if (_mActivity is SupportActivity) start(
                                    PostNewCircleFragment.newInstance(
                                        0
                                    )
                                )
                                else AppUtil.jumpToContainerActivity(
                                    _mActivity,
                                    "postnewcircle"
                                ) {
                                    it.putExtra("bigType", 0)
                                }
                            }
                            "校园文化" -> {
                                if (_mActivity is SupportActivity) start(
                                    PostNewCircleFragment.newInstance(
                                        2
                                    )
                                )
                                else AppUtil.jumpToContainerActivity(
                                    _mActivity,
                                    "postnewcircle"
                                ) {
                                    it.putExtra("bigType", 2)
                                }
                            }
                        }
                    }
                    .setCancelButton("取消") {
                        it.dismiss()
                    }.show()
            }
            R.id.btnTitleLeft -> {
                // Closes the whole host activity rather than popping this fragment.
                _mActivity.finish()
            }
            R.id.btnTitleRight -> {
                Router.newIntent(_mActivity).to(ClassRingMessageActivity::class.java).launch()
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Inside ContainerActivity the picker is started for result with request code 1,
            // handled in onFragmentResult; otherwise it opens in a new container activity with
            // isMine set and no result returns here.
            R.id.tvClass -> {
                if (_mActivity is ContainerActivity) {
                    startForResult(ClassSelectorFragment.newInstance(true), 1)
                } else {
                    AppUtil.jumpToContainerActivity(
                        _mActivity,
                        "class_selector"
                    ) {
                        it.putExtra("isMine", true)
                    }
                }
            }
            R.id.tvDate -> {
                // The type array enables only year and month; the picked month is formatted, shown
                // and used for a new first page.
                TimePickerBuilder(_mActivity) { date, view ->
                    val format = SimpleDateFormat("yyyy-MM")
                    month = format.format(date)
                    tvDate.text = month.toString()
                    refresh.autoRefresh()
                }.setType(booleanArrayOf(true, true, false, false, false, false)).build().show()

            }
        }

    }

    override fun initView() {

        BusUtils.register(this)
        // Throws if no max power is stored or its powerId is null.
        maxPower = SharePareUtil.getMaxPower(AppApplication.context)?.powerId!!
        LogUtil.d("maxPower:$maxPower")
        // Only maxPower 2 shows the picker here; changeOpenType, run from initData, sets its final
        // visibility.
        if (maxPower == 2) {
            tvClass.visibility = View.VISIBLE
        }
        categoryAdapter = SchoolCurtureCategoryAdapter(categoryContainer)
        rvTopItem.layoutManager =
            LinearLayoutManager(_mActivity, LinearLayoutManager.HORIZONTAL, false)
        rvTopItem.adapter = categoryAdapter


        mainAdapter = SchoolCurtureMainListAdapter(_mActivity, mainListContainer) {
            currentPlayer = it
        }
        rvCurture.layoutManager = LinearLayoutManager(_mActivity)
        rvCurture.adapter = mainAdapter
        // Placeholder child at index 0 until notifications arrive; getNotificationSuccess removes
        // it.
        vfNotification.addView(View.inflate(context, R.layout.one_guangbo, null), 0)
        vfNotification.inAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_in_bottom)
        vfNotification.outAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_out_top)
        // The displayed child index is used as an index into notificationContainer. Before
        // notifications load, the container is empty, the range 0..-1 is empty, and a tap on the
        // placeholder opens MessageActivity instead.
        vfNotification.setOnClickListener {
            val position = (it as ViewFlipper).displayedChild
            if (position in 0..notificationContainer.size - 1) {
                val bean = MessageBean()
                bean.messageId = notificationContainer[position].id
                bean.ownerMobileUserId = notificationContainer[position].ownerMobileUserId
                Router.newIntent(_mActivity)
                    .putParcelable("messageBean", bean)
                    .putInt("messageTab", Constant.TabMessage.RESIVE.ordinal)
                    .to(
                        MessageDetailActivity::class.java
                    ).launch()
            } else {
                Router.newIntent(_mActivity).to(MessageActivity::class.java).launch()
            }
        }

    }

    override fun initData() {
        // The first category is selected by default; indexing [0] throws if DataContract returns
        // an empty list. changeOpenType then starts the first load.
        categoryContainer.addAll(DataContract.getSchoolCurtureCategory())
        categoryContainer[0].isChecked = true
        categoryAdapter?.notifyDataSetChanged()
        type = categoryContainer[0].type
        changeOpenType(categoryContainer[0].openType)

    }

    override fun initListener() {
        tvClass.setOnClickListener(this)
        tvDate.setOnClickListener(this)
        refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Refresh restarts at page 0 and also reloads the banner; load-more resends the
                // current index. Example: refresh gets 10 items so index becomes 1, load-more
                // requests 1 and gets 10 so index becomes 2, load-more requests 2 and gets 4 so
                // index stays 2 and a further load-more asks for page 2 again.
                index = 0
                mPresenter?.getSchoolCurtureMainList(index, classId ?: "", gradeId ?: "", type, openType, month ?: "")
                mPresenter?.getNotification()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                mPresenter?.getSchoolCurtureMainList(index, classId ?: "", gradeId ?: "", type, openType, month ?: "")
            }
        })
        // Only the tapped category stays checked; the "我的动态" title switches the adapter to the
        // user's own posts, and changeOpenType reloads the list. The lambda's position shadows the
        // field of the same name.
        categoryAdapter?.setOnItemClickListener { adapter, view, position ->
            categoryContainer.forEach {
                it.isChecked = false
            }
            categoryContainer[position].isChecked = true
            mainAdapter?.isMine = categoryContainer[position].title == "我的动态"
            type = categoryContainer[position].type
            changeOpenType(categoryContainer[position].openType)
            adapter.notifyDataSetChanged()
        }
        // Opens the detail view with the tapped item and the adapter's current isMine flag.
        mainAdapter?.setOnItemClickListener { adapter, view, position ->

            if (_mActivity is SupportActivity) start(
                CurtureDetailFragment.newInstance(
                    mainListContainer[position],
                    mainAdapter!!.isMine
                )
            )
            else AppUtil.jumpToContainerActivity(
                _mActivity,
                "circledetail"
            ) {
                it.putExtra("detail", mainListContainer[position])
                it.putExtra("isMine", mainAdapter!!.isMine)
            }

        }
        mainAdapter?.setOnItemChildClickListener { adapter, view, position ->
            when (view?.id) {
                R.id.ivPraise, R.id.id_7f0905e0 -> {
                    // The row position is passed along so changeThumbState can update the same
                    // item.
                    mPresenter?.pressThumb(mainListContainer[position].id.toString(), position)
                }
                R.id.layoutImage -> {
                    ImagePreview.getInstance()
                        .setContext(_mActivity)
                        .setImageList(mainListContainer[position].getImageList())
                        .setIndex(position)
                        .start()
                }
                R.id.ivMore, R.id.ivSchoolCurtureDelete -> {
                    ItemDialog(_mActivity)
                        .setItem(arrayListOf("删除")) {
                            // The list is updated only when the presenter calls deleteSuccess with
                            // the id.
                            mPresenter?.deleteCurture(mainListContainer[position].id.toString())
                        }
                        .setCancelButton("取消") {
                            it.dismiss()
                        }.show()
                }

            }


        }

    }

    /**
     * A refresh clears the old items first. A page counts as full only at exactly 10 items, so
     * only then does the next load-more ask for the following page; an empty page changes nothing
     * but still notifies the adapter.
     */
    override fun addMainListData(data: ArrayList<SchoolCurtureMainList>, isRefresh: Boolean) {
        if (isRefresh) {
            mainListContainer.clear()
        }
        if (data.isNotEmpty()) {
            if (data.size == 10) {
                index++
            }
            mainListContainer.addAll(data)
        }
        mainAdapter?.notifyDataSetChanged()

    }

    override fun finishRefreshLoadMore(hasMoreData: Boolean) {
        refresh?.finishRefresh()
        // After 100 ms the load-more is marked successful, and the no-more-data footer is set when
        // hasMoreData is false.
        refresh?.finishLoadMore(100, true, !hasMoreData)
    }

    /**
     * Marks the item liked and adds one to its count, for example "5" becomes "6"; a null or
     * non-numeric count stays unchanged because the exception is swallowed.
     */
    override fun changeThumbState(position: Int) {
        mainListContainer[position].isvalid = 1
        try {
            mainListContainer[position].handUpSum =
                (mainListContainer[position].handUpSum!!.toInt() + 1).toString()
        } catch (e: Exception) {
        }
        mainAdapter?.notifyDataSetChanged()
    }

    override fun deleteSuccess(id: String) {
        try {
            // Removes every item whose id text matches, so duplicates all go.
            mainListContainer.removeAll { it.id.toString() == id }
            mainAdapter?.notifyDataSetChanged()
        } catch (e: Exception) {
        }
    }

    /**
     * Replaces the placeholder and any old banner views with one view per notification, in the
     * same order as notificationContainer, so displayedChild matches the list index. With empty
     * data the flipper is shown with no children.
     */
    override fun getNotificationSuccess(data: ArrayList<MessageNotification>) {
        vfNotification.visibility = View.VISIBLE
        vfNotification.removeAllViews()
        notificationContainer.clear()
        notificationContainer.addAll(data)
        data.forEach {
            val view = View.inflate(_mActivity, R.layout.one_guangbo, null)
            val textFlipper = view.findViewById<TextView>(R.id.textFlipper)
            textFlipper.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.wenzhang_zuixing,
                0,
                0,
                0
            )
            // Banner line is the title and content joined by "---".
            textFlipper.text = "${it.msgTitle}---${it.msgContent}"
            vfNotification.addView(view)
        }
        vfNotification.startFlipping()
    }

    /**
     * Open types 2 and 3 hide the class picker and drop the class and grade filters, keeping
     * classId in classIdVar. Going from one of these types straight to the other stores null over
     * the kept value. Other types use the kept class for maxPower 2 users and the user's own class
     * for everyone else.
     */
    private fun changeOpenType(openTypeVar: Int) {
        openType = openTypeVar.toString()

        if (openTypeVar == 3 || openTypeVar == 2) {
            tvClass.visibility = View.GONE
            classIdVar = classId
            classId = null
            gradeId = null
            refresh.autoRefresh()
            return
        }
        tvClass.visibility = View.VISIBLE
        if (maxPower == 2) {
            // A kept classId is restored when no class is set. The list refreshes in every case.
            if (classId == null) {
                if (classIdVar != null) {
                    classId = classIdVar
                }
                refresh.autoRefresh()
            } else {

                refresh.autoRefresh()
            }

        } else {
            //班级选择框的展示等于自己的班级
            val userInfo = SharePareUtil.getUserInfo(AppApplication.context)
            // If the stored user or its class is missing, toString() gives the text "null", and
            // that text becomes the filter value.
            classId = userInfo?.schoolClassVo?.classId.toString()
            gradeId = userInfo?.schoolClassVo?.gradeId.toString()
            tvClass.text = userInfo?.schoolClassVo?.className.toString()
            refresh.autoRefresh()
            tvClass.visibility = View.GONE
            // Open type 1 keeps the picker inside ContainerActivity; elsewhere open type 1 hides
            // it and drops the class filter, and every other type only hides it.
            if (openTypeVar == 1 && _mActivity is ContainerActivity) tvClass.visibility =
                View.VISIBLE
            else if (openTypeVar == 1 && _mActivity !is ContainerActivity) {
                tvClass.visibility = View.GONE
                classId = null
                gradeId = null
            } else tvClass.visibility = View.GONE
        }
    }


    /**
     * Request code 1 comes from the class picker, and a result code of 1 carries its choice under
     * "single_result". A missing bundle or result turns the fields into the text "null".
     */
    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        when (requestCode) {
            1 -> {
                if (resultCode == 1) {
                    val singleResult = data?.getParcelable<ClassResult>("single_result")
                    classId = singleResult?.classId.toString()
                    gradeId = singleResult?.gradeId.toString()
                    tvClass.text = singleResult?.className.toString()
                    refresh.autoRefresh()
                }
            }
        }
    }

    override fun onBackPressedSupport(): Boolean {
        // Back closes the host activity instead of popping the fragment stack.
        _mActivity.finish()
        return true
    }

    companion object {
        @JvmStatic
        fun newInstance(position: Int, param1: String): SchoolCurtureFragment =
            SchoolCurtureFragment().apply {
                arguments = Bundle().apply {
                    putInt("param1", position)
                    putString("param2", param1)
                }
            }
    }
}
