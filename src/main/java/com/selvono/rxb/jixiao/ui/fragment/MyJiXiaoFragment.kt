/*
 * Drives a performance-evaluation screen with two modes: a list of recent evaluation items, and a
 * drill-down through up to four rows of category buttons. setListener reads the arguments into the
 * id fields and wires the top RadioGroup. Checking that group's second child then calls
 * onCheckedChanged, which sets currentMainCheckId and calls refresh. Presenter answers arrive in
 * loadSuccess and loadError, keyed by result code, while menu, folder, file and submit calls go
 * through EvaluateRepository callbacks. Every indicator RadioGroup is rebuilt with its listener
 * detached, and button ids equal list indexes, so checkedId doubles as the index into the matching
 * list. The complaint, diagnosis, upload and folder-listing requests all read the shared rateId
 * field, which holds the item on screen.
 */
package com.selvono.rxb.jixiao.ui.fragment

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.documentfile.provider.DocumentFile
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick

import cn.droidlover.xdroidmvp.router.Router

import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.helper.DialogHelper
import com.selvono.rxb.jixiao.dialog.DialogEditText
import com.selvono.rxb.jixiao.dialog.DialogFenZhiTips
import com.selvono.rxb.jixiao.dialog.DialogLabelData
import com.selvono.rxb.jixiao.dialog.DialogPingJiaAddDiagnosis
import com.selvono.rxb.jixiao.dialog.DialogTips
import com.selvono.rxb.jixiao.dialog.ranking.DialogFileData
import com.selvono.rxb.jixiao.pingjia.bean.FolderFile
import com.selvono.rxb.jixiao.pingjia.bean.PingJiaPaiHangBean
import com.selvono.rxb.jixiao.pingjia.flutter.CustomFlutterActivity
import com.selvono.rxb.jixiao.pingjia.http.ConstantPingFen
import com.selvono.rxb.jixiao.pingjia.http.EvaluateRepository
import com.selvono.rxb.jixiao.ui.TemporaryTaskDetailsActivity
import com.selvono.rxb.jixiao.ui.beans.Diagnosis
import com.selvono.rxb.jixiao.ui.beans.EvaluatingDetailData
import com.selvono.rxb.jixiao.ui.beans.MasterVerifyData
import com.selvono.rxb.jixiao.ui.beans.MyEvaluatingDataResp
import com.selvono.rxb.jixiao.ui.beans.RankDataResp
import com.selvono.rxb.jixiao.ui.beans.TeacherKHDetailData
import com.selvono.rxb.jixiao.ui.beans.TeacherKHDetailDataListResp
import com.selvono.rxb.jixiao.ui.beans.TeacherKHFirstDataList
import com.selvono.rxb.jixiao.ui.beans.TeacherKHSecondDataList
import com.selvono.rxb.jixiao.ui.beans.TeacherKHThirdDataList
import com.selvono.rxb.login.UserInfoReturnValue
import com.selvono.rxb.net.HttpResponse
import com.selvono.rxb.new_pages.activity.ContainerActivity
import com.selvono.rxb.new_pages.utils.AppUtil
import com.selvono.rxb.util.DisplayUtils
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.util.ToastUtil
import com.selvono.rxb.view.EvaluationItemView
import com.quadanix.common.adapter.BaseRecyclerAdapter
import com.quadanix.common.adapter.SmartViewHolder

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap

/**
 * Serves as the presenter's view, so presenter results land in loadSuccess and loadError, and as
 * the single OnCheckedChangeListener for the mode group and all four indicator groups;
 * onCheckedChanged tells them apart by group id.
 */
class MyJiXiaoFragment : BaseJXFragment<EvaluatingDetailData>(), IViewInterface.IStudentCheckInView, RadioGroup.OnCheckedChangeListener {
    
    private var evaluationId: Int = 0 //绩效考核ID
    private var evaluationUid: Int = 0 //绩效考核UID
    private var mobileId: Int = 0
    
    private var evluationId: Int = 0
    
    /**
     * parentId most recently passed to getItemEvaluation; selfEvaluation reloads the item list
     * with it after a successful submit, and a null value there would be sent as the text "null".
     */
    var slectParentId: String? = ""
    
    /**
     * Index of the highlighted entry in the horizontal list built by setEvalDataItem; it is reset
     * to 0 on every rebuild so the first entry is shown and highlighted.
     */
    var itemSelectposition: Int = 0
    
    
    /**
     * Recreated on every getFileData call; the folder, sub-file and delete callbacks push their
     * lists into whichever instance is current, and they do nothing while it is still null.
     */
    var dialogFileData: DialogFileData? = null
    
    /**
     * Created once in setListener and shared by every long-press listener added through
     * viewOnLongClick, so each long press only swaps the tip text of this single dialog.
     */
    var dialogFenZhiTips: DialogFenZhiTips? = null
    
    var userInfoBean: UserInfoReturnValue? = null
    
    override fun getLayoutId(): Int = R.layout.fragment_my_jixiao
    
    @BindView(R.id.mPageAction)
    lateinit var mPageAction: TextView
    
    
    @BindView(R.id.mPageTitle)
    lateinit var mPageTitle: TextView
    
    /**
     * These four lists are assigned only inside the getFirstMenu to getFourthMenu success
     * callbacks, and onCheckedChanged indexes them with checkedId; reading one before its request
     * has answered throws UninitializedPropertyAccessException.
     */
    lateinit var teacherKHFirstDataLists: List<TeacherKHFirstDataList>
    lateinit var teacherKHSecondDataLists: List<TeacherKHSecondDataList>
    /**
     * The third and fourth level lists are typed as TeacherKHSecondDataList because the menu
     * loaders that fill them return that element type.
     */
    lateinit var teacherKHthridDataLists: List<TeacherKHSecondDataList>
    lateinit var teacherKHFourtDataLists: List<TeacherKHSecondDataList>
    private var openType: Int = 1
    /**
     * Starts as "0", but setListener replaces it with "" when the arguments carry no schoolId, so
     * requests never see the initial value after setup.
     */
    private var schoolId: String = "0"
    private var mCheckName: String = ""
    private var isMine = false
    
    /**
     * Tree of first-level entries from result 80044; switchSecondGroup, switchFourthGroup and the
     * fourth_indicator branch index it with the check indexes below, so its shape must match the
     * rows on screen.
     */
    lateinit var detailDataList: List<TeacherKHFirstDataList>
    
    /**
     * -1 means nothing is chosen at that level; switchFourthGroup and the fourth_indicator branch
     * test these before indexing so that an unselected level never becomes a list index.
     */
    private var secondCheckIndex = -1
    private var thirdCheckIndex = -1
    private var fourthCheckIndex = -1
    
    private var firstCheckIndex = 0
    /**
     * 1 shows recent items, 2 shows the category drill-down; refresh branches on it, and result
     * 80046 is ignored when it is 0.
     */
    private var currentMainCheckId = 1
    
    lateinit var dataList: List<EvaluatingDetailData>
    
    var selectPingjiaData: PingJiaPaiHangBean? = null
    
    /**
     * Month filter in year-month form, starting at the current month; refresh sends it with
     * getTeacherScoreAndRate, and the date picker replaces it before calling refresh again.
     */
    private var selectedDate: String = SimpleDateFormat("yyyy-MM").format(Date())
    
    /**
     * cateId of the item currently shown by setEvaluationItem; the complaint, diagnosis, upload
     * and folder-listing requests all read it at the time they are sent.
     */
    var rateId: Int? = 0
    
    var shenSuContent: String? = ""
    
    /**
     * Reused by every refresh in mode 1; each call overwrites the same keys rather than clearing
     * the map, so any key added elsewhere would persist into later requests.
     */
    var maps: HashMap<String, String> = HashMap()
    /**
     * Assigned in showShenSu; the 80053 branch of loadSuccess and the complaint success callback
     * both dismiss it, so either running before showShenSu has ever run throws.
     */
    private lateinit var ssApplyDialog: Dialog
    
    /**
     * The response message of result 80046 with spaces removed and cut to its first nine
     * characters.
     */
    var authMsg: String = ""
    
    /**
     * Filled with the screen metrics in setListener; retrieveButton sizes every button to half of
     * widthPixels, so buttons built before that would get width 0.
     */
    val dm = DisplayMetrics()
    
    /**
     * These view fields are looked up from a fresh item_details_view in setEvalDataItem;
     * setEvaluationItem writes to them through safe calls, so it has no visible effect before the
     * first inflation.
     */
    var rv_data: RecyclerView? = null
    
    var viewChild: View? = null
    
    //头部信息
    
    var ll_root_details_view: LinearLayout? = null
    var ll_item_view: LinearLayout? = null
    
    var tv_p_1: TextView? = null
    var tv_p_2: TextView? = null
    var tv_p_3: TextView? = null
    var tv_p_content: TextView? = null
    var tv_p_date: TextView? = null
    
    /**
     * Labels as maps under the key "authority_name", filled by getCurrentUserLabel in reversed
     * server order; entries are only appended, never cleared.
     */
    var labelData: ArrayList<Map<String, String>> = arrayListOf()
    
    val evaluateRepository = EvaluateRepository()
    
