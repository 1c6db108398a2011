/*
 * Shows a paged list of evaluation items for a reviewer, filtered by month and by a two-button
 * status switch, where the list kind (appeal, scoring review or rectification) comes from the
 * fragment arguments. setListener reads the arguments, wires the month picker, the status group,
 * the adapter and the row-tap routing, then loads the first page. getData builds the request for
 * the current openType, status, page and month, and sends a second request when tempOpenType names
 * another kind. Replies come back through loadSuccess by task id: list pages fill the shared data
 * list and advance page, and each row then starts a lookup whose reply writes catelogName onto
 * that row. A status or month change resets page to 0 and clears the list before reloading.
 */
package com.selvono.rxb.jixiao.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import cn.droidlover.xdroidmvp.router.Router
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.helper.DialogHelper
import com.selvono.rxb.jixiao.pingjia.ui.RectificationDetailsActivity
import com.selvono.rxb.jixiao.ui.TemporaryTaskDetailsActivity
import com.selvono.rxb.jixiao.ui.beans.ShenHeDataListResp
import com.selvono.rxb.jixiao.ui.beans.ShenSuData
import com.selvono.rxb.jixiao.ui.beans.ShenSuDataListResp
import com.selvono.rxb.login.UserInfoReturnValue
import com.selvono.rxb.net.HttpResponse
import com.selvono.rxb.new_pages.utils.AppUtil
import com.selvono.rxb.new_pages.utils.LogUtil
import com.selvono.rxb.util.SharePareUtil
import kotlinx.android.synthetic.main.fragment_performance_check.*
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap

/**
 * page, status and selectedDate are shared by the listeners, getData and loadSuccess. getData uses
 * the adapter built in setListener, so it relies on setListener having run first.
 */
class MyShenSuFragment : BaseJXFragment<ShenSuData>() {

    /**
     * Optional second list kind from the arguments, where 0 means none. A nonzero value overrides
     * the tab labels in setDesc and adds the extra request in getData. A value of 3 sends non-7
     * row taps to RectificationDetailsActivity.
     */
    private var tempOpenType = 0;
    /**
     * List kind from the arguments, default 1. In getData, 1 filters by isAppeal, 2 by isScoring,
     * and any other value requests the rectification list with isRectify.
     */
    private var openType = 0;
    /**
     * Only chooses the index extra sent to detail screens: 3 when true, 4 when false.
     */
    private var isShensu = false;
    /**
     * Zero-based page sent with each request. loadSuccess advances it only after a full page, so
     * the next load-more asks for the following page.
     */
    private var page = 0
    lateinit var userInfo: UserInfoReturnValue
    /**
     * Id of the person whose items are listed, held as text. The click handlers call toInt on it,
     * so it must hold a decimal integer.
     */
    private var mobileId = "0"
    /**
     * Month filter in yyyy-MM form, starting at the current month. Only getTeacherEvaluationShenSu
     * calls carry it, because the rectification list request has no date argument.
     */
    private var selectedDate = SimpleDateFormat("yyyy-MM").format(Date())

