/*
 * Drives the trial-account sign-up screen: the user requests an SMS code, fills in a name and a
 * password twice, and each step goes to the injected presenter, which answers through the view
 * callbacks. The chain runs onClick → checkVerificationCode → checkVerificationCodeSuccess →
 * saveData → loadSuccess → loginData → loginSuccess, with each callback starting the next request.
 * phoneString is shared between the send-code click and the submit click. registerSuccessDialog is
 * built lazily and stays up from a successful registration until login answers or an error
 * arrives.
 */
package com.selvono.rxb.login.register.activity

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.router.Router
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.selvono.rxb.AppApplication
import com.selvono.rxb.HomeActivity
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.new_pages.utils.retrofit.BaseResponse
import com.selvono.rxb.login.UserInfoBean
import com.selvono.rxb.login.register.present.TiYanRegisterActivityPresenter
import com.selvono.rxb.util.CountTimeUtils
import com.selvono.rxb.util.DBUtil
import com.selvono.rxb.util.EncryptUtil
import com.selvono.rxb.util.MMKVUtil
import com.selvono.rxb.util.ToastUtil
import com.selvono.rxb.view.ClearEditText
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject

class TiYanRegisterActivity : BaseMVPActivity<IViewInterface.ITiYanRegisterActivityView, TiYanRegisterActivityPresenter>() , View.OnClickListener, IViewInterface.ITiYanRegisterActivityView {

    /**
     * Filled by mPresenterCreate through Dagger; reading it before injection throws because it is
     * lateinit.
     */
    @Inject
    lateinit var mPresenter: TiYanRegisterActivityPresenter
    private var registerSuccessDialog: AlertDialog? = null

    /**
     * Locks the send-code button while counting down; it is constructed with 60 and started on
     * each send-code click. onTick writes the remaining value l with a seconds label, and onFinish
     * re-enables the button with its send-code text.
     */
    private val mTimeUrils: CountTimeUtils = object : CountTimeUtils(60) {
        override fun onTick(l:Long) {
            //倒计时过程中显示
            findViewById<TextView>(R.id.QueryVerificationCode).isEnabled = false
            findViewById<TextView>(R.id.QueryVerificationCode).text = "$l(秒)"
        }

        override fun onFinish() {
            //更新界面内容
            findViewById<TextView>(R.id.QueryVerificationCode).isEnabled = true
            findViewById<TextView>(R.id.QueryVerificationCode).text = "发送验证码"
        }
    }
    /**
     * Captured only when a code is requested. Submit reads this value, not the phone field, so
     * edits made after requesting a code are not submitted, and submitting before any request
     * fails the empty check.
     */
    var phoneString = ""

