/*
 * Shows one class as a four-column grid of students and opens entry screens for one student,
 * several students or the whole class. initData reads the class from the "classBean" extra, then
 * startRefresh asks the presenter for two lists. loadBeforeSuccess fills mData, which drives the
 * grid. loadSuccess fills mAfterData, whose per-student counts and badges convert joins by
 * studentId. Multi-select state is mIsMutilCheck plus mMutilCheckPositions, in which position 0
 * stands for the whole class. onResume resets that state each time the screen returns.
 */
package com.selvono.rxb.home.my_class.persiden_class

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.droidlover.xdroidmvp.kit.Kits
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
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
import com.selvono.rxb.home.XueQingFenXi.TimeUtil
import com.selvono.rxb.home.evaluation.activity.PriorityActivity
import com.selvono.rxb.home.message.class_.activity.ClassRingActivity
import com.selvono.rxb.home.my_class.ClassDetailData
import com.selvono.rxb.home.my_class.ClassDetailReturnValue
import com.selvono.rxb.home.my_class.MyClassOrderActivity
import com.selvono.rxb.home.my_class.MyClassStudentOptionPopWindow
import com.selvono.rxb.home.my_class.NewTypeActivity
import com.selvono.rxb.home.my_class.TeacherHonorActivity
import com.selvono.rxb.home.my_class.views.MyClassMorePopWindow
import com.selvono.rxb.mine.MineFragment
import com.selvono.rxb.presidenthome.evaluation.activity.OnlyPresedenPunishActivity
import com.selvono.rxb.util.MMKVUtil
import com.selvono.rxb.util.RecycleViewDivider
import com.selvono.rxb.util.SharePareUtil

import java.util.TreeSet

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_pmy_class_home.*

