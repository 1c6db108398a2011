/*
 * Shows one student's score history for a subject and exam type, taken from intent extras, under a
 * header with the student's name, photo and two action buttons. initData reads the logged-in user
 * and the extras, builds the adapter and header, then startRefresh sets mPage to 0 and loadData
 * asks the presenter for that page. The presenter answers through loadDetailSuccess or loadError.
 * Page 0 replaces the list and puts a row built from firstTime/firstScore at the front, and later
 * pages append listVo. The header sends addSocreData with type "2" directly, or "0"/"1" through a
 * dialog built on first use.
 */
package com.selvono.rxb.home.XueQingFenXi.teacher

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity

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
import com.selvono.rxb.home.XueQingFenXi.bean.t_major.ReturnValue
import com.selvono.rxb.util.Int2ChineseUtil
import com.selvono.rxb.util.SharePareUtil

import javax.inject.Inject

/**
 *  补考详情页
 */
class TBuKaoDetailActivity : BaseMVPActivity<IViewInterface.TBuKaoDetailActivityIView, TBuKaoDetailActivityPresenter>(),
        IViewInterface.TBuKaoDetailActivityIView {

    /**
     * Filled by the Dagger inject call in mPresenterCreate, and every presenter call below relies
     * on that having run first.
     */
    @Inject
    lateinit var mPresenter: TBuKaoDetailActivityPresenter

    private var majorId: String? = ""

    //年级的选项数据
    val dateStr_upOrDown = TimeUtil.getUpOrDown()

    //处理科目的集合
    private val mSubjectData = arrayListOf<ReturnValue>()

    /**
     * Zero-based page index: load-more raises it before requesting, loadError lowers it again when
     * a load-more fails, and startRefresh resets it to 0.
     */
    private var mPage: Int = 0

    private var schoolId: String? = ""
    private var userId: String? = ""
    private var powerId: Int? = 0
    private var userName: String? = ""


    private var studentId: String? = null

    private var mExamTypeId: String? = null

    private var majorName: String? = null

    private var studentName: String? = null

    private var studentImage: String? = null

    override fun mPresenterCreate(): TBuKaoDetailActivityPresenter {
        // Injection must happen before the return, because reading the lateinit mPresenter earlier
        // throws UninitializedPropertyAccessException.
        DaggerDaggerCompcoent.builder().appCompcoent((context.application as AppApplication).appCompcoent).build().inject(this)
        return mPresenter
    }

    override fun setListener() {
        findViewById<TextView>(R.id.text_id).setOnClickListener { finish() }
    }

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()

        findViewById<TextView>(R.id.text_id).text = "学生补考详情"
        findViewById<TextView>(R.id.text_publish).text = ""

        val userInfo = SharePareUtil.getUserInfo(applicationContext)
        val mMaxPower = SharePareUtil.getMaxPower(applicationContext)

        powerId = mMaxPower?.powerId
        schoolId = userInfo?.schoolId
        userId = userInfo?.schoolUserId?.toString()
        userName = userInfo?.userName

        studentId = intent.getStringExtra("studentId")
        mExamTypeId = intent.getStringExtra("examTypeId")
        majorId = intent.getStringExtra("majorId")
        majorName = intent.getStringExtra("majorName")
        studentName = intent.getStringExtra("studentName")
        studentImage = intent.getStringExtra("studentImage")
        // Kept only to be passed unchanged to the type "2" request in the header button.
        var studentScore = intent.getStringExtra("score")

        // The adapter must exist before startRefresh, since loadDetailSuccess reports load state
        // and changes through mStudentAdapter.
        initStudentList(studentScore)

        startRefresh(true)
    }

    /**
     * 设置的数据
     */
    private val mStudentData = mutableListOf<TMajorDetailVo>()

    /**
     * 处理显示
     */
    private fun spanString(oldString: String?): SpannableString {
        // Enlarges everything before the first "分" to twice the size, so "85分" shows "85" large
        // and "分" at normal size. The caller always appends "分", so indexOf finds it, and a null
        // score gives "null分".
        val spanString = SpannableString(oldString)
        val size = RelativeSizeSpan(2.0f)
        spanString.setSpan(size, 0, spanString.toString().indexOf("分"), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return spanString
    }

    private var mStudentAdapter: MyBaseRecyclerAdapter<TMajorDetailVo>? = null

    /**
     * 初始化List
     */
    private fun initStudentList(studentScore: String?) {
        findViewById<RecyclerView>(R.id.recyclerViewType).layoutManager = LinearLayoutManager(context.applicationContext)

        mStudentAdapter = object : MyBaseRecyclerAdapter<TMajorDetailVo>(R.layout.item_t_bu_detail, mStudentData) {
            override fun convert(helper: BaseViewHolder?, item: TMajorDetailVo?) {
                helper?.setText(R.id.textScore, spanString("${item?.score}分"))
                helper?.setText(R.id.textTime, item?.createDateStr)

                helper?.apply {
                    // adapterPosition counts the header view, so position 1 is the first data row
                    // (the firstScore row added on page 0). Position 2 is labelled
                    // numberToChinese(1), making it the first make-up, and position 3 uses
                    // numberToChinese(2).
                    if (adapterPosition == 1) {
                        setText(R.id.textExamName, "非补考成绩")
                    } else {
                        //处理第一次脱离正常流程  非补考成绩模拟成第一次补考
                        setText(R.id.textExamName, "第${Int2ChineseUtil.numberToChinese(adapterPosition - 1)}次补考成绩")
                    }

                }
            }
        }

        // Inflated without a parent and added below as the adapter header, so it scrolls with the
        // list.
        val headView = LayoutInflater.from(applicationContext).inflate(R.layout.head_view_bukao_detail, null)

        //设置名字
        headView.findViewById<TextView>(R.id.studentName).text = studentName


        //录入补考成绩点击事件
        val textLuRuBuKaoChengJi = headView.findViewById<View>(R.id.textLuRuBuKaoChengJi)
        textLuRuBuKaoChengJi.setOnClickListener {
            // The dialog is built once and reused, so the score field keeps whatever was typed the
            // last time it was open.
            if (mLuRuChengJiDialog == null) {
                initLuRuChengJiDialog()
            }
            dealDialog(mLuRuChengJiDialog)
        }

        val textNeedBuKao = headView.findViewById<View>(R.id.textNeedBuKao)
        textNeedBuKao.setOnClickListener {
            //表示无需补考  需要的是 type = 2
            mPresenter.addSocreData(userName,"2",majorId, studentId.toString(),studentScore,mExamTypeId,majorName)
        }
        val imageViewHead = headView.findViewById<ImageView>(R.id.imageViewPic)
        imageViewHead?.let {
            Glide.with(context).load(studentImage).apply(RequestOptions().centerCrop()
                    .placeholder(R.drawable.lapprove)
                    .error(R.drawable.ic_state_error)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)).into(it)
        }

        // Header and listeners are attached before the adapter is set on the RecyclerView.
        mStudentAdapter?.addHeaderView(headView)

        mStudentAdapter?.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                // The page is advanced before the request, so loadError can step it back if this
                // load fails.
                mPage += 1
                loadData()
            }
        }, findViewById<RecyclerView>(R.id.recyclerViewType))

        // Empty view for when there are no data rows.
        mStudentAdapter?.setEmptyView(LayoutInflater.from(context).inflate(R.layout.empty, null))

        findViewById<RecyclerView>(R.id.recyclerViewType).adapter = mStudentAdapter
    }

    private var mLuRuChengJiDialog: AlertDialog? = null

    /**
     * 初始化录入成绩的Dialog
     */
    fun initLuRuChengJiDialog() {

        var alertBuilder = AlertDialog.Builder(context)
        val view = LayoutInflater.from(applicationContext).inflate(R.layout.bu_kao_score_change_content, null)
        val mEditTextScore = view.findViewById<EditText>(R.id.textScore)
        val imageStudentHead = view.findViewById<ImageView>(R.id.imageStudentHead)
        Glide.with(context).load(studentImage).apply(RequestOptions().centerCrop()
                .placeholder(R.mipmap.main_mini_m)
                .error(R.drawable.ic_state_error)
                .diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageStudentHead)

        view.findViewById<TextView>(R.id.textStudentName).text = studentName

        view.findViewById<View>(R.id.textConfirmBuKao).setOnClickListener { //确定补考按钮  type ==0
            // The score goes out as the raw field text with no checking here, and an empty field
            // sends an empty string.
            val score = mEditTextScore.text.toString()
            mPresenter.addSocreData(userName, "0", majorId, studentId, score, mExamTypeId, majorName)
        }
        view.findViewById<View>(R.id.textConfirmTongGuo).setOnClickListener {   //补考成绩通过   type == 1
            val score = mEditTextScore.text.toString()
            mPresenter.addSocreData(userName, "1", majorId, studentId, score, mExamTypeId, majorName)
        }

        alertBuilder.setView(view)
        // Cancelling by touching outside is turned off, so the dialog closes with back or through
        // its own views.
        mLuRuChengJiDialog = alertBuilder.create()
        mLuRuChengJiDialog?.setCanceledOnTouchOutside(false)
        mLuRuChengJiDialog?.window?.setBackgroundDrawableResource(R.drawable.bg_dialog)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_t_grade_perfect
    }

    override fun loadError(errorMsg: String) {
        showMessage(errorMsg)
        // The rollback happens only during a load-more past page 0. A failed refresh keeps mPage
        // at 0 and leaves the adapter state as it is.
        if (mPage > 0 && mStudentAdapter?.isLoading == true) {
            mPage -= 1
            mStudentAdapter?.loadMoreFail()
        }
    }

    override fun getStateLayoutID(): Int {
        // Returns 0, meaning this screen supplies no separate state layout.
        return 0

    }

    override fun getPullRefreshLayoutID(): Int {
        return R.id.pullrefresh
    }


    override fun startRefresh(isShowLoadingView: Boolean) {
        mPage = 0
        loadData()
    }

    /**
     * 组装并且请求数据
     */
    fun loadData() {
        // Guard so a negative page never reaches the presenter, and the request then starts from
        // page 0.
        if (mPage < 0) {
            mPage = 0
        }
        mPresenter.getBuKaoDetailData(
                studentId,
                majorId,
                mExamTypeId,
                mPage
        )
    }

    /**
     * 处理数据
     */
    override fun loadDetailSuccess(fromJson: TMajorDetailBean?, page: Int) {
        hideDialog()
        val returnValue = fromJson?.returnValue
        // Uses the page echoed back by the callback, not mPage, to decide whether to replace or
        // append.
        if (page == 0) {
            mStudentData.clear()

            //加入头视图的数据 + 非补考成绩的重考数据
            returnValue?.let { mStudentData.add(TMajorDetailVo(returnValue.firstTime, returnValue.firstScore)) }
        }

        val beanList = returnValue?.listVo
        if (beanList == null || beanList.isEmpty()) {
            // A null or empty listVo ends paging. Passing false to loadMoreEnd keeps the end
            // footer visible.
            mStudentAdapter?.loadMoreEnd(false)
        } else {
            mStudentData.addAll(beanList)
            mStudentAdapter?.loadMoreComplete()
        }
        // Refreshes the whole list after a clear or an append, so the rows renumber from the
        // header down.
        mStudentAdapter?.notifyDataSetChanged()
    }

    private fun dealDialog(dialog: AlertDialog?) {
        // The dialog is shown before its window attributes are changed, and the width set after
        // show is what it finally uses.
        dialog?.show()
        //        获取屏幕的宽和高
        val mDisplay = windowManager.defaultDisplay
        val attributes = dialog?.window?.attributes

        // 80% of the display width, so a 1080-pixel display gives a dialog 864 pixels wide.
        attributes?.width = (mDisplay.width * 0.8).toInt()

        dialog?.window?.attributes = attributes
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_dialog)
    }

    override fun loadAddScoreSuccess(message: String?) {
        // Only shows the message, and neither the list nor the dialog changes after a score is
        // saved.
        showMessage(message)
    }
}
