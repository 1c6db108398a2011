/*
 * Presenter that sends the red-envelope screen's HTTP requests through mApi and turns each reply
 * into a call on ISendRedEnvelopeMVPView. Every method follows the same path: a GET or POST, then
 * RxHttpRepouseCompat.compatResult to get a String body, then an RxExceptionSubscriber built with
 * the current view that asks for a loading dialog. Server-side failures arrive in apiError, and
 * successful bodies arrive in onSuccess, where they are parsed with org.json, Gson or fastjson.
 * Because every callback uses view?., replies that arrive after the view is detached are silently
 * dropped.
 */
package com.selvono.rxb.home.red_envelope.present

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.log.XLog
import cn.droidlover.xdroidmvp.net.BaseConstant
import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.beans.ParentMessageBean
import com.selvono.rxb.home.beans.PersonMessageBean
import com.selvono.rxb.new_pages.utils.retrofit.BaseResponse
import com.selvono.rxb.http.Constant
import org.json.JSONException

/**
 * The api and Gson passed in are handed to BasePresenter and used below as mApi and mGson, so
 * every request and parse shares these two instances.
 */
class SendRedEnvelopeMVPPresent(mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.ISendRedEnvelopeMVPView>(mApi, mGson) {

    /**
     * endUrl is appended directly to BaseConstant.MESSAGE_URL, so it must already carry any
     * separator the base URL lacks. dataMap is sent as the POST parameters.
     */
    fun postRadBag(dataMap: HashMap<String, String>, endUrl: String) {
        mApi.post(BaseConstant.MESSAGE_URL + endUrl, dataMap)
                .compose(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.ISendRedEnvelopeMVPView>(getView()) {
                    // Returning true asks the RxExceptionSubscriber base to show a loading dialog
                    // while this request runs; the other subscribers below do the same.
                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }

                    override fun apiError(code: Int, errorMsg: String?) {
                        view?.postRedBagError(errorMsg)
                    }

                    override fun onSuccess(string: String?) {
                        // The whole body is mapped onto BaseResponse without checking any status
                        // field here. Gson returns null for a null string, in which case the view
                        // receives null.
                        val response = mGson.fromJson(string, BaseResponse::class.java)
                        view?.postRedBagSucdess(response)
                    }

                })
    }

    /**
     * Fetches parent contacts from a caller-supplied URL, logs the parsed body and reads its
     * integer status.
     */
    fun loadParentPersonDatas(urlStr: String, dataMap: HashMap<String, String>) {

        mApi.get(urlStr, dataMap)
                .compose(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.ISendRedEnvelopeMVPView>(getView()) {
                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }

                    override fun apiError(code: Int, errorMsg: String?) {
                        view?.onErrorNetWork(errorMsg)
                    }

                    override fun onSuccess(string: String?) {
                        try {
                            val obj = org.json.JSONObject(string)
                            XLog.d("SendRedEnvelopePresent ren$obj")
                            // getInt throws JSONException when "status" is missing or not numeric;
                            // the catch below only prints it.
                            val status = obj.getInt("status")
                            if (status == Constant.ResponseStatus.SUCCE.ordinal) {

                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                })
    }


    /**
     * Builds a map from each key of "returnValue" to that key's list of ParentMessageBean. For
     * example, {"k1":[{...},{...}]} becomes k1 -> a list of two beans, and the map is passed to
     * loadStudentPersonDatasSuccess.
     */
    fun loadStudentPersonDatas(urlStr: String, dataMap: HashMap<String, String>) {

        mApi.get(urlStr, dataMap)
                .compose(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.ISendRedEnvelopeMVPView>(getView()) {
                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }

                    override fun apiError(code: Int, errorMsg: String?) {
                        view?.onErrorNetWork(errorMsg)
                    }

                    override fun onSuccess(string: String?) {
                        try {
                            val obj = org.json.JSONObject(string)
                            XLog.d("SendMessageActivityge ren$obj")
                            val status = obj.getInt("status")
                            // Success means the numeric status equals the position of SUCCE in
                            // Constant.ResponseStatus, not a fixed literal.
                            if (status == Constant.ResponseStatus.SUCCE.ordinal) {
                                var personList = hashMapOf<String, List<ParentMessageBean>>()
                                val returnValue = JSON.parseObject(obj.getString("returnValue"))
                                for(key in returnValue.keys){
                                    // Each value is turned back into JSON text so that fastjson
                                    // can parse it as an array of ParentMessageBean.
                                    val getParentMessageArray  = returnValue[key]?.toString()
                                    personList.put(key,JSON.parseArray(getParentMessageArray,ParentMessageBean::class.java))
                                }

                                view?.loadStudentPersonDatasSuccess(personList)
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                })
    }


    /**
     * Teacher contacts come as one comma-separated string inside PersonMessageBean.returnValue,
     * with each entry shaped as name#mobile#class.
     */
    fun loadTeacherPersonDatas(urlStr: String, dataMap: HashMap<String, String>) {

        mApi.get(urlStr, dataMap)
                .compose(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.ISendRedEnvelopeMVPView>(getView()) {
                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }

                    override fun apiError(code: Int, errorMsg: String?) {
                        view?.onErrorNetWork(errorMsg)
                    }

                    override fun onSuccess(string: String?) {
                        try {
                            val obj = org.json.JSONObject(string)
                            XLog.d("SendRedEnvelopePresent ren$obj")
                            val status = obj.getString("status")
                            // status is read as text, so it matches when the server sends either
                            // the number or the string form of SUCCE's ordinal.
                            if (status == Constant.ResponseStatus.SUCCE.ordinal.toString() + "") {
                                val bean = mGson.fromJson(string, PersonMessageBean::class.java)
                                val returnValue = bean.returnValue
                                //将数据按，分割成list数组
                                val splitArray = returnValue.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                                val personList = arrayListOf<ParentMessageBean>()
                                splitArray.forEach { string ->
                                    val returnPerson = string.split("#".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                                    val bean = ParentMessageBean()
                                    bean.userName = returnPerson[0]
                                    bean.mobileId = Integer.parseInt(returnPerson[1])
                                    bean.className = returnPerson[2]
                                    personList.add(bean)
                                }
                                view?.loadTeacherDatasSucess(personList)
                            } else {
                                view?.loadTeacherDatasError()
                            }
                        } catch (e: JSONException) {
                            view?.loadTeacherDatasError()
                            e.printStackTrace()
                        } catch (e: IndexOutOfBoundsException) {
                            view?.loadTeacherDatasError()
                            e.printStackTrace()
                        } catch (e: NumberFormatException) {
                            view?.loadTeacherDatasError()
                            e.printStackTrace()
                        }
                    }
                })
    }


    /**
     * Requests the condition types from a fixed relative path with no parameters, and maps the
     * full body onto RedBagConditionType when the status matches SUCCE.
     */
    fun loadConditionType() {

        mApi.get("api/redBag/findConditionType", HashMap())
                .compose(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.ISendRedEnvelopeMVPView>(getView()) {
                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }

                    override fun apiError(code: Int, errorMsg: String?) {
                        view?.onErrorNetWork(errorMsg)
                    }

                    override fun onSuccess(string: String?) {
                        try {
                            val obj = org.json.JSONObject(string)
                            XLog.d("SendRedEnvelopePresent ren$obj")
                            val status = obj.getString("status")
                            if (status == Constant.ResponseStatus.SUCCE.ordinal.toString() + "") {
                                view?.loadConditionTypeSuccess(mGson.fromJson(string, RedBagConditionType::class.java))

                            } else {
                                // Both a non-success status and an org.json parse failure are
                                // reported through loadTeacherDatasError, the same callback the
                                // teacher load uses.
                                view?.loadTeacherDatasError()
                            }
                        } catch (e: JSONException) {
                            view?.loadTeacherDatasError()
                            e.printStackTrace()
                        }
                    }
                })
    }
}
