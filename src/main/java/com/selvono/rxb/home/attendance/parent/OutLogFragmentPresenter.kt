/*
 * Loads one page of out-of-school attendance records, either for a school, grade and class or for
 * a single student. Both loadOutLogData overloads pass into load, which fills the GET parameters
 * and calls the guardAttendance query. Only the reply's returnValue field is parsed into
 * ReturnValue for loadSuccess; other outcomes reach loadError.
 */
package com.selvono.rxb.home.attendance.parent

import android.text.TextUtils

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant

import com.google.gson.Gson
import com.selvono.rxb.base.mvp.IPresenter
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.attendance.bean.ReturnValue
import com.selvono.rxb.http.Constant

import org.json.JSONObject

/**
 * 类描述：外出申请记录
 */
class OutLogFragmentPresenter(mApi: RxApi?, mGson: Gson?) : BasePresenter<IViewInterface.IOutLogFragmentView>(mApi, mGson), IPresenter.OutLogFragmentIPresenter {

    override fun loadOutLogData(schoolId: String?, classId: String?, gradeId: String?, singleTimeStr: String?, pageNum: Int) {
        // The order differs from load's: gradeId comes before classId there. studentId is empty,
        // so it is left out.
        load(schoolId, gradeId, classId, singleTimeStr, "", pageNum)
    }

    fun loadOutLogData(studentId: String?, singleTimeStr: String?, pageNum: Int) {
        // School, grade and class are empty and thus omitted, leaving pageNum, singleTimeStr and
        // studentId.
        load("", "", "", singleTimeStr, studentId, pageNum)
    }

    private fun load(schoolId: String?, gradeId: String?, classId: String?, singleTimeStr: String?, studentId: String?, pageNum: Int) {
        val params = HashMap<String, String>()
        if (TextUtils.isEmpty(schoolId).not()) {
            params["schoolId"] = schoolId!!
        }
        // pageNum is always sent as decimal text, even if zero or negative.
        params["pageNum"] = pageNum.toString()
        if (TextUtils.isEmpty(classId).not()) {
            params["classId"] = classId!!
        }
        if (TextUtils.isEmpty(gradeId).not()) {
            params["gradeId"] = gradeId!!
        }
        if (TextUtils.isEmpty(studentId).not()) {
            params["studentId"] = studentId!!
        }
        // singleTimeStr is sent even when empty; a null value throws NullPointerException before
        // any request.
        params["singleTimeStr"] = singleTimeStr!!
        val loadUrl = BaseConstant.MESSAGE_URL + "api/guardAttendance/findBySchoolIdOrGradeIdOrClassIdOrStudentId"
        mApi.get(loadUrl, params)
                .compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.IOutLogFragmentView>(view) {
                    override fun onSuccess(string: String?) {
                        // No JSONException is caught: a non-JSON reply, or a success reply without
                        // returnValue, throws from onSuccess instead of calling loadError.
                        val jsonObject = JSONObject(string)

                        if (jsonObject.has("status") && jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                            val groupClassBasicBeans = mGson.fromJson(jsonObject.getString("returnValue"), ReturnValue::class.java)
                            // Gson yields null for an empty returnValue string, which is routed to
                            // loadError.
                            if (groupClassBasicBeans != null) {
                                view?.loadSuccess(groupClassBasicBeans)
                            } else {
                                view?.loadError("解析错误")
                            }
                        } else {
                            view?.loadError("解析错误")
                        }
                    }

                    override fun apiError(code: Int, errorMsg: String?) {
                        // The code is dropped; only the message reaches the view.
                        view?.loadError(errorMsg)
                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                })
    }

}
