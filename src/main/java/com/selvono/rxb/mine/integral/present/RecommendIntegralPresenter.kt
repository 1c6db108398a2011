/*
 * Sends a recommendation form and loads the caller's invitation codes, passing each result to the
 * attached RecommendIntegralView. putData posts the provider details and forwards the server's msg
 * on both success and failure. loadDate issues a GET and splits the returnValue array into a gift
 * code and an integral code by each entry's type. Both methods drop null arguments from the
 * request map. Both turn a missing status, or any JSONException, into the fixed "数据解析错误" message.
 * Errors that reach apiError are passed to loadError.
 */
package com.selvono.rxb.mine.integral.present

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant
import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.http.Constant
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap

class RecommendIntegralPresenter(rxApi: RxApi, gson: Gson) :
    BasePresenter<IViewInterface.RecommendIntegralView>(rxApi, gson) {

    fun putData(mobileId: String?, provideRoleName: String?, studentsNumber: String?,
                schoolId: String?
                , providePhone: String?, provideName: String?) {
        // Only non-null fields go into the map, so for a missing argument the server sees an
        // absent key, never an empty string.
        var hashMap = HashMap<String, String>()
        mobileId?.let { hashMap.put("mobileId", it) }
        provideRoleName?.let { hashMap.put("provideRoleName", it) }
        studentsNumber?.let { hashMap.put("studentsNumber", it) }
        schoolId?.let { hashMap.put("schoolId", it) }
        providePhone?.let { hashMap.put("providePhone", it) }
        provideName?.let { hashMap.put("provideName", it) }
        mApi.post(BaseConstant.MESSAGE_URL + "api/scoreAccount/saveProvide", hashMap)
            .compose(RxHttpRepouseCompat.compatResult())
            .subscribe(object : RxExceptionSubscriber<String, IViewInterface.RecommendIntegralView>(view) {
                override fun apiError(code: Int, errorMsg: String) {
                    view?.loadError(errorMsg)
                }

                override fun onSuccess(string: String) {
                    try {
                        val jsonObject  = JSONObject(string)
                        if (jsonObject.has("status")){
                            if(jsonObject.getInt("status")==Constant.ResponseStatus.SUCCE.ordinal){
                                // On success the server's msg text is what loadSuccess receives,
                                // so the same field carries both confirmation and error text.
                                view?.loadSuccess(jsonObject.getString("msg"))
                            }else{
                                view?.loadError(jsonObject.getString("msg"))
                            }
                        }else{
                            view?.loadError("数据解析错误")
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        view?.loadError("数据解析错误")
                    }

                }

                override fun isShowLoadingDialog(): Boolean {
                    return true
                }
            })
    }

    fun loadDate(mobileId: String?, schoolId: String?) {
        var hashMap = HashMap<String, String>()
        mobileId?.let { hashMap.put("mobileId", it) }
        schoolId?.let { hashMap.put("schoolId", it) }
        mApi.get(BaseConstant.MESSAGE_URL + "api/mobileUser/getTeacherCode", hashMap)
            .compose(RxHttpRepouseCompat.compatResult())
            .subscribe(object : RxExceptionSubscriber<String, IViewInterface.RecommendIntegralView>(view) {
                override fun apiError(code: Int, errorMsg: String) {
                    view?.loadError(errorMsg)
                }

                override fun onSuccess(string: String) {
                    try {
                        val jsonObject  = JSONObject(string)
                        if (jsonObject.has("status")){
                            // Success needs both a success status and a returnValue key. A success
                            // status without returnValue falls to the else branch and reports msg.
                            // If msg is also missing, getString throws and the catch reports the
                            // parse error.
                            if(jsonObject.has("returnValue")&&jsonObject.getInt("status")==Constant.ResponseStatus.SUCCE.ordinal){
                                val arrString = jsonObject.getJSONArray("returnValue")
                                // Both codes start empty, so an empty array still calls
                                // loadCodeSuccess with two empty strings.
                                var recommendGiftCode = ""
                                var recommendIntegralCode = ""
                                // 按 type 分配邀请码，5 及其他类型同时用于两者
                                for (i in 0 until    arrString.length()) {
                                    // Each element is turned into a string and parsed again, so a
                                    // non-object element throws JSONException and the whole call
                                    // reports a parse error.
                                    val obi = JSONObject(arrString.get(i).toString())
                                   // Later entries overwrite earlier ones. [type 3 "A", type 4
                                   // "B"] gives gift "B" and integral "A", but a later type 7 "C"
                                   // would make both "C".
                                   when( obi.getInt("type")){
                                       3->{
                                           recommendIntegralCode = obi.getString("ivatationCode")
                                       }
                                       5-> {
                                           recommendGiftCode = obi.getString("ivatationCode")
                                           recommendIntegralCode = obi.getString("ivatationCode")
                                       }
                                       4 ->recommendGiftCode = obi.getString("ivatationCode")
                                       else ->  {
                                           recommendGiftCode = obi.getString("ivatationCode")
                                           recommendIntegralCode = obi.getString("ivatationCode")
                                    }
                                   }
                                }
                                view?.loadCodeSuccess(recommendGiftCode,recommendIntegralCode)
                            }else{
                                view?.loadError(jsonObject.getString("msg"))
                            }
                        }else{
                            view?.loadError("数据解析错误")
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        view?.loadError("数据解析错误")
                    }

                }

                override fun isShowLoadingDialog(): Boolean {
                    return true
                }
            })
    }
}
