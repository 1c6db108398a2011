/*
 * Fetches data for the no-work screen from the server and hands parsed results to the attached
 * view. loadData posts a form of filters and a page number, then checks the JSON status field
 * against the success ordinal. It either maps the whole body to NoWorkListtData for loadSuccess or
 * reports an error text through loadError. loadGradeClass follows the same pattern with a GET
 * request and GradeClassModule. Each callback checks view for null before use, and both requests
 * ask for the loading dialog.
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
import com.selvono.rxb.presidenthome.GradeClassModule

import org.json.JSONException
import org.json.JSONObject

class PNoworkActivityPresenter(mApi: RxApi?, mGson: Gson?) : BasePresenter<IViewInterface.PNoworkActivityView>(mApi, mGson) {

    fun loadData(schoolId: String?, classId: String?,dataType: String?, page: Int) {
        // Empty or null filters are left out of the form, but page is always sent. For example,
        // schoolId null, classId 12, dataType empty and page 1 send only classId=12 and page=1.
        val map = HashMap<String, String>()
        if (!TextUtils.isEmpty(schoolId)) {
            map["schoolId"] = schoolId!!
        }
        if (!TextUtils.isEmpty(classId)) {
            map["classId"] = classId!!
        }
        if (!TextUtils.isEmpty(dataType)) {
            map["type"] = dataType!!
        }
        map["page"] = page.toString()
        val url = BaseConstant.MESSAGE_URL + "api/studentSign/noWorkDetailList"
        mApi.post(url, map)
                .compose(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String?, IViewInterface.ClassContactActivityView>(view) {

                    override fun apiError(code: Int, errorMsg: String) {
                        if (view != null) {
                            view.loadError(errorMsg)
                        }
                    }

                    override fun onSuccess(string: String) {
                        try {
                            var dataJson = JSONObject(string)
                            if (dataJson.has("status")) {
                                // The server's status number is compared with the ordinal of
                                // SUCCE, so the order of that enum's constants decides which
                                // status counts as success.
                                if (dataJson.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                    if (view != null) {
                                        // page is the value captured by this call, so the view can
                                        // tell whether to replace the list or append to it.
                                        view.loadSuccess(page,mGson.fromJson(string, NoWorkListtData::class.java))
                                    }
                                } else {
                                    if (view != null) {
                                        // If "msg" is missing, getString throws JSONException, and
                                        // the parse-error message is reported instead.
                                        view.loadError(dataJson.getString("msg"))
                                    }
                                }
                            } else {
                                // A body without status gets the same fixed parse-error text as a
                                // body that is not valid JSON.
                                if (view != null) {
                                    view.loadError("数据解析错误")
                                }
                            }
                        } catch (e: JSONException) {
                            if (view != null) {
                                view.loadError("数据解析错误")
                            }
                        }
                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                })
    }

    fun loadGradeClass(schoolId: String?) {
        val map = HashMap<String, String >()
        // Unlike loadData, only null is skipped here, so an empty schoolId is still sent.
        if (schoolId != null) {
            map["schoolId"] = schoolId
        }
        val url = BaseConstant.MESSAGE_URL + "api/grades/findGrades"
        mApi.get(url, map)
                .compose(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String?, IViewInterface.TClassScoreActivityIView>(view) {

                    // The server's message is dropped, and the view receives an empty string.
                    override fun apiError(code: Int, errorMsg: String?) {
                        if (view != null) {
                            view.loadError("")
                        }
                    }

                    override fun onSuccess(baseResult: String?) {
                        try {
                            var dataJson = JSONObject(baseResult)
                            if (dataJson.has("status") && (dataJson.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal)) {
                                // Parses with a new Gson instance rather than the injected mGson.
                                var json = Gson()
                                var mResponse = json.fromJson(baseResult, GradeClassModule::class.java)
                                if (view != null) {
                                    view.loadGradeClassSuccess(mResponse)

                                }
                            } else {
                                if (view != null) {
                                    view.loadError("")
                                }
                            }

                        } catch (e: JSONException) {
                            // A parse failure is only logged, so the view gets neither a success
                            // nor an error call, unlike in loadData.
                            e.printStackTrace()
                        }
                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                })
    }
}
