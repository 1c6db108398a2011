/*
 * Attaches a phone number to an account in modes chosen by fromPage. In mode 1, after
 * registration, it creates a virtual account from the RegisterModel and keeps it in tempAccount.
 * It then verifies the SMS code, binds the phone to that account and logs in with the virtual
 * credentials. The toolbar skip button logs in without binding. In mode 2 it verifies the code and
 * binds the phone to the logged-in user read from SharePareUtil. The presenter drives the flow by
 * calling back into the view methods here. smsSendTicker and dTicker keep the resend countdown
 * across visibility changes.
 */
package com.selvono.rxb.new_pages.fragment.bind_phone

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.RegexUtils
import com.pelraro.fenjian.dialog.CommonAlertDialog
import com.pelraro.fenjian.dialog.PhoneNoHasBindedDialog
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.common_base.AbstractBaseFragment
import com.selvono.rxb.base.common_base.AppToolBar
import com.selvono.rxb.new_pages.activity.ContainerActivity
import com.selvono.rxb.new_pages.model.NoBindCreateAccountResponseModel
import com.selvono.rxb.new_pages.utils.Toast
import com.selvono.rxb.util.SharePareUtil

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 *进入该界面有三个分支,由 fromPage 区分(1/2/3)
 *fromPage == 1 时:先创建虚拟账号并暂存,校验验证码后将虚拟账号和用户输入的手机号进行绑定;
 */
