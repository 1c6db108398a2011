/*
 * Defines the invite-code check: the presenter takes the entered code, and the view receives the
 * server's result so it can move on.
 */
package com.selvono.rxb.new_pages.fragment.register

import com.pelraro.base.common_base.BaseContract
import com.selvono.rxb.new_pages.model.InvitedCodeCheckResponseModel

class RegisterContract {
    interface Presenter : BaseContract.BasePresenter {
        fun checkInvitedCode(invitedCode: String)
    }

    interface View : BaseContract.BaseView {
        fun jumpToNext(data: InvitedCodeCheckResponseModel)
    }

}
