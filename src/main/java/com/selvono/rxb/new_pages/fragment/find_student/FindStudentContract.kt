/*
 * Declares a presenter that searches for a student or binds one, and a view that shows the found
 * student's details.
 */
package com.selvono.rxb.new_pages.fragment.find_student

import com.pelraro.base.common_base.BaseContract
import com.selvono.rxb.new_pages.model.FindStudentResponseModel

class FindStudentContract {
    interface Presenter : BaseContract.BasePresenter {
        fun findStudent(phoneNo: String, userName: String)
        fun bindStudent(studentId: Int, parentName: String, userPwd: String)
    }

    interface View : BaseContract.BaseView {
        fun refreshStudentInfo(data: FindStudentResponseModel)
    }
}
