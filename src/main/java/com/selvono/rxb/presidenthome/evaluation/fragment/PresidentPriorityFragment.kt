/*
 * Lets a president user narrow evaluations to a grade or class chosen in SchoolBranchView, and
 * pick one student from a dialog to open AddEvaluationActivity. The dialog holds three linked
 * lists: grades, the classes of the checked grade, and the students of the checked class. Each
 * list is backed by a field that is cleared and refilled in place, after which its adapter is
 * notified. initPersonDialogView must run before newPersonDialog, because newPersonDialog
 * dereferences the list views, adapters and dialog with !!. loadStudentPersonDataSuccess parses
 * the school's grade, class and student tree into mGradeClassStudents and then opens the dialog.
 */
package com.selvono.rxb.presidenthome.evaluation.fragment

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.CheckBox
import android.widget.CheckedTextView
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.droidlover.xdroidmvp.router.Router
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.home.MyListAdapter
import com.selvono.rxb.home.beans.BaseBean
import com.selvono.rxb.home.beans.ParentMessageBean
import com.selvono.rxb.home.evaluation.activity.AddEvaluationActivity
import com.selvono.rxb.home.evaluation.fragment.PriorityFragment
import com.selvono.rxb.home.my_class.persiden_class.PClassMoreReturnValue
import com.selvono.rxb.http.Constant
import com.selvono.rxb.presidenthome.SchoolBranchView
import com.selvono.rxb.presidenthome.evaluation.fragment.GradeClassStudentBean.ReturnValuebean
import com.selvono.rxb.presidenthome.evaluation.fragment.GradeClassStudentBean.ReturnValuebean.ClassVosbean.StudentsListbean
import com.selvono.rxb.util.ToastUtil
import com.selvono.rxb.view.MyDialog
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashMap

class PresidentPriorityFragment : PriorityFragment() {


    private var personClassListView: ListView? = null
    private var personGradeListView: ListView? = null
    private val personGradelist = ArrayList<ReturnValuebean>()//年级数据list
    private val personClasslist = ArrayList<ReturnValuebean.ClassVosbean>()//班级数据list
    private var AllStudentsDatas = HashMap<String, List<ParentMessageBean>>()//所有学生的数据
    /**
     * This same list instance is handed to the recycler adapter, so it is only cleared and
     * refilled, never reassigned.
     */
    private val personRecyclerDatasList: MutableList<StudentsListbean>? = ArrayList()
    private var personRecyclerAdpter: MyBaseRecyclerAdapter<StudentsListbean>? = null
    private var personClassListAdapter: MyListAdapter<ReturnValuebean.ClassVosbean>? = null
    private var personGradeListAdapter: MyListAdapter<*>? = null

    /**
     * Compared by reference in the row binder to decide which student row shows as checked; null
     * means no student is chosen yet.
     */
    private var checkedStudentBean: StudentsListbean? = null
    private var checkedStudentPosition = 0
    private var mGradeClassStudents: List<ReturnValuebean>? = null
    private var mTeacherDialog: MyDialog? = null
    private var teacherDialogView: View? = null

