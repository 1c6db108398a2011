/*
 * Lets a teacher pick a class, an exam type and a subject, then loads that class's student scores
 * into a four-column grid and posts the edited scores back through the presenter. initData reads
 * the stored user info and requests both the exam types and the subjects of the first class. Each
 * result callback stores its selected id and calls startRefresh only once the other id is also
 * set, except that an empty subject list refreshes at once. Changing the class reloads subjects,
 * and that result in turn drives the next score refresh.
 */
package com.selvono.rxb.home.XueQingFenXi.teacher

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity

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
import com.selvono.rxb.home.XueQingFenXi.bean.t_change_student_score.TChangeStudentScoreBean
import com.selvono.rxb.home.XueQingFenXi.bean.t_change_student_score.Vo
import com.selvono.rxb.home.XueQingFenXi.bean.t_major.ReturnValue
import com.selvono.rxb.home.XueQingFenXi.bean.t_major.TMajorBean
import com.selvono.rxb.home.XueQingFenXi.teacher.presenter.TChangeScoreXiActivityPresenter
import com.selvono.rxb.home.XueQingFenXi.view.ChooseSubjectWindow
import com.selvono.rxb.home.XueQingFenXi.view.ChooseTestTypeWindow
import com.selvono.rxb.new_pages.utils.retrofit.BaseResponse
import com.selvono.rxb.login.TeacherSclassVo
import com.selvono.rxb.login.UserInfoReturnValue
import com.selvono.rxb.util.SharePareUtil

import javax.inject.Inject

