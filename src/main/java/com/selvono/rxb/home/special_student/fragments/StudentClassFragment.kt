/*
 * Shows the current class's students in a four-column grid and opens an entry screen for one
 * student, a chosen set of students, or the whole class. initData reads the class from stored user
 * info, builds the grid, and asks the presenter for two lists. loadBeforeSuccess fills mData, the
 * roster the adapter displays; loadSuccess fills mAfterData, per-student counts that each row
 * looks up by studentId when it is bound. updateClass(Boolean) switches between single-tap mode,
 * where a tap launches NewTypeActivity at once, and multi-check mode, where taps edit
 * mMutilCheckPositions and the confirm button launches with the joined selection. Picking another
 * class through SchoolBranchView returns in onActivityResult and reloads both lists.
 */
package com.selvono.rxb.home.special_student.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewFlipper

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPFragment
import cn.droidlover.xdroidmvp.router.Router

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseViewHolder
import com.luck.picture.lib.tools.ScreenUtils
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.BanJiPingFen.AddFragmentChangListener
import com.selvono.rxb.home.XueQingFenXi.TimeUtil
import com.selvono.rxb.home.my_class.ClassDetailData
import com.selvono.rxb.home.my_class.ClassDetailReturnValue
import com.selvono.rxb.home.my_class.ClassMoreMessageData
import com.selvono.rxb.home.my_class.MyClassFragmentPresenter
import com.selvono.rxb.home.my_class.MyClassOrderActivity
import com.selvono.rxb.home.my_class.NewTypeActivity
import com.selvono.rxb.home.my_class.persiden_class.PClassMoreReturnValue
import com.selvono.rxb.presidenthome.SchoolBranchView
import com.selvono.rxb.util.RecycleViewDivider
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.util.ToastUtil

import java.util.ArrayList
import java.util.TreeSet

import javax.inject.Inject

/**
 * The fragment is also its own MVP view, so the presenter reports results through the load
 * callback overrides below.
 */
class StudentClassFragment : BaseMVPFragment<IViewInterface.MyClassFragmentView,MyClassFragmentPresenter>(), IViewInterface.MyClassFragmentView {
    var changeListener:AddFragmentChangListener?=null
    private var classId: String? = null
    private var className: String? = null
    private var userId: String? = null
    private var gradeId: String? = null
    private var powerId: Int? = null
    private var powerType: Int? = null
    private var schoolId: String? = null
    private var gradeName: String? = null
    private var headTeacherName: String? = null

    /**
     * Adapter over mData. It stays null until initView runs, so a notify call made before then
     * does nothing.
     */
    private var mAdapter: MyBaseRecyclerAdapter<ClassDetailReturnValue>? = null

    /**
     * Filled by the Dagger component in mPresenterCreate. Because it is lateinit, reading it
     * before that injection throws.
     */
    @Inject
    lateinit var mPresenter: MyClassFragmentPresenter

    val dateStr_upOrDown = TimeUtil.getUpOrDown()
    var tempScore = 0

    /**
     * True in multi-check mode. Each row then shows its checkbox and hides its badges.
     */
    private var mIsMutilCheck = false
    /**
     * Roster bound by the adapter. Positions stored in mMutilCheckPositions are read back as
     * indices into this list.
     */
    val mData: MutableList<ClassDetailReturnValue> = ArrayList()
    /**
     * Per-student counts and badge ids. They are never bound as rows, only matched to a roster
     * item by studentId inside convert.
     */
    val mAfterData = mutableListOf<ClassDetailReturnValue>()
    /**
     * A TreeSet iterates in ascending order, so the confirm button joins the selected students in
     * grid order.
     */
    val mMutilCheckPositions = TreeSet<Int>()//0代表全选

