/*
 * Lets a teacher enter exam scores for the students of one class and post them in a single
 * request. initData reads the stored user info and asks the presenter for exam types and subjects,
 * and the matching callbacks fill the lists and pick their first entries. The chosen exam type,
 * subject and class are held in fields that startRefresh and the confirm handler both read. Any
 * change of exam type, subject or class leads to a new student list load, and each score typed
 * into the grid is kept on its student item until confirm gathers them.
 */
package com.selvono.rxb.home.XueQingFenXi.teacher

import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.RelativeSizeSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.XueQingFenXi.TimeUtil
import com.selvono.rxb.home.XueQingFenXi.bean.exam_type.XueQingExamType
import com.selvono.rxb.home.XueQingFenXi.bean.grade_classScore.Trend
import com.selvono.rxb.home.XueQingFenXi.bean.t_input_student.ReturnValue
import com.selvono.rxb.home.XueQingFenXi.bean.t_input_student.TInputStudentScoreBean
import com.selvono.rxb.home.XueQingFenXi.bean.t_major.TMajorBean
import com.selvono.rxb.home.XueQingFenXi.bean.t_major.ReturnValue as TMajorReturnValue
import com.selvono.rxb.home.XueQingFenXi.teacher.presenter.TInputcoreActivityPresenter
import com.selvono.rxb.home.XueQingFenXi.view.ChooseSubjectWindow
import com.selvono.rxb.home.XueQingFenXi.view.ChooseTestTypeWindow
import com.selvono.rxb.new_pages.utils.retrofit.BaseResponse
import com.selvono.rxb.login.TeacherSclassVo
import com.selvono.rxb.util.SharePareUtil
import kotlinx.android.synthetic.main.activity_t_input_score.*
import javax.inject.Inject

