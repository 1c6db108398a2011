/*
 * Runs a form screen where a teacher composes a prize activity and posts it to the server. Each
 * row opens a dialog: activity type, class or individual scope, recipient picker, up to three
 * prize tiers, validity date, and an optional list of conditions. Every dialog writes its result
 * into fields of the activity, mainly msgReceiveIds, the prize maps, endDate and optionData. These
 * fields are read only when the confirm button is pressed, which validates them, joins
 * multi-valued fields with commas and sends them through the presenter. The presenter loads
 * recipient lists and condition types asynchronously and reports back through the view callbacks
 * implemented here.
 */
package com.selvono.rxb.home.red_envelope.mvp

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ListView
import android.widget.RadioButton
import android.widget.Switch
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.net.BaseConstant

import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.beans.NameSort
import com.selvono.rxb.home.beans.ParentMessageBean
import com.selvono.rxb.home.red_envelope.dialog.ConfirmClickListener
import com.selvono.rxb.home.red_envelope.dialog.EnvelopeOptionDialog
import com.selvono.rxb.home.red_envelope.dialog.RedEnvelopePrizeDialog
import com.selvono.rxb.home.red_envelope.present.RedBagConditionType
import com.selvono.rxb.home.red_envelope.present.RedBagConditionTypeReturnValue
import com.selvono.rxb.home.red_envelope.present.SendRedEnvelopeMVPPresent
import com.selvono.rxb.new_pages.utils.retrofit.BaseResponse
import com.selvono.rxb.http.Constant
import com.selvono.rxb.login.TeacherSclassVo
import com.selvono.rxb.login.UserInfoReturnValue
import com.selvono.rxb.util.CustomDatePicker
import com.selvono.rxb.util.DateFormatUtil
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.util.flyn.Eyes
import com.selvono.rxb.view.FullyGridLayoutManager
import com.selvono.rxb.view.MyDialog

import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.HashMap

import javax.inject.Inject

/**
 * Serves both as the MVP view, whose callbacks the presenter invokes, and as the click listener
 * that setListener registers on the form rows.
 */
class SendRedEnvelopeMVPKotlin : BaseMVPActivity<IViewInterface.ISendRedEnvelopeMVPView, SendRedEnvelopeMVPPresent>(), View.OnClickListener, IViewInterface.ISendRedEnvelopeMVPView {
    /**
     * Set by Dagger inside mPresenterCreate, which must run before any click handler or callback
     * that uses the presenter.
     */
    @Inject
    lateinit var mPresenter: SendRedEnvelopeMVPPresent
    /**
     * Read once in initData; it supplies the sender id, the sender name and the teacher's class
     * list.
     */
    private var identityInfo: UserInfoReturnValue? = null  //本地获取的身份信息
    /**
     * Rows of the class dialog. checkClassPositions stores indices into this list, so its order
     * must stay fixed while selections exist.
     */
    private val mClassDatas = ArrayList<TeacherSclassVo>()
    /**
     * Full set of condition types from the presenter. The option dialog toggles isSelected on
     * these objects, and optionData holds a subset of the same instances.
     */
    val mRedBagConfitionTypeList = ArrayList<RedBagConditionTypeReturnValue>()//红包条件
    private val mTypeDatas = ArrayList<String>()
    /**
     * Adapter positions of the checked classes, kept in click order; class ids are joined in this
     * order when the class dialog confirms.
     */
    var checkClassPositions = ArrayList<Int>()
    private var typeDialog: AlertDialog? = null
    private var classDialog: AlertDialog? = null
    private var teacherDialog: AlertDialog? = null
    private var myDialog: MyDialog? = null
    /**
     * Inflated once in initPersonDialogView with all listeners attached, then placed into
     * myDialog's window each time that dialog is shown.
     */
    private var dialogView: View? = null //复用对话框的view
    private var personListView: ListView? = null
    private var personRecyclerAdpter: MyBaseRecyclerAdapter<ParentMessageBean>? = null
    private var personListAdapter: ArrayAdapter<String>? = null
    private var personEditSearch: EditText? = null
    /**
     * Decides which recipient-list endpoint selectIndividualRange calls. Choosing a different type
     * clears the cached parent/student data.
     */
    private var envelopeType: Constant.EnvelopeTypeEnme? = Constant.EnvelopeTypeEnme.TeacherEnvelope //活动类型
    private var mRecyclerViewRightAdapter: MyBaseRecyclerAdapter<ParentMessageBean>? = null
    /**
     * Backs the teacher dialog's adapter and is the list its confirm button scans; it is refilled
     * from the sorted teacherDataList.
     */
    private val searchTeacherDataList = ArrayList<ParentMessageBean>()
    /**
     * Emptiness of this list decides whether the teacher list is requested again.
     */
    private val teacherDataList = ArrayList<ParentMessageBean>()
    /**
     * Group names shown in the person dialog's left list; a list-view position indexes this list.
     * It is filled from recyclerDatas.keys, so the order follows HashMap iteration.
     */
    private val listKeys = ArrayList<String>()
    /**
     * Cache of the parent/student groups. When it is empty, the next individual-scope click
     * triggers a network request.
     */
    private var AllStudentsDatas = HashMap<String, List<ParentMessageBean>>()
    /**
     * Group name to members. The person dialog's confirm walks every group, so selections made in
     * groups not on screen still count.
     */
    private val recyclerDatas = HashMap<String, List<ParentMessageBean>>()
    /**
     * Members of the group currently picked in the left list. Holding the same bean objects means
     * toggling hasSelect here updates recyclerDatas too.
     */
    private val recyclerDatasList = ArrayList<ParentMessageBean>()
    /**
     * Comma-joined ids: class ids in class scope, mobile ids in individual scope. An empty value
     * blocks submission.
     */
    private var msgReceiveIds: String? = ""//接收者id mobileIds
    /**
     * Set from envelopeType.index when a type is confirmed; submission refuses 0.
     */
    private var msgType: Int? = 1  //消息类型 即活动类型
    /**
     * Starts at 2, the same value as ClassRange, so the redTarget row opens the class dialog until
     * individual scope is picked.
     */
    private var msgScopeType: Int? = 2  //消息范围类型 2=班级  3=个人
    private var redbagType = ""  //红包类型 逗号间隔 1一等奖 2 二等奖 3三等奖
    private var redbagNum: String? = ""//红包数量 逗号间隔
    private var redbagName: String? = ""//红包名称 逗号间隔
    private var sendRedbagMobileId: String? = ""//发送员mobileId
    private var userName: String? = ""//发送人名称
    private var redbagTitle: String? = ""//红包标题
    /**
     * Written only by the date-picker callback with tag 0; ":00" is appended when it is sent.
     */
    private var endDate = ""//红包有效期时间
    var redEnveOptionAdapter: RedEnveOptionAdapter? = null  //条件adapter
    private var mcustomDatePicker: CustomDatePicker? = null  //时间选择器
    private var optionDialog: EnvelopeOptionDialog? = null//条件选择
    /**
     * Compared with msgScopeType to choose the dialog, and sent as msgScopeType.
     */
    private val ClassRange = 2 //发送范围为班级
    private val IndividualRange = 3 //发送范围为个人

