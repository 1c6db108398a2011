/*
 * Runs a form screen for publishing a school activity with prizes: the user picks an activity
 * type, a send scope (school, class or individual), the receivers, up to three prize entries, an
 * end date and, optionally, a list of extra conditions, then confirms. Clicks on the form rows all
 * go through onClick, which opens pickers and dialogs; their confirm buttons write shared fields
 * such as msgReceiveIds, msgScopeType, the prize maps and optionData. The presenter loads teacher,
 * class and condition data asynchronously and calls back into the load*Success methods, which
 * refill the adapter-backed lists in place and notify the adapters. On confirm the fields are
 * checked in a fixed order, flattened into one string map and posted through the presenter to one
 * of two endpoints. A single date picker serves both the end date and the condition rows, told
 * apart by the index passed to show().
 */
package com.selvono.rxb.presidenthome.redbag

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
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
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.MyListAdapter
import com.selvono.rxb.home.beans.GradeClassBean
import com.selvono.rxb.home.beans.GradeClassTeacherBean
import com.selvono.rxb.home.beans.ParentMessageBean
import com.selvono.rxb.home.beans.SchoolUserVosbean
import com.selvono.rxb.home.red_envelope.dialog.EnvelopeOptionDialog
import com.selvono.rxb.home.red_envelope.dialog.RedEnvelopePrizeDialog
import com.selvono.rxb.home.red_envelope.mvp.RedEnveOptionAdapter
import com.selvono.rxb.home.red_envelope.present.RedBagConditionType
import com.selvono.rxb.home.red_envelope.present.RedBagConditionTypeReturnValue
import com.selvono.rxb.new_pages.utils.retrofit.BaseResponse
import com.selvono.rxb.http.Constant
import com.selvono.rxb.login.ParentSclassVo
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
import java.util.Date
import java.util.HashMap
import javax.inject.Inject

/**
 * Acts as the presenter's view and as the one click listener for every form row registered in
 * setListener, so each clickable row needs a branch in onClick.
 */