    /**
     * Mode 1 sends the recent-items request through the presenter, and mode 2 reloads the first
     * menu row; any other mode skips both. Every call then requests the score and rank summary for
     * selectedDate, whose answer updates the header in loadSuccess.
     */
    fun refresh() {
        showDialogLoading("加载中")
        when (currentMainCheckId) {
            1 -> {
                maps["mobileId"] = mobileId.toString() + ""
                maps["evaluationUid"] = evaluationUid.toString()
                maps["evaluationId"] = evaluationId.toString() + ""
                maps["isAppeal"] = "0"
                maps["isComment"] = "0"
                maps["isFinalComment"] = "0"
                maps["isFinish"] = "0"
                maps["isReview"] = "0"
                maps["isScoring"] = "0"
                maps["page"] = "0"
                // When no user is stored, the safe call yields null and toString turns it into the
                // text "null", which is what the request then carries as uid.
                maps["uid"] = SharePareUtil.getUserInfo(context)?.mobileId.toString() + ""
                mPresenter.getMyRecentEvaluationList(maps, mobileId, evaluationId, activity)
            }
            
            2 -> {
                getFirstMenu()
            }
        }
        mPresenter.getTeacherScoreAndRate(evaluationUid.toString(), schoolId, selectedDate, evaluationId, activity)
    }
    
    /**
     * The order matters: screen metrics and the tips dialog must exist before any button is built,
     * and the id fields must be read from the arguments before the first request. The mode group's
     * listener is attached before child 1 is checked, so that check immediately runs
     * onCheckedChanged and the first refresh.
     */
    override fun setListener() {
        context.windowManager.defaultDisplay.getMetrics(dm)
        userInfoBean = SharePareUtil.getUserInfo(context)
        if (dialogFenZhiTips == null) {
            dialogFenZhiTips = DialogFenZhiTips(context)
            dialogFenZhiTips?.setCanceledOnTouchOutside(true)
        }
        
        // A missing "data" argument becomes the text "null", which Gson parses to null, leaving
        // selectPingjiaData null and the rank header showing its placeholder.
        selectPingjiaData = Gson().fromJson(
            arguments?.get("data").toString(),
            object : TypeToken<PingJiaPaiHangBean>() {}.type
        ) as PingJiaPaiHangBean?
        
        mobileId = arguments?.getInt("mobileId") ?: 0
        evluationId = arguments?.getInt("evluationId") ?: 0
        evaluationId = arguments?.getInt("evaluationId") ?: 0
        // Bundle.getInt returns 0 for a missing key, so the stored user's mobileId is used only
        // when there are no arguments at all, and the !! then throws if no user is stored.
        evaluationUid = arguments?.getInt("evaluationUid") ?: userInfoBean?.mobileId!!
        // A ranking bean passed in the arguments overrides evaluationUid with its uid, so every
        // later request targets that person rather than the id read just above.
        selectPingjiaData?.run { evaluationUid = selectPingjiaData!!.uid }
        schoolId = arguments?.getString("schoolId") ?: ""
        mCheckName = arguments?.getString("check_name") ?: ""
        isMine = arguments?.getBoolean("is_mine") ?: false
        mPageAction.visibility = View.VISIBLE
        mPageAction.text = "年度评价"
        mPageTitle.text = "评价考核"
        
        // Hidden at start; only the radio_button_2 branch of onCheckedChanged makes the month
        // picker visible again.
        requireView().findViewById<TextView>(R.id.btn_date_select).visibility = View.GONE
        //仅在 ContainerActivity 中显示标题栏
        requireView().findViewById<RelativeLayout>(R.id.rlv_title).visibility =
            if (activity is ContainerActivity) View.VISIBLE else View.GONE
        // Hides the direct parent of each indicator row; the mode-2 branch and the menu loaders
        // toggle these same parents, whereas setData and the switch functions toggle the
        // grandparents, and a row shows only when both ancestors are visible.
        requireView().findViewById<RadioGroup>(R.id.first_indicator).parent.let { (it as View).visibility = View.GONE }
        requireView().findViewById<RadioGroup>(R.id.second_indicator).parent.let { (it as View).visibility = View.GONE }
        requireView().findViewById<RadioGroup>(R.id.third_indicator).parent.let { (it as View).visibility = View.GONE }
        requireView().findViewById<RadioGroup>(R.id.fourth_indicator).parent.let { (it as View).visibility = View.GONE }
        
        requireView().findViewById<RadioGroup>(R.id.radioGroup).setOnCheckedChangeListener(
            this
        )
        (requireView().findViewById<RadioGroup>(R.id.radioGroup).getChildAt(1) as RadioButton).isChecked =
            true
        
        requireView().findViewById<TextView>(R.id.btn_date_select).text = selectedDate
        
        // Picking a month stores it as text in the picker's format and reloads the current mode
        // with it.
        requireView().findViewById<TextView>(R.id.btn_date_select).setOnClickListener {
            DialogHelper(context).showDatePicker(
                "yyyy-MM"
            ) { 
                selectedDate = it.toString()
                this.refresh()
            }
        }
        
        getCurrentUserLabel()
        getUpdateType()
    
        // With no labels loaded, a tap retries the label request instead of opening the dialog, so
        // the dialog only ever shows a non-empty list.
        requireView().findViewById<TextView>(R.id.tv_label_txt).setOnClickListener {
            if (labelData.isEmpty()) {
                getCurrentUserLabel()
                return@setOnClickListener
            }
            val dialog = DialogLabelData(context)
            dialog.apply {
                this.setOnlyReadData(true)
                this.setData(labelData)
                this.show()
            
                this.onOkClick {
                    dialog.dismiss()
                }
            }
        }
    
        requireView().findViewById<ImageView>(R.id.iv_data_analysis).setOnClickListener {
            // Builds a query-style argument for the Flutter page, for example evaluationId 12 and
            // evaluationUid 34 give "evaluationId=12&evaluationUid=34".
            val params = "evaluationId=" + evaluationId + "&" +
                "evaluationUid=" + evaluationUid
            CustomFlutterActivity.toFlutter(context, "/data_analysis_page", params)
        }
    
        requireView().findViewById<TextView>(R.id.tv_notice_rec).setOnClickListener {
            //去通知推荐页面
            val params = "evaluationId=" + evaluationId + "&" +
                "evaluationUid=" + evaluationUid + "&" +
                "openType=2"
            CustomFlutterActivity.toFlutter(context, "/notice_page", params)
        }
    }
    
    /**
     * Only code 80046 is handled: the loading dialog is hidden and the container's content is
     * replaced by the server message. Every other code falls through with no action.
     */
    override fun loadError(code: Int, message: String?) {
        when (code) {
            80046 -> {
                hideDiaLogView()
                val temp = View.inflate(context, R.layout.item_textview, null)
                requireView().findViewById<LinearLayout>(R.id.item_evals_root).removeAllViews()
                (temp as TextView).text = message
                requireView().findViewById<LinearLayout>(R.id.item_evals_root).addView(temp)
            }
            
        }
    }
    
    /**
     * Hides the loading dialog first, then dispatches on the result code; each branch casts obj to
     * the response type that code carries, so a mismatched pairing throws ClassCastException.
     */
    override fun loadSuccess(obj: Any?, resultCode: Int) {
        hideDiaLogView()
        when (resultCode) {
            80044 -> {
                // Result 80044 stores the category tree in detailDataList; when returnValue is
                // null the message is appended to the container without clearing what is already
                // there.
                val response = obj as TeacherKHDetailDataListResp
                if (response.returnValue == null) {
                    val temp = View.inflate(context, R.layout.item_textview, null)
                    (temp as TextView).text = response.msg
                    requireView().findViewById<LinearLayout>(R.id.item_evals_root).addView(temp)
                    return
                }
                mStateLayout.showContentView()
                detailDataList = response.returnValue
                
            }
            
            80046 -> {
                hideDiaLogView()
                val response = obj as MyEvaluatingDataResp
                if (response.returnValue == null) {
                    val temp = View.inflate(context, R.layout.item_textview, null)
                    (temp as TextView).text = response.msg
                    requireView().findViewById<LinearLayout>(R.id.item_evals_root).addView(temp)
                    return
                }
                // Mode 0 drops the answer after the null check, so no item list is built for it.
                if (0 == currentMainCheckId) return
                authMsg = response.msg.replace(" ", "").subSequence(0, 9).toString()
                // The recent items become the horizontal selector, and the first entry is shown
                // straight away.
                setEvalDataItem(response.returnValue.listVo)
            }
            
            80047 -> {
                val response = obj as RankDataResp
                // Fills the header from the score summary; the rank comes from the ranking bean
                // passed in, and "***" is shown when there is no bean or its top is null.
                requireView().findViewById<TextView>(R.id.jx_rank_level).text = "" + response.returnValue.strScore
                requireView().findViewById<TextView>(R.id.jx_count).text = "终评分" + response.returnValue.finalScore +
                    "\n自评分" + response.returnValue.selfScore
                requireView().findViewById<TextView>(R.id.jx_rank).text = if (selectPingjiaData?.top == null) {
                        "***"
                    } else {
                        "第${selectPingjiaData?.top}名"
                    }
            }
            
            80051 -> {
                val response = obj as MyEvaluatingDataResp
                // An empty list switches the state layout to its empty view and leaves the
                // previous content in place; otherwise the filter rows are hidden and the score
                // list is built.
                if (response.returnValue.listVo.isEmpty()) {
                    mStateLayout.showEmptyView()
                    return
                }
                mStateLayout.showContentView()
                requireView().findViewById<TextView>(R.id.btn_date_select).visibility = View.GONE
                requireView().findViewById<RadioGroup>(R.id.first_indicator).parent.let { (it as View).visibility = View.GONE }
                requireView().findViewById<RadioGroup>(R.id.second_indicator).parent.let { (it as View).visibility = View.GONE }
                requireView().findViewById<RadioGroup>(R.id.third_indicator).parent.let { (it as View).visibility = View.GONE }
                requireView().findViewById<RadioGroup>(R.id.fourth_indicator).parent.let { (it as View).visibility = View.GONE }
                setScoreDetail(response)
            }
            
            // Answer to searchDirectoryNavigation. The map echoes back the "position" that was
            // sent, and directoryRows gives the row that requested it, even after the list was
            // replaced.
            18000 -> {
                val response = obj as HttpResponse<*>
                val map = response.returnValue as MutableMap<*, *>
                // The echoed position must be an Int, since the cast fails otherwise; a position
                // with no entry in directoryRows makes the branch return without a redraw.
                val index = map["position"] as Int
                (directoryRows[index] ?: return).directoryPath = map["value"].toString()
                // Each answer redraws the whole list once, so a list of n rows triggers n full
                // rebinds as the answers arrive.
                mAdapter.notifyDataSetChanged()
            }
            
            80053 -> {
                // Confirms a submitted complaint and closes the complaint dialog kept in
                // ssApplyDialog.
                ToToast("成功提交申诉")
                ssApplyDialog.dismiss()
            }
            
            else -> {
            }
        }
    }
    
