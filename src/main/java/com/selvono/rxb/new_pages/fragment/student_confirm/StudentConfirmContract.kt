/*
 * Declares empty view and presenter interfaces for StudentConfirm, extending the base contracts.
 */
package com.selvono.rxb.new_pages.fragment.student_confirm

import com.pelraro.base.common_base.BaseContract

class StudentConfirmContract {
    interface View : BaseContract.BaseView {}

    interface Preesenter : BaseContract.BasePresenter{}

}
