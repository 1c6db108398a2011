/*
 * Collects a student's exam scores for each subject and submits them. initData reads the saved
 * user info into the school, grade, class and student fields. It then builds the two-column
 * subject grid and the date picker, and asks the presenter to load subjects for the class.
 * loadMajorSuccess refills the shared recyclerDatasList that the adapter draws from. Each row's
 * EditText writes its text into that item's tempScore. On submit, onClick joins the scored items
 * into comma-separated strings and passes them to presenter.postData, and postSuccess shows the
 * reply and closes the screen.
 */
package com.selvono.rxb.home.XueQingFenXi.student.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.GridLayoutManager

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity

import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.XueQingFenXi.bean.t_major.ReturnValue
import com.selvono.rxb.home.XueQingFenXi.bean.t_major.TMajorBean
import com.selvono.rxb.home.XueQingFenXi.student.presenter.SInputScoreActivityPresenter
import com.selvono.rxb.new_pages.utils.retrofit.BaseResponse
import com.selvono.rxb.login.ParentSclassVo
import com.selvono.rxb.util.CustomDatePicker
import com.selvono.rxb.util.DateFormatUtil
import com.selvono.rxb.util.SharePareUtil

import kotlinx.android.synthetic.main.activity_s_input_score.*

import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

import javax.inject.Inject

class SInputScoreActivity : BaseMVPActivity<IViewInterface.SInputScoreActivityView, SInputScoreActivityPresenter>(), IViewInterface.SInputScoreActivityView, View.OnClickListener {

    /**
     * Filled by the Dagger injection in mPresenterCreate, so it must not be used before the base
     * class calls that method.
     */
    @Inject
    lateinit var  mPresent:SInputScoreActivityPresenter

    private var pagerAdapter: FragmentPagerAdapter? = null

    /**
     * Only shows the error, so the screen stays open and what the user typed is kept.
     */
    override fun loadError(errorMsg: String) {
        showMessage(errorMsg)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_s_input_score
    }

    /**
     * 课程适配器
     */
    private var classRecyclerAdapter: MyBaseRecyclerAdapter<ReturnValue>? = null
    private val mClassDatas = ArrayList<ParentSclassVo>()
    private var dialogView:View?=null

    /*下面为网络数据*/
    private var recyclerDatasList: ArrayList<ReturnValue> = ArrayList<ReturnValue>()

   private var checkedClassPosition = -1

    var schoolName: String? = ""
    var schoolId: String? = ""
    var userName: String? = ""
    var studentId: String? = null
    var studentMobileId: String? = null
    var studentName: String? = null
    var classId: String? = ""
    var className: String? = ""
    var gradeId: String? = ""
    var gradeName: String? = ""
    override fun setListener() {
        text_id.setOnClickListener {
            finish()
        }
        textTiJiao.setOnClickListener(this)
        examTime.setOnClickListener {
            // An empty date field falls back to today's date as the picker's starting value.
            var time = examTime.text.toString()
            if (TextUtils.isEmpty(time)) {
                time = DateFormatUtil.SIMPLE_DATE_FORMAT.format(Date())
            }
            mcustomDatePicker?.show(time, 0)
        }
    }

    private var mcustomDatePicker: CustomDatePicker? = null

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    /**
     * 绑定状态视图
     */
    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun mPresenterCreate(): SInputScoreActivityPresenter {
        // Injection assigns mPresent, and returning it hands that same presenter to the base
        // class.
        DaggerDaggerCompcoent.builder()
                .appCompcoent((application as AppApplication).appCompcoent)
                .build().inject(this)
        return mPresent
    }
    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        val userInfo = SharePareUtil.getUserInfo(applicationContext)

