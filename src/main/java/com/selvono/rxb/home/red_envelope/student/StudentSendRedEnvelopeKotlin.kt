/*
 * Implements the screen where a user composes an activity post, picks the people who receive it,
 * sets up to three prize entries and an end time, and then submits everything to the injected
 * presenter as one map of strings. initData reads the stored user info and asks the presenter for
 * the class's students. The presenter answers through loadStudentPersonDatasSuccess, which fills
 * the grouped lists that the person dialog displays. That dialog and the prize and date dialogs
 * each write their results into activity fields. The confirm branch of onClick checks those fields
 * and turns them into comma-joined request values. postRedBagSucdess and onErrorNetWork close the
 * loading dialog that was opened before the request.
 */
package com.selvono.rxb.home.red_envelope.student

import android.app.AlertDialog
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ListView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import cn.droidlover.xdroidmvp.base.XListAdapter
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity

import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.beans.NameSort
import com.selvono.rxb.home.beans.ParentMessageBean
import com.selvono.rxb.home.red_envelope.dialog.RedEnvelopePrizeDialog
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
import java.util.Calendar
import java.util.Collections
import java.util.Date

import javax.inject.Inject

class StudentSendRedEnvelopeKotlin : BaseMVPActivity<IViewInterface.IStudentSendRedEnvelopeKotlinIView,
        StudentSendRedEnvelopePresent>(), View.OnClickListener, IViewInterface.IStudentSendRedEnvelopeKotlinIView {

    /**
     * Filled by the Dagger injection in mPresenterCreate, which also returns it as the screen's
     * presenter, so it is usable only after that call.
     */
    @Inject
    lateinit var mnParent: StudentSendRedEnvelopePresent

    private var envelopeType: Constant.EnvelopeTypeEnme? = null
    private var identityInfo: UserInfoReturnValue? = null
    private val mClassDatas = ArrayList<ParentSclassVo>()

    private val mTypeDatas = ArrayList<String>()
    private var myDialog: MyDialog? = null
    private var dialogView: View? = null
    private var checkClassPositions = ArrayList<Int>()

    //老师选择类型才用得到集合数据
    private var teacherDataAdapter: XListAdapter<ParentMessageBean>? = null
    /**
     * The list the teacher adapter draws and that ListView positions index into; it holds a sorted
     * copy of teacherDataList.
     */
    private val searchTeacherDataList = ArrayList<ParentMessageBean>()
    private val teacherDataList = ArrayList<ParentMessageBean>()
    private var teacherDialog: AlertDialog? = null
    private var editSearch: EditText? = null


    /**
     * Keys of recyclerDatas in HashMap iteration order; row i of the left ListView shows the lists
     * stored under listKeys[i].
     */
    private val listKeys = ArrayList<String>() //存放所有的key
    /**
     * Its emptiness decides whether selectIndividualRange requests a load or just shows the dialog
     * again.
     */
    private var AllStudentsDatas = HashMap<String, List<ParentMessageBean>>()  //存放总数据



    private var personListAdapter: ArrayAdapter<String>? = null
    /**
     * Holds the same bean lists as AllStudentsDatas. The dialog's confirm button walks every group
     * here, not only the group on screen.
     */
    private val recyclerDatas = HashMap<String, List<ParentMessageBean>>()
    private val AllParentsDates = HashMap<String, List<ParentMessageBean>>()//存放家长总数据
    /**
     * The recycler adapter is built over this exact list, so it is cleared and refilled in place
     * rather than replaced.
     */
    private val recyclerDatasList = ArrayList<ParentMessageBean>()

    private var personListView: ListView? = null
    private var personEditSearch: EditText? = null
    /**
     * Comma-joined mobileIds with the leading comma removed; the confirm branch refuses to submit
     * while it is empty.
     */
    private var msgReceiveIds: String? = ""//所有接收人的mobileid
    private var msgType = 2 //所有红包类型
    private var msgScopeType: Int? = 3 //所有发送类型

    /**
     * Rebuilt on every submit from the three prize maps, with positions kept aligned across the
     * type, count and name strings.
     */
    private var redbagType: String = ""//红包类型 逗号分割
    private var redbagNum: String? = "" //金额 逗号分割
    private var redbagName: String? = ""//红包名称 逗号分割
    private var sendRedbagMobileId: String? = ""//发送人id
    private var userName: String? = ""//发送人名字

    private var redbagTitle: String? = ""//红包标题
    /**
     * Set only by the date picker callback; it stays empty until a time is chosen, and the submit
     * is blocked while it is empty.
     */
    private var endDate: String = ""//结束时间



    private var mcustomDatePicker: CustomDatePicker? = null
    /**
     * Each prize map stays empty until its dialog is confirmed, then holds the keys typeName and
     * prizeCount; confirming again overwrites both keys.
     */
    private var FirstPrizeMap: HashMap<String,String> = HashMap() //第一个奖品信息
    private var SecondPrizeMap: HashMap<String,String> = HashMap()//第二个奖品信息
    private var ThirdPrizeMap: HashMap<String,String> = HashMap()//第三个奖品信息

    //红包名称固定的
    private val redBagLastNames = arrayOf("辛勤园丁趣味抽奖", " 天天开心，趣味无限", " 好好学习，天天向上", " 宿舍趣事", " 班级互动小活动", " 惊喜连连开")


    override fun loadTeacherDatasError() {
    }


    /**
     * Closes the loading dialog that was opened before postRadBag, then shows the error text.
     */
    override fun onErrorNetWork(errorMsg: String?) {
        hideDiaLogView()
        showMessage(errorMsg)
    }


    override fun startRefresh(isShowLoadingView: Boolean) {

    }


    override fun onDestroy() {
        // Releases the picker before the activity is torn down; the reference is cleared so no
        // callback reaches a destroyed screen.
        mcustomDatePicker?.onDestory()
        mcustomDatePicker = null
        super.onDestroy()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The checks run in order (scope, recipients, prizes, end time), and each failing
            // check shows a message and returns before any request is made.
            R.id.textConfirmEnvelope -> { //发送红包
                //如果没选择发送范围，无法跳转
                if (msgScopeType==0){
                    showMessage("请选择发送范围")
                    return
                }
                //若发给个人为传过来的id
                if (TextUtils.isEmpty(msgReceiveIds)) {
                    showMessage("请选择发送对象")
                    return
                }
                //每次提交前重新拼接奖项
                redbagType = ""
                redbagNum = ""
                redbagName = ""
                // The first prize starts each string without a separator; the second and third
                // prizes always put a comma in front.
                if (FirstPrizeMap.isNotEmpty()){
                    redbagType = ""
                    redbagType = "1"
                    redbagNum = ""
                    redbagNum = FirstPrizeMap["prizeCount"]

                    redbagName = FirstPrizeMap["typeName"]
                }
                if (SecondPrizeMap.size>0){
                    redbagType =redbagType+","+"2"

                    redbagNum = redbagNum+","+SecondPrizeMap["prizeCount"]
                    redbagName = redbagName+","+SecondPrizeMap["typeName"]
                }
                if (ThirdPrizeMap.size>0){
                    redbagType =redbagType+","+"3"

                    redbagNum = redbagNum+","+ThirdPrizeMap["prizeCount"]
                    redbagName = redbagName+","+ThirdPrizeMap["typeName"]
                }

                // Worked example: only the second and third prizes are set with counts 5 and 3.
                // redbagType becomes ",2,3" and redbagNum becomes ",5,3"; removing the first comma
                // gives "2,3" and "5,3".
                if (redbagType.startsWith(",")){
                    redbagType =redbagType.replaceFirst(",","")
                    redbagNum = redbagNum?.replaceFirst(",","")
                    redbagName = redbagName?.replaceFirst(",","")

                }

                // Empty only when none of the three prize maps has been filled.
                if (TextUtils.isEmpty(redbagType)) {
                    showMessage("请输入活动")
                    return
                }
                if (TextUtils.isEmpty(endDate)) {
                    showMessage("请设置活动有效期")
                    return
                }
                redbagTitle =findViewById<AutoCompleteTextView>(R.id.textName)?.text?.toString()

                if (TextUtils.isEmpty(redbagTitle)) {
                    // With no text typed, the hint shown in the field is used as the title.
                    redbagTitle =findViewById<AutoCompleteTextView>(R.id.textName)?.hint?.toString()

                }

                var map = HashMap<String, String>()
                map["msgReceiveIds"] = msgReceiveIds!!
                map["msgType"] = msgType.toString()
                map["msgScopeType"] = msgScopeType?.toString() ?: ""
                map["redbagType"] = redbagType
                map["redbagNum"] = redbagNum!!
                map["redbagName"] = redbagName!!
                map["sendRedbagMobileId"] = sendRedbagMobileId!!
                map["userName"] = userName!!
                map["redbagTitle"] = redbagTitle!!

                // The picker's time string is sent with ":00" appended.
                map["endDate"] = endDate+":00"

                // This loading dialog is closed by postRedBagSucdess on success or by
                // onErrorNetWork on failure.
                showLoodingDialog("请稍侯。。。")
                mnParent.postRadBag(map)
            }
            R.id.img_back -> {
                finish()
            }
            // The range row and the target row open the same person dialog.
            R.id.textIndividualRange, R.id.redRange -> {
                //主体对象

                selectIndividualRange()
            }
            R.id.redTarget -> {
                selectIndividualRange()
            }
            R.id.redFirstPrize -> {
                //第一个奖项
                initPrizeDialog("活动一", object : RedEnvelopePrizeDialog.ConfirmClickListener {
                    override fun onClick(typeName: String, prizeCount: String) {
                        findViewById<TextView>(R.id.textFirstPrize).text = typeName+", "+"活动数量"+prizeCount
                        FirstPrizeMap["typeName"] =typeName
                        FirstPrizeMap["prizeCount"] =prizeCount

                    }
                })

            }
            R.id.redSecondPrize -> {
                //第二个奖项
                initPrizeDialog("活动二", object : RedEnvelopePrizeDialog.ConfirmClickListener {
                    override fun onClick(typeName: String, prizeCount: String) {
                        findViewById<TextView>(R.id.textSecondPrize).text = typeName+", "+"活动数量"+prizeCount
                        SecondPrizeMap["typeName"] =typeName
                        SecondPrizeMap["prizeCount"] =prizeCount

                    }
                })

            }
            R.id.redThirdPrize -> {
                //第三个个奖项
                initPrizeDialog("活动三", object : RedEnvelopePrizeDialog.ConfirmClickListener {
                    override fun onClick(typeName: String, prizeCount: String) {
                        findViewById<TextView>(R.id.textThirdPrize).text = typeName+", "+"活动数量"+prizeCount
                        ThirdPrizeMap["typeName"] =typeName
                        ThirdPrizeMap["prizeCount"] =prizeCount
                    }
                })
            }
            R.id.redValidity -> {
                //时间选择器
                if (mcustomDatePicker == null) {
                    initDatePicker()
                }
                var time: String = findViewById<TextView>(R.id.textValidity).text.toString()
                // With no time chosen yet, the picker opens at the current time in the same
                // format.
                if (TextUtils.isEmpty(time)) {
                    time = DateFormatUtil.SIMPLE_DATE_FORMAT.format(Date())
                }
                mcustomDatePicker?.show(time)
            }
            R.id.textName -> {
                findViewById<AutoCompleteTextView>(R.id.textName).showDropDown()
            }
        }
    }

    //点击选择学生范围
    private fun selectIndividualRange() {
        // The dialog view is built only once; the selections stay on the shared beans, so they
        // remain between openings.
        if (myDialog == null) {
            initPersonDialogView()
        }
        if (AllStudentsDatas.size == 0) {
            // No data yet: the dialog is shown later by loadStudentPersonDatasSuccess when the
            // load finishes.
            mnParent.loadStudentPersonDatas(identityInfo?.schoolClassVo?.classId?.toString())

        } else {
            newPersonDialog()
        }
    }

    /**
     * Also runs after the preload started in initData. At that point myDialog and personListView
     * may still be null, so the safe calls skip showing the dialog and only cache the data.
     */
    override fun loadStudentPersonDatasSuccess(allStudentsDatas: HashMap<String, List<ParentMessageBean>>) {
        AllStudentsDatas.clear()
        AllStudentsDatas.putAll(allStudentsDatas)
        recyclerDatas.clear()
        recyclerDatas.putAll(allStudentsDatas)
        listKeys.clear()
        listKeys.addAll(recyclerDatas.keys)
        recyclerDatasList.clear()
        // Selects the first key and shows its people. An empty result leaves the grid empty, but
        // the dialog is still shown.
        if (listKeys.size>0){
            personListView?.setItemChecked(0,true)
            recyclerDatasList.addAll(recyclerDatas[listKeys[0]]!!)
        }
        // personListAdapter reads listKeys directly, so invalidating it is enough to show the new
        // keys.
        personListAdapter?.notifyDataSetInvalidated()
        personRecyclerAdpter?.notifyDataSetChanged()
        myDialog?.show()
        // The content view is set after show(), in the same way as in newPersonDialog.
        myDialog?.window?.setContentView(dialogView)
    }

    private var personRecyclerAdpter: MyBaseRecyclerAdapter<ParentMessageBean>? = null

    private fun newPersonDialog() {
        myDialog?.show()
        myDialog?.window?.setContentView(dialogView)


    }

    override fun loadTeacherDatasSucess(tempList: ArrayList<ParentMessageBean>) {
        teacherDataList.clear()
        teacherDataList.addAll(tempList)
        searchTeacherDataList.clear()
        // Sorted by NameSort before the copy, so adapter positions follow the sorted order.
        Collections.sort(teacherDataList, NameSort())
        searchTeacherDataList.addAll(teacherDataList)
        teacherDataAdapter?.setData(searchTeacherDataList)
    }

    //初始化优化选择主题对象dialog


    private fun initPersonDialogView() {
        // Builds the two-pane chooser: a list of group keys on the left and a grid of checkable
        // people for the chosen key.
        myDialog = MyDialog(context)
        dialogView = LayoutInflater.from(applicationContext).inflate(R.layout.dialog_send_person_mess, null)

        personListView = dialogView?.findViewById(R.id.listView)
        personListView?.setOnItemClickListener { adapterView, view, i, l ->
            recyclerDatasList.clear()
            // Refills the shared list in place so the recycler adapter, which holds this list,
            // shows group listKeys[i].
            recyclerDatasList.addAll(recyclerDatas[listKeys[i]]!!)
            personRecyclerAdpter?.notifyDataSetChanged()

        }

        personRecyclerAdpter = object : MyBaseRecyclerAdapter<ParentMessageBean>(R.layout
                .item_dialog_conten,recyclerDatasList) {

            override fun convert(helper: BaseViewHolder?, item: ParentMessageBean?) {
                // The label is "userName(studentName)" when a student name exists, for example
                // "A(B)", and otherwise just the user name.
                var userName: String? =item?.userName
                if (item?.studentName != null) {
                    userName =userName+"("+item.studentName+")"
                }
                helper?.setText(R.id.check, userName)

                // The check state comes from the bean, so reused cells and later openings show the
                // stored selection.
                helper?.setChecked(R.id.check, item?.hasSelect!!)

            }
        }

        // Treats the item's root view as a CheckBox and copies its state to the bean, which
        // recyclerDatas shares.
        personRecyclerAdpter?.setOnItemClickListener { adapter, view, position ->
            val checkBox = view as CheckBox
            //改变这个学生的状态
            recyclerDatasList[position].hasSelect = checkBox.isChecked
        }
        //取消按钮
        dialogView?.findViewById<View>(R.id.btn_design_cancel)?.setOnClickListener {
            myDialog?.dismiss()
        }
        // 确定
        dialogView?.findViewById<View>(R.id.btn_design_confirm)?.setOnClickListener {
            // Example: if the beans with mobileIds 11 and 12 are selected in any groups, the ids
            // build up as ",11,12" and are then trimmed to "11,12".
            msgReceiveIds = ""
            var msgReceiveNames = ""
            //遍历所有集合

            for (key in recyclerDatas.keys) {
                val stringBeanList = recyclerDatas[key]
                if (stringBeanList != null) {
                    for (bean in stringBeanList) {
                        if (bean.hasSelect) {
                            msgReceiveNames = "$msgReceiveNames,${bean.userName}"
                            msgReceiveIds = "$msgReceiveIds,${bean.mobileId}"
                        }
                    }
                }
            }
            msgReceiveIds = msgReceiveIds?.replaceFirst(",", "")
            // With nothing selected the dialog stays open and the target text is not changed, but
            // msgReceiveIds is now empty, so submitting is refused.
            if (TextUtils.isEmpty(msgReceiveIds)) {
                return@setOnClickListener
            }
            findViewById<TextView>(R.id.textTarget).text = msgReceiveNames.replaceFirst(",", "")
            myDialog?.dismiss()

        }

        //搜索框
        personEditSearch =  dialogView?.findViewById(R.id.edit_search)


        val recyclerRange = dialogView
                ?.findViewById<RecyclerView>(R.id.recycler)
        // Shows the people in a vertical grid of three columns.
        recyclerRange?.layoutManager = FullyGridLayoutManager(applicationContext, 3, FullyGridLayoutManager.VERTICAL, false)
        recyclerRange?.adapter = personRecyclerAdpter

        // Bound to the listKeys list itself, so refilling listKeys and invalidating the adapter
        // updates the key list.
        personListAdapter = ArrayAdapter(applicationContext, R.layout.item_dialog_person, listKeys)
        personListView?.adapter = personListAdapter
        myDialog?.setView(LayoutInflater.from(context.applicationContext).inflate(R.layout.dialog_send_person_mess, null))

    }

    /**
     * 选择老师的弹框
     */
    private fun initTeacherDialog() {
        // Builds a multi-choice dialog over searchTeacherDataList. Its confirm button sets
        // msgReceiveIds and the target text in the same comma-joined way as the person dialog.
        val builder = AlertDialog.Builder(WeakReference(this).get())
        val inflate = LayoutInflater.from(applicationContext).inflate(R.layout.dialog_publish, null)
        inflate.findViewById<TextView>(R.id.text_dialog_title).visibility = View.GONE
        inflate.findViewById<View>(R.id.linearLayout_search).visibility = View.GONE
        editSearch = inflate.findViewById(R.id.edit_search)
        inflate.findViewById<View>(R.id.btn_search).setOnClickListener {


        }
        val lv = inflate.findViewById<ListView>(R.id.listView)
        lv.choiceMode = ListView.CHOICE_MODE_MULTIPLE


        inflate.findViewById<View>(R.id.btn_design_cancel).setOnClickListener { v: View? -> teacherDialog?.dismiss() }
        inflate.findViewById<View>(R.id.btn_design_confirm).setOnClickListener { v: View? ->
            //复选框选择的时候就需要更新数据
            val checkedItemPositions = lv.checkedItemPositions
            msgReceiveIds = ""
            var msgReceiveNames = ""

            for (i in 0 until checkedItemPositions.size()) {
                val pos = checkedItemPositions.keyAt(i)
                //会保存选中和不选中的item
                if (checkedItemPositions[pos]) {
                    //item被选中
                    if (searchTeacherDataList.size > pos) {
                        val parentBean = searchTeacherDataList[pos]
                        msgReceiveNames = "$msgReceiveNames,${parentBean.userName}"
                        msgReceiveIds = "$msgReceiveIds,${parentBean.mobileId}"

                    }
                }
            }
            msgReceiveIds = msgReceiveIds?.replaceFirst(",", "")
            findViewById<TextView>(R.id.textTarget).text = (msgReceiveNames.replaceFirst(",", ""))
            teacherDialog?.dismiss()
        }

        //设置分割线
        if (Build.VERSION.SDK_INT >= 21) {
            // On API levels below 21, the drawable is loaded through the older Resources call.
            lv.setDivider(getDrawable(R.color.cutting_line))
        } else {
            lv.setDivider(getResources().getDrawable(R.color.cutting_line))
        }
        lv.dividerHeight = 20
        teacherDataAdapter = object : XListAdapter<ParentMessageBean>(applicationContext) {
            // Reuses the row view through its tag, and takes the checked state from the bean's
            // hasSelect.
            override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
                val view: View
                val checkedTextView: CheckedTextView?
                if (convertView == null) {
                    view = LayoutInflater.from(this@StudentSendRedEnvelopeKotlin.applicationContext).inflate(R.layout.item_dialog_type, null)
                    checkedTextView = view.findViewById<CheckedTextView>(R.id.radio2)
                    view.tag = checkedTextView
                } else {
                    view = convertView
                    checkedTextView = view.tag as CheckedTextView
                }
                val bean = searchTeacherDataList[position]
                if (checkedTextView != null) {
                    checkedTextView.text = bean.userName
                }
                lv.setItemChecked(position, bean.hasSelect)
                return view
            }
        }
        lv.adapter = teacherDataAdapter
        lv.setOnItemClickListener { adapterView, view, i, l ->
            val checkedTextView = view as CheckedTextView
            // Copies the row's checked state back to the bean for later redraws.
            searchTeacherDataList[i].hasSelect = checkedTextView.isChecked
        }
        teacherDialog = builder.setView(inflate).create()
        //仅创建对话框设置的回调，此处不执行
        teacherDialog.let {
            {
                it?.setCanceledOnTouchOutside(false)
                it?.window?.setBackgroundDrawableResource(R.drawable.bg_dialog)
            }
        }
    }

    private fun initDatePicker() {
        // The selectable range runs from now until the same moment two years later. For example, a
        // start in year Y ends at the same day and time in year Y+2.
        val now = Date()
        val beginStr = DateFormatUtil.SIMPLE_DATE_FORMAT.format(now)
        val now1 = Calendar.getInstance()
        now1.time = now
        now1.set(Calendar.YEAR, now1.get(Calendar.YEAR) + 2)

        val endStr = DateFormatUtil.SIMPLE_DATE_FORMAT.format(now1.time)
        mcustomDatePicker = CustomDatePicker(WeakReference(this).get(), CustomDatePicker.ResultHandler { time, tag ->
            findViewById<TextView>(R.id.textValidity).text = time
            endDate = time
        }, beginStr, endStr, "")
    }

    private fun initPrizeDialog(typeStr: String,listener: RedEnvelopePrizeDialog.ConfirmClickListener){
        // A new prize dialog is made for every tap, titled with the given label.
        var redEnvelopePrizeDialog = RedEnvelopePrizeDialog(this)
        redEnvelopePrizeDialog.setType(typeStr)
        redEnvelopePrizeDialog.setOnConfirmClickListener(listener)
        redEnvelopePrizeDialog.show()
    }

    //显示对话框并设置宽度
    private fun dealDialog(dialog: AlertDialog?) {
        dialog?.show()
        val defaultDisplay = windowManager.defaultDisplay
        val attributes = dialog?.window?.attributes
        attributes?.width = defaultDisplay.width * 0
    }


    /**
     * Builds the component from the application's component, injects this activity's fields, and
     * returns the injected presenter.
     */
    override fun mPresenterCreate(): StudentSendRedEnvelopePresent {
        DaggerDaggerCompcoent.builder()
                .appCompcoent((context.application as AppApplication).appCompcoent)
                .build()
                .inject(this)
        return mnParent
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_send_red_envelope_kotlin_student
    }

    override fun initData(savedInstanceState: Bundle?) {
        Eyes.setStatusBarColor(this, ContextCompat.getColor(this, R.color.redcolorPrimary));
        findViewById<TextView>(R.id.text_id).text ="发送活动"
        // User info is read first because the sender id, the user name and the class id used below
        // all come from it.
        identityInfo = SharePareUtil.getUserInfo(applicationContext)
        sendRedbagMobileId = identityInfo?.mobileId?.toString()
        userName = identityInfo?.userName
        identityInfo?.parentSclassVos?.let { mClassDatas.addAll(it) }
        setListener()

        //输入框
        val autoCompleteTextView = findViewById<AutoCompleteTextView>(R.id.textName)
        val adapter = ArrayAdapter(this, R.layout.redbag_dropdown_item_1line, redBagLastNames)
        // Preloads the students so that the first range tap can open the dialog at once if this
        // load has already finished.
        mnParent.loadStudentPersonDatas(identityInfo?.schoolClassVo?.classId?.toString())
        autoCompleteTextView.setAdapter(adapter)

    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun setListener() {
        // Every clickable row sends its clicks to onClick, which branches on the view id.
        findViewById<ImageButton>(R.id.img_back).setOnClickListener(this)
        findViewById<AutoCompleteTextView>(R.id.textName).setOnClickListener(this)
        findViewById<TextView>(R.id.textIndividualRange).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.redRange).setOnClickListener(this)//主题对象
        findViewById<ConstraintLayout>(R.id.redFirstPrize).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.redSecondPrize).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.redThirdPrize).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.redValidity).setOnClickListener(this)
        findViewById<TextView>(R.id.textConfirmEnvelope).setOnClickListener(this)
    }


    /**
     * 发送红包的数据回调
     */
    override fun postRedBagSucdess(mResponse: BaseResponse<*>) {
        // Closes the loader, shows the server's message, and closes the screen.
        hideDiaLogView()
        showMessage(mResponse.msg)
        finish()

    }
}
