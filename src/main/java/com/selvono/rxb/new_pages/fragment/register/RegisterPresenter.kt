/*
 * Checks an invite code against the server and moves the register view on or shows a message,
 * depending on the answer.
 */
package com.selvono.rxb.new_pages.fragment.register

import com.selvono.rxb.AppApplication
import com.selvono.rxb.base.common_base.AbstractBasePresenter
import com.selvono.rxb.new_pages.model.InvitedCodeCheckResponseModel
import com.selvono.rxb.new_pages.utils.Toast
import com.selvono.rxb.new_pages.utils.retrofit.BaseObserver
import com.selvono.rxb.new_pages.utils.retrofit.BaseResponse
import javax.inject.Inject

class RegisterPresenter @Inject constructor() : AbstractBasePresenter<RegisterFragment>(),
    RegisterContract.Presenter {
    override fun checkInvitedCode(invitedCode: String) {
        // The code goes out through getProductList, and the observer handles both outcomes. It
        // reaches the view only through mView, so nothing happens on a detached view.
        requestFromServer(
            AppApplication
                .getApiInstance()
                .getProductList(invitedCode),
            object : BaseObserver<InvitedCodeCheckResponseModel>() {
                override fun onSuccess(baseResponse: BaseResponse<InvitedCodeCheckResponseModel>) {
                    Toast.show("验证成功")
                    // A success whose returnValue is null still shows the success toast but does
                    // not navigate.
                    if (baseResponse.returnValue != null)
                        mView?.jumpToNext(baseResponse.returnValue!!)
                }

                override fun onFailed(
                    errorCode: String,
                    errorMsg: String,
                    response: BaseResponse<InvitedCodeCheckResponseModel>?
                ) {
                    // The base failure handling runs first, then the failure toast is shown.
                    super.onFailed(errorCode, errorMsg, response)
                    Toast.show("验证失败")
                }

            }
        )
    }

}
