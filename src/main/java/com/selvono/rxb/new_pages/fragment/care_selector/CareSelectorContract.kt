/*
 * Pairs the care-condition screen's view and presenter: the presenter fetches the condition list
 * and hands it to the view through showCondition.
 */
package com.selvono.rxb.new_pages.fragment.care_selector

import com.pelraro.base.common_base.BaseContract
import com.selvono.rxb.new_pages.model.CareConditionResponseModelItem

class CareSelectorContract {
    interface View : BaseContract.BaseView {
        fun showCondition(data: ArrayList<CareConditionResponseModelItem>)
    }

    interface Presenter : BaseContract.BasePresenter {
        fun getCondirtionList()
    }
}
