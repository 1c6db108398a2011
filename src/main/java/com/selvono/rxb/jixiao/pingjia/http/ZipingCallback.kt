package com.selvono.rxb.jixiao.pingjia.http

import android.app.Activity

import com.selvono.rxb.http.OkHttpClientManager

import java.lang.ref.WeakReference

import okhttp3.Request

/**
 * The reply has the shape of a score update's, so UpdatePingFenSocreCallback reads it: success
 * receives the flat JSON map when code is "200", and error receives the server's msg otherwise.
 */
class ZipingCallback (
    private val error: ((Any) -> Unit)?,
    private val success: ((Map<String, String>) -> Unit)?,
    reference: WeakReference<Activity?>?
) : OkHttpClientManager.ResultCallback<String?, Activity?>(reference) {
    override fun onError(mActivity: WeakReference<Activity?>, request: Request, e: Exception) {
        super.onError(mActivity, request, e)
    }

    override fun onResponse(mActivity: WeakReference<Activity?>, response: String?) {
        UpdatePingFenSocreCallback(error, success, mActivity).onResponse(mActivity, response)
    }
}
