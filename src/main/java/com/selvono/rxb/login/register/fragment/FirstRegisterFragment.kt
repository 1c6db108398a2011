/*
 * Runs the first registration step, where the user enters a phone number, requests an SMS
 * verification code and types a password twice. Clicks go through onClick, which checks the input
 * and calls the presenter that mPresenterCreate injects. After the code check succeeds,
 * checkVerificationCodeSuccess checks the passwords again and passes the phone and password to the
 * host activity, which onAttach requires to be a CodeSuccessListener. A countdown locks the
 * send-code button after each request, and onDestroy cancels it.
 */
package com.selvono.rxb.login.register.fragment

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Patterns
import android.view.View

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPFragment

import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.login.register.activity.CodeSuccessListener
import com.selvono.rxb.login.register.present.QueryVerificationCodeFragmentPresenter
import com.selvono.rxb.util.CountTimeUtils
import com.selvono.rxb.util.ToastUtil

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_regesitger.*

class FirstRegisterFragment : BaseMVPFragment<IViewInterface.IQueryVerificationCodeFragmentView, QueryVerificationCodeFragmentPresenter>(), View.OnClickListener, IViewInterface.IQueryVerificationCodeFragmentView {

    // Stays uninitialized until mPresenterCreate runs the Dagger injection, so reading it before
    // then throws UninitializedPropertyAccessException.
    @Inject
    lateinit var mPresenter: QueryVerificationCodeFragmentPresenter

    // Set in onAttach to the host activity; it receives the phone and password once the code check
    // succeeds.
    private var mListener: CodeSuccessListener? = null

    // 全局变量，接收手机号码
    private var userPhone: String = ""


    override fun getLayoutId(): Int {
        return R.layout.activity_regesitger
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun mPresenterCreate(): QueryVerificationCodeFragmentPresenter? {
        // Builds the fragment's component from the application-wide component and injects this
        // fragment, which fills mPresenter before it is returned.
        DaggerDaggerCompcoent.builder().appCompcoent((context.application as AppApplication).appCompcoent).build().inject(this)
        return mPresenter
    }

    override fun loadError(msg: String?) {
        ToastUtil.showShort(context, msg)
    }

    override fun checkVerificationCodeError(errorMsg: String) {
        ToastUtil.showShort(context, errorMsg)
    }

    // Uses the phone passed in, not the userPhone field, and re-reads both password fields because
    // they may have changed since the click that started the check.
    override fun checkVerificationCodeSuccess(userPhone: String?) {
        val password = editPassWord.text.toString()
        val passwordAgain = editPassWordAgain.text.toString()
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showShort(context, "请输入密码")
            return
        }
        if (password != passwordAgain) {
            ToastUtil.showShort(context, "两次密码不一致")
            return
        }
        // Hands over phone and password before calling codeSuccess, so the listener already has
        // them when it advances the flow.
        mListener?.setPassword(userPhone,password)
        mListener?.codeSuccess("")

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Only checks that the phone text is non-empty; the Patterns.PHONE check in
            // setListener only sets an error hint and does not block the request.
            R.id.QueryVerificationCode -> {
                val phone = editPhone.text.toString()
                if (TextUtils.isEmpty(phone)) {
                    ToToast("请输入有效号码")
                    return
                }
                mPresenter.loadDate(phone, "api/mobileUser/getverifi")
                // The countdown starts as soon as the request is sent, without waiting for the
                // presenter's response.
                mTimeUrils.start()
            }
            R.id.textConfirm -> {
                userPhone = editPhone.text.toString()
                val code = verificationCode.text.toString()
                val password = editPassWord.text.toString()
                val passwordAgain = editPassWordAgain.text.toString()
                if (TextUtils.isEmpty(userPhone)) {
                    ToastUtil.showShort(context, "请输入有效号码")
                    return
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showShort(context, "验证码为空")
                    return
                }
                if (TextUtils.isEmpty(password)) {
                    ToastUtil.showShort(context, "请输入密码")
                    return
                }
                if (password != passwordAgain) {
                    ToastUtil.showShort(context, "两次密码不一致")
                    return
                }
                // The password rules are enforced both here and in checkVerificationCodeSuccess,
                // so a mismatch stops the flow at either point.
                mPresenter.checkVerificationCode(userPhone, code, "api/mobileUser/nextVerifiSms")
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun startRefresh(isShowLoadingView: Boolean) {

    }

    override fun loadSuccess(`object`: String?) {

    }

    // While the countdown runs, each tick disables the button and shows the tick value; onFinish
    // enables it again and restores the original label.
    private val mTimeUrils: CountTimeUtils = object : CountTimeUtils(60) {
        override fun onTick(millisUntilFinished: Long) {
            QueryVerificationCode.isEnabled = false
            QueryVerificationCode.text = millisUntilFinished.toString() + "(秒)"
        }

        override fun onFinish() {
            QueryVerificationCode.isEnabled = true
            QueryVerificationCode.text = "发送验证码"
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Fails at attach time if the host cannot receive the result, so mListener is never left
        // null after a successful attach.
        if (activity !is CodeSuccessListener)
            throw IllegalArgumentException("Activity is not implements CodeSuccessListener")
        mListener = activity
    }

    override fun setListener() {
        textConfirm.setOnClickListener(this)
        QueryVerificationCode.setOnClickListener(this)
        editPhone.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                 s?.let{
                     // Marks the field with an error hint when its text does not match Android's
                     // phone pattern; it does not reject the input.
                     if (!Patterns.PHONE.matcher(it).matches()){
                         editPhone.error = "请输入有效号码"
                     }
                 }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
        editPassWordAgain.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                // Hide the password again once the user edits it while it is shown
                if(editPassWordAgain.inputType == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD){
                    editPassWordAgain.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
        editPassWord.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                // This applies the same reset as the confirmation field. It fires only when
                // inputType equals the bare visible-password variation, because the comparison
                // includes all of the flags.
                if(editPassWord.inputType == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD){
                    editPassWord.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })

    }

    override fun onDestroy() {
        // Stops the countdown so its callbacks no longer update the button once the fragment is
        // destroyed.
        mTimeUrils.cancel()
        super.onDestroy()
    }
}
