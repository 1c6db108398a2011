/*
 * Builds query or form parameters for student-list, location and care-type requests, sends them
 * through the injected RxApi, and hands the results back to the attached view. Each method fills a
 * fresh HashMap and calls mApi.get or mApi.post on a URL made from BaseConstant.MESSAGE_URL plus
 * an endpoint path. It then subscribes with an anonymous RxExceptionSubscriber. Every success
 * callback except loadStudentPersonDatas' checks the response's "status" field against the ordinal
 * of Constant.ResponseStatus.SUCCE before passing data on, and each apiError forwards the error
 * message. The view may be detached, so every callback reaches it through a safe call.
 */
package com.selvono.rxb.home.evaluation.fragment

import android.text.TextUtils
import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.log.XLog
import cn.droidlover.xdroidmvp.net.BaseConstant
import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.evaluation.activity.AddLocationJson
import com.selvono.rxb.home.evaluation.bean.PrioritiyBeanJson
import com.selvono.rxb.http.Constant
import org.json.JSONException
import org.json.JSONObject as OrgJSONObject
import java.util.HashMap

/**
 * The constructor passes mApi and mGson on to BasePresenter, and the view it calls back is typed
 * as IPriorityFragmentView.
 */
class PriorityFragmentPresenter(mApi : RxApi, mGson : Gson) : BasePresenter<IViewInterface.IPriorityFragmentView>(mApi,mGson) {