    /**
     * Replaces the roster shown in the grid.
     */
    override fun loadBeforeSuccess(fromJson: ClassDetailData?) {
        showContentView(null)
        hideDiaLogView()
        mData.clear()
        // Stored positions point into the previous roster, so they are dropped. The confirm button
        // is reset to its disabled "choose students" state to match the empty selection.
        mMutilCheckPositions.clear()
        if (fromJson != null) {
            if (fromJson.returnValue != null) {
                fromJson.returnValue?.let { mData.addAll(it) }
            }
        }
        requireView().findViewById<TextView>(R.id.confirmInput).text = "请选择学生"
        requireView().findViewById<TextView>(R.id.confirmInput)
                .isEnabled = false
        mAdapter?.notifyDataSetChanged()
    }

    override fun loadClassSuccess(fromJson: ClassMoreMessageData?) {

    }

    /**
     * Replaces only the counts list. mData and the current selection stay as they are.
     */
    override fun loadSuccess(fromJson: ClassDetailData?) {
        showContentView(null)
        hideDiaLogView()
        mAfterData.clear()
        if (fromJson != null) {
            if (fromJson.returnValue != null) {
                fromJson.returnValue?.let { mAfterData.addAll(it) }
            }
        }
        // convert looks up mAfterData again on every bind, so whichever of the two lists arrives
        // last, the rows end up showing both.
        mAdapter?.notifyDataSetChanged()
    }

    override fun loadError(errorMsg: String) {
        hideDiaLogView()
        showMessage(errorMsg)
    }

