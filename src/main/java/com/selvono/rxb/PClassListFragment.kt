/*
 * Shows a class as a four-column grid of students and merges two separate fetches: mData holds the
 * rows and mAfterData holds per-student counts, joined by studentId when each cell is bound. A
 * multi-select mode lets the user pick students, or the whole class through the row at position 0,
 * and sends their ids, names and avatars to NewTypeActivity. The selection is stored as adapter
 * positions in mMutilCheckPositions, so it is cleared whenever the row list is reloaded or the
 * screen resumes. initData must run before any refresh, because it sets the class identity fields
 * and builds the adapter that the load callbacks notify.
 */
package com.selvono.rxb

import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.droidlover.xdroidmvp.kit.Kits
import cn.droidlover.xdroidmvp.router.Router
import cn.droidlover.xdroidmvp.util.HankkinUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseViewHolder
import com.luck.picture.lib.tools.ScreenUtils
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.myview.StatusBarCompat
import com.selvono.rxb.home.evaluation.activity.PriorityActivity
import com.selvono.rxb.home.my_class.ClassDetailData
import com.selvono.rxb.home.my_class.ClassDetailReturnValue
import com.selvono.rxb.home.my_class.MyClassOrderActivity
import com.selvono.rxb.home.my_class.MyClassStudentOptionPopWindow
import com.selvono.rxb.home.my_class.NewTypeActivity
import com.selvono.rxb.home.my_class.TeacherHonorActivity
import com.selvono.rxb.home.my_class.persiden_class.PGradeListFragment
import com.selvono.rxb.home.my_class.views.MyClassMorePopWindow
import com.selvono.rxb.mine.MineFragment
import com.selvono.rxb.new_pages.utils.AppUtil
import com.selvono.rxb.presidenthome.evaluation.activity.OnlyPresedenPunishActivity
import com.selvono.rxb.util.RecycleViewDivider
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.view.customfloatingactionbutton.FloatingActionButton
import java.util.TreeSet

class PClassListFragment : PGradeListFragment() {

    /**
     * Created in initView; it binds mData and reads mAfterData, so both lists must be filled
     * before notifying it for a cell to show both a name and its counts.
     */
    private var mAdapter: MyBaseRecyclerAdapter<ClassDetailReturnValue>? = null
    private var userId: String? = null
    /**
     * Starts at -1 and is replaced in initData by the stored max power's type, which may be null;
     * it is passed to the "more" popup together with powerId.
     */
    private var powerType: Int? = -1
    /**
     * Per-student counts and flags from loadData; only used as a lookup by studentId, so its order
     * and length need not match mData.
     */
    val mAfterData = mutableListOf<ClassDetailReturnValue>()
    /**
     * The rows the adapter shows; position 0 is handled as the whole-class entry by the click,
     * long-click and confirm handlers.
     */
    val mData = mutableListOf<ClassDetailReturnValue>()
    //多选
    private var mIsMutilCheck = false
    /**
     * Selected adapter positions, kept sorted by the TreeSet so the confirm handler emits students
     * in grid order; containing 0 means the whole class is selected.
     */
    val mMutilCheckPositions = TreeSet<Int>()

    /**
     * Receives the row list; old positions no longer point at the same students, so the selection
     * is emptied and the confirm button reset before the adapter is redrawn.
     */
    override fun loadBeforeSuccess(datas: ClassDetailData?) {
        mStateLayout.showContentView()
        hideDiaLogView()
        mData.clear()
        mMutilCheckPositions.clear()
        if (datas != null) {
            datas.returnValue?.let {
                mData.addAll(it)
            }
        }

        resetConfirm()

        mAdapter?.notifyDataSetChanged()
    }

    /**
     * Puts the confirm button back to its prompt text and disables it, so it cannot be pressed
     * with nothing selected.
     */
    private fun resetConfirm() {
        requireView().findViewById<TextView>(R.id.confirmInput).run {
            text = "请选择学生"
            isEnabled = false
        }
    }

