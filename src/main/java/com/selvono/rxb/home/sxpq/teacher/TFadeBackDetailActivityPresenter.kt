/*
 * Requests one page of a feedback entry's detail and replies, then reports the result to the view.
 * loadData posts suggestId and page to the suggestDetailById endpoint. It accepts the response
 * only when a "status" field equals the SUCCE ordinal, and then parses it with Gson into
 * SSuggertDetailJsonBean. Every outcome ends in either loadSuccess, which receives the requested
 * page, or loadError.
 */
package com.selvono.rxb.home.sxpq.teacher

import android.text.TextUtils

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.log.XLog
import cn.droidlover.xdroidmvp.net.BaseConstant

import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.http.Constant

import org.json.JSONException
import org.json.JSONObject

class TFadeBackDetailActivityPresenter(mApi: RxApi, mGson: Gson) :
        BasePresenter<IViewInterface.ISFadeBackDetailActivityView>(mApi, mGson) {


    /**
     加载数据
     */
     fun loadData(suggestId: String?, page: Int) {
         // suggestId is added only when it is non-empty, while page is always sent as a decimal
         // string.
         val maps = HashMap<String, String>()
         if (!TextUtils.isEmpty(suggestId)){
             maps["suggestId"] = suggestId!!
         }
         maps["page"] = page.toString()
         mApi.post(BaseConstant.MESSAGE_URL + "api/studentSuggest/suggestDetailById", maps)
                 .compose(RxHttpRepouseCompat.compatResult())
                 .subscribe(object : RxExceptionSubscriber<String, IViewInterface.ISFadeBackDetailActivityView>(view) {
                     // Errors reported by the request chain are passed straight to the view.
                     override fun apiError(code: Int, errorMsg: String) {
                         view?.loadError(errorMsg)
                     }

                     override fun onSuccess(json: String) {
                         XLog.e("TClassScoreActivityPresenter  loadData", json)
                         try {
                             // A missing "status" field or malformed JSON gives the parse-error
                             // message. A status other than the SUCCE ordinal gives an empty
                             // message.
                             val dataRecordBeans = JSONObject(json)
                             if (dataRecordBeans.has("status")) {
                                 if (dataRecordBeans.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                     // The requested page is echoed back so the view can decide
                                     // between replacing and appending.
                                     view?.loadSuccess(mGson.fromJson(json, SSuggertDetailJsonBean::class.java), page)
                                 } else {
                                     view?.loadError("")
                                 }
                             } else {
                                 view?.loadError("数据解析错误")
                             }
                         } catch (e: JSONException) {
                             e.printStackTrace()
                             view?.loadError("数据解析错误")
                         }
                     }

                     // Returning true asks for the loading dialog on every request, load-more
                     // requests included.
                     override fun isShowLoadingDialog(): Boolean {
                         return true
                     }
                 })
     }
}
