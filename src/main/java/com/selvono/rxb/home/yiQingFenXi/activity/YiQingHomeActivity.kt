/*
 * Drives the staff epidemic screen as a chain of presenter requests whose replies come back
 * through the view callbacks below. A refresh asks for the fill count and the questionnaire list.
 * The list reply fills the tabs and, for the tab at selectedPos, asks whether the user has written
 * it and loads page 0 of the list writeStatus picks. Picking a date, tab or status, sending a zero
 * report, scrolling and returning to the screen each re-enter this chain at the refresh,
 * questionnaire or list step. The shared fields writeDate, selectedPos, writeStatus and page
 * decide every request, and a list reply is dropped when writeStatus no longer asks for that kind
 * of list.
 */
package com.selvono.rxb.home.yiQingFenXi.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.droidlover.xdroidmvp.MyApplication
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.yiQingFenXi.NewPersonalReportActivity
import com.selvono.rxb.home.yiQingFenXi.activity.fragment.ContentItem
import com.selvono.rxb.home.yiQingFenXi.activity.fragment.FindConditonByQuestionnaireIdJson
import com.selvono.rxb.home.yiQingFenXi.activity.fragment.FindWriteRecordListJson
import com.selvono.rxb.home.yiQingFenXi.activity.fragment.NoZeroReportmobileUserListJson
import com.selvono.rxb.home.yiQingFenXi.adapter.ContentAdapter
import com.selvono.rxb.home.yiQingFenXi.adapter.TopTitleAdapter
import com.selvono.rxb.new_pages.fragment.DataContract
import com.selvono.rxb.presidenthome.view.DatePopWindow
import com.selvono.rxb.util.DateFormatUtil
import com.selvono.rxb.util.SharePareUtil
import java.util.Date
import javax.inject.Inject

/**
 * 疫情监测 for staff (Home's epidemic icon, power 2). The title bar shows how often the user has
 * filled in (tap: FillFormHistoryActivity, whose "统计" choice leads on to QuestionManagerActivity)
 * and "创建" (CreateActivity). Below: the questionnaires the user takes part in as tabs, the day,
 * and for the chosen questionnaire and day either the reports written (a table, one column per
 * question) or the people who have not reported; the user fills in the questionnaire
 * (NewPersonalReportActivity) or sends a zero report while they have not written one that day.
 */
