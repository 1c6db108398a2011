/*
 * Requests a page of student suggestions from the teacherSuggestList endpoint and reports the
 * outcome to the view. loadData collects the optional mobile, class and school filters plus page
 * and status into a form map and posts it. onSuccess checks the JSON status before mapping the
 * body to SSuggertJsonBean for loadSuccess. Every other outcome goes to loadError.
 */
package com.selvono.rxb.home.sxpq.teacher.presenters

import android.text.TextUtils

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.log.XLog
import cn.droidlover.xdroidmvp.net.BaseConstant

import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.sxpq.bean.SSuggertJsonBean
import com.selvono.rxb.http.Constant

import org.json.JSONException
import org.json.JSONObject

class TFadeBackActivityPresenter : BasePresenter<IViewInterface.ISFadeBackActivityView>  {


    constructor(mApi: RxApi, mGson: Gson) : super(mApi, mGson)

    fun loadData(mobileId: String?, classIds: String?, schoolId: String?, status: String?, page: Int) {
        val map = HashMap<String, String>()
        if (!TextUtils.isEmpty(mobileId))
            map.put("mobileId", mobileId!!)
        if (!TextUtils.isEmpty(classIds))
            map.put("classIds", classIds!!)
        if (!TextUtils.isEmpty(schoolId))
            map.put("schoolId", schoolId!!)
        map.put("page", page.toString())
        // status is required. Unlike the optional filters, it is added without an emptiness check,
        // so a null throws before any request is made, while an empty string is still sent.
        map.put("status", status!!)
        val url = BaseConstant.MESSAGE_URL + "api/studentSuggest/teacherSuggestList"
        mApi.post(url, map).compose(RxHttpRepouseCompat.compatResult()).subscribe(object : RxExceptionSubscriber<String, IViewInterface.TClassScoreActivityIView>(getView()) {

            override fun onSuccess(string: String) {
                XLog.e("TClassScoreActivityPresenter  loadData", string)
                try {
                    val jsonObject = JSONObject(string)
                    if (jsonObject.has("status")) {
                        // The parsed SSuggertJsonBean goes to loadSuccess together with page, so
                        // the view receives the page number the rows were requested for.
                        if (jsonObject.getInt("status") === Constant.ResponseStatus.SUCCE.ordinal) {
                            view?.loadSuccess(mGson.fromJson(string, SSuggertJsonBean::class.java), page)
                        } else
                            view?.loadError("")
                    } else {
                        view?.loadError("数据解析错误")
                    }

                } catch (e: JSONException) {
                    // The stack trace is printed first, then the view receives the same fixed
                    // parse-error message used when status is missing.
                    e.printStackTrace()
                    view?.loadError("数据解析错误")
                }

            }

            override fun apiError(code: Int, errorMsg: String) {
                view?.loadError(errorMsg)
            }

            override fun isShowLoadingDialog(): Boolean {
                return true
            }
        })
    }
}
