/*
 * Loads one page of a student's rewards from the studentReward endpoint and passes the parsed
 * StudentJiangZhuangBean to the StudentJiangZhuangFragmentView. loadData builds the query and
 * sends a GET through RxHttpRepouseCompat.compatResult. An RxExceptionSubscriber then dispatches
 * the outcome to the view.
 */
package com.selvono.rxb.home.evaluation.presenter

import android.text.TextUtils

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant

import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.evaluation.bean.StudentJiangZhuangBean
import com.selvono.rxb.http.Constant

import org.json.JSONException
import org.json.JSONObject

class StudentJiangZhuangFragmentPresenter(mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.StudentJiangZhuangFragmentView>(mApi, mGson) {

    fun loadData(studentId: String?, page: Int) {
        val map = HashMap<String, String>()
        if (!TextUtils.isEmpty(studentId))
            map["studentId"] = studentId!!
        // page is always sent, and it is returned unchanged with the bean, so the view gets the
        // page number along with that page's data.
        map["page"] = page.toString()
        val s = BaseConstant.MESSAGE_URL + "api/offenseStudentOffense/studentReward"
        mApi.get(s, map)
                .compose(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.StudentJiangZhuangFragmentView>(getView()) {
                    override fun onSuccess(string: String) {
                        try {
                            val obj = JSONObject(string)
                            // A body with no "status" field, or with a status other than the
                            // ordinal of Constant.ResponseStatus.SUCCE, is dropped without any
                            // call to the view.
                            if (obj.has("status")) {
                                val status = obj.getInt("status")
                                if (status == Constant.ResponseStatus.SUCCE.ordinal) {
                                    val daliyBightBean = Gson().fromJson(string, StudentJiangZhuangBean::class.java)
                                    getView()?.loadJiangZhuangSuccess(daliyBightBean, page)
                                }
                            }

                        } catch (e: JSONException) {
                            // Only malformed JSON ends up here, and the view gets a fixed message
                            // instead of the parser's text.
                            getView()?.loadError("网络错误")
                        }
                    }

                    override fun apiError(code: Int, errorMsg: String) {
                        getView()?.loadError(errorMsg)
                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                })
    }

}
