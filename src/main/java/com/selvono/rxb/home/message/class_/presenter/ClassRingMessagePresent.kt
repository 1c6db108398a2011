/*
 * Fetches a paged list of class-circle comment messages and posts new comments to the message
 * server, handing results to the attached view. Both methods build a string parameter map and send
 * it through mApi. The response passes through RxHttpRepouseCompat.compatResult() and is handled
 * by a subscriber that overrides isShowLoadingDialog to return true. The success handler parses
 * the body as JSON and compares its status field with the ordinal of Constant.ResponseStatus.SUCCE
 * to choose the success or error callback. Between calls, the presenter keeps no state beyond the
 * api, gson and view it gets from BasePresenter.
 */
package com.selvono.rxb.home.message.class_.presenter

import android.text.TextUtils
import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant
import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.message.class_.class_ring_message_data.ClassRingMessageData
import com.selvono.rxb.http.Constant
import org.json.JSONException
import org.json.JSONObject

/**
 * Each request reports back through the view's loadSuccess, loadError or postCommnetSuccess. A
 * body that fails JSON parsing is logged and reported to the view through loadError.
 */
class ClassRingMessagePresent(mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.ClassRingMessageIView>(mApi,mGson) {
    /**
     * page is passed back to loadSuccess unchanged alongside the parsed data, so the view receives
     * the page number it asked for with each response.
     */
    fun loadData(mobileId:String?,page:Int){
        val map = HashMap<String, String>()
        // mobileId is required: a null value throws NullPointerException here, before any request
        // is sent.
        map["mobileId"]=mobileId!!
        // All parameters travel as strings, so page 2 is sent as "2".
        map["page"]=page.toString()
        mApi.get(BaseConstant.MESSAGE_URL+"api/circleCommen/list",map)
                .compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String,IViewInterface.ClassRingMessageIView>(view){
                    override fun isShowLoadingDialog(): Boolean =true
                    override fun apiError(code:Int, errorMsg: String) {
                        view?.loadError(errorMsg)
                    }
                    override fun onSuccess(string: String) {
                        try {
                            val obj = JSONObject(string);
                            // A body with no status key is treated as a parse failure rather than
                            // as success or a server error.
                            if(obj.has("status")){
                                // Success is matched against the enum constant's position, not a
                                // stored code: if SUCCE is the first constant declared, a status
                                // of 0 matches.
                                if(obj.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal){
                                    // The same body string is parsed a second time by Gson into
                                    // ClassRingMessageData; the JSONObject is used only for the
                                    // status check.
                                    view?.loadSuccess(page, mGson.fromJson(string,ClassRingMessageData::class.java))
                                }else{
                                    // getString throws JSONException if msg is absent, and the
                                    // catch below turns that into the generic parse-error message.
                                    view?.loadError(obj.getString("msg"))
                                }
                            }else{
                                view?.loadError("数据解析错误")
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            view?.loadError("数据解析错误")
                        }
                    }
                })
    }

    /**
     * 保存评论
     * */
    fun saveCommnetData(dynamicId:Int?,reportMobileId:Int?,commentMobileId:String?,commentUserName:String?,beAnswerContent:String?,commentContent:String?,answerContent:String?,answerMobileId:String?,answerUserName:String?,dataType:Int?){
        val url = BaseConstant.MESSAGE_URL+"api/circleCommen/saveComment"
        val map = HashMap<String, String>()
        // toString on a null Int yields the text "null", so dynamicId, reportMobileId and type are
        // always present in the map even when the arguments are null.
        map["dynamicId"]=dynamicId.toString()
        map["reportMobileId"]=reportMobileId.toString()
        // commentMobileId and commentUserName must be non-null, or a NullPointerException is
        // thrown before anything is posted.
        map["commentMobileId"]=commentMobileId!!
        map["commentUserName"]=commentUserName!!
        // Optional text fields are left out of the map entirely when null or empty, so the server
        // never receives an empty value for them.
        if(!TextUtils.isEmpty(beAnswerContent)){
            map["beAnswerContent"]=beAnswerContent!!
        }
        if(!TextUtils.isEmpty(commentContent)){
            map["commentContent"]=commentContent!!
        }
        if(!TextUtils.isEmpty(answerContent)){
            map["answerContent"]=answerContent!!
        }
        if(!TextUtils.isEmpty(answerMobileId)){
            map["answerMobileId"]=answerMobileId!!
        }
        if(!TextUtils.isEmpty(answerUserName)){
            map["answerUserName"]=answerUserName!!
        }
        map["type"]=dataType.toString()
        mApi.post(url,map)
                .compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String,IViewInterface.ClassRingMessageIView>(view){
                    override fun isShowLoadingDialog(): Boolean =true
                    override fun apiError(code:Int, errorMsg: String?) {
                        view?.loadError(errorMsg!!)
                    }
                    override fun onSuccess(string: String?) {
                        try {
                            val obj = JSONObject(string);
                            if(obj.has("status")){
                                if(obj.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal){
                                    // optString returns an empty string when msg is missing, so
                                    // success is still reported to the view, while the error
                                    // branch needs msg to be present.
                                    view?.postCommnetSuccess(obj.optString("msg"))
                                }else{
                                    view?.loadError(obj.getString("msg"))
                                }
                            }else{
                                view?.loadError("数据解析错误")
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            view?.loadError("数据解析错误")
                        }
                    }
                })

    }
}
