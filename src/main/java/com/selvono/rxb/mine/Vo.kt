package com.selvono.rxb.mine

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One of my feedback entries (suggest/mySuggestBypage), passed to the detail screen as "bean". */
@Parcelize
data class Vo(
    val id: String?,
    val systemSuggestion: String?,  //反馈类型
    val suggestion: String?,        //反馈内容
    val createDateStr: String?      //反馈时间
) : Parcelable
