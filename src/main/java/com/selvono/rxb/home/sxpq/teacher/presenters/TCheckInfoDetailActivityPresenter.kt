/*
 * Posts a filtered, paged query to the departmentDetailList endpoint and hands the result to the
 * attached view. loadData builds a form map from whichever filters are non-empty, posts it through
 * RxApi and subscribes with an RxExceptionSubscriber bound to the current view. On success, the
 * JSON status decides between a Gson-parsed TClassSignList for loadListSuccess and a loadError
 * call. API failures reach loadError through apiError.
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
import com.selvono.rxb.home.sxpq.TClassSignList
import com.selvono.rxb.http.Constant

import org.json.JSONException
import org.json.JSONObject

class TCheckInfoDetailActivityPresenter : BasePresenter<IViewInterface.ITCheckInfoDetailActivityView>  {


    constructor(mApi: RxApi, mGson: Gson) : super(mApi, mGson)

    /**
     * Each nullable filter is sent only when it is non-empty. TextUtils.isEmpty is true for null
     * and for zero length, so the !! after each check cannot fail. page is always sent: for
     * example, only classId "7" with page 1 gives {classId=7, page=1}.
     */
    fun loadData(companyId: String?, categoryId: String?, classId: String?, gradeId: String?, address: String?, beginTime: String?, endTime: String?, type: String?, page: Int) {
        val map = HashMap<String, String>()
        if (!TextUtils.isEmpty(categoryId))
            map.put("categoryId", categoryId!!)
        if (!TextUtils.isEmpty(companyId))
            map.put("companyId", companyId!!)
        if (!TextUtils.isEmpty(classId))
            map.put("classId", classId!!)
        if (!TextUtils.isEmpty(gradeId))
            map.put("gradeId", gradeId!!)
        if (!TextUtils.isEmpty(address))
            map.put("address", address!!)
        if (!TextUtils.isEmpty(beginTime))
            map.put("beginTime", beginTime!!)
        if (!TextUtils.isEmpty(endTime))
            map.put("endTime", endTime!!)
        if (!TextUtils.isEmpty(type))
            map.put("type", type!!)
        map.put("page", page.toString())
        val url = BaseConstant.MESSAGE_URL + "api/studentSign/departmentDetailList"
        mApi.post(url, map).compose(RxHttpRepouseCompat.compatResult()).subscribe(object : RxExceptionSubscriber<String, IViewInterface.ITCheckInfoDetailActivityView>(getView()) {

            override fun onSuccess(string: String) {
                XLog.e("TClassScoreActivityPresenter  loadData", string)
                try {
                    val jsonObject = JSONObject(string)
                    if (jsonObject.has("status")) {
                        // Success means an integer status equal to the ordinal of
                        // ResponseStatus.SUCCE. The whole body is then mapped to TClassSignList
                        // and passed on with the page it was requested for.
                        if (jsonObject.getInt("status") === Constant.ResponseStatus.SUCCE.ordinal) {
                            view?.loadListSuccess(mGson.fromJson(string, TClassSignList::class.java), page)
                        } else
                            view?.loadError("")
                    } else {
                        view?.loadError("数据解析错误")
                    }

                } catch (e: JSONException) {
                    // This is reached when the body is not a JSON object or its status cannot be
                    // read as an int.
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
