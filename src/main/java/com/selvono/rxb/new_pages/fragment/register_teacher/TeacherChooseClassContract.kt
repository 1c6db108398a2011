/*
 * Empty View and Presenter marker interfaces for the teacher class-choice screen, extending the
 * base contract.
 */
package com.selvono.rxb.new_pages.fragment.register_teacher

import com.pelraro.base.common_base.BaseContract

class TeacherChooseClassContract {
    interface View : BaseContract.BaseView

    interface Presenter : BaseContract.BasePresenter
}