        val schoolClassVo = userInfo?.schoolClassVo
        schoolId = schoolClassVo?.schoolId
        schoolName = schoolClassVo?.schoolName
        gradeId = schoolClassVo?.gradeId
        gradeName = schoolClassVo?.gradeName
        classId = schoolClassVo?.classId?.toString()
        className = schoolClassVo?.className
        text_publish.text = gradeName.orEmpty() + className.orEmpty()
        val minPower = SharePareUtil.getMinPower(applicationContext)
        // With powerId 3 the student fields come from schoolClassVo, and with 4 they come from the
        // user info itself. Any other value leaves studentId, studentMobileId and studentName
        // null, and they are posted as null.
        when (minPower?.powerId) {
            3 -> {
                studentMobileId = schoolClassVo?.studentMobileId?.toString()
                studentId = schoolClassVo?.studentId?.toString()
                studentName = schoolClassVo?.studentName
            }
            4 -> {
                studentId = userInfo?.studentId
                studentMobileId = userInfo?.mobileId?.toString()
                studentName = userInfo?.userName
            }
        }
        userName = userInfo?.userName
        userInfo?.parentSclassVos?.let {
            mClassDatas.addAll(it)
        }
        // The adapter is created before loadDate runs, so the notifyDataSetChanged in
        // loadMajorSuccess has an adapter to reach.
        initSubjectRecycle()
        examTime.text = DateFormatUtil.SIMPLE_DATE_FORMAT.format(Date())
        initDatePicker()
        mPresent.loadDate(classId)

    }

    private fun initDatePicker() {
        val now = Date()
        val time = DateFormatUtil.SIMPLE_DATE_FORMAT.format(now)
        val calendar = Calendar.getInstance()
        calendar.time = now
        // The picker's range runs from 30 years before now up to now. For example, a current year
        // of 2024 gives a begin year of 1994.
        calendar.set(Calendar.YEAR, calendar[Calendar.YEAR] - 30)
        val beginDate = DateFormatUtil.SIMPLE_DATE_FORMAT.format(calendar.time)
        // Keeps only the text before the first space, so examTime holds the date without a time
        // part.
        val resultHandler = CustomDatePicker.ResultHandler { time, week ->
            examTime.text = time.substring(0, time.indexOf(" "))
        }
        mcustomDatePicker = CustomDatePicker(WeakReference(this).get(), resultHandler, beginDate, time, "")
        mcustomDatePicker?.showSpecificTime(false)
        mcustomDatePicker?.setIsLoop(false)
    }

    override fun loadMajorSuccess(fromJson: TMajorBean?) {
        // If the response or its returnValue is null, the list stays empty and the grid shows no
        // subjects.
        recyclerDatasList.clear()
           fromJson?.returnValue?.let {
               recyclerDatasList.addAll(it)
           }
        classRecyclerAdapter?.notifyDataSetChanged()
    }

    override fun postSuccess(fromJson: BaseResponse<*>?) {
        // Shows the server message and closes the screen, without checking any status in the
        // response.
        showMessage(fromJson?.msg)
        finish()
    }

    /**
     * 初始化课程选择
     */
    private fun initSubjectRecycle() {
        // Two columns, scrolling vertically.
        subjectRecycle?.layoutManager = GridLayoutManager(context.applicationContext, 2, GridLayoutManager.VERTICAL, false)
        classRecyclerAdapter = object : MyBaseRecyclerAdapter<ReturnValue>(R.layout.item_s_input_score, recyclerDatasList) {
            override fun convert(holder: BaseViewHolder?, item: ReturnValue?) {
                holder?.setText(R.id.textExam, item?.majorName)
                var editText = holder?.getView<EditText>(R.id.editScore)
                var mTextWatcher = object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        // Stores the raw text with no numeric check. A null Editable becomes "",
                        // which onClick treats as no score.
                        item?.tempScore = when (s) {
                            null -> ""
                            else -> s.toString()
                        }
                    }
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                    }
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }
                }

                (editText?.getTag(R.id.editScore) as? TextWatcher)?.let { editText?.removeTextChangedListener(it) }
                editText?.setTag(R.id.editScore, mTextWatcher)
                // The watcher is attached only while the field has focus. This keeps setText calls
                // made during binding from writing into items.
                editText?.onFocusChangeListener = View.OnFocusChangeListener { p0, p1 ->
                    if (p1) {
                        (p0 as EditText).addTextChangedListener(mTextWatcher)
                    } else {
                        (p0 as EditText).removeTextChangedListener(mTextWatcher)
                    }
                }
                // Restores this item's stored score. It runs with no watcher attached (the previous
                // bind's watcher was removed above, and this one is added back after if the field
                // has focus), so restoring does not write back into any item.
                editText?.setText(item?.tempScore)
                // A recycled view that already has focus gets no new focus event, so its watcher
                // is attached here directly.
                if (editText?.hasFocus() == true) {
                    editText?.addTextChangedListener(mTextWatcher)
                }
            }
        }
        subjectRecycle?.adapter = classRecyclerAdapter
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.textTiJiao -> {
                val majorId = StringBuilder()
                val majorName = StringBuilder()
                val majorScore = StringBuilder()
                // The date is taken as shown in examTime, whether the user picked it or left the
                // default.
                val testTime = examTime.text.toString()
                val testName = editExamName.text.toString()
                if (TextUtils.isEmpty(testName)) {
                    showMessage("请输入考试名字")
                    return
                }
                // Only items with a non-empty tempScore are sent, and each value is appended with
                // a leading comma. For example, A(id 1, "90"), B(id 2, ""), C(id 3, "80") give
                // ",1,3" and ",90,80".
                for (i in recyclerDatasList.indices) {
                    val tScore = recyclerDatasList[i].tempScore

                    if (!TextUtils.isEmpty(tScore)) {
                        majorId.append(",").append(recyclerDatasList[i].majorId)
                        majorName.append(",").append(recyclerDatasList[i].majorName)
                        majorScore.append(",").append(tScore)
                    }
                }
                // Removing the first comma turns ",1,3" into "1,3". If no item had a score, the
                // string stays empty and submission stops with a prompt.
                var majorIds = majorId.toString().replaceFirst(",", "")
                if (TextUtils.isEmpty(majorIds)) {
                    showMessage("请输入考试分数")
                    return
                }
                // Names and scores are trimmed the same way, so all three lists stay aligned by
                // position.
                val majorNames = majorName.toString().replaceFirst(",", "")
                val majorScores = majorScore.toString().replaceFirst(",", "")
                // Arguments are positional, so their order has to match the presenter's postData
                // parameters.
                mPresent.postData(majorIds, majorNames, majorScores, testTime, schoolId, studentId, studentMobileId, classId, gradeId, className, gradeName, studentName, testName)
            }
        }
    }

    override fun startRefresh(show: Boolean) {

    }


}
