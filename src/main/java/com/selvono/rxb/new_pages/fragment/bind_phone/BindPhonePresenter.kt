/*
 * Runs the network calls behind the bind-phone screen through requestFromServer and answers with
 * callbacks on the fragment. noBindCreateAccount sends only the parameters that are set. It then
 * routes the new account either to doLogin or to temporary storage followed by the SMS check. A
 * successful checkSMSCode asks the view to confirm binding. bindPhone and stillBindBindedPhone
 * bind the number, then either log in with the given virtual account or, when none is passed,
 * reload the current user and close the screen. Login stores the credentials locally. On an
 * accepted response it replaces the local user data with the returned user and opens the main
 * page.
 */
package com.selvono.rxb.new_pages.fragment.bind_phone

import android.content.Context
import android.text.TextUtils

import com.blankj.utilcode.util.DeviceUtils
import com.selvono.rxb.AppApplication
import com.selvono.rxb.base.common_base.AbstractBasePresenter
import com.selvono.rxb.login.UserInfoReturnValue
import com.selvono.rxb.new_pages.model.BindingPhoneResponseModel
import com.selvono.rxb.new_pages.model.NoBindCreateAccountResponseModel
import com.selvono.rxb.new_pages.utils.AppUtil
import com.selvono.rxb.new_pages.utils.Toast
import com.selvono.rxb.new_pages.utils.retrofit.BaseObserver
import com.selvono.rxb.new_pages.utils.retrofit.BaseResponse
import com.selvono.rxb.util.DBUtil
import com.selvono.rxb.util.EncryptUtil
import com.selvono.rxb.util.MMKVUtil
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.util.md5

import javax.inject.Inject

