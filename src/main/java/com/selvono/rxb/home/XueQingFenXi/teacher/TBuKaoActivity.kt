/*
 * Shows a teacher the students who need a make-up exam for one class, subject and exam type, and
 * lets the teacher enter make-up scores, change the pass line and send notices. initData reads the
 * stored user, picks the first class and asks the presenter for exam types and subjects. The
 * presenter answers through the IView callbacks: a subject result asks for the pass line, and a
 * pass-line or exam-type result reloads the student list. The filter fields majorId, classId,
 * scoreLeave and mExamTypeId are shared by those callbacks and by loadData, which pages through
 * students using mPage. A long press on a row button switches on a selection mode in which rows
 * show checkboxes and the bottom notice button sends only ticked rows.
 */
package com.selvono.rxb.home.XueQingFenXi.teacher

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.router.Router
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.XueQingFenXi.TimeUtil
import com.selvono.rxb.home.XueQingFenXi.bean.exam_type.XueQingExamType
import com.selvono.rxb.home.XueQingFenXi.bean.grade_classScore.Trend
import com.selvono.rxb.home.XueQingFenXi.bean.t_major.ReturnValue
import com.selvono.rxb.home.XueQingFenXi.bean.t_major.TMajorBean
import com.selvono.rxb.home.XueQingFenXi.view.ChooseSubjectWindow
import com.selvono.rxb.home.XueQingFenXi.view.ChooseTestTypeWindow
import com.selvono.rxb.login.TeacherSclassVo
import com.selvono.rxb.util.SharePareUtil
import javax.inject.Inject

/**
 * 学情分析——老师——补考
 */
class TBuKaoActivity : BaseMVPActivity<IViewInterface.TBuKaoActivityIView, TBuKaoActivityPresenter>(), IViewInterface.TBuKaoActivityIView {
    /**
     * Result of addSocreData from any of the send buttons; only the message is shown, and neither
     * the student list nor any open score dialog is touched.
     */
    override fun loadAddScoreSuccess(message: String?) {
        showMessage(message)
    }

    /**
     * Result of changeSocreData from the pass-line dialog; scoreLeave and the pass-line label are
     * not changed here.
     */
    override fun loadchangeScoreSuccess(message: String?) {
        mBuKaoScoreDialog?.dismiss()
        showMessage(message)
    }

    /**
     * 补考学生
     */
    override fun studentListSuccess(fromJson: StudentBuKaoBean?, page: Int) {
        // Page 0 replaces the rows and later pages append them. The adapter was built on
        // mStudentData itself, so notifyDataSetChanged is enough to show the change, and an empty
        // page 0 leaves the empty view showing.
        hideDialog()
        if (page == 0) {
            mStudentData.clear()
        }
        // A null response, null returnValue or null list all count as empty here, so the !! below
        // only runs on a non-empty list.
        if (fromJson?.returnValue?.listVo.isNullOrEmpty()) {
            mStudentAdapter?.loadMoreEnd(false)
        } else {
            mStudentData.addAll(fromJson?.returnValue?.listVo!!)
            mStudentAdapter?.loadMoreComplete()
        }
        mStudentAdapter?.notifyDataSetChanged()
    }

    override fun loadScoreSuccess(score: String?) {
        // scoreLeave is the pass-line filter that loadData sends with each student query.
        scoreLeave = score
        findViewById<TextView>(R.id.textTestScore).text = "补考分数线" + score + "分"
        // The student query filters on scoreLeave, so the list is reloaded once the pass line
        // arrives (and again when the exam types arrive). The full order is class, then subject
        // (loadTMajorSuccess), then pass line (loadScoreLevelData), then students.
        startRefresh(true)
    }

    override fun loadExamTypeSuccess(fromJson: XueQingExamType?) {
        // Each exam type becomes a Trend holding its name and its id as a string, in response
        // order. Positions in trendList are the positions the type window reports back as checked.
        trendList.clear()
        fromJson?.returnValue?.forEach {
            trendList.add(Trend(0f, it.examName, it.examTypeId.toString()))
        }
        // The first type is selected by default. With no types, mExamTypeId keeps its old value
        // and the list is not reloaded.
        if (trendList.isNotEmpty()) {
            findViewById<TextView>(R.id.textTestType).text = trendList[0].examName
            mExamTypeId = trendList[0].id.toString()
            startRefresh(true)
        }
        //考试类型数据拿到后，写进弹窗
        mChooseTestTypeWindow?.setData(trendList)
    }

