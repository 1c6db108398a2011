/*
 * Requests a paged ranking table from the recoredRate endpoint by POST and delivers the
 * Gson-parsed TRankingBean to the view together with the searched studentName and page. Optional
 * filters, including a student name and a starRate/endRate pair, go into the request only when
 * non-empty, while page is always sent. The response is checked first as a JSONObject for an
 * integer status equal to SUCCE's ordinal, then parsed in full. Every failure path, from the API
 * error callback to a bad status or malformed JSON, reports through the view's loadError.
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
import com.selvono.rxb.home.XueQingFenXi.bean.t_class_ranking.TRankingBean
import com.selvono.rxb.http.Constant
import org.json.JSONException
import org.json.JSONObject

@SuppressLint("LongLogTag")
class TGradeRankingActivityPresenter constructor(mApi: RxApi, mGson: Gson) :
    BasePresenter<IViewInterface.TGradeRankingActivityIView>(mApi, mGson) {
    //加载 排名表格
    fun loadDate(
        schoolId: String?, studentName: String?, dateStr: String?, upOrDown: String?,
        majorId: String?, examTypeId: String?, gradeId: String?, classId: String?,
        starRate: String?,endRate: String?,
        page: Int
    ) {
        val map = HashMap<String, String>()

        // isEmpty treats null and "" alike, which is why the !! assertions in these branches
        // cannot throw.
        if (!TextUtils.isEmpty(schoolId)) {
            map["schoolId"] = schoolId!!
        }
        if (!TextUtils.isEmpty(dateStr)) {
            map["dateStr"] = dateStr!!
        }

        if (!TextUtils.isEmpty(studentName)) {
            map["studentName"] = studentName!!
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
        // starRate and endRate are checked separately: supplying only one sends only that key,
        // with no check that the two form a range.
        if (!TextUtils.isEmpty(starRate)) {
            map["starRate"] = starRate!!
        }
        if (!TextUtils.isEmpty(endRate)) {
            map["endRate"] = endRate!!
        }
        map["page"] = page.toString()

        val url = BaseConstant.MESSAGE_URL + "api/examScore/recoredRate"

        mApi.post(url, map).compose(RxHttpRepouseCompat.compatResult())
            .subscribe(object : RxExceptionSubscriber<String, IViewInterface.TGradeRankingActivityIView>(view) {
                override fun apiError(code: Int, errorMsg: String) {
                    view?.loadError(errorMsg)
                }

                override fun onSuccess(string: String) {
                    try {
                        val jsonObject = JSONObject(string)

                        if (jsonObject.has("status")) {
                            val status = jsonObject.getInt("status")
                            if (status == Constant.ResponseStatus.SUCCE.ordinal) {
                                // studentName is passed back unchanged, including null, so the
                                // view gets the name that produced this result.
                                view?.loadSuccess(mGson.fromJson(string, TRankingBean::class.java),studentName, page)
                            } else {
                                // A parsable body whose status is not the success ordinal is
                                // reported with an empty message rather than the parse-error text.
                                view?.loadError("")
                            }

                        } else {
                            view?.loadError("数据解析错误")
                        }

                    } catch (e: JSONException) {
                        // A body that is not valid JSON, or a status that is not an integer, is
                        // logged and reported to the view through loadError.
                        e.printStackTrace()
                        view?.loadError("数据解析错误")
                    }
                }

                override fun isShowLoadingDialog(): Boolean {
                    return true
                }
            })


    }
    //加载 排名表格
    fun loadDate(
        schoolId: String?, studentName: String?, dateStr: String?, upOrDown: String?,
        majorId: String?, examTypeId: String?, gradeId: String?, classId: String?,
        page: Int
    ) {
        // Passing null for both rate bounds makes isEmpty skip them, so this overload sends the
        // same request with no rate range.
        loadDate(schoolId,studentName,dateStr,upOrDown,majorId,examTypeId,gradeId,classId,null,null,page)
    }


}
