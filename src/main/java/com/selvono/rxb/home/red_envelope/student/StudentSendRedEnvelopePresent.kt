/*
 * Reports red envelopes and loads recipient lists for a student-side send screen, passing each
 * result to an IStudentSendRedEnvelopeKotlinIView. Each method builds a request with the inherited
 * mApi, runs it through RxHttpRepouseCompat.compatResult() and subscribes with an
 * RxExceptionSubscriber bound to the current view. onSuccess receives the response body as a
 * string, and each method parses it itself with Gson, org.json or fastjson before calling back.
 * View calls use view?, so nothing is delivered while view is null. The presenter keeps no state
 * of its own, so the methods can be called in any order.
 */
package com.selvono.rxb.home.red_envelope.student

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.log.XLog
import cn.droidlover.xdroidmvp.net.BaseConstant
import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.base.mvp.dagger2.IViewInterface.IStudentSendRedEnvelopeKotlinIView
import com.selvono.rxb.home.beans.ParentMessageBean
import com.selvono.rxb.home.beans.PersonMessageBean
import com.selvono.rxb.new_pages.utils.retrofit.BaseResponse
import com.selvono.rxb.http.Constant
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashMap

/**
 * The api client and Gson go straight to BasePresenter, which provides the mApi and view used
 * below.
 */
class StudentSendRedEnvelopePresent constructor(mApi: RxApi,mGson: Gson) : BasePresenter<IViewInterface.IStudentSendRedEnvelopeKotlinIView>(mApi,mGson) {

     /**
      * Posts dataMap unchanged, so the caller must supply every field the report endpoint expects.
      */
     fun postRadBag(dataMap: HashMap<String, String>) {
        this.mApi.post(BaseConstant.MESSAGE_URL + "api/redBag/reportRedBag",dataMap)
            .compose(RxHttpRepouseCompat.compatResult())
            .subscribe(object : RxExceptionSubscriber<String, IStudentSendRedEnvelopeKotlinIView>(view) {

            override fun onSuccess(datas: String) {
                // The raw BaseResponse class is used, so any payload inside is left to Gson's
                // default mapping rather than a typed bean.
                val baseResponse: BaseResponse<*> = Gson().fromJson(datas,BaseResponse::class.java)
                view?.postRedBagSucdess(baseResponse)

            }
            override fun isShowLoadingDialog(): Boolean {
                return true
            }

            // Only the message reaches the view; the error code is dropped.
            override fun apiError(code: Int, errorMsg: String) {
                view?.onErrorNetWork(errorMsg)
            }
        })
    }
    /**
     * Posts to a URL the caller chooses and hands the parsed BaseResponse to the same
     * postRedBagSucdess callback that postRadBag uses.
     */
    fun loadParentPersonDatas(urlStr: String, dataMap: HashMap<String, String>){
        this.mApi.post(urlStr,dataMap)
            .compose(RxHttpRepouseCompat.compatResult())
            .subscribe(object : RxExceptionSubscriber<String, IStudentSendRedEnvelopeKotlinIView>(view) {

            override fun onSuccess(datas: String) {
                val baseResponse: BaseResponse<*> = Gson().fromJson(datas,BaseResponse::class.java)
                view?.postRedBagSucdess(baseResponse)

            }
            override fun isShowLoadingDialog(): Boolean {
                return true
            }

            override fun apiError(code: Int, errorMsg: String) {

            }
        })
    }