    fun showMessage(message: String) {
        ToastUtil.showShort(context, message)
    }
    /**
     * Passes four guide drawable ids, in this order, to MyClassOrderActivity under
     * "previewSelectList". It is reached from the close icon.
     */
    private fun goOrder() {
        val mOneDataLists = ArrayList<Int>()

        mOneDataLists.add(R.drawable.yindao_a)
        mOneDataLists.add(R.drawable.yindao_b)
        mOneDataLists.add(R.drawable.yindao_c)
        mOneDataLists.add(R.drawable.yindao_d)
        Router.newIntent(context)
                .putIntegerArrayList("previewSelectList", mOneDataLists)
                .to(MyClassOrderActivity::class.java)
                .launch()
    }
    override fun setListener() {
        // The loading view is built from the application context and loaded through Glide, then
        // handed to the state layout as the view shown while loading.
        val loadingView = ImageView(context.applicationContext)
        val options = RequestOptions()
                .centerInside()
                .placeholder(R.drawable.nim_avatar_default)
                .error(R.drawable.nim_avatar_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL)

        Glide.with(context.applicationContext)
                .load(R.drawable.jiazai)
                .apply(options)
                .into(loadingView)
        mStateLayout.setLoadingView(loadingView, false)
        // Opens the class picker with requestClassCode. The chosen class comes back through
        // onActivityResult.
        requireView().findViewById<TextView>(R.id.TextChangeClass).setOnClickListener {
            val userInfo = SharePareUtil.getUserInfo(context.applicationContext)
            SchoolBranchView.startFromFragment(
                    this, requestClassCode, 0,
                    userInfo?.schoolId
            )
        }
        requireView().findViewById<ImageView>(R.id.imagedyxx_close).setOnClickListener {
            goOrder()
        }
        // Builds comma-joined id, name and image strings from the selection and launches
        // NewTypeActivity with them and the current class fields.
        requireView().findViewById<TextView>(R.id.confirmInput).setOnClickListener {
            var studentId = ""
            var studentName = ""
            var studentImages = ""
            // 全选时不传具体学生
            if (!mMutilCheckPositions.contains(0)) {
                // Each value gets a leading comma, and replaceFirst strips the first one. For
                // example, positions {2, 5} give ",id2,id5", which is sent as "id2,id5".
                mMutilCheckPositions.forEach {
                    studentId = studentId + "," + mData[it].studentId
                    studentName = studentName + "," + mData[it].studentName
                    studentImages = studentImages + "," + mData[it].headImageUrl
                }
            }
            // When position 0 is selected, the three student strings stay empty, so only the class
            // fields identify who the entry is for.
            Router.newIntent(context)
                    .to(NewTypeActivity::class.java)
                    .putString("studentId", studentId.replaceFirst(",", ""))
                    .putString("studentName", studentName.replaceFirst(",", ""))
                    .putString("studentImages", studentImages.replaceFirst(",", ""))
                    .putString("headTeacher", headTeacherName)
                    .putString("classId", classId)
                    .putString("className", className)
                    .putString("gradeId", gradeId)
                    .putString("gradeName", gradeName)
                    .launch()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is kept only if the host activity implements it; otherwise it stays null.
        if (context is AddFragmentChangListener){
            changeListener = context
        }
    }

    /**
     * 创建presenter
     */
    override fun mPresenterCreate(): MyClassFragmentPresenter {

        // Injection sets mPresenter, so this must run before any loadData call.
        DaggerDaggerCompcoent.builder().appCompcoent((context.application as AppApplication).appCompcoent).build().inject(this)
        return mPresenter
    }

    override fun getStateLayoutID(): Int {
        return R.id.state_layout
    }

    override fun getPullRefreshLayoutID(): Int {
        return R.id.swipe_refresh_layout
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_student_class_home
    }

    /**
     * 开始加载,这个方法在initData()执行之后执行
     */
    override fun startRefresh(isShowLoadingView: Boolean) {

        // The isShowLoadingView flag is ignored. Every call reloads both lists for the current
        // classId.
        loadData()
    }

    fun loadData() {
        // Both requests use classId, which is null when the stored user info carries no class.
        mPresenter.loadData(classId)
        mPresenter.loadDataBefore(classId)
    }

    /**
     * 在这个方法里做一些初始化操作
     */
    override fun initData(savedInstanceState: Bundle?) {
        val userInfo = SharePareUtil.getUserInfo(context.applicationContext)
        val schoolClassVo = userInfo?.schoolClassVo
        userId = userInfo?.studentId?.toString()
        classId = schoolClassVo?.classId?.toString()
        className = schoolClassVo?.className

        requireView().findViewById<TextView>(R.id.text_id).text = className
        gradeId = schoolClassVo?.gradeId?.toString()
        headTeacherName = schoolClassVo?.headTeacherName
        gradeName = schoolClassVo?.gradeName
        powerId = SharePareUtil.getMaxPower(context.applicationContext)?.powerId
        powerType = SharePareUtil.getMaxPower(context.applicationContext)?.powerType
        schoolId = userInfo?.schoolId
        // The class fields are filled before startRefresh so the requests carry classId. initView
        // runs first so the adapter exists when results arrive.
        initView()
        startRefresh(true)
    }


    private fun spanString(oldString: String): SpannableString {
        val spanStr = SpannableString(oldString)
        val absoluteSizeSpan2 = RelativeSizeSpan(3f)//3f表示默认字体大小的3倍
        spanStr.setSpan(
                absoluteSizeSpan2, 2, spanStr.toString().indexOf("分"),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )//一个tvContent中可以使用多个RelativeSizeSpan，所以这个索引的位置要注意
        return spanStr
    }


    private fun initView() {
        val options = RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.main_mini_m)
                .error(R.drawable.renxingbao_tubiao)
                .diskCacheStrategy(DiskCacheStrategy.ALL)


        // Four columns per row.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = GridLayoutManager(context.applicationContext, 4)
        mAdapter = object : MyBaseRecyclerAdapter<ClassDetailReturnValue>(
                R.layout.item_student_my_class_fragment,
                mData
        ) {
            // Binds one roster item, taking its counts from the mAfterData entry with the same
            // studentId.
            override fun convert(holder: BaseViewHolder?, item: ClassDetailReturnValue?) {
                holder?.setText(R.id.text_name, item?.studentName)
                val valueAfter = mAfterData.firstOrNull {
                    item != null && it.studentId == item.studentId
                }
                // With no match, valueAfter is null and the elvis gives "", so the text shows only
                // "条".
                holder?.setText(R.id.textTotal, (valueAfter?.sums ?: "").toString() + "条")
                holder?.setText(R.id.textWeekTotal, (valueAfter?.schoolSum ?: "").toString() + "条")

                // The daily count is capped. For example, 150 shows "+99条", 7 shows "+7条", and 0
                // or less shows nothing.
                val value = valueAfter?.daySum ?: 0
                if (value > 99) {
                    holder?.setText(R.id.textToday, "+99条")
                } else if (value > 0) {
                    holder?.setText(R.id.textToday, "+" + value + "条")
                } else {
                    holder?.setText(R.id.textToday, "")
                }

                if (item != null) {
                    holder?.setChecked(R.id.textWeekTotal, item.daySum >= 0)
                }


                // Each badge appears only outside multi-check mode and only when its matching id
                // is positive.
                holder?.setVisible(
                        R.id.imageZhongDianGuanHuai,
                        !mIsMutilCheck && valueAfter != null && valueAfter.careId > 0
                )
                holder?.setVisible(
                        R.id.imageLiuShouErTong, !mIsMutilCheck && valueAfter != null
                        && valueAfter.stayId > 0
                )
                holder?.setVisible(
                        R.id.imageJiangCheng, !mIsMutilCheck && valueAfter != null
                        && valueAfter.rewardId > 0
                )
                holder?.setVisible(R.id.checkBoxMutil, mIsMutilCheck)
                // A row is checked when the whole class is selected or when its own position is in
                // the set.
                holder?.setChecked(R.id.checkBoxMutil,
                        mMutilCheckPositions.contains(0) || mMutilCheckPositions.contains(holder.adapterPosition))

                val imageView = holder?.getView<ImageView>(R.id.imageView)
                if (imageView != null) {
                    Glide.with(context.applicationContext)
                            .load(item?.headImageUrl)
                            .apply(options)
                            .into(imageView)
                }

            }
        }

        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
        // In single-tap mode a tap opens the entry screen. In multi-check mode a tap toggles the
        // selection and updates the confirm button.
        mAdapter?.setOnItemClickListener { adapter, _, position ->
            if (!mIsMutilCheck) {
                val item = mData[position]
                val data = Router.newIntent(context)
                        .to(NewTypeActivity::class.java)
                        .putString("headTeacher", headTeacherName)
                        .putString("classId", classId)
                        .putString("className", className)
                        .putString("gradeId", gradeId)
                        .putString("gradeName", gradeName)
                // Position 0 sends no student fields, so tapping it opens entry for the whole
                // class.
                if (position != 0) {
                    data.putString("studentId", item.studentId.toString())
                            .putString("studentName", item.studentName)
                            .putString("studentImages", item.headImageUrl)
                }


                data.launch()
            } else {
                // Tapping 0 while it is selected clears everything. Tapping another selected row
                // removes it and also drops the "all" mark, because the class is no longer fully
                // selected.
                if (mMutilCheckPositions.contains(position)) {
                    if (position == 0) {
                        mMutilCheckPositions.clear()
                    } else {
                        mMutilCheckPositions.remove(position)
                        // For example, with 5 students, tapping 0 gives {0,1,2,3,4}. Tapping 3
                        // then leaves {1,2,4}, and row 0 is redrawn unchecked.
                        if (mMutilCheckPositions.contains(0)) {
                            mMutilCheckPositions.remove(0)
                            adapter.notifyItemChanged(0)
                        }
                    }
                } else {
                    mMutilCheckPositions.add(position)
                    // Selecting 0 adds every index from 0 to mData.size - 1, so each row's box
                    // reads as checked.
                    if (position == 0) {
                        mData.forEachIndexed { index, _ ->
                            mMutilCheckPositions.add(index)
                        }
                    }
                }
                // A change at 0 can affect every row, so the whole list is redrawn. Any other tap
                // changes only its own row.
                if (position == 0) {
                    adapter.notifyDataSetChanged()
                } else {
                    adapter.notifyItemChanged(position)
                }
                // Button states: an empty set disables it; a set without 0 shows the student
                // count; a set with 0 shows the class name.
                if (mMutilCheckPositions.size == 0) {
                    requireView().findViewById<TextView>(R.id.confirmInput).text = "请选择学生"
                    requireView().findViewById<TextView>(R.id.confirmInput)
                            .isEnabled = false
                } else if (!mMutilCheckPositions.contains(0)) {
                    requireView().findViewById<TextView>(R.id.confirmInput).text =
                            "进行录入(" + mMutilCheckPositions.size + "学生)"
                    requireView().findViewById<TextView>(R.id.confirmInput)
                            .isEnabled = true
                } else {
                    requireView().findViewById<TextView>(R.id.confirmInput).text =
                            "进行录入(" + className + ")"
                    requireView().findViewById<TextView>(R.id.confirmInput)
                            .isEnabled = true
                }
            }
        }

        requireView().findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(
                RecycleViewDivider(
                        context.applicationContext,
                        0,
                        ScreenUtils.dip2px(context.applicationContext, 5F),
                        ContextCompat.getColor(context.applicationContext, R.color.black)
                )
        )
        // The empty layout shows when mData has no items.
        mAdapter?.setEmptyView(LayoutInflater.from(context.applicationContext).inflate(R.layout.empty, null))
    }

