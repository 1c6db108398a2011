package com.selvono.rxb.jixiao.bean

import android.text.TextUtils
import com.selvono.rxb.home.contact.FirstLetterUtil

class TaskStaffUser {

    var mobileId: Int = -1
    var headImageUrl: String? = null
    var nickName: String? = null
    var userName: String? = null
    var userId: Int = -1
    /**
     * Nullable Boolean that starts as false.
     */
    var select: Boolean? = false

    var powerType:Int = -1
    var powerId:Int = -1
    // Falls back to the first letter of userName when no index has been set
    var index: String? = null
        get() {
            // An empty string also triggers the fallback, not just null.
            if (TextUtils.isEmpty(field))
                // The letter is stored in the field, so later reads return it without recomputing.
                field = FirstLetterUtil.getLetter(userName)
            return field
        }
}