    //    0， 1
    private var status = 0;
    override fun setListener() {
        // Requires an argument bundle, because the !! throws a NullPointerException when the
        // fragment has none.
        tempOpenType = arguments?.getInt("tempOpenType", 0)!!
        // A bundle without openType gets kind 1, the appeal list.
        openType = arguments?.getInt("openType", 1)!!
        isShensu = arguments?.getBoolean("isShensu") ?: false
        arguments?.getBoolean("is_mine")
        // Passed unchanged to the checking_detail screen.
        val check_name = arguments?.getString("check_name")
        arguments?.getString("evaluationId")
        // Sent to the detail screens through toString, so a missing argument arrives there as the
        // text "null".
        val evaluationUid = arguments?.getString("evaluationUid")
        // The description line is shown and the search bar hidden. This screen filters only by
        // month and status.
        tv_page_desc.visibility = View.VISIBLE
        search_layout.visibility = View.GONE
        img_back.setOnClickListener {
            activity?.finish()
        }
        // A stored login must exist, because the !! throws otherwise. Its mobileId goes to the
        // detail screens as the viewer id, with 0 when absent.
        userInfo = SharePareUtil.getUserInfo(context)!!
        // A createMobileId argument lists another person's items. Without it the viewer's own id
        // is used.
        mobileId = arguments?.getString("createMobileId") ?: userInfo.mobileId.toString()
        // The labels and description depend on status, so setDesc runs here and again after every
        // tab change.
        setDesc()
        text_publish.setOnClickListener {
            DialogHelper(context).showDatePicker("yyyy-MM") { dateStr ->
                selectedDate = dateStr
                getData(true)
            }
        }
        // group_btn_1 maps to status 0 and group_btn_2 to status 1, while any other id keeps the
        // current status. Page goes back to 0 and getData(true) empties the list, so the new tab
        // starts from no rows.
        check_group.setOnCheckedChangeListener { group, checkedId ->
            status = when (checkedId) {
                R.id.group_btn_1 -> 0
                R.id.group_btn_2 -> 1
                else -> status
            }
            page = 0
            setDesc()
            getData(true)
        }
        text_publish.visibility = View.VISIBLE
        text_publish.text = selectedDate
        // Picking a month shows it on the button, goes back to page 0 and reloads from an empty
        // list.
        text_publish.setOnClickListener {
            DialogHelper(context).showDatePicker("yyyy-MM") { dateStr ->
                selectedDate = dateStr
                text_publish.text = selectedDate
                page = 0
                getData(true)
            }
        }
        // The adapter is built on the list from getMDataList, so clearing or filling that list
        // changes the rows shown after a notify.
        val dataList = getMDataList()
        setMAdapter(object : MyBaseRecyclerAdapter<ShenSuData>(
            R.layout.pinjia_item_jx_shensu, dataList
        ) {
            // Binds one row: type name, score (0 when cateScore is null), rule name from
            // catelogName and the formatted deadline.
            override fun convert(helper: BaseViewHolder?, item: ShenSuData?) {
                helper?.setText(R.id.item_ss_title, "类型：" + item?.cateName)
                helper?.setText(R.id.item_ss_score, "分值：" + (item?.cateScore ?: 0))
                helper?.setGone(
                    R.id.item_tv_verify_rule_name,
                    !TextUtils.isEmpty(item?.evluationName.toString())
                )
                helper?.setGone(
                    R.id.item_ss_msg,
                    !TextUtils.isEmpty(item?.applySuggestion.toString())
                )
                helper?.setVisible(R.id.item_ss_msg, false)

                // catelogName can be set by the per-row lookup reply (task 18000), which then
                // notifies the adapter. Until then a null value keeps this line hidden.
                if (item?.catelogName == null) {

                    helper?.setVisible(R.id.item_tv_verify_rule_name_directory, false);
                    helper?.setText(R.id.item_tv_verify_rule_name_directory, "评价规则名称：");
                } else {

                    helper?.setVisible(R.id.item_tv_verify_rule_name_directory, true); // 显示评价规则名称
                    helper?.setText(R.id.item_tv_verify_rule_name_directory, "评价规则名称：" + item?.catelogName);
                }
                // Date(String) parses with the legacy Date.parse rules and throws
                // IllegalArgumentException on text it can't read. The catch then shows the
                // deadline exactly as received.
                try {
                    val format1 = SimpleDateFormat("yyyy-MM-dd")
                    val todayDate1 = format1.format(Date("${item?.deadline}"))
                    helper?.setText(
                        R.id.item_tv_verify_rule_date, todayDate1
                    )
                } catch (e: java.lang.Exception) {
                    helper?.setText(R.id.item_tv_verify_rule_date, "${item?.deadline}")
                }
            }
        })
        configRecyclerView(recyclerView)
        recyclerView.adapter = (getMAdapter())

        (getMAdapter() as BaseQuickAdapter<*, *>).onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                if (getMDataList()[position].functionId == 7) {
                    // Rows with functionId 7 open TemporaryTaskDetailsActivity with their rateId,
                    // which must be non-null because the !! throws otherwise. Other rows are
                    // routed by tempOpenType below.
                    Router.newIntent(activity)
                        .putInt("checkRateId", getMDataList()[position].checkRateId)
                        .putInt("mobileId", userInfo.mobileId ?: 0)
                        .putInt("applyMobileId", mobileId.toInt())
                        .putInt("index", if (isShensu!!) 3 else 4)
                        .putBoolean("can_amend", true)
                        .putInt(
                            "rateId",
                            getMDataList()[position].rateId!!
                        )
                        .to(TemporaryTaskDetailsActivity::class.java).launch()
                } else {

                    // With tempOpenType 3 the row opens RectificationDetailsActivity. The whole
                    // row travels as JSON in detailsData, and rateId carries the row's cateId,
                    // which must be non-null.
                    if (tempOpenType == 3) {
                        val bundle = Bundle()
                        bundle.putInt("checkRateId", getMDataList()[position].checkRateId)
                        bundle.putInt("mobileId", userInfo.mobileId ?: 0)
                        bundle.putInt("applyMobileId", mobileId.toInt())
                        bundle.putString("evaluationUid", evaluationUid.toString())
                        bundle.putString("detailsData", Gson().toJson(getMDataList()[position]))
                        bundle.putInt("index", if (isShensu!!) 3 else 4)
                        bundle.putBoolean("can_amend", true)
                        bundle.putInt(
                            "rateId",
                            getMDataList()[position].cateId!!
                        )
                        // The openType extra carries the tab status (0 or 1), not the fragment's
                        // openType.
                        bundle.putInt("openType", status)
                        val intent1 = Intent(activity, RectificationDetailsActivity::class.java)
                        intent1.putExtras(bundle)
                        startActivity(intent1)
                    } else {
                        // All other rows open the container screen named checking_detail, and the
                        // block fills the Intent it is handed.
                        AppUtil.jumpToContainerActivity(activity, "checking_detail") {
                            val bundle = Bundle()
                            bundle.putInt("checkRateId", getMDataList()[position].checkRateId)
                            val rateData = getMDataList()[position].rateId
                            // Here rateId is added only when the row has one, unlike on the other
                            // two routes.
                            bundle.apply { if (rateData != null) putInt("rateId", rateData) }
                            bundle.putInt("mobileId", userInfo.mobileId ?: 0)
                            bundle.putInt("applyMobileId", mobileId.toInt())
                            bundle.putInt("index", if (isShensu!!) 3 else 4)

                            bundle.putString("detailsData", Gson().toJson(getMDataList()[position]))
                            bundle.putString("evaluationUid", evaluationUid.toString())
                            bundle.putString("check_name", check_name)
                            // putString under the same key replaces the Int rateId put above, so
                            // this screen receives rateId as the cateId text, which is "null" when
                            // cateId is null.
                            bundle.putString("rateId", getMDataList()[position].cateId.toString())
                            bundle.putInt("openType", status)
                            it.putExtras(bundle)
                        }
                    }
                }

            }
        (getMAdapter() as BaseQuickAdapter<*, *>).setOnLoadMoreListener({
            // Load-more requests the current page without clearing. page was already advanced by
            // the last full response.
            getData()
        }, recyclerView)
        // First load, at page 0, without clearing the list.
        getData()
    }

    /**
     * Sets the two tab labels and the description for openType, then lets a nonzero tempOpenType
     * overwrite them. For example, openType 1 with tempOpenType 3 ends with 未整改 and 已整改. openType
     * values outside 1 to 3 leave the labels as they are and the description empty.
     */
    private fun setDesc() {
        tv_page_desc.text = ""
        if (openType == 1) {
            group_btn_1.text = "申诉中";
            group_btn_2.text = "申诉完成";
            tv_page_desc.text =
                if (status == 0) "我（审核人）查看被评人提出的申诉" else "我（审核人）查看被评人提出的申诉处理（我或其他人处理）的情况，并修改分数"
        } else if (openType == 2) {
            group_btn_1.text = "审核中";
            group_btn_2.text = "审核完成";
            tv_page_desc.text =
                if (status == 0) "我（审核人）查看被评人需要我审核的项目" else "我（审核人）查看被评人需要我审核项目的审核情况，并修改分数"
        } else if (openType == 3) {
            group_btn_1.text = "未整改";
            group_btn_2.text = "已整改";
            tv_page_desc.text =
                if (status == 0) "我（诊断人）查看被坪人需要我提出诊断的项目" else "我（诊断人）查看被坪人实施项目提出诊断"
        }
        if (tempOpenType != 0) {
            if (tempOpenType == 1) {
                group_btn_1.text = "申诉中";
                group_btn_2.text = "申诉完成";
                tv_page_desc.text =
                    if (status == 0) "我（审核人）查看被评人提出的申诉" else "我（审核人）查看被评人提出的申诉处理（我或其他人处理）的情况，并修改分数"
            } else if (tempOpenType == 2) {
                group_btn_1.text = "审核中";
                group_btn_2.text = "审核完成";
                tv_page_desc.text =
                    if (status == 0) "我（审核人）查看被评人需要我审核的项目" else "我（审核人）查看被评人需要我审核项目的审核情况，并修改分数"
            } else if (tempOpenType == 3) {
                group_btn_1.text = "未整改";
                group_btn_2.text = "已整改";
                tv_page_desc.text =
                    if (status == 0) "我（诊断人）查看被坪人需要我提出诊断的项目" else "我（诊断人）查看被坪人实施项目提出诊断"
            }
        }
    }

    /**
     * Sends the request through mPresenter, and results arrive in loadSuccess. isFresh empties the
     * list first. A nonempty date replaces selectedDate before anything is sent.
     */
    fun getData(isFresh: Boolean = false, date: String = "") {
        if (isFresh) {
            getMDataList().clear()
        }
        // Notifying right after the clear stops the RecyclerView from drawing rows the list no
        // longer holds while the request is out.
        getMAdapter().notifyDataSetChanged()
        if (date != "") {
            selectedDate = date
        }
        when (openType) {
            1 -> {

                val params = HashMap<String, String>()
                val evaluationId = arguments?.getString("evaluationId")
                val evaluationUid = arguments?.getString("evaluationUid")
                // Missing arguments are sent as the text "null" through toString.
                params["evaluationId"] = evaluationId.toString()
                params["evaluationUid"] = evaluationUid.toString()
                // Tab 0 sends "2" and tab 1 sends "1". The same mapping holds for isScoring and
                // isRectify below.
                if (status == 0) {
                    params["isAppeal"] = "2";
                } else {
                    params["isAppeal"] = "1"
                }
                // mobileId, page and status go as text, and this call also carries the month.
                mPresenter.getTeacherEvaluationShenSu(
                    params,
                    mobileId,
                    page.toString(),
                    status.toString(),
                    selectedDate,
                    activity
                )
            }
            2 -> {

                val params = HashMap<String, String>()
                val evaluationId = arguments?.getString("evaluationId")
                val evaluationUid = arguments?.getString("evaluationUid")
                params["evaluationId"] = evaluationId.toString()
                params["evaluationUid"] = evaluationUid.toString()
                if (status == 0) {
                    params["isScoring"] = "2";
                } else {
                    params["isScoring"] = "1"
                }
                mPresenter.getTeacherEvaluationShenSu(
                    params,
                    mobileId,
                    page.toString(),
                    status.toString(),
                    selectedDate,
                    activity
                )
            }
            else -> {

                val params = HashMap<String, String>()
                val evaluationId = arguments?.getString("evaluationId")
                val evaluationUid = arguments?.getString("evaluationUid")
                params["evaluationId"] = evaluationId.toString()
                params["evaluationUid"] = evaluationUid.toString()
                if (status == 0) {
                    params["isRectify"] = "2";
                } else {
                    params["isRectify"] = "1"
                }
                // The rectification list is requested without a month, so the month picker does
                // not change it.
                mPresenter.getTeacherEvaluationList(
                    params,
                    mobileId,
                    page.toString(),
                    status.toString(),
                    activity
                )
            }
        }
        // The checked text contains no "test", so the else branch is the one that runs.
        if (("https://api.school-eval.example/service/").contains("test")) {
        } else {
            // openType's list is asked for above. This second request goes only when tempOpenType
            // names another list; its rows would otherwise repeat or mix into the first.
            if (tempOpenType != 0 && tempOpenType != openType) {
                // The branch is chosen by openType but asks for the other list: openType 2 gets
                // the appeal filter, openType 1 the scoring filter, and anything else the
                // rectification list. Both requests share page, so a full reply to either one
                // moves the next load for both.
                when (openType) {
                    2 -> {

                        val params = HashMap<String, String>()
                        val evaluationId = arguments?.getString("evaluationId")
                        val evaluationUid = arguments?.getString("evaluationUid")
                        params["evaluationId"] = evaluationId.toString()
                        params["evaluationUid"] = evaluationUid.toString()
                        if (status == 0) {
                            params["isAppeal"] = "2";
                        } else {
                            params["isAppeal"] = "1"
                        }
                        mPresenter.getTeacherEvaluationShenSu(
                            params,
                            mobileId,
                            page.toString(),
                            status.toString(),
                            selectedDate,
                            activity
                        )
                    }
                    1 -> {

                        val params = HashMap<String, String>()
                        val evaluationId = arguments?.getString("evaluationId")
                        val evaluationUid = arguments?.getString("evaluationUid")
                        params["evaluationId"] = evaluationId.toString()
                        params["evaluationUid"] = evaluationUid.toString()
                        if (status == 0) {
                            params["isScoring"] = "2";
                        } else {
                            params["isScoring"] = "1"
                        }
                        mPresenter.getTeacherEvaluationShenSu(
                            params,
                            mobileId,
                            page.toString(),
                            status.toString(),
                            selectedDate,
                            activity
                        )
                    }
                    else -> {

                        val params = HashMap<String, String>()
                        val evaluationId = arguments?.getString("evaluationId")
                        val evaluationUid = arguments?.getString("evaluationUid")
                        params["evaluationId"] = evaluationId.toString()
                        params["evaluationUid"] = evaluationUid.toString()
                        if (status == 0) {
                            params["isRectify"] = "2";
                        } else {
                            params["isRectify"] = "1"
                        }
                        mPresenter.getTeacherEvaluationList(
                            params,
                            mobileId,
                            page.toString(),
                            status.toString(),
                            activity
                        )
                    }
                }
            }
        }
    }

    /**
     * Errors of the per-row lookup (18000) are dropped, so a failed lookup leaves that row's
     * catelogName as it was. Every other task id goes to the base handling.
     */
    override fun loadError(taskId: Int, errorMsg: String?) {
        if (taskId == 18000) {
        } else {
            super.loadError(taskId, errorMsg);
        }
    }

    /**
     * Dispatches by task id: 80049 and 80055 carry list pages, 18000 carries the per-row lookup,
     * and any other id is ignored.
     */
    override fun loadSuccess(data: Any?, taskId: Int) {
        when (taskId) {
            80049 -> {
                val t = (data as ShenSuDataListResp).returnValue.listVo
                // An empty first page shows the empty view. An empty later page falls through to
                // the else branch, adds nothing, and ends load-more because 0 is below 10.
                if (t.isEmpty() && page == 0) {
                    mStateLayout.showEmptyView()
                } else {
                    mStateLayout.showContentView()
                    // On page 0 the adapter gets mDataList itself. Later pages are added through
                    // the adapter, which holds mDataList.
                    if (page == 0) {
                        mDataList.clear()
                        mDataList.addAll(t)
                        mAdapter.setNewData(mDataList)
                    } else {
                        mAdapter.addData(t)
                        mAdapter.loadMoreComplete()
                    }
                    // Ten rows count as a full page. A reply with 10 rows keeps load-more open and
                    // moves page from 0 to 1, while a reply with 7 rows ends it and leaves page
                    // unchanged.
                    if (t.size < 10) {
                        mAdapter.loadMoreEnd()
                    } else {
                        mAdapter.loadMoreComplete()
                        page++
                    }
                    mAdapter.notifyDataSetChanged()
                    // Every row on the list is looked up again, not only the new page, so after
                    // two pages of 10, twenty lookups go out. Each row needs a non-null cateId,
                    // because the !! throws otherwise.
                    for (i in 0 until mAdapter.getData().size) {
                        val cateId = (mAdapter.getData()[i] as ShenSuData).cateId
                        searchDirectoryNavigation(cateId!!, i)
                    }
                }
            }

            // Result of the per-row lookup sent by searchDirectoryNavigation, written to the row
            // that held the position passed with it. The value is split on "#". For "A#B" the row gets
            // "评价规则名称：A\n\nB". split("#").get(1) throws when the value holds no "#".
            18000 -> {
                // catalogue name for the item at "position", as "rule#directory"
                val t = (data as HttpResponse<Map<String, Any>>).returnValue
                val position = t.get("position") as Int
                // A reply for a position with no stored row is dropped.
                val row = directoryRows[position] ?: return
                row.catelogName = (t.get("value")).toString()
                row.catelogName = "评价规则名称：" + (t.get("value")).toString().split("#").get(0) +
                        "\n\n" +
                        (t.get("value")).toString().split("#").get(1)
                mAdapter.notifyDataSetChanged()
            }

            // Rows here are appended to mDataList without clearing, since getData(true) empties it
            // beforehand when a refresh is wanted. Unlike 80049, an empty reply shows the empty
            // view on any page.
            80055 -> {

                val t = (data as ShenHeDataListResp).returnValue.listVo
                if (t == null || t.isEmpty()) {
                    mStateLayout.showEmptyView()
                } else {
                    mStateLayout.showContentView()
                    for (bean in data.returnValue.listVo.indices  ) {
                        // Each returned row becomes a ShenSuData. The constructor takes the listed
                        // fields, with an empty string for a null applySuggestion. The apply block
                        // copies the rest, and its deadline replaces the constructor's text.
                        val shenSuData = ShenSuData(
                                data.returnValue.listVo[bean].rateId,
                                data.returnValue.listVo[bean].cateScore,
                                data.returnValue.listVo[bean].applySuggestion ?: "",
                                data.returnValue.listVo[bean].cateName,
                                "我是默认时间",
                                data.returnValue.listVo[bean].checkRateId,
                                data.returnValue.listVo[bean].functionId,
                                data.returnValue.listVo[bean].evluationName,
                                ""
                            )
                                shenSuData.apply {
                                    cateId = data.returnValue.listVo[bean].cateId
                                    deadline = data.returnValue.listVo[bean].deadline
                                    workGuidelines = data.returnValue.listVo[bean].workGuidelines
                                    uploader = data.returnValue.listVo[bean].uploader
                                    unuploader = data.returnValue.listVo[bean].unuploader
                                    earlyWarning = data.returnValue.listVo[bean].earlyWarning
                                    uploadScore = data.returnValue.listVo[bean].uploadScore
                                    selfRating = data.returnValue.listVo[bean].selfRating
                                    finalScore = data.returnValue.listVo[bean].finalScore
                                    disStatus = data.returnValue.listVo[bean].disStatus
                                    scoreType = data.returnValue.listVo[bean].scoreType
                                    uploadList = data.returnValue.listVo[bean].uploadList
                                    uploadList2 = data.returnValue.listVo[bean].uploadList2
                                    rectificationList =
                                        data.returnValue.listVo[bean].rectificationList
                                    finalList = data.returnValue.listVo[bean].finalList
                                    diagnosisList = data.returnValue.listVo[bean].diagnosisList
                                    complaintList = data.returnValue.listVo[bean].complaintList
                                    upUser = data.returnValue.listVo[bean].upUser
                                    khUser = data.returnValue.listVo[bean].khUser
                                    checkMids = data.returnValue.listVo[bean].checkMids
                                    isCheck = data.returnValue.listVo[bean].isCheck
                                    getStp = data.returnValue.listVo[bean].getStp
                                    isCheckRule = data.returnValue.listVo[bean].isCheckRule
                                    isScoreRule = data.returnValue.listVo[bean].isScoreRule
                                    isUploadRule = data.returnValue.listVo[bean].isUploadRule
                                    complaintStatus = data.returnValue.listVo[bean].complaintStatus
                                    complaintScore = data.returnValue.listVo[bean].complaintScore
                                    disScore = data.returnValue.listVo[bean].disScore
                                    findiplist = data.returnValue.listVo[bean].findiplist
                                    inputTp = data.returnValue.listVo[bean].inputTp
                                    showScore = data.returnValue.listVo[bean].showScore
                                    showLevel = data.returnValue.listVo[bean].showLevel
                                    scoreDm5 = data.returnValue.listVo[bean].scoreDm5;
                                    selfScoreType = data.returnValue.listVo[bean].selfScoreType;
                                    selfScoreText = data.returnValue.listVo[bean].selfScoreText;
                                }
                        mDataList.add(shenSuData)
                    }
                    mAdapter.notifyDataSetChanged()
                    // Same whole-list lookup as for 80049, run before the paging check below.
                    for (i in 0 until mAdapter.getData().size) {
                        val cateId = (mAdapter.getData()[i] as ShenSuData).cateId
                        searchDirectoryNavigation(cateId!!, i)
                    }
                    // Paging here goes by the total row count in steps of 20. 40 rows keep
                    // load-more open and 37 end it. A full step advances page.
                    if (mDataList.size % 20 == 0) {
                        mAdapter.loadMoreComplete()
                        page++
                    } else {
                        mAdapter.loadMoreEnd()
                    }
                    LogUtil.d("获取到了我的被审核列表${data.returnValue.listVo.size}个数据")
                }
            }
            else -> {
            }
        }
    }


    /** The row each position held when its lookup was sent. */
    private val directoryRows = HashMap<Int, ShenSuData>()

    /**
     * Records the row at position, then asks the presenter for its catalogue entry with the id
     * under the key rateId; callers pass the row's cateId. The reply returns as task 18000 with
     * the same position. A later call for that position replaces the stored row.
     */
    private fun searchDirectoryNavigation(rateId: Int, position: Int) {
        val mPostParams = HashMap<String, String>()
        mPostParams["rateId"] = rateId.toString()
        directoryRows[position] = mAdapter.getData()[position]
        mPresenter.directoryNavigation(mPostParams, position, -1, activity)
    }


    /**
     * Layout that holds the synthetic views used above: tv_page_desc, check_group, text_publish
     * and recyclerView.
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_performance_check
    }

    /**
     * Id of the state layout within that layout, handed to the base class.
     */
    override fun getStateLayoutID(): Int {
        return R.id.state_layout
    }

    /**
     * Returns 0 for the pull-refresh layout id, and startRefresh below does nothing. Reloads come
     * from the tabs, the month picker and load-more.
     */
    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun startRefresh(isShowLoadingView: Boolean) {
    }

}
