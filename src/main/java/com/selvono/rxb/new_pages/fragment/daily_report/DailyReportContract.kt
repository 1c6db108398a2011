/*
 * Pairs a presenter that loads a date list with a view that receives that list as strings.
 */
package com.selvono.rxb.new_pages.fragment.daily_report

import com.pelraro.base.common_base.BaseContract

class DailyReportContract {
    interface Presenter : BaseContract.BasePresenter {
        fun getDateList()
    }

    interface View : BaseContract.BaseView {
        fun setDateList(data: ArrayList<String>)
    }

}
