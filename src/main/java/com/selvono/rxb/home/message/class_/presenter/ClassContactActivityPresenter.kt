/*
 * Loads data for the class contacts screen. A paged POST fetches one class's contact list, and a
 * GET fetches a school's grades. Both replies flow through compatResult and an
 * RxExceptionSubscriber. Each callback checks "status" against the ordinal of SUCCE before Gson
 * turns the body into a bean for the view. The contact list hands back the requested page. The
 * grade request reports every failure with empty message text.
 */
package com.selvono.rxb.home.message.class_.presenter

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
import com.selvono.rxb.presidenthome.GradeClassModule

import org.json.JSONException
import org.json.JSONObject

class ClassContactActivityPresenter(mApi: RxApi, mGson: Gson) :
    BasePresenter<IViewInterface.ClassContactActivityView>(mApi, mGson){
    /**
     * Empty or null school and class ids are skipped, and dataType is sent under the key "type";
     * page is always sent, for example "1" for page 1.
     */
    fun loadData(schoolId: String?, classId: String?, dataType: String?, page: Int) {
        var map = HashMap<String, String>()
        if (!TextUtils.isEmpty(schoolId)) {
            map.put("schoolId", schoolId!!)
        }
        if (!TextUtils.isEmpty(classId)) {
            map.put("classId", classId!!)
        }
        if (!TextUtils.isEmpty(dataType)) {
            map.put("type", dataType!!)
        }
        map.put("page", page.toString())
        mApi.post(BaseConstant.MESSAGE_URL +"api/mailList/oneClassList", map)
            .compose(RxHttpRepouseCompat.compatResult<String>())
            .subscribe(object : RxExceptionSubscriber<String,IViewInterface.ClassContactActivityView>(view) {
                override fun apiError(code: Int, errorMsg: String) {
                    view?.loadError(errorMsg)
                }

                override fun isShowLoadingDialog(): Boolean {
                    return true
                }

                // Status must equal the ordinal of SUCCE to parse. A missing status gives the
                // fixed error text; a body that isn't JSON is logged and gives the same error text.
                override fun onSuccess(string: String) {
                    try {
                        val obj = JSONObject(string)
                        if (obj.has("status")) {
                            if (obj.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                view?.loadSuccess(page, mGson.fromJson(string, ClassContactData::class.java))
                            } else {
                                view?.loadError(obj.getString("msg"))
                            }
                        } else {
                            view?.loadError("数据解析错误")
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        view?.loadError("数据解析错误")
                    }

                }
            })
    }

    /**
     * schoolId is added whenever it is non-null, so an empty string is still sent, unlike
     * loadData, which skips empty values; a null schoolId sends the GET with no parameters.
     */
    fun loadGradeClass(schoolId: String?) {
        val map = HashMap<String, String>()
        if(schoolId!=null){
            map.put("schoolId",schoolId)
        }
        mApi.get(BaseConstant.MESSAGE_URL + "api/grades/findGrades", map)
            .compose(RxHttpRepouseCompat.compatResult<String>())
            .subscribe(object : RxExceptionSubscriber<String, IViewInterface.TClassScoreActivityIView>(view) {
                // Whatever the error, the view gets an empty message, so it cannot show the
                // server's reason.
                override fun apiError(code: Int, errorMsg: String?) {
                    view?.loadError("")
                }

                override fun isShowLoadingDialog(): Boolean {
                    return true
                }

                override fun onSuccess(string: String?) {
                    try {
                        val obj = JSONObject(string)
                        if (obj.has("status")) {
                            if (obj.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                // This parses with a new Gson instance rather than the injected
                                // mGson, so any configuration that mGson carries does not apply
                                // here.
                                var bean = Gson().fromJson(string, GradeClassModule::class.java)
                                view?.loadGradeClassSuccess(bean)
                            } else {
                                view?.loadError("")
                            }
                        } else {
                            view?.loadError("")
                        }
                    } catch (e: JSONException) {
                        // A body that isn't JSON is only logged; the view is not told.
                        e.printStackTrace()
                    }

                }
            })
    }
}
