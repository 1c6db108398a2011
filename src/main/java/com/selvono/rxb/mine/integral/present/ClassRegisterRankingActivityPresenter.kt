/*
 * Sends two POST requests for the class ranking screen and reports each outcome to the attached
 * IClassRegisterRankingActivityView. loadDate builds its form map from whichever arguments are
 * non-empty and posts it to a path the caller chooses under BaseConstant.MESSAGE_URL, while
 * updateLike posts to a fixed scoreThumUp path. Both pass the reply through
 * RxHttpRepouseCompat.compatResult and then read a JSON status field. A status equal to the SUCCE
 * ordinal calls the view's success method, any other status forwards the server msg to loadError,
 * and a missing status or a JSON error sends a fixed error text. Every callback reaches the view
 * through ?., so nothing is reported while the view is null.
 */
package com.selvono.rxb.mine.integral.present

import android.text.TextUtils
import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant
import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.http.Constant
import com.selvono.rxb.mine.integral.data.RegisterRanking.RegisterRanking
import org.json.JSONException
import org.json.JSONObject

class ClassRegisterRankingActivityPresenter(mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.IClassRegisterRankingActivityView>(mApi, mGson) {

    /**
     * Each of the seven optional arguments becomes a form field only when TextUtils.isEmpty is
     * false, so null and "" are both left out. For example, page "2", mobileId "" and schoolId
     * null yield a map holding only page=2. dataUrl is required and is appended unchanged to
     * MESSAGE_URL.
     */
    fun loadDate(page: String?, mobileId: String?, attendanceType: String?, classIds: String?, powerId: String?,
                 schoolId: String?, dataUrl: String, powerType: String?) {
        val viewtext = HashMap<String, String>()
        if (!TextUtils.isEmpty(page)) {
            // The !! cannot throw here, because isEmpty already returned true for null and the
            // branch was skipped; the same holds for each field below.
            viewtext["page"] = page!!
        }

        if (!TextUtils.isEmpty(mobileId)) {
            viewtext["mobileId"] = mobileId!!
        }
        if (!TextUtils.isEmpty(powerId)) {
            viewtext["powerId"] = powerId!!
        }
        if (!TextUtils.isEmpty(powerType)) {
            viewtext["powerType"] = powerType!!
        }
        if (!TextUtils.isEmpty(schoolId)) {
            viewtext["schoolId"] = schoolId!!
        }
        if (!TextUtils.isEmpty(attendanceType)) {
            viewtext["attendanceType"] = attendanceType!!
        }
        if (!TextUtils.isEmpty(classIds)) {
            viewtext["classIds"] = classIds!!
        }
        // The reply is requested as a String so that onSuccess can check status with org.json
        // before handing the same text to Gson.
        mApi.post(BaseConstant.MESSAGE_URL + dataUrl, viewtext)
                .compose(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.IClassRegisterRankingActivityView>(view) {
                    // Only errorMsg reaches the view; the numeric code is not passed on.
                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)
                    }

                    override fun onSuccess(s: String) {
                        try {
                            val jsonObject = JSONObject(s)
                            if (jsonObject.has("status")) {
                                // Success means status equals the ordinal of
                                // Constant.ResponseStatus.SUCCE, so reordering that enum would
                                // change which number counts as success.
                                if (jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                    //loadSuccess
                                    view?.loadSuccess(mGson.fromJson(s, RegisterRanking::class.java))
                                } else {
                                    // getString throws JSONException when msg is absent, so
                                    // control goes to the catch below and no null is passed to the
                                    // view.
                                    view?.loadError(jsonObject.getString("msg"))
                                }
                            } else {
                                // A body without status is treated as unparseable and gets the
                                // same fixed message as a JSON error.
                                view?.loadError("数据解析错误")
                            }

                        } catch (e: JSONException) {
                            // Malformed JSON, or a missing msg field, is logged here and
                            // reported to the view.
                            e.printStackTrace()
                            view?.loadError("数据解析错误")
                        }

                    }

                    // Returns true for this request's loading-dialog query from
                    // RxExceptionSubscriber.
                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                })
    }

    /**
     * 点赞
     */
    fun updateLike(listMobileId: String, upMobileId: String?, position: Int) {

        // listMobileId is always sent as mobileId, while upMobileId is added only when non-empty.
        // position plays no part in the request and is handed back unchanged to loadLikeSuccess,
        // so the view can match the reply to a list row.
        val viewtext = HashMap<String, String>()
        viewtext.put("mobileId", listMobileId)
        if(!TextUtils.isEmpty(upMobileId)){
            viewtext.put("upMobileId", upMobileId!!)
        }

        mApi.post(BaseConstant.MESSAGE_URL + "api/scoreThumUp/saveScoreHandUp", viewtext)
                .compose(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.IClassRegisterRankingActivityView>(view) {
                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)
                    }

                    override fun onSuccess(t: String) {
                        try {
                            val jsonObject = JSONObject(t)
                            if (jsonObject.has("status")) {
                                val status = jsonObject.getInt("status")
                                if (status == Constant.ResponseStatus.SUCCE.ordinal) {
                                    // On success the server msg is passed to the view together
                                    // with the caller's position; no model is parsed.
                                    view?.loadLikeSuccess(jsonObject.getString("msg"), position)
                                } else {
                                    view?.loadError(jsonObject.getString("msg"))
                                }
                            } else {

                                view?.loadError("数据解析错误")
                            }

                        } catch (e: JSONException) {
                            // As above, a parse failure or missing msg is logged and reported
                            // to the view.
                            e.printStackTrace()
                            view?.loadError("数据解析错误")
                        }

                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                })

    }
}
