/*
 * Ties the student registration screen's view and presenter to the shared base contracts.
 */
package com.selvono.rxb.new_pages.fragment.parent_student_register

import com.pelraro.base.common_base.BaseContract

class StudentRegisterContract {
    interface View : BaseContract.BaseView

    interface Presenter : BaseContract.BasePresenter
}
