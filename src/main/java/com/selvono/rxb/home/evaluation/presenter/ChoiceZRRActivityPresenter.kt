/*
 * Fetches a paged list of class teachers, optionally filtered by class, name or school, and
 * records a chosen teacher against a student, both through GET requests to the message server.
 * Each method builds a query map, sends it with mApi.get, passes the reply through
 * RxHttpRepouseCompat.compatResult and handles it in an RxExceptionSubscriber bound to the current
 * view, which shows a loading dialog. A reply counts as success only when its status field equals
 * the ordinal of Constant.ResponseStatus.SUCCE. In that case the whole body is parsed with Gson
 * and handed to the view; otherwise the view's loadError is called.
 */
package com.selvono.rxb.home.evaluation.presenter

import android.text.TextUtils
import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.mvp.IView
import cn.droidlover.xdroidmvp.net.BaseConstant
import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.evaluation.bean.ClassTeacherBean
import com.selvono.rxb.home.evaluation.bean.ClassTeacherVo
import com.selvono.rxb.new_pages.utils.retrofit.BaseResponse
import com.selvono.rxb.http.Constant
import org.json.JSONObject

class ChoiceZRRActivityPresenter (mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.ChoiceZRRActivityIView>(mApi, mGson) {
    /**
     * Blank or null filters are left out of the query rather than sent, so a call with only a page
     * number lists teachers with no class, name or school filter. The page is always sent and is
     * handed back unchanged to loadTeacherSuccess, so the view can tell which page arrived.
     */
    fun loadTeachreData(classId: String?, teacherName: String?, page: Int, schoolId: String?) {
        val map = HashMap<String, String>()
        if (!TextUtils.isEmpty(classId)) {
            map["classId"] = classId!!
        }
        if (!TextUtils.isEmpty(teacherName)) {
            map["userName"] = teacherName!!
        }
        if (!TextUtils.isEmpty(schoolId)) {
            map["schoolId"] = schoolId!!
        }
        map["page"] = page.toString() + ""
        val s = BaseConstant.MESSAGE_URL+"api/offenseExtraCareStudent/findHeadTeacherByExtra"
        mApi.get(s,map)
                .compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.ChoiceZRRActivityIView>(getView() as IView?) {
                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }

                    // Request-level failures are forwarded with the message supplied by the
                    // subscriber, which may be null.
                    override fun apiError(code: Int, errorMsg: String?) {
                        view?.loadError(errorMsg)
                    }

                    override fun onSuccess(string: String?) {
                        val jsonObject = JSONObject(string)
                        // The check compares against the enum ordinal, so if SUCCE is the first
                        // constant, a reply with status 0 succeeds. A missing status field, or any
                        // other value, falls into the else branch with a fixed message.
                        if (jsonObject.has("status") && jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                            val data = Gson().fromJson(string, ClassTeacherBean::class.java)
                            view?.loadTeacherSuccess(data,page)
                        } else {
                            view?.loadError("网络错误")
                        }
                    }

                })
    }

    /**
     * Links the selected teacher to a student. studentId is added only when non-null, userId is
     * always sent as the string form of the teacher's id, and a null userName is sent blank.
     */
    fun saveExtra(classTeacherVo: ClassTeacherVo, studentId: String?) {
        val s = BaseConstant.MESSAGE_URL+"api/offenseExtraCareStudent/addStudentExtra"
        val map = HashMap<String, String>()
        if (studentId!=null){
            map["studentId"] = studentId
        }
        map["userId"] = classTeacherVo.userId.toString()
        map["userName"] = classTeacherVo.userName?:""
        mApi.get(s,map).compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.ChoiceZRRActivityIView>(getView() as IView?) {
                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }

                    override fun apiError(code: Int, errorMsg: String?) {
                        view?.loadError(errorMsg)
                    }

                    override fun onSuccess(string: String?) {
                        val jsonObject = JSONObject(string)
                        if (jsonObject.has("status") && jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                            val data = Gson().fromJson(string, BaseResponse::class.java)
                            // The chosen teacher is passed back with the parsed BaseResponse, so
                            // the view can act on which teacher was saved.
                            view?.saveExtraSuccess(data,classTeacherVo)
                        } else {
                            view?.loadError("网络错误")
                        }
                    }

                })
    }


}
