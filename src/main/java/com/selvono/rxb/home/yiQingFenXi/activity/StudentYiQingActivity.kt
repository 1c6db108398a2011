/*
 * Shows the logged-in user a paged list of questionnaires, filtered by fill status, a type fixed
 * at "3", and a chosen day. Every refresh (on resume, on a status change or on a picked date) sets
 * the page back to 0 and asks the presenter for data. The presenter answers through
 * findQuestionnaireSuccess, which replaces the list for page 0 and appends rows for later pages,
 * while load-more asks for the next page with the same filters. Tapping a row opens
 * NewPersonalReportActivity with that row, the current day and the current status. The presenter
 * is injected by Dagger in mPresenterCreate and must be created before any query runs.
 */
package com.selvono.rxb.home.yiQingFenXi.activity

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.CheckedTextView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.droidlover.xdroidmvp.MyApplication
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.yiQingFenXi.NewPersonalReportActivity
import com.selvono.rxb.presidenthome.view.DatePopWindow
import com.selvono.rxb.util.DateFormatUtil
import com.selvono.rxb.util.SharePareUtil
import java.text.ParseException
import java.util.Date
import javax.inject.Inject

/**
 * 学生监测统计
 */
class StudentYiQingActivity : BaseMVPActivity<IViewInterface.IStudentYiQingActivityView,StudentYiQingActivityPresenter>(),IViewInterface.IStudentYiQingActivityView {

    /**
     * Filled by inject(this) in mPresenterCreate; because it is lateinit, reading it before that
     * call throws.
     */
    @Inject
    lateinit var mPresenter : StudentYiQingActivityPresenter
    private var mRv: RecyclerView? = null
    /**
     * Set to 0 by startRefresh and raised by one on each load-more; the value goes back in the
     * success callback and decides whether rows replace or extend the list.
     */
    private var dataPage = 0 //  当前下拉加载的页
    private val dataList = mutableListOf<QuestionnaireListJsonReturnValue>()
    private var mNumberLayout: RelativeLayout? = null
    private var mRg: RadioGroup? = null
    /**
     * Sent with every query and passed to the report screen; the radio group switches it between
     * "1" and "0".
     */
    private var writeStatus: String? = "0"//0未填写 1已填写
    private var mType: String? = "3"//3学生
    private var mobileId: String? = null
    private var mDateTv: TextView? = null
    private var mClassTv: TextView? = null
    private var datePopWindow: DatePopWindow? = null
    /**
     * Used both as the query filter and as the text of the date chip, so both always show the same
     * day.
     */
    private var writeDate: String? = null
    private var userName: String? = null

    override fun writeZeroReportSuccess(string: String) {
    }

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar(resources.getColor(R.color.primary_color), 0)
        findViewById<TextView>(R.id.title_tv).text  = "监测统计"
        findViewById<TextView>(R.id.title_left_back_tv).text  = ""
        findViewById<TextView>(R.id.title_right_tv).visibility = View.GONE

        // Both mobileId and userName come from stored user info; if that info or a field is null,
        // null is sent in queries and put on opened items.
        var userInfo1 = SharePareUtil.getUserInfo(context.applicationContext)
        mobileId = userInfo1?.mobileId?.toString()

        var userInfo = SharePareUtil.getUserInfo(context.applicationContext)
        userName = userInfo?.userName?.toString()

        mRg = findViewById(R.id.fragment_fill_form_student_rg);
        mDateTv = findViewById(R.id.fragment_fill_form_student_date_tv);
        mClassTv = findViewById(R.id.fragment_fill_form_student_class_tv);

        mRv = findViewById(R.id.fragment_fill_form_rv);
        mNumberLayout = findViewById(R.id.fragment_fill_form_student_number_layout);

