/*
 * Shows a grade's top-scoring students for an exam type and major in a three-column list that
 * pages in more results as the user scrolls. The grade list, starting grade, exam type and major
 * come from the launching intent, and the school id comes from the stored user info. Choosing a
 * grade in the bottom popup stores its id and reloads from page 0. The presenter reports each page
 * back through loadSuccess or loadError, which rebuild or extend mDatas and tell the adapter
 * whether more pages remain. Tapping a student opens that student's score detail.
 */
package com.selvono.rxb.home.XueQingFenXi.teacher

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.router.Router

import com.chad.library.adapter.base.BaseQuickAdapter
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.XueQingFenXi.GradePerfectAdapter
import com.selvono.rxb.home.XueQingFenXi.TimeUtil
import com.selvono.rxb.home.XueQingFenXi.bean.perfect_student.PerfectSection
import com.selvono.rxb.home.XueQingFenXi.bean.perfect_student.PerfectStudent
import com.selvono.rxb.home.XueQingFenXi.bean.t_student_score_list.TStudentScoreVo
import com.selvono.rxb.home.XueQingFenXi.teacher.presenter.TGradePerfectActivityPresenter
import com.selvono.rxb.home.XueQingFenXi.view.ChooseGradeWindow
import com.selvono.rxb.home.XueQingFenXi.view.ChooseRankingWindow
import com.selvono.rxb.presidenthome.beans.GradeReturnValuebean
import com.selvono.rxb.util.SharePareUtil

import javax.inject.Inject

