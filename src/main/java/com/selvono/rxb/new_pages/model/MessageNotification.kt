/*
 * Holds one notification message; only the title and owner may be null.
 */
package com.selvono.rxb.new_pages.model

data class MessageNotification(
    var id: Int = 0,
    var msgContent: String = "",
    val msgTitle: String? = null,
    val ownerMobileUserId: String? = null
)