    /**
     * Wires every button on the screen after the base class's listeners; it uses requireView, so
     * it needs the fragment's view to exist already.
     */
    override fun setListener() {
        super.setListener()
        // An ImageView that Glide fills with an animated drawable, handed to the state layout as
        // its loading indicator.
        val progressBar = ImageView(this.context.applicationContext)
        val options = RequestOptions()
            .centerInside()
            .placeholder(R.drawable.nim_avatar_default)
            .error(R.drawable.nim_avatar_default)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
        Glide.with(this.context.applicationContext)
            .load(R.drawable.jiazai).apply(options).into(progressBar)
        mStateLayout.setLoadingView(progressBar,false)

        // Toggles multi-select by reading the button's own label: the "多选" label means enter the
        // mode, any other label means leave it. The selection is cleared on both paths.
        requireView().findViewById<TextView>(R.id.textMultiChoice).setOnClickListener {
            mMutilCheckPositions.clear()
            val textMultiChoice = it as TextView
            if (textMultiChoice.text == "多选" ) {
                mIsMutilCheck = true
                mAdapter?.notifyDataSetChanged()
                requireView().findViewById<TextView>(R.id.confirmInput).visibility = View.VISIBLE
                resetConfirm()
                textMultiChoice.text = "取消"
                // The floating buttons are hidden so they cannot cover the confirm button while
                // picking students.
                if(requireView().findViewById<FloatingActionButton>(R.id.floatingActionButton).isShown) {
                    requireView().findViewById<FloatingActionButton>(R.id.floatingActionButton).hide()
                }
                if(requireView().findViewById<FloatingActionButton>(R.id.floatingActionButton0).isShown) {
                    requireView().findViewById<FloatingActionButton>(R.id.floatingActionButton0).hide()
                }

            } else {
                mIsMutilCheck = false
                requireView().findViewById<TextView>(R.id.confirmInput).visibility = View.GONE
                mAdapter?.notifyDataSetChanged()
                textMultiChoice.text = "多选"
            }
        }
        // The popup's height is the space from the button's bottom edge to the screen bottom, for
        // example a 1920 px screen and a bottom edge at 300 px gives 1620 px; it drops down
        // shifted left by the button's width and 10 px lower.
        requireView().findViewById<TextView>(R.id.textMore).setOnClickListener {
            val rect = Rect()
            requireView().findViewById<TextView>(R.id.textMore).getGlobalVisibleRect(rect)
            val height =
                requireView().findViewById<TextView>(R.id.textMore).resources.displayMetrics.heightPixels - rect.bottom

            myClassMorePopWindow = MyClassMorePopWindow(context, height)
            myClassMorePopWindow?.setInfo(powerId, powerType)
            myClassMorePopWindow?.setInfo(classId, className, userId, true)
            myClassMorePopWindow?.showAsDropDown(
                requireView().findViewById<TextView>(R.id.textMore),
                -requireView().findViewById<TextView>(R.id.textMore).width,
                10
            )

        }
        // Closing the tip banner opens the guide screen instead of only hiding the banner.
        requireView().findViewById<ImageView>(R.id.imagedyxx_close).setOnClickListener {
            goOrder()
        }
        requireView().findViewById<TextView>(R.id.textZhongDian).setOnClickListener {
            Router.newIntent(context).to(PriorityActivity::class.java)
                .putString("className", className)
                .putString("classId", classId)
                .launch()
        }
        requireView().findViewById<TextView>(R.id.textGuanliYuJing).setOnClickListener {
            Router.newIntent(context)
                .putString("classId",classId)
                .putString("className",className)
                .to(OnlyPresedenPunishActivity::class.java)
                .launch()
        }
        // The lambda receives the Intent and adds position 1 before it is started.
        requireView().findViewById<TextView>(R.id.textClassEvent).setOnClickListener {
            AppUtil.jumpToContainerActivity(
                activity, "schoolcurture"
            ) {
                it.putExtra("position", 1)
            }
        }
        // The class picker lives in the drawer; picking a class ends in onClassChoosed.
        requireView().findViewById<TextView>(R.id.TextChangeClass).setOnClickListener {
            requireView().findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START)
        }

