/*
 * Builds parameter maps for five server endpoints under BaseConstant.MESSAGE_URL, sends each with
 * mApi.get, and turns the JSON reply into calls on the attached view. Each method follows the same
 * path: non-empty arguments go into a HashMap, the result passes through
 * RxHttpRepouseCompat.compatResult, and an RxExceptionSubscriber sends apiError to loadError and
 * onSuccess to parsing. A reply counts as successful only when its status matches the ordinal of
 * Constant.ResponseStatus.SUCCE. The view is fetched with getView() when the reply arrives, so a
 * reply that comes back with no view attached calls nothing. Values such as pageNum, examTypeId
 * and position are captured by the callbacks and handed back unchanged.
 */
package com.selvono.rxb.home.evaluation.activity

import android.text.TextUtils

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.log.XLog
import cn.droidlover.xdroidmvp.net.BaseConstant

import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.evaluation.bean.NewOffenseParentBean
import com.selvono.rxb.home.evaluation.bean.StudentScoreDaliybightBean
import com.selvono.rxb.http.Constant

import org.json.JSONException
import org.json.JSONObject

/**
 * UnconfirmedParentDetailActivity逻辑MVP的Presenter层
 */
class UnconfirmedParentDetailActivityPresenter(mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.UnconfirmedParentDetailActivityView>(mApi, mGson){

    /**
     *加载数据
     */
    fun loadDetailData(studentId:String? ,pageNum:Int,begin: String?, end: String?, isReduce: String?, schoolId: String?){
        // Only non-empty arguments are sent; for example studentId "12", pageNum 2, begin null and
        // end "" yield {studentIds=12, page=2}, with the id under the plural key studentIds.
        val param = HashMap<String, String>()
        if (!TextUtils.isEmpty(studentId)) {
            param.put("studentIds", studentId!!)
        }
        if (!TextUtils.isEmpty(begin)) {
            param.put("begin", begin!!)
        }
        if (!TextUtils.isEmpty(end)) {
            param.put("end", end!!)
        }
        if (!TextUtils.isEmpty(isReduce)) {
            param.put("isReduce", isReduce!!)
        }
        if (!TextUtils.isEmpty(schoolId)) {
            param.put("schoolId", schoolId!!)
        }
        // page is sent on every call, even when every filter is null or empty.
        param.put("page",pageNum.toString())
        val url = BaseConstant.MESSAGE_URL + "api/offenseStudentOffense/parentNotLoveDetail"
        mApi.get(url,param).compose(RxHttpRepouseCompat.compatResult<String>())
            .subscribe(object : RxExceptionSubscriber<String, IViewInterface.CurrentContactActivityView>(getView()) {

                // Errors reported by the API layer reach the view with the server's message; the
                // numeric code is not passed on.
                override fun apiError(code: Int, errorMsg: String) {
                    getView()?.loadError(errorMsg)
                }

                override fun onSuccess(response: String) {
                    XLog.e("TEvaluationActivityPresenter", response)
                    try {
                        val jsonObject = JSONObject(response)
                        // status is read as text and compared with the ordinal converted to a
                        // string, so a numeric status and the same digits in quotes both match.
                        if (jsonObject.getString("status") == "" + Constant.ResponseStatus.SUCCE.ordinal) {
                            // throws if the list is missing, so malformed data ends in the error path
                            val returnValue = jsonObject.getJSONObject("returnValue")
                            val listVo = returnValue.getJSONArray("listVo")
                            // The whole response, not only returnValue, is mapped to
                            // NewOffenseParentBean, and pageNum goes back with it unchanged.
                            getView()?.loadDetailSucess(mGson.fromJson(response,NewOffenseParentBean::class.java),pageNum)
                        }else{
                            getView()?.loadError("网络错误")
                        }
                    } catch (e: JSONException) {
                        // A reply that is not valid JSON, or lacks status, returnValue or listVo,
                        // ends here with the same message as a failed status.
                        getView()?.loadError("网络错误")
                        e.printStackTrace()
                    }
                }

                override fun isShowLoadingDialog(): Boolean {
                    return true
                }
            })
    }


    /**
     *加载数据
     */
    fun loadData(studentId: String?, singleTimeStr: String?, upOrDown: String?, dateStr: String?, endDate: String?, examTypeId: String?, schoolId: String?,isReduce:String? = "0"){
        // isReduce defaults to "0", so it is sent unless the caller passes null or an empty string
        // explicitly.
        val param = HashMap<String, String>()
        if (!TextUtils.isEmpty(studentId)) {
            param.put("studentId", studentId!!)
        }
        if (!TextUtils.isEmpty(singleTimeStr)) {
            param.put("singleTimeStr", singleTimeStr!!)
        }
        if (!TextUtils.isEmpty(upOrDown)) {
            param.put("upOrDown", upOrDown!!)
        }
        if (!TextUtils.isEmpty(dateStr)) {
            param.put("dateStr", dateStr!!)
        }
        if (!TextUtils.isEmpty(endDate)) {
            param.put("endDate", endDate!!)
        }
        if (!TextUtils.isEmpty(examTypeId)) {
            param.put("examTypeId", examTypeId!!)
        }
        if (!TextUtils.isEmpty(schoolId)) {
            param.put("schoolId", schoolId!!)
        }
        if (!TextUtils.isEmpty(isReduce)) {
            param.put("isReduce", isReduce!!)
        }


        val url = BaseConstant.MESSAGE_URL + "api/offenseStudentOffense/getStudentByExamType"
        mApi.get(url,param).compose(RxHttpRepouseCompat.compatResult<String>())
            .subscribe(object  : RxExceptionSubscriber<String,IViewInterface.CurrentContactActivityView>(getView()){
                override fun apiError(code: Int, errorMsg: String) {
                    getView()?.loadError(errorMsg)
                }

                override fun onSuccess(string: String) {

                    try {

                        val obj = JSONObject(string)
                        // A missing or non-success status reports an error to the view.
                        if (obj.has("status")){

                            // getInt also accepts a numeric string; a non-numeric status throws
                            // JSONException, which the catch below reports with the network-error
                            // message rather than the data-error one.
                            val code = obj.getInt("status")
                            if (code == Constant.ResponseStatus.SUCCE.ordinal) {
                                // examTypeId is handed back with the bean exactly as the caller
                                // passed it, including null.
                                val bean = Gson().fromJson<StudentScoreDaliybightBean>(string, StudentScoreDaliybightBean::class.java)
                                getView()?.dealDaliyBightDatas(bean,examTypeId)
                            } else {
                                getView()?.loadError("数据错误")
                            }
                        }else{
                            getView()?.loadError("数据错误")
                        }

                    } catch (e: JSONException) {
                        getView()?.loadError("网络错误")
                    }
                }

                override fun isShowLoadingDialog(): Boolean {
                    return true
                }
            })


    }

    /**
     * 查询是否允许陪养扣分数据
     *schoolId
     */
    fun loadfindIsReduce(schoolId: String?){

        // With a null or empty schoolId the request goes out with no parameters at all.
        val param = HashMap<String, String>()
        if (!TextUtils.isEmpty(schoolId)) {
            param.put("schoolId", schoolId!!)
        }
        val url = BaseConstant.MESSAGE_URL + "api/offenseStudentOffense/findIsReduce"
        mApi.get(url,param).compose(RxHttpRepouseCompat.compatResult<String>())
            .subscribe(object  : RxExceptionSubscriber<String, IViewInterface.NewTypeActivityIView>(getView()){
                override fun apiError(code: Int, errorMsg: String) {
                    getView()?.loadError(errorMsg)
                }

                override fun onSuccess(string: String) {

                    val obj = JSONObject(string)
                    if (obj.has("status")) {
                        val code = obj.getInt("status")
                        // Both a success status and a returnValue key are required; returnValue is
                        // read as an int and passed to loadfindIsReduceSuccess.
                        if (code == Constant.ResponseStatus.SUCCE.ordinal&&obj.has("returnValue")) {
                            getView()?.loadfindIsReduceSuccess(obj.getInt("returnValue"))
                        } else{
                            getView()?.loadError("数据错误")
                        }
                    }else{
                        getView()?.loadError("数据错误")
                    }

                }

                override fun isShowLoadingDialog(): Boolean {
                    return false
                }
            })

    }

    /**
     * 删除
     */
    fun deletOffense(mobileId:String?,studentOffenseId:String?,createMobileId:String?,position:Int){
        //deletByOffenseId
        val param = HashMap<String, String>()
        // Each id is optional; any null or empty one is left out of the request rather than sent
        // blank.
        if (!TextUtils.isEmpty(mobileId)) {
            param.put("mobileId", mobileId!!)
        }
        if (!TextUtils.isEmpty(studentOffenseId)) {
            param.put("studentOffenseId", studentOffenseId!!)
        }
        if (!TextUtils.isEmpty(createMobileId)) {
            param.put("createMobileId", createMobileId!!)
        }
        val url = BaseConstant.MESSAGE_URL + "api/offenseStudentOffense/deletByOffenseId"
        mApi.get(url,param).compose(RxHttpRepouseCompat.compatResult<String>())
            .subscribe(object  : RxExceptionSubscriber<String, IViewInterface.NewTypeActivityIView>(getView()){
                override fun apiError(code: Int, errorMsg: String) {
                    getView()?.loadError(errorMsg)
                }

                override fun onSuccess(string: String) {

                    val obj = JSONObject(string)
                    if (obj.has("status")) {
                        val code = obj.getInt("status")
                        if (code == Constant.ResponseStatus.SUCCE.ordinal) {
                            // msg is read with getString, so a success reply without msg throws
                            // JSONException out of onSuccess; position is returned so the view can
                            // match the reply to the item that started the delete.
                            getView()?.deletOffenseSuccess(obj.getString("msg"),position)
                        } else {
                            getView()?.loadError("数据错误")
                        }
                    }else{
                        getView()?.loadError("数据错误")
                    }

                }

                override fun isShowLoadingDialog(): Boolean {
                    return false
                }
            })

    }

    /**
     * 已联系
     */
    fun noticeItem(mobileId:String?,studentOffenseId:String?,parentName:String?,position: Int){
        //updateIsLoveById
        val param = HashMap<String, String>()
        if (!TextUtils.isEmpty(mobileId)) {
            // The mobileId argument is sent under the key parentMobileId, whereas deletOffense
            // sends it as mobileId.
            param.put("parentMobileId", mobileId!!)
        }
        if (!TextUtils.isEmpty(studentOffenseId)) {
            param.put("studentOffenseId", studentOffenseId!!)
        }
        if (!TextUtils.isEmpty(parentName)) {
            param.put("parentName", parentName!!)
        }
        val url = BaseConstant.MESSAGE_URL + "api/offenseStudentOffense/updateIsLoveById"
        mApi.get(url,param).compose(RxHttpRepouseCompat.compatResult<String>())
            .subscribe(object  : RxExceptionSubscriber<String, IViewInterface.NewTypeActivityIView>(getView()){
                override fun apiError(code: Int, errorMsg: String) {
                    getView()?.loadError(errorMsg)
                }

                override fun onSuccess(string: String) {

                    val obj = JSONObject(string)
                    if (obj.has("status")) {
                        val code = obj.getInt("status")
                        if (code == Constant.ResponseStatus.SUCCE.ordinal) {
                            // As in deletOffense, the server's msg and the caller's position go
                            // back together, and a missing msg throws JSONException.
                            getView()?.noticeOffenseSuccess(obj.getString("msg"),position)
                        } else{
                            getView()?.loadError("数据错误")
                        }
                    }else{
                        getView()?.loadError("数据错误")
                    }

                }

                override fun isShowLoadingDialog(): Boolean {
                    return false
                }
            })
    }



}
