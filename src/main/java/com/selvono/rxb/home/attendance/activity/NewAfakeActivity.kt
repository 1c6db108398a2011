/*
 * Collects a leave request for one student and submits it through the injected presenter. initData
 * reads the user's ids, role and classes and sets up the time pickers. setListener limits the day
 * count and asks the presenter whether the school uses a begin/end range, which sets showStyle and
 * swaps the visible rows. Class and student come from the user's own classes or, for some
 * powerId/powerType pairs, from a school-wide grade/class/student dialog. Presenter callbacks
 * refill the dialog lists and reopen them, and a successful submit closes the screen.
 */
package com.selvono.rxb.home.attendance.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.ListView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick

import cn.droidlover.xdroidmvp.log.XLog
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.router.Router

import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.MyListAdapter
import com.selvono.rxb.home.attendance.bean.SchoolLeaveStudentBean
import com.selvono.rxb.home.beans.ParentMessageBean
import com.selvono.rxb.home.evaluation.activity.ChoiceZRRActivity
import com.selvono.rxb.home.evaluation.bean.ClassTeacherVo
import com.selvono.rxb.home.evaluation.bean.DateBean
import com.selvono.rxb.http.Constant
import com.selvono.rxb.login.TeacherSclassVo
import com.selvono.rxb.new_pages.utils.Toast
import com.selvono.rxb.presidenthome.evaluation.fragment.GradeClassStudentBean
import com.selvono.rxb.util.CustomDatePicker
import com.selvono.rxb.util.DateTimeUtil
import com.selvono.rxb.util.DialogUtil
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.util.ToastUtil
import com.selvono.rxb.view.MyDialog
import com.selvono.rxb.view.QuitConfimDialog

import java.lang.ref.WeakReference
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TreeSet

import javax.inject.Inject

import org.json.JSONException
import org.json.JSONObject

/**
 * Acts as its own presenter view: the overrides at the top are the callbacks the presenter calls
 * with results.
 */
class NewAfakeActivity : BaseMVPActivity<IViewInterface.INewAfakeActivityView, NewAfakeActivityPresenter>(), IViewInterface.INewAfakeActivityView {
    /**
     * Parses the school-wide grade/class/student response. Only a status equal to the SUCCE
     * ordinal, as a string, stores the list and opens the cross-grade dialog; any other status, or
     * malformed JSON, shows a failure toast.
     */
    override fun loadStudentPersonDataSuccess(response: String) {
        try {
            var jsonObj = JSONObject(response)
            if (jsonObj.getString("status")==Constant.ResponseStatus.SUCCE.ordinal.toString()){
                var gjsonBean= Gson().fromJson(response, GradeClassStudentBean::class.java)
                if (gjsonBean!=null){
                    // newPersonDialog copies from this list on every opening. It needs
                    // initForPresidentPersonDialogView to have built the dialog lists first, or
                    // its !! calls throw.
                    mGradeClassStudents=gjsonBean!!.returnValue
                    newPersonDialog()
                }
            }else{
                ToastUtil.showShort(context,"数据请求失败")
            }
        } catch (e: JSONException) {
            ToastUtil.showShort(context,"数据请求失败")
            e.printStackTrace()
        }
    }

    /**
     * Hides the loading dialog shown before submit and shows the error text.
     */
    override fun loadError(errorMsg: String) {
        hideDiaLogView()
        showMessage(errorMsg)
    }

    /**
     * Shows the message, then finishes, so the form is discarded after a successful submit.
     */
    override fun postDataSuccess(string: String?) {
        hideDiaLogView()
        showMessage(string)
        finish()
    }

    /**
     * Delegates to the private overload; a null bean passes null, which only clears the session
     * list.
     */
    override fun setDateDialog(fromJson: DateBean?) {
        setDateDialog(fromJson?.returnValue)
    }

    /**
     * Delegates to the private overload; a null bean clears the class student list.
     */
    override fun setStudentData(fromJson: SchoolLeaveStudentBean?) {
        setStudentData(fromJson?.returnValue)
    }

    private var userId: String? = null
    private var schoolId: String? = null
    private var powerId: String? = null
    private var powerType: String? = null
    private var roleName: String? = null
    private var studentName: String? = null
    private var className: String? = null
    private var studentId: String? = null
    private var classId: String? = null
    private var needParent: String? = null
    private var leaveDay: String? = null
    private var reason: String? = null
    private var parentMobileId: String? = null
    /**
     * Students of the class in classId. It is cleared when a new class is confirmed, and an empty
     * list makes the name row request it again.
     */
    private val studentDatas = ArrayList<SchoolLeaveStudentBean.ReturnValuebean>()
    private var mStudetnDialog: AlertDialog? = null
    private var personAdapter: MyBaseRecyclerAdapter<SchoolLeaveStudentBean.ReturnValuebean>? = null
    /**
     * Selection in the cross-grade student list; -1 means none yet. It is separate from
     * checkedStudetnPosition, which the own-class student dialog uses and which starts at 0, so
     * that dialog preselects its first row.
     */
    private var checkedStudentPosition = -1 //班级学生列表选中学生的position
    /**
     * Selected row in the own-class dialog; starting at 0 preselects the first class.
     */
    var checkedClassPosition = 0
    var checkedStudetnPosition = 0

