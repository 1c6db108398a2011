/*
 * Requests a date list from the server using the stored user's mobileId and schoolId. A non-null
 * result goes to the attached view.
 */
package com.selvono.rxb.new_pages.fragment.daily_report

import com.selvono.rxb.AppApplication
import com.selvono.rxb.base.common_base.AbstractBasePresenter
import com.selvono.rxb.new_pages.utils.retrofit.BaseObserver
import com.selvono.rxb.new_pages.utils.retrofit.BaseResponse
import com.selvono.rxb.util.SharePareUtil
import javax.inject.Inject

class DailyReportPresenter @Inject constructor() : AbstractBasePresenter<DailyReportFragment>(),
    DailyReportContract.Presenter {

    override fun getDateList() {
        SharePareUtil.getUserInfo(AppApplication.context).let {
            requestFromServer(
                AppApplication.getApiInstance().getNoReportDate(it?.mobileId.toString(), it?.schoolId.toString()),
                object : BaseObserver<ArrayList<String>>() {
                    override fun onSuccess(t: BaseResponse<ArrayList<String>>) {
                      // A null returnValue is dropped without notice, and mView?. skips delivery
                      // once no view is attached.
                      if(t.returnValue!=null){
                          mView?.setDateList(t.returnValue!!)
                      }
                    }
                })
        }
    }

}
