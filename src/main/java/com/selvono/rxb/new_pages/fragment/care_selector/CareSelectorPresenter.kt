/*
 * Presenter that loads care conditions from the API through requestFromServer and passes a
 * non-empty result to the fragment through mView.
 */
package com.selvono.rxb.new_pages.fragment.care_selector

import com.selvono.rxb.AppApplication
import com.selvono.rxb.base.common_base.AbstractBasePresenter
import com.selvono.rxb.new_pages.model.CareConditionResponseModelItem
import com.selvono.rxb.new_pages.utils.Toast
import com.selvono.rxb.new_pages.utils.retrofit.BaseObserver
import com.selvono.rxb.new_pages.utils.retrofit.BaseResponse
import javax.inject.Inject

class CareSelectorPresenter @Inject constructor() : AbstractBasePresenter<CareSelectorFragment>(),
    CareSelectorContract.Presenter {
    override fun getCondirtionList() {
        requestFromServer(AppApplication.getApiInstance().getCareConditions(),
            object : BaseObserver<ArrayList<CareConditionResponseModelItem>>() {
                override fun onSuccess(t: BaseResponse<ArrayList<CareConditionResponseModelItem>>) {
                    // A null or empty returnValue never reaches the view; the user only sees a
                    // toast, so the fragment's list stays as it was.
                    if (t.returnValue != null && t.returnValue!!.isNotEmpty()) {
                        mView?.showCondition(t.returnValue!!)
                    } else {
                        Toast.show("未查询到数据")
                    }
                }
            })
    }
}
