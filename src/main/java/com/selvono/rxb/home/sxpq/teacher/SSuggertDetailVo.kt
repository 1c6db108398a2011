/*
 * Carries one suggestion detail record; the secondary constructor maps an SSuggertJsonVo, taking
 * its content, suggestTimeStr and studentName and fixing every other field.
 */
package com.selvono.rxb.home.sxpq.teacher

import com.selvono.rxb.home.sxpq.bean.SSuggertJsonVo

data class SSuggertDetailVo(
    val companyId: Int,
    val companyName: String?,
    val contentId: Int,
    val headImageUrl: String?,
    val mobileId: Int,
    val musicTime: Int,
    val musicUrl: String?,
    val replyContent: String?,
    val replyTimeStr: String?,
    val suggestList: List<SSuggertDetailSuggest>?,
    val userName: String?,
) {
    /**
     * A null vo gives null replyContent, replyTimeStr and userName.
     */
    constructor(vo: SSuggertJsonVo?) : this(
        0,
        "",
        1,
        "",
        1, 0, "", vo?.content, vo?.suggestTimeStr, null, vo?.studentName, )
}
