package com.selvono.rxb.home.red_envelope

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The bag or activity as a whole in a detail reply: its sender, its name, the prize tier and the
 * prize this user opened, and how many of how many are left.
 */
@Parcelize
data class RedBagCategoryVo(
        val userName: String?,
        val sendBagName: String?,
        val prizeName: String?,
        val openPrizeName: String?,
        val totalNum: String?,
        val surplus: String?
) : Parcelable