    /**
     * Set in initDatePicker; it formats the current time that each picker opens on.
     */
    private var sdf: SimpleDateFormat? = null
    private var customDatePicker1: CustomDatePicker? = null
    private var customDatePicker2: CustomDatePicker? = null
    /**
     * Times chosen in the pickers. beginTime also starts as the current time in initData and
     * supplies the day used when filtering sessions in dateDialog.
     */
    private var beginTime: String?=null
    private var endTime: String?=null

    /**
     * 提交申请
     */
    @BindView(R.id.textId)
    lateinit var textId: TextView
    @BindView(R.id.textName)
    lateinit var textName: TextView
    @BindView(R.id.textTime)
    lateinit var textTime: TextView
    @BindView(R.id.relative_time_end)
    lateinit var relative_time_end: RelativeLayout
    @BindView(R.id.textTime_end)
    lateinit var textTime_end: TextView
    @BindView(R.id.textClass)
    lateinit var textClass: TextView
    @BindView(R.id.relativeChooseTeacher)
    lateinit var relativeChooseTeacher: View
    @BindView(R.id.textTeacher)
    lateinit var textTeacher: TextView
    @BindView(R.id.editCause)
    lateinit var editCause: EditText
    @BindView(R.id.reasonTypeGroup)
    lateinit var reasonTypeGroup: RadioGroup
    @BindView(R.id.editSchedul)
    lateinit var editSchedul: EditText
    @BindView(R.id.specialButton)
    lateinit var specialButton: RadioButton
    /**
     * 班级
     */
    private var classDialog: AlertDialog? = null
    /**
     * Classes from the user's teacherSclassVos, filled in initData; the only source of the
     * own-class dialog.
     */
    private val rightClassDatas = ArrayList<TeacherSclassVo>()

    /**
     * 课次
     */
    private var mDateDialog: AlertDialog? = null
    /**
     * Session list from the presenter. Whether it is empty decides if the intraday row requests
     * data or opens the dialog.
     */
    private val mDateDatas = ArrayList<DateBean.ReturnValuebean>()
    private var mDateAdapter: MyBaseRecyclerAdapter<DateBean.ReturnValuebean>? = null
    /**
     * Positions checked in the session dialog. A TreeSet keeps them sorted and unique, so names
     * and ids are joined in list order. initData replaces it with a new set.
     */
    var checkedDatePosition = TreeSet<Int>()
    /**
     * Comma-separated ids of the accepted sessions, or empty; sent as the course parameter on
     * submit.
     */
    private var courseTypes: String?=null

    private var quitConfimDialog: QuitConfimDialog? = null

    @BindView(R.id.textIntraday)
    lateinit var textIntraday:TextView
    @BindView(R.id.cl_qj_style)
    lateinit var cl_qj_style:ConstraintLayout

    private var loginName:String?= null
    private var loginMobileId:String?= null
    @BindView(R.id.tvTipsqingjia)
    lateinit var tvTipsqingjia: TextView
    /**
     * Back is consumed and only opens the quit confirmation; the activity does not finish here.
     */
    override fun onBackPressed() {
        quitConfimDialog?.Show()
    }

    /**
     * Lets each picker release its resources and drops the references before the base class tears
     * down.
     */
    override fun onDestroy() {
        if (customDatePicker1 != null) {
            customDatePicker1!!.onDestory()
        }
        customDatePicker1 = null
        if (customDatePicker2 != null) {
            customDatePicker2!!.onDestory()
        }
        customDatePicker2 = null
        super.onDestroy()
    }

