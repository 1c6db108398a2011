/*
 * Holds one complaint record whose fields, status included, are all nullable strings.
 */
package com.selvono.rxb.jixiao.ui.beans

data class ComplaintData(
    var complaint_id: String?,
    var uid: String?,
    var ename: String?,
    var rate_id: String?,
    var uname: String?,
    var coment: String?,
    var applyUid: String?,
    var update_date: String?,
    var status: String?

)
