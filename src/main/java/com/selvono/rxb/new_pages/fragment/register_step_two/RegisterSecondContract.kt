/*
 * Declares empty presenter and view roles for the second registration step.
 */
package com.selvono.rxb.new_pages.fragment.register_step_two

import com.pelraro.base.common_base.BaseContract

class RegisterSecondContract {
    interface Presenter : BaseContract.BasePresenter

    interface View : BaseContract.BaseView
}
