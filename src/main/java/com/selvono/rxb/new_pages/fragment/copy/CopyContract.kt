/*
 * Declares empty presenter and view contracts for the copy screen.
 */
package com.selvono.rxb.new_pages.fragment.copy

import com.pelraro.base.common_base.BaseContract

class CopyContract {
    interface Presenter : BaseContract.BasePresenter {

    }

    interface View : BaseContract.BaseView {
       }
}
