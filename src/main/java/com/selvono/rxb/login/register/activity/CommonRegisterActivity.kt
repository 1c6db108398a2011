/*
 * Runs a registration form that takes a phone number, an SMS code, a name, a password typed twice
 * and an invitation code, against a school passed in by the caller. Tapping the code button asks
 * the injected presenter for a code and starts a countdown that locks the button. Tapping confirm
 * checks the fields locally and then asks the presenter to verify the code. The presenter's
 * callbacks hide the loading dialog and either show a message or, on success, open
 * PowerChoiceActivity with the registration data and the school.
 */
package com.selvono.rxb.login.register.activity

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.router.Router

import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.new_pages.utils.retrofit.BaseResponse
import com.selvono.rxb.login.register.beas.InvitationSchoolMessage
import com.selvono.rxb.login.register.beas.RegisterConfirmMessage
import com.selvono.rxb.login.register.present.TiYanRegisterActivityPresenter
import com.selvono.rxb.util.CountTimeUtils
import com.selvono.rxb.util.ToastUtil
import com.selvono.rxb.view.ClearEditText

import javax.inject.Inject

class CommonRegisterActivity : BaseMVPActivity<IViewInterface.ITiYanRegisterActivityView, TiYanRegisterActivityPresenter>()
        , View.OnClickListener, IViewInterface.ITiYanRegisterActivityView {

    /**
     * Set by the Dagger injection in mPresenterCreate, so it can be read only after that call, or
     * Kotlin throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mPresenter: TiYanRegisterActivityPresenter
    /**
     * Filled in initData from the "schoolBean" extra and passed on unchanged to
     * PowerChoiceActivity.
     */
    private var schoolBean: InvitationSchoolMessage.ReturnValueBean? = null
    /**
     * While the countdown runs, each tick disables the code button and shows the value it was
     * given with a seconds label. onFinish turns the button back on and restores its send-code
     * text.
     */
    private val mTimeUrils = object : CountTimeUtils(60) {


        override fun onTick(millisUntilFinished: Long) {
            findViewById<TextView>(R.id.QueryVerificationCode).isEnabled = false
            findViewById<TextView>(R.id.QueryVerificationCode).text = "${millisUntilFinished}(秒)"
        }

        override fun onFinish() {
            findViewById<TextView>(R.id.QueryVerificationCode).isEnabled = true
            findViewById<TextView>(R.id.QueryVerificationCode).text = "发送验证码"
        }
    }

    /**
     * Builds the registration message from the values given to this callback rather than from the
     * form fields. The only value taken from elsewhere is teacherCode, read from the launching
     * intent. The message and the school are then sent to PowerChoiceActivity with
     * registerRequestCode, so the result comes back to this activity.
     */
    override fun checkVerificationCodeSuccess(
            phone: String?,
            userPwd: String?,
            userName: String?) {
        val registerConfirmMessage = RegisterConfirmMessage()
        registerConfirmMessage.userName = userName
        registerConfirmMessage.userLoginNo = phone
        registerConfirmMessage.userPwd = userPwd
        registerConfirmMessage.teacherCode = intent.getStringExtra("teacherCode")
        hideDiaLogView()
        Router.newIntent(context)
                .putParcelable("registerMessage", registerConfirmMessage)
                .putParcelable("schoolBean", schoolBean)
                .requestCode(PowerChoiceActivity.registerRequestCode)
                .to(PowerChoiceActivity::class.java).launch()
    }

    /**
     * 获取验证码成功
     */
    override fun loadSuccess(
            baseResponse: BaseResponse<*>?,
            userLoginNo: String?,
            userPwd: String?,
            schoolId: String?) {
        // Shows the server's message, whether or not it is empty.
        ToastUtil.showShort(context, baseResponse?.msg)
        hideDiaLogView()

    }

    override fun checkVerificationCodeError(string: String?) {
        // Closes the dialog opened on confirm before the error is shown, so the form can be used
        // again.
        hideDiaLogView()
        ToastUtil.showShort(context, string)

    }

    override fun loginSuccess(string: String) {


    }

    override fun loadError(errorMsg: String) {
        ToastUtil.showShort(context, errorMsg)
    }

    /**
     * Wires the confirm and code buttons to onClick, and makes back finish the screen. It also
     * adds text watchers for the phone and the two password fields.
     */
    override fun setListener() {
        findViewById<TextView>(R.id.textConfirm).setOnClickListener(this)
        findViewById<TextView>(R.id.textConfirm).setOnClickListener(this)
        findViewById<TextView>(R.id.QueryVerificationCode).setOnClickListener(this)
        findViewById<ImageButton>(R.id.img_back).setOnClickListener {
            finish()
        }
        findViewById<EditText>(R.id.editPhone).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Only sets an error hint. It does not block the code request, which checks only
                // for an empty number.
                if (s != null && !Patterns.PHONE.matcher(s).matches()) {
                    findViewById<EditText>(R.id.editPhone).error = "请输入有效号码"
                }
            }

            override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int) {
            }

            override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int) {
            }
        })
        findViewById<ClearEditText>(R.id.editConfirmPassword)
                .addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        // On every edit the input type is reset to TYPE_CLASS_TEXT with
                        // TYPE_TEXT_VARIATION_PASSWORD, but only when it currently equals 0x90.
                        if (findViewById<ClearEditText>(R.id.editConfirmPassword).inputType == 0x90) {
                            findViewById<ClearEditText>(R.id.editConfirmPassword).inputType =
                                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                        }
                    }

                    override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int) {
                    }

                    override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int) {
                    }
                })
        findViewById<ClearEditText>(R.id.editPassWord).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Uses the same input-type check as the confirm-password watcher above.
                if (findViewById<ClearEditText>(R.id.editPassWord).inputType == 0x90) {
                    findViewById<ClearEditText>(R.id.editPassWord).inputType =
                            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                }
            }

            override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int) {
            }

            override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int) {
            }
        })
    }

    /**
     * loading
     */
    override fun startRefresh(isShowLoadingView: Boolean) {

    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    /**
     * The Dagger component is built from the application's component, so the context's application
     * must be an AppApplication or the cast throws. Injection has to happen before the return,
     * because returning mPresenter first would read an unset lateinit.
     */
    override fun mPresenterCreate(): TiYanRegisterActivityPresenter? {
        DaggerDaggerCompcoent
                .builder()
                .appCompcoent((context.application as AppApplication).getAppCompcoent())
                .build()
                .inject(this)
        return mPresenter
    }

    /**
     * Shows the school-details label and fills it from the school extra. The invitation code field
     * is filled from the "teacherCode" extra, which is read again when the request is built.
     */
    override fun initData(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.editSchoolMessage).visibility = View.VISIBLE
        findViewById<TextView>(R.id.textLabel).text = "注册账号"
        schoolBean = intent.getParcelableExtra("schoolBean")
        findViewById<TextView>(R.id.editInvitationCode)
                .text = intent.getStringExtra("teacherCode")
        findViewById<TextView>(R.id.editSchoolMessage).text =
                "请确认学校信息:\n${schoolBean?.schProvince}${schoolBean?.schArea}${schoolBean?.schCity}\n${schoolBean?.schName}"

    }

    /**
     * Written only when the code button is tapped. Confirm reads the phone field again instead of
     * using this value.
     */
    var phoneString: String = ""

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.QueryVerificationCode -> {
                //查询验证码
                phoneString = findViewById<EditText>(R.id.editPhone).text.toString()
                if (TextUtils.isEmpty(phoneString)) {
                    ToToast("请输入有效号码")
                } else {
                    // The countdown starts straight after the request is sent, without waiting for
                    // a reply, so the button stays locked even if the request fails.
                    mPresenter.getVerifiCode(phoneString, "api/mobileUser/getverifi")
                    mTimeUrils.start()
                }
            }
            // The checks run in order: phone, code, name, password, then whether the two passwords
            // match. Only the first failure shows a toast, and nothing is sent. For example, a
            // filled phone with an empty code shows only the empty-code message.
            R.id.textConfirm -> {
                val registerConfirmMessage = RegisterConfirmMessage()
                val passWord = findViewById<ClearEditText>(R.id.editPassWord).text.toString()
                val realName = findViewById<ClearEditText>(R.id.editName).text.toString()
                val confirmPassWord =
                        findViewById<ClearEditText>(R.id.editConfirmPassword).text.toString()
                val phone = findViewById<EditText>(R.id.editPhone).text.toString()
                val verificationCode = findViewById<EditText>(R.id.verificationCode).text.toString()
                registerConfirmMessage.userName =
                        findViewById<ClearEditText>(R.id.editName).text.toString()
                registerConfirmMessage.userLoginNo =
                        findViewById<EditText>(R.id.editPhone).text.toString()
                registerConfirmMessage.userPwd = passWord
                registerConfirmMessage.teacherCode = intent.getStringExtra("teacherCode")
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showShort(context, "请输入有效号码")
                } else if (TextUtils.isEmpty(verificationCode)) {
                    ToastUtil.showShort(context, "验证码为空")
                } else if (TextUtils.isEmpty(realName)) {
                    ToastUtil.showShort(context, "请输入用户名")
                } else if (TextUtils.isEmpty(passWord)) {
                    ToastUtil.showShort(context, "请输入密码")
                } else if (passWord != confirmPassWord) {
                    ToastUtil.showShort(context, "两次密码不一致")
                } else {
                    // The dialog stays up until a verification callback calls hideDiaLogView.
                    showLoodingDialog("")
                    mPresenter.checkVerificationCode(phone,
                            verificationCode,
                            passWord,
                            realName,
                            "api/mobileUser/nextVerifiSms")

                }
            }
            else -> {
            }
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_ti_yan
    }


}