    /**
     * Only a failed load-more rolls the page back, so the next scroll retries that page: a failure
     * at mPage 2 sets it to 1, and the next onLoadMoreRequested raises it to 2 again.
     */
    override fun loadError(errorMsg: String?) {
        showMessage(errorMsg)
        if (mPage > 0 && mStudentAdapter?.isLoading == true) {
            mPage--
            mStudentAdapter?.loadMoreFail()
        }
    }

    /**
     * Replaces the subject list and keeps the selected index inside it. With position 3 and two
     * subjects the index becomes 1; with none it becomes 0, and majorId and majorName keep their
     * old values. The pass line is requested in every case, which leads on to the student reload.
     */
    override fun loadTMajorSuccess(returnValue: TMajorBean?) {
        mSubjectData.clear()
        if (returnValue != null) {
            if (returnValue.returnValue.isNotEmpty())
                mSubjectData.addAll(returnValue.returnValue)
        }
        if (mCheckedSubjectPosition >= mSubjectData.size) {
            mCheckedSubjectPosition = Math.max(0, mSubjectData.size - 1)
        }
        if (mSubjectData.isNotEmpty()) {
            majorId = mSubjectData[mCheckedSubjectPosition].majorId
            majorName = mSubjectData[mCheckedSubjectPosition].majorName
            findViewById<TextView>(R.id.textTestSubject).text = mSubjectData[mCheckedSubjectPosition].majorName
        }
        mPresenter.loadScoreLevelData(majorId, userId)

    }

    /**
     * Set by Dagger inside mPresenterCreate; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mPresenter: TBuKaoActivityPresenter
    override fun mPresenterCreate(): TBuKaoActivityPresenter {
        // context.application must be an AppApplication, otherwise the cast throws
        // ClassCastException.
        DaggerDaggerCompcoent.builder().appCompcoent(context.application.let { it as AppApplication }.appCompcoent).build().inject(this)
        return mPresenter
    }

    var dialog: AlertDialog? = null

    //时间
    val dateStr_upOrDown = TimeUtil.getUpOrDown()

    /**
     * Zero-based student page: raised by load-more, reset by startRefresh and lowered by
     * loadError.
     */
    private var mPage: Int = 0
    private var mStudentAdapter: MyBaseRecyclerAdapter<StudentBuKaoBeanVo>? = null//学生列表
    private var mChooseTestTypeWindow: ChooseTestTypeWindow? = null//考试类型弹窗
    private var mChooseSubjectWindow: ChooseSubjectWindow? = null//科目弹窗
    private var schoolId: String? = ""//学校id
    private var userId: String? = ""//用户id
    private var userName: String? = ""//用户名
    /**
     * Only powerId 2 opens the class picker in setListener.
     */
    private var powerId: Int? = 0//用户身份权限

    /**
     * Index into mSubjectData used by loadTMajorSuccess to choose the subject after each reload.
     */
    private var mCheckedSubjectPosition: Int = 0//选中的科目的index
    private val mSubjectData = ArrayList<ReturnValue>()//科目列表
    /**
     * Stays "0" until a subject result arrives, and is sent as the subject filter before then.
     */
    private var majorId: String = "0"
    private var majorName: String? = null
    private var studentName: String? = null

    private var trendList = ArrayList<Trend>()//考试类型数据
    private var mExamTypeId: String? = null//考试类型id

    /*
    ------年级班级弹窗------
     */
    var checkClassPosition: Int = 0
    /**
     * Built on first use and reused, so the ticked class stays ticked between openings.
     */
    private var classDialog: AlertDialog? = null
    private val mClassDatas = ArrayList<TeacherSclassVo>()//班级list

    private var gradeId: String? = ""//年级id
    /**
     * Stays empty when the user has no classes, and initData then requests subjects with "".
     */
    private var classId: String = ""//班级id
    private var scoreLeave: String? = ""//补考分数线

    /*
    ------列表------
     */
    private val mStudentData: MutableList<StudentBuKaoBeanVo> = mutableListOf()
    private var mLuRuChengJiDialog: AlertDialog? = null//录入成绩弹窗
    private var mBuKaoScoreDialog: AlertDialog? = null//补考分数线修改弹窗
    /**
     * Selection-mode flag read by the row binding and by the notice button. Once a long press sets
     * it, it stays on for the life of the activity.
     */
    private var isCheckBox = false