        var linearLayoutManager: LinearLayoutManager =
            LinearLayoutManager(applicationContext)
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL)

        // The first query filters on today's date in SIMPLE_DAY_FORMAT.
        writeDate = DateFormatUtil.SIMPLE_DAY_FORMAT.format(Date())
        findViewById<CheckedTextView>(R.id.fragment_date_student_filled_rb).setText(writeDate)
        mFilledAdapter = object :
            MyBaseRecyclerAdapter<QuestionnaireListJsonReturnValue>(
                R.layout.item_activity_student_yiqing, dataList
            ) {
            override fun convert(
                helper: BaseViewHolder?,
                item: QuestionnaireListJsonReturnValue?,
            ) {
                helper?.setText(R.id.item_fill_form_student_name_tv, item?.questionnaireTitle)
                // createDate is read with SIMPLE_EEE_FORMAT and shown as yyyy-MM-dd; on a
                // ParseException the trace is printed and this item's time text is not set.
                try {
                    helper?.setText(
                        R.id.item_fill_form_student_time,
                        DateFormatUtil.parseDateToString(
                        DateFormatUtil.SIMPLE_EEE_FORMAT.parse(item?.createDate), "yyyy-MM-dd"
                    ) )
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                helper?.setText(R.id.item_fill_form_student_class_tv, "发布人："+item?.creator)
            }
        }
        mRv?.adapter = mFilledAdapter
        // The tapped list item itself is changed to carry the current user's id and name before it
        // is handed on, so the list keeps those values afterwards.
        mFilledAdapter?.setOnItemClickListener { adapter, view, position ->
            var questionnaireListJsonReturnValue : QuestionnaireListJsonReturnValue = adapter.getItem(position) as QuestionnaireListJsonReturnValue

            questionnaireListJsonReturnValue.writeMobileId = mobileId
            questionnaireListJsonReturnValue.writeName = userName
            NewPersonalReportActivity.intoIntent(context, questionnaireListJsonReturnValue, writeDate, writeStatus)
        }

        // Asks for the next page with the current filters; a filter change goes through
        // startRefresh, which starts again at page 0.
        mFilledAdapter?.setOnLoadMoreListener({
            dataPage++
            mPresenter?.findQuestionnaireList(mobileId, mType, writeStatus, writeDate, dataPage)
        }, mRv)

        mNumberLayout?.visibility = View.GONE
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_student_yi_qing
    }


    override fun getStateLayoutID(): Int {
        return 0
    }


    override fun getPullRefreshLayoutID(): Int {
        return R.id.ptrClassicFrameLayout
    }
    override fun onResume() {
        super.onResume()
        startRefresh(true)
    }

    override fun mPresenterCreate(): StudentYiQingActivityPresenter {
        DaggerDaggerCompcoent.builder()
            .appCompcoent((context.getApplication() as MyApplication).getAppCompcoent())
            .build()
            .inject(this)
        return mPresenter
    }

    /**
     * A null or empty page ends load-more, and any rows keep it open. For example, a refresh
     * returning 10 rows shows 10, and a later page with 0 rows leaves those 10 and stops further
     * loading.
     */
    override fun findQuestionnaireSuccess(
        fromJson: QuestionnaireListJson?,
        page: Int,
    ) {
        hideDiaLogView()
        if (page == 0) {
            mFilledAdapter?.setNewData(fromJson?.returnValue)
        } else {
            fromJson?.returnValue?.let { mFilledAdapter?.addData(it) }
        }
        if (fromJson?.returnValue == null || fromJson?.returnValue!!.isEmpty()) {
            mFilledAdapter?.loadMoreEnd()
        } else {
            mFilledAdapter?.loadMoreComplete()
        }
        mFilledAdapter?.notifyDataSetChanged()
    }
    private var mFilledAdapter: MyBaseRecyclerAdapter<QuestionnaireListJsonReturnValue>? = null

    /**
     * Shows the loading dialog and resets the page, so the next success result replaces the whole
     * list instead of appending to it.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {
        showLoodingDialog(null)
        dataPage = 0
        mPresenter?.findQuestionnaireList(mobileId,mType, writeStatus,writeDate, dataPage)
    }
    override fun setListener() {
        findViewById<TextView>(R.id.title_left_back_tv).setOnClickListener {
            finish()
        }
        findViewById<CheckedTextView>(R.id.fragment_date_student_filled_rb).setOnClickListener {
            onDateClicked()
        }
        // Only the two fill-status ids change writeStatus and refresh; any other checked id does
        // nothing.
        findViewById<RadioGroup>(R.id.fragment_fill_form_student_rg).setOnCheckedChangeListener{group, i ->
            when (i) {
                R.id.fragment_fill_form_student_filled_rb -> {
                    writeStatus = "1"
                    startRefresh(true)
                }
                R.id.fragment_fill_form_student_unfill_rb -> {
                    writeStatus = "0"
                    startRefresh(true)
                }
            }
        }
    }

    override fun loadError(errorMsg: String) {
    }


    /**
     * The popup is built once, on the first click, and reused. Its margin is the screen height
     * minus the chip's bottom edge, for example 1920 − 400 = 1520 pixels, and it is measured only
     * at that first click.
     */
    private fun onDateClicked() {
        if (datePopWindow == null) {
            var localRect = Rect();
            findViewById<CheckedTextView>(R.id.fragment_date_student_filled_rb).getGlobalVisibleRect(localRect)
            var margin = findViewById<CheckedTextView>(R.id.fragment_date_student_filled_rb).getResources().getDisplayMetrics().heightPixels - localRect.bottom;
            datePopWindow = DatePopWindow(context as Context,
                margin,
                "2010-01-01 00:00",
                DateFormatUtil.SIMPLE_DATE_FORMAT.format(Date()),
                { date ->
                    var mDate = date.substring(0, date.indexOf(" "))
                    // The picked value has the "yyyy-MM-dd HH:mm" shape of the popup's bounds;
                    // only the text before the first space is kept as the day filter.
                    writeDate = mDate.trim()
                    findViewById<CheckedTextView>(R.id.fragment_date_student_filled_rb).setText(writeDate)
                    startRefresh(true)
                    datePopWindow?.dismiss()
                }
            )
            datePopWindow?.showSpecificTime(false);
            datePopWindow?.setIsLoop(false);
        }
        // Runs on every click, so the reused popup opens again centred over the root layout.
        datePopWindow?.showAtCenter(findViewById<CheckedTextView>(R.id.fragment_date_student_filled_rb), findViewById<LinearLayout>(R.id.rootView));
    }

}
