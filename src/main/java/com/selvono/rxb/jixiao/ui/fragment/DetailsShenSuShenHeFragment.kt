/*
 * Shows one person's appeal, review and rectification items as a paged list, filtered by a row of
 * tabs and by a chosen month. Picking a tab rebuilds the shared query map `maps`, resets `page`
 * and calls autoRefresh, which fires the refresh listener and then `getData`. Results come back
 * through `loadSuccess` under request code 80049 or 80055. After each list update, every row sends
 * a directory lookup that returns under code 18000 and fills in that row's rule name.
 * `currentState`, set by the tab, decides which details screen a tapped row opens.
 */
package com.selvono.rxb.jixiao.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.droidlover.xdroidmvp.router.Router
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.helper.DialogHelper
import com.selvono.rxb.jixiao.pingjia.http.ConstantPingFen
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
import java.text.SimpleDateFormat
import java.util.Date

/**
 * List fragment for ShenSuData rows; it wires the views, tabs and paging itself in `setListener`
 * instead of through the base refresh hooks.
 */
class DetailsShenSuShenHeFragment : BaseJXFragment<ShenSuData>() {
    /**
     * Returns 0; pull-to-refresh is wired by hand on srl_refresh_1 in `setListener`.
     */
    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    /**
     * Left empty: loading starts from the tab listener's autoRefresh, not from this hook.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {
    }

    /**
     * Read from the "isShensu" argument; it picks the "index" extra sent to the details screens, 3
     * when true and 4 when false.
     */
    var isShensu=false

    private var openType = 0
    /**
     * Next page to request: zeroed on refresh and on tab change, raised by one after each
     * non-empty 80049 result.
     */
    private var page = 0
    var status = 0
    private var tempOpenType = 0
    lateinit var userInfo: UserInfoReturnValue
    /**
     * Shared query parameters: rebuilt on each tab change, and its "page" entry is rewritten by
     * refresh and load-more before every `getData` call.
     */
    var maps = HashMap<String, String>()
    /**
     * User id used as "uid" in queries and as "applyMobileId" in details extras; it must parse as
     * an Int when a row is tapped.
     */
    var mobileId = "0"
    /**
     * Maps an adapter position to its row, so a code 18000 reply, which carries only the position,
     * can find the row it belongs to.
     */
    private val directoryRows = HashMap<Int, ShenSuData>()


    override fun getLayoutId(): Int {
        return R.layout.fragment_details_shensu_shenhe
    }

