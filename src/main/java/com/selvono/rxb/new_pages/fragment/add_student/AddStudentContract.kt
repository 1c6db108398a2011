/*
 * Defines the presenter and view for the add-student screen. The presenter checks a parent account
 * or creates a student, then reports back through the parent-found, no-parent or success
 * callbacks.
 */
package com.selvono.rxb.new_pages.fragment.add_student

import com.pelraro.base.common_base.BaseContract
import com.selvono.rxb.new_pages.model.CheckParentAccountResponseModel
import com.selvono.rxb.new_pages.model.NoBindCreateAccountResponseModel

class AddStudentContract {
    interface Presenter: BaseContract.BasePresenter {
        fun checkParentIsExist(parentAccount:String)
        /**
         * A null parentId creates the student without binding a parent.
         */
        fun createStudentAccount(parentId:Int?,userName:String,schoolId:String,classId:String)
    }

    interface View: BaseContract.BaseView {
        fun setParentInfo(data: CheckParentAccountResponseModel)
        fun showNoParentDialog()
        fun showSuccessDialog(data: NoBindCreateAccountResponseModel)
    }
}
