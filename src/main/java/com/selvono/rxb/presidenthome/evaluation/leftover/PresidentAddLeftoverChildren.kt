/*
 * Shows a form for creating or editing a left-behind child record, with class and student pickers
 * and a save action; the form is prefilled from an optional Vo extra. initData fills the form and
 * chooses add or edit mode from the student id. The class dialog loads grades lazily and lets a
 * grade row swap the class grid; on confirm it stores the class and grade ids and clears the
 * loaded students. The student dialog needs a class id, loads that class's students when its list
 * is empty, and writes the chosen student's id back. studentDatas, mGradeClassBeanList and
 * recyclerDatasList are shared with their adapters and refilled in place by the load callbacks,
 * and the string loadSuccess callback closes the screen after a save.
 */
package com.selvono.rxb.presidenthome.evaluation.leftover

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity

import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.MyListAdapter
import com.selvono.rxb.home.beans.ParentMessageBean
import com.selvono.rxb.home.evaluation.leftover.Vo
import com.selvono.rxb.presidenthome.ClassVosbean
import com.selvono.rxb.presidenthome.GradeClassModule
import com.selvono.rxb.presidenthome.ReturnValuebean
import com.selvono.rxb.util.DialogUtil
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.util.flyn.Eyes
import com.selvono.rxb.view.FullyGridLayoutManager
import com.selvono.rxb.view.MyDialog

import javax.inject.Inject

/**
 * Acts as its own view and click listener; the presenter comes from Dagger injection in
 * mPresenterCreate rather than being constructed here.
 */
