/*
 * Sends a teacher's actions on one student application and loads what the detail screen shows.
 * There are four requests: a pass-or-refuse decision, a pass that also carries chosen names and
 * ids, a teacher list lookup by mobileId, and the application detail by searchId. Each method
 * builds a form map from its arguments, posts it to its own endpoint and handles the reply the
 * same way. A status matching the ordinal of ResponseStatus.SUCCE means success, any other status
 * gives loadError with an empty message, and a missing status field gives a parse-error message.
 * Both decision calls end in passOrRefuseByTeacherSuccess, while the two loads hand Gson-parsed
 * beans to loadTeacherSuccess and loadDetailSuccess.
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
import com.selvono.rxb.home.sxpq.bean.SearchCompanyApplayDetail
import com.selvono.rxb.home.sxpq.bean.ShenPiTeacherJson
import com.selvono.rxb.http.Constant
import org.json.JSONException
import org.json.JSONObject

class StudentApplyInfoDetailActivityPresenter (mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.IStudentApplyInfoDetailActivityView>(mApi, mGson){


    /**
     * searchId and mobileId are left out when null or empty, but status is required. A null status
     * throws at status!! before any request is sent, while an empty one is posted as is.
     */
    fun passOrRefuseByTeacher(mobileId: String?, searchId: String?,status: String?) {

        val headParames = HashMap<String, String>()
        if (!TextUtils.isEmpty(searchId)) {
            headParames.put("searchId", searchId!!)
        }
        if (!TextUtils.isEmpty(mobileId)) {
            // isEmpty has already ruled out null here, so the elvis fallback never applies and the
            // value is put unchanged.
            headParames.put("mobileId", mobileId?.toString() ?: "")
        }
        headParames.put("status", status!!)

        mApi.post(BaseConstant.MESSAGE_URL + "api/searchCompany/passOrRefuseByTeacher" , headParames)
                .compose(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.IStudentApplyInfoDetailActivityView>(view) {

                    override fun apiError(code: Int, errorMsg: String) {
                        // Failures passed to apiError reach the view with the server's message,
                        // the same as in the other three methods.
                        view?.loadError(errorMsg)
                    }

                    override fun onSuccess(string: String) {
                        XLog.e("TClassScoreActivityPresenter  loadData", string)
                        val jsonObject: JSONObject
                        try {
                            jsonObject = JSONObject(string)
                            if (jsonObject.has("status")) {
                                // Success means the status equals the ordinal of
                                // ResponseStatus.SUCCE, so this comparison follows that constant's
                                // position in the enum.
                                if (jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) { //请求成功
                                    // optString("msg") gives an empty string when msg is absent,
                                    // so a successful status without msg still reaches the view.
                                    view?.passOrRefuseByTeacherSuccess(jsonObject.optString("msg"))
                                } else {
                                    // A readable reply with any other status gives loadError an
                                    // empty message, and the view supplies its own text.
                                    view?.loadError("")
                                }
                            } else {
                                // A reply with no status field is reported with the same
                                // parse-error message as one that is not valid JSON.
                                view?.loadError("数据解析错误")
                            }
                        } catch (e: JSONException) {
                            // Parse failures are logged and reported to the view.
                            e.printStackTrace()
                            view?.loadError("数据解析错误")
                        }

                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }

                })
    }


    /**
     * Extends the pass request with mobileIds, userNames and possible. Each of the five optional
     * strings is left out when null or empty, and as in passOrRefuseByTeacher a null status throws
     * before posting. For example, searchId "s1", userNames "", status "1" and the rest null give
     * {searchId=s1, status=1}.
     */
    fun passAndChooseTeacher(mobileId: String?, searchId: String?,possible: String?,userNames: String?,mobileIds: String?,status: String?) {

        val headParames = HashMap<String, String>()
        if (!TextUtils.isEmpty(mobileIds)) {
            headParames.put("mobileIds", mobileIds!!)
        }
        if (!TextUtils.isEmpty(userNames)) {
            headParames.put("userNames", userNames!!)
        }
        if (!TextUtils.isEmpty(possible)) {
            headParames.put("possible", possible!!)
        }
        if (!TextUtils.isEmpty(searchId)) {
            headParames.put("searchId", searchId!!)
        }
        if (!TextUtils.isEmpty(mobileId)) {
            headParames.put("mobileId", mobileId?.toString() ?: "")
        }
        // status is put last and unconditionally, so it is the only key that is always present in
        // this request.
        headParames.put("status", status!!)

        mApi.post(BaseConstant.MESSAGE_URL + "api/searchCompany/passAndChooseTeacher" , headParames)
                .compose(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.IStudentApplyInfoDetailActivityView>(view) {

                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)
                    }

                    override fun onSuccess(string: String) {
                        val jsonObject: JSONObject
                        try {
                            jsonObject = JSONObject(string)
                            if (jsonObject.has("status")) {
                                // Same success test as passOrRefuseByTeacher: the status must
                                // equal the ordinal of ResponseStatus.SUCCE.
                                if (jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) { //请求成功
                                    // Reuses passOrRefuseByTeacherSuccess, so the view gets the
                                    // same callback for both calls. A missing msg gives an
                                    // empty message.
                                    view?.passOrRefuseByTeacherSuccess(jsonObject.optString("msg"))
                                } else {
                                    view?.loadError("")
                                }
                            } else {
                                view?.loadError("数据解析错误")
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            view?.loadError("数据解析错误")
                        }

                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }

                })
    }

    /**
     * 老师选择指定老师
     */

    fun myfastenTeacher(mobileId: String?) {

        // mobileId is put with !! and no emptiness check. A null value throws before the request,
        // and an empty string is posted unchanged.
        val headParames = HashMap<String, String>()
        headParames.put("mobileId", mobileId!!)

        mApi.post(BaseConstant.MESSAGE_URL + "api/studentResume/MySearchfastenTeacher" , headParames)
                .compose(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.ITFangXingShenPiDetailActivityView>(view) {

                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)
                    }

                    override fun onSuccess(string: String) {
                        val jsonObject: JSONObject
                        try {
                            jsonObject = JSONObject(string)
                            if (jsonObject.has("status")) {
                                if (jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) { //请求成功
                                    // Gson reads the whole reply into ShenPiTeacherJson, so the
                                    // bean's fields are matched against the reply's top-level
                                    // keys.
                                    view?.loadTeacherSuccess(mGson.fromJson(string, ShenPiTeacherJson::class.java))
                                } else {
                                    // Any non-success status gives an empty error message, as in
                                    // the other methods.
                                    view?.loadError("")
                                }
                            } else {
                                view?.loadError("数据解析错误")
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            view?.loadError("数据解析错误")
                        }

                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }

                })
    }

    /**
     * 自荐详情加载
     */
    fun loadDetail(searchId: String?) {

        val headParames = HashMap<String, String>()
        // With a null or empty searchId the map stays empty, and the request is still posted
        // without an id.
        if (!TextUtils.isEmpty(searchId)) {
            headParames.put("searchId", searchId!!)
        }

        mApi.post(BaseConstant.MESSAGE_URL + "api/searchCompany/searchComanyDetail" , headParames)
                .compose(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.ITFangXingShenPiDetailActivityView>(view) {

                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)
                    }

                    override fun onSuccess(string: String) {
                        val jsonObject: JSONObject
                        try {
                            jsonObject = JSONObject(string)
                            if (jsonObject.has("status")) {
                                if (jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) { //请求成功
                                    // The whole reply is parsed into SearchCompanyApplayDetail and
                                    // passed on in a single call.
                                    view?.loadDetailSuccess(mGson.fromJson(string, SearchCompanyApplayDetail::class.java))
                                } else {
                                    view?.loadError("")
                                }
                            } else {
                                view?.loadError("数据解析错误")
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            // Invalid JSON is reported with the same parse-error message as a
                            // reply with no status field.
                            view?.loadError("数据解析错误")
                        }

                    }

                    override fun isShowLoadingDialog(): Boolean {
                        // Returns true here, as in every request of both presenters.
                        return true
                    }

                })
    }
}