class YiQingHomeActivity : BaseMVPActivity<IViewInterface.IYiQingHomeActivityView, YiQingHomeActivityPresenter>(),
        IViewInterface.IYiQingHomeActivityView {

    /**
     * Filled by the Dagger component in mPresenterCreate; as a lateinit, reading it before that
     * throws.
     */
    @Inject
    lateinit var mPresenter: YiQingHomeActivityPresenter

    /**
     * Request code matched in onActivityResult; QUESTION_MANAGER_REQUEST below is only passed on
     * to QuestionManagerActivity here.
     */
    private val FILL_HISTORY_REQUEST = 1
    private val QUESTION_MANAGER_REQUEST = 2

    /**
     * Read from the stored user info in initData; stays null when none is stored and is then
     * passed to the presenter as null.
     */
    private var mobileId: String? = null
    private var userName: String? = null
    /**
     * The day every request is for, in SIMPLE_DAY_FORMAT: today at start, later the day picked in
     * chooseDate.
     */
    private var writeDate: String? = null
    /** "1": the reports written; "0": who has not reported. */
    private var writeStatus = "1"
    /**
     * Zero-based page of the shown list; reset to 0 for each new questionnaire or status, raised
     * by load-more, stepped back by loadError.
     */
    private var page = 0
    /**
     * Index of the chosen tab in tabAdapter's data; kept across refreshes unless the new list is
     * too short.
     */
    private var selectedPos = 0
    /** isShowByQuestionnaireId's answer for the chosen questionnaire: 1 when the user has written it. */
    private var written = 0
    /**
     * The last count reply, handed to FillFormHistoryActivity; null until that reply arrives.
     */
    private var counts: QuestionnaireListReturnValue? = null
    /**
     * Made on the first date tap and reused, so its constructor values are those of that first
     * tap.
     */
    private var datePopWindow: DatePopWindow? = null

    private var tabAdapter: MyBaseRecyclerAdapter<QuestionnaireListJsonReturnValue>? = null
    private val titleAdapter = TopTitleAdapter()
    private val contentAdapter = ContentAdapter()
    private var contentLayoutManager: GridLayoutManager? = null

    /**
     * The component injects this activity, which fills mPresenter; only then can it be returned.
     */
    override fun mPresenterCreate(): YiQingHomeActivityPresenter {
        DaggerDaggerCompcoent.builder()
                .appCompcoent((context.application as MyApplication).appCompcoent)
                .build()
                .inject(this)
        return mPresenter
    }

    override fun getLayoutId(): Int = R.layout.activity_yi_qing_home

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        val userInfo = SharePareUtil.getUserInfo(context.applicationContext)
        mobileId = userInfo?.mobileId?.toString()
        userName = userInfo?.userName
        writeDate = DateFormatUtil.SIMPLE_DAY_FORMAT.format(Date())
        findViewById<TextView>(R.id.title_tv).text = "疫情监测"
        findViewById<TextView>(R.id.title_right_tv).text = "创建"
        findViewById<TextView>(R.id.yiqing_date_tv).text = writeDate

        val tabs = findViewById<RecyclerView>(R.id.yiqing_questionnaire_rv)
        tabs.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // A tab is drawn checked when its adapter position equals selectedPos, so moving
        // selectedPos needs both old and new positions rebound.
        tabAdapter = object : MyBaseRecyclerAdapter<QuestionnaireListJsonReturnValue>(R.layout.item_tab, ArrayList()) {
            override fun convert(helper: BaseViewHolder?, item: QuestionnaireListJsonReturnValue?) {
                helper?.setText(R.id.item_tab_tv, item?.questionnaireTitle)
                        ?.setChecked(R.id.item_tab_tv, selectedPos == helper.adapterPosition)
            }
        }
        tabAdapter?.setOnItemClickListener { adapter, _, position ->
            if (position != selectedPos) {
                // The old tab is rebound before selectedPos changes so it is drawn unchecked, then
                // the new one so it is drawn checked.
                adapter.notifyItemChanged(selectedPos)
                selectedPos = position
                adapter.notifyItemChanged(selectedPos)
                loadQuestionnaire()
            }
        }
        tabs.adapter = tabAdapter

        val titles = findViewById<RecyclerView>(R.id.yiqing_title_rv)
        titles.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        titles.adapter = titleAdapter
        val content = findViewById<RecyclerView>(R.id.yiqing_content_rv)
        // One column to start; each list reply sets the real column count.
        contentLayoutManager = GridLayoutManager(context, 1)
        content.layoutManager = contentLayoutManager
        content.adapter = contentAdapter
        // Reaching the end asks for the next page of the current list; showPage appends it.
        contentAdapter.setOnLoadMoreListener({
            page++
            loadList()
        }, content)
        startRefresh(true)
    }

    override fun setListener() {
        findViewById<TextView>(R.id.title_left_back_tv).setOnClickListener { finish() }
        findViewById<TextView>(R.id.yiqing_count_tv).setOnClickListener {
            FillFormHistoryActivity.intentTo(this, counts, FILL_HISTORY_REQUEST)
        }
        findViewById<TextView>(R.id.title_right_tv).setOnClickListener { CreateActivity.intentTo(this) }
        findViewById<TextView>(R.id.yiqing_date_tv).setOnClickListener { chooseDate() }
        // Switching between written and not reported restarts that list at page 0 for the same
        // questionnaire and day.
        findViewById<RadioGroup>(R.id.yiqing_status_rg).setOnCheckedChangeListener { _, checkedId ->
            writeStatus = if (checkedId == R.id.yiqing_unwritten_rb) "0" else "1"
            page = 0
            loadList()
        }
        // The last argument tells the report screen whether the user already wrote this
        // questionnaire, as last answered to isShowSuccess.
        findViewById<TextView>(R.id.yiqing_fill_tv).setOnClickListener {
            val questionnaire = selected() ?: return@setOnClickListener
            questionnaire.writeMobileId = mobileId
            questionnaire.writeName = userName
            NewPersonalReportActivity.intoIntent(this, questionnaire, writeDate, if (written == 1) "1" else "0")
        }
        findViewById<TextView>(R.id.yiqing_zero_report_tv).setOnClickListener {
            val questionnaire = selected() ?: return@setOnClickListener
            // Hidden again by writeZeroReportSuccess or loadError.
            showLoodingDialog(null)
            mPresenter.writeZeroReport(questionnaire.questionnaireId, mobileId, DataContract.TEACHER_TYPE.toString())
        }
    }

    /** The counts, then the questionnaires, then (for the chosen one) whether the user wrote it and its lists. */
    override fun startRefresh(isShowLoadingView: Boolean) {
        mPresenter.findQuestionnaireListCount(writeDate, mobileId)
        mPresenter.findQuestionnaireList(mobileId, DataContract.TEACHER_TYPE.toString())
    }

    /**
     * Coming back from any screen opened here reloads counts and questionnaires for writeDate.
     */
    override fun onRestart() {
        super.onRestart()
        startRefresh(false)
    }

    /**
     * Null when there are no tabs, which makes each load below do nothing.
     */
    private fun selected(): QuestionnaireListJsonReturnValue? =
            tabAdapter?.data?.getOrNull(selectedPos)

    private fun loadQuestionnaire() {
        val questionnaire = selected() ?: return
        mPresenter.isShowByQuestionnaireId(questionnaire.questionnaireId, mobileId)
        page = 0
        loadList()
    }

    /**
     * Nothing is requested when no tab is chosen.
     */
    private fun loadList() {
        val questionnaireId = selected()?.questionnaireId ?: return
        if (writeStatus == "1") {
            mPresenter.findWriteRecordList(questionnaireId, writeDate, null, null, null, null, page)
        } else {
            mPresenter.noZeroReportmobileUserList(questionnaireId, "-1", writeDate, page)
        }
    }

    private fun chooseDate() {
        val dateTv = findViewById<TextView>(R.id.yiqing_date_tv)
        if (datePopWindow == null) {
            // The picked value is cut at its first space and only the part before it kept, so "day
            // time" leaves the day; then everything reloads for it.
            datePopWindow = DatePopWindow(context, "2010-01-01 00:00", DateFormatUtil.SIMPLE_DATE_FORMAT.format(Date())) { date ->
                writeDate = date.substringBefore(" ").trim()
                dateTv.text = writeDate
                datePopWindow?.dismiss()
                startRefresh(false)
            }
            datePopWindow?.showSpecificTime(false)
            datePopWindow?.setIsLoop(false)
        }
        datePopWindow?.showAtCenter(dateTv, findViewById(R.id.yiqing_root))
    }

    /**
     * Any failed request lands here. If a load-more was running, page steps back so the next
     * scroll asks again: page 1 raised to 2, the request fails, page returns to 1, the next scroll
     * asks for 2 once more.
     */
    override fun loadError(message: String?) {
        hideDiaLogView()
        if (contentAdapter.isLoading && page > 0) {
            page--
        }
        contentAdapter.loadMoreFail()
        showMessage(message)
    }

    override fun findQuestionnaireListCountSuccess(data: QuestionnaireListCount?) {
        counts = data?.returnValue
        findViewById<TextView>(R.id.yiqing_count_tv).text = "已填${data?.returnValue?.writeNum ?: 0}次"
    }

    override fun findQuestionnaireSuccess(data: QuestionnaireListJson?) {
        val list = data?.returnValue ?: emptyList()
        // With selectedPos 2 and a new list of two questionnaires, the first tab is chosen; an
        // empty list leaves loadQuestionnaire with nothing to load.
        if (selectedPos >= list.size) {
            selectedPos = 0
        }
        tabAdapter?.setNewData(list.toMutableList())
        findViewById<View>(R.id.yiqing_empty_tv).visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        loadQuestionnaire()
    }

    /**
     * The stored answer also decides what the fill button passes on.
     */
    override fun isShowSuccess(data: Int) {
        written = data
        findViewById<View>(R.id.yiqing_zero_report_tv).visibility = if (data == 1) View.GONE else View.VISIBLE
    }

    override fun writeZeroReportSuccess(writeZeroReport: String?) {
        hideDiaLogView()
        showMessage(writeZeroReport)
        // Reloads the chosen questionnaire so the button state and the list include the new
        // report.
        loadQuestionnaire()
    }

    /** This screen does not offer the questionnaire's conditions; ConditionTypeActivity shows them where they are asked for. */
    override fun findConditonSuccess(data: FindConditonByQuestionnaireIdJson?) {
    }

    /** One column per question; each record is a row of cells. Page 0 replaces the table, later pages add rows. */
    override fun findWriteRecordListSuccess(data: FindWriteRecordListJson?, index: Int) {
        // A reply that arrives after the user switched to the not-reported list is dropped.
        if (writeStatus != "1") return
        val titles = data?.returnValue?.title?.map { it.questionTitle } ?: emptyList()
        titleAdapter.setNewData(titles.toMutableList())
        findViewById<View>(R.id.yiqing_title_rv).visibility = View.VISIBLE
        // GridLayoutManager rejects fewer than one column, so a reply without titles still gets
        // one.
        contentLayoutManager?.spanCount = titles.size.coerceAtLeast(1)
        val cells = mutableListOf<MultiItemEntity>()
        // Cells are added record by record, so with 3 titles and 2 records the 6 cells fill two
        // grid rows of three.
        data?.returnValue?.record?.forEach { row -> row.forEach { cells.add(ContentItem(it)) } }
        showPage(cells, index, data?.returnValue?.totalPages ?: 0)
    }

    /** One row per person who has not reported. */
    override fun noZeroReportSuccess(data: NoZeroReportmobileUserListJson?, index: Int) {
        // A reply that arrives after the user switched to the written list is dropped.
        if (writeStatus != "0") return
        findViewById<View>(R.id.yiqing_title_rv).visibility = View.GONE
        contentLayoutManager?.spanCount = 1
        showPage(data?.returnValue?.listVo?.toMutableList<MultiItemEntity>() ?: mutableListOf(), index,
                data?.returnValue?.totalPages ?: 0)
    }

    private fun showPage(items: MutableList<MultiItemEntity>, index: Int, totalPages: Int) {
        if (index == 0) {
            contentAdapter.setNewData(items)
        } else {
            contentAdapter.addData(items)
        }
        // With totalPages 3, index 2 gives 3 >= 3 and loading ends; with totalPages 0 even page 0
        // ends.
        if (items.isEmpty() || index + 1 >= totalPages) {
            contentAdapter.loadMoreEnd()
        } else {
            contentAdapter.loadMoreComplete()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A reply without the extra reads as -1, so only an OK result carrying 2 opens the
        // question manager.
        if (requestCode == FILL_HISTORY_REQUEST && resultCode == Activity.RESULT_OK
                && data?.getIntExtra("result", -1) == 2) {
            QuestionManagerActivity.intentTo(this, QUESTION_MANAGER_REQUEST)
        }
    }
}