    /**
     * Builds a new RecyclerView on every call and puts it in place of everything in
     * item_evals_root. Each row shows its name and value. Once the adapter is attached, one
     * directory request is sent per row so that its folder path can be filled in later by the
     * 18000 branch of loadSuccess.
     */
    private fun setScoreDetail(response: MyEvaluatingDataResp) {
        val recyclerView = RecyclerView(context)
        
        configRecyclerView(recyclerView)
        val listVo = response.returnValue.listVo
        mAdapter = object : MyBaseRecyclerAdapter<EvaluatingDetailData>(R.layout.item_sp_details_rec, listVo) {
            override fun convert(holder: BaseViewHolder, data: EvaluatingDetailData) {
                holder.setText(R.id.tv_sp_title, data.name)
                holder.setText(R.id.tv_item_name, data.value)
            }
        }
        // The clicked position is not passed on; every row opens the same rule screen, which
        // receives the whole list as JSON.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            AppUtil.jumpToContainerActivity(activity, "JxEvaluatingDetailRuleFragment") {
                val bundle = Bundle()
                bundle.putString("evaluationId", evaluationId.toString())
                // JxEvaluatingDetailRuleFragment reads mobileId and evaluationUid as Ints and data as the item list
                bundle.putInt("mobileId", mobileId)
                bundle.putInt("evaluationUid", evaluationUid)
                bundle.putString("data", Gson().toJson(response.returnValue.listVo))
                it.putExtras(bundle)
            }
        }
        recyclerView.adapter = mAdapter
        
        requireView().findViewById<LinearLayout>(R.id.item_evals_root).removeAllViews()
        requireView().findViewById<LinearLayout>(R.id.item_evals_root).addView(recyclerView)
        
        
        // Indexes must match mAdapter.data, because directoryRows keys the echoed answers by these
        // positions; a row whose cateId is null makes the !! throw and stops the remaining
        // requests.
        for (index in mAdapter.data.indices) { //动态请求列表项中的文件夹路径
            searchDirectoryNavigation(mAdapter.data[index].cateId!!, index)
        }
    }
    
    
    /**
     * Set by switchThirdGroup, switchFourthGroup and the fourth_indicator branch; -1 means no
     * fourth-level entry has been chosen.
     */
    var functionId = -1
    
    /**
     * Rebuilds the first row from the given list. The listener is detached while the buttons are
     * removed and added so the rebuild does not run onCheckedChanged, and reattached afterwards.
     * firstCheckIndex is reset to 0 without checking any button.
     */
    fun setData(detailData: List<TeacherKHFirstDataList>) {
        requireView().findViewById<RadioGroup>(R.id.first_indicator).setOnCheckedChangeListener(null) //清空listener
        val layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Margins in MarginLayoutParams are in pixels, so this gap is 20 px whatever the screen
        // density.
        layoutParams.marginStart = 20
        if (requireView().findViewById<RadioGroup>(R.id.first_indicator).childCount > 0) {
            requireView().findViewById<RadioGroup>(R.id.first_indicator).removeAllViews()
        }
        detailData.forEachIndexed { index, list ->
            val button = retrieveButton(index, list.cate_name, list.cate_score.toString(), list.finalScore.toString() + (list.strScore
                ?: ""))
            viewOnLongClick(button, list.cate_name.toString())
            requireView().findViewById<RadioGroup>(R.id.first_indicator).addView(button, layoutParams)
        }
        requireView().findViewById<RadioGroup>(R.id.first_indicator).setOnCheckedChangeListener(this)
        requireView().findViewById<RadioGroup>(R.id.second_indicator)
            .setOnCheckedChangeListener(null)
        
        firstCheckIndex = 0 //设置firstCheckId
        
        // isEmpty is tested first so that detailData[0] is never read on an empty list; with no
        // second-level data all three lower rows are hidden through their grandparents.
        if (detailData.isEmpty() || detailData[0].subList.isEmpty()) { //无第二栏的数据列表
            (requireView().findViewById<RadioGroup>(R.id.second_indicator).parent.parent as View).visibility =
                View.GONE;
            (requireView().findViewById<RadioGroup>(R.id.third_indicator).parent.parent as View).visibility =
                View.GONE
            (requireView().findViewById<RadioGroup>(R.id.fourth_indicator).parent.parent as View).visibility =
                View.GONE
        }
    }
    
    /**
     * A non-empty list rebuilds and shows the second row, sets secondCheckIndex to 0 and, when the
     * first entry has children, descends into the third level. An empty list hides rows two to
     * four and loads the items of the first-level entry currently selected.
     */
    private fun switchSecondGroup(secondList: List<TeacherKHSecondDataList>) {
        if (secondList.isNotEmpty()) {
            if (requireView().findViewById<RadioGroup>(R.id.second_indicator).childCount != 0) {
                requireView().findViewById<RadioGroup>(R.id.second_indicator).removeAllViews()
            }
            val layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutParams.marginStart = 20
            secondList.forEachIndexed { index, list ->
                val button = retrieveButton(
                    index, list.cate_name, list.cateScore.toString(), list.up_score.toString() + (list.strScore ?: "")
                )
                viewOnLongClick(button, list.cate_name.toString())
                requireView().findViewById<RadioGroup>(R.id.second_indicator).addView(button, layoutParams)
            }
            requireView().findViewById<RadioGroup>(R.id.second_indicator).setOnCheckedChangeListener(this)
            requireView().findViewById<RadioGroup>(R.id.third_indicator)
                .setOnCheckedChangeListener(null)
            
            (requireView().findViewById<RadioGroup>(R.id.second_indicator).parent.parent as View).visibility =
                View.VISIBLE
            
            secondCheckIndex = 0
            
            if (secondList.isNotEmpty() && secondList[0].subList.isNotEmpty()) {
                // The third row is built from the first second-level entry's children, and then
                // the container is cleared so that no items from the previous path stay visible.
                switchThirdGroup(secondList[0].subList)
                
                requireView().findViewById<LinearLayout>(R.id.item_evals_root).removeAllViews()
            } else {                            //无第三栏的数据列表
                (requireView().findViewById<RadioGroup>(R.id.third_indicator).parent.parent as View).visibility =
                    View.GONE
                (requireView().findViewById<RadioGroup>(R.id.fourth_indicator).parent.parent as View).visibility =
                    View.GONE
            }
        } else {
            (requireView().findViewById<RadioGroup>(R.id.second_indicator).parent.parent as View).visibility =
                View.GONE
            (requireView().findViewById<RadioGroup>(R.id.third_indicator).parent.parent as View).visibility =
                View.GONE
            (requireView().findViewById<RadioGroup>(R.id.fourth_indicator).parent.parent as View).visibility =
                View.GONE
            // Loads the items under the selected first-level entry's parent_id, since that entry
            // has no lower levels.
            getItemEvaluation(detailDataList[firstCheckIndex].parent_id.toString())
        }
    }
    
    /**
     * Resets functionId and then rebuilds the third row. thirdCheckIndex becomes 0, the third
     * listener is attached and the fourth listener is detached. When the first third-level entry
     * has no children the fourth row is hidden; an empty list hides both the third and fourth
     * rows.
     */
    private fun switchThirdGroup(thirdList: List<TeacherKHThirdDataList>) {
        functionId = -1
        if (thirdList.isNotEmpty()) {
            if (requireView().findViewById<RadioGroup>(R.id.third_indicator).childCount != 0) {
                requireView().findViewById<RadioGroup>(R.id.third_indicator).removeAllViews()
            }
            val layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutParams.marginStart = 20
            thirdList.forEachIndexed { index, list ->
                val button = retrieveButton(
                    index, list.cate_name, list.cateScore.toString(), list.up_score.toString() + (list.strScore)
                )
                viewOnLongClick(button, list.cate_name.toString())
                requireView().findViewById<RadioGroup>(R.id.third_indicator).addView(button, layoutParams)
            }
            
            
            thirdCheckIndex = 0
            
            (requireView().findViewById<RadioGroup>(R.id.third_indicator).parent.parent as View).visibility = View.VISIBLE
            requireView().findViewById<RadioGroup>(R.id.third_indicator).setOnCheckedChangeListener(
                this
            )
            requireView().findViewById<RadioGroup>(R.id.fourth_indicator).setOnCheckedChangeListener(null)
            
            if (thirdList.isEmpty() || thirdList[0].subList.isEmpty()) { //无第四栏的数据列表
                (requireView().findViewById<RadioGroup>(R.id.fourth_indicator).parent.parent as View).visibility =
                    View.GONE
            }
        } else {
            (requireView().findViewById<RadioGroup>(R.id.third_indicator).parent.parent as View).visibility =
                View.GONE
            (requireView().findViewById<RadioGroup>(R.id.fourth_indicator).parent.parent as View).visibility =
                View.GONE
        }
    }
    
    /**
     * Rebuilds the fourth row from the given entries. functionId ends as the first entry's value
     * when the second and third levels are chosen, and as the last entry's value otherwise. When
     * the list is empty, the items under the chosen third-level entry are loaded instead.
     */
    private fun switchFourthGroup(fourthList: List<TeacherKHDetailData>) {
        functionId = -1
        if (fourthList.isNotEmpty()) {
            (requireView().findViewById<RadioGroup>(R.id.fourth_indicator).parent.parent as View).visibility =
                View.VISIBLE
            
            if (requireView().findViewById<RadioGroup>(R.id.fourth_indicator).childCount != 0) {
                requireView().findViewById<RadioGroup>(R.id.fourth_indicator).removeAllViews()
            }
            val layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutParams.marginStart = 20
            fourthList.forEachIndexed { index, list ->
                functionId = list.functionId
                val button = retrieveButton(
                    index, list.cate_name, list.cate_score.toString(), list.cateScore.toString()
                )
                viewOnLongClick(button, list.cate_name.toString())
                // A RadioButton still toggles before its click listener runs, so this tap also
                // checks the button and reaches onCheckedChanged; only entries with functionId 7
                // additionally open the task detail screen.
                button.setOnClickListener {
                    if (list.functionId == 7) {
                        Router.newIntent(activity)
                            .putInt("rateId", list.rateId)
                            .putInt("mobileId", mobileId).to(TemporaryTaskDetailsActivity::class.java)
                            .launch()
                    }
                }
                requireView().findViewById<RadioGroup>(R.id.fourth_indicator).addView(button, layoutParams)
            }
            
            fourthCheckIndex = 0
            
            requireView().findViewById<RadioGroup>(R.id.fourth_indicator).setOnCheckedChangeListener(this)
            
            // fourthCheckIndex was just set to 0, so this replaces the loop's last value with the
            // first entry's; with functionIds 3, 7 and 5 and both upper levels chosen, functionId
            // becomes 3.
            if (secondCheckIndex != -1 && thirdCheckIndex != -1 && fourthCheckIndex != -1) {
                this.functionId = fourthList[0].functionId
            }
        } else {
            (requireView().findViewById<RadioGroup>(R.id.fourth_indicator).parent.parent as View).visibility =
                View.GONE
            if (secondCheckIndex != -1 && thirdCheckIndex != -1) {
                // With no fourth level, the items are loaded for the chosen third-level entry's
                // rate_id, read through the detailDataList tree.
                getItemEvaluation(detailDataList[firstCheckIndex].subList[secondCheckIndex].subList[thirdCheckIndex].rate_id.toString())
            }
        }
    }
    
    /**
     * Builds one two-line, checkable button labelled with the name, the total score and a
     * formatted score. Every "E" is removed from the score text. Text longer than six characters
     * is cut to six, parsed and rounded up to two decimals, while shorter text is shown as it is.
     * Any parse failure shows the raw score.
     */
    private fun retrieveButton(id: Int, content: String?, totalScore: String?, score: String = ""): RadioButton {
        var score1: Any? = null
        try {
            val newData = score.replace("E", "")
            score1 = if (newData.length > 6) {
                // For example "85.33333" has eight characters, is cut to "85.333" and rounded up
                // to 85.34; "1234567.8" is cut to "123456" and shown as 123456.0.
                val subData = newData.subSequence(0, 6).toString().toDouble()
                val big = BigDecimal(subData)
                big.setScale(2, BigDecimal.ROUND_UP).toDouble()
            } else newData
            
        } catch (e: Exception) {
            score1 = score
        }
        
        val radioButton = RadioButton(context)
        radioButton.isChecked = false
        radioButton.text = "$content\n总分:$totalScore 得分:$score1"
        // The id is the list index, so a group's checkedId equals the position in its backing
        // list, and every row reuses ids from 0 upwards.
        radioButton.id = id
        radioButton.setLines(2)
        radioButton.setButtonDrawable(android.R.color.transparent)
        radioButton.setTextColor(
            radioButton.resources.getColorStateList(
                R.color.text_color
            )
        )
        radioButton.minWidth = DisplayUtils.dp2px(radioButton.context, 40f)
        radioButton.gravity = Gravity.CENTER
        radioButton.textSize = 14f
        radioButton.setPadding(10, 5, 10, 5)
        radioButton.background = radioButton.resources.getDrawable(R.drawable.selector_check_bg2)
        // Half the screen width taken from dm, which setListener must fill before any button is
        // built.
        radioButton.width = dm.widthPixels / 2
        return radioButton
    }
    
    @OnClick(R.id.mPageBack, R.id.mPageAction, R.id.rlv_shenPing)
    fun onViewClicked(view: View) {
        // MyJiXiaoFragment_ViewBinding delivers the clicks of text_publish, img_back and tv_me_jixiao
        when (view.id) {
            // Opens the yearly evaluation screen with mobileId as text and evaluationId as a boxed
            // Int.
            R.id.mPageAction, R.id.text_publish  -> {
                AppUtil.jumpToContainerActivity(activity, "yearly_evaluation_detail") {
                    val bundle = Bundle()
                    bundle.putString("mobileId", mobileId.toString()) // YearlyKaoHeFragment reads it as text
                    bundle.putSerializable("evaluationId",evaluationId)
                    it.putExtras(bundle)
                }
            }
            
            R.id.mPageBack, R.id.img_back    -> {
                // Closes the hosting activity rather than popping the fragment.
                activity?.finish()
            }
            
            R.id.rlv_shenPing, R.id.tv_me_jixiao -> {
                // Opens the ranking screen, passing evaluationId as text along with the schoolId
                // read from the arguments.
                AppUtil.jumpToContainerActivity(activity, "JxRankFragment") {
                    val bundle = Bundle().apply {
                        putString("evaluationId", "$evaluationId")
                        putString("schoolId", schoolId)
                    }
                    it.putExtras(bundle)
                }
            }
        }
    }
    
    /**
     * One handler for all five RadioGroups. The mode group switches between recent items and the
     * drill-down, or opens the complaint review screen. Each indicator row stores its checked
     * index and requests the next level, or loads items when the next level is empty.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (group?.id) {
            // radio_button_3 does not stay checked: after the complaint review screen opens, child
            // 1 is re-checked, which runs this method again for that child and refreshes that
            // mode.
            R.id.radioGroup      -> if (checkedId == R.id.radio_button_3) {
                AppUtil.jumpToContainerActivity(activity, "DetailsShenSuShenHeFragment") {
                    val bundle = Bundle()
                    bundle.putSerializable("item",MasterVerifyData(0,0,false,0,"","",mobileId, ""))
                    bundle.putInt("index",3)
                    bundle.putString("createMobileId",mobileId.toString())
                    bundle.putBoolean("is_mine",isMine)
                    bundle.putString("check_name",mCheckName)
                    bundle.putString("evaluationId",(evaluationId).toString())
                    bundle.putString("evaluationUid",(evaluationUid).toString())
                    it.putExtras(bundle)
                }
                (group.getChildAt(1) as RadioButton).isChecked = true
                return
            } else {
                // radio_button_1 hides the month picker and all indicator rows; radio_button_2
                // shows them. Any other id keeps the current mode, and every id still clears the
                // content and refreshes.
                when (checkedId) {
                    R.id.radio_button_1 -> {
                        currentMainCheckId = 1
                        requireView().findViewById<TextView>(R.id.btn_date_select).visibility = View.GONE
                        requireView().findViewById<RadioGroup>(R.id.first_indicator).parent.let { (it as View).visibility = View.GONE }
                        requireView().findViewById<RadioGroup>(R.id.second_indicator).parent.let { (it as View).visibility = View.GONE }
                        requireView().findViewById<RadioGroup>(R.id.third_indicator).parent.let { (it as View).visibility = View.GONE }
                        requireView().findViewById<RadioGroup>(R.id.fourth_indicator).parent.let { (it as View).visibility = View.GONE }
                    }
                    
                    R.id.radio_button_2 -> {
                        currentMainCheckId = 2
                        requireView().findViewById<TextView>(R.id.btn_date_select).visibility = View.VISIBLE
                        requireView().findViewById<RadioGroup>(R.id.first_indicator).parent.let { (it as View).visibility = View.VISIBLE }
                        requireView().findViewById<RadioGroup>(R.id.second_indicator).parent.let { (it as View).visibility = View.VISIBLE }
                        requireView().findViewById<RadioGroup>(R.id.third_indicator).parent.let { (it as View).visibility = View.VISIBLE }
                        requireView().findViewById<RadioGroup>(R.id.fourth_indicator).parent.let { (it as View).visibility = View.VISIBLE }
                    }
                }
                requireView().findViewById<LinearLayout>(R.id.item_evals_root)
                    .removeAllViews()
                refresh()
            }
            R.id.first_indicator -> {
                // checkedId is used as an index because retrieveButton gave each button its
                // position as id; a clearCheck with the listener attached would deliver -1 here,
                // which is why the menu loaders detach it before clearing.
                firstCheckIndex = checkedId
                val checkList = teacherKHFirstDataLists[firstCheckIndex]
                requireView().findViewById<LinearLayout>(R.id.item_evals_root)
                    .removeAllViews()
                // Clears the items on screen and requests the second level under the chosen
                // entry's rate_id.
                getSecondMenu(checkList.rate_id.toString())
            }
            R.id.second_indicator -> {
                secondCheckIndex = checkedId
                val checkList = teacherKHSecondDataLists[secondCheckIndex]
                requireView().findViewById<LinearLayout>(R.id.item_evals_root)
                    .removeAllViews()
                // Clears the items on screen and requests the third level under the chosen
                // second-level entry's rate_id.
                getThirdMenu(checkList.rate_id.toString())
                
            }
            R.id.third_indicator -> {
                thirdCheckIndex = checkedId
                val checkList = teacherKHthridDataLists[thirdCheckIndex]
                requireView().findViewById<LinearLayout>(R.id.item_evals_root)
                    .removeAllViews()
                // Clears the items on screen and requests the fourth level under the chosen
                // third-level entry's rate_id.
                getFourthMenu(checkList.rate_id.toString())
            }
            
            R.id.fourth_indicator -> {
                // checkedId is also the child index; the isChecked test makes only the event for
                // the newly checked button count.
                if (requireView().findViewById<RadioGroup>(R.id.fourth_indicator).getChildAt(checkedId) != null) {
                    if ((requireView().findViewById<RadioGroup>(R.id.fourth_indicator).getChildAt(checkedId) as RadioButton).isChecked) {
                        fourthCheckIndex = checkedId
                        if (secondCheckIndex != -1 && thirdCheckIndex != -1 && checkedId != -1) {
                            // This path indexes detailDataList, the tree from result 80044, and
                            // not the lists loaded by the menu functions, so the two must agree in
                            // shape or the indexing throws.
                            functionId =
                                detailDataList[firstCheckIndex].subList[secondCheckIndex].subList[thirdCheckIndex].subList[fourthCheckIndex].functionId
                            getItemEvaluation(detailDataList[firstCheckIndex].subList[secondCheckIndex].subList[thirdCheckIndex].subList[fourthCheckIndex].rateId.toString())
                        }
                    }
                }
            }
        }
    }
    
    //获取主评价项下的子项目
    private fun getItemEvaluation(parentId: String) {
        // Saved so selfEvaluation can reload this same list after a self-rating is submitted.
        slectParentId = parentId
        showLoodingDialog("loading...")
        // All status flags go out as "0" with page "0"; the presenter's answer reaches
        // loadSuccess.
        val hashMap = HashMap<String, String>()
        hashMap["evaluationId"] = "${evaluationId}"
        hashMap["evaluationUid"] = "${evaluationUid}"
        hashMap["isAppeal"] = "0"
        hashMap["isComment"] = "0"
        hashMap["isFinalComment"] = "0"
        hashMap["isFinish"] = "0"
        hashMap["isReview"] = "0"
        hashMap["isScoring"] = "0"
        hashMap["page"] = "0"
        hashMap["parentId"] = parentId
        hashMap["uid"] = userInfoBean?.mobileId.toString()
        mPresenter.getMyEvaluationByRateId(hashMap, mobileId.toString(), parentId, activity)
    }
    
    /**
     * Maps an adapter position to the row object that asked for its folder path;
     * searchDirectoryNavigation fills it and the 18000 branch of loadSuccess reads it. Entries are
     * only overwritten, never removed.
     */
    private val directoryRows = HashMap<Int, EvaluatingDetailData>()

    private fun searchDirectoryNavigation(rateId: Int, position: Int) {
        val map = HashMap<String, String>()
        map["rateId"] = rateId.toString()
        // The row is stored before the request goes out, so the answer can find it even if it
        // arrives quickly; position is sent along so the answer can echo it back.
        directoryRows[position] = mAdapter.data[position]
        mPresenter.directoryNavigation(map,position, -1,activity)
    }
    
    
    //对长按绑定
    fun viewOnLongClick(button: View, msg: Any) {
        // Returns false, so the long press is not consumed and the framework may still act on it
        // after the tip dialog opens.
        button.setOnLongClickListener {
            dialogFenZhiTips?.setTips(msg.toString())
            dialogFenZhiTips?.show()
            return@setOnLongClickListener false
        }
    }
    
    /**
     * Inflates a fresh detail view, caches its parts in the fields above and puts
     * ll_root_details_view in place of the container's content. A horizontal list of item names
     * lets the user switch items. dataList must hold at least one entry, because index 0 is shown
     * at the end.
     */
    private fun setEvalDataItem(dataList: List<EvaluatingDetailData>) {
        val inflater = LayoutInflater.from(context)
        viewChild = inflater.inflate(R.layout.item_details_view, null, false)
        ll_root_details_view = viewChild?.findViewById(R.id.ll_root_details_view)
        tv_p_1 = viewChild?.findViewById(R.id.tv_p_1)
        tv_p_2 = viewChild?.findViewById(R.id.tv_p_2)
        tv_p_3 = viewChild?.findViewById(R.id.tv_p_3)
        tv_p_content = viewChild?.findViewById(R.id.tv_p_content)
        tv_p_date = viewChild?.findViewById(R.id.tv_p_date)
        rv_data = viewChild?.findViewById(R.id.rv_data)
        ll_item_view = viewChild?.findViewById(R.id.ll_item_view)
        requireView().findViewById<LinearLayout>(R.id.item_evals_root).removeAllViews()
        requireView().findViewById<LinearLayout>(R.id.item_evals_root).addView(ll_root_details_view)
        rv_data?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val baseValue = object : BaseRecyclerAdapter<EvaluatingDetailData>(dataList, R.layout.item_textview) {
            override fun onBindViewHolder(holder: SmartViewHolder, item: EvaluatingDetailData, position: Int) {
                //当前选中的评价项高亮显示
                val textView = holder.itemView as TextView
                textView.text = item.cateName
                // Only the entry at itemSelectposition is marked selected, which drives its
                // highlight.
                textView.isSelected = position == itemSelectposition
            }
        }
        baseValue.setOnItemClickListener { _, _, position, _ ->
            if (itemSelectposition == position) {
                return@setOnItemClickListener
            }
            itemSelectposition = position
            setEvaluationItem(dataList[position])
            // Rebinds every entry so the old highlight clears and the new one appears.
            baseValue.notifyDataSetChanged()
        }
        rv_data?.adapter = baseValue
        // Reset before the first item is shown, so a rebuilt list always starts on entry 0.
        itemSelectposition = 0
        setEvaluationItem(dataList[itemSelectposition])
    }
    
    /**
     * Fills the header from the item, then builds its action row according to
     * ConstantPingFen.isFromPingJiaTongJi: 0, the group 1, 2 and 5, or 3. Any other value leaves
     * the row empty. Only actions 3, 4 and 5 do anything when tapped.
     */
    private fun setEvaluationItem(data: EvaluatingDetailData) {
        rateId = data.cateId!!
        // A self rating of "0.0" falls back to the text score; for example selfRating "0.0" with
        // selfScoreText "B" shows "B分", while "8.5" shows "8.5分".
        var selfScore = if (data.selfRating == "0.0") {
            "${data.selfScoreText}分"
        } else {
            "${data.selfRating}分"
        }
        if (selfScore == "") {
            selfScore = "0"
        }
        tv_p_1?.text = "分值：${data.cateScore}分"
        tv_p_2?.text = "自评分：$selfScore"
        tv_p_3?.text = "得分：${data.finalScore}分"
        tv_p_content?.text = data.cateName.toString()
        tv_p_date?.text = "截止时间：${data.deadline}"
        
        //根据入口类型生成操作按钮
        val list = ArrayList<Map<String, Any>>()
        when (ConstantPingFen.isFromPingJiaTongJi) {
            0 -> {
                list.addAll(listOf(
                    mapOf("id" to "1", "label" to "工作指引", "icon" to R.drawable.pingjia_gongzuozhiying),
                    mapOf("id" to "2", "label" to "评价详情", "icon" to R.drawable.pingjia_pingjiaxiangqing),
                    mapOf("id" to "3", "label" to "附件详情", "icon" to R.drawable.pingjia_fujianxiangqing),
                    mapOf("id" to "4", "label" to "评价申诉", "icon" to R.drawable.pingjia_pingjiashensu)
                ))
                // In this mode diagnosisList must not be null, since the !! throws, and the
                // rectification entry appears whenever any diagnosis exists, even without files.
                val diagnosisList = data.diagnosisList!!
                val list1: List<Diagnosis> = if (diagnosisList.isEmpty()) ArrayList<Diagnosis>() else diagnosisList
                if (list1.isNotEmpty()) {
                    list.addAll(listOf(
                        mapOf("id" to "6", "label" to "整改详情", "icon" to R.drawable.pingjia_zhenggaixiangqing)
                    ))
                }
                list.addAll(listOf(
                    mapOf("id" to "7", "label" to "提交文件", "icon" to R.drawable.pingjia_tijiaofujian),
                    mapOf("id" to "8", "label" to "自评", "icon" to R.drawable.pingjia_ziping)
                ))
            }
            
            1, 2, 5 -> {
                list.addAll(listOf(
                    mapOf("id" to "1", "label" to "工作指引", "icon" to R.drawable.pingjia_gongzuozhiying),
                    mapOf("id" to "2", "label" to "评价详情", "icon" to R.drawable.pingjia_pingjiaxiangqing),
                    mapOf("id" to "3", "label" to "附件详情", "icon" to R.drawable.pingjia_fujianxiangqing)
                ))
                // The add-diagnosis action appears only for a final score above zero, and
                // finalScore must not be null here.
                if (data.finalScore!! > 0.0) {
                    list.add(mapOf("id" to "5", "label" to "新增诊断", "icon" to R.drawable.pingjia_xinzengzhenduan))
                }
                val diagnoses = data.diagnosisList
                // Here the rectification entry needs at least one diagnosis with a non-empty
                // fileList; every diagnosis must carry a fileList, since the !! throws on null.
                if (diagnoses != null && diagnoses.isNotEmpty()) {
                    var hasFile = false
                    for (diagnosis in diagnoses) {
                        if (diagnosis.fileList!!.isNotEmpty()) {
                            hasFile = true
                        }
                    }
                    if (hasFile) {
                        list.add(mapOf("id" to "6", "label" to "整改详情", "icon" to R.drawable.pingjia_zhenggaixiangqing))
                    }
                }
            }
            
            // Mode 3 has the complaint action of mode 0 and the diagnosis rules of modes 1, 2 and
            // 5, and also ends with upload and self-rating.
            3 -> {
                list.addAll(listOf(
                    mapOf("id" to "1", "label" to "工作指引", "icon" to R.drawable.pingjia_gongzuozhiying),
                    mapOf("id" to "2", "label" to "评价详情", "icon" to R.drawable.pingjia_pingjiaxiangqing),
                    mapOf("id" to "3", "label" to "附件详情", "icon" to R.drawable.pingjia_fujianxiangqing),
                    mapOf("id" to "4", "label" to "评价申诉", "icon" to R.drawable.pingjia_pingjiashensu)
                ))
                if (data.finalScore!! > 0.0) {
                    list.add(mapOf("id" to "5", "label" to "新增诊断", "icon" to R.drawable.pingjia_xinzengzhenduan))
                }
                val diagnoses = data.diagnosisList
                if (diagnoses != null && diagnoses.isNotEmpty()) {
                    var hasFile = false
                    for (diagnosis in diagnoses) {
                        if (diagnosis.fileList!!.isNotEmpty()) {
                            hasFile = true
                        }
                    }
                    if (hasFile) {
                        list.add(mapOf("id" to "6", "label" to "整改详情", "icon" to R.drawable.pingjia_zhenggaixiangqing))
                    }
                }
                list.addAll(listOf(
                    mapOf("id" to "7", "label" to "提交文件", "icon" to R.drawable.pingjia_tijiaofujian),
                    mapOf("id" to "8", "label" to "自评", "icon" to R.drawable.pingjia_ziping)
                ))
            }
        }
        ll_item_view?.removeAllViews()
        ll_item_view?.removeAllViewsInLayout()
        for (map in list) {
            // Ids are compared as strings; taps on ids 1, 2, 6, 7 and 8 fall through the when and
            // do nothing.
            val id = map["id"]
            ll_item_view?.addView(
                EvaluationItemView(map["label"].toString(), "", map["icon"] as Int, context, true) {
                    when (id) {
                        "3" -> getFileData()
                        "4" -> showShenSu()
                        "5" -> addZhenDuan()
                    }
                }
            )
        }
    }
    
    //评价申诉
    private fun showShenSu() {
        // Not cancelable, so it closes only through the cancel button or a successful submit.
        val dialog = Dialog(context)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_my_input_ss)
        val confirm = dialog.findViewById<TextView>(R.id.dialog_confirm)
        val cancel = dialog.findViewById<TextView>(R.id.dialog_cancel)
        val content = dialog.findViewById<TextInputEditText>(R.id.dialog_content)
        cancel.setOnClickListener { dialog.dismiss() }
        confirm.setOnClickListener {
            ToToast("正在提交...")
            // The complaint carries the typed text, the current rateId and uid taken from
            // mobileId, with score and status both "0".
            val map = HashMap<String, String>()
            map["content"] = content.text.toString()
            map["evaluationUid"] = evaluationUid.toString()
            map["rateId"] = rateId.toString()
            map["score"] = "0"
            map["status"] = "0"
            map["uid"] = mobileId.toString()
            showLoodingDialog("提交中...")
            // On success the text is cleared and ssApplyDialog is dismissed; on failure only the
            // loading dialog is hidden, so the typed text stays for another try.
            evaluateRepository.addCategoryComplaint(activity!!, map, {
                hideDiaLogView()
                content.setText("")
                ssApplyDialog.dismiss()
            }, {
                hideDiaLogView()
            })
        }
        // Stored before it is shown so that result 80053 and the success callback both close this
        // same dialog.
        ssApplyDialog = dialog
        ssApplyDialog.show()
    }
    
    //新增诊断
    private fun addZhenDuan() {
        // The submit button builds a request from the dialog's selected type. Type 0 sends STATUS
        // "1" with the opinion text and a required deadline. Type 1 sends STATUS "2" with the
        // rejection text and today's date. Type 2 sends STATUS "3" with the dialog's score. Any
        // other type sends an empty map.
        val zhenduanDialog = DialogPingJiaAddDiagnosis(context)
        zhenduanDialog.show()
        zhenduanDialog.btn_add_diagnosis_sub.setOnClickListener {
            val map = HashMap<String, String>()
            if (zhenduanDialog.selectType == 0) {
                map.clear()
                map["STATUS"] = "1"
                map["content"] = zhenduanDialog.edit_rectification_opinion.text.toString()
                // An empty deadline stops the submit with a toast, and nothing is sent.
                if (zhenduanDialog.tv_cutoff_date_time.text.toString() == "") {
                    ToastUtil.show(context, "请选择截止时间", 0)
                    return@setOnClickListener
                }
                map["deadline"] = zhenduanDialog.tv_cutoff_date_time.text.toString()
                map["evaluationUid"] = evaluationUid.toString()
                map["isCheck"] = zhenduanDialog.isNeed.toString()
                map["rateId"] = rateId.toString()
                map["score"] = ""
                map["uid"] = userInfoBean?.mobileId.toString()
            } else if (zhenduanDialog.selectType == 1) {
                map.clear()
                map["STATUS"] = "2"
                map["content"] = zhenduanDialog.edit_rectification_no_pass.text.toString()
                // Deadline is today's date in day precision, formatted when the button is tapped.
                map["deadline"] = SimpleDateFormat("yyyy-MM-dd").format(Date())
                map["evaluationUid"] = evaluationUid.toString()
                map["isCheck"] = "0"
                map["rateId"] = rateId.toString()
                map["score"] = ""
                map["uid"] = userInfoBean?.mobileId.toString()
            } else if (zhenduanDialog.selectType == 2) {
                map.clear()
                map["STATUS"] = "3"
                map["content"] = ""
                map["deadline"] = SimpleDateFormat("yyyy-MM-dd").format(Date())
                map["evaluationUid"] = evaluationUid.toString()
                map["isCheck"] = zhenduanDialog.isNeed.toString()
                map["rateId"] = rateId.toString()
                map["score"] = zhenduanDialog.score.toString()
                map["uid"] = userInfoBean?.mobileId.toString()
            }
            showLoodingDialog("提交中...")
            // The dialog closes only on success; a failed submit leaves it open with its input
            // intact.
            evaluateRepository.addDiagnosis(context, map, {
                hideDiaLogView()
                zhenduanDialog.dismiss()
            }, {
                hideDiaLogView()
            })
        }
    }
    
    //文件数据
    fun getFileData() {
        // A new dialog is built on every call and all its callbacks are wired before it is shown.
        // The folder list is then loaded, and the files of the first folder are loaded
        // automatically so the dialog opens with content.
        dialogFileData = DialogFileData(context)
        dialogFileData?.onFileItemClick {
            // Opens the file's url in whatever app handles ACTION_VIEW for it.
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            val url = it?.url
            intent.data = Uri.parse(url)
            startActivity(intent)
        }
        dialogFileData?.onFolderItemClick {
            getSubFileData(it)
        }
        dialogFileData?.onDocItemClickFile {
            val problemData = DialogTips(context)
            // The description line is empty when the file has no content text.
            val contents =
                StringBuilder("文件名称：" + it?.fileName + "\n" + "文件描述：" + (if (it?.content == null)"" else it.content) + "\n" +
                    "上传人：" + it?.uname)
            problemData.setTips(contents.toString(), -1)
            problemData.show()
        }
        dialogFileData?.onDelFileItemClick { position, data ->
            delFileData(position, data)
        }
        dialogFileData?.onDownFileItemClick {
            // Downloads go into the app-specific Downloads directory; both callbacks show and then
            // immediately hide the loading dialog.
            val file1 = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            evaluateRepository.downFile(context, it.url, file1?.path.toString(), {
                showDialogLoading("下载中")
                hideDiaLogView()
            }, {
                showDialogLoading("下载中")
                hideDiaLogView()
            })
        }
        if (dialogFileData?.isShowing == false) dialogFileData?.show()
        getFolderData {
            dialogFileData?.setDataFolder(it)
            if (it.isNotEmpty()) {
                getSubFileData(it[0])
            }
        }
    }
    
    /**
     * Lists the folders for the current rateId with type "3" and hands returnValue to the caller;
     * failures only hide the loading dialog and never call the callback.
     */
    fun getFolderData(successFolder: (folderList: List<FolderFile>) -> Unit) {
        val maps = HashMap<String, String>()
        maps["evaluationUid"] = "${evaluationUid}"
        maps["rateId"] = "$rateId"
        maps["type"] = "3"
        maps["uid"] = "${mobileId}"
        showLoodingDialog("加载中")
        evaluateRepository.getFolderData(context, maps, {
            hideDiaLogView()
            val folderList = it.returnValue
            successFolder(folderList)
        }, {
            hideDiaLogView()
        })
    }
    
    /**
     * Uses the folder's own id and rateId rather than the fragment's rateId, so it lists whichever
     * folder was tapped.
     */
    fun getSubFileData(file: FolderFile) {
        val maps = HashMap<String, String>()
        maps["folderId"] = file.id.toString()
        maps["rateId"] = file.rateId.toString()
        showLoodingDialog("加载中")
        evaluateRepository.getFolderSubFileData(context, maps, {
            hideDiaLogView()
            val result = it.returnValue
            dialogFileData?.setDataFile(result)
        }, {
            hideDiaLogView()
        })
    }
    
    /**
     * On success the row at the given position is removed from the open dialog's file adapter; on
     * failure the list is left as it is.
     */
    fun delFileData(position: Int, file: FolderFile) {
        showLoodingDialog("加载中")
        val maps = mutableMapOf<String, String>()
        maps["uploadId"] = "${file.fileId}"
        evaluateRepository.getSubDelFile(context, maps, {
            hideDiaLogView()
            dialogFileData?.filebaseAdapter?.removeData(position)
        }, {
            hideDiaLogView()
        })
    }
    
    var selectFolder: FolderFile? = null
    
    /**
     * Request code for the document picker, matched in onActivityResult.
     */
    var OPEN_FILE_MANAGER = 60001
    
    /**
     * Opens the gallery for 1 to maxSelected items; the chosen media come back in onActivityResult
     * under CHOOSE_REQUEST.
     */
    private fun selectPicture(maxSelected: Int) {
        PictureSelector.create(this).openGallery(0).theme(R.style.picture_default_style)
            .maxSelectNum(maxSelected).minSelectNum(1).imageSpanCount(5).selectionMode(2).previewImage(true)
            .previewVideo(true).enablePreviewAudio(true).isCamera(true).compress(true).freeStyleCropEnabled(true)
            .isGif(true).previewEggs(true).minimumCompressSize(2000).forResult(PictureConfig.CHOOSE_REQUEST)
    }
    
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results are handled, and cancelled pickers are ignored.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                PictureConfig.CHOOSE_REQUEST -> {
                    val fileList = ArrayList<File>()
                    val obtainMultipleResult: List<LocalMedia> = PictureSelector.obtainMultipleResult(data)
                    obtainMultipleResult.forEach {
                        // The compressed copy is preferred; the original path is used when
                        // compressPath is null or empty.
                        val file = if (it.compressPath == null || it.compressPath == "") {
                            File(it.path)
                        } else File(it.compressPath)
                        fileList.add(file)
                    }
                    val dialog = DialogEditText(context)
                    dialog.btnFileNameOk.setOnClickListener {
                        // An empty file name blocks the upload with a toast.
                        if (dialog.editFileName.text.toString() == "") {
                            ToToast("文件名不能为空")
                            return@setOnClickListener
                        }
                        showLoodingDialog("提交中...")
                        // Sends every chosen file with the name, description, current rateId and
                        // mobileId as uid; the name dialog closes only on success.
                        evaluateRepository.upFile(context, fileList, mapOf("fileName" to dialog.editFileName.text.toString(), "content" to dialog.editDescribe.text.toString(), "rateId" to rateId.toString(), "uid" to mobileId.toString()), {
                            dialog.dismiss()
                        }, {
                            showDialogLoading("加载中")
                            hideDiaLogView()
                        })
                    }
                    dialog.show()
                }
                
                OPEN_FILE_MANAGER    -> {
                    data?.data?.let { uri ->
                        val pfd = DocumentFile.fromSingleUri(context, uri)
                        val children = pfd!!.name
                        uriToFile(context, uri, children!!)
                    }
                }
            }
        }
    }
    
    /**
     * Returns null when the uri has no authority or the copy fails; exceptions from opening or
     * copying are swallowed, and the input stream is closed in finally either way.
     */
    fun uriToFile(context: Context, uri: Uri, fileName: String): File? {
        var file: File? = null
        if (uri.authority != null) {
            var uriInputStream: InputStream? = null
            try {
                uriInputStream = context.contentResolver.openInputStream(uri)
                file = createTemporalFileFrom(context, uriInputStream, fileName)
                file!!.path
            } catch (e: java.lang.Exception) {
                //读取失败时返回已得到的结果
            } finally {
                try {
                    uriInputStream?.close()
                } catch (e: java.lang.Exception) {
                }
            }
        }
        return file
    }
    
    @Throws(IOException::class)
    private fun createTemporalFileFrom(context: Context, inputStream: InputStream?, fileName: String): File? {
        var targetFile: File? = null
        inputStream?.let {
            val buffer = ByteArray(8 * 1024)
            //只取文件名，防止写到缓存目录之外
            targetFile = File(context.cacheDir, File(fileName).name)
            // An earlier copy with the same name is deleted first; for example "docs/report.pdf"
            // always lands as "report.pdf" in cacheDir and replaces the last one.
            if (targetFile?.exists() == true) targetFile?.delete()
            val outputStream: OutputStream = FileOutputStream(targetFile)
            var read: Int
            try {
                while (inputStream.read(buffer).also { read = it } != -1) {
                    outputStream.write(buffer, 0, read)
                }
                outputStream.flush()
            } finally {
                try {
                    outputStream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        return targetFile
    }
    
    /**
     * scoreType 1 sends a numeric score with empty scoreText, and 2 sends text with score "0"; any
     * other type omits both keys. On success the item list under slectParentId is reloaded.
     */
    fun selfEvaluation(evaluationUid: String, rateId: String, scoreType: Int, textValue: String, uid: String) {
        showLoodingDialog("加载中")
        val map = mutableMapOf<String, String>()
        map["evaluationUid"] = evaluationUid
        map["rateId"] = rateId
        when (scoreType) {
            1 -> {
                map["scoreText"] = ""
                map["score"] = textValue
            }
            
            2 -> {
                map["scoreText"] = textValue
                map["score"] = "0"
            }
            
        }
        map["scoreType"] = scoreType.toString()
        map["uid"] = uid
        evaluateRepository.ziping(
            context,
            map, {
                hideDiaLogView()
                getItemEvaluation(slectParentId.toString())
            }, {
                hideDiaLogView()
            })
    }
    
    /**
     * Hides every indicator row, then requests the level-0 menu. On success the first row is
     * rebuilt and shown with its listener detached, so removeAllViews and clearCheck do not call
     * onCheckedChanged. No button is checked, so the drill-down starts when the user taps one.
     * Failures are ignored.
     */
    fun getFirstMenu() {
        requireView().findViewById<RadioGroup>(R.id.first_indicator).parent.let { (it as View).visibility = View.GONE }
        requireView().findViewById<RadioGroup>(R.id.second_indicator).parent.let { (it as View).visibility = View.GONE }
        requireView().findViewById<RadioGroup>(R.id.third_indicator).parent.let { (it as View).visibility = View.GONE }
        requireView().findViewById<RadioGroup>(R.id.fourth_indicator).parent.let { (it as View).visibility = View.GONE }
        
        val maps = HashMap<String, String>()
        // The key is spelled "evluationId" while the value is evaluationId; the same pairing is
        // used by all four menu loaders.
        maps["evluationId"] = evaluationId.toString()
        maps["level"] = "0"
        maps["evaluationUid"] = evaluationUid.toString()
        evaluateRepository.findJiXiaoMenuData(context, maps, {
            teacherKHFirstDataLists = it.returnValue
            val layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutParams.marginStart = 20
            requireView().findViewById<RadioGroup>(R.id.first_indicator).removeAllViews()
            if (teacherKHFirstDataLists.isNotEmpty()) {
                requireView().findViewById<RadioGroup>(R.id.first_indicator).parent.let {
                    (it as View).visibility = View.VISIBLE
                }
            }
            requireView().findViewById<RadioGroup>(R.id.first_indicator).setOnCheckedChangeListener(null)
            requireView().findViewById<RadioGroup>(R.id.first_indicator).clearCheck()
            requireView().findViewById<RadioGroup>(R.id.first_indicator).parent.let { (it as View).visibility = View.VISIBLE }
            teacherKHFirstDataLists.forEachIndexed { index, list ->
                val button: RadioButton? = retrieveButton(
                    index, list.cate_name, list.cate_score.toString(), list.finalScore.toString() + (list.strScore ?: "")
                )
                viewOnLongClick(button!!, list.cate_name.toString())
                requireView().findViewById<RadioGroup>(R.id.first_indicator).addView(button, layoutParams)
                
            }
            requireView().findViewById<RadioGroup>(R.id.first_indicator).setOnCheckedChangeListener(this)
        }, { })
    }
    
    /**
     * Keeps the first row visible and hides the lower ones, then loads the children of parentId.
     * An empty answer loads the items of the first-level entry at firstCheckIndex; otherwise the
     * second row is rebuilt the same way as the first. The third listener is detached so stale
     * third-level buttons cannot fire.
     */
    fun getSecondMenu(parentId: String) {
        requireView().findViewById<RadioGroup>(R.id.first_indicator).parent.let { (it as View).visibility = View.VISIBLE }
        requireView().findViewById<RadioGroup>(R.id.second_indicator).parent.let { (it as View).visibility = View.GONE }
        requireView().findViewById<RadioGroup>(R.id.third_indicator).parent.let { (it as View).visibility = View.GONE }
        requireView().findViewById<RadioGroup>(R.id.fourth_indicator).parent.let { (it as View).visibility = View.GONE }
        
        val maps = HashMap<String, String>()
        maps["evluationId"] = evaluationId.toString()
        maps["parentId"] = parentId
        maps["evaluationUid"] = evaluationUid.toString()
        evaluateRepository.findJiXiaoSecondMenuData(context, maps, {
            // Assigned before the emptiness test, so an empty answer still replaces the old list,
            // and the second_indicator branch then has nothing to index.
            teacherKHSecondDataLists = it.returnValue
            if (it.returnValue.isEmpty()) {
                getItemEvaluation(teacherKHFirstDataLists[firstCheckIndex].rate_id.toString())
            }
            if (it.returnValue.isNotEmpty()) {
                requireView().findViewById<RadioGroup>(R.id.second_indicator).removeAllViews()
                val layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                layoutParams.marginStart = 20
                layoutParams.topMargin = 5
                if (it.returnValue.isNotEmpty()) {
                    requireView().findViewById<RadioGroup>(R.id.second_indicator).parent.let {
                        (it as View).visibility = View.VISIBLE
                    }
                }
                requireView().findViewById<RadioGroup>(R.id.second_indicator)
                    .setOnCheckedChangeListener(null)
                requireView().findViewById<RadioGroup>(R.id.second_indicator).clearCheck()
                it.returnValue.forEachIndexed { index, list ->
                    val button = retrieveButton(
                        index, list.cate_name, list.cateScore.toString(), list.up_score.toString() + (list.strScore
                            ?: "")
                    )
                    
                    
                    viewOnLongClick(button, list.cate_name.toString())
                    requireView().findViewById<RadioGroup>(R.id.second_indicator)
                        .addView(button, layoutParams)
                }
                requireView().findViewById<RadioGroup>(R.id.second_indicator)
                    .setOnCheckedChangeListener(this)
                requireView().findViewById<RadioGroup>(R.id.third_indicator)
                    .setOnCheckedChangeListener(null)
            }
        }, { })
    }
    
    /**
     * Shows the first two rows and loads the children of parentId. An empty answer loads the items
     * of the second-level entry at secondCheckIndex; otherwise the third row is rebuilt and the
     * fourth listener is detached.
     */
    fun getThirdMenu(parentId: String) {
        requireView().findViewById<RadioGroup>(R.id.first_indicator).parent.let { (it as View).visibility = View.VISIBLE }
        requireView().findViewById<RadioGroup>(R.id.second_indicator).parent.let { (it as View).visibility = View.VISIBLE }
        requireView().findViewById<RadioGroup>(R.id.third_indicator).parent.let { (it as View).visibility = View.GONE }
        requireView().findViewById<RadioGroup>(R.id.fourth_indicator).parent.let { (it as View).visibility = View.GONE }
        
        val maps = HashMap<String, String>()
        maps["evluationId"] = evaluationId.toString()
        maps["parentId"] = parentId
        maps["evaluationUid"] = evaluationUid.toString()
        evaluateRepository.findJiXiaoThirdMenuData(context, maps, {
            if (it.returnValue.isEmpty()) {
                // This reads teacherKHSecondDataLists, which is only assigned when a second-level
                // menu has loaded, with the index set by the second row.
                getItemEvaluation(teacherKHSecondDataLists[secondCheckIndex].rate_id.toString())
            }
            teacherKHthridDataLists = it.returnValue
            if (it.returnValue.isNotEmpty()) {
                if (requireView().findViewById<RadioGroup>(R.id.third_indicator).childCount != 0) {
                    requireView().findViewById<RadioGroup>(R.id.third_indicator).removeAllViews()
                }
                val layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                layoutParams.marginStart = 20
                layoutParams.topMargin = 5
                if (it.returnValue.isNotEmpty()) {
                    requireView().findViewById<RadioGroup>(R.id.third_indicator).parent.let {
                        (it as View).visibility = View.VISIBLE
                    }
                }
                requireView().findViewById<RadioGroup>(R.id.third_indicator)
                    .setOnCheckedChangeListener(null)
                requireView().findViewById<RadioGroup>(R.id.third_indicator).clearCheck()
                it.returnValue.forEachIndexed { index, list ->
                    val button: RadioButton = retrieveButton(
                        index, list.cate_name, list.cateScore.toString(), list.up_score.toString() + (list.strScore
                            ?: "")
                    )
                    viewOnLongClick(button, list.cate_name.toString())
                    requireView().findViewById<RadioGroup>(R.id.third_indicator)
                        .addView(button, layoutParams)
                }
                requireView().findViewById<RadioGroup>(R.id.third_indicator).setOnCheckedChangeListener(this)
                requireView().findViewById<RadioGroup>(R.id.fourth_indicator)
                    .setOnCheckedChangeListener(null)
            }
        }, { })
    }
    
    /**
     * Shows the upper three rows and loads the children of parentId through the same repository
     * call the third level uses. An empty answer loads the items of the third-level entry at
     * thirdCheckIndex; otherwise the fourth row is rebuilt, and a pick then runs the
     * fourth_indicator branch.
     */
    fun getFourthMenu(parentId: String) {
        requireView().findViewById<RadioGroup>(R.id.first_indicator).parent.let { (it as View).visibility = View.VISIBLE }
        requireView().findViewById<RadioGroup>(R.id.second_indicator).parent.let { (it as View).visibility = View.VISIBLE }
        requireView().findViewById<RadioGroup>(R.id.third_indicator).parent.let { (it as View).visibility = View.VISIBLE }
        requireView().findViewById<RadioGroup>(R.id.fourth_indicator).parent.let { (it as View).visibility = View.GONE }
        val maps = HashMap<String, String>()
        maps["evluationId"] = evaluationId.toString()
        maps["parentId"] = parentId
        maps["evaluationUid"] = evaluationUid.toString()
        evaluateRepository.findJiXiaoThirdMenuData(context, maps, {
            if (it.returnValue.isEmpty()) {
                getItemEvaluation(teacherKHthridDataLists[thirdCheckIndex].rate_id.toString())
            }
            teacherKHFourtDataLists = it.returnValue
            if (it.returnValue.isNotEmpty()) {
                if (requireView().findViewById<RadioGroup>(R.id.fourth_indicator).childCount != 0) {
                    requireView().findViewById<RadioGroup>(R.id.fourth_indicator).removeAllViews()
                }
                val layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                layoutParams.marginStart = 20
                layoutParams.topMargin = 5
                if (it.returnValue.isNotEmpty()) {
                    requireView().findViewById<RadioGroup>(R.id.fourth_indicator).parent.let {
                        (it as View).visibility = View.VISIBLE
                    }
                }
                requireView().findViewById<RadioGroup>(R.id.fourth_indicator)
                    .setOnCheckedChangeListener(null)
                requireView().findViewById<RadioGroup>(R.id.fourth_indicator).clearCheck()
                it.returnValue.forEachIndexed { index, list ->
                    val button: RadioButton = retrieveButton(
                        index, list.cate_name, list.cateScore.toString(), list.up_score.toString() + (list.strScore
                            ?: "")
                    )
                    viewOnLongClick(button, list.cate_name.toString())
                    requireView().findViewById<RadioGroup>(R.id.fourth_indicator)
                        .addView(button, layoutParams)
                }
                requireView().findViewById<RadioGroup>(R.id.fourth_indicator)
                    .setOnCheckedChangeListener(this)
            }
        }, { })
    }
    
    /**
     * Requests the labels for evaluationUid. An empty answer hides the label view; otherwise the
     * labels are appended in reverse order and the view shows the first of them, so server order
     * a, b, c becomes c, b, a and "c" is shown.
     */
    fun getCurrentUserLabel() {
        val maps = HashMap<String, String>()
        maps["uid"] = evaluationUid.toString()
        evaluateRepository.labelData(context, maps, {
            if (it.isEmpty()) {
                requireView().findViewById<TextView>(R.id.tv_label_txt).visibility = View.GONE
                return@labelData
            }
            it.asReversed().forEach { label ->
                labelData.add(mapOf("authority_name" to label))
            }
            requireView().findViewById<TextView>(R.id.tv_label_txt).text = labelData[0]["authority_name"]

        }, {

        })
    }
    
    /**
     * Sends the request and ignores both success and failure; nothing on screen depends on its
     * answer.
     */
    fun getUpdateType() {
        val maps = HashMap<String, String>()
        maps["evluationId"] = evaluationId.toString()
        evaluateRepository.getUpdateType(context, maps, { }, { })
    }
    
    override fun getPullRefreshLayoutID(): Int = 0
    
    override fun getStateLayoutID(): Int = R.id.state_layout
    
    /**
     * Pull-to-refresh does nothing here; reloading goes through refresh, triggered by the mode
     * group and the month picker.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {}

}
