/*
 * Runs the first registration screen, where the user enters an invite code. A click on the check
 * button makes sure the field is not empty, stores the code and asks the injected presenter to
 * check it. On success the presenter calls jumpToNext, which pushes the second step with the
 * server result and the stored code. The screen also shows a phone link that opens the dialer, and
 * its back button finishes the hosting activity.
 */
package com.selvono.rxb.new_pages.fragment.register

import android.content.Intent
import android.net.Uri
import android.view.View
import com.ctetin.expandabletextviewlibrary.app.LinkType
import com.selvono.rxb.R
import com.selvono.rxb.base.common_base.AbstractBaseFragment
import com.selvono.rxb.new_pages.fragment.register_step_two.RegisterSecondFragment
import com.selvono.rxb.new_pages.model.InvitedCodeCheckResponseModel
import com.selvono.rxb.new_pages.utils.Toast
import kotlinx.android.synthetic.main.fragment_register.*

/**
 * A simple [Fragment] subclass.
 * Use the [RegisterFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class RegisterFragment : AbstractBaseFragment<RegisterPresenter>(), RegisterContract.View,
    View.OnClickListener {

    companion object {

        @JvmStatic
        fun newInstance() =
            RegisterFragment()
    }

    // Set just before each check request, so jumpToNext can forward the exact code that was
    // checked.
    private var checkedInvitedCode = ""

    override fun initinject() {
        fragmentComponent.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_register
    }

    override fun initData() {

    }

    override fun isToolBarVisible(): Boolean {
        return false
    }

    override fun initView() {
        epTextPhone.setContent("咨询电话:[000000000000](p)")
        // Only SELF links react, and their content becomes the tel: number handed to the dialer.
        epTextPhone.setLinkClickListener { type, content, selfContent ->
            if (type == LinkType.SELF) {
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$content"))
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                _mActivity.startActivity(intent)
            }
        }
    }

    override fun setLayoutId(id: Int) {

    }

    override fun initListener() {
        btnCheck.setOnClickListener(this)
        btnBack.setOnClickListener(this)
    }

    override fun toolBarClick(view: android.view.View) {

    }

    override fun onClick(v: android.view.View?) {
        when (v?.id) {
            R.id.btnCheck -> {
                // Only a zero-length field is rejected, so a code made of spaces still goes to the
                // server.
                if (etInvitedCode.text.toString().isEmpty()){
                    Toast.show("邀请码不能为空")
                    return
                }

                checkedInvitedCode = etInvitedCode.text.toString()
                mPresenter?.checkInvitedCode(checkedInvitedCode)
            }

            R.id.btnBack -> {
                // Finishes the whole activity rather than popping a fragment.
                _mActivity.finish()
            }


        }

    }

    // Passes on the code that was sent to the server for checking, not the field's current text.
    override fun jumpToNext(data: InvitedCodeCheckResponseModel) {
        start(RegisterSecondFragment.newInstance(data,checkedInvitedCode))
    }

}