    /**
     * One handler for every tap target bound by ButterKnife. Each branch returns early after a
     * message when a precondition is missing.
     */
    @OnClick(R.id.textSave,R.id.relative_name,R.id.relative_class,R.id.relativeChooseTeacher,R.id.relative_time,R.id.relative_time_end,R.id.relative_intraday,R.id.img_back)
    fun onClick(view:View){
        when(view.id){
            //返回
            R.id.img_back -> quitConfimDialog?.Show()
            //选择审批人
            R.id.relativeChooseTeacher -> {
                // The chosen approver comes back in onActivityResult under CHOOSE_TEACHER.
                Router.newIntent(context).to(ChoiceZRRActivity::class.java).requestCode(CHOOSE_TEACHER).launch()
            }
            // The own-class flow needs a class first. The dialog is built once and the list is
            // requested only when empty. Because the dialog is shown at once, it can appear empty
            // until setStudentData refills it and shows it again.
            R.id.relative_name-> {
                //年级主任/年级负责人，可以跨年级、跨班级选择学生
                if ((powerId.equals("2")&&powerType.equals("1"))||(powerId.equals("2")&&powerType.equals("2"))){
                    onPresidentClassClick()
                    return
                }
                if (TextUtils.isEmpty(classId)){
                    showMessage("请选择班级")
                    return
                }
                if (mStudetnDialog==null){
                    initPersonDialogView()
                }
                if (studentDatas.size == 0) {
                    mPresente.loadStudentPersonDatas(classId)
                }
                mStudetnDialog?.show()
                dealDialog(mStudetnDialog)
            }
            R.id.relative_time -> {
                //开始时间
                customDatePicker1?.show(sdf?.format(Date()))
            }
            R.id.relative_time_end -> {
                //结束时间
                customDatePicker2?.show(sdf?.format(Date()))
            }
            // The class row also sends powerType 3, 4 and 5 with powerId "2" to the cross-grade
            // dialog, while the name row sends only 1 and 2. All other users choose from their own
            // classes.
            R.id.relative_class -> {
                //年级主任/年级负责人，可以跨年级、跨班级选择学生
                if ((powerId.equals("2")&&powerType.equals("1"))||(powerId.equals("2")&&powerType.equals("2"))){
                    onPresidentClassClick()
                    return
                }else if (powerId.equals("2")&&powerType.equals("3")||(powerId.equals("2")&&powerType.equals("5"))||(powerId.equals("2")&&powerType.equals("4"))){
                    onPresidentClassClick()
                    return
                }
                if (classDialog == null) {
                    initClassDialog()
                }
                classDialog?.show()
                dealDialog(classDialog)

            }
            // 课程类型
            R.id.relative_intraday -> {
                // Sessions are filtered against beginTime in dateDialog, so a begin time is
                // required first.
                if (TextUtils.isEmpty(beginTime)){
                    showMessage("请选择先开始时间")
                    return
                }
                if (mDateDialog == null) {
                    dateDialog()
                }
                // On first use the list is empty, so this only requests it; setDateDialog opens
                // the dialog when the data arrives, unless a day count is typed. Later clicks open
                // it only while no day count is typed.
                if (mDateDatas.size == 0) {
                    mPresente.loadDateData(schoolId)
                } else if (editSchedul.text.toString() == ""){
                    mDateDialog?.show()
                    return
                } else {
                    Toast.show("当天和天数只能选择一个")
                }
            }
            //提交
            R.id.textSave -> {
                // trim with this predicate strips any leading or trailing character whose code is
                // at most a space, so a day count of blanks only becomes empty.
                leaveDay = editSchedul.text.toString().trim { it <= ' ' }

                reason = editCause.text.toString().trim { it <= ' ' }
                // showStyle true means the time-range form, which needs both ends. Otherwise a day
                // count or at least one accepted session is required. beginTime is checked again
                // below for both forms.
                if (showStyle){
                    if (TextUtils.isEmpty(beginTime)){
                        showMessage("请选择先开始时间")
                        return
                    }
                    if (TextUtils.isEmpty(endTime)){
                        showMessage("请选择先结束时间")
                        return
                    }
                }else{
                    if (TextUtils.isEmpty(leaveDay) && TextUtils.isEmpty(courseTypes)) {
                        showMessage("请选择时间")
                        return
                    }
                }
                if (TextUtils.isEmpty(classId)) {
                    showMessage("请选择班级")
                    return
                }
                if (TextUtils.isEmpty(studentId)) {
                    showMessage("请选择学生")
                    return
                }
                if (TextUtils.isEmpty(beginTime)) {
                    showMessage("请选择先开始时间")
                    return
                }
                if (TextUtils.isEmpty(reason)) {
                    showMessage("请输入原因")
                    return
                }
                //根据请假类型
                var type: String = "3"
                // Maps the checked button to a type code: bingjianButton gives "0", shijianButton
                // "1" and qitaButton "3". Any other id, including specialButton or -1 when nothing
                // is checked, falls to "4", which then requires an approver.
                when(reasonTypeGroup?.checkedRadioButtonId){
                    R.id.bingjianButton ->{
                        type = "0"
                    }
                    R.id.shijianButton ->{
                        type = "1"
                    }
                    R.id.qitaButton ->{
                        type = "3"
                    }
                    else ->{
                        type = "4"
                    }
                }
                if (type=="4"&&TextUtils.isEmpty(specialUserId)){
                    showMessage("请选择审批人")
                    return
                }
                // The loading dialog stays up until loadError or postDataSuccess hides it.
                showLoodingDialog("请稍等。。。")
                // endTime is passed by name and holds whatever the end picker last set, or null if
                // it was never used.
                mPresente.postData(studentId, //学生id
                        schoolId, // 学校id
                        powerId,
                        powerType,
                        roleName, // 角色
                        reason, // 请假原因
                        specialUserId, // 审批人id
                        userId,
                        loginName,
                        loginMobileId,
                        courseTypes,//课程
                        leaveDay,
                        beginTime, //开始时间
                        type, // 请假类型
                        endTime = endTime)
            }
        }
    }

    /**
     * Defaults to false, so until the presenter answers, or if it errors, submit validates the
     * session/day form.
     */
    var showStyle = false

    fun getTimeStyle(){
        // The callback sets showStyle and swaps rows. True shows the end-time row and hides the
        // session block cl_qj_style; false does the reverse. The tip text is set either way.
        mPresente.searchAfakeStyle(schoolId,object :TempResultCallback<Boolean>{
            override fun onResult(state:Boolean) {
                showStyle = state
                tvTipsqingjia.setText("温馨提示：须在请假结束时间截止前回校到班")
                if (showStyle){
                    //时间
                    cl_qj_style.visibility = View.GONE
                    relative_time_end.visibility = View.VISIBLE
                }else{
                    //课次
                    cl_qj_style.visibility = View.VISIBLE
                    relative_time_end.visibility = View.GONE
                }
            }

            // Errors are ignored, leaving showStyle and row visibility unchanged.
            override fun onError(msg: String) {

            }
        })
    }

