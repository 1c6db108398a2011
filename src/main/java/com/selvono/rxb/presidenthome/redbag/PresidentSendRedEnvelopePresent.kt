/*
 * Posts red envelopes and loads the class, teacher and condition-type data the sending screen
 * needs, reporting each result to the attached view. Each method sends one GET or POST through
 * mApi, passes the string body through RxHttpRepouseCompat.compatResult, and hands it to an
 * anonymous RxExceptionSubscriber. Three of the four success handlers parse the body with
 * JSONObject first and bind it to a bean only when its "status" text matches the SUCCE ordinal.
 * postRadBag binds without that check. The methods share no state beyond mApi, mGson and view, so
 * they can be called in any order.
 */
package com.selvono.rxb.presidenthome.redbag

import android.text.TextUtils
import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.log.XLog
import cn.droidlover.xdroidmvp.net.BaseConstant
import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface.IPresidentSendRedEnvelopeKotlinIView
import com.selvono.rxb.base.mvp.dagger2.IViewInterface.ISendRedEnvelopeMVPView
import com.selvono.rxb.home.beans.GradeClassBean
import com.selvono.rxb.home.beans.GradeClassTeacherBean
import com.selvono.rxb.home.red_envelope.present.RedBagConditionType
import com.selvono.rxb.new_pages.utils.retrofit.BaseResponse
import com.selvono.rxb.http.Constant
import org.json.JSONException
import org.json.JSONObject

/**
 * mApi and mGson go to BasePresenter, and each request method below uses the inherited mApi and
 * view.
 */