    /**
     * show() runs first so that the window attributes set afterwards apply to the created window.
     * Width is 80% of the display, for example 864 px on a 1080 px screen. A non-zero height is a
     * fraction of display height, such as 0.5 of 1920 giving 960; all callers here pass 0F and
     * keep the default height.
     */
    private fun dealDialog(dialog: AlertDialog?, height: Float) {
        dialog?.show()
        val d = windowManager.defaultDisplay
        val params = dialog?.window?.attributes
        params?.width = (d.width * 0.8).toInt()
        if (height != 0f) {
            params?.height = (d.height * height).toInt()
        }
        dialog?.window?.attributes = params

        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_dialog)
    }

    override fun setListener() {
        findViewById<TextView>(R.id.text_id).setOnClickListener { finish() }

        //补考分数线修改弹窗
        findViewById<TextView>(R.id.textTestScore).setOnClickListener {
            // Built once and then reused, so any text typed earlier stays in its edit box.
            if (mBuKaoScoreDialog == null) {
                initBuKaoScoreDialog()
            }
            dealDialog(mBuKaoScoreDialog, 0F)
        }

        //考试类型选择弹窗
        findViewById<TextView>(R.id.textTestType).setOnClickListener {
            if (mChooseTestTypeWindow == null) {
                //实例化考试类型选择弹窗
                mChooseTestTypeWindow = ChooseTestTypeWindow(context) { checkedSet ->
                    mChooseTestTypeWindow?.dismiss()
                    // Every valid checked position overwrites the label and starts a pass-line
                    // request, so with several positions the last one handled wins. Positions
                    // outside trendList are skipped.
                    checkedSet.forEach {
                        if (it in 0..(trendList.size - 1)) {
                            val trend = trendList[it]
                            findViewById<TextView>(R.id.textTestType).text = trend.examName
                            mExamTypeId = trend.id.toString()
                            // The pass line is fetched again rather than the list directly, so the
                            // reload comes from loadScoreSuccess after the new exam type is
                            // stored.
                            mPresenter.loadScoreLevelData(majorId, userId)
                        }
                    }
                }
                // Data is passed only when the window is created; later exam-type results reach it
                // through loadExamTypeSuccess.
                mChooseTestTypeWindow?.setData(trendList)
            }
            mChooseTestTypeWindow?.showAtLocation(findViewById<ConstraintLayout>(R.id.rootView), Gravity.BOTTOM, 0, 0)
            return@setOnClickListener

        }

        //科目弹窗
        findViewById<TextView>(R.id.textTestSubject).setOnClickListener {
            if (mChooseSubjectWindow == null) {
                mChooseSubjectWindow = ChooseSubjectWindow(context) { checkedSet ->
                    mChooseSubjectWindow?.dismiss()
                    checkedSet.forEach {
                        // Positions outside mSubjectData are skipped. A valid choice stores the
                        // subject and requests its pass line, which then reloads the students.
                        if (it in 0..(mSubjectData.size - 1)) {
                            val majorReturnValue = mSubjectData[it]
                            findViewById<TextView>(R.id.textTestSubject).text = majorReturnValue.majorName
                            majorId = majorReturnValue.majorId
                            majorName = majorReturnValue.majorName
                            mPresenter.loadScoreLevelData(majorId, userId)
                        }
                    }
                }
                mChooseSubjectWindow?.setData(mSubjectData)
            }
            mChooseSubjectWindow?.showAtLocation(findViewById<ConstraintLayout>(R.id.rootView), Gravity.BOTTOM, 0, 0)
            return@setOnClickListener
        }

        //班级弹窗
        findViewById<TextView>(R.id.text_publish).setOnClickListener {

            // For any other powerId the tap does nothing.
            if (powerId == 2) {
                if (classDialog == null) {
                    initClassDialog()
                }
                dealDialog(classDialog, 0F)
            }
            return@setOnClickListener
        }

        //通知补考
        findViewById<TextView>(R.id.textTongZhiBuKao).setOnClickListener {

            var studentIds = ""
            var score = ""
            // Outside selection mode every loaded row is sent; in selection mode only ticked rows
            // are. For ids 5 and 7 with scores 40
            // and 55, the strings become ",5,7" and ",40,55", and replaceFirst trims them to "5,7"
            // and "40,55". An empty list sends "".
            mStudentData.filter { !isCheckBox || it.isChecked }.forEach {
                studentIds += ("," + it.studentId.toString())
                score += ("," + it.score)
            }
            // Arguments follow the same order as the per-row and dialog sends, with type code "1".
            mPresenter.addSocreData(userName, "1", majorId, studentIds.replaceFirst(",", ""), score.replaceFirst(",", ""), mExamTypeId, majorName)
        }

    }


    /**
     * Empty input is ignored and leaves the dialog open. A change that succeeds closes it through
     * loadchangeScoreSuccess.
     */
    private fun initBuKaoScoreDialog() {
        val builder = AlertDialog.Builder(context)
        val view = LayoutInflater.from(applicationContext).inflate(R.layout.bu_kao_score_dialog_content, null)

        val editText = view.findViewById<EditText>(R.id.editID)
        view.findViewById<View>(R.id.textConfirm).setOnClickListener {
            val newScoreLevel = editText.text.toString()
            if (!TextUtils.isEmpty(newScoreLevel)) {
                //补考线
                mPresenter.changeSocreData(majorId, userId, newScoreLevel)
            }
        }
        builder.setView(view)
        mBuKaoScoreDialog = builder.create()
        // This stops only outside taps from closing the dialog; the back key can still cancel it.
        mBuKaoScoreDialog?.setCanceledOnTouchOutside(false)
        mBuKaoScoreDialog?.window?.setBackgroundDrawableResource(R.drawable.bg_dialog)
    }

    /**
     * The class dialog only updates checkClassPosition until confirm is pressed, so cancelling
     * leaves the current class unchanged.
     */
    private fun initClassDialog() {
        val builder = AlertDialog.Builder(context)
        val view = LayoutInflater.from(applicationContext).inflate(R.layout.dialog_sendmessage_class, null)
        view.findViewById<View>(R.id.cancel).setOnClickListener { classDialog?.dismiss() }
        view.findViewById<View>(R.id.confirm).setOnClickListener {
            // checkClassPosition indexes mClassDatas, which is empty when the user has no classes.
            val teacherSclassVo = mClassDatas.getOrNull(checkClassPosition) ?: return@setOnClickListener
            // Choosing a class reloads its subjects, which leads through the pass line to the
            // student list.
            gradeId = teacherSclassVo.gradeId?.toString()
            classId = teacherSclassVo.classId.toString()
            findViewById<TextView>(R.id.text_publish).text = teacherSclassVo.gradeName + teacherSclassVo.className
            mPresenter.getMajorData(userId, classId)
            classDialog?.dismiss()

        }
        val recyclerView = view.findViewById<RecyclerView>(R.id.ecyclerViewrRight)
        recyclerView.layoutManager = LinearLayoutManager(applicationContext)
        // The adapter shares mClassDatas, and a row shows as checked when its adapter position
        // equals checkClassPosition.
        val adapter = object : MyBaseRecyclerAdapter<TeacherSclassVo>(R.layout.item_recycler_singlechoicetext, mClassDatas) {
            override fun convert(helper: BaseViewHolder?, item: TeacherSclassVo?) {
                helper?.setText(R.id.checkBox, item?.className)
                helper?.setChecked(R.id.checkBox, checkClassPosition == helper?.adapterPosition)
            }
        }

        // Only the old and new rows are rebound: moving from 0 to 3 refreshes rows 0 and 3.
        adapter.setOnItemClickListener { adapter1, _, position ->
            if (checkClassPosition != position) {
                val lastIndex = checkClassPosition
                checkClassPosition = position
                adapter1.notifyItemChanged(lastIndex)
                adapter1.notifyItemChanged(checkClassPosition)
            }
        }
        recyclerView.adapter = adapter
        adapter.notifyDataSetChanged()

        builder.setView(view)
        classDialog = builder.create()
        classDialog?.setCanceledOnTouchOutside(false)
        classDialog?.window?.setBackgroundDrawableResource(R.drawable.bg_dialog)
    }

    /**
     * The student adapter is built before any request, so rows that come back are bound to an
     * adapter that already exists. The "高三一班" label is overwritten only when the user has at least
     * one class.
     */
    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        findViewById<TextView>(R.id.text_id).text = "补考"
        findViewById<TextView>(R.id.text_publish).text = "高三一班"

        val userInfo = SharePareUtil.getUserInfo(applicationContext)
        //判断角色
        val maxPower = SharePareUtil.getMaxPower(applicationContext)
        powerId = maxPower?.powerId
        schoolId = userInfo?.schoolId
        userId = userInfo?.schoolUserId?.toString()
        userName = userInfo?.userName
        initStudentList()

        // These classes also feed the class dialog's list.
        userInfo?.teacherSclassVos?.let { mClassDatas.addAll(it) }

        if (mClassDatas.isNotEmpty()) {
            val teacherSclassVo = mClassDatas[0]
            gradeId = teacherSclassVo.gradeId?.toString()
            classId = teacherSclassVo.classId.toString()
            findViewById<TextView>(R.id.text_publish).text = teacherSclassVo.gradeName + teacherSclassVo.className
        }
        // dateStr_upOrDown must hold at least two entries. The two requests are independent, so
        // their callbacks can arrive in either order, and each path reloads the list.
        mPresenter.loadTestType(schoolId, dateStr_upOrDown[0], dateStr_upOrDown[1])//考试类型
        mPresenter.getMajorData(userId, classId)
    }

    /*
    初始化学生列表
     */
    private fun initStudentList() {
        val studentRecyclerView = findViewById<RecyclerView>(R.id.recyclerViewStudent)
        studentRecyclerView.layoutManager = LinearLayoutManager(context.applicationContext)
        // Row binding shows the checkbox in selection mode and shows the two per-row buttons
        // otherwise. Child click and long-click ids are registered here so the listeners below
        // receive them.
        mStudentAdapter = object : MyBaseRecyclerAdapter<StudentBuKaoBeanVo>(R.layout.item_t_bu_list, mStudentData) {
            override fun convert(helper: BaseViewHolder?, item: StudentBuKaoBeanVo?) {
                helper?.setText(R.id.textScore, "本次" + item?.score + '分')
                helper?.setText(R.id.textStudentName, item?.studentName)
                helper?.addOnClickListener(R.id.textLuRuBuKaoChenJi)
                helper?.addOnClickListener(R.id.textTongZhiBuKao)
                helper?.addOnClickListener(R.id.check_bu_ke)

                //长按事件
                helper?.addOnLongClickListener(R.id.textLuRuBuKaoChenJi)
                helper?.addOnLongClickListener(R.id.textTongZhiBuKao)

                val imageStudent = helper?.getView<ImageView>(R.id.imageStudent)//默认人员头像
                if (imageStudent != null) {
                    // Glide is given the activity so that loads are tied to its lifecycle.
                    Glide.with(this@TBuKaoActivity.context as Activity).load(item?.studentImage).apply(RequestOptions().centerCrop()
                            .placeholder(R.drawable.lapprove)
                            .error(R.drawable.ic_state_error)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageStudent)
                }

                // Checkbox state comes from the model, so recycled rows show each student's own
                // tick.
                if (item!=null){
                    val isChecked=item.isChecked
                    helper?.setChecked(R.id.check_bu_ke, isChecked)
                }

                helper?.setGone(R.id.check_bu_ke,isCheckBox)
                helper?.setGone(R.id.textTongZhiBuKao,!isCheckBox)
                helper?.setGone(R.id.textLuRuBuKaoChenJi,!isCheckBox)
            }

        }
        mStudentAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val item = mStudentData[position]
            when (view.id) {
                R.id.textLuRuBuKaoChenJi -> {
                    // the dialog is bound to the clicked student, so build it for each click
                    initLuRuChengJiDialog(item)
                    dealDialog(mLuRuChengJiDialog, 0F)

                }
                R.id.textTongZhiBuKao -> {
                    // Notice for one student with that row's current score, type code "2".
                    mPresenter.addSocreData(userName, "2", majorId, item.studentId.toString(), item.score, mExamTypeId, majorName)
                }
                R.id.check_bu_ke -> {
                    // Only the model is flipped; no rebind is needed because the tapped CheckBox
                    // shows the new state itself.
                    item.isChecked=!item.isChecked
                    return@setOnItemChildClickListener
                }
            }
        }
        // Long-pressing either row button switches on selection mode, rebinds every row and shows
        // the bottom notice button. Returning true consumes the press so the same gesture is not
        // also handled as a click.
        mStudentAdapter?.setOnItemChildLongClickListener { adapter, view, position ->

            isCheckBox = true

            findViewById<TextView>(R.id.textTongZhiBuKao).visibility = View.VISIBLE
            adapter.notifyDataSetChanged()
            return@setOnItemChildLongClickListener true
        }

        // A row tap opens the detail screen with the current exam type and subject plus that row's
        // score, image, id and name, all as strings.
        mStudentAdapter?.setOnItemClickListener { _, _, position ->
            Router.newIntent(context)
                    .to(TBuKaoDetailActivity::class.java)
                    .putString("examTypeId", mExamTypeId)
                    .putString("majorId", majorId)
                    .putString("majorName", majorName)
                    .putString("score", mStudentData[position].score)
                    .putString("studentImage", mStudentData[position].studentImage)
                    .putString("studentId", mStudentData[position].studentId.toString())
                    .putString("studentName", mStudentData[position].studentName).launch()

        }
        //上拉加载
        mStudentAdapter?.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                // Pages rise one at a time; loadError lowers mPage again if this load fails.
                mPage++
                loadData()
            }
        }, studentRecyclerView)
        // Shown whenever mStudentData is empty.
        mStudentAdapter?.setEmptyView(LayoutInflater.from(context).inflate(R.layout.empty, null))
        studentRecyclerView.adapter = mStudentAdapter

    }

    /*
    录入成绩弹窗
     */
    fun initLuRuChengJiDialog(studentBuKaoBeanVo: StudentBuKaoBeanVo) {
        // A new dialog is built for each open and replaces mLuRuChengJiDialog. Its two buttons
        // send the typed score, even when empty, with type code "0" or "1", and neither button
        // closes the dialog.
        val builder = AlertDialog.Builder(context)
        val view = LayoutInflater.from(applicationContext).inflate(R.layout.bu_kao_score_change_content, null)

        val etScore = view.findViewById<EditText>(R.id.editID)

        val imageStudent = view.findViewById<ImageView>(2131297343)//默认人员头像
        Glide.with(context).load(studentBuKaoBeanVo.studentImage).apply(RequestOptions().centerCrop()
                .placeholder(R.mipmap.main_mini_m)
                .error(R.drawable.ic_state_error)
                .diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageStudent)
        view.findViewById<TextView>(R.id.textStudentName).text = studentBuKaoBeanVo.studentName

        view.findViewById<View>(R.id.textConfirmBuKao).setOnClickListener {
            val newScoreLevel = etScore.text.toString()
            mPresenter.addSocreData(userName, "0", majorId, studentBuKaoBeanVo.studentId.toString(), newScoreLevel, mExamTypeId, majorName)
        }
        view.findViewById<View>(R.id.textConfirmTongGuo).setOnClickListener {
            val newScoreLevel = etScore.text.toString()
            mPresenter.addSocreData(userName, "1", majorId, studentBuKaoBeanVo.studentId.toString(), newScoreLevel, mExamTypeId, majorName)

        }
        builder.setView(view)
        mLuRuChengJiDialog = builder.create()
        mLuRuChengJiDialog?.setCanceledOnTouchOutside(false)
        mLuRuChengJiDialog?.window?.setBackgroundDrawableResource(R.drawable.bg_dialog)
    }

    override fun startRefresh(isShowLoadingView: Boolean) {
        // Any refresh goes back to page 0, and studentListSuccess then replaces the rows;
        // isShowLoadingView is not used.
        mPage = 0

        loadData()

    }

    /*
    加载数据
     */
    fun loadData() {
        // Keeps the requested page at zero or above.
        if (mPage < 0) mPage = 0
        // On early calls some filters can still be "", "0" or null, depending on which callbacks
        // have arrived.
        mPresenter.studentListData(majorId, classId, scoreLeave, mExamTypeId, mPage)
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_t_bu_kao
    }

    override fun getStateLayoutID(): Int {
        // 0 is returned here as the state layout id.
        return 0
    }

    override fun getPullRefreshLayoutID(): Int {
        return R.id.pullRefreshLayout
    }
}
