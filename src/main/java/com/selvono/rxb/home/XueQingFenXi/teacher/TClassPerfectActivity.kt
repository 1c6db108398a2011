/*
 * Shows a paged list of a class's top students under two header rows, and lets the user switch
 * which class is shown. initData reads the exam and major ids from the intent and the user's power
 * from SharePareUtil, then picks a default class through updateGrade1 or updateGrade. Every class
 * change sets gradeId and classId and calls startRefresh, whether it comes from the in-place class
 * dialog or from the TChooseClassActivity result. startRefresh resets mDataPage to 0, and loadData
 * passes the current filters to the presenter, which answers through loadSuccess or loadError.
 * Scrolling to the end raises mDataPage and loads the next page, and tapping a student row opens
 * TStudentScoreDetailActivity.
 */
package com.selvono.rxb.home.XueQingFenXi.teacher

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.router.Router
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.XueQingFenXi.GradePerfectAdapter
import com.selvono.rxb.home.XueQingFenXi.TimeUtil
import com.selvono.rxb.home.XueQingFenXi.bean.perfect_student.PerfectSection
import com.selvono.rxb.home.XueQingFenXi.bean.perfect_student.PerfectStudent
import com.selvono.rxb.home.XueQingFenXi.bean.t_student_score_list.TStudentScoreVo
import com.selvono.rxb.home.XueQingFenXi.teacher.presenter.TGradePerfectActivityPresenter
import com.selvono.rxb.login.TeacherSclassVo
import com.selvono.rxb.presidenthome.ClassVosbean
import com.selvono.rxb.presidenthome.ReturnValuebean
import com.selvono.rxb.util.SharePareUtil
import javax.inject.Inject

class TClassPerfectActivity : BaseMVPActivity<IViewInterface.TGradePerfectActivityIView, TGradePerfectActivityPresenter>(), IViewInterface.TGradePerfectActivityIView {
    /**
     * Undoes the page increment made by the load-more listener, so the next retry asks for the
     * same page again; page 0 is never decremented below zero.
     */
    override fun loadError(errorMsg: String) {
        hideDialog()
        showMessage(errorMsg)
        if (mDataPage > 0) {
            mDataPage--
        }
        mDataAdapter?.loadMoreFail()
    }

    /**
     * Page 0 rebuilds mDatas from scratch: a header with specialScore, the specialList rows, a
     * second header with excellentScore, then the listVo rows. Later pages only append their
     * listVo rows. For example, page 0 with 2 special and 3 listVo entries gives 7 items: header,
     * 2 rows, header, 3 rows.
     */
    override fun loadSuccess(fromJson: PerfectStudent?, page: Int) {
        hideDialog()
        if (page == 0) {
            mDatas.clear()
            // If fromJson or returnValue is null, Kotlin string concatenation puts the text "null"
            // into the subtitle instead of failing.
            var mPerfectSection0 = PerfectSection(true, "特优学生", "分数段在" + fromJson?.returnValue?.specialScore + "的学生", R.drawable.xq_teyou_tubiao)
            mDatas.add(mPerfectSection0)
            val specialVoList = fromJson?.returnValue?.specialList
            specialVoList?.let {
                for (vo in specialVoList) {
                    mDatas.add(PerfectSection(vo))
                }
            }
            var mPerfectSection1 = PerfectSection(true, "优秀学生", "分数段在" + fromJson?.returnValue?.excellentScore + "的学生", R.drawable.xq_youxiu_tubiao)
            mDatas.add(mPerfectSection1)
        }

        val datas = fromJson?.returnValue?.listVo
        // A missing or empty listVo tells the adapter there are no more pages, with false passed
        // as the gone flag; otherwise the load-more spinner is released for the next page.
        if (datas == null || datas.isEmpty()) {
            mDataAdapter?.loadMoreEnd(false)
        } else {
            for (data in datas) {
                mDatas.add(PerfectSection(data))
            }
            mDataAdapter?.loadMoreComplete()
        }
        // A full refresh is used because page 0 may have replaced every row.
        mDataAdapter?.notifyDataSetChanged()
    }

    private val CHOOSE_CLASS_REQUEST_CODE = 6//选择班级的请求码
    /**
     * Raised by the load-more listener, reset by startRefresh and lowered again by loadError.
     */
    private var mDataPage: Int = 0//分页加载数据的页码 从0开始

    private var mDataAdapter: GradePerfectAdapter? = null

    private var mExanTypeId: String? = ""
    private var mMajorId: String? = ""
    //年级id
    private var gradeId: String? = ""
    //班级id
    private var classId: String? = ""

    @Inject
    lateinit var mPresenter: TGradePerfectActivityPresenter
    /**
     * Set only from the TChooseClassActivity result in onActivityResult.
     */
    var mCurrentClassVosBean: ClassVosbean? = null//用户当前时间的班级信息
    //判断年级主任和班主任和科任的标识
    var powerType: Int? = 0
    /**
     * Compared against 2 in setListener to choose between the class picker screen and the class
     * dialog.
     */
    var powerId: Int? = 0
    var schoolId: String? = ""
    //年级列表
    private val mChooseGradeList = ArrayList<ReturnValuebean>()


