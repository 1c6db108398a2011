/*
 * Sends the student search to the server and reports back. A non-null result goes to the view's
 * refreshStudentInfo, and an empty result shows a toast instead.
 */
package com.selvono.rxb.new_pages.fragment.find_student

import com.selvono.rxb.AppApplication
import com.selvono.rxb.base.common_base.AbstractBasePresenter
import com.selvono.rxb.new_pages.model.FindStudentResponseModel
import com.selvono.rxb.new_pages.utils.Toast
import com.selvono.rxb.new_pages.utils.retrofit.BaseObserver
import com.selvono.rxb.new_pages.utils.retrofit.BaseResponse
import javax.inject.Inject

class FindStudentPresenter @Inject constructor() : AbstractBasePresenter<FindStudentFragment>(),
    FindStudentContract.Presenter {

    override fun findStudent(phoneNo: String, userName: String) {
        // The API receives userName first and phoneNo second, the reverse of this method's
        // parameter order.
        requestFromServer(
            AppApplication.getApiInstance().findStudent(userName, phoneNo),
            object : BaseObserver<FindStudentResponseModel>() {
                override fun onSuccess(t: BaseResponse<FindStudentResponseModel>) {
                    if (t.returnValue != null) {
                        mView?.refreshStudentInfo(t.returnValue!!)
                    } else {
                        // A response without returnValue shows a toast and leaves the page on the
                        // search form, since refreshStudentInfo is not called.
                        Toast.show("未查询到数据")
                    }
                }
            })

    }

    override fun bindStudent(studentId: Int, parentName: String, userPwd: String) {

    }

}
