/*
 * Carries the date string and text that FeedBackDetailActivity shows as the system reply.
 */
package com.selvono.rxb.mine

data class DetailReturnValue(val createDateStr: String, //建议时间
                             val suggestion: String)    //建议内容