    //班主任班级列表
    private val mClassDatas = ArrayList<TeacherSclassVo>()
    /**
     * Index into mClassDatas of the class ticked in the dialog; it starts at 0, which matches the
     * default class picked in initData.
     */
    private var checkClassPosition = 0
    var dialog: AlertDialog? = null
    /**
     * Built on the first tap and then reused, so the ticked position is kept between openings.
     */
    private var classDialog: AlertDialog? = null
    //全部数据集合
    val mDatas = ArrayList<PerfectSection>()
    //时间字符串内容
    val dateStr_upOrDown = TimeUtil.getUpOrDown()
    /**
     * Injection must run before mPresenter is returned, because reading a lateinit property that
     * was never set throws.
     */
    override fun mPresenterCreate(): TGradePerfectActivityPresenter {


        DaggerDaggerCompcoent.builder().appCompcoent((context.application as AppApplication).appCompcoent).build().inject(this)
        return mPresenter
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_t_grade_perfect
    }

    override fun setListener() {
        findViewById<TextView>(R.id.text_id).setOnClickListener { finish() }

        findViewById<TextView>(R.id.text_publish).setOnClickListener {
            //年级主任则选择班级
            if (powerId != 2) { //年级主任则选择班级
                Router.newIntent(context)
                        .to(TChooseClassActivity::class.java)
                        .putParcelableArrayList("returnBean", mChooseGradeList)
                        .requestCode(CHOOSE_CLASS_REQUEST_CODE)
                        .launch()
            } else {

                //教师就是班级
                if (mClassDatas.isEmpty()) {
                    showMessage("没有班级可选")
                    return@setOnClickListener
                }
                if (classDialog == null) {
                    initClassDialog()
                }
                dealDialog(classDialog)
            }
        }
    }