    //    红包奖项选择的对话框，用于存储设置好的信息
    private var FirstPrizeMap = HashMap<String, String>()
    private var SecondPrizeMap = HashMap<String, String>()
    private var ThirdPrizeMap = HashMap<String, String>()
    /**
     * Suggestions offered by the textName dropdown; an empty title falls back to the field's hint,
     * not to these.
     */
    private val redBagLastNames = arrayOf(
            "辛勤园丁趣味抽奖",
            "天天开心，趣味无限",
            " 好好学习，天天向上",
            " 宿舍趣事",
            " 班级互动小活动",
            " 惊喜连连开"
    )

    /**
     * Hides the loading dialog opened at submission before showing the server message.
     */
    override fun postRedBagError(errorMsg: String?) {
        hideDiaLogView()
        showMessage(errorMsg)
    }

    /**
     * Replaces the list rather than appending, so a null result leaves it empty. If the option
     * dialog already exists, it is refreshed with the new list.
     */
    override fun loadConditionTypeSuccess(fromJson: RedBagConditionType?) {
        mRedBagConfitionTypeList.clear()
        fromJson?.let { mRedBagConfitionTypeList.addAll(it.returnValue) }
        optionDialog?.updateData(mRedBagConfitionTypeList)
    }

    /**
     * Releases the date picker before the base class tears the activity down.
     */
    override fun onDestroy() {
        mcustomDatePicker?.onDestory()
        mcustomDatePicker = null
        super.onDestroy()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.linearLastNames ->                 //点击红包名的总控件，让对话框框显示出来
                findViewById<AutoCompleteTextView>(R.id.textName).showDropDown()
            R.id.redEnveImgBack, R.id.img_back -> finish()
            // Rebuilds the type dialog on every click; a height of 0 keeps the dialog's default
            // height.
            R.id.redType -> {
                initTypeDialog()
                dealDialog(typeDialog, 0f)
            }
            // Each prize row opens a fresh dialog prefilled from its map, which is null the first
            // time. Only the confirm listener writes the row's summary text and the map back.
            R.id.redFirstPrize -> {
                val o1 = object : RedEnvelopePrizeDialog.ConfirmClickListener {
                    override fun onClick(typeName: String, prizeCount: String) {
                        findViewById<TextView>(R.id.textFirstPrize).setText(typeName + ", 活动数量" + prizeCount) //设置第一奖的文本
                        FirstPrizeMap["typeName"] = typeName
                        FirstPrizeMap["prizeCount"] = prizeCount

                    }
                }
                initPrizeDialog("活动一", FirstPrizeMap["typeName"], FirstPrizeMap["prizeCount"], o1)
            }
            R.id.redSecondPrize -> {
                val o1 = object : RedEnvelopePrizeDialog.ConfirmClickListener {
                    override fun onClick(typeName: String, prizeCount: String) {
                        findViewById<TextView>(R.id.textSecondPrize).setText(typeName + ", 活动数量" + prizeCount) //设置第二奖的文本
                        SecondPrizeMap["typeName"] = typeName
                        SecondPrizeMap["prizeCount"] = prizeCount
                    }
                }
                initPrizeDialog("活动二", SecondPrizeMap["typeName"], SecondPrizeMap["prizeCount"], o1)
            }
            R.id.redThirdPrize -> {
                val o1 = object : RedEnvelopePrizeDialog.ConfirmClickListener {
                    override fun onClick(typeName: String, prizeCount: String) {
                        findViewById<TextView>(R.id.textThirdPrize).setText(typeName + ", 活动数量" + prizeCount) //设置第三奖的文本
                        ThirdPrizeMap["typeName"] = typeName
                        ThirdPrizeMap["prizeCount"] = prizeCount
                    }
                }
                initPrizeDialog("活动三", ThirdPrizeMap["typeName"], ThirdPrizeMap["prizeCount"], o1)
            }
            // The picker is created lazily. The field's current text, or today if it is empty, is
            // the starting value, and tag 0 routes the result to endDate.
            R.id.redValidity -> {
                if (mcustomDatePicker == null) {
                    initDatePicker()
                }
                var dateTag = findViewById<TextView>(R.id.textValidity).text.toString()
                if (TextUtils.isEmpty(dateTag)) {
                    dateTag = DateFormatUtil.SIMPLE_DATE_FORMAT.format(Date())
                }
                mcustomDatePicker?.show(dateTag, 0)
            }
            R.id.textClassRange -> {
                // Clearing is needed because msgReceiveIds holds class ids in one scope and mobile
                // ids in the other, so ids from the two scopes must never be mixed.
                if (msgScopeType == null || msgScopeType != ClassRange) { //如果之前没有进入班级发送范围时，清空之前的发送内容
                    findViewById<TextView>(R.id.textTarget).setText("")
                    msgReceiveIds = ""
                    if (teacherDialog?.isShowing == true) {
                        teacherDialog?.dismiss()
                    }
                    if (myDialog != null && myDialog!!.isShowing) {
                        myDialog?.dismiss()
                    }
                    msgScopeType = ClassRange
                }
                toClassTarget()
            }
            R.id.textIndividualRange -> {
                // Same reset as for class scope, then the recipient dialog for the current
                // envelopeType opens.
                if (msgScopeType == null || msgScopeType != IndividualRange) { //如果之前没有进入个人发送范围时，清空之前的发送内容
                    findViewById<TextView>(R.id.textTarget).setText("")
                    msgReceiveIds = ""
                    if (classDialog != null && classDialog!!.isShowing) {
                        classDialog?.dismiss()
                    }
                    msgScopeType = IndividualRange
                }
                selectIndividualRange()
            }
            R.id.redTarget -> {
                // Any scope other than ClassRange reopens the individual picker for the current
                // activity type.
                if (msgScopeType == null || msgScopeType != ClassRange) {
                    selectIndividualRange()
                } else {
                    toClassTarget()
                }
            }
            // Validates in order: type, scope, recipients, at least one prize tier, then the
            // validity date. It stops at the first failure with a message.
            R.id.textConfirmEnvelope -> {
                if (msgType == 0) {
                    showMessage("请选择活动类型")
                    return
                }
                if (msgScopeType == 0) {
                    showMessage("请选择发送范围")
                    return
                }
                if (TextUtils.isEmpty(msgReceiveIds)) {
                    showMessage("请选择发送对象")
                    return
                }
                // Joins the tiers into parallel comma lists. For example, with only tier two (name
                // A, count 5) and tier three (name B, count 2), this yields type ",2,3", count
                // ",5,2" and name ",A,B", which the check below trims to "2,3", "5,2" and "A,B".
                redbagType = ""
                redbagNum = ""
                redbagName = ""
                if (FirstPrizeMap.size != 0) {
                    redbagType = ""
                    redbagType = "1"
                    redbagNum = ""
                    redbagNum = FirstPrizeMap.get("prizeCount")
                    redbagName = FirstPrizeMap.get("typeName")
                }
                if (SecondPrizeMap.size > 0) {
                    redbagType = redbagType + "," + "2"
                    redbagNum = redbagNum + "," + SecondPrizeMap.get("prizeCount")
                    redbagName = redbagName + "," + SecondPrizeMap.get("typeName")
                }
                if (ThirdPrizeMap.size > 0) {
                    redbagType = redbagType + "," + "3"
                    redbagNum = redbagNum + "," + ThirdPrizeMap.get("prizeCount")
                    redbagName = redbagName + "," + ThirdPrizeMap.get("typeName")
                }
                // A leading comma appears only when tier one is missing; one is removed from all
                // three strings so their positions stay aligned.
                if (redbagType.startsWith(",")) {
                    redbagType = redbagType.replaceFirst(",", "")
                    redbagNum = redbagNum?.replaceFirst(",", "")
                    redbagName = redbagName?.replaceFirst(",", "")
                }
                // With no tier set, all three strings remain empty.
                if (TextUtils.isEmpty(redbagType)) {
                    showMessage("请输入活动")
                    return
                }
                if (TextUtils.isEmpty(endDate)) {
                    showMessage("请设置活动有效期")
                    return
                }
                // Falls back to the field's hint when the user typed no title.
                redbagTitle = findViewById<AutoCompleteTextView>(R.id.textName)?.text.toString()
                if (TextUtils.isEmpty(redbagTitle)) {
                    redbagTitle = findViewById<AutoCompleteTextView>(R.id.textName)?.hint.toString()
                }
                val params = HashMap<String, String>()
                params["msgReceiveIds"] = msgReceiveIds!!
                params["msgType"] = msgType.toString()
                params["msgScopeType"] = msgScopeType.toString()
                params["redbagType"] = redbagType
                params["redbagNum"] = redbagNum!!
                params["redbagName"] = redbagName!!
                params["sendRedbagMobileId"] = sendRedbagMobileId!!
                params["userName"] = userName!!
                params["redbagTitle"] = redbagTitle!!
                // The picker's value gets a seconds part added before sending.
                params["endDate"] = "$endDate:00"
                var sendAddress: String
                // The switch state is read here, not the list's visibility. When on, conditions
                // are validated and added and the activity endpoint is used; when off, the plain
                // endpoint is used.
                if (findViewById<Switch>(R.id.textOptionButton).isChecked) {
                    sendAddress = "api/redBag/reportActiveBag"
                    var eachConditionNum = StringBuilder()
                    var conditionName = StringBuilder()
                    var conditions = StringBuilder()
                    // Every row needs a count. Rows with isSingle == 1 also need a start and end
                    // time and write rate* keys directly; since map keys hold one value, a later
                    // single row replaces an earlier one.
                    for (item in optionData) {
                        if (TextUtils.isEmpty(item.optionCount)) {
                            showMessage("请完善条件数量")
                            return
                        }
                        if (item.isSingle == 1) {
                            val start = item.optionStart
                            val end = item.optionEnd
                            if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end)) {
                                showMessage("请完善条件时间")
                                return
                            }
                            params["rateStartTime"] = item.optionStart ?: ""
                            params["rateEndTime"] = item.optionEnd ?: ""
                            params["rateNum"] = item.optionCount ?: ""
                            params["conditionType"] = item.oneconditionType ?: ""  //条件的id
                            conditionName.append("," + item.oneconditionName)
                        } else {
                            eachConditionNum.append("," + item.optionCount)
                            conditionName.append("," + item.oneconditionName)
                            conditions.append("," + item.oneconditionType)
                        }
                    }
                    // The leading comma is stripped. everyConditionNum and conditionType are
                    // written only when at least one non-single row exists, and then conditionType
                    // replaces any value a single row set.
                    eachConditionNum = StringBuilder(eachConditionNum.toString().replaceFirst(",", ""))
                    if (!TextUtils.isEmpty(eachConditionNum)) {
                        params["everyConditionNum"] = eachConditionNum.toString()

                        conditions = StringBuilder(conditions.toString().replaceFirst(",", ""))
                        params["conditionType"] = conditions.toString()
                    }
                    // conditionName includes both kinds of rows in list order.
                    conditionName = StringBuilder(conditionName.toString().replaceFirst(",", ""))
                    params["conditionName"] = conditionName.toString()
                } else {
                    sendAddress = "api/redBag/reportRedBag"
                }
                // The loading dialog is closed in postRedBagError or postRedBagSucdess.
                showLoodingDialog("请稍侯。。。")
                mPresenter.postRadBag(params, sendAddress)
            }
        }
    }

    /**
     * Requests are scoped by the class id stored in SharePareUtil. Parent and student types share
     * myDialog, while the teacher type uses its own dialog and cache.
     */
    private fun selectIndividualRange() {
        val params = HashMap<String, String>()
        params["classId"] = SharePareUtil.getClassId(applicationContext)
        val preUrl = BaseConstant.MESSAGE_URL
        when (envelopeType) {
            Constant.EnvelopeTypeEnme.ParentEnvelope -> { //发家长
                val url = preUrl + "api/schoolFamily//parentList"
                if (myDialog == null) {
                    initPersonDialogView()
                }
                // Parent and student lists share AllStudentsDatas: once filled, later opens of the
                // same type reuse it with no request. On the first open, loadStudentPersonDatasSuccess
                // shows the dialog.
                if (AllStudentsDatas.size == 0) { //为空时才需要网络先加载数据 否则直接取出来
                    mPresenter.loadStudentPersonDatas(url, params)
                } else {
                    newPersonDialog()
                }
            }
            Constant.EnvelopeTypeEnme.studentEnvelope -> { //发学生
                val url = preUrl + "api/schoolFamily/studentList"
                if (myDialog == null) {
                    initPersonDialogView()
                }
                if (AllStudentsDatas.size == 0) { //为空时才需要网络先加载数据 否则直接取出来
                    mPresenter.loadStudentPersonDatas(url, params)
                } else {
                    newPersonDialog()
                }
            }
            Constant.EnvelopeTypeEnme.TeacherEnvelope -> { //发老师
                // The teacher dialog is shown at once even while its list is loading;
                // loadTeacherDatasSucess later refreshes its adapter in place.
                val url = preUrl + "api/schoolFamily/schoolUserList"
                if (teacherDialog == null) {
                    initTeacherDialog()
                }
                if (teacherDataList.size == 0) { //为空时才需要网络先加载数据 否则直接取出来
                    mPresenter.loadTeacherPersonDatas(url, params)
                }
                dealDialog(teacherDialog, 0.7f)
            }
            else -> {}
        }
    }

    /**
     * Does nothing while the class dialog is showing. dialogView, the view with listeners, is
     * placed into the window after show; the other inflated copy passed to setView has no
     * listeners.
     */
    private fun newPersonDialog() {
        if (classDialog?.isShowing == true) {
            return
        }
        myDialog?.show()
        myDialog?.window?.setContentView(dialogView)
        mRecyclerViewRightAdapter?.notifyDataSetChanged()
    }

    /**
     * The cache and the group map receive the same member lists, so hasSelect flags survive later
     * reopenings. With at least one group, the first row is checked and its members are shown; the
     * dialog is then opened here.
     */
    override fun loadStudentPersonDatasSuccess(allStudentsDatas: HashMap<String, kotlin.collections.List<ParentMessageBean>>) {
        AllStudentsDatas.clear()
        AllStudentsDatas.putAll(allStudentsDatas)
        recyclerDatas.clear()
        recyclerDatas.putAll(allStudentsDatas)
        listKeys.clear()
        listKeys.addAll(recyclerDatas.keys)
        if (listKeys.size > 0) {
            personListView?.setItemChecked(0, true)
            recyclerDatasList.clear()
            recyclerDatasList.addAll(recyclerDatas.get(listKeys[0])!!)


        }

        personListAdapter?.notifyDataSetInvalidated()
        personRecyclerAdpter?.notifyDataSetChanged()
        myDialog?.show()
        myDialog?.window?.setContentView(dialogView)


    }

    /**
     * Builds the parent/student picker: a group list on the left and a three-column grid of that
     * group's members on the right. The search row is hidden.
     */
    private fun initPersonDialogView() {
        myDialog = MyDialog(context)
        dialogView = LayoutInflater.from(applicationContext).inflate(R.layout.dialog_send_person_mess, null)
        dialogView?.findViewById<View>(R.id.linearLayout_search)?.visibility = View.GONE
        personListView = dialogView?.findViewById(R.id.listView)
        // Choosing a group swaps the grid contents for that group's members.
        personListView?.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            recyclerDatasList.clear()
            recyclerDatasList.addAll(recyclerDatas.get(listKeys[position])!!)
            personRecyclerAdpter?.notifyDataSetChanged()
        }
        personRecyclerAdpter = object : MyBaseRecyclerAdapter<ParentMessageBean>(R.layout.item_dialog_conten, recyclerDatasList) {
            // Shows "userName(studentName)" when a student name exists, for example "A(B)";
            // otherwise only the user name.
            override fun convert(holder: BaseViewHolder?, item: ParentMessageBean?) {
                var display = item?.userName
                val studentName = item?.studentName
                if (studentName != null) {
                    display = display + "(" + studentName + ")"
                }
                holder?.setText(R.id.check, display)
                if (holder != null) {
                    holder.setChecked(R.id.check, item?.hasSelect!!)
                }
            }

        }
        // Casts the item view to CheckBox, so the item layout's root must be the CheckBox; the
        // box's new state is copied into the bean.
        personRecyclerAdpter?.setOnItemClickListener { adapter, view, position ->
            val checkBox = view as CheckBox
            recyclerDatasList[position].hasSelect = checkBox.isChecked
        }
        dialogView?.let {
            // This button only closes the dialog; the other button, dialog_send_no, collects the
            // selection.
            it.findViewById<View>(R.id.dialog_sendYes)?.setOnClickListener {
                myDialog?.dismiss()
            }
            it.findViewById<View>(R.id.dialog_send_no)?.setOnClickListener {
                // Scans every group, not only the visible one, joining names and mobile ids with
                // commas and dropping the leading comma. The dialog closes and the target text is
                // set only when something is selected.
                var nameBuilder = StringBuilder()
                msgReceiveIds = ""
                for (position in recyclerDatas.keys) {
                    val msgList = recyclerDatas.get(position)
                    if (msgList != null) {
                        for (i in msgList) {
                            if (i?.hasSelect!!) {
                                nameBuilder.append(",").append(i.userName)
                                msgReceiveIds = msgReceiveIds + "," + i.mobileId
                            }
                        }
                    }
                }
                msgReceiveIds = msgReceiveIds?.replaceFirst(",", "")
                var target = nameBuilder.toString().replaceFirst(",", "")
                if (!TextUtils.isEmpty(msgReceiveIds)) {
                    findViewById<TextView>(R.id.textTarget).setText(target)

                    myDialog?.dismiss()
                }
            }

            personEditSearch = it
                    .findViewById(R.id.editSearch)
            val recycler_right: RecyclerView? = it.findViewById(R.id.dialogRecycler)
            recycler_right?.layoutManager = FullyGridLayoutManager(applicationContext, 3, LinearLayoutManager.VERTICAL, false)
            recycler_right?.adapter = personRecyclerAdpter

        }
        personListAdapter = ArrayAdapter(applicationContext, R.layout.item_dialog_person, listKeys)
        personListView?.adapter = personListAdapter
        myDialog?.setView(LayoutInflater.from(context.applicationContext).inflate(R.layout.dialog_send_person_mess, null))
    }

    /**
     * Sorts with NameSort and rebuilds the list the teacher adapter displays.
     */
    override fun loadTeacherDatasSucess(tempList: java.util.ArrayList<ParentMessageBean>) {
        teacherDataList.clear()
        teacherDataList.addAll(tempList)
        searchTeacherDataList.clear()
        Collections.sort(teacherDataList, NameSort())

        searchTeacherDataList.addAll(teacherDataList)
        mRecyclerViewRightAdapter?.notifyDataSetChanged()
    }

    /**
     * Nothing is stored, so teacherDataList stays empty and the next individual-scope click
     * requests the list again.
     */
    override fun loadTeacherDatasError() {}
    /**
     * 加载老师的对话框
     */
    private fun initTeacherDialog() {
        val builder = AlertDialog.Builder(context)
        val dialogView = LayoutInflater.from(applicationContext).inflate(R.layout.envelope_choice_teacher_dialog, null)

        val recycler_right: RecyclerView = dialogView.findViewById(R.id.ecyclerViewrRight)
        dialogView.findViewById<View>(R.id.dialog_sendYes).setOnClickListener {
            teacherDialog?.dismiss()
        }
        // Unlike the person dialog, this confirm always sets the target text and closes the
        // dialog. With nothing selected, msgReceiveIds is left empty, and submission rejects that.
        dialogView.findViewById<View>(R.id.dialog_send_no).setOnClickListener {
            var nameBuilder = StringBuilder()
            msgReceiveIds = ""
            for (position in searchTeacherDataList) {

                if (position.hasSelect) {
                    nameBuilder.append(",").append(position.userName)
                    msgReceiveIds = msgReceiveIds + "," + position.mobileId
                }
            }
            msgReceiveIds = msgReceiveIds?.replaceFirst(",", "")
            var target = nameBuilder.toString().replaceFirst(",", "")
            findViewById<TextView>(R.id.textTarget).setText(target)

            teacherDialog?.dismiss()
        }

        recycler_right.layoutManager = FullyGridLayoutManager(context.applicationContext, 3, LinearLayoutManager.VERTICAL, false)
        mRecyclerViewRightAdapter = object : MyBaseRecyclerAdapter<ParentMessageBean>(R.layout.item_recycler_singlechoicetext, searchTeacherDataList) {
            override fun convert(holder: BaseViewHolder?, item: ParentMessageBean?) {
                holder?.setText(R.id.checkBox, item?.userName)
                item?.hasSelect?.let { holder?.setChecked(R.id.checkBox, it) }
            }
        }
        // Flips the bean's flag and redraws only that row.
        mRecyclerViewRightAdapter?.setOnItemClickListener { adapter, view, position ->
            val hasSelect = searchTeacherDataList[position].hasSelect
            searchTeacherDataList[position].hasSelect = !hasSelect
            adapter?.notifyItemChanged(position)
        }
        recycler_right.adapter = mRecyclerViewRightAdapter
        teacherDialog = builder.setView(dialogView).create()
        teacherDialog?.setCanceledOnTouchOutside(false)
        teacherDialog?.window?.setBackgroundDrawableResource(R.drawable.bg_dialog)

    }

    /**
     * 加载班级的对话框
     */
    private fun toClassTarget() {
        // Built only once, so checkClassPositions and the checkmarks persist across openings.
        if (classDialog == null) {
            initClassDialog() //未创建时先初始化
        }
        dealDialog(classDialog, 0f)
    }

    private fun initClassDialog() {
        val builder = AlertDialog.Builder(context)
        val dialogView = LayoutInflater.from(applicationContext).inflate(R.layout.dialog_sendmessage_class, null)
        dialogView.findViewById<View>(R.id.dialog_sendYes).setOnClickListener {
            classDialog?.dismiss()
        }
        dialogView.findViewById<View>(R.id.dialog_send_no).setOnClickListener {
            // Confirms only when at least one class is checked. Checked positions [2, 0] give the
            // ids of class 2 then class 0, joined with a comma.
            if (checkClassPositions.size > 0) {
                var nameBuilder = StringBuilder()
                msgReceiveIds = ""
                for (position in checkClassPositions) {
                    val vo = mClassDatas[position]
                    msgReceiveIds = msgReceiveIds + "," + vo.classId
                    nameBuilder.append(",").append(vo.className)
                }
                msgReceiveIds = msgReceiveIds?.replaceFirst(",", "")
                var target = nameBuilder.toString().replaceFirst(",", "")
                findViewById<TextView>(R.id.textTarget).setText(target)

                classDialog?.dismiss()
            }
        }

        val recycler_right: RecyclerView = dialogView.findViewById(R.id.ecyclerViewrRight)
        recycler_right.layoutManager = LinearLayoutManager(applicationContext)
        val mRecyclerViewAdapter = object : MyBaseRecyclerAdapter<TeacherSclassVo>(R.layout.item_recycler_singlechoicetext, mClassDatas) {
            override fun convert(holder: BaseViewHolder?, item: TeacherSclassVo?) {
                holder?.setText(R.id.checkBox, item?.className)
                // Checked state comes from checkClassPositions by adapter position; a click redraws
                // that row.
                holder?.setChecked(R.id.checkBox, checkClassPositions.contains(holder.adapterPosition))
            }

        }
        // checkClassPositions is a list of Int, so remove here deletes the matching value, not the
        // element at that index.
        mRecyclerViewAdapter.setOnItemClickListener { adapter, view, position ->
            if (checkClassPositions.contains(position)) {
                checkClassPositions.remove(position)
            } else {
                checkClassPositions.add(position)
            }
            adapter?.notifyItemChanged(position)
        }
        recycler_right.adapter = mRecyclerViewAdapter
        mRecyclerViewAdapter.notifyDataSetChanged()
        classDialog = builder.setView(dialogView).create()
        classDialog?.setCanceledOnTouchOutside(false)
        classDialog?.window?.setBackgroundDrawableResource(R.drawable.bg_dialog)
    }

    /**
     * Allows dates from now up to two years ahead. The tag passed to show routes the result: 0
     * means validity; otherwise position * 10 + 1 means a row's start and + 2 its end.
     */
    private fun initDatePicker() {
        val date = Date()
        val now = DateFormatUtil.SIMPLE_DATE_FORMAT.format(date)
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + 2)//把日期往后增加两年
        val end = DateFormatUtil.SIMPLE_DATE_FORMAT.format(calendar.time)
        val handler: CustomDatePicker.ResultHandler = object : CustomDatePicker.ResultHandler {
            override fun handle(TimeString: String, dateTag: Int) {
                if (dateTag > 0) {
                    // Decodes the tag: for example, 32 is position 3, and 32 % 10 = 2 selects the
                    // end time. getOrNull skips rows deleted while the picker was open.
                    val position = dateTag / 10
                    when (dateTag % 10) {
                        1 -> {
                            optionData.getOrNull(position)?.optionStart = TimeString
                        }
                        2 -> {
                            optionData.getOrNull(position)?.optionEnd = TimeString
                        }
                    }
                    redEnveOptionAdapter?.notifyItemChanged(position)
                } else {
                    findViewById<TextView>(R.id.textValidity).setText(TimeString)
                    endDate = TimeString
                }

            }
        }
        // The weak reference is dereferenced at once, so the picker receives the activity itself.
        mcustomDatePicker = CustomDatePicker(WeakReference(this).get(), handler, now, end, "")
    }

    /**
     * Creates a new prize dialog each time, prefilled with the previous values, which are null
     * before the first confirm.
     */
    private fun initPrizeDialog(typeStr: String, typeName: String?, prizeName: String?, listener1: RedEnvelopePrizeDialog.ConfirmClickListener) {
        val dialog = RedEnvelopePrizeDialog(this)
        dialog.setTypeName(typeName)
        dialog.setPrizeCount(prizeName)
        dialog.setType(typeStr)
        dialog.setOnConfirmClickListener(listener1)
        dealDialog(dialog, 0f)
    }

    /**
     * 处理对话框的长度
     * height 取值为0到1，乘以屏幕的高度，为0时选择默认的长度
     */
    private fun dealDialog(dialog: AlertDialog?, height: Float) {
        // Shown first, then resized through its window attributes. The width is always 80% of the
        // screen, for example 864 px on a 1080 px-wide display.
        dialog?.show()
        val defaultDisplay = windowManager.defaultDisplay
        val params = dialog?.window?.attributes
        params?.width = (defaultDisplay.width * 0.8).toInt()  //宽度为屏幕的0.8
        if (height != 0f) {
            params?.height = (defaultDisplay.height * height).toInt()
        }
        dialog?.window?.attributes = params
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_dialog)
    }

    private fun initTypeDialog() {
        val builder = AlertDialog.Builder(context)
        val dialogView = LayoutInflater.from(applicationContext).inflate(R.layout.dialog_publish, null)
        dialogView.findViewById<TextView>(R.id.text_dialog_title).setText("请选择活动类型")
        dialogView.findViewById<View>(R.id.linearLayout_search).visibility = View.GONE
        val listView: ListView = dialogView.findViewById(R.id.listView)
        // The list order (teacher, parent, student) is what checkedItemPosition indexes.
        mTypeDatas.clear()

        mTypeDatas.add(Constant.EnvelopeTypeEnme.TeacherEnvelope.envelopeTypeEnme)
        mTypeDatas.add(Constant.EnvelopeTypeEnme.ParentEnvelope.envelopeTypeEnme)
        mTypeDatas.add(Constant.EnvelopeTypeEnme.studentEnvelope.envelopeTypeEnme)
        dialogView.findViewById<View>(R.id.dialog_sendYes).setOnClickListener {
            typeDialog?.dismiss()
        }
        dialogView.findViewById<View>(R.id.dialog_send_no).setOnClickListener {
            val checkedItemPosition = listView.checkedItemPosition
            // With no selection the position is -1, so nothing changes and the dialog simply
            // closes.
            if (checkedItemPosition >= 0 && checkedItemPosition < mTypeDatas.size) {
                val msg = mTypeDatas[checkedItemPosition]
                findViewById<TextView>(R.id.textType).setText(msg)
                // Maps the displayed text back to the enum. Only the parent/student cache is
                // cleared on a change, since the teacher list does not depend on type.
                val newType = Constant.EnvelopeTypeEnme.getTypeEnum(msg)
                if (newType != envelopeType) {
                    AllStudentsDatas.clear()
                }
                envelopeType = newType
                msgType = envelopeType?.index
            }
            typeDialog?.dismiss()
        }
        // Chooses the drawable lookup available on the running API level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            listView.divider = getDrawable(R.color.background)
        } else {
            listView.divider = resources.getDrawable(R.color.background)
        }
        listView.dividerHeight = 20
        listView.adapter = ArrayAdapter(applicationContext, R.layout.item_dialog_type, mTypeDatas)
        typeDialog = builder.setView(dialogView).create()
    }

    /**
     * 初始化数据
     */
    override fun initData(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.text_id).setText("校园活动")
        Eyes.setStatusBarColor(this, ContextCompat.getColor(this, R.color.redcolorPrimary))
        identityInfo = SharePareUtil.getUserInfo(applicationContext) //获得用户的身份信息
        sendRedbagMobileId = identityInfo?.mobileId.toString()
        userName = identityInfo?.userName
        // Copies the teacher's classes into the class dialog's data; without stored classes that
        // dialog stays empty.
        val teacherSclassVos = identityInfo?.teacherSclassVos
        if (teacherSclassVos != null) {
            mClassDatas.addAll(teacherSclassVos)
        }
        val redBagNamesadapter = ArrayAdapter(this, R.layout.redbag_dropdown_item_1line, redBagLastNames)  //红包抢名字的适配器
        findViewById<AutoCompleteTextView>(R.id.textName).setAdapter(redBagNamesadapter)
        initOptionRecycler()
    }

    /**
     * Rows of the condition list: a subset of mRedBagConfitionTypeList instances whose option
     * fields the picker and adapter edit directly.
     */
    var optionData = ArrayList<RedBagConditionTypeReturnValue>()

    private fun initOptionRecycler() {
        findViewById<RecyclerView>(R.id.optionRecycler).layoutManager = LinearLayoutManager(applicationContext)
        redEnveOptionAdapter = RedEnveOptionAdapter(optionData)
        findViewById<RecyclerView>(R.id.optionRecycler).adapter = redEnveOptionAdapter
        // Child-view clicks on a condition row; each branch checks position against optionData
        // first.
        redEnveOptionAdapter?.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.textDelete -> {//删除某一项
                    if (position < optionData.size) {
                        // Removing by position, then unmarking the same object in the master list,
                        // keeps the option dialog's checkmarks and count in step with the rows.
                        val remove = optionData.removeAt(position)
                        val indexOf = mRedBagConfitionTypeList.indexOf(remove)
                        mRedBagConfitionTypeList.getOrNull(indexOf)?.isSelected = false  //把备选的选项置为不勾选状态
                        optionDialog?.checkedMinus()
                        adapter.notifyItemRemoved(position)
                    }
                }
                R.id.textEnd, R.id.textOneTimeEnd -> {//选择条件结束时间
                    if (position < optionData.size) {
                        if (mcustomDatePicker == null) {
                            initDatePicker()
                        }
                        var dateTag = optionData[position].optionEnd
                        if (TextUtils.isEmpty(dateTag)) dateTag = DateFormatUtil.SIMPLE_DATE_FORMAT.format(Date())
                        // Encodes the row position and "end" into one tag, for example row 1 gives
                        // 12.
                        mcustomDatePicker?.show(dateTag, position * 10 + 2)
                    }
                }
                R.id.textStart, R.id.textOneTimeStart -> {//选择条件的开始时间
                    if (position < optionData.size) {
                        if (mcustomDatePicker == null) {
                            initDatePicker()
                        }
                        var dateTag = optionData[position].optionStart
                        if (TextUtils.isEmpty(dateTag)) dateTag = DateFormatUtil.SIMPLE_DATE_FORMAT.format(Date())
                        // Row 0's start gives tag 1, which stays above 0, so it is never confused
                        // with the validity field.
                        mcustomDatePicker?.show(dateTag, position * 10 + 1)
                    }
                }

            }
        }

        val view = LayoutInflater.from(applicationContext).inflate(R.layout.foot_parent_power, null)
        view?.findViewById<TextView>(R.id.textMore)?.setText("点击选择条件")
        // The footer opens the option dialog. Condition types are requested only while the list is
        // empty; the result arrives later through loadConditionTypeSuccess.
        view?.setOnClickListener {
            if (mRedBagConfitionTypeList.size == 0) {  //为空时第一次请求条件
                mPresenter.loadConditionType()
            }
            // The dialog is created once and reused, keeping its checkmarks between openings.
            if (optionDialog == null) {
                optionDialog = EnvelopeOptionDialog(context)
                optionDialog?.setOnConfirmClickListener(object : ConfirmClickListener {
                    override fun onClick(typeName: String, prizeCount: String) {
                        // Merges the selection: existing rows still selected keep their order and
                        // entered values, and newly selected types are appended. For example, rows
                        // [A, B] with {B, C} selected become [B, C].
                        val selectList = mRedBagConfitionTypeList.filter { it.isSelected }
                        val tempList = optionData.filter { selectList.contains(it) }
                        optionData.clear()
                        optionData.addAll(tempList)

                        optionData.addAll(selectList.filter { tempList.contains(it).not() })
                        redEnveOptionAdapter?.notifyDataSetChanged()

                    }
                })
                optionDialog?.updateData(mRedBagConfitionTypeList)
            }
            optionDialog?.show()

        }
        redEnveOptionAdapter?.addFooterView(view)
    }

    /**
     * 设置监听
     */
    override fun setListener() {
        findViewById<ImageButton>(R.id.img_back).setOnClickListener(this)
        findViewById<AutoCompleteTextView>(R.id.textName).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.redType).setOnClickListener(this)
        findViewById<RadioButton>(R.id.textClassRange).setOnClickListener(this)
        findViewById<RadioButton>(R.id.textIndividualRange).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.redTarget).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.redFirstPrize).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.redSecondPrize).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.redThirdPrize).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.redValidity).setOnClickListener(this)
        findViewById<TextView>(R.id.textConfirmEnvelope).setOnClickListener(this)
        // Only toggles the condition list's visibility and label; submission reads isChecked
        // directly.
        findViewById<Switch>(R.id.textOptionButton).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                buttonView.text = "已开启  "
                findViewById<RecyclerView>(R.id.optionRecycler).visibility = View.VISIBLE
            } else {
                buttonView.text = "已关闭  "
                findViewById<RecyclerView>(R.id.optionRecycler).visibility = View.GONE
            }

        }


    }

    override fun getPullRefreshLayoutID(): Int = 0

    override fun getLayoutId(): Int = R.layout.activity_send_red_envelope_kotlin
    fun onErrorNetWork() {}
    override fun onErrorNetWork(errorMsg: String?) {
        showMessage(errorMsg)
    }
    override fun startRefresh(isShowLoadingView: Boolean) {}
    override fun getStateLayoutID(): Int = 0

    /**
     * Builds the component from the application's appCompcoent (the application must be an
     * AppApplication), injects this activity and returns the injected presenter.
     */
    override fun mPresenterCreate(): SendRedEnvelopeMVPPresent {
        DaggerDaggerCompcoent.builder()
                .appCompcoent(context.application.let { (it as AppApplication).appCompcoent })
                .build().inject(this)
        return mPresenter
    }

    /**
     * Closes the loading dialog, shows the server message and closes the screen.
     */
    override fun postRedBagSucdess(mResponse: BaseResponse<*>) {
        hideDiaLogView()
        showMessage(mResponse.msg)
        finish()
    }

}
