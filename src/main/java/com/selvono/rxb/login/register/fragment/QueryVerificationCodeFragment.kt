/*
 * Handles the phone-verification step. The user types a phone number and taps send, which asks the
 * presenter to send a code and starts a countdown that keeps the send button disabled. Confirm
 * sends the phone number and typed code to the presenter for checking. The presenter reports back
 * through the `IQueryVerificationCodeFragmentView` callbacks, and a successful check is handed to
 * the host activity as a `CodeSuccessListener`. `onAttach` requires that host.
 */
package com.selvono.rxb.login.register.fragment

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import android.widget.EditText
import android.widget.TextView
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPFragment
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.login.register.activity.CodeSuccessListener
import com.selvono.rxb.login.register.present.QueryVerificationCodeFragmentPresenter
import com.selvono.rxb.util.CountTimeUtils
import com.selvono.rxb.util.ToastUtil
import java.lang.ref.WeakReference
import javax.inject.Inject

class QueryVerificationCodeFragment : BaseMVPFragment<IViewInterface.IQueryVerificationCodeFragmentView, QueryVerificationCodeFragmentPresenter>(),
        IViewInterface.IQueryVerificationCodeFragmentView, View.OnClickListener {

    override fun mPresenterCreate(): QueryVerificationCodeFragmentPresenter? {
        // Injects `mPresenter` through a Dagger component built from the application's component,
        // then returns it.
        DaggerDaggerCompcoent.builder().appCompcoent((activity!!.application as AppApplication).appCompcoent).build().inject(this)
        return mPresenter
    }

    @Inject
    lateinit var mPresenter: QueryVerificationCodeFragmentPresenter

    /**
     * Counter built with 60. Each tick shows the remaining value with a "(seconds)" label and
     * keeps the button disabled. Finishing re-enables it with the "send code" text.
     */
    private val mTimeUrils: CountTimeUtils = object : CountTimeUtils(60) {
        override fun onTick(millisUntilFinished: Long) {
            view!!.findViewById<TextView>(R.id.QueryVerificationCode).isEnabled=false
            view!!.findViewById<TextView>(R.id.QueryVerificationCode).text=millisUntilFinished.toString() + "(秒)"
        }

        override fun onFinish() {
            view!!.findViewById<TextView>(R.id.QueryVerificationCode).isEnabled=true
            view!!.findViewById<TextView>(R.id.QueryVerificationCode).text= "发送验证码"
        }
    }

    override fun loadError(msg: String?) {
        ToastUtil.showShort(context, msg)
    }

    /**
     * Errors from the presenter's code check are shown as a short toast.
     */
    override fun checkVerificationCodeError(errorMsg: String) {
        ToastUtil.showShort(context, errorMsg)
    }

    /**
     * Passes the verified phone number to the host activity set in `onAttach`.
     */
    override fun checkVerificationCodeSuccess(phoneString: String?) {
        mListener?.codeSuccess(phoneString)
    }

    override fun loadSuccess(msg: String?) {
    }

    override fun getLayoutId(): Int = R.layout.fragment_confirm_verification_code

    override fun setListener() {
        view!!.findViewById<TextView>(R.id.textConfirm).setOnClickListener(this)
        view!!.findViewById<TextView>(R.id.QueryVerificationCode).setOnClickListener(this)
        view!!.findViewById<EditText>(R.id.editPhone).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Marks the field with a "enter a valid number" error when the text doesn't match
                // `Patterns.PHONE`; it does not block sending.
                if (s != null && !Patterns.PHONE.matcher(s).matches()) {
                    view!!.findViewById<EditText>(R.id.editPhone).error = "请输入有效号码"
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
    }

    override fun onDestroy() {
        // Stops the countdown so no tick or finish callback runs after the fragment is destroyed.
        mTimeUrils.cancel()
        super.onDestroy()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.textConfirm -> {
                val phoneString = view!!.findViewById<EditText>(R.id.editPhone).text.toString()
                val verificationCode = view!!.findViewById<EditText>(R.id.verificationCode).text.toString()
                // Sends the phone number, code and endpoint path; the outcome arrives in
                // `checkVerificationCodeSuccess` or `checkVerificationCodeError`.
                mPresenter.checkVerificationCode(phoneString, verificationCode,"api/mobileUser/pwdVerifiSms")
            }
            R.id.QueryVerificationCode -> {
                val phoneString = view!!.findViewById<EditText>(R.id.editPhone).text.toString()
                // The countdown starts right after the request is issued, whatever the request's
                // result.
                mPresenter.loadDate(phoneString,"api/mobileUser/restPwd")
                mTimeUrils.start()
            }
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // The host activity must implement `CodeSuccessListener`; any other host makes attaching
        // throw `IllegalArgumentException`.
        if (activity is CodeSuccessListener) {
            mListener = activity
        } else {
            throw IllegalArgumentException("Activity is not implements CodeSuccessListener")
        }
    }

    override fun getPullRefreshLayoutID(): Int = 0

    override fun startRefresh(isShowLoadingView: Boolean) {
    }

    override fun getStateLayoutID(): Int = 0

    override fun initData(savedInstanceState: Bundle?) {
    }

    private var mListener: CodeSuccessListener? = null

    /**
     * Holds the fragment weakly. A message with `what` 2 casts `obj` to `Editable` and puts it in
     * the verification code field. Other messages, or a fragment that is gone or has no view, do
     * nothing.
     */
    class MHandler(mFragment: QueryVerificationCodeFragment) : Handler(){
        private val CODE_MSG = 2
        val mWeakFragment: WeakReference<QueryVerificationCodeFragment> = WeakReference(mFragment)

        override fun handleMessage(msg: Message) {
            if (msg.what == CODE_MSG) {
                val edit = mWeakFragment.get()?.view?.findViewById<EditText>(R.id.verificationCode)
                edit?.setText(msg.obj as Editable)
            }
        }
    }

}
