/*
 * Sends a filtered query for a page of score sections and turns the reply into a view callback.
 * loadDate builds a parameter map from the non-empty filters plus the page number and posts it to
 * the listScoreSection endpoint. An anonymous subscriber then checks the JSON status field. On
 * success it parses the whole body with Gson into TScoreDetailBean; otherwise it reports an error
 * string. The view reference it calls may be null.
 */
package com.selvono.rxb.home.XueQingFenXi.teacher.presenter

import android.text.TextUtils
import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant
import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.XueQingFenXi.bean.tscore_detail.TScoreDetailBean
import com.selvono.rxb.http.Constant
import org.json.JSONException
import org.json.JSONObject

/**
 * 教师端成绩详情页面
 */
class TScoreDetailFragmentPresent(mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.TScoreDetailFragmentView>(mApi, mGson) {

    /**
     * Every filter is optional: TextUtils.isEmpty is true for both null and "", so a null or empty
     * argument leaves its key out of the map, and the !! after each check cannot throw. Only page
     * is always sent, as decimal text; for example, page 2 becomes "2".
     */
    fun loadDate(schoolId: String?, gradeId: String?, classId: String?, dateStr: String?, upOrDown: String?, majorId: String?, examTypeId: String?, section: String?, page: Int) {
        val hashMap = HashMap<String, String>()
        if (!TextUtils.isEmpty(schoolId)) {
            hashMap.put("schoolId", schoolId!!)
        }
        if (!TextUtils.isEmpty(gradeId)) {
            hashMap.put("gradeId", gradeId!!)
        }
        if (!TextUtils.isEmpty(classId)) {
            hashMap.put("classId", classId!!)
        }
        if (!TextUtils.isEmpty(dateStr)) {
            hashMap.put("dateStr", dateStr!!)
        }
        if (!TextUtils.isEmpty(upOrDown)) {
            hashMap.put("upOrDown", upOrDown!!)
        }
        if (!TextUtils.isEmpty(majorId)) {
            hashMap.put("majorId", majorId!!)
        }
        if (!TextUtils.isEmpty(examTypeId)) {
            hashMap.put("examTypeId", examTypeId!!)
        }
        if (!TextUtils.isEmpty(section)) {
            hashMap.put("section", section!!)
        }
        hashMap.put("page", page.toString())
        mApi.post(BaseConstant.MESSAGE_URL + "api/examScore/listScoreSection", hashMap)
                .compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.TScoreDetailFragmentView>(view) {
                    override fun apiError(code: Int, errorMsg: String) {
                        this@TScoreDetailFragmentPresent.view?.loadError(errorMsg)
                    }

                    // Success requires a status key whose value equals the ordinal of
                    // ResponseStatus.SUCCE, so the comparison follows that enum's declaration
                    // order. The page argument is handed back with the bean so the view knows
                    // which page this result answers.
                    override fun onSuccess(string: String) {
                        try {
                            val jsonObject = JSONObject(string)
                            if (jsonObject.has("status")) {
                                val status = jsonObject.getInt("status")
                                if (status == Constant.ResponseStatus.SUCCE.ordinal) {
                                    this@TScoreDetailFragmentPresent.view?.loadSuccess(mGson.fromJson(string,
                                            TScoreDetailBean::class.java), page)
                                } else {
                                    // A present but non-success status reports an empty message,
                                    // unlike the missing-status and parse-failure paths, which
                                    // send the fixed escaped message.
                                    this@TScoreDetailFragmentPresent.view?.loadError("")
                                }
                            } else {
                                this@TScoreDetailFragmentPresent.view?.loadError("\u6570\u636e\u89e3\u6790\u9519\u8bef")
                            }
                        } catch (e: JSONException) {
                            // JSONObject throws this for a malformed body, and getInt throws it
                            // when status is not numeric, so both cases end here.
                            e.printStackTrace()
                            this@TScoreDetailFragmentPresent.view?.loadError("\u6570\u636e\u89e3\u6790\u9519\u8bef")
                        }

                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                })
    }
}
