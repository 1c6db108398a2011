/*
 * Extends BaseBean with fields for one priority student: a flag, ids, staff and a record message.
 * Both constructors pass their argument straight to BaseBean and set nothing here.
 */
package com.selvono.rxb.home.evaluation.bean

import android.os.Parcel
import com.selvono.rxb.home.beans.BaseBean
import com.selvono.rxb.login.ParentSclassVo

class PrioritiyBean : BaseBean {
    var heavyFlag: Int = 0
    var extraCareStudentId: Int = 0
    var staff: String? = null
    private var staffList: MutableList<PriorityStaff>? = null
    var heavyBigIds: String = ""
    var heavySmallIds: String = ""
    var recordMessage: String? = null

    protected constructor(parcel: Parcel) : super(parcel) {
    }

    constructor(sclassVosBean: ParentSclassVo) : super(sclassVosBean)
}