class TGradePerfectActivity : BaseMVPActivity<IViewInterface.TGradePerfectActivityIView, TGradePerfectActivityPresenter>(),
    IViewInterface.TGradePerfectActivityIView {
    override fun loadError(errorMsg: String) {
        hideDialog()
        showMessage(errorMsg)
        // Undoes the increment made by the load-more listener, so the next scroll asks for the
        // same page again. For example, a failed request for page 1 sets the page back to 0, and
        // the next load-more asks for page 1 again.
        if (mDataPage > 0) {
            mDataPage--
        }
        mDataAdapter?.loadMoreFail()
    }

    override fun loadSuccess(fromJson: PerfectStudent?, page: Int) {
        hideDialog()

        val returnValue = fromJson?.returnValue
        // Page 0 rebuilds the whole list: a header section, every special-list student, then a
        // second header. Later pages only add their listVo entries below what is already there.
        if (page == 0) {
            mDatas.clear()
            val specialList = returnValue?.specialList
            mDatas.add(
                PerfectSection(
                    true,
                    "特优学生(${specialList?.size})人",
                    "分数段在${returnValue?.specialScore}",
                    R.drawable.xq_teyou_tubiao
                )
            )
            specialList?.forEach {
                mDatas.add(PerfectSection(it))
            }

            mDatas.add(
                PerfectSection(
                    true,
                    "优秀学生(${returnValue?.totalPages})人",
                    "分数段在${returnValue?.excellentScore}",
                    R.drawable.xq_youxiu_tubiao
                )
            )
        }

        returnValue?.listVo?.forEach {
            mDatas.add(PerfectSection(it))
        }
        // An empty or null listVo ends paging. Without this, the adapter would keep asking for
        // pages that return nothing.
        if (returnValue?.listVo.isNullOrEmpty()) {
            mDataAdapter?.loadMoreEnd(false)
        } else {
            mDataAdapter?.loadMoreComplete()
        }
        mDataAdapter?.notifyDataSetChanged()
    }


    @Inject
    lateinit var mPresenter: TGradePerfectActivityPresenter

    /**
     * Builds the Dagger component from the application's component and injects this activity,
     * which fills mPresenter. It must run before any load, because loadData calls the presenter
     * directly.
     */
    override fun mPresenterCreate(): TGradePerfectActivityPresenter {
        val dagger2Compcoent = DaggerDaggerCompcoent.builder()
            .appCompcoent((context.application as AppApplication).appCompcoent)
            .build()
        dagger2Compcoent.inject(this)
        return mPresenter
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_t_grade_perfect;
    }

    override fun getStateLayoutID(): Int {
        return 0;
    }

    override fun getPullRefreshLayoutID(): Int {
        return R.id.pullLayoutView;
    }

    override fun setListener() {
        findViewById<TextView>(R.id.text_id).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.text_publish).setOnClickListener {
            // The popup is created once, on the first tap, with the grade list as it is then, and
            // is reused after that.
            if (mChooseGradeWindow == null) {
                mChooseGradeWindow = ChooseGradeWindow(context) { selected ->
                    mChooseGradeWindow?.dismiss()
                    // Indices outside the grade list are skipped. Each valid index calls
                    // updateGrade, so picking several indices reloads several times and the last
                    // one decides the grade shown.
                    selected.forEach { index ->
                        if (index in 0 until mChooseGradeList.size) {
                            val returnValuebean = mChooseGradeList[index]
                            updateGrade(returnValuebean)
                        }
                    }
                }
                mChooseGradeWindow?.setData(mChooseGradeList)
            }
            mChooseGradeWindow?.showAtLocation(
                findViewById<ConstraintLayout>(R.id.rootView),
                Gravity.BOTTOM, 0, 0
            )
        }

    }

    private fun updateGrade(returnValuebean: GradeReturnValuebean) {
        // A missing id becomes an empty string, which is then sent as the grade id.
        gradeId = returnValuebean.id ?: ""
        findViewById<TextView>(R.id.text_publish).text = returnValuebean.gradeName
        startRefresh(true)
    }

    private var gradeId = ""
    private var mChooseGradeWindow: ChooseGradeWindow? = null
    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        findViewById<TextView>(R.id.text_id).text = "年级特优生"
        findViewById<TextView>(R.id.text_publish).text = "一年级"

        // The adapter must exist before updateGrade starts the first load, because loadSuccess
        // updates it.
        initRecycle()
        examTypeId = intent.getStringExtra("examTypeId")
        majorId = intent.getStringExtra("majorId")
        val gradeList = intent.getParcelableArrayListExtra<GradeReturnValuebean>("gradeList")
        // Without a currentBean extra, the first grade in the list is used. If gradeList is
        // missing, the next line throws.
        val currentBean = intent.getParcelableExtra<GradeReturnValuebean>("currentBean") ?: gradeList?.getOrNull(0)
        mChooseGradeList.addAll(gradeList!!)

        val userInfo = SharePareUtil.getUserInfo(applicationContext)
        // schoolId is set before updateGrade, because the first request sends it.
        schoolId = userInfo?.schoolId

        updateGrade(currentBean!!)
    }

    private var majorId: String? = "0"
    private var mDataAdapter: GradePerfectAdapter? = null

    private fun initRecycle() {
        // Three columns, laid out vertically.
        val gridLayoutManager = GridLayoutManager(applicationContext, 3, GridLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.recyclerViewType).layoutManager = gridLayoutManager
        mDataAdapter = GradePerfectAdapter(mDatas)
        mDataAdapter?.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            // The page number goes up before the request. loadError lowers it again if the request
            // fails.
            mDataPage++
            loadData()
        }, findViewById(R.id.recyclerViewType))
        mDataAdapter?.setOnItemClickListener { adapter, view, position ->
            val t = mDatas[position].t
            // Only sections that carry a student item open the detail screen. Sections without t
            // do nothing when tapped.
            if (t != null) {
                // Sends the current grade id and date pair along with a TStudentScoreVo built from
                // the tapped student. Its last field is fixed at 0F.
                Router.newIntent(context)
                    .to(TStudentScoreDetailActivity::class.java)
                    .putString("examTypeId", examTypeId)
                    .putString("classId", t.classId)
                    .putString("gradeId", gradeId)
                    .putStringArray("dateStr_upOrDown", dateStr_upOrDown)
                    .putParcelable(
                        "studentBean",
                        TStudentScoreVo(
                            t.className,
                            t.gradeName,
                            t.score,
                            t.studentId,
                            t.studentName,
                            t.studentImage,
                            0F
                        )
                    )
                    .launch()
            }
        }
        findViewById<RecyclerView>(R.id.recyclerViewType).adapter = mDataAdapter
    }

    private var mDataPage = 0
    val mDatas = ArrayList<PerfectSection>()
    var schoolId: String? = ""
    val dateStr_upOrDown = TimeUtil.getUpOrDown()
    private var rankingWindow: ChooseRankingWindow? = null
    private var examTypeId: String? = null
    private val mChooseGradeList = ArrayList<GradeReturnValuebean>()
    /**
     * isShowLoadingView is not used. Every refresh starts again at page 0.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {
        mDataPage = 0
        loadData()
    }

    var dialog: AlertDialog? = null
    fun loadData() {
        // Keeps the page number from going below 0 before it is sent.
        if (mDataPage < 0) {
            mDataPage = 0
        }
        // The first two entries of dateStr_upOrDown go to the presenter as separate date
        // arguments, so the array needs at least two elements.
        mPresenter.loadDate(
            schoolId,
            dateStr_upOrDown[0],
            dateStr_upOrDown[1],
            majorId,
            examTypeId,
            gradeId,
            mDataPage
        )

    }
}