        requireView().findViewById<FloatingActionButton>(R.id.floatingActionButton).setOnClickListener {

            Router.newIntent(context).to(TeacherHonorActivity::class.java)
                .putString("classId", classId)
                .putString("gradeId", gradeId)
                .launch()
        }

        // Builds comma-separated id, name and avatar strings from the selected positions. Each
        // value is prefixed with a comma and the first comma is removed afterwards, so positions
        // {2, 5} with ids 11 and 14 give ",11,14" and then "11,14".
        requireView().findViewById<TextView>(R.id.confirmInput).setOnClickListener {
            //多选
            var studentIds = ""
            var studentNames = ""
            var studentImages = ""

            // When position 0 is selected the whole class is meant, so all three strings stay
            // empty and only the class fields are sent.
            if (!mMutilCheckPositions.contains(0)) {
                mMutilCheckPositions.forEach {
                    val studentId = mData[it].studentId
                    val studentName = mData[it].studentName
                    val studentImage = mData[it].headImageUrl

                    studentIds += ",$studentId"
                    studentNames += ",$studentName"
                    studentImages += ",$studentImage"

                }
            }
            Router.newIntent(context)
                .to(NewTypeActivity::class.java)
                .putString("studentId", studentIds.replaceFirst(",", ""))
                .putString("studentName", studentNames.replaceFirst(",", ""))
                .putString("studentImages", studentImages.replaceFirst(",", ""))
                .putString("headTeacher", headTeacherName)
                .putString("classId", classId)
                .putString("className", className)
                .putString("gradeId", gradeId)
                .putString("gradeName", gradeName)
                .launch()

        }

    }

    /**
     * Passes four guide images, in this order, as an integer list of drawable ids for
     * MyClassOrderActivity to show.
     */
    private fun goOrder() {
        val imageList =
            arrayListOf<Int>()
        imageList.add(R.drawable.yindao_a)
        imageList.add(R.drawable.yindao_b)
        imageList.add(R.drawable.yindao_c)
        imageList.add(R.drawable.yindao_d)
        Router.newIntent(context)
            .putIntegerArrayList(
                "previewSelectList",
                imageList
            )
            .to(MyClassOrderActivity::class.java)
            .launch()
    }

    /**
     * Returning from any launched screen leaves multi-select off with nothing selected and the
     * confirm button hidden; the label is reset so the next tap on it enters the mode again.
     */
    override fun onResume() {
        super.onResume()
        mIsMutilCheck = false
        mMutilCheckPositions.clear()
        requireView().findViewById<TextView>(R.id.confirmInput).visibility = View.GONE
        mAdapter?.notifyDataSetChanged()
        requireView().findViewById<TextView>(R.id.textMultiChoice).text = "多选"
    }

    /**
     * Receives the per-student counts; unlike loadBeforeSuccess it keeps the selection, since the
     * rows themselves have not changed.
     */
    override fun loadSuccess(datas: ClassDetailData?) {
        mStateLayout.showContentView()
        hideDiaLogView()
        mAfterData.clear()
        datas?.returnValue?.let {
            mAfterData.addAll(it)
        }

        mAdapter?.notifyDataSetChanged()
    }

    /**
     * The title view's height is set to the status bar height before the base setup runs. The
     * first class in the stored user info becomes the current class, and a user with no classes
     * keeps whatever identity fields the base class already holds.
     */
    override fun initData(savedInstanceState: Bundle?) {

        requireView().findViewById<TextView>(R.id.textTitle).height =
            StatusBarCompat.getStatusBarHeight(
                context
            )
        super.initData(savedInstanceState)

        val loginUser = SharePareUtil.getUserInfo(context.applicationContext)
        userId = loginUser?.schoolUserId?.toString()

        val teacherSclassVos = loginUser?.teacherSclassVos
        if (!teacherSclassVos.isNullOrEmpty()) {
            val teacherSclassVo = teacherSclassVos[0]
            requireView().findViewById<TextView>(R.id.text_id).text = teacherSclassVo?.className
            gradeId = teacherSclassVo?.gradeId
            classId = teacherSclassVo?.classId.toString()
            headTeacherName = teacherSclassVo?.headTeacherName
            gradeName = teacherSclassVo?.gradeName
            className = teacherSclassVo?.className
        }

        // The stored max power is read twice, once for powerId and once for powerType.
        val maxPower1 = SharePareUtil.getMaxPower(this.context.applicationContext)
        powerId = maxPower1?.powerId

        val maxPower2 = SharePareUtil.getMaxPower(this.context.applicationContext)
        powerType = maxPower2?.powerType

        schoolId = loginUser?.schoolId

        // initView must come before startRefresh so that the adapter exists when the load
        // callbacks call notifyDataSetChanged on it.
        initView()
        initViewFlipper()

        //初始化刷新（刷新前和刷新后的数据），加载页面
        startRefresh(true)

    }

    /**
     * Sets up the grid, the cell binder, the scroll behaviour of the floating buttons, the click
     * handlers, the divider and the empty view; it is called once from initData.
     */
    private fun initView() {
        requireView().findViewById<RecyclerView>(R.id.recyclerView)
            .layoutManager = GridLayoutManager(context.applicationContext, 4)

        val options = RequestOptions()
            .centerCrop()
            .placeholder(R.mipmap.main_mini_m)
            .error(R.drawable.renxingbao_tubiao)
            .diskCacheStrategy(DiskCacheStrategy.ALL)

        mAdapter =
            object : MyBaseRecyclerAdapter<ClassDetailReturnValue>(
                R.layout.item_student_my_class_fragment,
                mData
            ) {
                // Binds one student: the name and avatar come from the row itself, while the
                // totals, today's count and badges come from the first mAfterData entry with the
                // same studentId. That entry is null when the counts have not arrived or do not
                // include the student.
                override fun convert(helper: BaseViewHolder?, item: ClassDetailReturnValue?) {
                    helper?.setText(R.id.text, item?.studentName)

                    val currentData = mAfterData.firstOrNull {
                        item?.studentId == it.studentId
                    }

                    // Without a count entry the text is only the unit, for example "条"; with sums
                    // 12 it is "12条".
                    helper?.setText(R.id.textTotal, "${currentData?.sums ?: ""}条")
                    helper?.setText(R.id.textSchool, "${currentData?.schoolSum ?: ""}条")
                    // Today's count is capped: 150 shows "+99条", 7 shows "+7条", and 0 or a missing
                    // entry shows nothing.
                    val daySum = currentData?.daySum ?: 0
                    if (daySum > 99) {
                        helper?.setText(R.id.textToday, "+99条")
                    } else if (daySum > 0) {
                        helper?.setText(R.id.textToday, "+${daySum}条")
                    } else {
                        helper?.setText(R.id.textToday, "")
                    }
                    // Each badge needs its id to be above 0 and is hidden during multi-select,
                    // where the checkbox is shown instead.
                    helper?.setVisible(
                        R.id.imageZhongDianGuanHuai,
                        !mIsMutilCheck && currentData != null && currentData!!.careId > 0
                    )
                    helper?.setVisible(
                        R.id.imageLiuShouErTong,
                        !mIsMutilCheck && currentData != null && currentData!!.stayId > 0
                    )
                    helper?.setVisible(
                        R.id.imageJiangCheng,
                        !mIsMutilCheck && currentData != null && currentData!!.rewardId > 0
                    )

                    helper?.setVisible(R.id.checkBoxMutil, mIsMutilCheck)
                    //多选结构
                    helper?.setChecked(
                        R.id.checkBoxMutil,
                        mMutilCheckPositions.contains(0) || mMutilCheckPositions.contains(helper!!.adapterPosition)
                    )
                    val imageView = helper?.getView<ImageView>(R.id.imageView)
                    if (imageView != null) {
                        Glide.with(context.applicationContext).load(item?.headImageUrl)
                            .apply(options).into(imageView)
                    }

                }
            }

        // Both floating buttons hide while the list is dragged or settling; at rest only
        // floatingActionButton is shown again, and floatingActionButton0 stays hidden.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        requireView().findViewById<FloatingActionButton>(R.id.floatingActionButton).show()
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        requireView().findViewById<FloatingActionButton>(R.id.floatingActionButton0).hide()
                        requireView().findViewById<FloatingActionButton>(R.id.floatingActionButton).hide()
                    }
                    RecyclerView.SCROLL_STATE_SETTLING -> {
                        requireView().findViewById<FloatingActionButton>(R.id.floatingActionButton0).hide()
                        requireView().findViewById<FloatingActionButton>(R.id.floatingActionButton).hide()
                    }
                    else -> {
                        requireView().findViewById<FloatingActionButton>(R.id.floatingActionButton).show()
                    }
                }
            }
        })

        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter


        // Outside multi-select a tap opens NewTypeActivity with the class fields. Only a row other
        // than position 0 also adds that student's id, name and avatar; position 0 opens it for
        // the class.
        mAdapter?.setOnItemClickListener { adapter, view, position ->

            if (!mIsMutilCheck) {
                val item = mData[position]
                Router.newIntent(context).to(NewTypeActivity::class.java)
                    .putString("headTeacher", headTeacherName)
                    .putString("classId", classId)
                    .putString("className", className)
                    .putString("gradeId", gradeId)
                    .putString("gradeName", gradeName).apply {
                    if (position != 0) {

                        this.putString("studentId", item.studentId.toString())
                            .putString("studentName", item.studentName)
                            .putString("studentImages", item.headImageUrl)
                    }
                }.launch()
            } else {

                //全班多选
                if (mMutilCheckPositions.contains(position)) {

                    //取消
                    if (position == 0) {
                        mMutilCheckPositions.clear()
                    } else {
                        //取消单个
                        mMutilCheckPositions.remove(position)
                        if (mMutilCheckPositions.contains(0)) {
                            mMutilCheckPositions.remove(0)
                            // Row 0's checkbox depends on whether 0 is in the set, so it is
                            // redrawn when 0 is removed.
                            adapter.notifyItemChanged(0)
                        }
                    }
                } else {
                    //选中
                    mMutilCheckPositions.add(position)
                    //全选
                    if (position == 0) {
                        // Selecting position 0 adds every index of mData, so each cell's own
                        // position is in the set as well; later deselecting one row leaves all the
                        // others selected.
                        mData.forEachIndexed { index, item ->
                            mMutilCheckPositions.add(index)
                        }
                    }
                }
                // A change at position 0 can affect every cell, so the whole list is redrawn; any
                // other change only touches its own row.
                if (position == 0) {
                    adapter.notifyDataSetChanged()
                } else {
                    adapter.notifyItemChanged(position)
                }

                // The button's label reflects the set: empty resets it; with 0 it names the class;
                // otherwise it counts entries, so rows 3 and 7 give "进行录入(2学生)". After select-all
                // then deselecting one row of ten, 0 is gone and the label counts 8.
                if (mMutilCheckPositions.size == 0) {
                    resetConfirm()
                } else {
                    if (mMutilCheckPositions.contains(0)) {
                        requireView().findViewById<TextView>(R.id.confirmInput).text = "进行录入($className)"
                    } else {
                        requireView().findViewById<TextView>(R.id.confirmInput).text =
                            "进行录入(${mMutilCheckPositions.size}学生)"
                    }
                    requireView().findViewById<TextView>(R.id.confirmInput).isEnabled = true
                }
            }


        }
        // Outside multi-select, a long press on a student row other than position 0 opens an
        // option popup centred over the screen with that student's count entry, which may be null.
        // The handler returns true so the press is consumed and no normal click follows.
        mAdapter?.setOnItemLongClickListener { adapter, view, position ->
            if (!mIsMutilCheck) {

                if (position != 0) {
                    val item = mData[position]

                    val rect = Rect()
                    requireView().findViewById<TextView>(R.id.textMore).getGlobalVisibleRect(rect);
                    // Same available-height calculation as the "more" popup, measured below the
                    // textMore button.
                    val height =
                        requireView().findViewById<TextView>(R.id.textMore).resources.displayMetrics.heightPixels - rect.bottom

                    myClassStudentOptionPopWindow = MyClassStudentOptionPopWindow(context, height)
                    myClassStudentOptionPopWindow?.setStudentBean(mAfterData.firstOrNull {
                        it.studentId == item.studentId
                    })
                    myClassStudentOptionPopWindow?.showAtLocation(
                        requireView().findViewById<TextView>(R.id.textMore),
                        Gravity.CENTER,
                        0,
                        0
                    )
                }
            }
            true
        }

        // A 5 dp black divider; dip2px converts it to pixels for this screen's density.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(
            RecycleViewDivider(
                context.applicationContext,
                LinearLayoutManager.HORIZONTAL,
                ScreenUtils.dip2px(this.context.applicationContext, 5F),
                ContextCompat.getColor(
                    context.applicationContext,
                    R.color.black
                )
            )
        )
        mAdapter?.setEmptyView(
            LayoutInflater.from(context.applicationContext).inflate(R.layout.empty, null)
        )
    }

    /**
     * Switches the screen to the class picked from the drawer by copying its identity fields,
     * closing the drawer and reloading both lists; mClassVos must hold an entry at currentChoosed.
     */
    override fun onClassChoosed(currentChoosed: Int) {

        val teacherSclassVo = mClassVos[currentChoosed]
        requireView().findViewById<TextView>(R.id.text_id).text = teacherSclassVo?.className
        gradeId = teacherSclassVo?.gradeId
        classId = teacherSclassVo?.classId.toString()
        headTeacherName = teacherSclassVo?.headTeacherName
        gradeName = teacherSclassVo?.gradeName
        className = teacherSclassVo?.className

        requireView().findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(
            GravityCompat.START
        )

        startRefresh(true)

    }

    /**
     * Layout inflated for this fragment; it must contain every view id looked up above.
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_pmy_class_home
    }

    /**
     * The pull-to-refresh container, whose pull triggers startRefresh.
     */
    override fun getPullRefreshLayoutID(): Int {
        return R.id.rl_content
    }

    /**
     * Replaced with a new popup on every tap of the "more" button.
     */
    var myClassMorePopWindow: MyClassMorePopWindow? = null
    private var myClassStudentOptionPopWindow: MyClassStudentOptionPopWindow? = null

    /**
     * Only the UPDATEINFO result is handled, and only when data is present: it carries a row
     * position and a new avatar path.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            when (requestCode) {
                MineFragment.UPDATEINFO -> {
                    //回传修改的头像路径
                    val position = data.getIntExtra("position", -1)
                    val picturePath = data.getStringExtra("resultPic")
                    // The position must be a real index in mData and the path non-empty, for
                    // example a position of -1 from a missing extra is ignored, before that row's
                    // avatar is replaced and redrawn.
                    if (position in 0 until mData.size && !TextUtils.isEmpty(picturePath)) {
                        val classDetailReturnValue = mData[position]
                        picturePath?.run {
                            classDetailReturnValue.headImageUrl = this
                        }

                        mAdapter?.notifyItemChanged(position)
                    }
                }

            }
        }
    }

    override fun startRefresh(isShowLoadingView: Boolean) {

        super.startRefresh(isShowLoadingView)
        // The row list and the per-student counts are fetched separately and may arrive in either
        // order. Each success handler notifies the adapter, so rows fill in as both responses
        // land.
        // A user with no class of their own (a principal) has no classId until one is picked
        // from the drawer; the presenter needs a classId.
        if (classId != null) {
        mPresenter.loadBeforeData(classId)
        mPresenter.loadData(classId)
        }

    }

    /**
     * Fills the banner with three tip texts built from the same layout, with their compound icons
     * removed. It rotates them every 8000 ms, sliding in from the bottom and out at the top, and
     * makes the banner visible before flipping starts.
     */
    private fun initViewFlipper() {
        //===============下拉轮播===================
        var view = View.inflate(context, R.layout.one_guangbo, null)
        var tv = view.findViewById<TextView>(R.id.textFlipper)
        tv.gravity = Gravity.CENTER
        tv.text = "录入条数包括:录入奖惩、发班级通知、发班级圈、关怀记录"
        tv.setCompoundDrawables(null, null, null, null)
        requireView().findViewById<ViewFlipper>(R.id.viewFlipper1).addView(view)

        var view1 = View.inflate(context, R.layout.one_guangbo, null)
        var tv1 = view1.findViewById<TextView>(R.id.textFlipper)
        tv1.gravity = Gravity.CENTER
        tv1.setCompoundDrawables(null, null, null, null)
        tv1.text = "长按头像可查看和编辑学生个人数据或发送消息"
        requireView().findViewById<ViewFlipper>(R.id.viewFlipper1).addView(view1)

        var view2 = View.inflate(context, R.layout.one_guangbo, null)
        var tv2 = view2.findViewById<TextView>(R.id.textFlipper)
        tv2.gravity = Gravity.CENTER
        tv2.text = "请多操作将有机会获得学校优秀老师入选资格"
        tv2.setCompoundDrawables(null, null, null, null)
        requireView().findViewById<ViewFlipper>(R.id.viewFlipper1).addView(view2)

        requireView().findViewById<ViewFlipper>(R.id.viewFlipper1).flipInterval = 8000
        requireView().findViewById<ViewFlipper>(R.id.viewFlipper1).inAnimation = AnimationUtils.loadAnimation(
            context,
            R.anim.slide_in_bottom
        )
        requireView().findViewById<ViewFlipper>(R.id.viewFlipper1).outAnimation = AnimationUtils.loadAnimation(
            context,
            R.anim.slide_out_top
        )
        requireView().findViewById<ConstraintLayout>(R.id.layout_dyxx).visibility = View.VISIBLE
        requireView().findViewById<ViewFlipper>(R.id.viewFlipper1).startFlipping()
    }

    /**
     * 处理DrawerLayout与状态栏的适配问题
     */
    protected fun setDrawerLayoutFitSystemWindow(contentViewGroup: View?) {
        // Only takes effect on API level 19 and only for a DrawerLayout. Each child gets a top
        // padding equal to the status bar height, with system-window fitting turned off, so
        // content sits below the bar.
        if (Build.VERSION.SDK_INT == 19) {
            val statusBarHeight: Int = HankkinUtils.getStatusHeight(context)
            if (contentViewGroup is DrawerLayout) {
                contentViewGroup.clipToPadding = true
                contentViewGroup.fitsSystemWindows = false
                val childCount: Int = contentViewGroup.childCount
                for (i in 0 until childCount) {
                    val childAt: View = contentViewGroup.getChildAt(i)
                    childAt.fitsSystemWindows = false
                    childAt.setPadding(0, statusBarHeight, 0, 0)
                }
            }
        }
    }

}
