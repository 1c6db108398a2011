/*
 * Ties the my-child screen's view and presenter to the shared base contracts.
 */
package com.selvono.rxb.new_pages.fragment.my_child

import com.pelraro.base.common_base.BaseContract

class MyChildContract {
    interface View : BaseContract.BaseView

    interface Presenter : BaseContract.BasePresenter
}
