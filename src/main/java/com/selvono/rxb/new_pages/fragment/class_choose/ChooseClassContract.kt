/*
 * Groups the empty View and Presenter interfaces that ChooseClassFragment and ChooseClassPresenter
 * implement.
 */
package com.selvono.rxb.new_pages.fragment.class_choose

import com.pelraro.base.common_base.BaseContract

class ChooseClassContract {

    interface View : BaseContract.BaseView {

    }

    interface Presenter : BaseContract.BasePresenter {
    }
}
