/*
 * Loads one page of teacher comments for a student and exam type and passes the parsed result to
 * TeacherEvaDetailActivityView. The call always sends page, adds studentId and examTypeId only
 * when they are non-empty, and posts them to api/examComment/list. The subscriber checks the int
 * status against the ordinal of ResponseStatus.SUCCE before Gson parses the JSON into
 * TeacherEvaDetailBean.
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
import com.selvono.rxb.home.XueQingFenXi.bean.t_eva_detail.TeacherEvaDetailBean
import com.selvono.rxb.http.Constant
import org.json.JSONException
import org.json.JSONObject

class TeacherEvaDetailPresenter(mApi: RxApi?, mGson: Gson?) : BasePresenter<IViewInterface.TeacherEvaDetailActivityView?>(mApi, mGson) {

    /**
     * 老师评价需要获取详情
     */
    fun loadData(page: Int, examTypeId: String?, studentId: String?) {
        val params = HashMap<String, String>()
        // page is always included, so page 1 is sent as "1". The two ids are added only when
        // neither is null nor empty.
        params["page"] = page.toString() + ""
        if (!TextUtils.isEmpty(studentId)) { params["studentId"] = studentId!! }
        if (!TextUtils.isEmpty(examTypeId)) { params["examTypeId"] = examTypeId!! }
        val url = BaseConstant.MESSAGE_URL + "api/examComment/list"
        val mObservable = mApi.post(url, params as Map<String, String>?).compose(RxHttpRepouseCompat.compatResult())
        mObservable.subscribe(object : RxExceptionSubscriber<String?, IViewInterface.TeacherEvaDetailActivityView?>(getView()) {
            override fun apiError(code: Int, errorMsg: String) {
                // Request errors carry the server message to loadError. Every local failure below
                // uses the same callback with a fixed parse-error text.
                view?.loadError(errorMsg)
            }

            override fun onSuccess(json: String) {
                try {
                    val jsonObject = JSONObject(json)
                    if (jsonObject.has("status")) {
                        val status = jsonObject.getInt("status")
                        if (status == Constant.ResponseStatus.SUCCE.ordinal) {
                            // The requested page is returned with the bean, so the view knows
                            // which page this result belongs to.
                            view?.loadSuccess(mGson.fromJson(json, TeacherEvaDetailBean::class.java), page)
                        } else {
                            view?.loadError("数据解析错误")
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
}
