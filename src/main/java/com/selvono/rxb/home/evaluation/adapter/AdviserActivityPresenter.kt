/*
 * Sends two form POST requests through the injected RxApi and reports each outcome to the attached
 * view. Each method builds a string map from only the non-empty filters, adapts the response with
 * RxHttpRepouseCompat, then reads the integer status in the JSON body before handing the whole
 * body to Gson. Network or API failures reach apiError and are passed on as loadError. Both calls
 * ask for the loading dialog.
 */
package com.selvono.rxb.home.evaluation.adapter

import android.text.TextUtils
import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant
import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.XueQingFenXi.bean.ShengXeGuiHuaBean
import com.selvono.rxb.http.Constant
import org.json.JSONException
import org.json.JSONObject

class AdviserActivityPresenter (mApi: RxApi?, mGson: Gson) : BasePresenter<IViewInterface.AdviserActivityView?>(mApi, mGson) {

    /**
     * Posts subTypeName only when it is neither null nor empty, so a blank name sends an empty
     * map.
     */
    fun loadData(subTypeName: String?) {
        val map = HashMap<String, String>()
        if (!TextUtils.isEmpty(subTypeName)) {
            map.put("subTypeName", subTypeName!!)
        }
        mApi.post(BaseConstant.MESSAGE_URL + "api/offenseStudentOffense/oneSolution", map)
            .compose(RxHttpRepouseCompat.compatResult<Any>())
            .subscribe(object : RxExceptionSubscriber<String?, IViewInterface.AdviserActivityView>(view) {
                override fun onSuccess(result: String) {
                    try {
                        var jsonObject = JSONObject(result)
                        if (jsonObject.has("status")) {
                            val string = jsonObject.getInt("status")
                            // Success means the status integer equals the ordinal of
                            // ResponseStatus.SUCCE, so the check depends on that enum's
                            // declaration order; only then is the whole body parsed into
                            // OneSolutionBean.
                            if (string == Constant.ResponseStatus.SUCCE.ordinal) {
                                view?.loadSuccess(mGson.fromJson(result, OneSolutionBean::class.java))
                            } else {
                                // If msg is absent, getString throws JSONException and the catch
                                // below reports the fixed parse-error text instead.
                                view?.loadError(jsonObject.getString("msg"))
                            }
                        } else {
                            // A body without a status field is treated as unparseable.
                            view?.loadError("数据解析错误")
                        }
                    } catch (e: JSONException) {
                        // A malformed body or a non-integer status ends here and is printed.
                        // The view is then told through loadError.
                        e.printStackTrace()
                        view?.loadError("数据解析错误")
                    }
                }

                override fun apiError(code: Int, errorMsg: String) {
                    view?.loadError(errorMsg)
                }
                override fun isShowLoadingDialog() = true
            })
    }


    /**
     * Filters are optional and dropped when null or empty, while page is always sent: schoolId
     * "12", the rest null and page 2 post {schoolId=12, page=2}.
     */
    fun loadData(schoolId: String?, gradeId:String?, classId:String?,type:String?, page: Int) {
        val map = HashMap<String, String>()
        if (!TextUtils.isEmpty(schoolId)) {
            map.put("schoolId", schoolId!!)
        }
        if (!TextUtils.isEmpty(gradeId)) {
            map.put("gradeId", gradeId!!)
        }
        if (!TextUtils.isEmpty(classId)) {
            map.put("classId", classId!!)
        }

        if (!TextUtils.isEmpty(type)) {
            map.put("type", type!!)
        }
        map.put("page", page.toString())
        mApi.post(BaseConstant.MESSAGE_URL + "api/courseImprove/listCourseImprove", map)
            .compose(RxHttpRepouseCompat.compatResult<Any>())
            .subscribe(object : RxExceptionSubscriber<String?, IViewInterface.SScoreActivityIView>(view) {
                override fun onSuccess(result: String) {
                    try {
                        var jsonObject = JSONObject(result)
                        if (jsonObject.has("status")) {
                            val string = jsonObject.getInt("status")
                            if (string == Constant.ResponseStatus.SUCCE.ordinal) {
                                // The requested page is passed back along with the parsed
                                // ShengXeGuiHuaBean.
                                view?.loadShuZhiTiShengSuccess(mGson.fromJson(result, ShengXeGuiHuaBean::class.java),page)
                            } else {
                                // A non-success status reports the fixed parse-error text here,
                                // not the server's msg, while a missing status goes to loadError
                                // instead.
                                view?.loadShuZhiTiShengError("数据解析错误")
                            }
                        } else {
                            view?.loadError("数据解析错误")
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        view?.loadShuZhiTiShengError("数据解析错误")
                    }
                }

                // Transport and API failures skip the page-specific callback and reach loadError
                // with the server's message.
                override fun apiError(code: Int, errorMsg: String) {
                    view?.loadError(errorMsg)
                }
                override fun isShowLoadingDialog() = true
            })
    }
}