class BindPhoneFragment : AbstractBaseFragment<BindPhonePresenter>(), View.OnClickListener,
    BindPhoneContract.View, AppToolBar.OnToolBarClickListener {
    /**
     * Stays 1 when no arguments were supplied.
     */
    private var fromPage: Int = 1
    /**
     * Set only in onCreate, and only when arguments exist. newInstance always supplies arguments.
     */
    private lateinit var registerModel: RegisterModel
    /**
     * Null until the first account creation succeeds. After that it is never replaced, because
     * tempingSaveVirtrlAccount writes it only when it is null.
     */
    private var tempAccount: NoBindCreateAccountResponseModel? = null
    /**
     * Seconds left before the SMS code can be sent again. The value 60 means no countdown is
     * running.
     */
    private var smsSendTicker = 60;
    /**
     * Kept so the countdown can be stopped when the screen is hidden.
     */
    var dTicker: Disposable? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            fromPage = it.getInt(ARG_PARAM1)
            // A missing parcelable (newInstance called without a model) is replaced by an empty
            // RegisterModel, so later reads do not hit an uninitialized lateinit.
            if (it.getParcelable<Parcelable>(ARG_PARAM2) != null) {
                registerModel = it.getParcelable(ARG_PARAM2)!!
            } else {
                registerModel = RegisterModel()
            }
        }
    }

    override fun getLayoutId(): Int
        = R.layout.fragment_bind_phone
    override fun setLayoutId(value: Int) {}

    override fun initView() {

    }

    override fun initData() {

    }

    override fun initinject() {
        fragmentComponent.inject(this)
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        // Stops the interval but leaves smsSendTicker at its current value, so onSupportVisible
        // can resume from it.
        dTicker?.dispose()

    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Continues an unfinished countdown from the remaining seconds.
        if (dTicker?.isDisposed == true && smsSendTicker < 60) {
            // For example, if the screen was hidden with 42 seconds left, take(42) runs 42 more
            // ticks down to 0. If the countdown never started, dTicker is null and the check is
            // false.
            startTicker()
        }
    }

    override fun setToolBar(toolBar: AppToolBar) {
        //fromPage == 1,展示跳过绑定
        toolBar.setLeftArrowCentreTextRightText(
            _mActivity,
            "绑定手机",
            fromPage == 1,
            "跳过绑定"
        )
        toolBar.setOnToolBarClickListener(this)
    }


    override fun toolBarClick(v: View) {
        when (v.id) {

            R.id.btnTitleLeft -> closeFragment()
            // Only mode 1 shows and handles the right toolbar text. For other modes this branch
            // does nothing.
            R.id.btnTitleRight -> {
                if (fromPage == 1) {
                    //该情况下,是注册之后的,需要为学生创建虚拟账号，跳过绑定手机登录
                    if (tempAccount != null) {
                        doLogin(tempAccount!!)
                    } else {
                        // Passing true makes the presenter call doLogin directly, so tempAccount
                        // stays null on this path.
                        noBindCreateAccount(true)
                    }
                }
            }
        }
    }

    override fun onClick(v: View?) {

        when (v?.id) {
            R.id.tvSmsCode -> {//这里代表的是发送验证码
                val phoneNo = view!!.findViewById<EditText>(R.id.etPhoneNo).text.toString()
                // Blank input is checked first so the format toast appears only for non-empty
                // text.
                if (phoneNo.isBlank()) {
                    Toast.show("请输入手机号码")
                    return
                }
                if (!RegexUtils.isMobileExact(phoneNo)) {
                    Toast.show("请输入正确的手机号码")
                    return
                }
                // The countdown is not started here. The presenter starts it only after the send
                // succeeds.
                mPresenter?.sendSMSCode(phoneNo)
            }
            R.id.btnConfirm -> {
                val phoneNo = view!!.findViewById<EditText>(R.id.etPhoneNo).text.toString()
                // Only emptiness is checked here; the phone format is checked only when sending
                // the code.
                if (phoneNo.length == 0) {
                    Toast.show("手机号不能为空")
                    return
                }
                val smsCode = view!!.findViewById<EditText>(R.id.etSmsCode).text.toString()
                if (smsCode.length == 0) {
                    Toast.show("验证码不能为空")
                    return
                }
                // Modes other than 1 and 2 have no branch, so confirming does nothing there.
                when (fromPage) {
                    1 -> {
                        registerConfirm()
                    }
                    2 -> {
                        // The presenter receives 2 here and from registerConfirm. It shows the
                        // confirm dialog for either 1 or 2.
                        mPresenter?.checkSMSCode(phoneNo, smsCode.toInt(), 2)
                    }

                }

            }
            else -> Toast.show("出现错误")
        }
    }

    /**
     * One tap covers both steps. If the account already exists the code is checked now. Otherwise
     * the account is created with isNeedLogin false, the presenter calls tempingSaveVirtrlAccount,
     * and that method checks the code with the current input.
     */
    private fun registerConfirm() {
        if (tempAccount != null) {
            val phoneNo = view!!.findViewById<EditText>(R.id.etPhoneNo).text.toString()

            val smsCode = view!!.findViewById<EditText>(R.id.etSmsCode).text.toString()
            mPresenter?.checkSMSCode(phoneNo, smsCode.toInt(), 2)
        } else {
            //创建失败,则重新执行创建;
            noBindCreateAccount(false)
        }
    }

    override fun initListener() {
        // Toolbar clicks are wired separately in setToolBar.
        view!!.findViewById<Button>(R.id.btnConfirm).setOnClickListener(this)
        view!!.findViewById<TextView>(R.id.tvSmsCode).setOnClickListener(this)
    }

    //为家长创建虚拟号,该环节已经获得了虚拟手机号和虚拟密码，
    private fun noBindCreateAccount(isNeedLogin: Boolean) {
        // Joins the class ids with commas and drops the trailing comma. For example, [3, 7, 9]
        // gives "3,7,9,", which is trimmed to "3,7,9". A null or empty list gives "", and the
        // presenter then omits classId.
        val sb = StringBuilder()
        val list = registerModel.teachingClasses
        if (list != null && !list.isEmpty()) {
            for (cla: Int in list) {
                sb.append(cla).append(",")
            }
        }
        val classId: String = if (sb.toString().length > 0) sb.substring(0, sb.length - 1) else ""
        val sbs = StringBuilder()
        val list2 = registerModel.studentIds
        if (list2 != null && !list2.isEmpty()) {

            for (id: Int in list2) {
                sbs.append(id).append(",")
            }
        }
        // Built the same way as classId; "" leads the presenter to omit studentId.
        val studentId: String =
            if (sbs.toString().length > 0) sbs.substring(0, sbs.length - 1) else ""

        // Requires registerModel.schoolInfo to be set.
        mPresenter?.noBindCreateAccount(
            registerModel.userName.toString(),
            registerModel.password.toString(),
            registerModel.schoolInfo!!.schoolId,
            classId,
            registerModel.roleType,
            registerModel.teacherType,
            registerModel.powerId, studentId, registerModel.managedClass,
            isNeedLogin
        )

    }

    /**
     * The virtual phone number is used as the account name. A successful login ends in jumpToMain.
     */
    override fun doLogin(noBindCreateAccountResponseModel: NoBindCreateAccountResponseModel) {
        //为家长注册虚拟账号,登陆
        mPresenter?.Login(
            _mActivity, noBindCreateAccountResponseModel.userPwd,
            noBindCreateAccountResponseModel.virtualPhone
        )
    }

    /**
     * Assumes the hosting activity is a ContainerActivity.
     */
    override fun jumpToMain() {
        (_mActivity as ContainerActivity).jumpToHome()
    }

    override fun startTicker() {

        // The first tick fires at once and take limits the count to the seconds left. Starting
        // from 60, the first tick shows 59 and the 60th shows 0, then onComplete runs. Observing
        // on the main thread keeps the view updates on the UI thread.
        Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(smsSendTicker.toLong())//倒计时次数
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    // Disables the send text while counting so another code cannot be requested.
                    dTicker = d
                    view!!.findViewById<TextView>(R.id.tvSmsCode).run {
                        isEnabled = false
                        setTextColor(ColorUtils.getColor(R.color.grey))
                    }
                }

                override fun onNext(t: Long) {
                    smsSendTicker -= 1
                    view!!.findViewById<TextView>(R.id.tvSmsCode)?.text = "(" + smsSendTicker + ")秒后重新发送"

                }

                override fun onError(e: Throwable) {

                }

                override fun onComplete() {
                    //倒计时结束
                    view!!.findViewById<TextView>(R.id.tvSmsCode).run {
                        isEnabled = true//可用
                        setTextColor(ColorUtils.getColor(R.color.liji_c_blue))
                        text = "重新发送验证码"
                    }

                    // Resetting to 60 makes the next send count a full minute and stops
                    // onSupportVisible from restarting a finished countdown.
                    smsSendTicker = 60
                }

            })
    }

    /**
     * Only the first created account is kept. A later call is ignored completely, including the
     * SMS check.
     */
    override fun tempingSaveVirtrlAccount(noBindCreateAccountResponseModel: NoBindCreateAccountResponseModel) {
        if (tempAccount == null) {
            tempAccount = noBindCreateAccountResponseModel
            val phoneNo = view!!.findViewById<EditText>(R.id.etPhoneNo).text.toString()
            val smsCode = view!!.findViewById<EditText>(R.id.etSmsCode).text.toString()
            mPresenter?.checkSMSCode(phoneNo, smsCode.toInt(), 2)
        }
    }

    override fun showConfirmDialog4BindingPhone(phoneNo: String) {

        /**
         * 绑定本手机
         */
        CommonAlertDialog(_mActivity).isCanclable(true)
            .setMessage("确认绑定${phoneNo}吗")
            .setPositiveButton("绑定", true) {
                // Mode 1 passes the virtual account so the presenter logs in after binding, and
                // does nothing when tempAccount is null. Mode 2 binds the stored user's mobileId
                // and passes null so the presenter refreshes that user instead.
                when (fromPage) {
                    1 -> {
                        if (tempAccount != null) {
                            val account = tempAccount!!
                            mPresenter?.bindPhone(phoneNo, account.mobileId, account)
                        }


                    }
                    2 -> {
                        val account = SharePareUtil.getUserInfo(AppApplication.context)
                        if (account != null && account.mobileId != null) {
                            mPresenter?.bindPhone(phoneNo, account.mobileId!!, null)
                        } else {
                            Toast.show("出现错误,请重新登录后重试")
                        }
                    }
                }


            }
            .setNativeButton("取消", true) {

            }.show()
    }

    /**
     * Shows the account that already owns the phone. The number in the message is re-read from the
     * input field, while the bind calls use the phoneNo argument.
     */
    override fun showBindingErrorDialog(
        userName: String,
        virtualPhone: String,
        headImage: String,
        phoneNo: String
    ) {
        // Only mode 1 offers a direct login with the virtual account.
        val button = if (fromPage == 1) {
            "直接登录"
        } else {
            "取消"
        }
        PhoneNoHasBindedDialog(_mActivity).isCanclable(true)
            .setTitle("提示")
            .setMessage("手机号码${view!!.findViewById<EditText>(R.id.etPhoneNo).text}已经被以下账号绑定")
            .setUserInfo(headImage, userName, virtualPhone)
            .setNativeButton(button, true) {
                // Outside mode 1, tempAccount is normally null, so this button only closes the
                // dialog.
                if (tempAccount != null)
                    doLogin(tempAccount!!)
            }
            .setPositiveButton("继续绑定", true) {

                // Forces the binding. With a virtual account the presenter logs in afterwards;
                // with the stored user it refreshes instead.
                if (tempAccount != null) {
                    val account = tempAccount!!
                    mPresenter?.stillBindBindedPhone(
                        phoneNo, account.mobileId,
                        account
                    )
                } else {
                    val account = SharePareUtil.getUserInfo(AppApplication.context)
                    if (account != null && account.mobileId != null) {
                        mPresenter?.stillBindBindedPhone(
                            phoneNo, account.mobileId!!,
                            null
                        )
                    }
                }
            }.show()

    }

    override fun closeFragment() {
        // Mode 1 pops back inside the same activity, while modes 2 and 3 finish the hosting
        // activity. Any other value does nothing. The presenter also calls this after refreshing
        // the user.
        when (fromPage) {
            1 -> {
                pop()
            }
            2 -> {
                _mActivity.finish()
            }
            3 -> {
                _mActivity.finish()
            }
        }
    }


    override fun onBackPressedSupport(): Boolean {
        closeFragment()

        // Returning true consumes the back press, so closeFragment is the only navigation that
        // happens.
        return true
    }

    companion object {


        /**
         * 使用此工厂方法创建此片段的新实例.
         *
         * @param where 进入该界面的分支.
         * @param registermodel 注册信息.
         * @return 片段的新实例
         */
        @JvmStatic
        fun newInstance(
            where: Int,
            registermodel: RegisterModel? = null
        ): BindPhoneFragment {
            // The mode goes under ARG_PARAM1 and the optional model under ARG_PARAM2; onCreate
            // reads both back.
            return BindPhoneFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_PARAM1, where)
                    putParcelable(ARG_PARAM2, registermodel)
                }
            }
        }
    }
}
