/*
 * Posts a request for one class's contact list and reports the parsed result or an error message
 * to the attached view. loadData builds the form parameters and sends them through mApi with the
 * result-compat transformer. The subscriber then checks the JSON status before Gson maps the whole
 * body to ClassContactData. An API error, a non-success status, a missing status field or
 * malformed JSON each end in loadError.
 */
package com.selvono.rxb.home.my_class

import android.text.TextUtils

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant

import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.message.class_.class_contact.ClassContactData
import com.selvono.rxb.http.Constant

import org.json.JSONException
import org.json.JSONObject

class MyClassFragmentPresent(mApi: RxApi, mGson: Gson) :
    BasePresenter<IViewInterface.ClassContactActivityView>(
        mApi,
        mGson
    ) {

    fun loadData(schoolId: String?, classId: String?, dataType: String?, page: Int) {
        val param = HashMap<String, String>()
        // A null or empty schoolId, classId or dataType is left out of the request rather than
        // sent blank, while page is always sent.
        if (!TextUtils.isEmpty(schoolId)) {
            param["schoolId"] = schoolId!!
        }
        if (!TextUtils.isEmpty(classId)) {
            param["classId"] = classId!!
        }
        if (!TextUtils.isEmpty(dataType)) {
            param["type"] = dataType!!
        }
        param["page"] = page.toString()
        val url = BaseConstant.MESSAGE_URL + "api/mailList/oneClassList"

        mApi.post(url, param).compose(RxHttpRepouseCompat.compatResult())
            .subscribe(object : RxExceptionSubscriber<String, IViewInterface.ClassContactActivityView?>(view) {
                override fun apiError(code: Int, errorMsg: String) {
                    view?.loadError(errorMsg)
                }

                override fun onSuccess(value: String) {
                    try {
                        val jsonObj = JSONObject(value)
                        if (jsonObj.has("status")) {
                            // Success means the status number equals the ordinal of SUCCE, so
                            // reordering that enum changes which status counts as success.
                            if (jsonObj.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                view?.loadSuccess(page, mGson.fromJson(value,ClassContactData::class.java))
                            } else {
                                // A non-success status shows the server's msg text.
                                view?.loadError(jsonObj.getString("msg"))
                            }

                        } else view?.loadError("数据解析错误")
                    } catch (e: JSONException) {
                        // Malformed JSON is logged and reported to the view as a parse error.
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