class BindPhonePresenter @Inject constructor() : AbstractBasePresenter<BindPhoneFragment>(),
    BindPhoneContract.Presenter {
    override fun noBindCreateAccount(
        userName: String,
        userPwd: String,
        schoolId: Int,
        classId: String?,
        type: Int,
        powerType: Int?,
        powerId: Int,
        studentId: String?,
        headClassId: Int?,
        isNeedLogin: Boolean
    ) {
        // Optional values are left out of the map: null, "" and -1 all mean not set. For example,
        // classId "" and powerType -1 produce a map holding only userName, userPwd, schoolId, type
        // and powerId.
        val param = HashMap<String, Any>()
        param["userName"] = userName
        param["userPwd"] = userPwd
        param["schoolId"] = schoolId
        if (classId != null && classId != "") {
            param["classId"] = classId
        }
        param["type"] = type
        if (powerType != null && powerType != -1) {
            param["powerType"] = powerType
        }
        param["powerId"] = powerId
        if (studentId != null && studentId != "") {
            param["studentId"] = studentId
        }
        if (headClassId != null && headClassId != -1) {
            param["headClassId"] = headClassId
        }

        requestFromServer(AppApplication.getApiInstance().noBindCreateAccount(param),
            object : BaseObserver<NoBindCreateAccountResponseModel>() {
                // Forces the loading indicator on; the empty setter keeps it from being switched
                // off.
                override fun isShowLoading(): Boolean {
                    return true
                }

                override fun setShowLoading(value: Boolean) {

                }

                override fun onSuccess(t: BaseResponse<NoBindCreateAccountResponseModel>) {
                    if (t.returnValue != null) {
                        // True comes from the skip button and logs in at once. False stores the
                        // account, and the view then checks the SMS code.
                        if (isNeedLogin) {
                            mView?.doLogin(t.returnValue!!)
                        } else {
                            mView?.tempingSaveVirtrlAccount(t.returnValue!!)
                        }
                    }
                }
            })
    }

    override fun Login(context: Context, userPassword: String, userAccount: String) {

        /**
         * 密钥
         */
        var token = MMKVUtil.getDefault().getString("studentCard", "")
        // The secret is generated once and reused on later logins, since it is saved under the
        // same key.
        if (TextUtils.isEmpty(token)) {
            token = EncryptUtil.generateSecretKey()
            MMKVUtil.getDefault().putString("studentCard", token)
        }
        try {
            // An encryption failure is only printed; the plain login request still goes out.
            val userPwd = EncryptUtil.encrypt(userPassword, token)
            MMKVUtil.getDefault().putString("USREPWD", userPwd)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        MMKVUtil.getDefault().putString("userName", userAccount).apply()

        // The Android ID is MD5-hashed and sent as the device identifier. checkSMSCode sends it
        // the same way.
        val mImei = DeviceUtils.getAndroidID()
        val deviceMd5 = mImei.md5()
        requestFromServer(
            AppApplication.getApiInstance().login(
                userPassword,
                userAccount,
                deviceMd5
            ), object : BaseObserver<UserInfoReturnValue>() {
                override fun isShowLoading(): Boolean {
                    return true
                }

                override fun setShowLoading(value: Boolean) {

                }

                override fun onSuccess(t: BaseResponse<UserInfoReturnValue>) {
                    // Only status "1" is acted on. A success whose message contains that phrase is
                    // ignored, so the user stays on this screen.
                    if (t.status == "1") {
                        if (t.msg!!.contains("请使用自己手机")) {

                        } else {
                            if (t.returnValue != null) {
                                val db = DBUtil.getInstance(context)!!
                                // Clears the local database and shared preferences before saving,
                                // so only the returned user's data remains.
                                db.clearData()
                                SharePareUtil.clearData()
                                db.addUserInfoData(t.returnValue!!)
                                mView?.jumpToMain()

                            }
                        }
                    }
                }

            })
    }

    override fun sendSMSCode(phone: String) {
        requestFromServer(AppApplication.getApiInstance().sendSMSCode(phone, "1"),
            object : BaseObserver<Any>() {
                override fun isShowLoading(): Boolean {
                    return true
                }

                override fun setShowLoading(value: Boolean) {

                }

                override fun onSuccess(t: BaseResponse<Any>) {
                    Toast.show("发送成功")
                    // The resend countdown starts only after the server accepts the request.
                    mView?.startTicker()
                }
            })
    }

    override fun checkSMSCode(phone: String, smsCode: Int, fromPage: Int) {
        val mImei = DeviceUtils.getAndroidID()
        val deviceMd5 = mImei.md5()
        requestFromServer(
            AppApplication.getApiInstance().checkSMSCode(phone, smsCode, deviceMd5, "1"),
            object : BaseObserver<Any>() {
                override fun isShowLoading(): Boolean {
                    return true
                }

                override fun setShowLoading(value: Boolean) {

                }

                override fun onSuccess(t: BaseResponse<Any>) {
                    // The fromPage here is the argument, not the fragment's field; the fragment
                    // always passes 2.
                    if (fromPage == 1 || fromPage == 2) {
                        mView?.showConfirmDialog4BindingPhone(phone)
                    }
                }
            })
    }

    override fun bindPhone(
        phoneNo: String,
        mobileId: Int,
        account: NoBindCreateAccountResponseModel?
    ) {
        requestFromServer(AppApplication.getApiInstance().bindPhone(phoneNo, mobileId, 1),
            object : BaseObserver<BindingPhoneResponseModel>() {
                override fun onSuccess(t: BaseResponse<BindingPhoneResponseModel>) {
                    Toast.show("绑定成功")
                    // A non-null account is the mode-1 virtual account, so login follows. Null
                    // means the logged-in user, who is reloaded instead.
                    if (account != null) {
                        mView?.doLogin(account)
                    } else {
                        refreshUser()
                    }
                }

                override fun onFailed(
                    errorCode: String,
                    errorMsg: String,
                    t: BaseResponse<BindingPhoneResponseModel>?
                ) {
                    // Base failure handling runs for every error; the check below adds a dialog
                    // for one code.
                    super.onFailed(errorCode, errorMsg, t)
                    // 302: the phone is already bound to another account
                    if (errorCode == "302") {
                        t?.apply {
                            returnValue?.apply {
                                // The nullable fields are turned into text before being passed to
                                // the view.
                                mView?.showBindingErrorDialog(userName.toString(),
                                    virtualPhone.toString(),
                                    headImageUrl.toString(),
                                    phoneNo)
                            }
                        }
                    }
                }
            })


    }

    override fun stillBindBindedPhone(
        phoneNo: String,
        mobileId: Int,
        account: NoBindCreateAccountResponseModel?
    ) {
        // Success is handled exactly as in bindPhone; failures get only the base observer's
        // handling.
        requestFromServer(AppApplication.getApiInstance().stillBindBindedPhone(phoneNo,mobileId,1),object :BaseObserver<Any>(){
            override fun onSuccess(t: BaseResponse<Any>) {
                Toast.show("绑定成功")
                if (account != null) {
                    mView?.doLogin(account)
                } else {
                    refreshUser()
                }
            }
        })
    }

    fun refreshUser() {
        // The first callback closes the screen; the second does nothing.
        AppUtil.getUserInfo({
            mView?.closeFragment()
        }) {

        }
    }
}
