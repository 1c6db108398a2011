/*
 * Sends leave-request calls to the server for the attendance screen and passes the results to the
 * attached view. Each method builds a map of string parameters and calls mApi with a path under
 * BaseConstant.MESSAGE_URL. The reply goes through RxHttpRepouseCompat.compatResult and reaches an
 * RxExceptionSubscriber as a raw string. Most handlers treat a reply as successful only when its
 * JSON "status" equals the ordinal of Constant.ResponseStatus.SUCCE written as text. Transport
 * errors reach view.loadError through apiError. View calls use ?., so a reply that comes back with
 * no view attached is dropped.
 */
package com.selvono.rxb.home.attendance.activity

import android.text.TextUtils
import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.log.XLog
import cn.droidlover.xdroidmvp.net.BaseConstant
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.attendance.bean.SchoolLeaveStudentBean
import com.selvono.rxb.home.beans.BasicResultBean
import com.selvono.rxb.home.evaluation.bean.DateBean
import com.selvono.rxb.http.Constant
import org.json.JSONException
import org.json.JSONObject
import java.lang.reflect.Type

class NewAfakeActivityPresenter(mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.INewAfakeActivityView>(mApi, mGson) {

    //请求的数据主方法
    fun postData(studentId: String?, schoolId: String?, powerId: String?, powerType: String?, roleName: String?, reason: String?,
                 specialUserId: String?, userId: String?, loginName: String?, loginMobileId: String?, courseTypes: String?, leaveDay: String?, beginTime: String?,
                 reasonType: String?,needParent:String?="0", parentMobileId:String?="0", endTime: String?
    ) {
        val map = HashMap<String, String>()
        map["studentId"] = studentId ?: ""
        map["schoolId"] = schoolId ?: ""
        map["powerId"] = powerId ?: ""
        map["powerType"] = powerType ?: ""
        map["roleName"] = roleName ?: ""
        map["reason"] = reason ?: ""
        // The special user is sent only for reason type "4", which matches the ordinal of
        // ReasonType.特殊请假. For any other type the key is left out.
        if (reasonType =="4"){
            map["specialUserId"] = specialUserId ?: ""
        }
        map["reasonType"] = reasonType ?: ""
        map["userId"] = userId ?: ""
        // needParent and parentMobileId become "0" both when the caller leaves them out and when
        // it passes null.
        map["needParent"] = needParent ?: "0"
        map["loginName"] = loginName ?: ""
        map["beginTime"] = beginTime ?: ""

        // endTime and courseTypes are left out of the map when they are null, while the other
        // fields are sent as empty strings.
        if (endTime != null) {
            map["endTime"] = endTime
        }

        map["loginMobileId"] = loginMobileId ?: ""

        if (courseTypes != null) {
            map["courseTypes"] = courseTypes
        }
        map["leaveDay"] = leaveDay ?: ""
        map["parentMobileId"] = parentMobileId ?: "0"

        XLog.d("新请假条数据：$map")
        val url: String = BaseConstant.MESSAGE_URL + "api/schoolLeave/addNew"
        // Every handler in this presenter returns false from isShowLoadingDialog, so no loading
        // dialog is shown.
        mApi.post(url, map).compose<String>(RxHttpRepouseCompat.compatResult<String>()).subscribe(object : RxExceptionSubscriber<String, IViewInterface.IHomeFragmentView>(view) {
            override fun onSuccess(response: String) {
                try {
                    val jsonObject = JSONObject(response)
                    XLog.d("SendMessageActivityge ren$jsonObject")
                    // The ordinal is turned into text before the comparison, so SUCCE at ordinal n
                    // matches only a status of exactly "n".
                    if (jsonObject.getString("status") == "" + Constant.ResponseStatus.SUCCE.ordinal) {
                        view?.postDataSuccess(jsonObject.getString("msg"))
                    } else {
                        view?.loadError("数据请求失败")
                    }
                } catch (e: JSONException) {
                    view?.loadError("数据请求失败")
                    e.printStackTrace()
                }
            }

            override fun isShowLoadingDialog(): Boolean {
                return false
            }

            override fun apiError(code: Int, errorMsg: String) {
                view?.loadError(errorMsg)
            }
        })
    }
    //获取可以请假的天数
    fun loadDateData(schoolId: String?) {
        val map = HashMap<String, String>()
        // A missing schoolId is sent as "-1" rather than as an empty string.
        map["schoolId"] = schoolId ?: "-1"
        val url: String = BaseConstant.MESSAGE_URL + "api/courseInfos/myCourseType"
        mApi.get(url, map).compose(RxHttpRepouseCompat.compatResult<String>()).subscribe(object : RxExceptionSubscriber<String, IViewInterface.IHomeFragmentView>(view) {
            override fun onSuccess(response: String) {
                try {
                    val jsonObject = JSONObject(response)
                    // When the status is not the success value, nothing reaches the view, so no
                    // date dialog or error is shown. The whole response is mapped into DateBean.
                    if (jsonObject.getString("status") == "" + Constant.ResponseStatus.SUCCE.ordinal) {
                        view?.setDateDialog(
                                Gson().fromJson<DateBean>(response, DateBean::class.java)
                        )
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            override fun isShowLoadingDialog(): Boolean {
                return false
            }

            override fun apiError(code: Int, errorMsg: String) {
                view?.loadError(errorMsg)
            }
        })
    }

    //获取班级的学生列表
    fun loadStudentPersonDatas(classId: String?) {
        val map = HashMap<String, String>()
        // The page is fixed at "0", so only the first page of the list is requested.
        map["page"] = "0"
        map["classId"] = classId ?: "-1"
        val url: String = BaseConstant.MESSAGE_URL + "api/schoolLeave/studentlist"
        mApi.get(url, map).compose(RxHttpRepouseCompat.compatResult<String>()).subscribe(object : RxExceptionSubscriber<String, IViewInterface.IHomeFragmentView>(view) {
            override fun onSuccess(response: String) {
                try {
                    val jsonObject = JSONObject(response)
                    if (jsonObject.getString("status") == "" + Constant.ResponseStatus.SUCCE.ordinal) {
                        view?.setStudentData(
                                Gson().fromJson(response, SchoolLeaveStudentBean::class.java)
                        )
                    } else {
                        view?.loadError("数据错误")
                    }
                } catch (e: JSONException) {
                    view?.loadError("数据错误")
                    e.printStackTrace()
                }
            }

            override fun isShowLoadingDialog(): Boolean {
                return false
            }

            override fun apiError(code: Int, errorMsg: String) {
                view?.loadError(errorMsg)
            }
        })
    }

    /** 按接口地址获取学生列表，返回原始响应 */
    fun loadStudentPersonDatas(schoolId: String? = null, urlStr: String) {
        val map = HashMap<String, String>()
        val url = BaseConstant.MESSAGE_URL + urlStr
        // When schoolId is null or empty, no parameter is added and the request is sent with an
        // empty map.
        if (!TextUtils.isEmpty(schoolId)) {
            map["schoolId"] = schoolId ?: ""
        }
        mApi.get(url, map).compose(RxHttpRepouseCompat.compatResult<String>()).subscribe(object : RxExceptionSubscriber<String, IViewInterface.IHomeFragmentView>(view) {
            override fun onSuccess(response: String) {
                // The status is not checked here. The raw body goes straight to the view, which
                // has to parse it.
                view?.loadStudentPersonDataSuccess(response)
            }

            override fun isShowLoadingDialog(): Boolean {
                return false
            }

            override fun apiError(code: Int, errorMsg: String) {
                view?.loadError(errorMsg)
            }
        })
    }

    fun searchAfakeStyle(schoolId: String? = null, tempResultCallback: TempResultCallback<Boolean>) {
        val map = HashMap<String, String>()
        // schoolId is added to the query string as it is, without encoding, and the map stays
        // empty. A null value gives "schoolId=" with nothing after it.
        val url: String = BaseConstant.MESSAGE_URL + "api/schoolLeave/findLeaveTypeBySchool?"+"schoolId="+(schoolId ?: "")
        mApi.get(url, map).compose<String>(RxHttpRepouseCompat.compatResult<String>()).subscribe(object : RxExceptionSubscriber<String, IViewInterface.IHomeFragmentView>(view) {
            override fun onSuccess(response: String) {
                try {
                    val jsonObject = JSONObject(response)
                    if (jsonObject.getString("status") == "" + Constant.ResponseStatus.SUCCE.ordinal) {
                        val type: Type = object : TypeToken<BasicResultBean>() {}.type
                        val basicResultBean: BasicResultBean = Gson().fromJson(response, type)
                        val returnValue = basicResultBean.returnValue
                        // String.toBoolean gives true only for "true", in any letter case. Any
                        // other text, such as "1", gives false.
                        tempResultCallback.onResult(returnValue!!.toBoolean())
                    } else {
                        tempResultCallback.onError("数据错误")
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    tempResultCallback.onError("数据错误")
                }
            }

            override fun isShowLoadingDialog(): Boolean {
                return false
            }

            // Transport errors go to the view and not to tempResultCallback, so the callback's
            // onError only hears about status and parse failures.
            override fun apiError(code: Int, errorMsg: String) {
                view?.loadError(errorMsg)
            }
        })
    }

}
