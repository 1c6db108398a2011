/*
 * Runs a registration screen that switches between a student panel and a parent panel. In the
 * student panel the user picks a grade, then a class, from the school info passed in, and goes on
 * to a confirm screen. In the parent panel the user collects students returned by the student
 * search under request code 99, then goes on to phone binding with their ids. Selection state
 * lives in the isSelected and isChecked flags on schoolInfo's grade and class objects. initView,
 * the list listeners and both reset methods dereference schoolInfo with !!, so it must be present
 * in the arguments.
 */
package com.selvono.rxb.new_pages.fragment.parent_student_register

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.selvono.rxb.R
import com.selvono.rxb.base.common_base.AbstractBaseFragment
import com.selvono.rxb.base.common_base.AppToolBar
import com.selvono.rxb.new_pages.adapter.BindStudentAdapter
import com.selvono.rxb.new_pages.adapter.ChooseClassAdapter
import com.selvono.rxb.new_pages.adapter.ChooseGradeAdapter
import com.selvono.rxb.new_pages.fragment.bind_phone.BindPhoneFragment
import com.selvono.rxb.new_pages.fragment.bind_phone.RegisterModel
import com.selvono.rxb.new_pages.fragment.find_student.FindStudentFragment
import com.selvono.rxb.new_pages.fragment.student_confirm.StudentConfirmFragment
import com.selvono.rxb.new_pages.model.ClassVo
import com.selvono.rxb.new_pages.model.FindStudentResponseModel
import com.selvono.rxb.new_pages.model.InvitedCodeCheckResponseModel
import com.selvono.rxb.new_pages.utils.Toast
import de.hdodenhof.circleimageview.CircleImageView

/***
 * 学生端注册
 */
