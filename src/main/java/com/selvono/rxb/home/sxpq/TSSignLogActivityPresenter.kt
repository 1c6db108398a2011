/*
 * Sends a paged, filtered list request as a form map to BaseConstant.MESSAGE_URL plus a
 * caller-supplied path and passes the outcome to the bound view. Each filter goes into the map
 * only when it is non-empty, and type and page are always sent. The response string is checked for
 * a "status" field before Gson turns it into TClassSignList, and the page number goes back with it
 * so the view can choose between replacing and appending.
 */
package com.selvono.rxb.home.sxpq

import android.text.TextUtils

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

class TSSignLogActivityPresenter(mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.TSSignLogActivityIView>(mApi, mGson) {

    fun loadListData(companyId: String?, categoryId: String?,
                     classId: String?, gradeId: String?,
                     address: String?, beginTime: String?,
                     endTime: String?, page: Int,urlEnd:String) {
        // Keys are added only for non-null, non-empty values, so an empty filter is left out of
        // the request rather than sent blank.
        val map = HashMap<String, String>()

        if (!TextUtils.isEmpty(categoryId)) {
            map.put("categoryId",categoryId!!)
        }

        if (!TextUtils.isEmpty(companyId)) {
            map.put("companyId",companyId!!)
        }


        if (!TextUtils.isEmpty(classId)) {
            map.put("classId",classId!!)
        }

        if (!TextUtils.isEmpty(gradeId)) {
            map.put("gradeId",gradeId!!)
        }

        if (!TextUtils.isEmpty(address)) {
            map.put("address",address!!)
        }

        if (!TextUtils.isEmpty(beginTime)) {
            map.put("beginTime",beginTime!!)
        }

        if (!TextUtils.isEmpty(endTime)) {
            map.put("endTime",endTime!!)
        }

        map["type"]="0"
        // page is sent as text, for example 2 becomes "2"; type is fixed at "0" for every call.
        map["page"]=page.toString()
        mApi.post(BaseConstant.MESSAGE_URL + urlEnd, map)
                .compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.TClassScoreActivityIView>(view) {
                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)
                    }

                    override fun onSuccess(response: String) {
                        try {
                            val responseObj = JSONObject(response)
                            if (responseObj.has("status")) {
                                // Success means the status number equals the ordinal of
                                // Constant.ResponseStatus.SUCCE. Any other status reports an empty
                                // error message, and a response without status reports a parse
                                // error.
                                if (responseObj.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                 view?.loadListSuccess(mGson.fromJson(response,TClassSignList::class.java),page)
                                } else {
                                  view?.loadError("")
                                }
                            }else{
                                view?.loadError("数据解析错误")
                            }
                        } catch (e: JSONException) {

                        }

                    }

                    // Returning true asks the subscriber to show a loading dialog while the
                    // request runs.
                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                })
    }
}