    /**
     * The status field is compared as text with the SUCCE ordinal written as digits. Malformed
     * JSON or a missing status throws JSONException, which shows the same failure toast as a
     * non-success status.
     */
    override fun loadStudentPersonDataSuccess(response: String) {
        try {
            val jsonString = JSONObject(response).getString("status")
            if (jsonString == "" + Constant.ResponseStatus.SUCCE.ordinal) {
                val gradeClassStudentBean = Gson().fromJson(response, GradeClassStudentBean::class.java)
                if (gradeClassStudentBean != null) {
                    mGradeClassStudents = gradeClassStudentBean?.returnValue
                    newPersonDialog()
                }
            } else {
                ToastUtil.showShort(context, "数据请求失败")
            }
        } catch (e: JSONException) {
            ToastUtil.showShort(context, "数据请求失败")
            e.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results are handled. The data either carries a parcelable class (a class
        // was picked) or only grade extras (a whole grade was picked).
        if (resultCode === Activity.RESULT_OK ) {
            when (requestCode) {
                schoolBranchRequestCode -> {
                    val classVo = data?.getParcelableExtra<PClassMoreReturnValue>("resultBranchClass")
                    if (classVo != null) {
                        //点选班级
                        classId = classVo.classId.toString()
                        branchId = data?.getStringExtra("branchId")
                        (requireView().findViewById<View>(R.id.textClass) as TextView).text =
                            classVo.gradeName + classVo.className
                        studentName = ""
                        onRefresh()

                    } else {
                        //点选年级
                        val gradeId = data?.getStringExtra("gradeId")
                        // A grade result with an empty gradeId is ignored. Otherwise classId is
                        // cleared so the filter widens to the whole grade.
                        if (!TextUtils.isEmpty(gradeId)) {
                            this.gradeId = gradeId
                            classId = ""
                            (requireView().findViewById<View>(R.id.textClass) as TextView).text =
                                data?.getStringExtra("gradeName")
                            studentName = ""
                            onRefresh()
                        }
                    }

                }
            }
        }
    }

    override fun newPriorityClick() {
        // The dialog views and adapters are built only on the first click and reused afterwards.
        if (mTeacherDialog == null)
            initPersonDialogView()

        // Data is requested while AllStudentsDatas is empty; otherwise the dialog is rebuilt from
        // the already stored mGradeClassStudents.
        if (AllStudentsDatas.size == 0)
            loadStudentPersonDatas()
        else
            newPersonDialog()
    }

    override fun classButtonClick() {
        // The request code routes the picker's result to the schoolBranchRequestCode branch of
        // onActivityResult.
        SchoolBranchView.startFromFragment(this, schoolBranchRequestCode, 0, schoolId)
    }

    /**
     * Each opening resets the selection and preselects the first grade and its first class.
     * Example: grades [G1, G2], where G1 has classes [C1, C2]: the class list shows C1 and C2 with
     * C1 checked, and the student list shows C1's students. An empty grade list leaves all three
     * lists empty.
     */
    override fun newPersonDialog() {
        personGradelist.clear()
        personGradelist.addAll(mGradeClassStudents!!)
        personClasslist.clear()
        personRecyclerDatasList?.clear()
        checkedStudentBean = null
        if (personGradelist.size > 0) {
            personGradeListView!!.setItemChecked(0, true)
            personClasslist.addAll(personGradelist[0].classVos)
            if (personClasslist.size > 0) {
                personClassListView!!.setItemChecked(0, true)
                personRecyclerDatasList!!.addAll(personClasslist[0].studentsList)
            }
        }
        personRecyclerAdpter!!.notifyDataSetChanged()
        personGradeListAdapter!!.notifyDataSetChanged()
        personClassListAdapter!!.notifyDataSetChanged()
        mTeacherDialog!!.show()
        // The window content is set to teacherDialogView, the inflated view whose lists and
        // listeners were wired in initPersonDialogView.
        mTeacherDialog?.window!!.setContentView(teacherDialogView)
    }


    private fun loadStudentPersonDatas() {
        //获取学校下的所有班级学生信息
        mPresenter.loadStudentPersonDatas(schoolId = schoolId, urlStr = "api/students/getStudentsBySchoolId")
    }

    private fun initPersonDialogView() {

        // Starts from empty backing lists, so the adapters created below begin with no rows.
        personRecyclerDatasList?.clear()
        personClasslist.clear()
        personGradelist.clear()
        AllStudentsDatas.clear()

        mTeacherDialog = MyDialog(context)
        // Inflated with the application context and no parent; this is the view later placed into
        // the dialog window.
        teacherDialogView = LayoutInflater.from(context!!.applicationContext)
            .inflate(R.layout.dialog_send_teacher_mess, null)
        personGradeListView = teacherDialogView!!.findViewById<View>(R.id.grade_list) as ListView
        personClassListView = teacherDialogView!!.findViewById<View>(R.id.class_list) as ListView
        val rcv_teacher = teacherDialogView!!.findViewById<View>(R.id.rcv_teacher) as RecyclerView
        val btn_cancle: View = teacherDialogView!!.findViewById<View>(R.id.btn_cancle)
        val btn_sure: View = teacherDialogView!!.findViewById<View>(R.id.btn_sure)
        btn_cancle.setOnClickListener(View.OnClickListener { mTeacherDialog?.dismiss() })
        btn_sure.setOnClickListener(View.OnClickListener {
            // Cancel and confirm both dismiss the dialog. Confirm launches the add screen only
            // when a student was chosen, wrapping the chosen bean in a BaseBean.
            if (checkedStudentBean != null) {
                //跳转新增界面
                Router.newIntent(context).to(AddEvaluationActivity::class.java)
                    .putParcelable("studentBean", BaseBean(checkedStudentBean)).launch()
            }
            mTeacherDialog?.dismiss()
        })
        //年级列表与班级列表的适配器
        personGradeListAdapter =
            object : MyListAdapter<ReturnValuebean>(personGradelist!!, context!!) {
                override fun setText(item: CheckedTextView, bean: ReturnValuebean?) {
                    item.text = bean!!.gradeName
                }

            }
        personClassListAdapter =
            object : MyListAdapter<ReturnValuebean.ClassVosbean>(personClasslist, context!!) {
                override fun setText(item: CheckedTextView, bean: ReturnValuebean.ClassVosbean?) {
                    item.text = bean!!.className
                }
            }
        personGradeListView!!.adapter = personGradeListAdapter
        personClassListView!!.adapter = personClassListAdapter


        //点击选择学生
        rcv_teacher.layoutManager = LinearLayoutManager(context!!.applicationContext)
        personRecyclerAdpter =
            object : MyBaseRecyclerAdapter<StudentsListbean>(R.layout.item_dialog_conten, personRecyclerDatasList) {
                override fun convert(helper: BaseViewHolder, bean: StudentsListbean?) {
                    helper.setText(R.id.check, bean!!.studentName)
                    // The check is by identity, so after a class switch no row appears checked
                    // unless the same bean instance is still listed.
                    helper.setChecked(R.id.check, bean === checkedStudentBean)
                }

            }
        rcv_teacher.adapter = personRecyclerAdpter
        // Switching grade replaces the class list, checks its first class and shows that class's
        // students. A grade with no classes leaves the student list empty.
        personGradeListView!!.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                personClasslist.clear()
                personClasslist.addAll(personGradelist[position].classVos)
                personRecyclerDatasList!!.clear()
                if (personClasslist.size > 0) {
                    personClassListView!!.setItemChecked(0, true)
                    personRecyclerDatasList.addAll(personClasslist[0].getStudentsList())
                }
                personClassListAdapter!!.notifyDataSetChanged()
                personRecyclerAdpter!!.notifyDataSetChanged()
            }
        // Switching class only replaces the student rows; the checked student is kept until
        // another row is tapped.
        personClassListView!!.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                personRecyclerDatasList!!.clear()
                personRecyclerDatasList.addAll(
                    personClasslist[position]
                        .getStudentsList()
                )
                personRecyclerAdpter!!.notifyDataSetChanged()
            }
        personRecyclerAdpter!!.onItemClickListener =
            OnItemClickListener { adapter, view, position ->
                val cbox = view as CheckBox
                cbox.isChecked = cbox.isChecked
                if (cbox.isChecked) {
                } else {
                }
                val i_ischecked = checkedStudentPosition
                // the stored position may belong to another class list or to nothing selected yet
                if (i_ischecked != position || checkedStudentBean !== personRecyclerDatasList?.get(position)) {
                    checkedStudentPosition = position
                    checkedStudentBean = personRecyclerDatasList?.get(position)!!
                    // The checked grade and class are copied into the student bean, so the
                    // BaseBean passed to AddEvaluationActivity carries the class and grade ids and
                    // names.
                    val valuebean: ReturnValuebean? = personGradelist.get(personGradeListView!!.checkedItemPosition)
                    val vosbean = personClasslist.get(personClassListView!!.checkedItemPosition)
                    checkedStudentBean!!.classId = vosbean.classId
                    checkedStudentBean!!.className = (vosbean.className)
                    checkedStudentBean!!.gradeId = (valuebean!!.gradeId)
                    checkedStudentBean!!.gradeName = (valuebean.gradeName)
                    // Both the old and the new rows are rebound. Example: previous row 3, tapped
                    // row 5; row 3 redraws unchecked because its bean is no longer
                    // checkedStudentBean, and row 5 redraws checked.
                    adapter.notifyItemChanged(i_ischecked)
                    adapter.notifyItemChanged(checkedStudentPosition)
                }
            }
        // A second, separate inflation of the layout is given to the dialog; newPersonDialog later
        // replaces the window content with teacherDialogView.
        mTeacherDialog!!.setView(LayoutInflater.from(context!!.applicationContext).inflate(R.layout.dialog_send_teacher_mess, null))
    }


    companion object {
        /**
         * Request code that identifies SchoolBranchView results in onActivityResult.
         */
        val schoolBranchRequestCode = 8
    }
}