    fun onBackPressed(): Boolean {
        return false
    }

    private fun initViewFlipper() {
        val inflate = View.inflate(getContext(), R.layout.one_guangbo, null)
        val textFlipper = inflate.findViewById<TextView>(R.id.textFlipper)
        textFlipper.setCompoundDrawables(null, null, null, null)
        textFlipper.gravity = (Gravity.CENTER)
        textFlipper.text = ("学生奖惩录入于班级评分无关")
        requireView().findViewById<ViewFlipper>(R.id.viewFlipper1).addView(inflate)
        requireView().findViewById<ViewFlipper>(R.id.viewFlipper1).flipInterval = 8000
        requireView().findViewById<ViewFlipper>(R.id.viewFlipper1).inAnimation =
                AnimationUtils.loadAnimation(context, R.anim.slide_in_bottom)
        requireView().findViewById<ViewFlipper>(R.id.viewFlipper1).outAnimation =
                AnimationUtils.loadAnimation(context, R.anim.slide_out_top)
        requireView().findViewById<ConstraintLayout>(R.id.layout_dyxx).visibility =(View.VISIBLE)
        requireView().findViewById<ViewFlipper>(R.id.viewFlipper1).startFlipping()
    }

    private val requestClassCode = 21
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results without data, results that are not OK, and other request codes are ignored.
        if (data == null) return
        if (resultCode != Activity.RESULT_OK || requestCode != requestClassCode) return
        val resultBranchClass: PClassMoreReturnValue? =
                data.getParcelableExtra<PClassMoreReturnValue>("resultBranchClass")
        updateClass(resultBranchClass)
    }

    /**
     * Switches to the returned class and reloads. A null result sets every class field to null.
     * The selection is cleared later by loadBeforeSuccess.
     */
    fun updateClass(resultBranchClass: PClassMoreReturnValue?) {
        classId = resultBranchClass?.classId?.toString()
        className = resultBranchClass?.className
        requireView().findViewById<TextView>(R.id.text_id).text = className
        gradeId = resultBranchClass?.gradeId?.toString()
        headTeacherName = resultBranchClass?.headTeacherName
        gradeName = resultBranchClass?.gradeName
        startRefresh(true)
    }

    /**
     * Each switch in either direction clears the selection and disables the confirm button.
     * Entering multi-check mode shows the button; leaving hides it. Both redraw the rows so the
     * checkboxes and badges follow the new mode.
     */
    fun updateClass(mutilChoose: Boolean) {
        mMutilCheckPositions.clear()
        requireView().findViewById<TextView>(R.id.confirmInput).text = "请选择学生"
        requireView().findViewById<TextView>(R.id.confirmInput)
                .isEnabled = false
        if (mutilChoose) {
            mIsMutilCheck = true
            mAdapter?.notifyDataSetChanged()
            requireView().findViewById<TextView>(R.id.confirmInput).visibility = View.VISIBLE
        } else {
            mIsMutilCheck = false
            requireView().findViewById<TextView>(R.id.confirmInput).visibility = View.GONE

            mAdapter?.notifyDataSetChanged()
        }
    }


}
