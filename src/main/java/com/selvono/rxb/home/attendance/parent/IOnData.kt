/*
 * Callback for approval data per page, or an error message.
 */
package com.selvono.rxb.home.attendance.parent

import com.selvono.rxb.home.attendance.bean.ApproveBean

interface IOnData {
    fun onDataSuccess(data: ApproveBean.ReturnValuebean, page: Int)
    fun onFailure(errorMsg:String)
}
