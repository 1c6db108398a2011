/*
 * Sends a teacher's filter choices to the perfectAndExcellentStudent endpoint by POST and hands
 * the parsed PerfectStudent result, with the requested page, to the bound view. Each call builds a
 * fresh map holding only the non-empty filters plus the page, so nothing carries over between
 * calls. The body is read as a JSONObject to compare its status with the ordinal of
 * Constant.ResponseStatus.SUCCE, and only then parsed in full with Gson. API errors, a non-success
 * status, a missing status and unparsable JSON all end in the view's loadError.
 */
package com.selvono.rxb.home.XueQingFenXi.teacher.presenter

import android.annotation.SuppressLint
import android.text.TextUtils
import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant
import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.XueQingFenXi.bean.perfect_student.PerfectStudent
import com.selvono.rxb.http.Constant
import org.json.JSONException
import org.json.JSONObject

@SuppressLint("LongLogTag")
class TGradePerfectActivityPresenter constructor(mApi: RxApi, mGson: Gson) :
    BasePresenter<IViewInterface.TGradePerfectActivityIView>(mApi, mGson) {
    //加载 优秀学生列表
    fun loadDate(
        schoolId: String?, dateStr: String?, upOrDown: String?,
        majorId: String?, examTypeId: String?, gradeId: String?, classId: String?, page: Int
    ) {
        val map = HashMap<String, String>()

        // TextUtils.isEmpty is true for null as well as "", so the !! below never sees null, and
        // empty filters are left out of the request instead of being sent blank.
        if (!TextUtils.isEmpty(schoolId)) {
            map["schoolId"] = schoolId!!
        }
        if (!TextUtils.isEmpty(dateStr)) {
            map["dateStr"] = dateStr!!
        }
        if (!TextUtils.isEmpty(upOrDown)) {
            map["upOrDown"] = upOrDown!!
        }
        if (!TextUtils.isEmpty(majorId)) {
            map["majorId"] = majorId!!
        }
        if (!TextUtils.isEmpty(examTypeId)) {
            map["examTypeId"] = examTypeId!!
        }
        if (!TextUtils.isEmpty(gradeId)) {
            map["gradeId"] =  gradeId!!
        }
        if (!TextUtils.isEmpty(classId)) {
            map["classId"] = classId!!
        }
        // The page is always sent, as its decimal text, so page 3 becomes "3".
        map["page"] = page.toString()


        val url = BaseConstant.MESSAGE_URL + "api/examScore/perfectAndExcellentStudent"

        mApi.post(url, map).compose(RxHttpRepouseCompat.compatResult())
            .subscribe(object : RxExceptionSubscriber<String, IViewInterface.TGradePerfectActivityIView>(view) {
                override fun apiError(code: Int, errorMsg: String) {
                    view?.loadError(errorMsg)
                }

                override fun onSuccess(string: String) {
                    try {
                        val jsonObject = JSONObject(string)

                        if (jsonObject.has("status")) {
                            val status = jsonObject.getInt("status")
                            // Success is matched by enum position: the status number must equal
                            // SUCCE's ordinal.
                            if (status == Constant.ResponseStatus.SUCCE.ordinal) {
                                // The page is passed back with the parsed result, so the view
                                // receives which page this result belongs to.
                                view?.loadSuccess(mGson.fromJson(string, PerfectStudent::class.java), page)
                            } else {
                                view?.loadError("")
                            }
                        } else {
                            view?.loadError("数据解析错误")
                        }


                    } catch (e: JSONException) {
                        view?.loadError("数据解析错误")
                    }
                }

                override fun isShowLoadingDialog(): Boolean {
                    return true
                }
            })



    }

    //加载 优秀学生列表
    fun loadDate(
        schoolId: String?,
        dateStr: String?, upOrDown: String?,  majorId: String?, examTypeId: String?, gradeId: String?, page: Int
    ) {
        // Passing "" for classId makes the isEmpty check drop the class filter, so this overload
        // sends no classId at all.
        loadDate(schoolId, dateStr, upOrDown, majorId, examTypeId, gradeId, "", page)
    }


}
