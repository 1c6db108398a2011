/*
 * Runs the two network requests of the add-student screen through requestFromServer and passes the
 * results to the attached fragment through mView. checkParentIsExist looks up a parent account and
 * hands the returned data to setParentInfo. createStudentAccount creates the student and then
 * opens the success dialog. In both callbacks a null return value is dropped, and a detached view
 * (null mView) silently ignores the result.
 */
package com.selvono.rxb.new_pages.fragment.add_student

import com.selvono.rxb.AppApplication
import com.selvono.rxb.base.common_base.AbstractBasePresenter
import com.selvono.rxb.new_pages.model.CheckParentAccountResponseModel
import com.selvono.rxb.new_pages.model.NoBindCreateAccountResponseModel
import com.selvono.rxb.new_pages.utils.retrofit.BaseObserver
import com.selvono.rxb.new_pages.utils.retrofit.BaseResponse

import javax.inject.Inject

class AddStudentPresenter @Inject constructor() : AbstractBasePresenter<AddStudentFragment>(),
    AddStudentContract.Presenter {
    override fun checkParentIsExist(parentAccount: String) {
        requestFromServer(
            AppApplication.getApiInstance().checkParentAccount(parentAccount),
            object :
                BaseObserver<CheckParentAccountResponseModel>() {
                override fun onSuccess(t: BaseResponse<CheckParentAccountResponseModel>) {
                    if (t.returnValue != null) {
                        // The non-null check just above makes this `!!` hold.
                        mView?.setParentInfo(t.returnValue!!)
                    }
                }

                override fun onFailed(
                    errorCode: String,
                    errorMsg: String,
                    t: BaseResponse<CheckParentAccountResponseModel>?
                ) {
                    // Only delegates to the base observer, so failures behave exactly as if the
                    // method were not overridden.
                    super.onFailed(errorCode, errorMsg, t)
                }
            })

    }

    override fun createStudentAccount(
        parentId: Int?,
        userName: String,
        schoolId: String,
        classId: String
    ) {
        // The API call takes its arguments in a different order from this method: userName,
        // schoolId, parentId, classId. The parentId may be null.
        requestFromServer(AppApplication.getApiInstance().createStudentAccount(userName,schoolId,parentId,classId),
            object:BaseObserver<NoBindCreateAccountResponseModel>(){
                override fun onSuccess(t: BaseResponse<NoBindCreateAccountResponseModel>) {
                    if (t.returnValue != null) {
                        // Overwrites the name in the response with the name typed locally, so the
                        // dialog shows what the user entered.
                        t.returnValue!!.userName=userName
                        mView?.showSuccessDialog(t.returnValue!!)
                    }
                }
            })
    }
}
