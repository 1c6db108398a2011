/*
 * Sends a teacher's decisions on internship applications and loads related data, using four POST
 * requests. Each method builds a string map, posts it to a path under BaseConstant.MESSAGE_URL and
 * passes the response through RxHttpRepouseCompat.compatResult(). Most arguments are added only
 * when they are non-empty. Every subscriber parses the body with JSONObject and forwards the
 * result to the view only when "status" equals the ordinal of Constant.ResponseStatus.SUCCE;
 * otherwise it calls loadError. The methods share only the injected mApi, mGson and view, so they
 * can be called in any order.
 */
package com.selvono.rxb.home.sxpq.teacher.presenters

import android.text.TextUtils
import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.log.XLog
import cn.droidlover.xdroidmvp.net.BaseConstant
import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.sxpq.bean.SApplyNoWorkRecordJsonBean
import com.selvono.rxb.home.sxpq.bean.ShenPiTeacherJson
import com.selvono.rxb.http.Constant
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap

/**
 * 描述：实习排期申请详情 顶岗老师看
 */
class TMSXShenPiDetailActivityPresenter(mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.ITMSXShenPiDetailActivityView>(mApi, mGson) {

    /**
     *
     * 非顶岗上传实习申请同意或拒绝
     */
    fun passOrRefuseByTeacher(mobileId: String?, sendResumeId: String?, status: String?) {
        // Ids are sent only when non-empty, so a null or empty sendResumeId leaves "applyId" out
        // of the request instead of sending an empty value.
        var map: HashMap<String, String> = HashMap()
        if (!TextUtils.isEmpty(sendResumeId)) {
            map["applyId"] = sendResumeId!!
        }
        if (!TextUtils.isEmpty(mobileId)) {
            // The isEmpty check has already ruled out null here, so the value sent is always
            // mobileId itself.
            map["mobileId"] = mobileId?.toString() ?: ""
        }
        // Unlike the ids, status is always sent, even when it is empty. A null status throws
        // NullPointerException before any request is made.
        map["status"] = status!!
        val observable = mApi.post(BaseConstant.MESSAGE_URL + "api/studentResume/passOrRefuseByApplyId", map)
                .compose(RxHttpRepouseCompat.compatResult())
        observable.subscribe(object : RxExceptionSubscriber<String, IViewInterface.ITFangXingShenPiDetailActivityView>(view) {
            // Only errorMsg reaches the view; the numeric code is dropped.
            override fun apiError(code: Int, errorMsg: String) {
                view?.loadError(errorMsg)
            }

            override fun onSuccess(string: String) {
                XLog.e("TClassScoreActivityPresenter  loadData", string)
                // A body that is not valid JSON, or a success body without "msg", throws
                // JSONException, which is reported to the view as a parse error.
                try {
                    val json = JSONObject(string)
                    if (json.has("status")) {
                        val status = json.getInt("status")
                        // Success is recognised by comparing the numeric "status" with an enum
                        // ordinal. Reordering Constant.ResponseStatus therefore changes which
                        // value counts as success.
                        if (status == Constant.ResponseStatus.SUCCE.ordinal) {
                            // The server's "msg" text is what the view shows as the confirmation.
                            view?.passOrRefuseByTeacherSuccess(json.getString("msg"))
                        } else {
                            view?.loadError("")
                        }
                    } else {
                        // A body that parses but has no "status" field is reported the same way as
                        // an unparsable body.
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


    /**
     * 我的特别关注老师
     */
    fun myfastenTeacher(mobileId: String?) {
        var map: HashMap<String, String> = HashMap()
        // Unlike the other methods, mobileId is required here. Null throws NullPointerException,
        // and an empty string is sent as it is.
        map["mobileId"] = mobileId!!
        val observable = mApi.post(BaseConstant.MESSAGE_URL + "api/studentResume/noWorkfastenTeacher", map)
                .compose(RxHttpRepouseCompat.compatResult())
        observable.subscribe(object : RxExceptionSubscriber<String, IViewInterface.ITFangXingShenPiDetailActivityView>(view) {
            override fun apiError(code: Int, errorMsg: String) {
                view?.loadError(errorMsg)
            }

            override fun onSuccess(string: String) {
                try {
                    val json = JSONObject(string)
                    if (json.has("status")) {
                        val status = json.getInt("status")
                        if (status == Constant.ResponseStatus.SUCCE.ordinal) {
                            // JSONObject is used only to check the status. Gson then parses the
                            // whole body a second time into ShenPiTeacherJson for the view.
                            view?.loadTeacherSuccess(mGson.fromJson(string, ShenPiTeacherJson::class.java))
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


    /**
     *申请详情
     */
    fun loadResumeDetail(studentId: String?) {
        var map: HashMap<String, String> = HashMap()
        // Without a studentId, the request is posted with an empty map.
        if (!TextUtils.isEmpty(studentId)) {
            map["studentId"] = studentId!!
        }
        val observable = mApi.post(BaseConstant.MESSAGE_URL + "api/studentResume/myApplyNoworkRecord", map)
                .compose(RxHttpRepouseCompat.compatResult())
        observable.subscribe(object : RxExceptionSubscriber<String, IViewInterface.ITFangXingShenPiDetailActivityView>(view) {
            override fun apiError(code: Int, errorMsg: String) {
                view?.loadError(errorMsg)
            }

            override fun onSuccess(string: String) {
                try {
                    val json = JSONObject(string)
                    if (json.has("status")) {
                        val status = json.getInt("status")
                        if (status == Constant.ResponseStatus.SUCCE.ordinal) {
                            // The full body is parsed with Gson into SApplyNoWorkRecordJsonBean,
                            // again only after the status check passes.
                            view?.loadResumeDetailSuccess(mGson.fromJson(string, SApplyNoWorkRecordJsonBean::class.java))
                        } else {
                            view?.loadError("")
                        }
                    } else {
                        view?.loadError("数据解析错误")
                    }
                } catch (e: JSONException) {
                    // Of the four handlers, only this one prints the stack trace before reporting
                    // the parse error.
                    e.printStackTrace()
                    view?.loadError("数据解析错误")
                }
            }

            override fun isShowLoadingDialog(): Boolean {
                return true
            }
        })

    }


    /**
     *
     * 实习申请同意选择老师
     * searchId  申请id
     * possible 可能是招聘老师的mobileId
     * userNames   如果不需要选择不填
     * mobileIds   如果不需要选择不填
     *
     */
    fun passAndChooseTeacher(mobileId: String?, searchId: String?, possible: String?, userNames: String?, mobileIds: String?, status: String?) {
        // searchId is sent under the key "applyId". userNames and mobileIds are left out entirely
        // when empty, which matches the "如果不需要选择不填" rule in the doc comment.
        var map: HashMap<String, String> = HashMap()
        if (!TextUtils.isEmpty(searchId)) {
            map["applyId"] = searchId!!
        }
        if (!TextUtils.isEmpty(mobileId)) {
            map["mobileId"] = mobileId!!
        }
        if (!TextUtils.isEmpty(mobileIds)) {
            map["mobileIds"] = mobileIds!!
        }
        if (!TextUtils.isEmpty(userNames)) {
            map["userNames"] = userNames!!
        }
        if (!TextUtils.isEmpty(possible)) {
            map["possible"] = possible!!
        }
        // status is mandatory here too: null throws NullPointerException before posting.
        map["status"] = status!!
        val observable = mApi.post(BaseConstant.MESSAGE_URL + "api/studentResume/passAndChooseTeacherBystudentStatus", map)
                .compose(RxHttpRepouseCompat.compatResult())
        observable.subscribe(object : RxExceptionSubscriber<String, IViewInterface.IStudentApplyInfoDetailActivityView>(view) {
            override fun apiError(code: Int, errorMsg: String) {
                view?.loadError(errorMsg)
            }

            override fun onSuccess(string: String) {
                try {
                    val json = JSONObject(string)
                    if (json.has("status")) {
                        val status = json.getInt("status")
                        if (status == Constant.ResponseStatus.SUCCE.ordinal) {
                            // Success reuses passOrRefuseByTeacherSuccess with the server "msg",
                            // so the view handles a plain pass and a pass with chosen teachers in
                            // the same way.
                            view?.passOrRefuseByTeacherSuccess(json.getString("msg"))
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
}
