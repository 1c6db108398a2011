/*
 * Sends a reply to a feedback item as a multipart POST to the replySuggest endpoint. Only
 * non-empty text fields go into the form map, and each photo is added as its own file part. The
 * response body is parsed as JSON. A status equal to the ordinal of Constant.ResponseStatus.SUCCE
 * sends the server's msg to loadSuccess. Any other status, a missing status or a malformed body
 * all report the same fixed parse-error text through loadError.
 */
package com.selvono.rxb.home.sxpq.teacher

import android.text.TextUtils

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant

import com.google.gson.Gson
import com.luck.picture.lib.entity.LocalMedia
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.http.Constant
import com.selvono.rxb.util.MultipartUtil

import org.json.JSONException
import org.json.JSONObject

class TReplyFadeBackActivityPresenter(mApi: RxApi?, mGson: Gson?) : BasePresenter<IViewInterface.TReplyFadeBackActivityView>(mApi, mGson) {
    fun postData(suggestId: String?, mobileId: String?, userName: String?, content: String?,
                 music: String?, musicTime: String?, photos: List<LocalMedia>){
        // Null or empty arguments are left out of the map entirely. For example, content "" is
        // omitted, while musicTime "0" is kept because it is not empty.
        val maps = HashMap<String, String>()
        // The !! cannot throw here, because TextUtils.isEmpty returns true for null and that case
        // is skipped.
        if (!TextUtils.isEmpty(suggestId)) maps["suggestId"] = suggestId!!
        if (!TextUtils.isEmpty(mobileId)) maps["mobileId"] = mobileId ?: ""
        if (!TextUtils.isEmpty(userName)) maps["userName"] = userName ?: ""
        if (!TextUtils.isEmpty(content)) maps["content"] = content ?: ""
        if (!TextUtils.isEmpty(music)) maps["music"] = music ?: ""
        if (!TextUtils.isEmpty(musicTime)) maps["musicTime"] = musicTime ?: ""

        // The form fields become one body, and the photo list is spread after it as separate
        // parts; an empty photo list adds no parts.
        mApi.postMultipart(BaseConstant.MESSAGE_URL + "api/studentSuggest/replySuggest"
                , MultipartUtil.filesToMultipartBody(maps)
                , *MultipartUtil.filesToMultipartBody(photos))
                .compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.TReplyFadeBackActivityView>(view) {
                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }

                    // Errors reported by the API layer pass the server's message straight to the
                    // view, unlike the fixed text used in onSuccess.
                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)
                    }

                    override fun onSuccess(t: String) {
                        try {
                            val jsonObject = JSONObject(t)
                            if (jsonObject.has("status")) {
                                // Success needs the numeric status to equal SUCCE's enum position.
                                // For any other status the server's msg is discarded and the fixed
                                // parse-error text is shown instead.
                                if (jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal)
                                    view?.loadSuccess(jsonObject.getString("msg"))
                                else
                                    view?.loadError("数据解析错误")
                            } else {
                                view?.loadError("数据解析错误")
                            }
                        } catch (e: JSONException) {
                            // A malformed body is logged and reported with the same parse-error
                            // text.
                            e.printStackTrace()
                            view?.loadError("数据解析错误")
                        }
                    }
                })
    }
}
