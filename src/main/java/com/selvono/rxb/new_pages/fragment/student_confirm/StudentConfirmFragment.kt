/*
 * Shows a student's name, school and class for confirmation. On Next it moves to the bind phone
 * screen, carrying those details in a RegisterModel. newInstance stores the inputs in the fragment
 * arguments, onCreate copies them into fields, initView writes them into three text views, and
 * initListener wires the Next button to onClick. A tap on the toolbar's left button pops this
 * fragment.
 */
package com.selvono.rxb.new_pages.fragment.student_confirm

import android.os.Bundle
import android.widget.Button
import android.widget.TextView

import com.selvono.rxb.R
import com.selvono.rxb.base.common_base.AbstractBaseFragment
import com.selvono.rxb.base.common_base.AppToolBar
import com.selvono.rxb.new_pages.fragment.bind_phone.BindPhoneFragment
import com.selvono.rxb.new_pages.fragment.bind_phone.RegisterModel
import com.selvono.rxb.new_pages.model.ClassVo
import com.selvono.rxb.new_pages.model.InvitedCodeCheckResponseModel

/**
 * A simple [Fragment] subclass.
 * Use the [StudentConfirmFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class StudentConfirmFragment : AbstractBaseFragment<StudentConfirmPresenter>(), StudentConfirmContract.View {
    /**
     * These fields are filled from the arguments in onCreate, and all four stay null if no
     * arguments were set.
     */
    private var classInfo: ClassVo? = null
    private var schoolInfo: InvitedCodeCheckResponseModel? = null
    private var userName: String? = null
    private var userPassword: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            classInfo = it.getParcelable("param1")
            schoolInfo = it.getParcelable("param2")
            userName = it.getString("param3")
            userPassword = it.getString("param4")
        }
    }

    override fun initinject() {
        // Fills this fragment's injected members from the fragment component.
        fragmentComponent.inject(this)
    }

    override fun setToolBar(toolBar: AppToolBar) {
        appToolBar.setLeftArrowCentreTextRightText(_mActivity, "确认信息", false)
        // Registering the fragment routes toolbar taps to toolBarClick.
        appToolBar.setOnToolBarClickListener(this)
    }

    override fun toolBarClick(v: android.view.View) {
        if (v.id == R.id.btnTitleLeft) {
            pop()
        }
    }

    override fun onClick(v: android.view.View?) {
        when (v?.id) {
            R.id.btnNext -> {
                // Starts the bind phone screen with 1 as its first argument and a RegisterModel
                // that holds the stored name and password, a one-item list with the class id, and
                // the school record.
                start(
                    BindPhoneFragment.newInstance(
                        1,
                        RegisterModel(
                            userName.toString(),
                            userPassword.toString(),
                            -1,
                            arrayListOf(classInfo!!.classId),
                            schoolInfo!!,
                            -1,
                            0,
                            4,
                            ArrayList()
                        )
                    )
                )
            }
        }
    }


    override fun initView() {
        requireView().findViewById<TextView>(R.id.tvStudentName).text = userName.toString()
        // The school line joins province, city, area and name with no separators.
        requireView().findViewById<TextView>(R.id.tvSchoolName).text =
            "${schoolInfo?.schProvince}${schoolInfo?.schCity}${schoolInfo?.schArea}${schoolInfo?.schName}"
        requireView().findViewById<TextView>(R.id.tvClassName).text = classInfo?.className.toString()
    }

    override fun getLayoutId(): Int
        = R.layout.fragment_student_confirm
    /**
     * This is a no-op, and the layout comes only from getLayoutId.
     */
    override fun setLayoutId(value: Int) {}

    override fun initListener() {
        // Only btnNext is wired to onClick here, which matches the single branch handled there.
        requireView().findViewById<Button>(R.id.btnNext).setOnClickListener(this)
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment StudentConfirmFragment.
         */
        @JvmStatic
        fun newInstance(
            userName: String,
            userPassword: String,
            classInfo: ClassVo,
            schoolInfo: InvitedCodeCheckResponseModel
        ): StudentConfirmFragment {
            return StudentConfirmFragment().apply {
                // These keys must match the ones read in onCreate: param1 is the class, param2 the
                // school, param3 the name and param4 the password.
                arguments = Bundle().apply {
                    putParcelable("param1", classInfo)
                    putString("param3", userName)
                    putString("param4", userPassword)
                    putParcelable("param2", schoolInfo)
                }
            }
        }
    }
}