class TChangeScoreiActivity : BaseMVPActivity<IViewInterface.TChangeScoreXiActivityView, TChangeScoreXiActivityPresenter>()
    , IViewInterface.TChangeScoreXiActivityView {
    /**
     * Set by the Dagger inject call in mPresenterCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mPresenter: TChangeScoreXiActivityPresenter

    /**
     * Index into mClassDatas of the row highlighted in the class dialog. It starts at 0 to match
     * the first class chosen in initData, and it moves on every row click even if the dialog is
     * then cancelled.
     */
    var checkClassPosition = 0
    /**
     * Filled once in initData; the class dialog adapter is built on this same list instance.
     */
    private val mClassDatas = java.util.ArrayList<TeacherSclassVo>()
    var schoolUserId: String? = null
    /**
     * Only shows the server message; the grid already holds the new scores, because the confirm
     * handler copies tempScore into score before posting.
     */
    override fun postScoreSuccess(fromJson: BaseResponse<*>?) {
        showMessage(fromJson?.msg)
    }

    /**
     * Replaces the subject list and selects its first entry. When exam types arrived first,
     * mExamTypeId is already set, so this call triggers the score load.
     */
    override fun loadTMajorSuccess(fromJson: TMajorBean?) {
        subjectList.clear()
        if (fromJson != null) {
            fromJson.returnValue?.let { subjectList.addAll(it) }
        }
        mChooseSubjectWindow?.setData(subjectList)
        if (subjectList.isNotEmpty()) {
            val value = subjectList.get(0)
            findViewById<TextView>(R.id.textTypeName).text = value.majorName
            majorid = value.majorId.toString()
            if (!TextUtils.isEmpty(mExamTypeId)) {
                startRefresh(true)
            }
        } else {
            mChooseSubjectWindow?.setData(subjectList)
            findViewById<TextView>(R.id.textTypeName).text = "没有教课"
            majorid = ""
            // With no subjects, majorid is set to "" and scores are requested at once, even if
            // mExamTypeId is still null.
            startRefresh(true)
        }
    }

    override fun loadError(errorMsg: String) {
        showMessage(errorMsg)
    }

    /**
     * Wraps each exam type as a Trend with 0.0f and its examTypeId as a string, so a position in
     * trendList matches a position in the picker window.
     */
    override fun loadExamTypeSuccess(fromJson: XueQingExamType?) {
        trendList.clear()
        fromJson?.returnValue?.forEach {
            trendList.add(Trend(0.0f, it.examName, it.examTypeId.toString()))
        }
        if (trendList.isNotEmpty()) {
            findViewById<TextView>(R.id.textTestType).text = trendList[0].examName
            mExamTypeId = trendList[0].id.toString()
            if (!TextUtils.isEmpty(majorid)) {
                startRefresh(true)
            }
        }
        mChooseTestTypeWindow?.setData(trendList)

    }

    /**
     * Page 0 clears the list and other pages append. mDataPage is never changed here, so every
     * load replaces the grid.
     */
    override fun loadStudentScoreListSuccess(fromJson: TChangeStudentScoreBean?, page: Int) {
        if (page == 0) {
            mData.clear()
        }
        fromJson?.returnValue?.listVo?.let { mData.addAll(it) }
        mInputAdapter?.notifyDataSetChanged()
    }

    private var mInputAdapter: MyBaseRecyclerAdapter<Vo>? = null
    val mData = java.util.ArrayList<Vo>()
    private val trendList = java.util.ArrayList<Trend>()
    private val subjectList = java.util.ArrayList<ReturnValue>()

    override fun mPresenterCreate(): TChangeScoreXiActivityPresenter {
        // Builds the component from the application's appCompcoent and injects this activity; this
        // must happen before mPresenter is returned.
        DaggerDaggerCompcoent.builder().appCompcoent((context.application as AppApplication).appCompcoent).build().inject(this)
        return mPresenter
    }

    override fun setListener() {
        findViewById<TextView>(R.id.text_id).setOnClickListener {
            finish()
        }
        // Builds the class dialog on first use and reuses it; the 0f height keeps the dialog's
        // default height.
        findViewById<TextView>(R.id.text_publish).setOnClickListener { v: View ->
            if (classDialog == null) initClassDialog()
            dealDialog(classDialog, 0f)
        }
        findViewById<TextView>(R.id.confirm).setOnClickListener {

            // Collect the edited scores as comma-separated id and score lists
            val stringBuffer = StringBuffer()
            val stringBuffer2 = StringBuffer()
            // Only items with a non-empty tempScore are sent, so the two lists stay aligned by
            // position. For example, ids 5 and 9 with scores "80" and "95" give ",5,9" and
            // ",80,95", and replaceFirst strips the leading comma to "5,9" and "80,95". With no
            // edits, two empty strings are posted.
            mData.forEach { Vo ->
                if (!TextUtils.isEmpty(Vo.tempScore)) {
                    Vo.score=Vo.tempScore
                    stringBuffer.append(",").append(Vo.id)
                    stringBuffer2.append(",").append(Vo.tempScore)
                }

            }
            mPresenter.postChangeScore(
                stringBuffer.toString().replaceFirst(",", ""),
                stringBuffer2.toString().replaceFirst(",", "")
            )
        }
        findViewById<TextView>(R.id.textTestType).setOnClickListener {
            if (mChooseTestTypeWindow == null) {
                // The callback gets a set of picked positions. Each element is cast to Int,
                // out-of-range positions are ignored, and each valid one updates the label and id
                // and refreshes, so with several picks the last one wins.
                mChooseTestTypeWindow = ChooseTestTypeWindow(context, object : Function1<MutableSet<*>, Unit> {
                    override fun invoke(p1: MutableSet<*>) {
                        mChooseTestTypeWindow?.dismiss()
                        p1.forEach {
                            val int = it as Int
                            if (int in 0 until trendList.size) {

                                val trend = (trendList[int])
                                findViewById<TextView>(R.id.textTestType).text = trend.examName
                                mExamTypeId = trend.id.toString()
                                startRefresh(true)
                            }
                        }

                    }
                })
                // Data is passed only when the window is created; later exam type results reach it
                // through loadExamTypeSuccess.
                mChooseTestTypeWindow?.setData(trendList)
            }
            mChooseTestTypeWindow?.showAtLocation(findViewById<ConstraintLayout>(R.id.rootView), Gravity.BOTTOM, 0, 0)
        }
        findViewById<TextView>(R.id.textTypeName).setOnClickListener {
            // Unlike the exam type picker, the subject picker does not open while subjectList is
            // empty.
            if (subjectList.isNotEmpty()) {
                if (mChooseSubjectWindow == null) {
                    mChooseSubjectWindow = ChooseSubjectWindow(context, object : Function1<MutableSet<*>, Unit> {
                        override fun invoke(p1: MutableSet<*>) {
                            mChooseSubjectWindow?.dismiss()
                            p1.forEach {

                                val int = it as Int
                                if (int in 0 until subjectList.size) {

                                    val value = (subjectList[int])
                                    findViewById<TextView>(R.id.textTypeName).text = value.majorName
                                    majorid = value.majorId.toString()
                                    startRefresh(true)
                                }
                            }

                        }
                    })
                    mChooseSubjectWindow?.setData(subjectList)
                }
                mChooseSubjectWindow?.showAtLocation(findViewById<ConstraintLayout>(R.id.rootView), Gravity.BOTTOM, 0, 0)

            }
        }
    }

    private fun dealDialog(dialog: AlertDialog?, height: Float) {
        // The dialog is shown before its window attributes are changed. Width is 80% of the
        // display, so 1080 px gives 864. A non-zero height is a fraction of display height, so 0.5
        // on 1920 px gives 960.
        dialog?.show()
        val display = this.windowManager.defaultDisplay
        val layoutParams = dialog?.window?.attributes
        layoutParams?.width = (display.width * 0.8).toInt()
        if (height != 0f) layoutParams?.height = (display.height * height).toInt()
        dialog?.window?.attributes = layoutParams
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_dialog)
    }

    private var classDialog: AlertDialog? = null
    private fun initClassDialog() {
        val builder = AlertDialog.Builder(context)
        val view = LayoutInflater.from(applicationContext).inflate(R.layout.dialog_sendmessage_class, null)
        view.findViewById<View>(R.id.text_cancel).setOnClickListener { classDialog?.dismiss() }
        view.findViewById<View>(R.id.text_confrim).setOnClickListener { onChooseClass() }
        val recyclerView = view.findViewById<RecyclerView>(R.id.ecyclerViewrRight)
        recyclerView.layoutManager = LinearLayoutManager(applicationContext)
        val adapter: MyBaseRecyclerAdapter<*>
        // convert checks the row whose adapterPosition equals checkClassPosition, so exactly that
        // one row is checked.
        adapter = object : MyBaseRecyclerAdapter<TeacherSclassVo>(R.layout.item_recycler_singlechoicetext, mClassDatas) {
            override fun convert(helper: BaseViewHolder?, item: TeacherSclassVo?) {

                helper?.setText(R.id.checkBox, item?.className)
                if (helper != null) {
                    helper.setChecked(R.id.checkBox, checkClassPosition == helper.adapterPosition)
                }
            }
        }
        adapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view1: View?, position: Int ->
            val lastPostion = checkClassPosition
            // Only the old and new rows are redrawn, which clears the previous check and sets the
            // new one.
            if (lastPostion != position) {
                checkClassPosition = position
                adapter.notifyItemChanged(lastPostion)
                adapter.notifyItemChanged(checkClassPosition)
            }
        }
        recyclerView.adapter = adapter
        adapter.notifyDataSetChanged()
        classDialog = builder.setView(view).create()
        // Touching outside the dialog does not close it; its cancel and confirm buttons dismiss
        // it.
        classDialog?.setCanceledOnTouchOutside(false)
        classDialog?.window?.setBackgroundDrawableResource(R.drawable.bg_dialog)
    }

    var dialog: AlertDialog? = null
    /**
     * The recycler is set up before any request is made, so its adapter exists when scores arrive.
     * The exam type request uses the first two values from TimeUtil.getUpOrDown.
     */
    override fun initData(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.text_id).text = "修改成绩"
        showStatusBar()
        initRecycler()
        val userInfo: UserInfoReturnValue? = SharePareUtil.getUserInfo(applicationContext)
        schoolId = userInfo?.schoolId
        val examDate = TimeUtil.getUpOrDown()
        mPresenter.loadTestType(schoolId, examDate[0], examDate[1])

        userInfo?.teacherSclassVos?.let { it1 -> mClassDatas.addAll(it1) }

        // With no classes, classId stays "" and the subject request below is still sent with it.
        if (mClassDatas.isNotEmpty()) {
            val vo = mClassDatas.get(0)
            gradeId = vo.gradeId?.toString()
            classId = vo.classId.toString()
            findViewById<TextView>(R.id.text_publish)?.text = vo.gradeName + vo.className

        }
        schoolUserId = userInfo?.schoolUserId?.toString()
        mPresenter.getMajorData(schoolUserId, classId)
    }

    private fun spanString(old: String): SpannableString {
        val oldString = SpannableString(old)
        oldString.setSpan(RelativeSizeSpan(2f), 0, oldString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return oldString
    }

    private fun onChooseClass() {
        // An out-of-range position, such as any position when mClassDatas is empty, just closes
        // the dialog.
        if (checkClassPosition !in 0 until mClassDatas.size) {
            classDialog?.dismiss()
            return
        }
        val classVo = mClassDatas.get(checkClassPosition)
        gradeId = classVo.gradeId?.toString()
        classId = classVo.classId.toString()
        findViewById<TextView>(R.id.text_publish).text = classVo.gradeName + classVo.className
        // Only subjects are reloaded here; the score refresh follows from loadTMajorSuccess once
        // mExamTypeId is set.
        mPresenter.getMajorData(schoolUserId, classId)
        classDialog?.dismiss()
    }

    private fun initRecycler() {
        val options = RequestOptions().centerCrop()
            .placeholder(R.mipmap.main_mini_m)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
        // A vertical grid of 4 columns; the adapter is given the Glide options and the same mData
        // list that the load callbacks fill.
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager=GridLayoutManager(applicationContext,4,RecyclerView.VERTICAL,false)
        mInputAdapter = InputAdapter(this, options, mData)

        findViewById<RecyclerView>(R.id.recyclerView).adapter=mInputAdapter

    }

    private var gradeId: String? = ""
    private var classId = ""
    private var schoolId: String? = null
    /**
     * Starts empty, so if exam types arrive before subjects, loadExamTypeSuccess waits for the
     * subject result to refresh.
     */
    private var majorid = ""
    override fun startRefresh(isShowLoadingView: Boolean) {
        // isShowLoadingView is not used; the current exam type, subject, class and page are sent
        // as they stand.
        mPresenter.loadData(mExamTypeId, majorid, classId, mDataPage)

    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    /**
     * Null until exam types load; TextUtils.isEmpty treats null as empty, so loadTMajorSuccess
     * waits for this value.
     */
    private var mExamTypeId: String? = null
    private var mDataPage: Int = 0
    private var mChooseTestTypeWindow: ChooseTestTypeWindow? = null
    private var mChooseSubjectWindow: ChooseSubjectWindow? = null


    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_t_input_score
    }

}