class StudentRegisterFragment : AbstractBaseFragment<StudentRegisterPresenter>(), StudentRegisterContract.View,
    AppToolBar.OnToolBarClickListener, View.OnClickListener {

    /**
     * selected ==0 学生端
     * selected ==2 家长端
     */
    private var currentSelection = 2

    /**
     * Read from the arguments in onCreate; later steps pass them on with toString(), which turns a
     * null into the text "null".
     */
    private var userName: String? = null
    private var password: String? = null

    /**
     * Its gradeList carries the grade and class selection flags, and it is required to be non-null
     * from initView onward.
     */
    private var schoolInfo: InvitedCodeCheckResponseModel? = null
    private var chooseGradeAdapter: ChooseGradeAdapter? = null
    private var chooseClassAdapter: ChooseClassAdapter? = null
    /**
     * Classes of the selected grade shown by chooseClassAdapter; cleared and refilled on each
     * grade change, and empty until the first grade tap.
     */
    private val containerClass: ArrayList<ClassVo> = arrayListOf()
    private var studentAdapter: BindStudentAdapter? = null
    /**
     * Students returned from the search screen, in arrival order; btnNextParent collects their
     * studentIds and sends them on.
     */
    private val containerStudent: ArrayList<FindStudentResponseModel> = arrayListOf()

    /**
     * The chosen class, or null when no class is checked; btnNext refuses to continue while it is
     * null.
     */
    private var currentClass: ClassVo? = null

    //当前选择的年级
    private var currentPosition = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            userName = it.getString("param1")
            password = it.getString("param2")
            schoolInfo = it.getParcelable("param3")
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_student_register
    }

    override fun initinject() {
        fragmentComponent.inject(this)
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        //学生选择成功
        if (requestCode == 99 && resultCode == 1) {
            // Only a result with request code 99 and result code 1 is handled here; a null student
            // adds nothing, but the button label and the list are still refreshed.
            val student = data?.getParcelable<FindStudentResponseModel>("student")
            if (student != null) {
                containerStudent.add(student)
            }
            // Once a student is bound the button offers to continue binding; with none it keeps
            // the first-time label.
            if (containerStudent.isNotEmpty()){
                view!!.findViewById<Button>(R.id.btnBindStudent).text = "继续绑定"
            }else{
                view!!.findViewById<Button>(R.id.btnBindStudent).text = "去绑定"
            }
            studentAdapter?.notifyDataSetChanged()
        }
        // The base handler runs for every result, whether or not it matched.
        super.onFragmentResult(requestCode, resultCode, data)
    }

    override fun setToolBar(toolBar: AppToolBar) {
        toolBar.setLeftArrowCentreTextRightText(_mActivity, "注册", false)
        toolBar.setOnToolBarClickListener(this)
    }

    override fun toolBarClick(v: View) {
        when (v.id) {
            R.id.btnTitleLeft -> {
                pop()
            }
        }
    }

    override fun initData() {

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            //去绑定学生
            R.id.btnBindStudent -> {
                // 99 is the request code that onFragmentResult checks before accepting the
                // returned student.
                startForResult(FindStudentFragment.newInstance("register", ""), 99)
            }
            //下一步
            R.id.btnNextParent -> {
                // The parent flow needs at least one bound student before it can move on.
                if (containerStudent.isEmpty()){
                    Toast.show("请绑定学生")
                    return
                }
                val studentIdList = ArrayList<Int>()
                containerStudent.forEach {
                    studentIdList.add(it.studentId)
                }
                // Builds the parent registration with the collected student ids; schoolInfo!!
                // throws if no school info was passed in.
                start(BindPhoneFragment.newInstance(1,
                    RegisterModel(
                        userName.toString(),
                        password.toString(),
                        -1,
                        arrayListOf(),
                         schoolInfo!!,
                        -1,
                        2,
                        3,
                        studentIdList
                    )
                ))
            }
            //下一步
            R.id.btnNext -> {
                // With a class chosen, it is passed to the confirm screen; with none, the ?:
                // branch shows a prompt and returns.
                currentClass?.run {
                    start(StudentConfirmFragment.newInstance(userName.toString(), password.toString(), currentClass!!, schoolInfo!!))
                } ?: run {
                    Toast.show("请选择所在班级")
                    return
                }
            }
            R.id.layout_01 -> {
                // 0
                if (currentSelection == 0) {
                    return
                }
                // Clicking the panel that is already active returns early above. A real switch
                // highlights the student tile, dims the parent image and label to 0.4 alpha, and
                // shows only the student group.
                currentSelection = 0
                view!!.findViewById<View>(R.id.layout_01).setBackgroundColor(ColorUtils.getColor(R.color.Color_80666666))
                view!!.findViewById<View>(R.id.layout_02).setBackgroundColor(ColorUtils.getColor(R.color.white))
                view!!.findViewById<CircleImageView>(R.id.civStudent).alpha = 1f
                view!!.findViewById<TextView>(R.id.tv1).alpha = 1f
                view!!.findViewById<CircleImageView>(R.id.civParent).alpha = 0.4f
                view!!.findViewById<TextView>(R.id.tv).alpha = 0.4f
                view!!.findViewById<Group>(R.id.groupStudent).visibility = View.VISIBLE
                view!!.findViewById<Group>(R.id.groupParent).visibility = View.GONE
            }
            R.id.layout_02 -> {
                // 2
                if (currentSelection == 2) {
                    return
                }
                // The mirror of the student switch: highlights the parent tile, dims the student
                // side to 0.4 alpha, and shows only the parent group.
                currentSelection = 2
                view!!.findViewById<View>(R.id.layout_02).setBackgroundColor(ColorUtils.getColor(R.color.Color_80666666))
                view!!.findViewById<View>(R.id.layout_01).setBackgroundColor(ColorUtils.getColor(R.color.white))
                view!!.findViewById<CircleImageView>(R.id.civParent).alpha = 1f
                view!!.findViewById<TextView>(R.id.tv).alpha = 1f
                view!!.findViewById<CircleImageView>(R.id.civStudent).alpha = 0.4f
                view!!.findViewById<TextView>(R.id.tv1).alpha = 0.4f
                view!!.findViewById<Group>(R.id.groupParent).visibility = View.VISIBLE
                view!!.findViewById<Group>(R.id.groupStudent).visibility = View.GONE
            }
        }
    }

    override fun initView() {
        // Clears every grade and class flag before the adapters are built, so the lists start with
        // nothing selected even if the passed-in objects carry flags.
        resetClass()
        // The grade adapter works directly on schoolInfo's gradeList, so flag changes there appear
        // after notifyDataSetChanged.
        chooseGradeAdapter = ChooseGradeAdapter(schoolInfo!!.gradeList);

        chooseClassAdapter = ChooseClassAdapter(containerClass)

        studentAdapter = BindStudentAdapter(containerStudent)
        view!!.findViewById<RecyclerView>(R.id.rvGrade).run {
            layoutManager = LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false)
            adapter = chooseGradeAdapter
        }
        view!!.findViewById<RecyclerView>(R.id.rvClass).run {
            layoutManager = LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false)
            adapter = chooseClassAdapter
        }
        view!!.findViewById<RecyclerView>(R.id.rvBindStudent).run {
            layoutManager = LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false)
            adapter = studentAdapter
        }
    }

    override fun initListener() {
        view!!.findViewById<Button>(R.id.btnBindStudent).setOnClickListener(this)
        view!!.findViewById<Button>(R.id.btnNextParent).setOnClickListener(this)
        view!!.findViewById<Button>(R.id.btnNext).setOnClickListener(this)
        view!!.findViewById<View>(R.id.layout_01).setOnClickListener(this)
        view!!.findViewById<View>(R.id.layout_02).setOnClickListener(this)

        // Tapping the grade that is already selected does nothing. Otherwise only the tapped grade
        // stays selected and the class list is replaced with its classes. For example, tapping
        // grade 2 after grade 0 clears grade 0's flag, sets currentPosition to 2 and shows grade
        // 2's classes.
        chooseGradeAdapter?.setOnItemClickListener { adapter, view, position ->
            if (!schoolInfo!!.gradeList[position].isSelected) {
                resetGrade()
                currentPosition = position
                schoolInfo!!.gradeList[position].isSelected = true
                chooseGradeAdapter?.notifyDataSetChanged()
                containerClass.clear()
                containerClass.addAll(schoolInfo!!.gradeList[position].classVos)
                chooseClassAdapter?.notifyDataSetChanged()
            }
        }

        // Tapping an unchecked class checks only that class and makes it currentClass. Tapping the
        // checked class unchecks it and sets currentClass back to null.
        chooseClassAdapter?.setOnItemClickListener { adapter, view, position ->
            if (!containerClass[position].isChecked) {
                resetClass()
                // resetClass also cleared the grade flags, so the current grade is marked again to
                // keep it highlighted.
                schoolInfo!!.gradeList[currentPosition].isSelected = true
                containerClass[position].isChecked = true
                // The flag is set through both containerClass and the grade's own classVos list.
                schoolInfo!!.gradeList[currentPosition].classVos[position].isChecked = true
                chooseClassAdapter?.notifyDataSetChanged()
                currentClass = schoolInfo!!.gradeList[currentPosition].classVos[position]
            } else {
                containerClass[position].isChecked = false
                schoolInfo!!.gradeList[currentPosition].classVos[position].isChecked = false
                chooseClassAdapter?.notifyDataSetChanged()
                currentClass = null
            }
        }
    }

    override fun setLayoutId(value: Int) {

    }


    /**
     * Clears isSelected on every grade and isChecked on every class of every grade.
     */
    fun resetClass() {
        schoolInfo!!.gradeList.forEach {
            it.isSelected = false
            it.classVos.forEach {
                it.isChecked = false
            }
        }
    }

    /**
     * Clears only the grade flags; class flags are left as they are.
     */
    fun resetGrade() {
        schoolInfo!!.gradeList.forEach {
            it.isSelected = false
        }
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param userName User name.
         * @param password Password.
         * @param schoolInfo School information.
         * @return A new instance of fragment StudentRegisterFragment.
         */
        @JvmStatic
        fun newInstance(userName: String, password: String, schoolInfo: InvitedCodeCheckResponseModel) =
                StudentRegisterFragment().apply {
                    // Uses the same keys, param1 to param3, that onCreate reads back.
                    arguments = Bundle().apply {
                        putString("param1", userName)
                        putString("param2", password)
                        putParcelable("param3", schoolInfo)
                    }
                }
    }
}
