/*
 * Shows one student's score history for a major as a list under a header row. initData resolves
 * the student id from stored user info and reads examTypeId, majorId, majorName and dataType from
 * the intent. It then builds the list and calls startRefresh, which asks the presenter for data.
 * The presenter answers through loadDetailSuccess or loadError. mStudentData is the adapter's own
 * backing list, so the screen updates by changing that list and then notifying the adapter.
 */
package com.selvono.rxb.home.XueQingFenXi.student.activity

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity

import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.XueQingFenXi.bean.SBuKaoDetail
import com.selvono.rxb.home.XueQingFenXi.bean.SBuKaoDetailBean
import com.selvono.rxb.home.XueQingFenXi.bean.t_major.ReturnValue
import com.selvono.rxb.home.XueQingFenXi.student.presenter.SBuKaoDetailActivityPresenter
import com.selvono.rxb.util.Int2ChineseUtil
import com.selvono.rxb.util.SharePareUtil

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_t_grade_perfect.*

class SBuKaoDetailKotlin : BaseMVPActivity<IViewInterface.SBuKaoDetailActivityIView, SBuKaoDetailActivityPresenter>(), IViewInterface.SBuKaoDetailActivityIView {
    @Inject
    lateinit var mPresenter: SBuKaoDetailActivityPresenter
    private var mExamTypeId: String? = null
    //学生列表
    private var mStudentAdapter: MyBaseRecyclerAdapter<SBuKaoDetail>? = null
    private var mCheckedSubjectPosition: Int = 0
    private var isCheckBox: Boolean = false
    private var studentId: String? = null
    private var majorId: String? = ""

    private val mSubjectData = ArrayList<ReturnValue>()
    private val mStudentData = ArrayList<SBuKaoDetail>()
  // Defaults to "0", but initData replaces it with the intent's value, or with an empty string
  // when that extra is absent. It is sent with every load.
  var    dataType="0"

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        text_publish.text = ""
        val userInfoReturnValue = SharePareUtil.getUserInfo(applicationContext)
        // Prefer the top-level studentId; when it is empty, "0" or "null", fall back to the one on
        // the class record.
        studentId = userInfoReturnValue?.studentId
        if (TextUtils.isEmpty(studentId) || "0" == studentId || "null" == studentId) {
            studentId = userInfoReturnValue?.schoolClassVo?.studentId?.toString()
        }
        // getStringExtra yields null when an extra is missing, and these nulls are passed on to
        // the presenter unchanged.
        mExamTypeId= intent.getStringExtra("examTypeId")
        majorId= intent.getStringExtra("majorId")
        text_id.text = intent.getStringExtra("majorName")
     dataType= intent.getStringExtra("dataType")?:""
        // The adapter is created here, before the first load, so the response has a list to fill.
        initStudentList()
        startRefresh(true)
    }

    override fun setListener() {
        text_id.setOnClickListener { finish() }
    }

    override fun loadDetailSuccess(fromJson: SBuKaoDetailBean?) {
        hideDialog()
        val data = fromJson?.returnValue?.detailList
        // Each load returns the whole set, so the list is cleared first. A null or empty result
        // ends load-more. Otherwise the returned rows are added.
        mStudentData.clear()
        if (data == null || data.isEmpty()) {
            mStudentAdapter?.loadMoreEnd(false)
        } else {
            mStudentData.addAll(data)
            mStudentAdapter?.loadMoreComplete()
        }
        mStudentAdapter?.notifyDataSetChanged()
    }

    override fun loadError(errorMsg: String) {
        mStudentAdapter?.loadMoreFail()
        showMessage(errorMsg)
    }

    // Enlarges the text before the first "分" to twice its size and leaves the rest normal, so
    // "85分" shows "85" doubled. The input must contain "分", because indexOf returns -1 otherwise
    // and setSpan rejects a negative end. The only caller appends it.
    private fun spanString(oldString: String): SpannableString {
        val spannableString = SpannableString(oldString)
        val sizeSpan = RelativeSizeSpan(2.0f)
        spannableString.setSpan(sizeSpan, 0, spannableString.toString().indexOf("分", 0, false), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return spannableString
    }
    private fun initStudentList() {
        recyclerViewType.layoutManager = LinearLayoutManager(context.applicationContext)
        mStudentAdapter = object : MyBaseRecyclerAdapter<SBuKaoDetail>(R.layout.item_t_bu_detail, mStudentData) {
            override fun convert(helper: BaseViewHolder?, item: SBuKaoDetail?) {
                helper?.setText(R.id.textScore, spanString("${item?.score}分"))
                helper?.setText(R.id.text_time, item?.createDateStr)
                // adapterPosition counts the header at position 0, so the first data row is at
                // position 1 and gets the non-make-up label. A row at position 3 is labeled using
                // numberToChinese(2).
                if (helper?.adapterPosition == 1) {
                    helper?.setText(R.id.textExamName, "非补考成绩")
                } else if (helper != null) {
                    helper.setText(R.id.textExamName, "第${Int2ChineseUtil.numberToChinese(helper.adapterPosition - 1)}次补考成绩")
                }
            }
        }
        // The header is inflated without a parent and styled in code at 18sp in the text2 colour.
        // Adding it shifts every row's adapterPosition by one, which the row labels above rely on.
        val inflate = LayoutInflater.from(applicationContext).inflate(R.layout.item_student_exception_item_text, null)
        val convertText = inflate.findViewById<TextView>(R.id.convertText)
        convertText.textSize = 18F
        convertText.setTextColor(ContextCompat.getColor(applicationContext, R.color.text2))
        convertText.text = "考试时间节点"
        mStudentAdapter?.addHeaderView(inflate)
        mStudentAdapter?.setEmptyView(LayoutInflater.from(context).inflate(R.layout.empty, null))
        recyclerViewType.adapter = mStudentAdapter
    }

    // isShowLoadingView is ignored. Each refresh requests the full list again with the same four
    // values.
    override fun startRefresh(isShowLoadingView: Boolean) {
        mPresenter.loadDetailData(studentId,majorId,dataType , mExamTypeId)

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_t_grade_perfect
    }

    override fun getPullRefreshLayoutID(): Int {
        return R.id.pull_layout
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    // inject fills the lateinit mPresenter, so it must run before the return.
    override fun mPresenterCreate(): SBuKaoDetailActivityPresenter? {
        DaggerDaggerCompcoent.builder().appCompcoent((context.getApplication() as AppApplication).appCompcoent)
                .build().inject(this)
        return mPresenter
    }
}