    /**
     * 年级与班级对应关系
     */
    private var mGradeClassStudents: List<GradeClassStudentBean.ReturnValuebean>?=null
    private var personGradeListAdapter: MyListAdapter<GradeClassStudentBean.ReturnValuebean>?=null
    private var personClassListAdapter: MyListAdapter<GradeClassStudentBean.ReturnValuebean.ClassVosbean>?=null
    private var personGradeListView: ListView?=null //左边的年级列表
    private var personClassListView: ListView?=null//中间的班级列表
    private var personClasslist: ArrayList<GradeClassStudentBean.ReturnValuebean.ClassVosbean>?=null//班级列表数据
    private var personGradelist: ArrayList<GradeClassStudentBean.ReturnValuebean>?=null//年级列表数据
    /**
     * Students shown in the right column; replaced whenever a grade or class is tapped.
     */
    private var personRecyclerAdpter: MyBaseRecyclerAdapter<GradeClassStudentBean.ReturnValuebean.ClassVosbean.StudentsListbean>?=null
    private var personRecyclerDatasList: MutableList<GradeClassStudentBean.ReturnValuebean.ClassVosbean.StudentsListbean>?=null//学生列表数据
    private var mTeacherDialog: MyDialog?=null
    private var teacherDialogView: View?=null
    /**
     * Student chosen in the cross-grade dialog. It is compared by reference, so the check mark
     * follows the object rather than a row index.
     */
    private var checkedStudentBean: GradeClassStudentBean.ReturnValuebean.ClassVosbean.StudentsListbean?=null