class TInputScoreActivity : BaseMVPActivity<IViewInterface.TInputScoreXiActivityView, TInputcoreActivityPresenter>(),
    IViewInterface.TInputScoreXiActivityView {
    @Inject
    lateinit var mPresenter: TInputcoreActivityPresenter
    var dialog: AlertDialog? = null
    /**
     * Index into mClassDatas of the class marked in the class dialog; it starts at 0 and keeps its
     * value between openings, because the dialog is built once.
     */
    var checkClassPosition = 0
    var schoolUserId: String? = null
    private var mExamTypeId: String? = null
    /**
     * Starts as "0", not empty, so a type list that arrives before the subjects can already start
     * a load; it becomes "" when the class has no subjects.
     */
    private var majorId: String? = "0"
    private var schoolId: String? = null
    private var schoolName: String? = null
    private var userName: String? = null
    /**
     * Empty until initData or the class dialog takes a class from mClassDatas.
     */
    private var classId: String? = ""
    private var gradeId: String? = ""
    private var gradeName: String? = null
    private var className: String? = null
    private var majorName: String? = null
    /**
     * Page number sent with every student list load.
     */
    private var mDataPage: Int = 0
    private var classDialog: AlertDialog? = null
    private var examName: String? = null

    /**
     * Exam types in server order; the indices returned by the exam type window point into this
     * list.
     */
    private val trendList = ArrayList<Trend>()
    private val subjectList = ArrayList<TMajorReturnValue>()

    private var mInputAdapter: MyBaseRecyclerAdapter<ReturnValue>? = null

    /**
     * Filled once in initData from the stored user info, and shared by reference with the class
     * dialog's adapter.
     */
    private val mClassDatas = ArrayList<TeacherSclassVo>()


    /**
     * The list is refilled in place rather than replaced, because mInputAdapter was built over
     * this same mData instance; a null bean or null returnValue leaves the grid empty.
     */
    override fun loadStudentScoreListSuccess(fromJson: TInputStudentScoreBean?) {
        mData.clear()
        fromJson?.returnValue?.let { mData.addAll(it) }
        mInputAdapter?.notifyDataSetChanged()
    }

    override fun loadError(errorMsg: String) {
        showMessage(errorMsg)
    }

    /**
     * Each exam type becomes a Trend whose value is 0f and whose id is the type id as a string, so
     * mExamTypeId can later be read back from trendList. The first type is picked by default; a
     * load starts only when majorId is not empty, and it is never empty before the subject
     * callback sets it to "".
     */
    override fun loadExamTypeSuccess(fromJson: XueQingExamType?) {
        trendList.clear()
        fromJson?.returnValue?.let {
            it.forEach { bean ->
                val trend = Trend(0f, bean.examName,bean.examTypeId.toString())
                trendList.add(trend)
            }
        }

        if (trendList.isNotEmpty()) {
            examName = trendList[0].examName
            textTestType.text = examName
            mExamTypeId = "${trendList[0].id}"
            if (!TextUtils.isEmpty(majorId)) {
                startRefresh(true)
            }
        }
        // Keeps an already built selection window in step with the new list; before the first
        // click the window is still null.
        mChooseTestTypeWindow?.setData(trendList)
    }

    private var mChooseTestTypeWindow: ChooseTestTypeWindow? = null


    /**
     * Picks the first subject by default and starts a load once an exam type is known. When the
     * list is empty, majorId becomes "" and majorName null, and a load still runs; confirm then
     * refuses to post because majorName is empty.
     */
    override fun loadTMajorSuccess(fromJson: TMajorBean?) {
        subjectList.clear()
        fromJson?.returnValue?.let {
            subjectList.addAll(it)
        }
        mChooseSubjectWindow?.setData(subjectList)
        if (subjectList.isNotEmpty()) {
            val first = subjectList[0]
            majorName = first.majorName
            textTypeName.text = majorName
            majorId = first.majorId.toString()
            if (!TextUtils.isEmpty(mExamTypeId)) {
                startRefresh(true)
            }
        } else {
            mChooseSubjectWindow?.setData(subjectList)
            textTypeName.text = "没有教课"
            majorId = ""
            majorName = null
            startRefresh(true)
        }

    }

    override fun postScoreSuccess(baseResponse: BaseResponse<*>?) {
        showMessage(baseResponse?.msg)
    }

    override fun getPullRefreshLayoutID(): Int = 0

    override fun getStateLayoutID(): Int = 0

    override fun getLayoutId(): Int = R.layout.activity_t_input_score

    /**
     * Building the component and injecting this activity fills the lateinit mPresenter, so the
     * injection has to run before the field is returned.
     */
    override fun mPresenterCreate(): TInputcoreActivityPresenter {
        DaggerDaggerCompcoent.builder().appCompcoent((context.application as AppApplication).appCompcoent).build()
            .inject(this)
        return mPresenter
    }

    override fun setListener() {
        text_id.setOnClickListener {
            finish()
        }

        // The class dialog is built on first use and then reused, so the marked position survives
        // closing and opening it again.
        text_publish.setOnClickListener {
            if (classDialog == null) {
                initClassDialog()
            }
            dealDialog(classDialog, 0f)
        }

        // Only students with a non-empty tempScore are sent. Every value is added with a leading
        // comma, and replaceFirst then drops the first one. Example: A with "90", B empty, C with
        // "75" gives scores "90,75" and names "A,C". When nobody has a score, each string ends up
        // empty.
        confirm.setOnClickListener {
            val sbId = StringBuffer()
            val sbScore = StringBuffer()
            val sbStudentId = StringBuffer()
            val sbStudentName = StringBuffer()
            val sbHeadImg = StringBuffer()
            mData.forEach {
                if (!TextUtils.isEmpty(it.tempScore)){
                    sbId.append(",").append(it.id)
                    sbScore.append(",").append(it.tempScore)
                    sbStudentId.append(",").append(it.id)
                    sbStudentName.append(",").append(it.studentName)
                    sbHeadImg.append(",").append(it.headImageUrl)
                }
            }

            // The subject check runs only after the strings are built, and nothing is posted
            // without a subject name.
            if (TextUtils.isEmpty(majorName)) {
                showMessage("请选择科目")
            } else {
                mPresenter.postChangeScore(
                    mExamTypeId,
                    sbStudentId.toString().replaceFirst(",", ""),
                    majorId,
                    schoolId,
                    classId,
                    className,
                    gradeId,
                    gradeName,
                    schoolName,
                    majorName,
                    userName,
                    examName,
                    sbStudentName.toString().replaceFirst(",", ""),
                    sbScore.toString().replaceFirst(",", ""),
                    sbHeadImg.toString().replaceFirst(",", "")
                )
            }

        }

        // The window is created on first click and kept. Its callback closes it first, then walks
        // the chosen indices and skips any outside trendList. Each valid index sets the exam type
        // and starts its own load, so the fields end up holding the last index walked.
        textTestType.setOnClickListener {
            if (mChooseTestTypeWindow == null) {
                mChooseTestTypeWindow =
                        ChooseTestTypeWindow(context) { integerHashSet: Set<Int>? ->
                            run {
                                mChooseTestTypeWindow?.dismiss()
                                integerHashSet?.forEach {
                                    if (it >= 0 && it < trendList.size) {
                                        val trendBean = trendList[it]
                                        examName = trendBean.examName
                                        textTestType.text = examName

                                        mExamTypeId = "${trendBean.id}"
                                        startRefresh(true)
                                    }
                                }
                            }
                        }
                mChooseTestTypeWindow?.setData(trendList)
            }
            mChooseTestTypeWindow?.showAtLocation(rootView, Gravity.BOTTOM, 0, 0)

        }

        // Clicks are refused while there are no subjects, so the window is never shown over an
        // empty list.
        textTypeName.setOnClickListener {
            if (subjectList.isEmpty()) {
                showMessage("没有科目可选")
                return@setOnClickListener
            }
            // Built once, like the exam type window. Every valid chosen index updates majorId and
            // majorName together and starts a load with them.
            if (mChooseSubjectWindow == null) {
                mChooseSubjectWindow =
                        ChooseSubjectWindow(context) { integerHashSet: Set<Int>? ->
                            mChooseSubjectWindow?.dismiss()
                            integerHashSet?.forEach {
                                if (it >= 0 && it < subjectList.size) {
                                    val tMajorReturnValue = subjectList[it]
                                    textTypeName.text = tMajorReturnValue.majorName
                                    majorId = tMajorReturnValue.majorId.toString()
                                    majorName = tMajorReturnValue.majorName
                                    startRefresh(true)
                                }
                            }
                        }
                mChooseSubjectWindow?.setTypeName("选择科目")
                mChooseSubjectWindow?.setData(subjectList)
            }
            mChooseSubjectWindow?.showAtLocation(rootView, Gravity.BOTTOM, 0, 0)
        }

    }

    private var mChooseSubjectWindow: ChooseSubjectWindow? = null


    /**
     * Shows the dialog and then sets its window to 80% of the display width. The height changes
     * only when size is not 0f: on a display 2000 pixels high, a size of 0.5f gives 1000. The
     * class dialog passes 0f, so it keeps its own height.
     */
    private fun dealDialog(dialog: AlertDialog?, size: Float) {
        dialog?.show()
        val display = windowManager.defaultDisplay
        val window = dialog?.window
        val lp = dialog?.window?.attributes
        lp?.width = (display.width * 0.8).toInt()
        if (size != 0f) {
            lp?.height = (display.height * size).toInt()
        }
        window?.attributes = lp
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_dialog)
    }

    /**
     * Confirm copies the marked class into the grade and class fields and the header text, then
     * asks for that class's subjects. The student list reloads only later, when loadTMajorSuccess
     * runs with the new subjects.
     */
    private fun initClassDialog() {
        val dialogClassBuilder = AlertDialog.Builder(context)
        val view = LayoutInflater.from(applicationContext).inflate(R.layout.dialog_sendmessage_class, null)
        view.findViewById<View>(R.id.cancle).setOnClickListener {
            classDialog?.dismiss()
        }
        view.findViewById<View>(R.id.confirm).setOnClickListener {
            // No class to pick when the teacher has none
            if (checkClassPosition !in mClassDatas.indices) {
                classDialog?.dismiss()
                return@setOnClickListener
            }
            val teacherSclassVo = mClassDatas[checkClassPosition]
            gradeId = teacherSclassVo.gradeId?.toString()
            gradeName = teacherSclassVo.gradeName
            classId = "${teacherSclassVo.classId}"
            className = teacherSclassVo.className

            text_publish.text = "${teacherSclassVo.gradeName}${teacherSclassVo.className}"
            mPresenter.getMajorData(schoolUserId, classId)
            classDialog?.dismiss()
        }
        val rvRight = view.findViewById<RecyclerView>(R.id.ecyclerViewrRight)
        rvRight.layoutManager = LinearLayoutManager(applicationContext)
        val rightAdapter = object : MyBaseRecyclerAdapter<TeacherSclassVo>(R.layout.item_dialog_class, mClassDatas) {
            override fun convert(helper: BaseViewHolder, item: TeacherSclassVo?) {
                helper.setText(R.id.textClassName, "${item?.gradeName}${item?.className}")
                // Mark the class that is currently checked
                helper.itemView.isSelected = helper.layoutPosition == checkClassPosition
            }
        }
        // Only the old and the new row are rebound, and convert marks the new row by comparing its
        // position with checkClassPosition. Clicking the row that is already marked changes
        // nothing.
        rightAdapter.setOnItemClickListener { adapter, view, position ->
            if (checkClassPosition != position) {
                var preCheckClassPosition = checkClassPosition
                checkClassPosition = position

                adapter?.notifyItemChanged(preCheckClassPosition)
                adapter?.notifyItemChanged(checkClassPosition)

            }
        }

        rvRight.adapter = rightAdapter
        rightAdapter.notifyDataSetChanged()
        // Tapping outside does not close it, so it closes only through cancel or confirm.
        classDialog = dialogClassBuilder.setView(view).create()
        classDialog?.setCanceledOnTouchOutside(false)
        classDialog?.window?.setBackgroundDrawableResource(R.drawable.bg_dialog)
    }

    /**
     * Backing list of mInputAdapter; its items also carry the scores typed in, which confirm
     * reads.
     */
    val mData = ArrayList<ReturnValue>()

    /**
     * initRecycler has to run before any callback arrives, because the callbacks notify
     * mInputAdapter. Both requests are sent after the class fields are set. The subject request
     * uses the first stored class, or the empty classId when the teacher has none.
     */
    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        text_id.text = "录入成绩"
        initRecycler()

        val userInfo = SharePareUtil.getUserInfo(applicationContext)
        schoolId = userInfo?.schoolId
        schoolName = userInfo?.schoolName
        userName = userInfo?.userName

        // The two values of the returned array are passed on to the exam type request in this
        // order.
        val upOrDown = TimeUtil.getUpOrDown()

        mPresenter.loadTestType(schoolId, upOrDown[0], upOrDown[1])

        userInfo?.teacherSclassVos?.let {
            mClassDatas.addAll(it)
        }

        if (mClassDatas.isNotEmpty()) {
            val teacherSclassVo = mClassDatas[0]
            gradeId = teacherSclassVo.gradeId?.toString()
            gradeName = teacherSclassVo.gradeName?.toString()
            classId = "${teacherSclassVo.classId}"
            className = teacherSclassVo.className?.toString()
            text_publish.text = "${teacherSclassVo.gradeName}${teacherSclassVo.className}"
        }
        schoolUserId = userInfo?.schoolUserId?.toString()

        mPresenter.getMajorData(schoolUserId, classId)

    }

    private fun spanString(oldString: String): SpannableString {
        val spannableString = SpannableString(oldString)
        spannableString.setSpan(
            RelativeSizeSpan(2f),
            0,
            oldString.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )//relativeSize属性可以设置字体的大小，2f为放大两倍
        return spannableString
    }

    private fun initRecycler() {
        // Four students to a row, scrolling vertically.
        recyclerView.layoutManager = GridLayoutManager(applicationContext, 4, RecyclerView.VERTICAL, false)
        // Head images are center cropped, show the placeholder while loading and are kept in
        // Glide's disk cache.
        val options = RequestOptions().centerCrop().placeholder(R.mipmap.main_mini_m).diskCacheStrategy(
            DiskCacheStrategy.ALL
        )
        mInputAdapter = object : MyBaseRecyclerAdapter<ReturnValue>(R.layout.item_input_score, mData) {
            override fun convert(helper: BaseViewHolder, item: ReturnValue?) {
                helper.setText(R.id.textStudentName, item?.studentName)
                Glide.with(helper.itemView.context).load(item?.headImageUrl).apply(options)
                    .into(helper.getView<ImageView>(R.id.imageHead))
                val editScore = helper.getView<EditText>(R.id.editScore)
                // A recycled view still carries the watcher of its previous item
                (editScore.tag as? TextWatcher)?.let { editScore.removeTextChangedListener(it) }
                // The old watcher is taken off before setText, so filling the field for this item
                // cannot write into the previous item's tempScore. The new watcher is added only
                // after setText, so binding alone never changes tempScore.
                editScore.setText(item?.tempScore)
                val watcher = object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                    // Typed text is kept on the item itself, so a score survives scrolling and
                    // rebinding, and confirm can collect it from mData.
                    override fun afterTextChanged(s: Editable?) {
                        item?.tempScore = s?.toString()
                    }
                }
                editScore.addTextChangedListener(watcher)
                // Stored in the tag so the next bind of this recycled view can find it and take it
                // off.
                editScore.tag = watcher
            }
        }
        recyclerView.adapter = mInputAdapter
    }

    /**
     * The flag is ignored; every load uses the exam type, subject and class fields as they are at
     * call time.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {
        mPresenter.loadData(mExamTypeId, majorId, classId, mDataPage)
    }

}
