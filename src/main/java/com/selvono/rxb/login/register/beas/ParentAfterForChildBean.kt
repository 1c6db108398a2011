package com.selvono.rxb.login.register.beas

/**
 * What a parent's lookup of a child's phone found: the child and class to confirm, or the reason
 * nothing can be bound (errorMessage).
 */
class ParentAfterForChildBean {
    var classId: String? = null
    var studentName: String? = null
    var className: String? = null
    var errorMessage: String? = null
    var confirmMsg: String? = null
}
