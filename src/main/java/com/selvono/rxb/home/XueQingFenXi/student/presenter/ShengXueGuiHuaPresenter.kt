/*
 * Requests one page of course-improvement records filtered by school, grade, class and type, and
 * passes the decoded page to the view. The single method posts its parameters, checks the JSON
 * "status" against the ordinal of SUCCE, and decodes the body into ShengXeGuiHuaBean with Gson.
 * The requested page number goes to the view together with the result.
 */
package com.selvono.rxb.home.XueQingFenXi.student.presenter

import android.text.TextUtils

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant

import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.XueQingFenXi.bean.ShengXeGuiHuaBean
import com.selvono.rxb.http.Constant

import org.json.JSONException
import org.json.JSONObject

class ShengXueGuiHuaPresenter
constructor(mApi: RxApi, mGson: Gson) :
        BasePresenter<IViewInterface.ShengXueGuiHuaView>(mApi, mGson) {
    /**
     * 列表数据
     */
    fun loadData(schoolId: String?, gradeId: String?, classId: String?, dataType: String?, page: Int) {

        // Each filter is added only when it is neither null nor empty, while page is always sent
        // as text. For example, schoolId "5" with the other filters null and page 2 gives
        // {schoolId=5, page=2}.
        val maps = HashMap<String, String>()
        if (!TextUtils.isEmpty(schoolId))
            maps["schoolId"] = schoolId!!
        if (!TextUtils.isEmpty(gradeId))
            maps["gradeId"] = gradeId!!
        if (!TextUtils.isEmpty(classId))
            maps["classId"] = classId!!
        if (!TextUtils.isEmpty(dataType))
            // The dataType argument goes out under the key "type".
            maps["type"] = dataType!!
        maps["page"] = page.toString()

        // Sent as POST to the course-improvement list endpoint under BaseConstant.MESSAGE_URL.
        mApi.post(BaseConstant.MESSAGE_URL + "api/courseImprove/listCourseImprove", maps)
                .compose(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.SScoreActivityIView>(view) {

                    override fun onSuccess(t: String) {
                        try {
                            val data = JSONObject(t)
                            if (data.has("status")) {
                                if (data.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                    // The page argument captured by this callback goes back to the
                                    // view unchanged, so each result arrives paired with the page
                                    // number that was requested for it.
                                    view?.loadSuccess(mGson.fromJson(t, ShengXeGuiHuaBean::class.java),page)
                                } else {
                                    // A non-success status sends an empty message and a missing
                                    // status sends a parse error. Malformed JSON is logged
                                    // and also sends a parse error.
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

                    // Failures raised by the subscriber base arrive here; only msg is forwarded,
                    // and the code is dropped.
                    override fun apiError(code: Int, msg: String) {
                        view?.loadError(msg)
                    }

                    // Returns true for this request.
                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                })
    }
}
