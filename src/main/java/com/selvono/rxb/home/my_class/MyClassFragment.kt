/*
 * Shows the teacher's current class as a four-column grid of students, with a side drawer listing
 * the teacher's other classes, rotating tips and navigation to class-level screens. Two lists
 * drive the grid: mData gives the rows, and mAfterData gives per-student counts that each row
 * looks up by studentId. Switching class in the drawer rewrites classId and the other class
 * fields, then reloads both lists through the presenter. A multi-select mode keeps chosen row
 * positions in mMutilCheckPositions, where position 0 stands for the whole class, and passes them
 * to the entry screen as comma-joined strings. Lifecycle hooks clear that mode on every resume.
 */
package com.selvono.rxb.home.my_class

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.droidlover.xdroidmvp.kit.Kits
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPFragment
import cn.droidlover.xdroidmvp.router.Router

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.tools.ScreenUtils
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.BanJiPingFen.AddFragmentChangListener
import com.selvono.rxb.home.XueQingFenXi.TimeUtil
import com.selvono.rxb.home.evaluation.activity.PriorityActivity
import com.selvono.rxb.home.my_class.views.MyClassMorePopWindow
import com.selvono.rxb.mine.MineFragment
import com.selvono.rxb.new_pages.utils.AppUtil
import com.selvono.rxb.presidenthome.evaluation.activity.OnlyPresedenPunishActivity
import com.selvono.rxb.util.MMKVUtil
import com.selvono.rxb.util.RecycleViewDivider
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.util.ToastUtil

import java.util.Collections
import java.util.TreeSet

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_my_class_home.*

