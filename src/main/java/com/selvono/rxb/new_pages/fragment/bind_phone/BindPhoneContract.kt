/*
 * Declares the interfaces that link the bind-phone fragment and its presenter. Presenter methods
 * start each network step: account creation, login, SMS send and check, and binding. View methods
 * are the callbacks the presenter makes when a step finishes.
 */
package com.selvono.rxb.new_pages.fragment.bind_phone

import android.content.Context

import com.pelraro.base.common_base.BaseContract
import com.selvono.rxb.new_pages.model.NoBindCreateAccountResponseModel

class BindPhoneContract {
    interface Presenter : BaseContract.BasePresenter {
        /**
         * isNeedLogin picks the follow-up call: doLogin when true, tempingSaveVirtrlAccount when
         * false. Null or -1 ids are left out of the request.
         */
        fun noBindCreateAccount(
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
        )

        fun Login(context: Context, userPassword: String, userAccount: String)
        fun sendSMSCode(phone: String)
        fun checkSMSCode(phone: String, smsCode: Int, fromPage: Int)
        /**
         * A null account means the logged-in user is being bound, so the presenter refreshes that
         * user instead of logging in.
         */
        fun bindPhone(phoneNo: String, mobileId: Int, account: NoBindCreateAccountResponseModel?)
        fun stillBindBindedPhone(phoneNo: String, mobileId: Int, account: NoBindCreateAccountResponseModel?)
    }
    interface View : BaseContract.BaseView {

        fun doLogin(noBindCreateAccountResponseModel: NoBindCreateAccountResponseModel)

        fun tempingSaveVirtrlAccount(noBindCreateAccountResponseModel: NoBindCreateAccountResponseModel)

        fun jumpToMain()

        fun startTicker()

        fun showConfirmDialog4BindingPhone(phoneNo: String)

        fun closeFragment()

        fun showBindingErrorDialog(userName: String, virtualPhone: String, headImage: String, phoneNo: String)
    }
}
