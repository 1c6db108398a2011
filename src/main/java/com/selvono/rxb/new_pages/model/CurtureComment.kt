/*
 * Carries one comment's text, commenter id and name, creation date, dynamicId, id and type.
 */
package com.selvono.rxb.new_pages.model

data class CurtureComment(
    var commentContent: String,
    var commentMobileId: Int,
    var commentUserName: String,
    var createDateApi: String,
    var dynamicId: Int,
    var id: Int,
    var type: Int
)