class MyClassFragment : BaseMVPFragment<IViewInterface.MyClassFragmentView, MyClassFragmentPresenter>(),
    IViewInterface.MyClassFragmentView {
    // Class fields of the current selection; initData fills them from the first stored class and
    // the drawer's click listener overwrites them, then each reload and navigation reads them.
    private var className: String? = null
    private var gradeName: String? = null
    private var headTeacherName: String? = null
    // Starts true and only the drawer's click listener changes it, from the chosen class's headId;
    // it is passed to the "more" popup.
    private var isHeadTeacher = true
    private var powerId: Int? = null
    private var powerType: Int? = null
    private var userId: String? = null
    private var schoolId: String? = null
    private var classId: String? = null
    private var gradeId: String? = null
    private var mClassAdapter: MyBaseRecyclerAdapter<ClassMoreMessageReturnValue>? = null
    private var mAdapter: MyBaseRecyclerAdapter<ClassDetailReturnValue>? = null
    // Backs the drawer adapter; loadClassSuccess replaces its contents in place, so the adapter
    // keeps the same list object.
    private val mClassVos: ArrayList<ClassMoreMessageReturnValue> = ArrayList()
    // While true, row clicks toggle selection instead of navigating, and the badge icons on rows
    // are hidden.
    private var mIsMutilCheck: Boolean = false //标记是否处于群体录入
    var myClassMorePopWindow: MyClassMorePopWindow? = null
    private var myClassStudentOptionPopWindow: MyClassStudentOptionPopWindow? = null
    val dateStr_upOrDown = TimeUtil.getUpOrDown()
    var tempScore = 0

    @Inject
    lateinit var mPresenter: MyClassFragmentPresenter

    // Rows of the grid, in adapter order; positions in mMutilCheckPositions and in
    // onActivityResult index into this list.
    val mData: MutableList<ClassDetailReturnValue> = Collections.synchronizedList(ArrayList<ClassDetailReturnValue>())
    // Per-student statistics, matched to rows by studentId rather than by position, so the two
    // lists may differ in order or length.
    val mAfterData: MutableList<ClassDetailReturnValue> =
        Collections.synchronizedList(ArrayList<ClassDetailReturnValue>())
    // A TreeSet, so selected positions are unique and iterate in ascending order; the confirm
    // button relies on that order to build its strings.
    val mMutilCheckPositions = TreeSet<Int>() // 保存群体录入条目的位置，默认按从小到大的顺序保存
    // Set only when the host activity implements AddFragmentChangListener; stays null otherwise.
    var changeListener: AddFragmentChangListener? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_my_class_home
    }

    override fun getStateLayoutID(): Int {
        return R.id.state_layout
    }

    override fun getPullRefreshLayoutID(): Int {
        return R.id.refreshlayout
    }

    // Builds the Dagger component from the application's shared component and injects this
    // fragment, which fills mPresenter; the injected instance is then returned as the presenter.
    override fun mPresenterCreate(): MyClassFragmentPresenter {
        var dagger =
            DaggerDaggerCompcoent.builder().appCompcoent((context.application as AppApplication).appCompcoent).build()
        dagger.inject(this)
        return mPresenter
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is AddFragmentChangListener) {
            changeListener = context
        }
    }

    override fun initData(savedInstanceState: Bundle?) {

        ImmersionBar.with(this) //初始化，默认透明状态栏和黑色导航栏
            .statusBarView(textTitle)
            .init()

        // The first class in the stored teacher class list becomes the default selection; with no
        // classes the class fields stay null.
        val userInfo = SharePareUtil.getUserInfo(context.applicationContext)
        mClassVos.clear()
        val sclassBeanList = userInfo?.teacherSclassVos
        userId = userInfo?.schoolUserId?.toString()


        if (sclassBeanList != null && !sclassBeanList.isEmpty()) {
            val sclassBean = sclassBeanList[0]
            text_id.text = sclassBean.className
            gradeId = sclassBean.gradeId
            classId = sclassBean.classId.toString()
            headTeacherName = sclassBean.headTeacherName
            gradeName = sclassBean.gradeName
            className = sclassBean.className
        }
        powerId = SharePareUtil.getMaxPower(context.applicationContext)?.powerId
        powerType = SharePareUtil.getMaxPower(context.applicationContext)?.powerType
        schoolId = userInfo?.schoolId

        // Requests the drawer's class list with the stored class id, separately from the grid
        // loads.
        mPresenter.loadClassDataDetail(
            SharePareUtil.getClassId(context.applicationContext),
            userInfo?.schoolUserId?.toString()
        )

        // initView builds the adapters that the load callbacks later notify, and it runs before
        // startRefresh issues the grid requests.
        initView()
        initViewFlipper()
        startRefresh(true)
    }

    // The loading-view flag is ignored; every refresh reloads both grid lists.
    override fun startRefresh(isShowLoadingView: Boolean) {
        loadData()
    }

    // Requests both the rows and their statistics for the current classId; the two responses are
    // handled independently, so either may arrive first.
    fun loadData() {

        mPresenter.loadDataBefore(classId)
        mPresenter.loadData(classId)
    }

    // Enlarges the text from index 2 up to the first "分" to three times its size; the string must
    // contain "分" at index 2 or later, because indexOf returns -1 when it is missing and the span
    // range would then be invalid.
    private fun spanString(oldString: String): SpannableString {
        val tempSpan = SpannableString(oldString)
        //增大尺寸
        val spanSize = RelativeSizeSpan(3f)
        tempSpan.setSpan(spanSize, 2, tempSpan.toString().indexOf("分"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return tempSpan
    }


    private fun initView() {

        val requestOptions = RequestOptions()
            .centerCrop()
            .placeholder(R.mipmap.main_mini_m)
            .error(R.drawable.renxingbao_tubiao)
            .diskCacheStrategy(DiskCacheStrategy.ALL)

        // Four students per row.
        recyclerView.layoutManager = GridLayoutManager(context.applicationContext, 4)

        mAdapter = object :
            MyBaseRecyclerAdapter<ClassDetailReturnValue>(R.layout.item_student_my_class_fragment, mData) {
            // Binds one student row: name and avatar come from the row item, while every count
            // comes from the mAfterData entry with the same studentId.
            override fun convert(holder: BaseViewHolder?, item: ClassDetailReturnValue?) {
                holder?.setText(R.id.text_studentName, item?.studentName)
                val temp = mAfterData.find { item != null && it.studentId == item.studentId }
                // Without a matching statistics entry the checked state is left as the recycled
                // view had it.
                if (temp != null && holder != null) {
                    holder.setChecked(R.id.text_content, temp!!.schoolSum >= 0)

                }
                // With no match, both count fields show just "条", because the null value falls
                // back to an empty string.
                holder?.setText(R.id.text_dengji, "${temp?.sums ?: ""}条") // 添加原始数据
                holder?.setText(R.id.text_content, "${temp?.schoolSum ?: ""}条") // 当前学期数量
                // The daily count is capped for display, e.g. daySum 150 shows "+99条", 7 shows
                // "+7条", and 0 or no match shows nothing.
                if (temp != null && temp!!.daySum > 99) {
                    holder?.setText(R.id.textToday, "+99条") // 当日数量
                } else if (temp != null && temp!!.daySum > 0) {
                    holder?.setText(R.id.textToday, "+${temp?.daySum}条") // 当日数量
                } else {
                    holder?.setText(R.id.textToday, "")
                }

                // Care, left-behind and reward badges show only outside multi-select and only when
                // the matching id is positive.
                holder?.setVisible(R.id.imageZhongDianGuanHuai, !mIsMutilCheck && temp != null && temp!!.careId > 0)
                holder?.setVisible(R.id.imageLiuShouErTong, !mIsMutilCheck && temp != null && temp!!.stayId > 0)
                holder?.setVisible(R.id.imageJiangCheng, !mIsMutilCheck && temp != null && temp!!.rewardId > 0)
                // The checkbox is ticked if the whole class (position 0) is selected or this row's
                // own position is.
                holder?.setVisible(R.id.checkBoxMutil, mIsMutilCheck)
                (holder?.setChecked(
                    R.id.checkBoxMutil,
                    mMutilCheckPositions.contains(0) || mMutilCheckPositions.contains(holder.adapterPosition)
                ))
                val imageView = holder?.getView<ImageView>(R.id.image_classIcon)
                if (imageView != null)
                    Glide.with(context.applicationContext)
                        .load(item?.headImageUrl)
                        .apply(requestOptions)
                        .into(imageView)
            }
        }

        recyclerView.adapter = mAdapter
        // Outside multi-select a click opens the entry screen for the class; inside it, the click
        // toggles the row's selection.
        mAdapter?.setOnItemClickListener { adapter, view, position ->

            if (!mIsMutilCheck) {
                var itemBean = mData[position]
                var routerBuilder =
                    Router.newIntent(context).to(NewTypeActivity::class.java).putString("headTeacher", headTeacherName)
                        .putString("classId", classId)
                        .putString("className", className).putString("gradeId", gradeId).putString("gradeName", gradeName)
                // 第0项为全部学生，不传具体学生
                if (position != 0) {
                    routerBuilder.putString("studentId", itemBean.studentId.toString())
                        .putString("studentName", itemBean.studentName).putString("studentImages", itemBean.headImageUrl)
                }
                routerBuilder.launch()
            } else {
                // 说明处于多选状态，可以反选中并赋值显示
                if (mMutilCheckPositions.contains(position)) {
                    if (position == 0) {
                        mMutilCheckPositions.clear()
                    } else {
                        mMutilCheckPositions.remove(position)
                        // 反选后同时判断是否新元素为0，有则移除
                        if (mMutilCheckPositions.contains(0)) {
                            mMutilCheckPositions.remove(0)
                            adapter.notifyItemChanged(0)
                        }
                    }
                } else {
                    mMutilCheckPositions.add(position)
                    // 如果为0，则添加所有元素
                    if (position == 0) {
                        mData.forEachIndexed { index, _ ->
                            mMutilCheckPositions.add(index)
                        }
                    }
                }
                // Selecting or clearing row 0 affects every checkbox, so the whole list is
                // redrawn; other taps redraw only that row.
                if (position == 0) {
                    adapter.notifyDataSetChanged()
                } else
                    adapter.notifyItemChanged(position)
                if (mMutilCheckPositions.size == 0) {
                    confirmInput.text = "请选择学生"
                    confirmInput.isEnabled = false
                } else {
                    // The label names the class when position 0 is selected and otherwise counts
                    // the positions, e.g. {2,5} gives "进行录入(2学生)".
                    if (!mMutilCheckPositions.contains(0))
                        confirmInput.text = "进行录入(" + (mMutilCheckPositions.size) + "学生)"
                    else
                        confirmInput.text = "进行录入(" + className + ")"
                    confirmInput.isEnabled = true
                }

            }
        }

        // Long press on a real student (not row 0, not in multi-select) opens the per-student
        // options popup; the listener always returns true, so the press is consumed.
        mAdapter?.setOnItemLongClickListener { adapter, view, position ->

            if (!mIsMutilCheck && position != 0) {
                var itemBean = mData[position]

                val rect = Rect()
                textMore.getGlobalVisibleRect(rect)
                val heightPixels = textMore.resources.displayMetrics.heightPixels
                // Space left below the "more" button, e.g. a 1920 px screen with the button bottom
                // at 300 px gives 1620, which sizes the popup.
                val h = heightPixels - rect.bottom

                myClassStudentOptionPopWindow = MyClassStudentOptionPopWindow(this, h)
                // The popup gets the statistics entry for this student, which may be null if
                // mAfterData has no match.
                myClassStudentOptionPopWindow?.setStudentBean(mAfterData.find {
                    it.studentId == itemBean.studentId
                })
                myClassStudentOptionPopWindow?.showAtLocation(textMore, Gravity.CENTER, 0, 0)
            }
            return@setOnItemLongClickListener true
        }

        // Adds a 5 dp black divider between items.
        recyclerView.addItemDecoration(
            RecycleViewDivider(
                context.applicationContext,
                LinearLayoutManager.HORIZONTAL, ScreenUtils.dip2px(context.applicationContext, 5.0f),
                ContextCompat.getColor(context.applicationContext, R.color.black)
            )
        )

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Both floating buttons hide while the list moves, but only floatingActionButton
                // comes back when it stops; floatingActionButton0 stays hidden.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {

                    floatingActionButton0.hide()
                    floatingActionButton.hide()
                } else {

                    floatingActionButton.show()
                }
            }
        })
        mAdapter?.setEmptyView(
            LayoutInflater.from(context.applicationContext).inflate(R.layout.empty, null)
        )

        rl_rightClassChoice.layoutManager = LinearLayoutManager(context.applicationContext)
        mClassAdapter =
            object :
                MyBaseRecyclerAdapter<ClassMoreMessageReturnValue>(R.layout.item_my_class_choice, mClassVos) {
                override fun convert(holder: BaseViewHolder?, item: ClassMoreMessageReturnValue?) {
                    holder?.setText(R.id.text_className, item?.className)
                    holder?.setText(R.id.text_content, "学生${item?.studentNum}人｜教师${item?.teacherNum}人")
                    if (item != null) {
                        // A positive headId marks the teacher as head teacher of that class, shown
                        // as "班主任"; otherwise the label reads "任课".
                        val isHeadTeacher = item.headId > 0
                        holder?.setChecked(R.id.text_isHeadTeacher, isHeadTeacher)
                        holder?.setText(R.id.text_isHeadTeacher, if (isHeadTeacher) "班主任" else "任课")
                    }
                    val imageView = holder?.getView<ImageView>(R.id.image_classIcon)
                    if (imageView != null)
                        Glide.with(context.applicationContext)
                            .load(item?.classUrl)
                            .apply(requestOptions)
                            .into(imageView)
                }
            }
        // Switching class rewrites all selection fields before startRefresh, because loadData
        // reads classId.
        mClassAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = mClassVos[position]
            text_id.text = item.className
            gradeId = item.gradeId
            gradeName = item.gradeName
            classId = item.classId
            className = item.className
            headTeacherName = item.headTeacherName
            isHeadTeacher = item.headId > 0
            showLoodingView(null)
            startRefresh(true)
            drawer_layout.closeDrawer(GravityCompat.START)
        }
        rl_rightClassChoice.adapter = mClassAdapter


    }

    private fun initViewFlipper() {


        // Each tip reuses the same layout with its drawable removed and its text centred.
        val view1 = View.inflate(getContext(), R.layout.one_guangbo, null) as View
        val textFlipper1 = view1.findViewById(R.id.textFlipper) as TextView
        textFlipper1.gravity = Gravity.CENTER
        textFlipper1.text = "录入条数包括:录入奖惩、发班级通知、发班级圈、关怀记录"
        textFlipper1.setCompoundDrawables(null, null, null, null)
        //添加到viewFlipper中
        viewFlipper1.addView(view1)
        val view2 = View.inflate(getContext(), R.layout.one_guangbo, null) as View
        val textFlipper2 = view2.findViewById(R.id.textFlipper) as TextView
        textFlipper2.gravity = Gravity.CENTER
        textFlipper2.text = "长按头像可查看和编辑学生个人数据或发送消息"
        textFlipper2.setCompoundDrawables(null, null, null, null)
        //添加到viewFlipper中
        viewFlipper1.addView(view2)

        val view3 = View.inflate(getContext(), R.layout.one_guangbo, null) as View
        val textFlipper3 = view3.findViewById(R.id.textFlipper) as TextView
        textFlipper3.setCompoundDrawables(null, null, null, null)
        textFlipper3.gravity = Gravity.CENTER
        textFlipper3.text = "请多操作将有机会获得学校优秀老师入选资格"
        //添加到viewFlipper中
        viewFlipper1.addView(view3)

        //flipperview轮播时间
        viewFlipper1.flipInterval = 8000
        viewFlipper1.inAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_in_bottom)
        viewFlipper1.outAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_out_top)
        layout_dyxx.visibility = View.VISIBLE
        viewFlipper1.startFlipping()
    }

    override fun setListener() {
        // Uses a Glide-loaded image as the state layout's loading view.
        val imageView = ImageView(context.applicationContext)
        var options = RequestOptions()
            .centerInside()
            .placeholder(R.drawable.nim_avatar_default)
            .error(R.drawable.nim_avatar_default)
            .diskCacheStrategy(DiskCacheStrategy.ALL)

        Glide.with(context.applicationContext).load(R.drawable.jiazai).apply(options).into(imageView)
        mStateLayout.setLoadingView(imageView, false)

        // The mode is chosen from the button's current text, so the text doubles as the mode flag;
        // selections are cleared on both entry and exit.
        textMultiChoice.setOnClickListener { view ->

            mMutilCheckPositions.clear()
            val textView = view as TextView
            if (textView.text == "多选") {
                mIsMutilCheck = true
                mAdapter?.notifyDataSetChanged()
                // 隐藏两个FAB悬浮按钮
                confirmInput.visibility = View.VISIBLE
                confirmInput.text = "请选择学生"
                confirmInput.isEnabled = false
                textView.text = "取消"
                if (floatingActionButton.isShown)
                    floatingActionButton.hide()
                if (floatingActionButton0.isShown)
                    floatingActionButton0.hide()


            } else {
                mIsMutilCheck = false
                confirmInput.visibility = View.GONE
                mAdapter?.notifyDataSetChanged()
                textView.text = "多选"
            }
        }

        textMore.setOnClickListener {
            val rect = Rect()
            textMore.getGlobalVisibleRect(rect)
            val heightPixels = textMore.resources.displayMetrics.heightPixels
            val h = heightPixels - rect.bottom
            // A new popup is created on every tap, sized to the space below the button and given
            // the permission and class details before it is shown.
            myClassMorePopWindow = MyClassMorePopWindow(context, h)
            myClassMorePopWindow?.setInfo(powerId, powerType)
            myClassMorePopWindow?.setInfo(classId, className, userId, isHeadTeacher)
            // Shifted left by the button's width and 10 px down from it.
            myClassMorePopWindow?.showAsDropDown(
                textMore, -textMore.width, 10
            )
        }

        textZhongDian.setOnClickListener {
            Router.newIntent(context)
                .putInt("tag", 0)
                .putString("className", className)
                .putString("classId", classId)
                .to(PriorityActivity::class.java)
                .launch()
        }




        textGuanliYuJing.setOnClickListener {
            Router.newIntent(context)
                .putString("classId", classId)
                .putString("className", className)
                .to(OnlyPresedenPunishActivity::class.java)
                .launch()
        }

        textClassEvent.setOnClickListener {
            // Opens the container page "schoolcurture" with position 1 added to its intent.
            AppUtil.jumpToContainerActivity(activity, "schoolcurture") {
                it.putExtra("position", 1)
            }
        }


        TextChangeClass.setOnClickListener {
            drawer_layout.openDrawer(GravityCompat.START)
        }


        // Closing the tip bar replays the guide pages instead of hiding the bar.
        imagedyxx_close.setOnClickListener {
            goOrder()
        }
        floatingActionButton.setOnClickListener {

            Router.newIntent(context)
                .to(TeacherHonorActivity::class.java)
                .putString("classId", classId)
                .putString("gradeId", gradeId)
                .launch()
        }


        // Joins the selected students into comma-separated strings in ascending position order,
        // e.g. positions {2,5} with ids 11 and 14 give ",11,14", and replaceFirst drops the
        // leading comma to give "11,14". When position 0 is selected, empty strings are sent,
        // meaning the whole class.
        confirmInput.setOnClickListener {
            var studentId = ""
            var studentName = ""
            var studentImages = ""
            // 选中全部学生时不传具体学生
            if (!mMutilCheckPositions.contains(0)) {
                for (i in mMutilCheckPositions) {
                    studentId = "${studentId},${mData[i].studentId}"
                    studentName = "${studentName},${mData[i].studentName}"
                    studentImages = "${studentImages},${mData[i].headImageUrl}"
                }
            }
            Router.newIntent(context)
                .to(NewTypeActivity::class.java)
                .putString("studentId", studentId.replaceFirst(",", ""))
                .putString("studentName", studentName.replaceFirst(",", ""))
                .putString("studentImages", studentImages.replaceFirst(",", ""))
                .putString("headTeacher", headTeacherName)
                .putString("classId", classId)
                .putString("className", className)
                .putString("gradeId", gradeId).putString("gradeName", gradeName)
                .launch()
        }


    }

    // Replaces the statistics and redraws every row, since the rows match entries by studentId.
    override fun loadSuccess(fromJson: ClassDetailData?) {

        showContentView(null)
        hideDiaLogView()
        mAfterData.clear()
        fromJson?.returnValue?.let { mAfterData.addAll(it) }
        mAdapter?.notifyDataSetChanged()

    }

    // Replaces the rows and clears the selection, because old positions would otherwise point at
    // different students; the confirm button goes back to disabled.
    override fun loadBeforeSuccess(fromJson: ClassDetailData?) {
        showContentView(null)
        hideDiaLogView()
        mData.clear()
        mMutilCheckPositions.clear()
        fromJson?.returnValue?.let { mData.addAll(it) }
        confirmInput.text = "请选择学生"
        confirmInput.isEnabled = false
        mAdapter?.notifyDataSetChanged()
    }

    override fun loadError(errorMsg: String) {
        hideDiaLogView()
        showMessage(errorMsg)
    }

    override fun loadClassSuccess(fromJson: ClassMoreMessageData?) {

        mClassVos.clear()
        fromJson?.returnValue?.let {
            mClassVos.addAll(it)
        }
        mClassAdapter?.notifyDataSetChanged()
    }

    fun showMessage(message: String) {
        ToastUtil.showShort(context, message)
    }

    override fun onResume() {
        super.onResume()

        // The guide opens on each resume while "isFirstClass" reads true, which is also the
        // default when the key is absent.
        val mBoolean = MMKVUtil.default.getBoolean("isFirstClass", true)

        if (mBoolean) {
            goOrder()
        }
        if (drawer_layout.isDrawerOpen(GravityCompat.START)) {
            drawer_layout.closeDrawer(GravityCompat.START)
        }
        // Every resume leaves multi-select mode and resets its button text, so returning from
        // another screen never keeps a half-made selection.
        mIsMutilCheck = false

        mMutilCheckPositions.clear()
        confirmInput.visibility = View.GONE
        mAdapter?.notifyDataSetChanged()

        textMultiChoice.text = "多选"
    }

    private fun goOrder() {

        // Guide images are passed in display order.
        var list = ArrayList<Int>()
        list.add(R.drawable.yindao_a)
        list.add(R.drawable.yindao_b)
        list.add(R.drawable.yindao_c)
        list.add(R.drawable.yindao_d)
        Router.newIntent(context)
            .putIntegerArrayList("previewSelectList", list)
            .to(MyClassOrderActivity::class.java)
            .launch()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            MineFragment.UPDATEINFO -> {
                if (data != null && resultCode == Activity.RESULT_OK) {
                    // Takes the new avatar only for an in-range position and a non-empty picture;
                    // -1 when the extra is absent fails the bounds check.
                    val position = data.getIntExtra("position", -1)
                    val resultPic = data.getStringExtra("resultPic")
                    if (position >= 0 && position < mData.size && !TextUtils.isEmpty(resultPic)) {
                        val categoryData = mData[position]
                        categoryData.headImageUrl = resultPic!!
                        mAdapter?.notifyItemChanged(position)
                    }
                }
            }
        }
    }

    // Returns true when the open drawer consumed the back press by closing; false lets the caller
    // handle it.
    fun onBackPressed(): Boolean {
        if (drawer_layout.isDrawerOpen(GravityCompat.START)) {
            drawer_layout.closeDrawer(GravityCompat.START)
            return true //已经响应了事件，不用再次响应
        }
        return false
    }

}
