/*
 * Saves a piece of free text about a student, such as a current situation, development direction,
 * teacher comment or parent comment, by posting it as a form map to one of four save endpoints,
 * then reports the server's answer to the view. postData builds the parameters and picks the path
 * from activityFlag. The call goes through mApi.post and compatResult into an anonymous
 * subscriber. onSuccess reads the JSON body and calls postDataSuccess or loadError, and apiError
 * forwards its message to loadError.
 */
package com.selvono.rxb.home.evaluation.activity

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.log.XLog
import cn.droidlover.xdroidmvp.net.BaseConstant
import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.http.Constant
import org.json.JSONException
import org.json.JSONObject

class AddStuSituationActivityPresenter(mApi: RxApi, mGson: Gson) :
    BasePresenter<IViewInterface.IAddStuSituationActivityView>(mApi, mGson) {

    fun postData(
        studentId: String?,
        studentName: String?,
        gradeId: String?,
        gradeName: String?,
        schoolId: String?,
        schoolName: String?,
        creator: String?,
        mobileId: String?,
        classId: String?,
        className: String?,
        situation: String?, activityFlag: Int
    ) {

        // Null ids fall back to "-1" and null names fall back to "", so every key is always sent
        // with a non-null value. For example, a null gradeId is sent as gradeId=-1.
        val params = mutableMapOf<String, String>()
        params["studentId"] = studentId ?: "-1"
        params["studentName"] = studentName ?: ""
        params["gradeId"] = gradeId ?: "-1"
        params["gradeName"] = gradeName ?: ""
        params["schoolId"] = schoolId ?: "-1"
        params["schoolName"] = schoolName ?: ""
        params["creator"] = creator ?: ""
        params["mobileId"] = mobileId ?: ""
        params["classId"] = classId ?: "-1"
        params["className"] = className ?: ""
        var pathUrl = BaseConstant.MESSAGE_URL
        // A flag outside 0..3 matches no branch, so pathUrl stays the bare MESSAGE_URL and no text
        // key is added at all. Only flag 1 sends the text under developmentDirection; flags 0, 2
        // and 3 send it under situation.
        when (activityFlag) {
            0 -> {//参谋参考的-当前学习情况
                pathUrl += "api/studentCurrentSituation/save"
                params["situation"] = situation ?: ""
            }
            1 -> {//参谋参考的-素质提升的-发展方向
                pathUrl += "api/studentDevelopmentDirection/save"
                params["developmentDirection"] = situation ?: ""
            }
            2 -> {//参谋参考的-老师评价-老师评论
                pathUrl += "api/teacherComment/save"
                params["situation"] = situation ?: ""
            }
            3 -> {//参谋参考的-家长评论-家长评论
                pathUrl += "api/parentComment/save"
                params["situation"] = situation ?: ""
            }
        }
        mApi.post(pathUrl, params)
            .compose(RxHttpRepouseCompat.compatResult())
            .subscribe(object : RxExceptionSubscriber<String, IViewInterface.IHomeFragmentView>(getView()) {

                override fun onSuccess(response: String) {
                    try {
                        val jsonObject = JSONObject(response)
                        XLog.d("SendMessageActivityge ren" + jsonObject)
                        // Success means the "status" string equals the decimal ordinal of SUCCE.
                        // For example, if SUCCE were the first constant, status would have to be
                        // "0". Either getString throws JSONException when its key is absent.
                        if (jsonObject.getString("status") == Constant.ResponseStatus.SUCCE.ordinal.toString()) {
                            view?.postDataSuccess(jsonObject.getString("msg"))
                        } else {
                            view?.loadError("数据请求失败")
                        }
                    } catch (e: JSONException) {
                        // A malformed body or a missing status or msg key ends here and shows the
                        // same message as a non-success status.
                        view?.loadError("数据请求失败")
                        e.printStackTrace()
                    }

                }

                // The subscriber shows no loading dialog for this post.
                override fun isShowLoadingDialog(): Boolean = false

                override fun apiError(code: Int, errorMsg: String) {
                    // The errorMsg from apiError reaches the view unchanged.
                    view?.loadError(errorMsg)
                }
            })
    }
}
