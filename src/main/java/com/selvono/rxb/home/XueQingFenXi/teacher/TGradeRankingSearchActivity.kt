/*
 * Search screen that looks up ranking rows by student name. Typing a name and pressing the
 * keyboard's search action stores the trimmed text and calls startRefresh, which sends the filters
 * to the presenter's loadDate. These filters are the school from stored user info, the grade,
 * class, major and exam type from the launching intent, and a date pair. The presenter answers
 * through loadSuccess or loadError. loadSuccess rewrites mRankingData, the same list the adapter
 * draws from, so the adapter only needs a notify. Tapping a row that holds exactly one student
 * opens TStudentScoreDetailActivity for that student.
 */
package com.selvono.rxb.home.XueQingFenXi.teacher

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.router.Router
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.XueQingFenXi.TimeUtil
import com.selvono.rxb.home.XueQingFenXi.bean.t_class_ranking.Student
import com.selvono.rxb.home.XueQingFenXi.bean.t_class_ranking.TRankingBean
import com.selvono.rxb.home.XueQingFenXi.bean.t_class_ranking.TRankingBeanVo
import com.selvono.rxb.home.XueQingFenXi.bean.t_student_score_list.TStudentScoreVo
import com.selvono.rxb.home.XueQingFenXi.teacher.adapter.RankingAdapter
import com.selvono.rxb.home.XueQingFenXi.teacher.presenter.TGradeRankingActivityPresenter
import com.selvono.rxb.home.XueQingFenXi.view.CoverView
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.util.flyn.Eyes
import javax.inject.Inject

