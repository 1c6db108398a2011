/*
 * Asks the server for the current user's information and passes the result back to the student
 * photo view. loadDate posts mobileId, powerId and roleName as form fields, the response goes
 * through RxHttpRepouseCompat.compatResult, and the RxExceptionSubscriber hands API errors to
 * apiError and the body to onSuccess. onSuccess takes the returnValue field as a JSON string,
 * parses it into UserInfoReturnValue with a new Gson, and gives both the raw string and the object
 * to loadSuccess; a missing field or malformed JSON goes to loadError instead.
 */
package com.selvono.rxb.mine

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant

import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.login.UserInfoReturnValue

import org.json.JSONException
import org.json.JSONObject

class StudentPhotoActivityPresent ( mApi: RxApi,gson: Gson):BasePresenter<IViewInterface.IStudentPhotoActivityView>(mApi,gson) {
    fun loadDate(mobileId: String, powerId: String, roleName: String) {
        val map = HashMap<String,String>()
        map.put("mobileId",""+mobileId)
        map.put("powerId",""+powerId)
        map.put("roleName",roleName)
        mApi.post(BaseConstant.MESSAGE_URL + "api/login/getMyInformationNew/",map)
                .compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.IStudentPhotoActivityView>(view) {
                    override fun apiError(code: Int, errorMsg: String) {
                        // The safe call skips the callback when no view is attached.
                        view?.loadError(errorMsg)
                    }
                    override fun onSuccess(string: String) {
                        try {
                            val jsonObject = JSONObject(string)
                            // A body without returnValue is reported through the same generic
                            // error text as unparseable JSON.
                            if (jsonObject.has("returnValue")) {
                                val returnValue = jsonObject.getString("returnValue")
                                val identityBean = Gson().fromJson(returnValue, UserInfoReturnValue::class.java)
                                // Both the raw JSON text and the parsed object are passed, so the
                                // view can store the string form as well as use the fields.
                                view?.loadSuccess(returnValue, identityBean)
                            } else {
                                view?.loadError("网络错误")
                            }
                        } catch (e: JSONException) {
                            // On malformed JSON the trace is printed and the view is reported
                            // an error.
                            e.printStackTrace()
                            view?.loadError("网络错误")
                        }
                    }
                    override fun isShowLoadingDialog(): Boolean  = true
                })
    }
}