class PresidentAddLeftoverChildren : BaseMVPActivity<IViewInterface.IPresidentAddLeftoverChildrenView, PresidentAddLeftoverChildrenPresent>(),
        IViewInterface.IPresidentAddLeftoverChildrenView, View.OnClickListener {


    private var myDialog: MyDialog? = null
    private var dialogView: View? = null
    /**
     * True when the screen creates a record rather than editing one; set once in initData, and it
     * also decides whether a class change clears the chosen student.
     */
    private var isAdd = false
    private var mStudetnDialog: AlertDialog? = null
    @Inject
    lateinit var mPresent: PresidentAddLeftoverChildrenPresent

    /**
     * Sent as is to saveBehindChild; in add mode it becomes null after a class change until a
     * student is picked again.
     */
    private var studentId: String? = ""

    private var classId: String? = null
    /**
     * Assigned only when a class is confirmed; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var gradeId: String
    private var gradeName: String? = null
    private var studentName: String? = null
    private var schoolId: String? = ""
    private var className: String? = null

    private var classRecyclerAdapter: MyBaseRecyclerAdapter<ClassVosbean>? = null
    private var GradeListView: ListView? = null
    private var GradeListAdapter: MyListAdapter<ReturnValuebean>? = null

    /**
     * -1 means no class row chosen yet; the value is passed to notifyItemChanged as the old row
     * when another class is tapped.
     */
    private var checkedClassPosition = -1
    /**
     * Starts at 0 and is reset to 0 on class change, so the first student is preselected; the
     * confirm handler bounds-checks it against studentDatas.
     */
    private var checkedStudetnPosition = 0
    var checkedClassBean: ClassVosbean? = null

    private var listKeys = arrayListOf<String>()

    private lateinit var personEditSearch: EditText
    private lateinit var personListView: ListView
    private var personListAdapter: ArrayAdapter<String>? = null

    private lateinit var selectPerson: ParentMessageBean

    private lateinit var popRecyclerAdapter: MyBaseRecyclerAdapter<ParentMessageBean>
    private var personAdapter: MyBaseRecyclerAdapter<ParentMessageBean>? = null
    private var personRecyclerAdpter: MyBaseRecyclerAdapter<ParentMessageBean>? = null


    private var mGradeClassBeanList = arrayListOf<ReturnValuebean>()
    /**
     * The student adapter holds this same list instance, so it is cleared and refilled in place
     * rather than reassigned.
     */
    private var studentDatas = arrayListOf<ParentMessageBean>() //当前班级的学生集合
    private var AllStudentsDatas = hashMapOf<String, MutableList<ParentMessageBean>>()

    /**
     * Classes of the currently highlighted grade; the class grid adapter wraps this list, so a
     * grade click replaces its contents in place.
     */
    private var recyclerDatasList = arrayListOf<ClassVosbean>()
    private var recyclerDatas = hashMapOf<String, MutableList<ParentMessageBean>>()
    private val searchPersonDataList = arrayListOf<ParentMessageBean>()

    private lateinit var mPopupWindow: PopupWindow

    /**
     * Injection must run before the return, since mPresent is lateinit and only filled by
     * inject(this).
     */
    override fun mPresenterCreate(): PresidentAddLeftoverChildrenPresent {
        DaggerDaggerCompcoent.builder()
                .appCompcoent((application as AppApplication).appCompcoent)
                .build()
                .inject(this)
        return mPresent
    }

    override fun getLayoutId(): Int = R.layout.kotlin_president_add_leftover_children

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun setListener() {
        findViewById<ImageButton>(R.id.img_back).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.constraintStudent).setOnClickListener(this)
        findViewById<TextView>(R.id.textConfirm).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.constraintClass).setOnClickListener(this)
    }

    override fun initData(savedInstanceState: Bundle?) {

        Eyes.setStatusBarColor(this, ContextCompat.getColor(this, R.color.bgColor_overlay))
        val userInfo = SharePareUtil.getUserInfo(context)
        schoolId = userInfo?.schoolId

        // A missing extra gives null, so every form field gets null text and studentId stays null,
        // which leads to add mode.
        val studentBean = intent.getParcelableExtra<Vo>("studentBean")

        loadStudentMessageSuccess(studentBean)

        studentId = studentBean?.studentId?.toString()//留守儿童Id

        // A stored class lets the student picker work without opening the class dialog first; an
        // empty value blocks it with a prompt.
        classId = SharePareUtil.getClassId(context.applicationContext)

        // Empty, "0", "-1" and "null" all count as no existing record, so a Vo whose studentId is
        // 0 opens in add mode; any other value opens in edit mode.
        if (!TextUtils.isEmpty(studentId) && studentId != "0" && studentId != "-1" && studentId != "null") {
            findViewById<TextView>(R.id.text_id).text = "修改留守儿童信息"
            isAdd = false
        } else {
            findViewById<TextView>(R.id.text_id).text = "新增留守儿童"
            isAdd = true
        }
    }

    fun loadStudentMessageSuccess(listVobean: Vo?) {
        findViewById<TextView>(R.id.textStudent).text = listVobean?.studentName
        findViewById<TextView>(R.id.textClass).text = listVobean?.className
        findViewById<EditText>(R.id.textGuardian).setText(listVobean?.guardianName)
        findViewById<EditText>(R.id.textGuardianRelation).setText(listVobean?.relationship)
        findViewById<EditText>(R.id.textGuardianPhone).setText(listVobean?.guardianPhone)
        findViewById<EditText>(R.id.editAddr).setText(listVobean?.guardianAddress)
    }


    /**
     * Copies the map into AllStudentsDatas instead of keeping the caller's instance, then rebuilds
     * the key list through newPersonDialog.
     */
    override fun loadSuccess(mMap: HashMap<String, MutableList<ParentMessageBean>>) {

        AllStudentsDatas.clear()
        AllStudentsDatas.putAll(mMap)
        newPersonDialog()
    }

    override fun onClick(v: View?) {

        when (v?.id) {

            //获取学生（班级）列表
            R.id.constraintStudent -> {
                // classId comes from shared preferences or from the class dialog; without it no
                // student list can be requested.
                if (TextUtils.isEmpty(classId)) {
                    showMessage("请选择班级")
                    return
                }
                if (mStudetnDialog == null) {
                    initPersonDialogView()
                }
                // An empty list means the students were never loaded or were cleared by a class
                // change; in that case loadStudentSuccess shows the dialog once data arrives, not
                // this branch.
                if (studentDatas.size == 0) {
                    mPresent.loadStudentPersonDatas(classId!!)
                } else {
                    mStudetnDialog?.show()
                }
            }
            //选择班级
            R.id.constraintClass -> {
                if (myDialog == null) {
                    initGradeDialogView()
                }
                // Grades are requested only while the list is empty; the dialog opens now and is
                // shown again by loadGradeSuccess when the data arrives.
                if (mGradeClassBeanList.size == 0) {
                    mPresent.loadGrade(schoolId)
                }
                myDialog?.show()
                // The content is set after show(), so the visible view is dialogView with the
                // listeners wired in initGradeDialogView.
                myDialog?.window?.setContentView(dialogView)
            }
            R.id.textConfirm -> {

                var textGuardian = findViewById<EditText>(R.id.textGuardian).text.toString()
                var textGuardianPhone = findViewById<EditText>(R.id.textGuardianPhone).text.toString()
                var editAddr = findViewById<EditText>(R.id.editAddr).text.toString()
                var textGuardianRelation = findViewById<EditText>(R.id.textGuardianRelation).text.toString()

                // The fields are not validated, and empty strings are passed as is; the result
                // comes back through loadSuccess(String), which closes the screen.
                mPresent.saveBehindChild(studentId, textGuardian, textGuardianPhone, textGuardianRelation, editAddr, isAdd)


            }
            R.id.img_back -> finish()
        }

    }

    /**
     * 获取学生列表之后的弹窗
     */
    private fun initPersonDialogView() {

        personAdapter = object : MyBaseRecyclerAdapter<ParentMessageBean>(R.layout.item_dialog_conten, studentDatas) {
            override fun convert(helper: BaseViewHolder, item: ParentMessageBean) {

                helper.setText(R.id.check, item.userName)
                // The checked state is derived from the position on each bind, giving a single
                // selection without per-item flags.
                helper.setChecked(R.id.check, checkedStudetnPosition == helper.adapterPosition)
            }
        }

        // Rebinding only the old and new rows moves the check; tapping row 3 while row 0 is
        // checked redraws rows 0 and 3.
        personAdapter?.setOnItemClickListener { adapter, view, position ->
            val oldposition = checkedStudetnPosition
            checkedStudetnPosition = position
            adapter.notifyItemChanged(oldposition)
            adapter.notifyItemChanged(position)
        }


        // The lambda runs on the dialog's confirm and copies the selected student into the form
        // and into studentId and studentName.
        mStudetnDialog = DialogUtil<ParentMessageBean>(context).initClassDialog(2, studentDatas, personAdapter) {
            // Guards against an empty or shrunken list; the previous student is then left
            // unchanged.
            if (checkedStudetnPosition >= 0 && checkedStudetnPosition < studentDatas.size) {
                val bean = studentDatas[checkedStudetnPosition]
                findViewById<TextView>(R.id.textStudent).text = bean.userName
                studentId = bean.studentId.toString()
                studentName = bean.userName
            }
            mStudetnDialog?.dismiss()
        }

    }

    /**
     * Mirrors the incoming map into recyclerDatas and its keys into listKeys, then shows the grade
     * and class dialog.
     */
    fun newPersonDialog() {
        recyclerDatas.clear()
        recyclerDatasList.clear()

        recyclerDatas.putAll(AllStudentsDatas)

        listKeys.clear()
        // Keys follow HashMap iteration order, so listKeys is neither sorted nor in insertion
        // order.
        listKeys.addAll(ArrayList(recyclerDatas.keys))

        personRecyclerAdpter?.notifyDataSetChanged()
        personListAdapter?.notifyDataSetChanged()
        myDialog?.show()
        myDialog?.window!!.setContentView(dialogView)
    }

    override fun loadSuccess(mMap: String?) {
        // The save result path: shows the returned message, then closes the screen.
        showMessage(mMap)
        finish()
    }

    override fun loadError(msg: String?) {

    }

    override fun startRefresh(isShowLoadingView: Boolean) {

    }

    private fun initGradeDialogView() {


        myDialog = MyDialog(context)
        // Inflated without a parent because it later becomes the dialog window's content.
        dialogView = LayoutInflater.from(context.applicationContext).inflate(R.layout.dialog_send_person_mess_persident, null)

        GradeListView = dialogView?.findViewById(R.id.listView)
        GradeListAdapter = object : MyListAdapter<ReturnValuebean>(mGradeClassBeanList, context.applicationContext) {
            override fun setText(textView: CheckedTextView, itemBean: ReturnValuebean) {
                textView.text = itemBean.gradeName
            }
        }
        GradeListView?.adapter = GradeListAdapter

        dialogView?.findViewById<View>(R.id.tv_close)?.setOnClickListener { myDialog?.dismiss() }

        dialogView?.findViewById<View>(R.id.tv_confirm)?.setOnClickListener {
            if (checkedClassBean != null) {
                this.findViewById<TextView>(R.id.textClass).text = checkedClassBean?.className
                classId = checkedClassBean!!.classId.toString()
                className = checkedClassBean!!.className
                gradeName = checkedClassBean!!.gradeName
                gradeId = checkedClassBean!!.gradeId.toString()
                // Clearing forces the next student tap to reload from the new class, and resetting
                // the position preselects that class's first student.
                studentDatas.clear()
                checkedStudetnPosition = 0
                // In edit mode the existing studentId is kept, so a save still targets the same
                // record, even though the shown name is blanked.
                if (isAdd) {
                    studentId = null
                    studentName = null
                }
                findViewById<TextView>(R.id.textStudent).text = ""
            }
            myDialog?.dismiss()
        }

        val recyclerView = dialogView?.findViewById<RecyclerView>(R.id.recyclerview)
        // Lays the class grid out with three cells per row.
        val lay = FullyGridLayoutManager(context.applicationContext, 3, GridLayoutManager.VERTICAL, false)
        recyclerView?.layoutManager = lay

        classRecyclerAdapter = object : MyBaseRecyclerAdapter<ClassVosbean>(R.layout.item_dialog_conten, recyclerDatasList) {
            override fun convert(helper: BaseViewHolder, item: ClassVosbean) {
                helper.setText(R.id.check, item.className)
                // Matched by equality with the chosen bean, so the check reappears after switching
                // to another grade and back.
                helper.setChecked(R.id.check, item == checkedClassBean)
            }
        }
        recyclerView?.adapter = classRecyclerAdapter

        GradeListView?.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->

            recyclerDatasList.clear()
            // Swaps the grid to the tapped grade's classes; checkedClassBean stays set even when
            // it is not in the new grade.
            recyclerDatasList.addAll(mGradeClassBeanList[position].classVos)
            classRecyclerAdapter?.notifyDataSetChanged()

        }
        classRecyclerAdapter?.setOnItemClickListener { _, view, position ->
            val check = view as CheckBox
            check.isChecked = check.isChecked
            // Redraws the previously chosen row so that its check is recomputed against the new
            // bean.
            classRecyclerAdapter?.notifyItemChanged(checkedClassPosition)
            checkedClassPosition = position
            checkedClassBean = recyclerDatasList[position]

            // 记录所选班级所属的年级
            if (GradeListView != null) {
                // The grade comes from the list's checked row, which loadGradeSuccess first sets
                // to 0; the bean is updated in place so the confirm handler can read gradeId and
                // gradeName from it.
                val currentPosition = GradeListView!!.checkedItemPosition
                val gradeValuebean = mGradeClassBeanList[currentPosition]
                checkedClassBean?.gradeId = gradeValuebean.gradeId
                checkedClassBean?.gradeName = gradeValuebean.gradeName
            }

        }
        // This view is a separate inflation; every show() in this class is followed by
        // setContentView(dialogView).
        myDialog?.setView(LayoutInflater.from(context.applicationContext).inflate(R.layout.dialog_send_person_mess_persident, null))

    }

    override fun loadStudentSuccess(tempData: ArrayList<ParentMessageBean>) {

        studentDatas.clear()
        // An empty result leaves the list empty, and the dialog still opens with no rows.
        if (tempData.size > 0) {
            studentDatas.addAll(tempData)
        }

        // The adapter wraps studentDatas, so a notify is enough to show the new rows.
        personAdapter?.notifyDataSetChanged()
        mStudetnDialog?.show()
    }


    /**
     * 年级班级的数据，第一个年级的班级被放入 recyclerDatasList
     * 新的年级被点击的时候，该年级的班级被放入 recyclerDatasList
     */
    override fun loadGradeSuccess(gradeClassModule: GradeClassModule?) {

        // A null module or null returnValue ends here without touching the lists or showing the
        // dialog.
        val returnValue = gradeClassModule?.returnValue ?: return

        mGradeClassBeanList.clear()
        mGradeClassBeanList.addAll(returnValue)

        recyclerDatasList.clear()
        if (mGradeClassBeanList.size > 0) {
            // Preloads the first grade's classes and checks its row, so the class click handler
            // finds a checked grade.
            recyclerDatasList.addAll(mGradeClassBeanList[0].classVos)
            GradeListView?.setItemChecked(0, true)
        }

        classRecyclerAdapter?.notifyDataSetChanged()
        GradeListAdapter?.notifyDataSetChanged()
        // The dialog is shown again because the request may finish after the click has already
        // opened it.
        myDialog?.show()
        myDialog?.window?.setContentView(dialogView)


    }

}