class TGradeRankingSearchActivity : BaseMVPActivity<IViewInterface.TGradeRankingActivityIView,TGradeRankingActivityPresenter>(),
    IViewInterface.TGradeRankingActivityIView {

    /**
     * Filled by the Dagger inject call in mPresenterCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mPresenter: TGradeRankingActivityPresenter

    /**
     * The adapter is built on this same list object, so changes here show up after
     * notifyDataSetChanged.
     */
    val mRankingData = ArrayList<TRankingBeanVo>()
    private var mDataAdapter: MyBaseRecyclerAdapter<TRankingBeanVo>? = null
    /**
     * Sent as the page on every request; a page of 0 makes loadSuccess clear the old rows first.
     */
    private var mDataPage:Int = 0
    /**
     * Always replaced in initData, and it becomes null when no stored user info is found.
     */
    private var schoolId:String? = "3"
    private var classId:String? = null
    private var majorId:String? = "0"
    /**
     * Stays empty until a non-blank search is submitted.
     */
    private var studentName:String = ""
    private var examTypeId: String? = ""
    private var gradeId:String? = ""
    /**
     * This and upOrDown are reassigned from dateStr_upOrDown each time startRefresh runs.
     */
    private var dateStr:String = "2019"
    private var upOrDown:String = "0"
    var dialog: AlertDialog? = null
    /**
     * Computed once when the activity is created; element 0 is sent as dateStr and element 1 as
     * upOrDown, and the whole array is forwarded to the detail screen.
     */
    val dateStr_upOrDown = TimeUtil.getUpOrDown()

    override fun getLayoutId(): Int {
        return R.layout.activity_search
    }

    override fun loadError(s: String) {
        showMessage(s)
    }

    override fun loadSuccess(fromJson: TRankingBean?,studentName: String?,page:Int) {
        val returnValue = fromJson?.returnValue
        if (page == 0){//下刷
            mRankingData.clear()
        }
        // With a null returnValue on page 0 the list stays cleared, so the empty view appears.
        if (returnValue!=null) {
            mRankingData.addAll(returnValue.listVo)
        }
        mDataAdapter?.notifyDataSetChanged()
    }

    override fun mPresenterCreate(): TGradeRankingActivityPresenter {
        // The inject call must come before the return, because it is what sets mPresenter.
        DaggerDaggerCompcoent
            .builder()
            .appCompcoent((this.context.application as AppApplication).appCompcoent)
            .build()
            .inject(this)
        return mPresenter
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun setListener() {
        findViewById<TextView>(R.id.textCancel).setOnClickListener { finish() }
        findViewById<EditText>(R.id.editText_search).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val search = v.text.toString().trim()
                // A blank entry such as "   " trims to empty, so only the message shows and the
                // previous studentName is kept.
                if (!TextUtils.isEmpty(search)) {
                    studentName = search
                    startRefresh(true)
                } else {
                    showMessage("请输入有效内容")
                }
            }
            // Returning false reports the action as unhandled, so the editor's default handling
            // still runs.
            false
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        Eyes.setStatusBarColor(this, ContextCompat.getColor(this,R.color.windowBack))
        initRecycle()
        val returnValue = SharePareUtil.getUserInfo(applicationContext)
        val maxPower = SharePareUtil.getMaxPower(applicationContext)
        // For powerId 3 the school comes from the nested class object; if the user info is
        // missing, either branch yields null.
        schoolId = if (maxPower != null && maxPower.powerId == 3) {//家长
            val schoolClassVo = returnValue?.schoolClassVo
            schoolClassVo?.schoolId
        }else{
            returnValue?.schoolId
        }

        // getStringExtra returns null for a missing extra, so these replace the field defaults
        // even then.
        gradeId = intent.getStringExtra("gradeId")
        classId = intent.getStringExtra("classId")
        majorId = intent.getStringExtra("majorId")
        examTypeId = intent.getStringExtra("examTypeId")

    }

    /**
     * Enlarges everything before the first "分". For example, "95分" gives index 2, so "95" is drawn
     * at twice the size and "分" stays normal.
     */
    private fun spanString(oldString:String):SpannableString{
        val spannableString = SpannableString(oldString)
        val sizeSpan = RelativeSizeSpan(2.0f)//值大于0  零代表不显示
        spannableString.setSpan(sizeSpan,0,spannableString.toString().indexOf("分",0,false),Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    private fun initRecycle() {
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context.applicationContext)
        mDataAdapter = object : MyBaseRecyclerAdapter<TRankingBeanVo>(R.layout.item_xue_qing_grade_ranking, mRankingData){
            override fun convert(helper: BaseViewHolder?, item: TRankingBeanVo?) {
                // A new RankingAdapter is attached on every bind, before the row's student list is
                // set.
                helper?.getView<CoverView>(R.id.cover_view)?.setAdapter(RankingAdapter("#63c7fd"))
                val list = item?.studentList
                helper?.getView<CoverView>(R.id.cover_view)?.setData(list)
                helper?.setText(R.id.text_pingYuJunShu,item?.rate.toString())
                helper?.setText(R.id.text_score,spanString("${item?.score}分"))
                // Name and class are only filled when the row holds exactly one student, and cleared otherwise.
                if (list?.size == 1){
                    val studentRanking = list[0]
                    helper?.setText(R.id.text_studentName,studentRanking.studentName.toString())
                    helper?.setText(R.id.text_className,studentRanking.className.toString())
                } else {
                    helper?.setText(R.id.text_studentName,"")
                    helper?.setText(R.id.text_className,"")
                }

            }

        }
        // The position indexes mRankingData directly; rows with no students, or with several, do
        // nothing on tap.
        mDataAdapter?.setOnItemClickListener { adapter, view, position ->
            val vo: TRankingBeanVo  = mRankingData[position]
            val studentList = vo.studentList

            if (studentList != null) {
                if (studentList.size ==1){
                    val studentBean: Student = studentList[0]

                    Router.newIntent(context)
                        .to(TStudentScoreDetailActivity::class.java)
                        .putString("examTypeId",examTypeId)
                        .putString("classId",studentBean.classId)
                        .putString("gradeId",gradeId)
                        .putStringArray("dateStr_upOrDown",dateStr_upOrDown)
                        .putParcelable("studentBean", TStudentScoreVo(studentBean.className,studentBean.gradeName,vo.score,studentBean.studentId,studentBean.studentName,studentBean.studentImage,0f))
                        .launch()
                }

            }

        }
        // Shown whenever mRankingData is empty, including after a search that returns nothing.
        mDataAdapter?.emptyView = LayoutInflater.from(applicationContext).inflate(R.layout.empty,null)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = mDataAdapter
    }
    override fun startRefresh(isShowLoadingView: Boolean) {
        // Both request values are reread from the array on every call, so repeated searches send
        // the same date pair.
        dateStr = dateStr_upOrDown[0]
        upOrDown = dateStr_upOrDown[1]
        mPresenter.loadDate(schoolId, studentName,dateStr,upOrDown,majorId, examTypeId, gradeId, classId, mDataPage)
    }

}