    override fun getLayoutId(): Int {
        return R.layout.fragment_ti_yan
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    /**
     * Shared failure path for the whole chain, including the JSON parse failure in loginSuccess.
     * It closes the success dialog if one is showing, drops the loading dialog and toasts the
     * message.
     */
    override fun loadError(errorMsg: String) {
        registerSuccessDialog?.dismiss()
        hideDiaLogView()
        ToastUtil.showShort(context, errorMsg)
    }

    override fun startRefresh(loadingView: Boolean) {
    }

    override fun initData(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.textLabel).text = "体验账号申请"
        // teacherCode is put into the intent by VerificationCodeActivity; the same extra is read
        // again for saveData.
        findViewById<TextView>(R.id.editInvitationCode).text = intent.getStringExtra("teacherCode")

    }
    override fun setListener() {
        findViewById<TextView>(R.id.textConfirm).setOnClickListener(this)
        findViewById<TextView>(R.id.textConfirm).setOnClickListener(this)
        findViewById<TextView>(R.id.QueryVerificationCode).setOnClickListener(this)
        // Only marks the field while the text fails Patterns.PHONE; it does not block sending a
        // code or submitting.
        findViewById<EditText>(R.id.editPhone).addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    if (!Patterns.PHONE.matcher(s).matches()) {
                        findViewById<EditText>(R.id.editPhone).error = "请输入有效号码"
                    }
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?, start: Int,
                count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int, before: Int, count: Int
            ) {

            }
        })
        // On any edit, an input type of 144 is switched to 128; the password field below follows
        // the same rule.
        findViewById<ClearEditText>(R.id.editConfirmPassword).addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                if (findViewById<ClearEditText>(R.id.editConfirmPassword).inputType == 144) {
                    findViewById<ClearEditText>(R.id.editConfirmPassword).inputType = 128
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?, start: Int,
                count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int, before: Int, count: Int
            ) {

            }

        })
        findViewById<ClearEditText>(R.id.editPassWord).addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                if (findViewById<ClearEditText>(R.id.editPassWord).inputType == 144) {
                    findViewById<ClearEditText>(R.id.editPassWord).inputType = 128
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int, before: Int, count: Int
            ) {
            }

        })
    }
    /**
     * Builds the Dagger component from the application's appCompcoent and injects this activity
     * before returning mPresenter, so the lateinit field is set by the time it is read. The cast
     * assumes the application is AppApplication.
     */
    override fun mPresenterCreate(): TiYanRegisterActivityPresenter {
        DaggerDaggerCompcoent.builder().appCompcoent(context.application.let {  (it as AppApplication).appCompcoent }).build().inject(this)
        return mPresenter
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.QueryVerificationCode -> {
                // Only an empty number is rejected here; the Patterns.PHONE check from the watcher
                // is not applied.
                phoneString = findViewById<EditText>(R.id.editPhone).text.toString()
                if (TextUtils.isEmpty(phoneString)) {
                    ToToast("请输入有效号码")
                    return
                }
                mPresenter.getVerifiCode(phoneString,"api/mobileUser/getverifi")
                // The countdown starts as soon as the request is issued, whether or not it later
                // succeeds.
                mTimeUrils.start()

            }
            R.id.textConfirm -> {
                var str_name = findViewById<EditText>(R.id.editName).text.toString()
                var str_password = findViewById<ClearEditText>(R.id.editPassWord).text.toString()
                val str_second_pwd = findViewById<ClearEditText>(R.id.editConfirmPassword).text.toString()
                val str_verificationCode = findViewById<EditText>(R.id.verificationCode).text.toString()
                // Checks run in order: phone, password, name, then matching passwords, and the
                // first failure toasts and stops. The verification code is passed on without a
                // local check.
                if (TextUtils.isEmpty(phoneString)) {
                    ToastUtil.showShort(context, "请输入有效号码")
                    return
                }
                if (TextUtils.isEmpty(str_password)) {
                    ToastUtil.showShort(context, "请输入密码")
                    return
                }
                if (TextUtils.isEmpty(str_name)) {
                    ToastUtil.showShort(context, "请输入用户名")
                    return
                }
                else if (str_password != str_second_pwd) {
                    ToastUtil.showShort(context, "两次密码不一致")
                    return
                }
                // The loading dialog stays up until checkVerificationCodeError, loadSuccess or
                // loadError hides it.
                showLoodingDialog("")
                mPresenter.checkVerificationCode(phoneString,str_verificationCode,str_password,str_name,"api/mobileUser/nextVerifiSms")
            }
            else -> {
            }
        }
    }
    override fun checkVerificationCodeError(message: String?) {
        hideDiaLogView()
        showMessage(message)
    }

    /**
     * Continues the chain by saving the registration with phoneString rather than the phone
     * parameter. The fixed arguments and teacherCode go straight to saveData, whose result arrives
     * in loadSuccess or loadError.
     */
    override fun checkVerificationCodeSuccess(phone: String?, userPwd: String?, userName: String?) {
        mPresenter.saveData(userName, phoneString, userPwd, "2",
            "3", "4",intent.getStringExtra("teacherCode"), "4", "老师")

    }

    /**
     * Builds the success dialog once. The view is inflated without a parent, Glide loads the same
     * drawable as image, placeholder and error image, and back or an outside touch cannot cancel
     * it, so on this screen only loginSuccess or loadError close it.
     */
    private fun  initSuccessDialog(){
        val contentView = LayoutInflater.from(context.applicationContext).inflate(R.layout.dialog_login, null)
        Glide.with(context).load(R.drawable.login_dialog)
            .apply(
                RequestOptions()
                    .centerInside()
                    .placeholder(R.drawable.login_dialog)
                    .error(R.drawable.login_dialog)
                    .diskCacheStrategy(
                        DiskCacheStrategy.ALL
                    )
            )
            .into(contentView.findViewById<ImageView>(R.id.image_View));
        registerSuccessDialog = AlertDialog.Builder(context).setView(contentView).create()
        registerSuccessDialog?.setCancelable(false)
        registerSuccessDialog?.setCanceledOnTouchOutside(false)
        registerSuccessDialog?.window?.setBackgroundDrawableResource(R.drawable.bg_dialog)
    }

    /**
     * Registration succeeded: the screen shows the success dialog, stores the credentials locally,
     * then logs in with the new account.
     */
    override fun loadSuccess(response: BaseResponse<*>?, userLoginNo: String?, userPwd: String?, schoolId: String?) {
        hideDiaLogView()
        if (null == registerSuccessDialog)
        {
            initSuccessDialog()
        }
        registerSuccessDialog?.show()
        // For example, userLoginNo 1001 with schoolId "3" becomes R1001, while any other schoolId
        // keeps 1001. The same value is stored as userName and sent to loginData.
        var currentScholID = userLoginNo
        // Accounts of school 3 log in with an "R" prefix
        if(schoolId == "3"){
            currentScholID = "R" + userLoginNo
        }
        // The key under studentCard is generated once and reused for later encryptions. If
        // encrypting fails, the error is only logged and login still proceeds.
        var studentCard = MMKVUtil.getDefault().getString("studentCard","")
        if (TextUtils.isEmpty(studentCard))
        {
            studentCard = EncryptUtil.generateSecretKey()
            MMKVUtil.getDefault().putString("studentCard",studentCard)
        }
        try {
            val encrypt = EncryptUtil.encrypt(userPwd, studentCard)
            MMKVUtil.getDefault().putString("USREPWD",encrypt)
        } catch ( e:Exception) {
            e.printStackTrace()
        }

        MMKVUtil.getDefault().putString("userName",currentScholID).apply()
        // Sends the device's ANDROID_ID with the credentials; the answer comes back as a raw
        // string in loginSuccess.
        mPresenter.loginData(currentScholID,userPwd,Settings.Secure.getString(context.contentResolver,Settings.Secure.ANDROID_ID))
    }

    /**
     * msg is toasted before status is checked. Only status "1" with a msg that lacks the
     * use-your-own-phone phrase counts as a login: the local user data is cleared, the whole
     * response is mapped to UserInfoBean and stored, and HomeActivity starts in a new, cleared
     * task. A missing msg or status key throws JSONException and goes to loadError.
     */
    override fun loginSuccess(response: String) {
        registerSuccessDialog?.dismiss()
        try {
            val jsonObject = JSONObject(response)
            ToToast(jsonObject.getString("msg"))
            if(jsonObject.getString("status") == "1"){
                if(!jsonObject.getString("msg").contains("请使用自己手机")){
                    val dbInstance = context.applicationContext.let { DBUtil.getInstance(it) }
                    dbInstance?.clearData()
                    if (dbInstance != null) {
                        val userInfoBean = Gson().fromJson<UserInfoBean>(response, UserInfoBean::class.java)
                        dbInstance.addUserInfoData(userInfoBean)
                    }
                    Router.newIntent(context).to(HomeActivity::class.java).addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent
                            .FLAG_ACTIVITY_CLEAR_TASK
                    ).launch();
                    context.finish()
                }
            }
        } catch (e: JSONException) {
            loadError("数据解析错误")
            e.printStackTrace()
        }
    }
}