    override fun setListener() {
        // `arguments` must be non-null here, or the `!!` throws before any view is wired.
        tempOpenType = arguments!!.getInt("tempOpenType", 0)
        openType = arguments!!.getInt("openType", 1)
        isShensu=arguments?.getBoolean("isShensu")?:false

        arguments?.getBoolean("is_mine")
        val check_name = arguments?.getString("check_name")
        val evaluationId = arguments?.getString("evaluationId")
        val evaluationUid = arguments?.getString("evaluationUid")
        requireView().findViewById<ImageButton>(R.id.img_back).setOnClickListener {
            activity?.finish()
        }
        // Requires stored user info; a null result throws at the `!!`.
        userInfo = SharePareUtil.getUserInfo(context)!!
        // The "createMobileId" argument, when present, takes priority over the logged-in user's
        // id.
        mobileId = arguments?.getString("createMobileId") ?: userInfo.mobileId.toString()

        if (evaluationUid == mobileId) {
            requireView().findViewById<TextView>(R.id.text_id).setText(userInfo.userName)
        }
        requireView().findViewById<TextView>(R.id.text_publish).setOnClickListener {
            // The picked month replaces `selectedDate` and reloads the list with a reset.
            DialogHelper(context).showDatePicker("yyyy-MM") {
                selectedDate = it
                getData(true, maps = maps)
            }
        }
        requireView().findViewById<TextView>(R.id.text_publish).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.text_publish).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.text_publish).text = selectedDate
        requireView().findViewById<TextView>(R.id.text_publish).setOnClickListener {

            DialogHelper(context).showDatePicker("yyyy-MM") {
                selectedDate = it
                // Shows the new month on the button before reloading, so label and query stay in
                // step.
                requireView().findViewById<TextView>(R.id.text_publish).text = selectedDate
                getData(true, maps = maps)

            }
        }
        requireView().findViewById<TextView>(R.id.text_id).text = check_name
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_refresh_1).apply {
            setEnableRefresh(true)
            setEnableLoadMore(true)
            // Pull-down refresh always asks for page 0 and clears the list through `getData(true,
            // ...)`.
            setOnRefreshListener {
                page=0
                maps.put("page", 0.toString())
                getData(true, maps = maps)
            }
            // Load-more sends the current `page`; the 80049 handler then advances it.
            setOnLoadMoreListener {
                maps.put("page", page.toString())
                getData(false, maps = maps)
            }
        }
        // Setup the RecyclerView for displaying the list of items
        mAdapter = object : MyBaseRecyclerAdapter<ShenSuData>(R.layout.pinjia_item_jx_shensu, mDataList) {
                // Binds one row: type, score (0 when `cateScore` is null), rule name and a date.
                override fun convert(helper: BaseViewHolder?, item: ShenSuData?) {
                    helper?.setText(R.id.item_ss_title, "类型：${item?.cateName}")
                    helper?.setText(R.id.item_ss_score, "分值：${item?.cateScore ?: 0}")
                    helper?.setGone(
                        R.id.item_tv_verify_rule_name, !TextUtils.isEmpty((item?.evluationName).toString())
                    )
                    helper?.setGone(
                        R.id.item_ss_msg, !TextUtils.isEmpty((item?.applySuggestion).toString())
                    )
                    helper?.setVisible(R.id.item_ss_msg, false)
                    // `catelogName` stays null until the code 18000 reply for this row sets it, so
                    // the rule label is hidden until then.
                    if (item?.catelogName == null) {
                        helper?.setVisible(R.id.item_tv_verify_rule_name_directory, false)
                        helper?.setText(R.id.item_tv_verify_rule_name_directory,
                            "评价规则名称："
                        )
                    } else {
                        helper?.setVisible(R.id.item_tv_verify_rule_name_directory, true)
                        helper?.setText(R.id.item_tv_verify_rule_name_directory,
                            "评价规则名称：${item.catelogName}"
                        )
                    }
                    // Tries to turn `deadline` into yyyy-MM-dd; when parsing fails, the raw text
                    // is shown instead.
                    try {
                        val sdf = SimpleDateFormat("yyyy-MM-dd")
                        val dd = sdf.format(Date((item?.deadline).toString()))

                        helper?.setText(R.id.item_tv_verify_rule_date, dd)
                    } catch (e: Exception) {
                        helper?.setText(R.id.item_tv_verify_rule_date, (item?.deadline).toString())

                    }
                }
            }
        requireView().findViewById<RecyclerView>(R.id.rv_shensu_shnehe_zhenggai_v).layoutManager =
            LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.rv_shensu_shnehe_zhenggai_v).adapter = mAdapter


        // Routes a tap by `functionId` and `currentState`: 7 opens the temporary task screen, the
        // tabs with state 5 or 6 open the rectification screen, and all others open the
        // "checking_detail" container.
        mAdapter.setOnItemClickListener { adapter, view, position ->

            val functionId = mDataList[position].functionId

            if (functionId == 7) {
                Router.newIntent(activity).putInt(
                    "checkRateId", mDataList[position].checkRateId
                ).putInt("mobileId", userInfo.mobileId?.toInt() ?: 0).putInt(
                    "applyMobileId",
                    mobileId.toInt()
                ).putInt("index",if(!isShensu)4 else 3).putBoolean(
                    "can_amend", true
                ).putInt(
                    "rateId", mDataList[position].cateId!!
                ).to(TemporaryTaskDetailsActivity::class.java).launch()
            } else {
                // States 5 and 6 are set only by the rb_weizhenggai and rb_yizhenggai tabs; this
                // screen also gets the whole row as JSON in "detailsData".
                if (currentState == 5 || currentState == 6) {
                    val bundle = Bundle()
                    bundle.putInt(
                        "checkRateId", mDataList[position].checkRateId
                    )
                    bundle.putInt("mobileId", userInfo.mobileId?.toInt() ?: 0)
                    bundle.putInt("applyMobileId", mobileId.toInt())
                    bundle.putString("evaluationUid", "$evaluationUid")
                    bundle.putString(
                        "detailsData", Gson().toJson(mDataList[position])
                    )
                        bundle.putInt("index", if(!isShensu) 4 else 3)
                        bundle.putBoolean("can_amend", true)
                    bundle.putInt("rateId", mDataList[position].cateId!!)
                    val intent = Intent(activity, RectificationDetailsActivity::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)
                } else {
                    AppUtil.jumpToContainerActivity(activity, "checking_detail") {
                        val args = Bundle()
                        args.putInt("checkRateId", mDataList[position].checkRateId)
                        // The integer "rateId" is written only when the row has one; the string
                        // "rateId" written below from `cateId` uses the same key, and a Bundle
                        // keeps only the last value for a key.
                        mDataList[position].rateId?.let { args.putInt("rateId", it.toInt()) }
                        args.putInt("mobileId", userInfo.mobileId?.toInt() ?: 0)
                        args.putInt("applyMobileId", mobileId.toInt())
                        args.putInt("index", if (isShensu) 3 else 4)
                        args.putString("detailsData", Gson().toJson(mDataList[position]))
                        args.putString("evaluationUid", "$evaluationUid")

                        args.putString("check_name", check_name)
                        args.putString("rateId", "${mDataList[position].cateId}")
                        // Passes the active tab state so the container screen can tell which list
                        // the row came from.
                        args.putInt("show_content", currentState)
                        args.putInt("openType", status)
                        it.putExtras(args)
                    }
                }
            }

        }

        // Setup the click listener for the radio group
        requireView().findViewById<TextView>(R.id.tv_my_details_shensu_shenhe_zhenggai_tips).text =
            "我做为被评人查看我提出的申诉"
        // Each tab clears `maps`, sets `currentState`, resets `page` and sets exactly one status
        // flag to a non-zero value, leaving the others at "0": for example rb_shenhezhong sends
        // isScoring=2, and rb_yizhenggai sends isRectify=1.
        requireView().findViewById<RadioGroup>(R.id.rg_shensu_shenhe_zhenggai)
            .setOnCheckedChangeListener { group, checkedId ->
                maps.clear()
                val string = when (checkedId) {
                    R.id.rb_shensuzhong -> {
                        currentState = 1
                        page=0
                        maps.put("evaluationId", evaluationId.toString())
                        maps.put("evaluationUid", "$evaluationUid")
                        maps.put("isAppeal", "2")
                        maps.put("isComment", "0")
                        maps.put("isFinalComment", "0")
                        maps.put("isFinish", "0")
                        maps.put("isRectify", "0")
                        maps.put("isReview", "0")
                        maps.put("isScoring", "0")
                        // The hint text depends on `ConstantPingFen.isFromPingJiaTongJi`: 0 gives
                        // the evaluated person's wording, and any other value gives the reviewer's
                        // wording, or an empty hint for some tabs.
                        if (ConstantPingFen.isFromPingJiaTongJi == 0) "我做为被评人查看我提出的申诉"
                        else ""
                    }

                    R.id.rb_shenhewancheng -> {
                        currentState = 3
                        page=0
                        maps.put("evaluationId", evaluationId.toString())
                        maps.put("evaluationUid", "$evaluationUid")
                        maps.put("isAppeal", "0")
                        maps.put("isComment", "0")
                        maps.put("isFinalComment", "1")
                        maps.put("isFinish", "0")
                        maps.put("isRectify", "0")
                        maps.put("isReview", "0")
                        maps.put("isScoring", "0")
                        if (ConstantPingFen.isFromPingJiaTongJi == 0) "我做为被评人查看别人已审核我的项目"
                        else "我（审核人）查看被评人需要审核（我或其他人审核）项目的审核情况，并修改分数"
                    }
                    R.id.rb_shensuwancheng -> {
                        currentState = 2
                        page=0
                        maps.put("evaluationId", evaluationId.toString())
                        maps.put("evaluationUid", "$evaluationUid")
                        maps.put("isAppeal", "1")
                        maps.put("isComment", "0")
                        maps.put("isFinalComment", "0")
                        maps.put("isFinish", "0")
                        maps.put("isRectify", "0")
                        maps.put("isReview", "0")
                        maps.put("isScoring", "0")
                        if (ConstantPingFen.isFromPingJiaTongJi == 0) "我做为被评人查看需要别人审核我的项目"
                        else ""
                    }
                    R.id.rb_shenhezhong -> {
                        currentState = 4
                        page=0
                        maps.put("evaluationId", evaluationId.toString())
                        maps.put("evaluationUid", "$evaluationUid")
                        maps.put("isAppeal", "0")
                        maps.put("isComment", "0")
                        maps.put("isFinalComment", "0")
                        maps.put("isFinish", "0")
                        maps.put("isRectify", "0")
                        maps.put("isReview", "0")
                        maps.put("isScoring", "2")
                        if (ConstantPingFen.isFromPingJiaTongJi == 0) "我做为被评人查看需要别人审核我的项目"
                        else "我（审核人）查看被评人需要审核（我或其他人审核）的项目"
                    }
                    R.id.rb_weizhenggai -> {
                        currentState = 5
                        page=0
                        maps.put("evaluationId", evaluationId.toString())
                        maps.put("evaluationUid", "$evaluationUid")
                        maps.put("isAppeal", "0")
                        maps.put("isComment", "0")
                        maps.put("isFinalComment", "0")
                        maps.put("isFinish", "0")
                        maps.put("isRectify", "2")
                        maps.put("isReview", "0")
                        maps.put("isScoring", "0")
                        if (ConstantPingFen.isFromPingJiaTongJi == 0) "我做为被评人查看需要别人诊断我的项目"
                        else "我（诊断人）查看被评人需要我提出诊断的项目"
                    }

                    R.id.rb_yizhenggai -> {
                        currentState = 6
                        page=0
                        maps.put("evaluationId", evaluationId.toString())
                        maps.put("evaluationUid", "$evaluationUid")
                        maps.put("isAppeal", "0")
                        maps.put("isComment", "0")
                        maps.put("isFinalComment", "0")
                        maps.put("isFinish", "0")
                        maps.put("isRectify", "1")
                        maps.put("isReview", "0")
                        maps.put("isScoring", "0")
                        if (ConstantPingFen.isFromPingJiaTongJi == 0) "我做为被评人对整改要求进行整改并提交整改文件"
                        else "我（诊断人）查看被评人实施项目提出诊断"
                    }
                    else -> ""
                }
                // Added after the branch because `maps.clear()` removed them; every query starts
                // at page 0 for the shown user.
                maps.put("page", "0")
                maps.put("uid", mobileId)
                requireView().findViewById<TextView>(R.id.tv_my_details_shensu_shenhe_zhenggai_tips).text = string
                // autoRefresh fires the refresh listener, so `getData` runs through the same path
                // as a pull-down.
                requireView().findViewById<SmartRefreshLayout>(R.id.srl_refresh_1).autoRefresh()

            }
        // Must run after the listener is attached: checking this tab fires it once and makes the
        // first load with `currentState` 4.
        requireView().findViewById<RadioButton>(R.id.rb_shenhezhong).isChecked = true

    }

    /**
     * Stops both refresh indicators first, then handles the reply by request code.
     */
    override fun loadSuccess(
        data: Any?, requestCode: Int
    ) {
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_refresh_1)?.finishRefresh()
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_refresh_1)?.finishLoadMore()
        when (requestCode) {
            // Code 80055 appends converted rows without clearing the list or changing `page`; an
            // empty or null list returns early and leaves the data as it is.
            80055 -> {
                val listData = data as ShenHeDataListResp

                if (listData.returnValue.listVo == null || listData.returnValue.listVo.isEmpty()) {
                    return
                } else {
                    listData.returnValue.listVo.forEach {
                        // Builds a ShenSuData from positional constructor values and then copies
                        // the remaining fields one by one; a field added to the row type has to be
                        // copied here too, or it is lost.
                        val shenSuData = ShenSuData(
                            it.rateId, it.cateScore, it.applySuggestion ?: "",
                            it.cateName, "我是默认时间", it.checkRateId, it.functionId,it.evluationName,""
                        ).also {share->
                            share.cateId=it.cateId
                            share.deadline=it.deadline
                            share.getStp=it.getStp
                            share.diagnosisList=it.diagnosisList
                            share.findiplist=it.findiplist
                            share.finalList=it.finalList
                            share.rectificationList=it.rectificationList
                            share.uploadList2=it.uploadList2
                            share.uploadList=it.uploadList
                            share.isUploadRule=it.isUploadRule
                            share.isScoreRule=it.isScoreRule
                            share.isCheckRule=it.isCheckRule
                            share.khUser=it.khUser
                            share.upUser=it.upUser
                            share.isCheck=it.isCheck
                            share.finalScore=it.finalScore
                            share.checkMids=it.checkMids
                            share.uploadScore=it.uploadScore
                            share.selfRating=it.selfRating
                            share.unuploader=it.unuploader
                            share.uploader=it.uploader
                            share.earlyWarning=it.earlyWarning
                            share.workGuidelines=it.workGuidelines
                            share.disStatus=it.disStatus

                            share.scoreType=it.scoreType
                            share.complaintList=it.complaintList
                            share.disScore=it.disScore



                            share.scoreDm5=it.scoreDm5
                            share.complaintScore=it.complaintScore
                            share.complaintStatus=it.complaintStatus
                            share.selfScoreText=it.selfScoreText
                            share.selfScoreType=it.selfScoreType
                            share.showScore=it.showScore
                            share.showLevel=it.showLevel
                            share.inputTp=it.inputTp
                        }


                        mDataList?.add(shenSuData)
                    }
                    mAdapter?.notifyDataSetChanged()

                    // Sends one directory request for every row now in the adapter, not only the
                    // new ones; with 3 rows, positions 0, 1 and 2 each get a request.
                    for (i in mAdapter.data.indices) {
                        // `cateId` must be non-null for every row, or the `!!` throws.
                        searchDirectoryNavigation(mAdapter.data[i].cateId!!, i)
                    }
                    // Checks the total list size, not the size of this batch: 40 rows keeps
                    // load-more open, while 37 rows ends it.
                    if (mDataList.size % 20 == 0) {
                        mAdapter?.loadMoreComplete()
                    } else {
                        mAdapter?.loadMoreEnd()
                    }
                    LogUtil.d("获取到了我的被审核列表${(listData.returnValue.listVo.size)}个数据")
                }
            }
            80049 -> {
                val listVo = data as ShenSuDataListResp
                // Page 0 means a fresh query from refresh or a tab change, so old rows are dropped
                // before the new ones are added.
                if (page==0){
                    mDataList.clear()
                }
                // Only a non-empty result moves `page` on; for example, 20 rows on page 0 make the
                // next load-more ask for page 1.
                if (listVo.returnValue.listVo.isNotEmpty()){
                    page++
                }
                mDataList?.addAll(listVo.returnValue.listVo)
                // A full batch of 20 suggests more may follow; any other size, including 0, ends
                // load-more.
                if (listVo.returnValue.listVo.size == 20) {
                    mAdapter?.loadMoreComplete()
                } else {
                    mAdapter?.loadMoreEnd()
                }
                mAdapter?.notifyDataSetChanged()

                for (i in mAdapter.data.indices) {
                    searchDirectoryNavigation(mAdapter.data[i].cateId!!, i)
                }


            }
            // Directory reply: the map carries "position" and "value". If no row is registered at
            // that position, it returns without changes.
            18000 -> {
                val listDirectoryData = (data as HttpResponse<Map<String, Any>>).returnValue

                val pairs = listDirectoryData as Map<String, Any>
                val position = pairs["position"] as Int
                val row = directoryRows[position] ?: return
                row.catelogName = "${pairs["value"].toString()}"
                // Splits "value" at "#": "A#B" becomes the label followed by "A", then a blank
                // line, then "B". The value needs at least one "#" for index 1 to exist.
                row.catelogName =
                    "${"评价规则名称："}${pairs["value"].toString().split("#")[0]}\n\n${pairs["value"].toString().split("#")[1]}"
                mAdapter.notifyDataSetChanged()

            }
        }
    }

    /**
     * Stops both indicators on any error; failures of the 18000 directory lookup are kept from the
     * base error handling.
     */
    override fun loadError(code: Int, errorMsg: String?) {
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_refresh_1)?.finishRefresh()
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_refresh_1)?.finishLoadMore()
        if (code!=18000){
            super.loadError(code, errorMsg)
        }
    }

    /**
     * Starts at the current month as yyyy-MM and is sent with every list query.
     */
    var selectedDate = SimpleDateFormat("yyyy-MM").format(Date())

    /**
     * 获取数据
     *
     * @param reset 是否重置列表
     */
    fun getData(reset: Boolean = false, date: String = "", maps: HashMap<String, String>) {
        // With reset, the list is emptied before the request; without it, rows are kept and the
        // reply decides whether to clear them.
        if (reset) {
            // 重置列表时清空当前数据并刷新界面
            mDataList.clear()
        }
        mAdapter.notifyDataSetChanged()
        // A non-empty `date` overrides the picked month for this and later queries.
        if (date != "") selectedDate = date
        // `page` and `status` go as strings next to `maps`, which may also hold its own "page"
        // entry.
        mPresenter.getTeacherEvaluationShenSu(
            maps, mobileId, "$page", "$status", selectedDate, activity
        )
    }

    private fun searchDirectoryNavigation(rateId: Int,position: Int) {
        //目录导航
        val hashMap = HashMap<String, String>()
        hashMap["rateId"] = rateId.toString()
        // Registers the row before the request so the 18000 reply can find it by position; a later
        // call for the same position replaces the entry.
        directoryRows[position] = mAdapter.data[position]

        // Sends the row's position along with the request, so the reply can be matched back to
        // this row.
        mPresenter.directoryNavigation(
            hashMap,position,-1, activity
        )
    }

    /**
     * Starts at 1 and is overwritten by each tab selection; it is read by the tap routing and sent
     * as "show_content".
     */
    var currentState = 1


}