    /**
     * 跨年级、跨班级选择学生的弹框
     */
    private fun initForPresidentPersonDialogView() {
        // The backing lists are created here and handed to the adapters. Later code mutates them
        // in place and notifies instead of replacing them.
        personRecyclerDatasList = ArrayList<GradeClassStudentBean.ReturnValuebean.ClassVosbean.StudentsListbean>()
        personClasslist = ArrayList<GradeClassStudentBean.ReturnValuebean.ClassVosbean>()
        personGradelist = ArrayList<GradeClassStudentBean.ReturnValuebean>()
        AllStudentsDatas = HashMap()

        mTeacherDialog = MyDialog(context)
        // This inflated view holds the lists and buttons that get listeners; newPersonDialog puts
        // it in the dialog window.
        teacherDialogView = LayoutInflater.from(context.applicationContext).inflate(R.layout.dialog_send_teacher_mess, null)
        personGradeListView = teacherDialogView!!.findViewById<View>(R.id.lv_grade) as ListView
        personClassListView = teacherDialogView!!.findViewById<View>(R.id.lv_class) as ListView
        val recyLy = teacherDialogView!!.findViewById<View>(R.id.recy_content) as RecyclerView
        val cancelBntly = teacherDialogView!!.findViewById<View>(R.id.btn_cancel)
        val submitBntly = teacherDialogView!!.findViewById<View>(R.id.btn_submit)
        cancelBntly.setOnClickListener { mTeacherDialog?.dismiss() }
        // Confirm copies class and student from the chosen bean into the form fields. With nothing
        // chosen it does nothing and the dialog stays open.
        submitBntly.setOnClickListener {
            if (checkedStudentBean != null) {
                textClass.setText(checkedStudentBean!!.className)
                classId = checkedStudentBean!!.classId.toString()
                className = checkedStudentBean!!.className
                textName.setText(checkedStudentBean!!.studentName)
                studentName = checkedStudentBean!!.studentName
                studentId = checkedStudentBean!!.id.toString()
                mTeacherDialog?.dismiss()
            }
        }
        personGradeListAdapter = object : MyListAdapter<GradeClassStudentBean.ReturnValuebean>(personGradelist, context) {
            override fun setText(textView: CheckedTextView, item: GradeClassStudentBean.ReturnValuebean) { textView.text = item.gradeName }
            // Builds or reuses a plain TextView holding the grade name; the class adapter below
            // does the same with the class name.
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val textView = convertView as? TextView ?: TextView(parent.context)
                textView.text = (getItem(position) as GradeClassStudentBean.ReturnValuebean).gradeName
                return textView
            }
        }
        personClassListAdapter = object : MyListAdapter<GradeClassStudentBean.ReturnValuebean.ClassVosbean>(personClasslist, context) {
            override fun setText(textView: CheckedTextView, item: GradeClassStudentBean.ReturnValuebean.ClassVosbean) { textView.text = item.className }
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val textView = convertView as? TextView ?: TextView(parent.context)
                textView.text = (getItem(position) as GradeClassStudentBean.ReturnValuebean.ClassVosbean).className
                return textView
            }
        }
        personGradeListView!!.adapter = personGradeListAdapter
        personClassListView!!.adapter = personClassListAdapter


        recyLy.layoutManager = LinearLayoutManager(context.applicationContext)
        personRecyclerAdpter = object : MyBaseRecyclerAdapter<GradeClassStudentBean.ReturnValuebean.ClassVosbean.StudentsListbean>(R.layout.item_dialog_conten, personRecyclerDatasList) {
            override fun convert(holder: BaseViewHolder, item: GradeClassStudentBean.ReturnValuebean.ClassVosbean.StudentsListbean) {
                holder.setText(R.id.check, item.studentName)
                // Reference equality: only the exact bean stored in checkedStudentBean shows as
                // checked.
                holder.setChecked(R.id.check, item === checkedStudentBean)
            }
        }
        recyLy.adapter = personRecyclerAdpter

        // A grade tap reloads the middle column with that grade's classes and fills the right
        // column with the first class's students. A grade with no classes leaves both columns
        // empty.
        personGradeListView!!.setOnItemClickListener { parent, views, position, id ->
            personClasslist!!.clear()
            personClasslist!!.addAll(personGradelist!![position].classVos)
            personRecyclerDatasList!!.clear()
            if (personClasslist!!.size > 0) {
                // 默认中间的班级选中第一个
                personClassListView!!.setItemChecked(0, true)
                // recyLy List 默认
                personRecyclerDatasList!!.addAll(personClasslist!![0].studentsList)
            }
            personClassListAdapter!!.notifyDataSetChanged()
            personRecyclerAdpter!!.notifyDataSetChanged()
        }
        // A class tap shows that class's students without changing the grade.
        personClassListView!!.setOnItemClickListener { parent, view, position, id ->
            personRecyclerDatasList!!.clear()
            personRecyclerDatasList!!.addAll(personClasslist!![position].studentsList)
            personRecyclerAdpter!!.notifyDataSetChanged()
        }
        personRecyclerAdpter!!.setOnItemClickListener { adapter, view, position ->
            val checkBox = view as CheckBox
            checkBox.isChecked = checkBox.isChecked
            val oldPosition = checkedStudentPosition
            // Reselects when the row or the bean differs. Example: position 2 in class A is
            // chosen, then position 2 is tapped after switching to class B; it still reselects
            // because the bean is another object.
            if (oldPosition != position || personRecyclerDatasList!![position] !== checkedStudentBean) {
                checkedStudentPosition = position
                checkedStudentBean = personRecyclerDatasList!![position]
                // Stamps the class and grade checked in the two lists at tap time onto the bean,
                // so confirm can read classId and className from the student itself. This changes
                // the objects held in mGradeClassStudents.
                val checkGradeBean = personGradelist!![personGradeListView!!.checkedItemPosition]
                val checkClassBean = personClasslist!![personClassListView!!.checkedItemPosition]
                checkedStudentBean!!.classId = checkClassBean.classId
                checkedStudentBean!!.className = checkClassBean.className
                checkedStudentBean!!.gradeId = checkGradeBean.gradeId
                checkedStudentBean!!.gradeName = checkGradeBean.gradeName
                // Redraws the previous and the new row so the check mark moves.
                adapter.notifyItemChanged(oldPosition)
                adapter.notifyItemChanged(checkedStudentPosition)
            }

        }

        // The view set here is a separate inflation; newPersonDialog replaces the window content
        // with teacherDialogView after showing.
        mTeacherDialog!!.setView(LayoutInflater.from(context.applicationContext).inflate(R.layout.dialog_send_teacher_mess, null))
    }
    /**
     * onPresidentClassClick uses its size to choose between requesting the school-wide list and
     * reopening from mGradeClassStudents.
     */
    private var AllStudentsDatas:HashMap<String, List<ParentMessageBean>>?=null
    /**
     * 跨年级、跨班级选择学生
     */
    fun onPresidentClassClick() {
        // The dialog must be built first, because AllStudentsDatas and the backing lists are
        // created there; checking the map before that would hit null.
        if (mTeacherDialog == null) {
            initForPresidentPersonDialogView()
        }
        if (AllStudentsDatas!!.size == 0) {
            loadStudentPersonDatas();
        } else {
            newPersonDialog()
        }

    }

    /**
     * 加载全校学生
     */
    private fun loadStudentPersonDatas() {
        // Requests every student of the school; the answer arrives in
        // loadStudentPersonDataSuccess, which opens the dialog.
        mPresente.loadStudentPersonDatas(schoolId, "api/students/getStudentsBySchoolId");
    }

    /**
     * Resets the three columns to the first grade and its first class, so each opening starts from
     * the top. It requires mGradeClassStudents and the dialog to exist.
     */
    fun newPersonDialog() {
        personGradelist!!.clear()
        // The !! throws if no school-wide list has been loaded yet.
        personGradelist!!.addAll(mGradeClassStudents!!)
        personClasslist!!.clear()
        personRecyclerDatasList!!.clear()
        if (personGradelist!!.size > 0) {
            personGradeListView!!.setItemChecked(0, true)
            personClasslist!!.addAll(personGradelist!![0].classVos)
            if (personClasslist!!.size > 0) {
                // 默认中间的班级选中第一个
                personClassListView!!.setItemChecked(0, true)
                // recyLy List 默认
                personRecyclerDatasList!!.addAll(personClasslist!![0].studentsList)
            }
        }
        personRecyclerAdpter!!.notifyDataSetChanged()
        personGradeListAdapter!!.notifyDataSetChanged()
        personClassListAdapter!!.notifyDataSetChanged()
        mTeacherDialog!!.show()
        // The content is replaced after show(), putting teacherDialogView, with its wired lists
        // and buttons, into the window.
        mTeacherDialog!!.getWindow()!!.setContentView(teacherDialogView)
    }
    /**
     * 设置学生数据
     *
     * @param tempData
     */
    private fun setStudentData(tempData: List<SchoolLeaveStudentBean.ReturnValuebean>?) {
        // Refills in place because the adapter holds this same list; null or empty data leaves it
        // empty.
        studentDatas.clear()
        if (tempData != null && !tempData.isEmpty()) {
            studentDatas.addAll(tempData)
        }
        if (personAdapter != null) {
            personAdapter!!.notifyDataSetChanged()
        }
        // Shows the dialog again so the loaded students appear, and reapplies the 80% width.
        if (mStudetnDialog != null) mStudetnDialog!!.show()
        dealDialog(mStudetnDialog)
    }

    /**
     * 初始化学生弹框
     */
    private fun initPersonDialogView() {
        // Single choice by index: a row is checked when its position equals
        // checkedStudetnPosition.
        personAdapter = object : MyBaseRecyclerAdapter<SchoolLeaveStudentBean.ReturnValuebean>(R.layout.item_dialog_conten, studentDatas) {
            override fun convert(holder: BaseViewHolder, item: SchoolLeaveStudentBean.ReturnValuebean) {
                holder.setText(R.id.check, item.studentName)
                holder.setChecked(R.id.check, holder.layoutPosition == checkedStudetnPosition)
            }
        }
        // Moves the check only when a different row is tapped, redrawing both rows.
        personAdapter!!.setOnItemClickListener { adapter, view, position ->
            val oldPosition: Int = checkedStudetnPosition
            if (oldPosition != position) {
                checkedStudetnPosition = position
                adapter.notifyItemChanged(oldPosition)
                adapter.notifyItemChanged(position)
            }
        }
        // Confirm copies the selected student into the form when the index is inside the list. An
        // out-of-range index, such as 0 on an empty list, just closes the dialog.
        mStudetnDialog = DialogUtil<SchoolLeaveStudentBean.ReturnValuebean>(context).initClassDialog(2, studentDatas, personAdapter) {
            //叫右边的按钮按下之后
            if (checkedStudetnPosition >= 0 && checkedStudetnPosition < studentDatas.size) {
                val bean = studentDatas[checkedStudetnPosition]
                if (textName != null)
                    textName.text = bean.studentName
                studentName = bean.studentName
                studentId = bean.id.toString()
            }
            if (mStudetnDialog != null)
                mStudetnDialog!!.dismiss()
        }
    }

    /**
     * 弹框宽度设为屏幕宽度的80%
     */
    private fun dealDialog(dialog: AlertDialog?) {
        // Sets the dialog width to 80% of the default display width in pixels; for example, 1080
        // gives 864.
        val defaultDisplay: Display = windowManager.defaultDisplay
        val attributes: WindowManager.LayoutParams? = dialog?.window?.attributes
        attributes?.width = (defaultDisplay.width * 0.8).toInt()
        val window: Window? = dialog?.window
        window?.attributes = attributes
    }

    /**
     * 班级弹框
     */
    private fun initClassDialog() {
        // Builds the own-class dialog from rightClassDatas once; onClick reuses it afterwards.
        val builder = AlertDialog.Builder(context)
        val view = LayoutInflater.from(context.applicationContext).inflate(R.layout.dialog_sendmessage_class, null)
        val cancelBntly = view.findViewById<View>(R.id.btn_cancel)
        val submitBntly = view.findViewById<View>(R.id.btn_submit)
        cancelBntly.setOnClickListener {
            if (classDialog != null)
                classDialog!!.dismiss()
        }
        // Confirm sets the class and clears studentDatas, so the next tap on the name row loads
        // the new class's students.
        submitBntly.setOnClickListener {
            //叫右边的按钮按下之后
            if (checkedClassPosition >= 0 && checkedClassPosition < rightClassDatas.size) {
                val vo = rightClassDatas[checkedClassPosition]
                if (textClass != null)
                    textClass.text = vo.className
                classId = vo.classId.toString()
                className = vo.className
                studentDatas.clear()
            }
            if (classDialog != null)
                classDialog!!.dismiss()
        }
        val recyLy = view.findViewById<View>(R.id.ecyclerViewrRight) as RecyclerView
        recyLy.layoutManager = LinearLayoutManager(getApplicationContext())
        val rightAdapter = object : MyBaseRecyclerAdapter<TeacherSclassVo>(R.layout.item_dialog_conten, rightClassDatas) {
            override fun convert(holder: BaseViewHolder, item: TeacherSclassVo) {
                holder.setText(R.id.check, item.className)
                holder.setChecked(R.id.check, holder.layoutPosition == checkedClassPosition)
            }
        }
        // Moves the check mark; tapping the same row only redraws it.
        rightAdapter.setOnItemClickListener { adapter, view, position ->
            val oldPosition: Int = checkedClassPosition
            checkedClassPosition = position
            adapter.notifyItemChanged(oldPosition)
            adapter.notifyItemChanged(position)
        }
        recyLy.adapter = rightAdapter
        rightAdapter.notifyDataSetChanged()

        classDialog = builder.setView(view).create()!!
        // Touching outside does not close the dialog; only the two buttons do.
        classDialog!!.setCanceledOnTouchOutside(false)
        if (classDialog!!.getWindow() != null) {
            classDialog!!.window?.setBackgroundDrawableResource(R.drawable.bg_dialog)
        }
    }

    /**
     * 课次
     */
    fun dateDialog() {
        // Multiple choice: a row is checked when its position is in checkedDatePosition.
        mDateAdapter = object : MyBaseRecyclerAdapter<DateBean.ReturnValuebean>(R.layout.item_dialog_conten, mDateDatas) {
            override fun convert(holder: BaseViewHolder, item: DateBean.ReturnValuebean) {
                holder.setText(R.id.check, item.courseTypeName)
                holder.setChecked(R.id.check, checkedDatePosition.contains(holder.layoutPosition))
            }
        }
        // Each tap toggles the position in or out of the set and redraws only that row.
        mDateAdapter!!.setOnItemClickListener { adapter, view, position ->
            if (checkedDatePosition.contains(position)) {
                checkedDatePosition.remove(position)
            } else {
                checkedDatePosition.add(position)
            }
            if (mDateAdapter != null)
                mDateAdapter!!.notifyItemChanged(position)
        }
        // Confirm rebuilds courseTypes and the shown names from the checked positions.
        mDateDialog = DialogUtil<DateBean.ReturnValuebean>(context).initClassDialog(2, mDateDatas, mDateAdapter) {
            val builder = StringBuilder()
            courseTypes = ""
            //叫右边的按钮按下之后
            if (!checkedDatePosition.isEmpty()) {
                //汇总多选
                for (i in checkedDatePosition) {
                    val oItem = mDateDatas[i]
                    // A session is kept only when beginTime is not later than its begin time on
                    // the same day. For example, a begin time of D 10:00 with sessions at 08:00
                    // and 14:00 keeps only 14:00.
                    if (!isDateOneBigger(beginTime,oItem.beginTime)){
                        builder.append(",").append(oItem.courseTypeName)
                        // Each kept item adds a leading comma. Ids 5 and 7 give ",5,7", which the
                        // replaceFirst below turns into "5,7".
                        courseTypes += "," + oItem.id
                    }
                }
                // Any checked session, even one filtered out, disables the day-count field;
                // clearing all checks enables it again.
                editSchedul.isEnabled = false
            } else {
                editSchedul.isEnabled = true
            }
            courseTypes = courseTypes?.replaceFirst(",".toRegex(), "")
            if (textIntraday != null)
                textIntraday.text = builder.toString().replaceFirst(",".toRegex(), "")
            if (mDateDialog != null)
                mDateDialog!!.dismiss()
        }
    }

    /**
     * Fills the session list after loadDateData. It opens the dialog only when no day count is
     * typed; otherwise it shows a toast that only one may be chosen.
     */
    private fun setDateDialog(dateBean: List<DateBean.ReturnValuebean>?) {
        mDateDatas.clear()
        if (dateBean != null && dateBean.size > 0) {
            mDateDatas.addAll(dateBean)
        }
        if (mDateAdapter != null)
            mDateAdapter!!.notifyDataSetChanged()
        if (mDateDialog != null && editSchedul.text.toString() == "")
            mDateDialog!!.show()
        else if (mDateDialog != null)
            Toast.show("当天和天数只能选择一个")
    }

    protected override fun setListener() {
        // Watches the day-count field so that a typed value above 150 is reset to 150 with a
        // message.
        editSchedul.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                XLog.e("count    $count")
                if (s?.length ?: 0 >= 3) {
                    val day:Int? = s?.toString()?.toInt()
                    if (day?:0>150){
                        showMessage("最长150天")
                        // Replacing the text fires this watcher again with 150, which is not over
                        // the limit, so it does not repeat.
                        editSchedul.setText("150")
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // Starts the presenter query that switches the form between the time-range and session
        // layouts.
        getTimeStyle()
    }

    /**
     * Handles the approver picker started with CHOOSE_TEACHER. The chosen ClassTeacherVo comes
     * back under "resultBean", and its userId becomes specialUserId.
     */
    protected override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CHOOSE_TEACHER && data != null){
           var bean = data.getParcelableExtra<ClassTeacherVo>("resultBean")
            textTeacher.text = bean?.userName
            specialUserId = bean?.userId.toString() + ""
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        textId.text = "新增请假条"
        val userInfoReturnValue = SharePareUtil.getUserInfo(context)
        // Role fields come from the user's max power; powerId and powerType decide in onClick
        // which class/student dialog is used.
        powerId = SharePareUtil.getMaxPower(context)?.powerId?.toString()
        powerType = SharePareUtil.getMaxPower(context)?.powerType?.toString()
        roleName = SharePareUtil.getMaxPower(context)?.nickName
        userId = userInfoReturnValue?.schoolUserId?.toString()
        schoolId = userInfoReturnValue?.schoolId
        loginName = userInfoReturnValue?.userName
        loginMobileId = userInfoReturnValue?.mobileId?.toString()
        // Classes the user teaches fill the own-class dialog list; null leaves it empty.
        userInfoReturnValue?.teacherSclassVos?.let {
            rightClassDatas.addAll(it)
        }
        checkedDatePosition = TreeSet()
        //新增请假条 返回确认弹框
        quitConfimDialog = QuitConfimDialog(context)
        quitConfimDialog?.setContent("确认要退出编辑吗?")
        // Leaving the day-count field clears the shown session names and checks, so a typed day
        // count and checked sessions are not displayed together.
        editSchedul.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                //editSchedul没有获取焦点
                textIntraday.text = ""
                checkedDatePosition.clear()
                if (mDateAdapter!=null){
                    mDateAdapter!!.notifyDataSetChanged()
                }
            }
        }
        // The default begin time is now, so the start-time checks pass until the user picks
        // another time.
        beginTime = DateTimeUtil.DateToStrEx(Date());
        textTime.setText(beginTime)
        initDatePicker()
        // 学校97不显示审批人选项
        if (schoolId=="97"){
            // When schoolId equals "97" the special reason button is hidden.
            specialButton.visibility = View.GONE
        }
        // Only the special type shows the approver row. Switching to any other type clears the
        // chosen approver, so that id is not submitted.
        reasonTypeGroup.setOnCheckedChangeListener{ _, checkedId ->
            if (checkedId==R.id.specialButton){
                relativeChooseTeacher.visibility = View.VISIBLE
            }else{
                specialUserId=""
                textTeacher.setText("")
                relativeChooseTeacher.visibility = View.GONE
            }
        }
    }
    /**
     * Approver user id from ChoiceZRRActivity; required when the type is "4".
     */
    private var specialUserId:String?=null
    /**
     * 初始化开始、结束时间选择器
     */
    private fun initDatePicker() {
        // Uses the same pattern that isDateOneBigger parses, so picked times can be compared with
        // session times.
        sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
        val cal = Calendar.getInstance()
        cal.time = Date()
        // The upper bound for both pickers is two years from now; the lower bound is a fixed
        // string.
        cal.set(Calendar.YEAR, cal.get(Calendar.YEAR) + 2)
        val todayTime = sdf?.format(cal.time)
        //开始时间
        customDatePicker1 = CustomDatePicker(WeakReference(this).get(), CustomDatePicker.ResultHandler { time, timestamp -> beginTime = time
            textTime.setText(beginTime)
            //选完时间重置已经选的日期等
            checkedDatePosition.clear()
            courseTypes = ""
            textIntraday.text = ""
            editSchedul.isEnabled = true
            if (mDateAdapter!=null){
                mDateAdapter!!.notifyDataSetChanged()
            }
        }, "2010-01-01 00:00", todayTime, "1")

        customDatePicker1!!.showSpecificTime(true)
        customDatePicker1!!.setIsLoop(false) //不允许循环滚动

        //结束时间
        customDatePicker2 = CustomDatePicker(WeakReference(this).get(), CustomDatePicker.ResultHandler { time, timestamp ->
            endTime = time
            textTime_end.setText(endTime)
            checkedDatePosition.clear()
            courseTypes = ""
            textIntraday.text = ""
            editSchedul.isEnabled = true
            if (mDateAdapter!=null){
                mDateAdapter!!.notifyDataSetChanged()
            }
        }, "2010-01-01 00:00", todayTime, "1")
        // Both pickers show hours and minutes and do not wrap around when scrolled.
        customDatePicker2!!.showSpecificTime(true)
        customDatePicker2!!.setIsLoop(false)
    }

    override fun startRefresh(isShowLoadingView: Boolean) {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_new_afake
    }

    protected override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    protected override fun getStateLayoutID(): Int {
        return 0
    }

    override fun mPresenterCreate(): NewAfakeActivityPresenter {
        // Dagger injection fills mPresente. It must run before the return, since reading an
        // uninitialized lateinit property throws.
        DaggerDaggerCompcoent.builder().appCompcoent((application as AppApplication).appCompcoent).build().inject(this)
        return mPresente
    }

    @Inject
    lateinit var mPresente: NewAfakeActivityPresenter

    companion object {
        /**
         * Request code for ChoiceZRRActivity, matched in onActivityResult.
         */
        val CHOOSE_TEACHER = 3

        /**
         * Compares two times on the same day. The date part of str1 is put in front of str2's
         * time, and the result is true only when str1 is strictly later. Null input or a parse
         * failure gives false.
         */
        fun isDateOneBigger(str1: String?, str2: String?): Boolean {
            var isBigger = false
            if (str1 == null || str2 == null) {
                return isBigger
            }

            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm")
            //取第一个时间的日期部分拼接第二个时间
            val substring  =  str1!!.substring(0, str1!!.indexOf(" ") + 1)
            val str2New = substring + str2

            var dt1: Date? = null
            try {
                dt1 = sdf.parse(str1)
                val dt2 = sdf.parse(str2New)
                if (dt1 != null) {
                    // after is strict, so equal times give false and dateDialog keeps that
                    // session.
                    isBigger = dt1!!.after(dt2)
                }
            } catch (exception: ParseException) {
                exception.printStackTrace()
            }

            return isBigger
        }
    }
}
