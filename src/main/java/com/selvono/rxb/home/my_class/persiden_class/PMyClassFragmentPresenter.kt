/*
 * Fetches a class's student list from two remote endpoints and hands the result to the attached
 * PMyClassFragmentView. Each request first parses the body as a JSONObject to compare status
 * against the success enum's ordinal. On success, Gson maps the whole string into ClassDetailData.
 * When location is "2", loadData can instead serve students cached in Realm through
 * loadLocalStudent if the request fails. loadBeforeData has no such fallback and reports every
 * failure.
 */
package com.selvono.rxb.home.my_class.persiden_class

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant
import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.my_class.ClassDetailData
import com.selvono.rxb.home.my_class.ClassDetailReturnValue
import com.selvono.rxb.http.Constant
import com.selvono.rxb.new_pages.realm_table.ClassStudentRealmObj
import com.selvono.rxb.new_pages.utils.realm.RealmUtil
import com.selvono.rxb.new_pages.utils.realm.queryByInt
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashMap

class PMyClassFragmentPresenter(mApi: RxApi?, mGson: Gson?) : BasePresenter<IViewInterface.PMyClassFragmentView>(mApi, mGson) {
    /**
     * location selects failure handling: "2" turns the failure paths below into a success built
     * from the Realm cache, and any other value reports the error. classId must be non-null, or
     * the !! throws. For the cache fallback it must also parse as an Int, so "12" queries classId
     * 12.
     */
    fun loadData(classId: String?, location: String = "1") {
        val map = HashMap<String, String>()
        map["classId"] = classId!!
        mApi.get(BaseConstant.MESSAGE_URL + "api/offenseStudentOffense/studentOffenseNew", map)
            .compose(RxHttpRepouseCompat.compatResult())
            .subscribe(object : RxExceptionSubscriber<String, IViewInterface.PMyClassFragmentView>(view) {
                override fun isShowLoadingDialog(): Boolean {
                    return true
                }

                override fun onSuccess(string: String) {
                    try {
                        // The JSONObject is used only to read status and msg. A body that is not a
                        // JSON object, or whose status is not numeric, throws JSONException and
                        // lands in the catch below.
                        val jsonObject = JSONObject(string)
                        if (jsonObject.has("status")) {
                            // Success means status equals the ordinal of ResponseStatus.SUCCE, so
                            // reordering that enum changes which status counts as success.
                            if (jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                view?.loadSuccess(mGson.fromJson(string, ClassDetailData::class.java))
                            } else {
                                // Location "2" falls back to the locally cached students
                                if (location == "2") {
                                    view?.loadSuccess(loadLocalStudent(classId.toInt()))
                                } else {
                                    view?.loadError(jsonObject.getString("msg"))
                                }
                            }
                        } else {
                            // A missing status is reported as a fixed parse-error message even
                            // when location is "2"; this is the one failure path that never uses
                            // the cache.
                            view?.loadError("数据解析错误")
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        if (location == "2") {
                            view?.loadSuccess(loadLocalStudent(classId.toInt()))
                        } else {
                            view?.loadError("数据解析错误")
                        }
                    }
                }

                // API-level errors follow the same location rule as a non-success status.
                override fun apiError(code: Int, errorMsg: String) {
                    if (location == "2") {
                        view?.loadSuccess(loadLocalStudent(classId.toInt()))
                    } else {
                        view?.loadError(errorMsg)
                    }
                }

                // For other stream errors, location "2" still yields a cache-based success;
                // otherwise the base subscriber handles them.
                override fun onError(e: Throwable) {
                    if (location == "2") {
                        view?.loadSuccess(loadLocalStudent(classId.toInt()))
                    } else {
                        super.onError(e)
                    }
                }
            })
    }

    /**
     * Same request and parsing flow as loadData, but against the firstStudentOffense endpoint and
     * delivering to loadBeforeSuccess. Every failure goes to loadError.
     */
    fun loadBeforeData(classId: String?) {
        val map = HashMap<String, String>()
        map["classId"] = classId!!
        mApi.get(BaseConstant.MESSAGE_URL + "api/offenseStudentOffense/firstStudentOffense", map)
            .compose(RxHttpRepouseCompat.compatResult())
            .subscribe(object : RxExceptionSubscriber<String, IViewInterface.PMyClassFragmentView>(view) {
                override fun isShowLoadingDialog(): Boolean {
                    return true
                }

                override fun onSuccess(string: String) {
                    try {
                        val jsonObject = JSONObject(string)
                        if (jsonObject.has("status")) {
                            if (jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                view?.loadBeforeSuccess(mGson.fromJson(string, ClassDetailData::class.java))
                            } else {
                                view?.loadError(jsonObject.getString("msg"))
                            }
                        } else {
                            view?.loadError("数据解析错误")
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        view?.loadError("数据解析错误")
                    }
                }

                // onError is not overridden here, so stream errors take the base subscriber's
                // default handling.
                override fun apiError(code: Int, errorMsg: String) {
                    view?.loadError(errorMsg)
                }

            })
    }

    /**
     * Builds ClassDetailData from the ClassStudentRealmObj rows whose classId equals the argument,
     * one ClassDetailReturnValue per row. If no rows match, the result is an empty list, not an
     * error.
     */
    fun loadLocalStudent(classId: Int): ClassDetailData {
        val map = HashMap<String, Int>()
        map["classId"] = classId
        val arrayList = ArrayList<ClassDetailReturnValue>()
        val queryStudent = RealmUtil.getRealm().queryByInt(ClassStudentRealmObj::class.java, map)
        queryStudent.forEach {
            arrayList.add(ClassDetailReturnValue(
                classId = it.classId,
                headImageUrl = it.headImageUrl ?: "",
                studentId = it.id,
                studentName = it.studentName
            ))
        }
        // Only the list carries cached data. The view receives this object through the same
        // loadSuccess used for remote results.
        return ClassDetailData("0", "", arrayList, "")
    }
}