class PresidentSendRedEnvelopeKotlin : BaseMVPActivity<IViewInterface.IPresidentSendRedEnvelopeKotlinIView, PresidentSendRedEnvelopePresent>()
    , IViewInterface.IPresidentSendRedEnvelopeKotlinIView, View.OnClickListener {

    /**
     * Content view of the individual picker; it is built once in initPersonDialogView and set as
     * the dialog window's content on every show in newPersonDialog.
     */
    private var dialogView: View? = null
    //选择红包类型
    private var typeDialog: AlertDialog? = null
    //选择班级范围
    private var classDialog: AlertDialog? = null
    /**
     * Content view of the class picker; it is built once in initClassDialog and set as the window
     * content on every show in showClassDialog.
     */
    private var classDialogView: View? = null
    //个人
    private var myDialog: MyDialog? = null

    private val mClassDatas: ArrayList<ParentSclassVo> = arrayListOf()
    /**
     * Rebuilt on each initTypeDialog call with three entries in a fixed order; the checked list
     * position of the type dialog indexes into it.
     */
    private val mTypeDatas: ArrayList<String> = arrayListOf()
    //教师数据
    private val teacherDataList: ArrayList<ParentMessageBean> = arrayListOf()
    private val listKeys: ArrayList<String> = arrayListOf()
    private val recyclerDatas: HashMap<String, List<ParentMessageBean>> = HashMap()

    /**
     * Comma-joined receiver ids: the school id for school scope, class ids for class scope, mobile
     * ids for individual scope. Confirm rejects it when empty.
     */
    private var msgReceiveIds: String? = ""//发送id
    /**
     * Starts at 1 and is later set from the chosen envelope type's index; confirm rejects only the
     * value 0.
     */
    private var msgType: Int? = 1
    private var msgScopeType: Int? = 1//发送范围（1-学校，2-班级，3-个人）
    private var redbagType: String? = ""
    private var redbagNum: String? = ""
    private var redbagName: String? = ""
    private var sendRedbagMobileId: String? = ""
    private var userName: String? = ""
    private var redbagTitle: String? = ""
    /**
     * Set only by the date picker when it is called with index 0; confirm requires it to be
     * non-empty and sends it with ":00" appended.
     */
    private var endDate: String = ""
    /**
     * Values compared against msgScopeType; the defaults (scope 1 and receivers = schoolId in
     * initData) match the school scope.
     */
    private val SchoolRange = 1
    private val ClassRange = 2
    private val IndividualRange = 3
    /**
     * Each prize map stays empty until its prize dialog confirms, and then holds exactly the keys
     * "typeName" and "prizeCount"; a non-empty map is what puts that prize into the request.
     */
    private var FirstPrizeMap: HashMap<String, String> = hashMapOf()
    private var SecondPrizeMap: HashMap<String, String> = hashMapOf()
    private var ThirdPrizeMap: HashMap<String, String> = hashMapOf()
    /**
     * Full grade → class → user tree for the individual picker. The two lists below hold only the
     * slice currently shown, and they are cleared and refilled rather than reassigned because the
     * adapters are built on these instances.
     */
    private val personGradelist: ArrayList<GradeClassTeacherBean.ReturnValuebean> = arrayListOf()
    private var personClasslist: ArrayList<GradeClassTeacherBean.ReturnValuebean.ClassVosbean> = arrayListOf()
    private var personRecyclerDatasList: ArrayList<SchoolUserVosbean> = arrayListOf()
    private var schoolId: String? = ""
    /**
     * Grade → class tree for the class picker; classRecyclerDatasList holds the classes of the
     * currently chosen grade and backs the three-column grid.
     */
    private val gradeValuebeanList: ArrayList<GradeClassBean.ReturnValuebean> = arrayListOf()
    private val classRecyclerDatasList: ArrayList<GradeClassBean.ReturnValuebean.ClassVosbean> = arrayListOf()
    private var personGradeListView: ListView? = null
    private var personClassListView: ListView? = null
    private var personRecyclerAdpter: MyBaseRecyclerAdapter<SchoolUserVosbean>? = null
    private var personGradeListAdapter: MyListAdapter<GradeClassTeacherBean.ReturnValuebean>? = null
    private var personClassListAdapter: MyListAdapter<GradeClassTeacherBean.ReturnValuebean.ClassVosbean>? = null
    private var classGradeListView: ListView? = null
    private var classRecyclerAdpter: MyBaseRecyclerAdapter<GradeClassBean.ReturnValuebean.ClassVosbean>? = null
    private var envelopeType: Constant.EnvelopeTypeEnme? = null
    private var classListAdapter: MyListAdapter<GradeClassBean.ReturnValuebean>? = null
    private var searchPersonDataList: ArrayList<ParentMessageBean> = arrayListOf()
    private var personEditSearch: EditText? = null
    private var identityInfo: UserInfoReturnValue? = null
    /**
     * Filled by the Dagger injection in mPresenterCreate, which must run before any click handler
     * uses it.
     */
    @Inject
    lateinit var mnParent: PresidentSendRedEnvelopePresent


    /**
     * Created lazily on the first date request and shared by the end-date row and the condition
     * rows.
     */
    private var mcustomDatePicker: CustomDatePicker? = null
    private var optionDialog: EnvelopeOptionDialog? = null
    /**
     * Conditions chosen for the optional section; it backs RedEnveOptionAdapter, and its rows get
     * their start and end times from the date picker.
     */
    private var optionData: ArrayList<RedBagConditionTypeReturnValue> = arrayListOf()
    /**
     * Every condition type returned by the server; it is handed to the option dialog, and a row's
     * isSelected flag is cleared here when that condition is deleted from optionData.
     */
    val mRedBagConfitionTypeList = ArrayList<RedBagConditionTypeReturnValue>()
    /**
     * 发送条件加载回来了
     */
    override fun loadConditionTypeSuccess(fromJson: RedBagConditionType?) {

        // Clears first so that a repeated load does not duplicate entries; a null response leaves
        // the list empty.
        mRedBagConfitionTypeList.clear()
        fromJson?.let {
            mRedBagConfitionTypeList.addAll(it.returnValue)
        }

        // If the option dialog does not exist yet, the same list instance is passed to it when the
        // footer click creates it.
        optionDialog?.updateData(mRedBagConfitionTypeList)
    }

    var redEnveOptionAdapter: RedEnveOptionAdapter? = null
    /**
     * Also closes the loading dialog opened at confirm, so a failed post lets the user try again.
     */
    override fun onErrorNetWork(errorMsg: String?) {
        hideDiaLogView()
        showMessage(errorMsg)
    }

    /**
     * Only reports the error; the individual picker keeps whatever lists it already holds, and
     * because personGradelist stays empty the next open requests the data again.
     */
    override fun loadTeacherDatasError(errorMsg: String) {
        showMessage(errorMsg)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_back -> {
                finish()
            }
            R.id.redType -> {
                initTypeDialog()
                dealDialog(typeDialog)
            }
            // Opens the list of preset titles from redBagLastNames even while the field is empty.
            R.id.textName -> {
                val textName = findViewById<AutoCompleteTextView>(R.id.textName)
                textName.showDropDown()

            }
            // Switching into individual scope clears the receivers and the target text so that
            // class ids are never sent as mobile ids; the picker opens on every click, including
            // when the scope is already individual.
            R.id.textIndividualRange -> {
                if (msgScopeType != IndividualRange) {
                    msgReceiveIds = ""
                    findViewById<TextView>(R.id.textTarget).text = ""
                    if (classDialog?.isShowing == true) {
                        classDialog?.dismiss()
                    }
                    msgScopeType = IndividualRange
                    // School scope hides the target row, so it is shown again here.
                    if (findViewById<ConstraintLayout>(R.id.redTarget).visibility == View.GONE) {
                        findViewById<ConstraintLayout>(R.id.redTarget).visibility = View.VISIBLE
                    }
                }
                selectIndividualRange()
            }
            // Mirrors the individual branch: clears ids chosen under another scope and closes the
            // individual dialog before opening the class picker.
            R.id.textClassRange -> {
                if (msgScopeType != ClassRange) {
                    msgReceiveIds = ""
                    findViewById<TextView>(R.id.textTarget).text = ""
                    if (myDialog?.isShowing == true) {
                        myDialog?.dismiss()
                    }
                    msgScopeType = ClassRange
                    if (findViewById<ConstraintLayout>(R.id.redTarget).visibility == View.GONE) {
                        findViewById<ConstraintLayout>(R.id.redTarget).visibility = View.VISIBLE
                    }
                }
                toClassTarget()
            }
            // Reopens the picker for the current scope; any scope other than class falls through
            // to the individual picker.
            R.id.redTarget -> {
                if (msgScopeType == ClassRange) {
                    toClassTarget()
                } else {
                    selectIndividualRange()
                }
            }
            // School scope sends the school id itself as the receiver and hides the target row.
            R.id.textScoolRange -> {
                msgReceiveIds = schoolId
                msgScopeType = SchoolRange
                findViewById<ConstraintLayout>(R.id.redTarget).setVisibility(View.GONE)
            }
            // The dialog is prefilled with the last confirmed values; on confirm both the row text
            // and FirstPrizeMap are updated. For example, type "A" with count "5" shows "A, …5"
            // and stores typeName=A, prizeCount=5.
            R.id.redFirstPrize -> {
                val o = object : RedEnvelopePrizeDialog.ConfirmClickListener {
                    override fun onClick(typeName: String, prizeCount: String) {
                        findViewById<TextView>(R.id.textFirstPrize)
                                .setText("$typeName, 活动数量$prizeCount")
                        FirstPrizeMap["typeName"] = typeName
                        FirstPrizeMap["prizeCount"] = prizeCount
                    }
                }
                initPrizeDialog("活动一", FirstPrizeMap["typeName"], FirstPrizeMap["prizeCount"], o)
            }
            R.id.redSecondPrize -> {
                val o = object : RedEnvelopePrizeDialog.ConfirmClickListener {
                    override fun onClick(typeName: String, prizeCount: String) {
                        findViewById<TextView>(R.id.textSecondPrize)
                                .setText("$typeName, 活动数量$prizeCount")
                        SecondPrizeMap["typeName"] = typeName
                        SecondPrizeMap["prizeCount"] = prizeCount
                    }
                }
                initPrizeDialog("活动二", SecondPrizeMap["typeName"], SecondPrizeMap["prizeCount"], o)
            }
            R.id.redThirdPrize -> {
                val o = object : RedEnvelopePrizeDialog.ConfirmClickListener {
                    override fun onClick(typeName: String, prizeCount: String) {
                        findViewById<TextView>(R.id.textThirdPrize)
                                .setText("$typeName, 活动数量$prizeCount")
                        ThirdPrizeMap["typeName"] = typeName
                        ThirdPrizeMap["prizeCount"] = prizeCount
                    }
                }
                initPrizeDialog("活动三", ThirdPrizeMap["typeName"], ThirdPrizeMap["prizeCount"], o)
            }
            // Index 0 tells the picker result handler that the value belongs to the end-date field
            // and not to a condition row.
            R.id.redValidity -> {
                //初始化日期选择器
                if (mcustomDatePicker == null) {
                    initDatePicker()
                }
                // The picker starts at the date already shown, or at today when nothing has been
                // chosen yet.
                var currentEndTime = findViewById<TextView>(R.id.textValidity).text.toString()
                if (TextUtils.isEmpty(currentEndTime)) {
                    currentEndTime = DateFormatUtil.SIMPLE_DATE_FORMAT.format(Date())
                }
                mcustomDatePicker?.show(currentEndTime, 0)

            }
            // Checks run in order: type, scope, receivers, prizes, end date; the first failure
            // shows a message and stops without posting.
            R.id.textConfirmEnvelope -> {
                //获取参数
                if (msgType != null && msgType == 0) {
                    showMessage("请选择活动类型")
                    return
                } else if (msgScopeType != null && msgScopeType == 0) {
                    showMessage("请选择发送范围")
                    return
                } else if (TextUtils.isEmpty(msgReceiveIds)) {
                    showMessage("请选择发送对象")
                    return
                }
                // Joins the prize entries in the order 1, 2, 3. For example, if only the second
                // (count 3, name B) and third (count 2, name C) are set, the strings build up as
                // ",2,3", ",3,2" and ",B,C", and the leading comma is then removed.
                redbagType = ""
                redbagNum = ""
                redbagName = ""
                if (FirstPrizeMap.size != 0) {
                    redbagType = ""
                    redbagType = "1"
                    redbagNum = ""
                    redbagNum = FirstPrizeMap["prizeCount"]
                    redbagName = FirstPrizeMap["typeName"]
                }
                if (SecondPrizeMap.size > 0) {
                    redbagType += ",2"
                    redbagNum += ",${SecondPrizeMap["prizeCount"]}"
                    redbagName += ",${SecondPrizeMap["typeName"]}"
                }
                if (ThirdPrizeMap.size > 0) {
                    redbagType += ",3"
                    redbagNum += ",${ThirdPrizeMap["prizeCount"]}"
                    redbagName += ",${ThirdPrizeMap["typeName"]}"
                }
                // The leading comma appears only when the first prize is missing, because only
                // that branch assigns without a separator.
                if (redbagType!!.startsWith(",")) {
                    redbagType = redbagType!!.replaceFirst(",", "")
                    redbagNum = redbagNum?.replaceFirst(",", "")
                    redbagName = redbagName?.replaceFirst(",", "")

                }
                if (TextUtils.isEmpty(redbagType)) {
                    showMessage("请输入活动")
                    return
                }
                if (TextUtils.isEmpty(endDate)) {
                    showMessage("请设置活动有效期")
                    return
                }
                // Without typed text the hint is sent as the title.
                redbagTitle = findViewById<AutoCompleteTextView>(R.id.textName)?.text?.toString()
                if (TextUtils.isEmpty(redbagTitle)) {
                    redbagTitle = findViewById<AutoCompleteTextView>(R.id.textName)?.hint?.toString()
                }
                // Relative path; it is replaced by the condition endpoint when the option switch
                // is on.
                var request = "api/redBag/reportRedBag"
                var inputApi = HashMap<String, String>().also {
                    it["msgReceiveIds"] = msgReceiveIds!!
                    it["msgType"] = msgType?.toString() ?: ""
                    it["msgScopeType"] = msgScopeType?.toString() ?: ""
                    it["redbagType"] = redbagType!!
                    it["redbagNum"] = redbagNum!!
                    it["redbagName"] = redbagName!!
                    it["sendRedbagMobileId"] = sendRedbagMobileId!!
                    it["userName"] = userName!!
                    it["redbagTitle"] = redbagTitle!!
                    it["endDate"] = "$endDate:00"


                }
                val textOptionButton = findViewById<Switch>(R.id.textOptionButton)

                // Every condition row needs a count. A single-time row also needs start and end
                // times and writes its values straight into the map, so with several single-time
                // rows the last one wins; repeat rows are gathered into comma lists.
                if (textOptionButton.isChecked) {
                    request = "api/redBag/reportActiveBag"

                    var optionNum = StringBuilder()
                    var optionName = StringBuilder()
                    var optionType = StringBuilder()
                    for (item in optionData) {

                        if (TextUtils.isEmpty(item.optionCount)){
                            showMessage("请完善条件数量")
                            return
                        }

                        // For a single-time row, conditionType is set here, but it is overwritten
                        // at the end if any repeat rows exist.
                        if(item.isSingle==1){//单次条件
                            //验证时间
                            if(TextUtils.isEmpty(item.optionStart)||TextUtils.isEmpty(item.optionEnd)){
                                showMessage("请完善条件时间")
                                return

                            }
                            inputApi["rateStartTime"]=item.optionStart ?: ""
                            inputApi["rateEndTime"]=item.optionEnd ?: ""
                            inputApi["rateNum"]=item.optionCount?:""
                            inputApi["conditionType"]=item.oneconditionType?:""
                            optionName.append("," + item.oneconditionName)
                        }else{//重复次数
                            optionNum.append("," + item.optionCount)
                            optionName.append("," + item.oneconditionName)
                            optionType.append("," + item.oneconditionType)

                        }


                    }
                    // For example, repeat rows with counts 3 and 2 and types X and Y give
                    // everyConditionNum "3,2" and conditionType "X,Y".
                    var option2 = optionNum.toString().replaceFirst(",", "")

                    if(!TextUtils.isEmpty(option2)){
                        inputApi["everyConditionNum"] = option2
                        inputApi["conditionType"]=optionType.toString().replaceFirst(",", "")


                    }

                    // Names of both kinds of rows are joined in list order; with no rows this
                    // sends an empty string.
                    inputApi["conditionName"] = optionName.toString().replaceFirst(",", "")

                }
                // The loading dialog stays up until postRedBagSucdess or onErrorNetWork hides it.
                showLoodingDialog("请稍候。。。")
                mnParent.postRadBag(inputApi, request)

            }
        }
    }

    /**
     * Builds the picker once, requests the teacher tree only while personGradelist is empty and
     * shows the dialog at once; loadTeacherDatasSucess fills it when the data arrives.
     */
    private fun selectIndividualRange() {
        //获取数据展示 对话框
        val inputParams = HashMap<String, String>()
        if (!TextUtils.isEmpty(schoolId)) {
            inputParams["schoolId"] = schoolId!!
        }
        // A full URL built on BaseConstant.MESSAGE_URL, unlike the relative paths posted at
        // confirm.
        val request = BaseConstant.MESSAGE_URL + "api/schoolFamily/selectGradesFetchClassTeachers"
        if (myDialog == null) {
            initPersonDialogView()
        }
        if (personGradelist.size == 0) {
            mnParent.loadTeacherPersonDatas(request, inputParams)
        }
        newPersonDialog()
    }

    /**
     * Returns early while the class picker is showing. The content view is set after show() so the
     * window displays dialogView, and the adapters are refreshed with the current lists.
     */
    private fun newPersonDialog() {
        if (classDialog?.isShowing == true) {
            return
        }
        myDialog?.show()
        myDialog?.window?.setContentView(dialogView)
        personGradeListAdapter?.notifyDataSetChanged()
        personClassListAdapter?.notifyDataSetChanged()
        personRecyclerAdpter?.notifyDataSetChanged()
    }

    /**
     * Links the three levels: a grade click loads its classes and the first class's users, and a
     * class click loads that class's users. Check states are stored on the beans themselves, so
     * selections survive switching grade or class.
     */
    private fun initPersonDialogView() {
        myDialog = MyDialog(context)
        dialogView = LayoutInflater.from(applicationContext).inflate(R.layout.dialog_send_teacher_mess, null).apply {
            personGradeListView = findViewById<ListView>(R.id.listView)
            personClassListView = findViewById<ListView>(R.id.listView_4_18yue)
            val recyclerView: RecyclerView? = findViewById(R.id.recyclerView)
            personGradeListAdapter = PersonDialogAdapter(personGradelist, context.applicationContext)
            personClassListAdapter = TeacherClassVosAdapter(personClasslist, context.applicationContext)
            personGradeListView?.adapter = personGradeListAdapter
            personClassListView?.adapter = personClassListAdapter
            recyclerView?.layoutManager = LinearLayoutManager(context.applicationContext)
            personRecyclerAdpter = SchoolUserAdapter(personRecyclerDatasList)
            recyclerView?.adapter = personRecyclerAdpter
            personGradeListView?.setOnItemClickListener { parent, view, position, id ->
                personClasslist.clear()
                personClasslist.addAll(personGradelist[position].classVos)
                personRecyclerDatasList.clear()
                if (personClasslist.size > 0) {
                    // Highlights the first class to match the users that were just loaded.
                    personClassListView?.setItemChecked(0, true)
                    personRecyclerDatasList.addAll(personClasslist[0].schoolUserVos)
                }
                personClassListAdapter?.notifyDataSetChanged()
                personRecyclerAdpter?.notifyDataSetChanged()
            }
            personClassListView?.setOnItemClickListener { parent, view, position, id ->
                personRecyclerDatasList.clear()
                personRecyclerDatasList.addAll(personClasslist[position].schoolUserVos)
                personRecyclerAdpter?.notifyDataSetChanged()

            }

            // Assumes the item view is the CheckBox itself; its state is copied to hasSelect,
            // which the done button reads.
            personRecyclerAdpter?.setOnItemClickListener { adapter, view, position ->
                val checkBox = view as CheckBox
                personRecyclerDatasList[position].hasSelect = checkBox.isChecked
            }
        }
        dialogView?.let {
            it.findViewById<View>(R.id.cancel)?.setOnClickListener {
                myDialog?.dismiss()
            }
            // Scans the whole tree, not only the visible class. For example, selecting users with
            // mobile ids m1 and m2 gives ",m1,m2" and then "m1,m2"; with nothing selected the
            // dialog stays open and msgReceiveIds becomes empty.
            it.findViewById<View>(R.id.done)?.setOnClickListener {
                msgReceiveIds = ""
                var str = ""
                for (bean in personGradelist) {
                    for (item4 in bean.classVos) {

                        for (item5 in item4.schoolUserVos) {
                            if (item5.hasSelect) {
                                str = str + "," + item5.userName
                                msgReceiveIds = msgReceiveIds + "," + item5.mobileId
                            }
                        }
                    }
                }
                msgReceiveIds = msgReceiveIds?.replaceFirst(",", "")
                if (!TextUtils.isEmpty(msgReceiveIds)) {
                    findViewById<TextView>(R.id.textTarget).text = str.replaceFirst(",", "")
                    myDialog?.dismiss()
                }
            }
            personEditSearch = it.findViewById<EditText>(R.id.text_search_content)
        }
        // The window content is replaced by dialogView in newPersonDialog after each show.
        myDialog?.setView(LayoutInflater.from(context.applicationContext).inflate(R.layout.dialog_send_person_mess, null))
    }

    /**
     * Resets all three levels and then preselects the first grade and its first class, so the
     * dialog always opens on a filled slice when data exists.
     */
    override fun loadTeacherDatasSucess(personMessage: GradeClassTeacherBean?) {
        personGradelist.clear()
        personClasslist.clear()
        personRecyclerDatasList.clear()
        personMessage?.returnValue?.let { personGradelist.addAll(it) }

        if (personGradelist.size > 0) {
            personClasslist.addAll(personGradelist[0].classVos)
            personGradeListView?.setItemChecked(0, true)

        }
        if (personClasslist.size > 0) {
            personRecyclerDatasList.addAll(personClasslist[0].schoolUserVos)
            personClassListView?.setItemChecked(0, true)

        }
        personGradeListAdapter?.notifyDataSetChanged()
        personClassListAdapter?.notifyDataSetChanged()
        personRecyclerAdpter?.notifyDataSetChanged()
    }

    /**
     * Loads class data while the grid list is empty; a school whose first grade has no classes
     * therefore triggers a reload on every open.
     */
    private fun toClassTarget() {
        if (classDialog == null) {
            initClassDialog()
        }
        if (classRecyclerDatasList.size <= 0) {
            mnParent.loadClassDatas(schoolId)
        }
        showClassDialog()
        classListAdapter?.notifyDataSetChanged()
        classRecyclerAdpter?.notifyDataSetChanged()
    }

    private fun showClassDialog() {
        mClassDialog?.show()
        mClassDialog?.window?.setContentView(classDialogView)
    }

    private var mClassDialog: MyDialog? = null

    /**
     * Uses the same layout as the person dialog with its search bar hidden; a grade list drives a
     * three-column grid of classes, and the hasSelected flags on the beans carry selections across
     * grades.
     */
    private fun initClassDialog() {
        mClassDialog = MyDialog(context)
        classDialogView = LayoutInflater.from(context.applicationContext).inflate(R.layout.dialog_send_person_mess, null)
        classDialogView?.findViewById<View>(R.id.linearLayout_search)?.visibility = View.GONE
        classGradeListView = classDialogView?.findViewById<ListView>(R.id.listView)
        classListAdapter = ClassDialogAdapter(gradeValuebeanList, context.applicationContext)
        classGradeListView?.adapter = classListAdapter
        classDialogView?.let {
            it.findViewById<View>(R.id.cancel)?.setOnClickListener {
                mClassDialog?.dismiss()
            }
        }
        classDialogView?.let {
            // Unlike the individual picker, this closes even when nothing is selected;
            // msgReceiveIds is then empty and confirm rejects it.
            it.findViewById<View>(R.id.done)?.setOnClickListener {
                msgReceiveIds = ""
                var str = ""
                for (bean in gradeValuebeanList) {
                    for (item4 in bean.classVos) {
                        if (item4.hasSelected) {
                            str = str + "," + item4.className
                            msgReceiveIds = msgReceiveIds + "," + item4.classId
                        }
                    }
                }
                msgReceiveIds = msgReceiveIds?.replaceFirst(",", "")
                findViewById<TextView>(R.id.textTarget).text = str.replaceFirst(",", "")
                mClassDialog?.dismiss()
            }
        }
        personEditSearch = classDialogView?.findViewById<EditText>(R.id.text_search_content)
        classDialogView?.let {
            it.findViewById<View>(R.id.button_search)?.setOnClickListener {

                val key = personEditSearch?.text.toString()
                val searchDatas: ArrayList<ParentMessageBean> = arrayListOf()
                searchPersonDataList.clear()
                for (item in listKeys) {
                    val value = recyclerDatas[item]
                    value?.let {
                        for (item in value) {
                            val sign = item.className + item.userName + item.studentName
                            if (sign.contains(key)) {
                                searchDatas.add(item)
                            }
                        }
                    }
                }
                searchPersonDataList.clear()
                searchPersonDataList.addAll(searchDatas)
            }
        }
        classRecyclerAdpter = ClassVosAdapter(classRecyclerDatasList)
        classDialogView?.findViewById<RecyclerView>(R.id.recyclerView)?.let {
            it.layoutManager = FullyGridLayoutManager(context.applicationContext, 3, RecyclerView.VERTICAL, false)
            it.adapter = classRecyclerAdpter
        }
        // Shows the classes of the tapped grade; their hasSelected flags remain on the beans in
        // gradeValuebeanList.
        classGradeListView?.setOnItemClickListener { parent, view, position, id ->
            classRecyclerDatasList.clear()
            classRecyclerDatasList.addAll(gradeValuebeanList[position].classVos)
            classRecyclerAdpter?.notifyDataSetChanged()
        }
        classRecyclerAdpter?.setOnItemClickListener { adapter, view, position ->
            val checkBox = view as CheckBox
            checkBox.isChecked = checkBox.isChecked
            // Writes the visible check state to the bean so that the done button can collect it.
            classRecyclerDatasList[position].hasSelected = checkBox.isChecked
        }
        mClassDialog?.setView(LayoutInflater.from(context.applicationContext).inflate(R.layout.dialog_send_person_mess, null))
    }


    /**
     * Allows dates from now up to two years ahead. The result index encodes the target: 0 means
     * the end date; otherwise index / 10 is the condition row and index % 10 is 1 for start and 2
     * for end. For example, 21 sets the start of row 2 and 12 sets the end of row 1.
     */
    private fun initDatePicker() {
        val dateFormat = DateFormatUtil.SIMPLE_DATE_FORMAT
        val now = Date()
        val now1 = dateFormat.format(now)
        val calendar = Calendar.getInstance()
        calendar.time = now
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + 2)
        val calendar1 = dateFormat.format(calendar.time)

        mcustomDatePicker = CustomDatePicker(WeakReference(this).get() as Context, object : CustomDatePicker.ResultHandler {
            override fun handle(time: String, index: Int) {

                if (index > 0) {//这个代表适用于详情选项
                    val position = index / 10
                    when (index % 10) {
                        // getOrNull ignores a result for a row that has been deleted while the
                        // picker was open.
                        1 -> optionData.getOrNull(position)?.apply {

                            optionStart = time
                        }
                        2 -> optionData.getOrNull(position)?.apply {

                            optionEnd = time

                        }
                    }
                    redEnveOptionAdapter?.notifyItemChanged(position)
                } else {
                    findViewById<TextView>(R.id.textValidity).text = time
                    endDate = time
                }

            }
        }, now1, calendar1)
    }

    /**
     * Releases the shared picker before the activity goes away.
     */
    override fun onDestroy() {
        mcustomDatePicker?.onDestory()
        mcustomDatePicker = null
        super.onDestroy()
    }

    /**
     * A new dialog is created on each click, prefilled with the values confirmed last time.
     */
    private fun initPrizeDialog(typeStr: String, typeName: String?, prizeName: String?, confirmClickListener: RedEnvelopePrizeDialog.ConfirmClickListener) {
        val prizeDialog = RedEnvelopePrizeDialog(this).apply {
            setTypeName(typeName)
            setPrizeCount(prizeName)
            setType(typeStr)
            setOnConfirmClickListener(confirmClickListener)
        }
        dealDialog(prizeDialog)
    }

    /**
     * Sizing is applied after show(), at 80% of the display width; for example, a 1080-pixel-wide
     * display gives a dialog 864 pixels wide.
     */
    private fun dealDialog(dialog: AlertDialog?) {
        dialog?.show()
        //控制对话框大小
        val defaultDisplay = windowManager.defaultDisplay
        dialog?.window?.attributes?.width = (defaultDisplay.width * 0.8).toInt()
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_dialog)
    }

    //选择活动类型
    private fun initTypeDialog() {
        val dialogBuilder = AlertDialog.Builder(context)
        val dialogView = LayoutInflater.from(applicationContext).inflate(R.layout.dialog_publish, null)
        val dialogTitle: TextView = dialogView.findViewById(R.id.text_dialog_title)
        dialogTitle.text = "请选择活动类型"
        dialogView.findViewById<View>(R.id.linearLayout_search).visibility = View.GONE
        val dialogList: ListView = dialogView.findViewById(R.id.listView)
        mTypeDatas.clear()
        mTypeDatas.add(Constant.EnvelopeTypeEnme.TeacherEnvelope.envelopeTypeEnme)
        mTypeDatas.add(Constant.EnvelopeTypeEnme.ParentEnvelope.envelopeTypeEnme)
        mTypeDatas.add(Constant.EnvelopeTypeEnme.studentEnvelope.envelopeTypeEnme)
        dialogView.findViewById<View>(R.id.cancel).setOnClickListener {
            typeDialog?.dismiss()
        }
        dialogView.findViewById<View>(R.id.done).setOnClickListener {

            val checkedItemId = dialogList.checkedItemPosition
            if (checkedItemId < 0 || checkedItemId >= mTypeDatas.size) {
                //未选择活动类型
                typeDialog?.dismiss()
                return@setOnClickListener

            }
            val env = mTypeDatas[checkedItemId]
            findViewById<TextView>(R.id.textType).text = env
            envelopeType = Constant.EnvelopeTypeEnme.getTypeEnum(env)
            if (envelopeType != Constant.EnvelopeTypeEnme.TeacherEnvelope) {
                findViewById<RadioButton>(R.id.textIndividualRange).visibility = View.GONE
                findViewById<RadioButton>(R.id.textClassRange).visibility = View.GONE
                findViewById<TextView>(R.id.textTarget).text = "全校"
                //选择全校
                findViewById<RadioButton>(R.id.textScoolRange).isChecked = true
                msgReceiveIds = schoolId
                msgScopeType = SchoolRange

            } else {
                findViewById<RadioButton>(R.id.textIndividualRange).visibility = View.VISIBLE
                findViewById<RadioButton>(R.id.textClassRange).visibility = View.VISIBLE
                findViewById<TextView>(R.id.textTarget).text = ""

            }
            // Set from the chosen type, so the 0 check at confirm depends on the enum's index
            // values.
            msgType = envelopeType?.index
            typeDialog?.dismiss()

        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialogList.divider = getDrawable(R.color.background)
        } else dialogList.divider = ContextCompat.getDrawable(context, R.color.background)
        dialogList.dividerHeight = 20
        val dialogAdapter = ArrayAdapter<String>(applicationContext, R.layout.item_dialog_type, mTypeDatas)
        dialogList.adapter = dialogAdapter
        typeDialog = dialogBuilder.setView(dialogView).create()
    }


    /**
     * Injects dependencies into this activity, which fills mnParent before it is returned as the
     * presenter.
     */
    override fun mPresenterCreate(): PresidentSendRedEnvelopePresent {
        DaggerDaggerCompcoent.builder().appCompcoent((context.application as AppApplication).appCompcoent).build().inject(this)
        return mnParent
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_send_red_envelope_kotlin_president
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun startRefresh(isShowLoadingView: Boolean) {
    }


    /**
     * Reads the stored user info, which supplies the sender id, user name and school id used in
     * every request, and then wires the listeners and the condition list.
     */
    override fun initData(savedInstanceState: Bundle?) {
        Eyes.setStatusBarColor(this, ContextCompat.getColor(this, R.color.redcolorPrimary))
        identityInfo = SharePareUtil.getUserInfo(applicationContext)

        sendRedbagMobileId = identityInfo?.mobileId?.toString()

        findViewById<TextView>(R.id.text_id).text = "校园活动"

        userName = identityInfo?.userName
        schoolId = identityInfo?.schoolId ?: null


        identityInfo?.parentSclassVos?.let {
            mClassDatas.addAll(it)
        }

        setListener()
        val av = ArrayAdapter<String>(this, R.layout.redbag_dropdown_item_1line, redBagLastNames)
        findViewById<AutoCompleteTextView>(R.id.textName).setAdapter(av)

        // Matches the default school scope, so confirm can post without the user choosing a scope.
        msgReceiveIds = schoolId

        initOptionRecycler()

    }

    /**
     * Preset titles for the title dropdown, inserted exactly as written, leading spaces included.
     */
    private val redBagLastNames = arrayOf("辛勤园丁趣味抽奖"," 天天开心，趣味无限"," 好好学习，天天向上"," 宿舍趣事"," 班级互动小活动"," 惊喜连连开")


    fun getOptionData(): ArrayList<RedBagConditionTypeReturnValue> {
        return optionData
    }

    fun setOptionData(optionData: ArrayList<RedBagConditionTypeReturnValue>) {
        this.optionData = optionData
    }

    /**
     * Wires row child clicks and a footer that opens the condition chooser. Deleting a row also
     * clears isSelected on the matching type in the full list; if indexOf finds nothing it returns
     * -1, getOrNull returns null and no flag is cleared.
     */
    private fun initOptionRecycler() {
        findViewById<RecyclerView>(R.id.optionRecycler).layoutManager = LinearLayoutManager(applicationContext)
        redEnveOptionAdapter = RedEnveOptionAdapter(optionData)
        findViewById<RecyclerView>(R.id.optionRecycler).adapter = redEnveOptionAdapter
        redEnveOptionAdapter?.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.textDelete -> {//删除条件
                    if (position < optionData.size) {
                        val removed = optionData.removeAt(position)
                        val index = mRedBagConfitionTypeList.indexOf(removed)
                        mRedBagConfitionTypeList.getOrNull(index)?.isSelected = false
                        optionDialog?.checkedMinus()
                        adapter.notifyItemRemoved(position)
                    }
                }
                R.id.textOneTimeStart -> {//单次时间开始
                    if (position < optionData.size) {
                        //初始化日期选择器
                        if (mcustomDatePicker == null) {
                            initDatePicker()
                        }
                        var currentEndTime = optionData[position].optionStart
                        if (TextUtils.isEmpty(currentEndTime)) {
                            currentEndTime = DateFormatUtil.SIMPLE_DATE_FORMAT.format(Date())
                        }
                        // Encodes row and field for the picker handler; for example, row 3's start
                        // is shown with index 31.
                        mcustomDatePicker?.show(currentEndTime, position * 10 + 1)

                    }

                }
                R.id.textOneTimeEnd -> {//单次时间结束
                    if (position < optionData.size) {

                        if (mcustomDatePicker == null) {
                            initDatePicker()
                        }
                        var currentEndTime = optionData[position].optionEnd
                        if (TextUtils.isEmpty(currentEndTime)) {
                            currentEndTime = DateFormatUtil.SIMPLE_DATE_FORMAT.format(Date())
                        }
                        mcustomDatePicker?.show(currentEndTime, position * 10 + 2)
                    }

                }
            }
        }

        //添加一个footview
        val footView = LayoutInflater.from(applicationContext).inflate(R.layout.foot_parent_power, null)

        footView?.findViewById<TextView>(R.id.textMore)?.text = "点击选择条件"
        //选择条件的点击
        footView?.setOnClickListener {

            if (mRedBagConfitionTypeList.size == 0) {

                mnParent.loadConditionType()
            }
            if (optionDialog == null) {
                optionDialog = EnvelopeOptionDialog(context)
                optionDialog?.setOnConfirmClickListener(OptionConfirmClickListener(this))
                optionDialog?.updateData(mRedBagConfitionTypeList)
            }

            optionDialog?.show()
        }
        redEnveOptionAdapter?.addFooterView(footView)

    }


    /**
     * Every form row routes to onClick. The switch only toggles the condition list's visibility;
     * whether conditions are sent is decided at confirm by reading isChecked.
     */
    override fun setListener() {

        findViewById<ImageButton>(R.id.img_back).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.redType).setOnClickListener(this)
        findViewById<AutoCompleteTextView>(R.id.textName).setOnClickListener(this)
        findViewById<RadioButton>(R.id.textClassRange).setOnClickListener(this)
        findViewById<RadioButton>(R.id.textScoolRange).setOnClickListener(this)
        findViewById<RadioButton>(R.id.textIndividualRange).setOnClickListener(this)
        //发放设置
        findViewById<ConstraintLayout>(R.id.redFirstPrize).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.redSecondPrize).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.redThirdPrize).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.redValidity).setOnClickListener(this)
        findViewById<TextView>(R.id.textConfirmEnvelope).setOnClickListener(this)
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

    /**
     * A successful post hides the loading dialog, shows the server message and closes the screen.
     */
    override fun postRedBagSucdess(mResponse: BaseResponse<*>) {

        hideDiaLogView()

        showMessage(mResponse.msg)
        finish()
    }

    /**
     * Same pattern as the teacher load: refill the grades, show the first grade's classes and
     * highlight it.
     */
    override fun loadClassDatasSuccess(gradeClassBean: GradeClassBean?) {
        gradeValuebeanList.clear()
        gradeClassBean?.returnValue?.let { gradeValuebeanList.addAll(it) }
        classRecyclerDatasList.clear()
        if (gradeValuebeanList.size > 0) {
            classRecyclerDatasList.addAll(gradeValuebeanList[0].classVos)
            classGradeListView?.setItemChecked(0, true)
        }
        classListAdapter?.notifyDataSetChanged()
        classRecyclerAdpter?.notifyDataSetChanged()
    }
}
