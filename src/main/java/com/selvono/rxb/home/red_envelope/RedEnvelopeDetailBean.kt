package com.selvono.rxb.home.red_envelope

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Reply of redBag/getRedBag, getActiveRedBag, redBagDetail and activeBagDetail: returnValue holds
 * the bag's category (what this user got) and the page of receivers. Passed on as the "detailBean"
 * extra to RedEnvelopeDialogKotlin.
 */
@Parcelize
data class RedEnvelopeDetailBean(
        val status: String?,
        val msg: String?,
        val returnValue: ReturnValue?
) : Parcelable
