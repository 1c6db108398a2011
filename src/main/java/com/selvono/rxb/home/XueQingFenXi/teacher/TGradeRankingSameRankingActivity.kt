/*
 * Shows the students who share one score band, using a parcelable list passed in by the launching
 * screen rather than loading anything through the presenter. initData fills the shared
 * mRankingData list and the score, and initRecycle binds that same list to an adapter that renders
 * each row with the band's score, avatar, name and class. Tapping a row opens the student's score
 * detail, forwarding the exam, grade and date extras this activity received.
 */
package com.selvono.rxb.home.XueQingFenXi.teacher

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.router.Router
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.XueQingFenXi.bean.t_class_ranking.Student
import com.selvono.rxb.home.XueQingFenXi.bean.t_class_ranking.TRankingBean
import com.selvono.rxb.home.XueQingFenXi.bean.t_class_ranking.TRankingBeanVo
import com.selvono.rxb.home.XueQingFenXi.bean.t_student_score_list.TStudentScoreVo
import com.selvono.rxb.home.XueQingFenXi.teacher.presenter.TGradeRankingActivityPresenter
import com.selvono.rxb.util.flyn.Eyes
import javax.inject.Inject

class TGradeRankingSameRankingActivity : BaseMVPActivity<IViewInterface.TGradeRankingActivityIView, TGradeRankingActivityPresenter>(), IViewInterface.TGradeRankingActivityIView {

    /**
     * Created in initRecycle and backed by mRankingData itself, so adding to that list and
     * notifying is enough to refresh the rows.
     */
    private var mDataAdapter: MyBaseRecyclerAdapter<Student>? = null

    @Inject
    lateinit var mPresenter: TGradeRankingActivityPresenter

    /**
     * Score of the whole band, copied from the incoming bean; every row shows it and it is passed
     * on to the detail screen.
     */
    var score: Float = 0f
    val mRankingData = ArrayList<Student>()

    override fun loadSuccess(fromJson: TRankingBean?, studentName: String?, page: Int) {

    }

    override fun startRefresh(isShowLoadingView: Boolean) {
    }

    override fun loadError(s: String) {
        showMessage(s)

    }

    /**
     * inject must run before the return, because reading the lateinit mPresenter earlier throws
     * UninitializedPropertyAccessException.
     */
    override fun mPresenterCreate(): TGradeRankingActivityPresenter {
        DaggerDaggerCompcoent.builder()
                .appCompcoent((context.application as AppApplication).appCompcoent)
                .build().inject(this)
        return mPresenter
    }
    override fun setListener() {
        // The same view that shows the band count also acts as the back control.
        findViewById<TextView>(R.id.text_id).setOnClickListener {
            finish()
        }
    }
    override fun initData(savedInstanceState: Bundle?) {
        Eyes.setStatusBarColor(this, ContextCompat.getColor(this, R.color.windowBack))
        // The adapter is built over the still-empty list first, so the data loaded below must be
        // followed by a notify.
        initRecycle()
        val beanList = intent.getParcelableExtra<TRankingBeanVo>("beanList")
        // With a missing bean or student list, the list stays empty, the count reads 0 and the
        // empty view is shown.
        if (beanList != null && beanList.studentList != null) {
            score = beanList.score
            mRankingData.addAll(beanList.studentList)
        }
        findViewById<TextView>(R.id.text_id).text = "同分数段共${mRankingData.size}位"

        mDataAdapter?.notifyDataSetChanged() //更新数据
    }

    /**
     * Doubles the size of the text before the first 分; for "85.0分" indexOf gives 4, so "85.0" is
     * enlarged. Callers must include 分, since indexOf returns -1 otherwise and setSpan rejects a
     * negative end; the adapter always appends it.
     */
    internal fun spanString(oldString: String): SpannableString {
        val spanString = SpannableString(oldString)
        spanString.setSpan(RelativeSizeSpan(2f), 0, spanString.toString().indexOf("分", 0, false), Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        return spanString
    }


    private fun initRecycle() {
        val options = RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.main_mini_m)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
        findViewById<RecyclerView>(R.id.recyclerViewType)
                .layoutManager = LinearLayoutManager(context.applicationContext)
        mDataAdapter = object : MyBaseRecyclerAdapter<Student>(R.layout.item_student_score_list
                , mRankingData) {
            override fun convert(helper: BaseViewHolder?, item: Student?) {
                // Float interpolation keeps one decimal, so a score of 85 appears as "85.0分".
                helper?.setText(R.id.home_item_day, spanString("$score" + "分"))
                helper?.getView<ImageView>(R.id.home_item_img2)
                        ?.let {
                            Glide.with(context.applicationContext)
                                    .load(item?.studentImage)
                                    .apply(options)
                                    .into(it)
                        }
                // toString turns a null name or class into the text "null" instead of an empty
                // field.
                helper?.setText(R.id.home_item_list_content, item?.studentName.toString())
                helper?.setText(R.id.teacher_name, item?.className.toString())
            }
        }
        mDataAdapter?.setOnItemClickListener { _, _, position ->
            val student = mRankingData[position]
            Router.newIntent(context)
                    .to(TStudentScoreDetailActivity::class.java)
                    .putString("examTypeId", intent.getStringExtra("examTypeId"))
                    .putString("classId", student.classId)
                    .putString("gradeId", intent.getStringExtra("gradeId"))
                    .putStringArray("dateStr_upOrDown", intent.getStringArrayExtra("dateStr_upOrDown"))
                    .putParcelable("studentBean", TStudentScoreVo(student.className, student.gradeName, score, student.studentId, student.studentName, student.studentImage, 0f))
                    .launch()
        }

        // Displayed by the adapter while mRankingData is empty.
        mDataAdapter?.emptyView = LayoutInflater.from(applicationContext).inflate(R.layout.empty, null)
        findViewById<RecyclerView>(R.id.recyclerViewType).adapter = mDataAdapter
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_t_grade_perfect

    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun getStateLayoutID(): Int {
        return 0
    }
}