    /**
     * A null classId is sent as an empty string, so the request map never holds null.
     */
    fun loadStudentPersonDatas(classId:String?){
        var dataMap: HashMap<String, String> = HashMap<String, String>()
            dataMap.put("classId",classId?: "")
        this.mApi.get(  BaseConstant.MESSAGE_URL + "api/schoolFamily/studentList",dataMap)
                .compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String, IStudentSendRedEnvelopeKotlinIView>(view) {

            override fun onSuccess(datas: String) {
                try {
                    val obj = JSONObject(datas)
                    XLog.d("SendMessageActivityge ren" + obj)
                    // status is compared as text against the ordinal of SUCCE turned into a
                    // string; if SUCCE were the first constant, only "0" would pass. Any other
                    // status ends here with no view callback.
                    if (obj!!.getString("status") == "" + Constant.ResponseStatus.SUCCE.ordinal) {
                        var listMap:HashMap<String,List<ParentMessageBean>> = HashMap()
                        // returnValue must be a JSON object whose every key maps to an array of
                        // ParentMessageBean objects; for example {"g1":[...],"g2":[...]} becomes a
                        // two-entry map keyed g1 and g2.
                        var objstr = obj.getString("returnValue")
                        var json:com.alibaba.fastjson.JSONObject = JSON.parseObject(objstr)
                        for ( item in json.keys){
                            var bean = json[item]
                            var listj = JSON.parseArray(bean?.toString(),ParentMessageBean::class.java)
                            listMap.put(item,listj)
                        }
                        view?.loadStudentPersonDatasSuccess(listMap)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }


            override fun isShowLoadingDialog(): Boolean {
                return true
            }

            override fun apiError(code: Int, errorMsg: String) {
                view?.onErrorNetWork(errorMsg)
            }
        })
    }

    /**
     * Unlike the student list, this list arrives as one delimited string in returnValue rather
     * than as nested JSON.
     */
    fun loadTeacherPersonDatas(urlStr: String, dataMap: HashMap<String, String>){
        this.mApi.post(urlStr,dataMap)
            .compose(RxHttpRepouseCompat.compatResult())
            .subscribe(object : RxExceptionSubscriber<String, IStudentSendRedEnvelopeKotlinIView>(view) {

            override fun onSuccess(datas: String) {
                try {
                    val obj = JSONObject(datas)
                    XLog.d("SendRedEnvelopePresent ren" + obj)
                    if (obj!!.getString("status") == "" + Constant.ResponseStatus.SUCCE.ordinal) {
                        // The body is parsed a second time, into PersonMessageBean, to read
                        // returnValue as a plain string.
                        var peosonBeann = Gson().fromJson(datas,PersonMessageBean::class.java)
                        //每项格式："用户名#mobileId#班级名"，项之间以逗号分隔
                        var items = peosonBeann.returnValue.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        // For example, "u1#12#c1,u2#7#c2," gives two items because the trailing
                        // empty piece is dropped; an empty returnValue gives no items, and an
                        // empty list is delivered.
                        var lists:ArrayList<ParentMessageBean> = ArrayList()
                        for(item in items){

                            var parentMessageBean = ParentMessageBean()
                            // Each item needs at least three fields and a numeric second field.
                            // Otherwise indexing or toInt throws, which also ends in loadTeacherDatasError.
                            var parentItems  = item.split("#".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                            // Fields after the third are ignored; "u1#12#c1" sets userName to u1,
                            // mobileId to 12 and className to c1.
                            parentMessageBean.userName = parentItems[0]
                            parentMessageBean.mobileId = parentItems[1].toInt()
                            parentMessageBean.className = parentItems[2]
                            lists.add(parentMessageBean)
                        }
                       view?.loadTeacherDatasSucess(lists)
                    }
                    else{
                        // A non-success status reaches the same error callback as a parse failure,
                        // so the view cannot tell the two apart.
                        view?.loadTeacherDatasError()
                    }
                } catch (e: Exception) {
                    view?.loadTeacherDatasError()
                    e.printStackTrace()
                }
            }

            override fun isShowLoadingDialog(): Boolean {
                return true
            }

            override fun apiError(code: Int, errorMsg: String) {
                // API errors go to onErrorNetWork instead of loadTeacherDatasError, so the view
                // has two separate failure paths for this request.
                view?.onErrorNetWork(errorMsg)
            }
        })
    }

}
