/*
 * Asks for a password twice and sends it, with a phone number taken from the host activity,
 * through ConfirmPasswordFragmentPresenter. onAttach requires the host to implement
 * GetPhoneListener. setListener wires a live mismatch check on the second field and the confirm
 * button. The presenter reports back through loadSuccess, which toasts and closes the host
 * activity, or loadError, which only toasts.
 */
package com.selvono.rxb.login.register.fragment

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPFragment

import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.login.register.present.ConfirmPasswordFragmentPresenter
import com.selvono.rxb.util.ToastUtil

import javax.inject.Inject

/**
 * 确认密码
 */

class ConfirmPasswordFragment:BaseMVPFragment<IViewInterface.IConfirmPasswordFragmentView, ConfirmPasswordFragmentPresenter>()
        , IViewInterface.IConfirmPasswordFragmentView{
    override fun startRefresh(isShowLoadingView: Boolean) {
    }

    override fun loadSuccess(msg: String?) {
        ToastUtil.showShort(context.applicationContext,msg)
        context.finish()
    }

    override fun loadError(msg: String?) {
        ToastUtil.showShort(context.applicationContext,msg)
    }

    @Inject
    lateinit var mPresenter:ConfirmPasswordFragmentPresenter

    private  var phone: String? = ""
    private var mListener: GetPhoneListener? = null



    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_confirm_password
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun setListener() {

        // While the confirmation is typed, an error shows once it can no longer become the
        // password: shorter and not a prefix, or at least as long and not equal. With password
        // abc12, ab passes, ax fails and abc123 fails.
        requireView().findViewById<EditText>(R.id.editPassWordAgain).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

                val confirmPassword = s?.toString()
                val passWord = requireView().findViewById<EditText>(R.id.editPassWord).text.toString()
                if ((confirmPassword != null && confirmPassword.length < passWord.length && !passWord.startsWith(confirmPassword))
                        ||
                        confirmPassword != null && confirmPassword.length >= passWord.length && passWord != confirmPassword) {
                    requireView().findViewById<EditText>(R.id.editPassWordAgain).error = "密码不一致"
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        requireView().findViewById<TextView>(R.id.textConfirm).setOnClickListener(View.OnClickListener {
            // The phone comes from the host activity at click time. Both password fields must
            // match; then the second field's text is sent.
            val passWord = requireView().findViewById<EditText>(R.id.editPassWord).text.toString()
            val confirmPassword = requireView().findViewById<EditText>(R.id.editPassWordAgain).text.toString()
            if (passWord != confirmPassword) {
                requireView().findViewById<EditText>(R.id.editPassWordAgain).error = "密码不一致"
                return@OnClickListener
            }
            // mListener is set by onAttach, which throws for any other kind of host, so this
            // lookup reaches the activity.
            mPresenter.loadDate(mListener?.getPhone(), confirmPassword)
        })

    }

    override fun getPullRefreshLayoutID(): Int {
       return 0
    }

    /**
     * The host must implement GetPhoneListener, or attaching fails with IllegalArgumentException.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        if (activity is GetPhoneListener){
            mListener =activity
        }else{
            throw  IllegalArgumentException("Activity is not implements GetPhoneListener")
        }
    }

    /**
     * Injection assigns mPresenter, so it has to happen before the return.
     */
    override fun mPresenterCreate(): ConfirmPasswordFragmentPresenter {
        DaggerDaggerCompcoent
                .builder()
                .appCompcoent((context.application as AppApplication).appCompcoent)
                .build()
                .inject(this@ConfirmPasswordFragment)
        return mPresenter
    }
}