    /**
     * Fetches data from the endpoint named by urlStr and passes the unparsed response string to
     * the view. classId and schoolId are sent only when non-empty, so calling with both null sends
     * an empty query.
     */
    fun loadStudentPersonDatas(classId : String?=null, schoolId: String?=null,urlStr: String) {
        val map = HashMap<String, String>()
        val url = BaseConstant.MESSAGE_URL + urlStr
        if (!TextUtils.isEmpty(classId)) {
            // The isEmpty check has already ruled out null, so the elvis fallback is not reached.
            map["classId"] = classId?:""
        }
        if (!TextUtils.isEmpty(schoolId)) {
            map["schoolId"] = schoolId?:""
        }

        mApi.get(url,map).compose(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.IHomeFragmentView>(view){
                    override fun onSuccess(response: String) {
                        view?.loadStudentPersonDataSuccess(response)
                    }

                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)
                    }
                    // No loading dialog for this fetch, unlike the location and care-type requests
                    // below.
                    override fun isShowLoadingDialog(): Boolean = false
                })
    }

    /**
     * Loads one page of the care student list. pageNum is sent as "page" and is also handed back
     * to loadDataSuccess, so the view can tell which page a result belongs to.
     */
    fun loadData(schoolId: String?, branchId: String?, classId: String?, type : String?,
                 pageNum: Int,studentName: String?,
                 gradeId:String?=null,singleTimeStr: String?=null,heavyTypeBigIdParams: String = "",
                 isAllTime: String = "0", careTypeBigId: String? = null, careTypeSmallId: String? = null) {
        val map = HashMap<String, String>()
        if (!TextUtils.isEmpty(branchId)) {
            map["branchId"] = branchId!!
        }
        if (!TextUtils.isEmpty(schoolId)) {
            map["schoolId"] = schoolId!!
        }
        // classId is always sent, as an empty string when null, unlike the optional keys around
        // it.
        map["classId"] = classId?:""
        map["page"] = pageNum.toString()
        if (!TextUtils.isEmpty(studentName)) {
            map["studentName"] = studentName?:""
        }
        if (!TextUtils.isEmpty(type)) {
            // Empty and null values skip this block, so "-1" is never sent, and a missing type
            // just leaves the key out.
            map["type"] = type?:"-1"
        }
        if (!TextUtils.isEmpty(gradeId)) {
            map["gradeId"] = gradeId?:""
        }
        if (!TextUtils.isEmpty(singleTimeStr)) {
            map["singleTimeStr"] = singleTimeStr?:""
        }
        if (!TextUtils.isEmpty(careTypeBigId)) {
            map["careTypeBigId"] = careTypeBigId?:""
        }
        if (!TextUtils.isEmpty(careTypeSmallId)) {
            map["careTypeSmallId"] = careTypeSmallId?:""
        }
        // heavyTypeBigId and isAllTime are always present, defaulting to "" and "0".
        map["heavyTypeBigId"] = heavyTypeBigIdParams
        map["isAllTime"] = isAllTime
        val url = BaseConstant.MESSAGE_URL + "api/offenseExtraCareStudent/studentListNew"
        mApi.get(url,map).compose(RxHttpRepouseCompat.compatResult<String>()).subscribe(object : RxExceptionSubscriber<String, IViewInterface.IHomeFragmentView>(view){
            override fun onSuccess(response: String) {
                try {
                    // The ordinal is turned into a string and compared to status as text. So if
                    // the ordinal were 0, a status of "0" would match but "00" would not.
                    if (OrgJSONObject(response).getString("status") == "" + Constant.ResponseStatus.SUCCE.ordinal) {
                        view?.loadDataSuccess(mGson.fromJson(response, PrioritiyBeanJson::class.java),pageNum)
                    } else {
                        view?.loadDataError("网络错误")
                    }
                } catch (e: JSONException) {
                    view?.loadDataError("网络错误")
                    e.printStackTrace()
                }
            }

            override fun apiError(code: Int, errorMsg: String) {
                view?.loadDataError(errorMsg)
            }
            override fun isShowLoadingDialog(): Boolean = false
        })
    }

    /**
     * Fetches sign locations for a school, and a null schoolId is sent as "-1".
     */
    fun loadAddLocation(schoolId: String?) {
        val url  = BaseConstant.MESSAGE_URL + "api/offenseExtraCareStudent/findSchoolSign"
        val map = HashMap<String, String>()
        map["schoolId"] = schoolId?:"-1"
        mApi.get(url,map).compose(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.IAddEvaluationActivityView>(view) {
                    override fun onSuccess(response: String) {
                        try {
                            val jsonObject = OrgJSONObject(response)
                            // Here status is parsed to an int, so a non-numeric status throws and
                            // is swallowed by the catch below. A non-success status sends nothing
                            // to the view.
                            if (Constant.ResponseStatus.SUCCE.ordinal == jsonObject.getString("status").toInt()) {
                                view?.loadAddLocationSuccess(mGson.fromJson(response,AddLocationJson::class.java))
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)
                    }
                    override fun isShowLoadingDialog(): Boolean = true
                })
    }

    /**
     *  保存 重点关注学生的 重点关注类型
     * studentId	学生id
     * heavyBigIds	重点关注大类ID
     * heavySmallIds	重点关注小类ID
     * */

    fun saveStudentHeavy(studentId: String,
                         heavyBigIds: String,
                         heavySmallIds: String) {
        // Posts the chosen big and small care-type ids for one student. All three values are sent
        // as given, with no empty check.
        val url = BaseConstant.MESSAGE_URL + "api/offenseExtraCareStudent/updateCareFlag"
        val parmars = HashMap<String, String>()
        parmars["studentId"] = studentId
        parmars["heavyBigIds"] = heavyBigIds
        parmars["heavySmallIds"] = heavySmallIds

        mApi.post(url,parmars).compose(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.IHomeFragmentView>(view){
                    override fun onSuccess(response: String?) {
                        try {
                            XLog.e("选择保存学生的标签成功===response=====", response)
                            val object1 = JSONObject.parseObject(response)
                            // This uses fastjson rather than org.json. On success the returnValue
                            // array goes to getHeavyListSuccess, the same callback
                            // getStudentHeavyList uses.
                            if (Constant.ResponseStatus.SUCCE.ordinal == object1.getString("status").toInt()) {
                                view?.getHeavyListSuccess(object1.getJSONArray("returnValue"))
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun apiError(code: Int, errorMsg: String) {
                        XLog.e("getStudentHeavyList===errorMsg=====", errorMsg)
                        view?.loadError(errorMsg)
                    }
                    override fun isShowLoadingDialog(): Boolean = true
                })
    }

    /**
     * Posts schoolId, or an empty string when it is null, to fetch the list of care types.
     */
    fun getStudentHeavyList(schoolId: String?) {
        val url = BaseConstant.MESSAGE_URL + "api/offenseExtraCareStudent/heavyTypeList"
        val parmars = HashMap<String, String>()
        parmars["schoolId"] = schoolId?:""

        mApi.post(url,parmars).compose(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.IHomeFragmentView>(view){
                    override fun onSuccess(response: String?) {
                        try {
                            val object1 = JSONObject.parseObject(response)
                            if (Constant.ResponseStatus.SUCCE.ordinal == object1.getString("status").toInt()) {
                                view?.getHeavyListSuccess(object1.getJSONArray("returnValue"))
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun apiError(code: Int, errorMsg: String) {
                        XLog.e("getStudentHeavyList===errorMsg=====", errorMsg)
                        view?.loadError(errorMsg)
                    }
                    override fun isShowLoadingDialog(): Boolean = true
                })
    }

}
