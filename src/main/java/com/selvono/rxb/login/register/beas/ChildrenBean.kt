package com.selvono.rxb.login.register.beas

import com.google.gson.annotations.SerializedName

/**
 * Reply of api/mobileUser/findByParentPhone: the parents registered under a phone number, one
 * entry per child's class, which a student can bind to.
 */
class ChildrenBean {
    @SerializedName("returnValue")
    private var returnList: List<ReturnValueBean>? = null

    /**
     * Never null: a reply without "returnValue" reads as an empty list.
     */
    val returnValue: List<ReturnValueBean>
        get() = returnList ?: emptyList()

    class ReturnValueBean {
        var parentId: String? = null
        var studentName: String? = null
        var className: String? = null
    }
}