class PMyClassActivity: BaseMVPActivity<IViewInterface.PMyClassFragmentView, PMyClassFragmentPresenter>(),
    IViewInterface.PMyClassFragmentView {

    // Set by the Dagger component inside mPresenterCreate, so it must not be read before that call
    // runs.
    @Inject
    lateinit var mPresenter: PMyClassFragmentPresenter
    private var searchPage = 0
    // This and the following class fields are copied from the "classBean" extra in initData and
    // forwarded to the screens launched from here; each stays null if the extra is missing.
    private var classId: String ?= null
    private var className: String ?= null
    private var headTeacherName: String ?= null
    private var gradeId: String ?= null
    private var gradeName: String ?= null
    // Set from the stored user's schoolUserId and passed to the "more" popup.
    private var userId : String ?= null
    var myClassMorePopWindow : MyClassMorePopWindow ?= null
    // The adapter is built on the same mData list instance, so changing mData and then notifying
    // the adapter redraws the grid.
    private var mAdapter : MyBaseRecyclerAdapter<ClassDetailReturnValue> ?= null
    val dateStr_upOrDown = TimeUtil.getUpOrDown()
    // Looked up by studentId, never by position, so its order need not match mData.
    val mAfterData:MutableList<ClassDetailReturnValue> = mutableListOf() //存放点评后的数据,
    // Its order defines the adapter positions that mMutilCheckPositions stores.
    val mData:MutableList<ClassDetailReturnValue> = mutableListOf() //存放点评前的数据
    private var mIsMutilCheck  = false
    // A TreeSet keeps positions unique and ascending, so batch ids are joined in grid order;
    // containing 0 means the whole class is selected.
    val mMutilCheckPositions = TreeSet<Int>()
    private var myClassStudentOptionPopWindow : MyClassStudentOptionPopWindow ?= null
    var tempScore : Int = 0
    // powerId and powerType come from SharePareUtil.getMaxPower and are passed only to the "more"
    // popup.
    private var powerId : Int ?= null
    private var powerType : Int ?= null
    private var schoolId : String ?= null

    override fun loadClassSuccess(fromJson: PClassMoreMessageData?) {
    }


    // Replaces the grid list and clears the selection, because stored positions would point at the
    // old rows. A null result or null returnValue leaves the list empty, which shows the empty
    // view.
    override fun loadBeforeSuccess(fromJson: ClassDetailData?) {
        mStateLayout.showContentView()
        hideDiaLogView()
        mData.clear()
        mMutilCheckPositions.clear()
        fromJson?.returnValue?.let {
            mData
                .addAll(it)
        }
        confirmInput.text = "请选择学生"
        confirmInput.isEnabled = false
        mAdapter?.notifyDataSetChanged()
    }

    // Replaces only the count data, so the selected positions stay valid and are kept.
    override fun loadSuccess(fromJson: ClassDetailData?) {
        mStateLayout.showContentView()
        hideDiaLogView()
        mAfterData.clear()
        fromJson?.returnValue?.let {
            mAfterData
                .addAll(it)
        }
        mAdapter?.notifyDataSetChanged()
    }

    override fun loadError(errorMsg: String) {
        mStateLayout.showErrorView()
        hideDiaLogView()
        showMessage(errorMsg)
    }

    // Installs an animated loading image into the state layout, then wires every header button.
    override fun setListener() {
        val loadingPic = ImageView(context.applicationContext)
        val options =
            RequestOptions().centerInside().placeholder(R.drawable.nim_avatar_default).error(
                R.drawable.nim_avatar_default
            )
                .diskCacheStrategy(DiskCacheStrategy.ALL)
        Glide.with(context.applicationContext).load(R.drawable.jiazai).apply(options)
            .into(loadingPic)
        mStateLayout.setLoadingView(loadingPic, false)

        // Chooses the mode by the button's current label, and clears the selection in both
        // directions.
        textMultiChoice.setOnClickListener {
            mMutilCheckPositions.clear()
            val result = (it as TextView).text
            if (result == "多选"){
                mIsMutilCheck =true
                mAdapter?.notifyDataSetChanged()
                // The confirm button appears disabled until at least one student is picked in the
                // item click handler.
                confirmInput.visibility = View.VISIBLE
                confirmInput.text = "请选择学生"
                confirmInput.isEnabled = false
                it.text = "取消"

                // Both floating buttons are hidden so they cannot cover the confirm button during
                // selection.
                if (floatingActionButton.isShown)
                    floatingActionButton.hide()
                if (floatingActionButton0.isShown)
                    floatingActionButton0.hide()
            }else {
                mIsMutilCheck = false
                confirmInput.visibility = View.GONE
                mAdapter?.notifyDataSetChanged()
                it.text = "多选"
            }
        }
        textMore.setOnClickListener {
            val rect = Rect()
            textMore.getGlobalVisibleRect(rect)
            // The popup gets the space below the button. For example, a 1920 px screen with the
            // button's bottom at 300 gives 1620 px.
            val height =
                textMore.resources.displayMetrics.heightPixels - rect.bottom
            myClassMorePopWindow =
                MyClassMorePopWindow(
                    context,
                    height
                )
            myClassMorePopWindow?.setInfo(powerId, powerType)
            myClassMorePopWindow?.setInfo(classId,className,userId,true)
            // Shifted left by the button's own width and placed 10 px below it.
            myClassMorePopWindow?.showAsDropDown(
                textMore,
                -textMore.width,
                10
            )
        }
        // Reopens the same guide screen that onStart shows on first entry.
        imagedyxx_close.setOnClickListener { goOrder() }
        //重点关怀
        textZhongDian.setOnClickListener {
            Router.newIntent(context)
                .to(PriorityActivity::class.java)
                .putString("className",className)
                .putString("classId",classId)
                .launch()
        }
        //预警信息
        textGuanliYuJing.setOnClickListener {
            Router.newIntent(context).putString("classId",classId).putString("className",className).to(OnlyPresedenPunishActivity::class.java)
                .launch()
        }
        //班级圈
        textClassEvent.setOnClickListener {
            Router.newIntent(context)
                .to(ClassRingActivity::class.java)
                .putString("classId",classId)
                .putString("gradeId",gradeId)
                .launch()
        }
        TextChangeClass.setOnClickListener {
            finish()
        }
        floatingActionButton.setOnClickListener {
            //光荣榜
            Router.newIntent(context)
                .to(TeacherHonorActivity::class.java)
                .putString("classId",classId)
                .putString("gradeId",gradeId)
                .launch()
        }
        //班级评分与奖惩录入
        confirmInput.setOnClickListener {
            // Builds comma-joined lists. Positions {2,5} give ",id2,id5", and replaceFirst strips
            // the leading comma to give "id2,id5". When 0 is selected the strings stay empty, so
            // no student is passed and the whole class is meant.
            var studentId = ""
            var studentName = ""
            var studentImage = ""
            //位置0代表全体，全体时不传学生
            if (!mMutilCheckPositions.contains(0)){
                for (position in mMutilCheckPositions) {
                    // Indexing mData is valid only because loadBeforeSuccess clears the positions
                    // whenever mData is replaced.
                    studentId += "," + mData[position].studentId
                    studentName += "," + mData[position].studentName
                    studentImage += "," + mData[position].headImageUrl
                }
            }
            Router.newIntent(context)
                .to(NewTypeActivity::class.java)
                .putString("studentId", studentId.replaceFirst(",", ""))
                .putString("studentName", studentName.replaceFirst(",", ""))
                .putString("studentImages", studentImage.replaceFirst(",", ""))
                .putString("headTeacher",headTeacherName)
                .putString("classId",classId)
                .putString("className",className)
                .putString("gradeId",gradeId)
                .putString("gradeName",gradeName)
                .launch()
        }
    }

    // Runs on every return to the foreground, for example after NewTypeActivity closes, so the
    // grid always comes back in single-select mode.
    override fun onResume() {
        super.onResume()
        mIsMutilCheck = false
        mMutilCheckPositions.clear()
        confirmInput.visibility = View.GONE
        mAdapter?.notifyDataSetChanged()
        textMultiChoice.text = "多选"
    }

    override fun onStart() {
        super.onStart()
        // The key defaults to true when absent. This class never writes it, so the guide opens on
        // every start while it stays true.
        if (MMKVUtil.getDefault().getBoolean("isFirstClass", true)) {
            goOrder()
        }
    }

    // The four guide images are passed in the order they are to be shown.
    private fun goOrder() {
        val previewSelectList: MutableList<Int> = ArrayList()
        previewSelectList.add(R.drawable.yindao_a)
        previewSelectList.add(R.drawable.yindao_b)
        previewSelectList.add(R.drawable.yindao_c)
        previewSelectList.add(R.drawable.yindao_d)
        // The cast succeeds because the list was created as an ArrayList.
        Router.newIntent(context).putIntegerArrayList("previewSelectList", previewSelectList as java.util.ArrayList<Int>).to(MyClassOrderActivity::class.java).launch()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_pmy_class_home
    }

    override fun getPullRefreshLayoutID(): Int {
        return R.id.pullRefreshLayout
    }

    override fun getStateLayoutID(): Int {
        return R.id.state_layout
    }
    // The injection must finish before the return, otherwise reading the lateinit presenter
    // throws.
    override fun mPresenterCreate(): PMyClassFragmentPresenter{
        DaggerDaggerCompcoent.builder()
            .appCompcoent((context.application as AppApplication).appCompcoent)
            .build()
            .inject(this)
        return mPresenter
    }

    // The flag is ignored; a loading dialog is always shown and both lists are requested again.
    override fun startRefresh(isShowLoadingView: Boolean) {
        showLoodingView(null)
        loadData()
    }

    // Two independent requests whose callbacks can arrive in either order. Each callback notifies
    // the adapter, so whichever arrives last triggers the final redraw.
    fun loadData() {
        mPresenter.loadBeforeData(classId)
        mPresenter.loadData(classId)
    }

    // The fields must be filled before startRefresh, because loadData sends classId. classId is
    // the extra's numeric id converted to text.
    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        textTitle.visibility = View.GONE
        val classBean = intent.getParcelableExtra<PClassMoreReturnValue>("classBean")
        text_id.text= classBean?.className
        gradeId = classBean?.gradeId
        classId = classBean?.classId?.toString()
        headTeacherName = classBean?.headTeacherName
        gradeName = classBean?.gradeName
        className = classBean?.className
        val userInfo = SharePareUtil.getUserInfo(context.applicationContext)
        userId = userInfo?.schoolUserId?.toString()
        powerId = SharePareUtil.getMaxPower(applicationContext)?.powerId
        powerType = SharePareUtil.getMaxPower(applicationContext)?.powerType
        schoolId = userInfo?.schoolId
        initView()
        initViewFlipper()
        startRefresh(true)
    }

    // Enlarges the text from index 2 up to the first "分" to three times its size. For "本周12分", "分"
    // is at index 4, so "12" is enlarged.
    private fun spanString(oldString: String):SpannableString {
        val spanString = SpannableString(oldString)
        val span = RelativeSizeSpan(3f)
        spanString.setSpan(span, 2, spanString.toString().indexOf("分"),
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return spanString
    }
    private fun initView() {
        // Four students per row.
        recyclerView.layoutManager = GridLayoutManager(context.applicationContext,4)
        val options =
            RequestOptions().centerCrop().placeholder(R.drawable.nim_avatar_default).error(
                R.drawable.nim_avatar_default
            )
                .diskCacheStrategy(DiskCacheStrategy.ALL)

        // Rows come from mData, and the counts for each row are looked up in mAfterData.
        mAdapter = object :MyBaseRecyclerAdapter<ClassDetailReturnValue>(R.layout.item_student_my_class_fragment,mData){
            override fun convert(helper: BaseViewHolder?, item: ClassDetailReturnValue?) {
                helper?.setText(R.id.textName, item?.studentName)
                // afterItem is null until loadSuccess has delivered data for this student, so the
                // counts render as just "条" and every badge stays hidden.
                val afterItem = mAfterData.firstOrNull {
                    item != null && it.studentId == item.studentId
                }
                helper?.setText(R.id.textScore,"${if (afterItem?.sums != null) afterItem.sums else ""}条")
                helper?.setText(R.id.textTalk,"${if (afterItem?.schoolSum != null) afterItem.schoolSum else ""}条")

                // Today's count is capped: 150 shows "+99条", 5 shows "+5条", and 0 or missing shows
                // nothing.
                val daySum = afterItem?.daySum ?: 0
                when {
                    daySum > 99 -> {
                        helper?.setText(R.id.textToday,"+99条")
                    }
                    daySum > 0 -> {
                        helper?.setText(R.id.textToday,"+${afterItem?.daySum}条")
                    }
                    else -> helper?.setText(R.id.textToday, "")
                }
                // Each badge shows only outside multi-select mode and only when its id is
                // positive.
                helper?.setVisible(R.id.imageZhongDianGuanHuai,!mIsMutilCheck && afterItem != null && afterItem.careId>0)
                helper?.setVisible(R.id.imageLiuShouErTong,!mIsMutilCheck && afterItem != null && afterItem.stayId >0)
                helper?.setVisible(R.id.imageJiangCheng,!mIsMutilCheck && afterItem != null && afterItem.rewardId >0)
                helper?.setVisible(R.id.checkBoxMutil, mIsMutilCheck)
                // A cell is ticked when the whole class is selected or when its own adapter
                // position is in the set.
                helper?.setChecked(
                    R.id.checkBoxMutil,mMutilCheckPositions.contains(0) || mMutilCheckPositions.contains(helper?.adapterPosition))

                helper?.getView<ImageView>(R.id.imageHeader)?.let {

                    Glide.with(context.applicationContext).load(item?.headImageUrl)
                        .apply(options).into(it)
                }
            }
        }

        recyclerView.adapter = mAdapter
        // In normal mode a tap opens the entry screen for one student. Position 0 omits the
        // student extras, so that screen receives only class data.
        mAdapter?.setOnItemClickListener { adapter, _, position ->
            if (!mIsMutilCheck){
                val student = mData[position]
                val router = Router.newIntent(context).to(NewTypeActivity::class.java)

                    .putString("headTeacher", headTeacherName)
                    .putString("classId",classId)
                    .putString("className",className)
                    .putString("gradeId",gradeId)
                    .putString("gradeName",gradeName)
                if (position != 0) {
                    router

                        .putString("studentId", student.studentId.toString())
                        .putString("studentName", student.studentName)
                        .putString("studentImages", student.headImageUrl)

                }
                router.launch()

            }else {

                // Tapping a selected 0 clears everything, and tapping an unselected 0 selects
                // every index. Removing any other student also drops 0. With 5 rows, tapping 0
                // gives {0,1,2,3,4}, and then tapping 3 gives {1,2,4}.
                if (mMutilCheckPositions.contains(position)) {
                    if (position == 0) {
                        mMutilCheckPositions.clear()
                    } else {
//                取消选中状态
                        mMutilCheckPositions.remove(position)
                        if (mMutilCheckPositions.contains(0)) {
                            mMutilCheckPositions.remove(0)
                            adapter.notifyItemChanged(0)
                        }
                    }
                } else {
                    mMutilCheckPositions.add(position)
                    if (position == 0) {
                        for ((index) in mData.withIndex()) {
                            mMutilCheckPositions.add(index)
                        }
                    }
                }
                // Position 0 changes every checkbox, so the whole list is refreshed; other taps
                // refresh only their own cell.
                if (position == 0) {
                    adapter.notifyDataSetChanged()
                }else {
                    adapter.notifyItemChanged(position)
                }
                // The count shown is the set's size; when 0 is selected the class name is shown
                // instead.
                if (mMutilCheckPositions.size == 0) {
                    confirmInput.text = "请选择学生"
                    confirmInput.isEnabled = false

                } else {
                    if (!mMutilCheckPositions.contains(0)) {
                        confirmInput.text = "进行录入(" + mMutilCheckPositions.size + "学生)"
                    }else {
                        confirmInput.text = "进行录入(" + className + ")"
                    }
                    confirmInput.isEnabled = true
                }
            }



        }
        // Ignored in multi-select mode and on position 0. The student's count data, which may be
        // null, is handed to the popup.
        mAdapter?.setOnItemLongClickListener { _, _, position ->
            if (!mIsMutilCheck && position != 0) {
                val student = mData[position]
                val rect = Rect()
                textMore.getGlobalVisibleRect(rect)
                // Height is computed the same way as for the "more" popup, from the space below
                // textMore.
                val height =
                    textMore.resources.displayMetrics.heightPixels - rect.bottom
                myClassStudentOptionPopWindow =
                    MyClassStudentOptionPopWindow(
                        context,
                        height
                    )
                val afterItem = mAfterData.firstOrNull {
                    it.studentId == student.studentId
                }
                myClassStudentOptionPopWindow?.setStudentBean(afterItem)
                myClassStudentOptionPopWindow?.showAtLocation(textMore, Gravity.CENTER, 0, 0)
            }
            // Returning true consumes the long press, so the normal click handler does not also
            // fire.
            true
        }

        // Both floating buttons hide while the list is dragged or settling. Only
        // floatingActionButton is shown again here, whatever the state.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        floatingActionButton.show()
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        floatingActionButton0.hide()
                        floatingActionButton.hide()
                    }
                    RecyclerView.SCROLL_STATE_SETTLING -> {
                        floatingActionButton0.hide()
                        floatingActionButton.hide()
                    }
                    else -> floatingActionButton.show()
                }
            }
        })
        // Adds a 5 dp black divider between cells.
        recyclerView.addItemDecoration(
            RecycleViewDivider(
                context.applicationContext,
                RecyclerView.HORIZONTAL,
                ScreenUtils.dip2px(
                    context.applicationContext,
                    5f
                ),
                ContextCompat.getColor(
                    context.applicationContext,
                    R.color.black
                )
            )
        )
        // Shown by the adapter whenever mData is empty.
        mAdapter?.emptyView = LayoutInflater.from(context.applicationContext).inflate(R.layout.empty, null)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results tagged with MineFragment.UPDATEINFO and carrying data are handled.
        if (data != null && requestCode == MineFragment.UPDATEINFO){
            val position = data.getIntExtra("position",-1)
            val resultPic = data.getStringExtra("resultPic")
            //修改头像
            if (position in 0 until mData.size && !TextUtils.isEmpty(resultPic)) {
                val studentInfo = mData[position]

                studentInfo.headImageUrl = resultPic!!
                mAdapter?.notifyItemChanged(position)
            }

        }
    }


    // Builds three tip views from the same layout and rotates them every 8000 ms, sliding in from
    // the bottom and out at the top.
    private fun initViewFlipper() {
        //第一个广播
        val v = View.inflate(context, R.layout.one_guangbo, null)
        val textFlipper = v.findViewById<TextView>(R.id.textFlipper)
        textFlipper.gravity = Gravity.CENTER
        textFlipper.text =
            "录入条数包括:录入奖惩、发班级通知、发班级圈、关怀记录"
        // Clears any drawables the layout sets on the text view, so each tip shows text only.
        textFlipper.setCompoundDrawables(null, null, null, null)
        viewFlipper1.addView(v)
        //第二个广播
        val v1 = View.inflate(context, R.layout.one_guangbo, null)
        val textFlipper1 = v1.findViewById<TextView>(R.id.textFlipper)
        textFlipper1.gravity = Gravity.CENTER
        textFlipper1.setCompoundDrawables(null, null, null, null)
        textFlipper1.text = "长按头像可查看和编辑学生个人数据或发送消息"
        viewFlipper1.addView(v1)
        //第三个广播
        val v2 = View.inflate(context, R.layout.one_guangbo, null)
        val textFlipper2 = v2.findViewById<TextView>(R.id.textFlipper)
        textFlipper2.gravity = Gravity.CENTER
        textFlipper2.text = "请多操作将有机会获得学校优秀老师入选资格"
        textFlipper2.setCompoundDrawables(null, null, null, null)
        viewFlipper1.addView(v2)
        viewFlipper1.flipInterval = 8000
        viewFlipper1.inAnimation =
            AnimationUtils.loadAnimation(context, R.anim.slide_in_bottom)
        viewFlipper1.outAnimation =
            AnimationUtils.loadAnimation(context, R.anim.slide_out_top)
        // The tip bar is made visible here; the close icon inside it reopens the guide.
        layout_dyxx.visibility = View.VISIBLE
        viewFlipper1.startFlipping()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
