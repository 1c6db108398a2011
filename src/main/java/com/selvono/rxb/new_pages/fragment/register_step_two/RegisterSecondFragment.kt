/*
 * Runs the second registration step. It shows the school and invite code from step one, collects a
 * name and password, and forwards them to a next screen chosen by role. newInstance packs the
 * school model and the code into arguments under "param1" and "param2", onCreate unpacks them into
 * fields, and initView renders them. The submit handler checks the fields in order and picks the
 * next fragment from the school model's type. The presenter is injected but adds no behaviour of
 * its own.
 */
package com.selvono.rxb.new_pages.fragment.register_step_two

import android.os.Bundle
import android.view.View
import cn.droidlover.xdroidmvp.router.Router
import com.ctetin.expandabletextviewlibrary.app.LinkType
import com.selvono.rxb.R
import com.selvono.rxb.base.common_base.AbstractBaseFragment
import com.selvono.rxb.mine.ProtocolActivity
import com.selvono.rxb.new_pages.fragment.parent_student_register.StudentRegisterFragment
import com.selvono.rxb.new_pages.fragment.register_teacher.TeacherChooseClassFragment
import com.selvono.rxb.new_pages.model.InvitedCodeCheckResponseModel
import com.selvono.rxb.new_pages.utils.Toast
import kotlinx.android.synthetic.main.fragment_register_second.*

/**
 * A simple [Fragment] subclass.
 * Use the [RegisterSecondFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class RegisterSecondFragment : AbstractBaseFragment<RegisterSecondPresenter>(),
    RegisterSecondContract.View, View.OnClickListener {

    // Both stay null when the fragment is created without arguments.
    private var schoolInfo: InvitedCodeCheckResponseModel? = null
    private var invitedCode: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // These keys must match the ones written in newInstance; if they differ, the fields
            // stay null.
            schoolInfo = it.getParcelable("param1")
            invitedCode = it.getString("param2")
        }
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 School info returned by the invited code check.
         * @param invitedCode The invited code.
         * @return A new instance of fragment RegisterSecondFragment.
         */
        @JvmStatic
        fun newInstance(param1: InvitedCodeCheckResponseModel, invitedCode: String) =
            RegisterSecondFragment().apply {
                // Arguments travel in a Bundle, so the model must be Parcelable; onCreate reads it
                // back from there.
                arguments = Bundle().apply {
                    putParcelable("param1", param1)
                    putString("param2", invitedCode)
                }
            }
    }

    override fun initinject() {
        fragmentComponent.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_register_second
    }

    override fun initData() {
    }

    override fun isToolBarVisible(): Boolean {
        return false
    }

    override fun initView() {
        epTextRules.setContent("提交视为同意《[任行宝服务协议](q)》")
        epTextRules.setLinkClickListener { type, content, selfContent ->
            if (type == LinkType.SELF) {
                // The terms link opens ProtocolActivity through the Router.
                Router
                    .newIntent(_mActivity)
                    .to(ProtocolActivity::class.java)
                    .launch()
            }
        }
        // The four school parts are joined with no separator, and any null part, or a null model,
        // prints as the text null.
        tvSchoolInfo.text =
            "请确认学校地址:\r\n${schoolInfo?.schProvince}${schoolInfo?.schCity}${schoolInfo?.schArea}${schoolInfo?.schName}"
        // A null code is shown as the text null.
        tvInvitedCode.text = invitedCode.toString()
    }

    override fun setLayoutId(id: Int) {

    }

    override fun initListener() {
        btnBack.setOnClickListener(this)
        btnSubmit.setOnClickListener(this)
    }

    override fun toolBarClick(view: android.view.View) {

    }

    override fun onClick(v: android.view.View?) {
        when (v?.id) {
            R.id.btnBack -> {
                // Pops this fragment off the stack, back to the screen that started it.
                pop()
            }

            R.id.btnSubmit -> {

                // Checks run in order, and the first one that fails shows a toast and returns. For
                // example, password abc with confirmation abd passes the empty checks and stops at
                // the mismatch.
                if (etUserName.text.toString().isEmpty()) {
                    Toast.show("名字不能为空")
                    return
                }

                if (etPassword.text.toString().isEmpty()) {
                    Toast.show("密码不能为空")
                    return
                }

                if (etConfirmPass.text.toString().isEmpty()) {
                    Toast.show("请再次输入密码")
                    return
                }

                if (etConfirmPass.text.toString() != etPassword.text.toString()) {
                    Toast.show("两次密码输入不一样,请确认")
                    return
                }

                // Type 4 goes to the class-choosing fragment along with the school model, name and
                // password; every other case takes the student branch.
                if (schoolInfo != null && schoolInfo!!.type == 4) {
                    start(
                        TeacherChooseClassFragment.newInstance(
                            schoolInfo!!,
                            etUserName.text.toString(),
                            etPassword.text.toString()
                        )
                    )
                }else{
                    start(
                        StudentRegisterFragment.newInstance(
                            etUserName.text.toString(),
                            etPassword.text.toString(),
                            schoolInfo!!
                        )
                    )
                }
            }
        }
    }

}