class PresidentSendRedEnvelopePresent(mApi: RxApi, mGson: Gson) :
    BasePresenter<IPresidentSendRedEnvelopeKotlinIView>(mApi, mGson) {
    /**
     * 发红包
     */
    fun postRadBag(dataMap: HashMap<String, String>, endUrl: String) {
        // The caller supplies both the path suffix and the form fields, and nothing here checks
        // either one.
        val urlStr = BaseConstant.MESSAGE_URL + endUrl

        mApi.post(
            urlStr, dataMap
        ).compose(RxHttpRepouseCompat.compatResult<String>())
            .subscribe(object :
                RxExceptionSubscriber<String, IPresidentSendRedEnvelopeKotlinIView>(view) {
                override fun apiError(code: Int, errorMsg: String) {
                    view?.onErrorNetWork(errorMsg)
                }

                override fun onSuccess(string: String) {
                    // No status check happens here. The parsed BaseResponse reaches the view as it
                    // is, with its generic payload left untyped.
                    val response: BaseResponse<*> = Gson().fromJson(string, BaseResponse::class.java)
                    view?.postRedBagSucdess(response)
                }

                // Returning true opts this request into the subscriber's loading-dialog hook, and
                // the other three requests do the same.
                override fun isShowLoadingDialog(): Boolean {
                    return true
                }
            })

    }


    /**
     * 加载班级数据
     */
    fun loadClassDatas(
        schoolId: String?
    ) {
        val urlStr = BaseConstant.MESSAGE_URL + "api/schoolFamily/selectGradesFetchClass"
        val dataMap =
            HashMap<String, String>()
        // A null or empty schoolId leaves the map empty, so the request goes out without that
        // parameter rather than with a blank value. The !! cannot throw because isEmpty returns
        // true for null.
        if (!TextUtils.isEmpty(schoolId)) {
            dataMap["schoolId"] = schoolId!!
        }

        mApi.get(
            urlStr, dataMap
        ).compose(RxHttpRepouseCompat.compatResult<String>())
            .subscribe(object :
                RxExceptionSubscriber<String, IPresidentSendRedEnvelopeKotlinIView>(view) {
                override fun apiError(code: Int, errorMsg: String) {
                    view?.onErrorNetWork(errorMsg)
                }

                override fun onSuccess(string: String) {
                    try {
                        val josnObj = JSONObject(string)
                        // getString throws JSONException when "status" is absent and turns a
                        // numeric value into text, so a status of 1 and "1" read the same.
                        val status = josnObj.getString("status")
                        // The status must equal the decimal text of the SUCCE ordinal. For
                        // example, an ordinal of 1 matches only the string "1".
                        if (status == "" + Constant.ResponseStatus.SUCCE.ordinal) {
                            val b: GradeClassBean = Gson().fromJson(string, GradeClassBean::class.java)
                            view?.loadClassDatasSuccess(b)
                        } else {
                            view?.onErrorNetWork("数据错误")
                        }
                    } catch (e: JSONException) {
                        // Malformed JSON or a missing status ends up here and reaches the view
                        // with the same message as a non-success status.
                        view?.onErrorNetWork("数据错误")
                        e.printStackTrace()
                    }

                }

                override fun isShowLoadingDialog(): Boolean {
                    return true
                }
            })
    }

    /**
     * 加载老师
     */
    fun loadTeacherPersonDatas(
        urlStr: String,
        dataMap: HashMap<String, String>
    ) {
        // Unlike loadClassDatas, this method takes the full URL and every parameter from the
        // caller and adds no base URL.
        mApi.get(
            urlStr, dataMap
        ).compose(RxHttpRepouseCompat.compatResult<String>())
            .subscribe(object :
                RxExceptionSubscriber<String, IPresidentSendRedEnvelopeKotlinIView>(view) {
                override fun apiError(code: Int, errorMsg: String) {
                    view?.onErrorNetWork(errorMsg)
                }

                override fun onSuccess(string: String) {
                    try {
                        val josnObj = JSONObject(string)
                        val status = josnObj.getString("status")
                        if (status == "" + Constant.ResponseStatus.SUCCE.ordinal) {
                            val b: GradeClassTeacherBean = Gson().fromJson(
                                string,
                                GradeClassTeacherBean::class.java
                            )
                            view?.loadTeacherDatasSucess(b)
                        } else {
                            // Teacher failures go to loadTeacherDatasError, not onErrorNetWork,
                            // which keeps them apart from the errors that apiError reports.
                            view?.loadTeacherDatasError("加载出错了")
                        }
                    } catch (e: JSONException) {
                        view?.loadTeacherDatasError("加载出错了")
                        e.printStackTrace()
                    }

                }

                override fun isShowLoadingDialog(): Boolean {
                    return true
                }
            })

    }

    /**
     * 加载红包条件信息
     */
    fun loadConditionType() {
        // This path goes to mApi without the MESSAGE_URL prefix the other methods add, and the
        // query map is empty.
        val urlStr = "api/redBag/findConditionType"
        mApi.get(urlStr, HashMap()).compose(RxHttpRepouseCompat.compatResult<String>())
            .subscribe(object : RxExceptionSubscriber<String, ISendRedEnvelopeMVPView>(view) {
                override fun apiError(code: Int, errorMsg: String) {
                    view?.onErrorNetWork(errorMsg)
                }

                override fun onSuccess(string: String) {
                    try {
                        val josnObj = JSONObject(string)
                        // The whole parsed response is logged at debug level before the status is
                        // checked.
                        XLog.d("SendRedEnvelopePresent ren$josnObj")
                        val status = josnObj.getString("status")
                        if (status == "" + Constant.ResponseStatus.SUCCE.ordinal) {
                            // This handler binds with the injected mGson, while the other handlers
                            // create a new Gson for each response.
                            val r = mGson.fromJson(
                                string,
                                RedBagConditionType::class.java
                            )
                            view?.loadConditionTypeSuccess(r)
                        } else {
                            // Condition-type failures are reported through loadTeacherDatasError,
                            // the same callback the teacher loader uses.
                            view?.loadTeacherDatasError("数据错误")
                        }
                    } catch (e: JSONException) {
                        view?.loadTeacherDatasError("数据错误")
                        e.printStackTrace()
                    }

                }

                override fun isShowLoadingDialog(): Boolean {
                    return true
                }
            })
    }


}