    /**
     * Shows the dialog before changing its window attributes, then sets its width to 80% of the
     * screen width; on a 1080-pixel-wide display that is 864 pixels.
     */
    private fun dealDialog(dialog: AlertDialog?) {
        dialog?.show()
        val d = windowManager.defaultDisplay // 为获取屏幕宽、高
        val p = dialog?.window?.attributes  // 获取对话框当前的参数值
        p?.width = (d.width * 0.8).toInt()    // 宽度设置为屏幕的0.8
        dialog?.window?.attributes = p     // 设置生效
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_dialog) // 设置对话框背景
    }

    /**
     * 初始化班级弹窗
     */
    private fun initClassDialog() {
        val builder = AlertDialog.Builder(context)
        val view = LayoutInflater.from(applicationContext).inflate(R.layout.dialog_sendmessage_class, null)
        view.findViewById<View>(R.id.ixt_close).setOnClickListener { classDialog?.dismiss() }
        // Confirm applies the ticked class and reloads; the close view dismisses the dialog
        // without changing the filters.
        view.findViewById<View>(R.id.text_sure).setOnClickListener { //保存选择的班级结果
            updateGrade1(mClassDatas.get(checkClassPosition))
            classDialog?.dismiss()
        }
        val recyclerVie = view.findViewById<RecyclerView>(R.id.ecyclerViewrRight)

        recyclerVie.layoutManager = LinearLayoutManager(applicationContext)
        // This local adapter shadows the field mDataAdapter, which keeps holding the student list
        // adapter. A row's checkbox is checked only when its adapter position equals
        // checkClassPosition.
        var mDataAdapter = object : MyBaseRecyclerAdapter<TeacherSclassVo>(R.layout.item_recycler_singlechoicetext, mClassDatas) {
            override fun convert(helper: BaseViewHolder?, item: TeacherSclassVo?) {
                helper?.setText(R.id.checkBox, item?.className)
                helper?.setChecked(R.id.checkBox, checkClassPosition == helper!!.adapterPosition)
            }
        }
        // Only the old and new rows are redrawn; moving the tick from 0 to 2 refreshes rows 0 and
        // 2.
        mDataAdapter.setOnItemClickListener { adapter, view, position ->
            if (checkClassPosition != position) {
                var old = checkClassPosition
                checkClassPosition = position
                adapter.notifyItemChanged(old)
                adapter.notifyItemChanged(checkClassPosition)
            }
        }
        recyclerVie.adapter = mDataAdapter
        mDataAdapter.notifyDataSetChanged()
        // Outside taps do not close the dialog, so the close and confirm views are the intended
        // ways out.
        classDialog = builder.setView(view).create()
        classDialog?.setCanceledOnTouchOutside(false)
        classDialog?.window?.setBackgroundDrawableResource(R.drawable.bg_dialog)

    }

    /**
     * 选择班主任班级结果
     */
    private fun updateGrade1(returnValuebean: TeacherSclassVo) {
        // Copies the class ids into the filters, shows the grade and class names in the header,
        // then reloads from page 0.
        gradeId = returnValuebean.gradeId
        classId = returnValuebean.classId.toString()
        findViewById<TextView>(R.id.text_publish).text = returnValuebean.gradeName + returnValuebean.className
        startRefresh(true)
    }

    /**
     * 选择年级主任班级
     */
    private fun updateGrade(returnValuebean: ClassVosbean?) {

        // With a null bean, gradeId and classId become null, and the header text becomes
        // "nullnull" through nullable string concatenation.
        gradeId = returnValuebean?.gradeId?.toString()
        classId = returnValuebean?.classId?.toString()
        findViewById<TextView>(R.id.text_publish).text = returnValuebean?.gradeName + returnValuebean?.className
        startRefresh(true)
    }

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        findViewById<TextView>(R.id.text_id).text = "班级特优生"
        findViewById<TextView>(R.id.text_publish).text = ""
        initRecycle()
        mExanTypeId = intent.getStringExtra("examTypeId")
        mMajorId = intent.getStringExtra("majorId")

        val gradeList = intent.getParcelableArrayListExtra<ReturnValuebean>("gradeList")
        var currentBean = intent.getParcelableExtra<ClassVosbean>("currentBean")

        // Falls back to the first class of the first grade when no current class was passed in.
        if (currentBean == null) {
            currentBean = gradeList?.getOrNull(0)?.classVos?.getOrNull(0)
        }

        if (gradeList != null) {
            mChooseGradeList.clear()
            mChooseGradeList.addAll(gradeList)
        }

        val mUserInfoReturnValuebean = SharePareUtil.getUserInfo(applicationContext)
        var maxPower = SharePareUtil.getMaxPower(applicationContext)
        powerId = maxPower?.powerId
        powerType = SharePareUtil.getMaxPower(applicationContext)?.powerType
        schoolId = mUserInfoReturnValuebean?.schoolId


        // For powerType 3 or 4, the classes come from the stored user info and the first one is
        // the default; if that list is empty, no initial load is started. Every other powerType
        // uses currentBean.
        if (powerType == 3 || powerType == 4) {

            mUserInfoReturnValuebean?.teacherSclassVos?.let { mClassDatas.addAll(it) }
            //选择默认的身份
            if (mClassDatas.isNotEmpty()) {
                updateGrade1(mClassDatas[0])
            }
        } else {

            updateGrade(currentBean)
        }
    }

    private fun initRecycle() {
        findViewById<RecyclerView>(R.id.recyclerViewType).layoutManager = GridLayoutManager(applicationContext, 3, GridLayoutManager.VERTICAL, false)

        mDataAdapter = GradePerfectAdapter(mDatas)
        mDataAdapter!!.run {
            // Raises the page before loading; loadError lowers it again if the request fails.
            setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
                mDataPage++
                loadData()
            }, findViewById(R.id.recyclerViewType))
            setOnItemClickListener { adapter, view, position ->
                //项目点击事件
                if (mDatas.get(position).t != null) {
                    Router.newIntent(context)
                            .to(TStudentScoreDetailActivity::class.java)
                            .putString("examTypeId", mExanTypeId)
                            .putString("classId", mDatas.get(position).t!!.classId)
                            .putString("gradeId", gradeId)
                            .putStringArray("dateStr_upOrDown", dateStr_upOrDown)
                            .putParcelable("studentBean",TStudentScoreVo(mDatas.get(position).t!!.className,
                                    mDatas.get(position).t!!.gradeName, mDatas.get(position).t!!.score,
                                    mDatas.get(position).t!!.studentId, mDatas.get(position).t!!.studentName,
                                    mDatas.get(position).t!!.studentImage, 0f))
                            .launch()
                }

            }
        }
        findViewById<RecyclerView>(R.id.recyclerViewType).adapter = mDataAdapter


    }

    /**
     * isShowLoadingView is not used; every refresh starts again at page 0.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {
        mDataPage = 0
        loadData()
    }


    override fun getStateLayoutID(): Int {
        return 0

    }

    override fun getPullRefreshLayoutID(): Int {
        return R.id.ptrlayout_pulltorefresh_root
    }


    fun loadData() {
        // Clamps a negative page to 0 before the request.
        if (mDataPage < 0) {
            mDataPage = 0
        }
        // The first two entries of dateStr_upOrDown are passed as the date arguments, together
        // with the current school, major, exam type, grade, class and page.
        mPresenter.loadDate(
                schoolId,
                dateStr_upOrDown[0],
                dateStr_upOrDown[1],
                mMajorId,
                mExanTypeId,
                gradeId,
                classId,
                mDataPage

        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the request code is checked, not resultCode; a missing "bean" extra, as when the
        // picker is closed without a choice, leaves the filters and list unchanged.
        if (requestCode == CHOOSE_CLASS_REQUEST_CODE) {
            mCurrentClassVosBean = data?.getParcelableExtra<ClassVosbean>("bean")
            if (mCurrentClassVosBean != null) {//仅仅年级主任需要切换班级
                gradeId = mCurrentClassVosBean?.gradeId?.toString()
                classId = mCurrentClassVosBean?.classId?.toString()
                findViewById<TextView>(R.id.text_publish).text = mCurrentClassVosBean?.gradeName + mCurrentClassVosBean?.className
                startRefresh(true)
            }

        }
    }
}
