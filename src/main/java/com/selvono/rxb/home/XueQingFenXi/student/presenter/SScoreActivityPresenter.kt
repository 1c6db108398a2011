/*
 * Fetches a student's score data from the backend and hands the parsed results to the screen's
 * view interface. Each public method builds a query map from its non-empty arguments, sends a GET
 * or POST request to an endpoint under BaseConstant.MESSAGE_URL, and subscribes with an
 * RxExceptionSubscriber bound to the current view. Every success handler follows the same path:
 * read the JSON "status", compare it with the success constant's ordinal, then let Gson map the
 * whole body into a bean and pass it to one view callback. The methods share no state beyond the
 * injected mApi, mGson and the attached view, so callers may run them in any order.
 */
package com.selvono.rxb.home.XueQingFenXi.student.presenter

import android.text.TextUtils
import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.mvp.IView
import cn.droidlover.xdroidmvp.net.BaseConstant
import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.XueQingFenXi.bean.StudentCircleBean
import com.selvono.rxb.home.XueQingFenXi.bean.StudentSpecialBean
import com.selvono.rxb.home.XueQingFenXi.bean.gradeScore.XueQingGradeScoreBean
import com.selvono.rxb.home.XueQingFenXi.bean.t_eva_detail.TeacherEvaDetailBean
import com.selvono.rxb.home.XueQingFenXi.bean.t_score_detail.XueQingGrade_StudentScoreDetailBean
import com.selvono.rxb.home.beans.StudentPicBean
import com.selvono.rxb.http.Constant
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap

/**
 * Takes the RxApi used for requests and the Gson used to turn response bodies into beans, and
 * passes both to BasePresenter, which exposes them as mApi and mGson in the methods below.
 */
class SScoreActivityPresenter(mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.SScoreActivityIView>(mApi, mGson){

    //成绩
    fun loadDate(schoolId: String?, dateStr: String?, upOrDown: String?, studentId: String?, examTypeId: String?) {
        // Only non-empty arguments become parameters. TextUtils.isEmpty is true for both null and
        // "", so each !! runs only on a non-null value. For example, loadDate("12", null, "", "7",
        // "3") sends just schoolId=12, studentId=7 and examTypeId=3.
        val params: MutableMap<String, String> = HashMap()
        if (!TextUtils.isEmpty(schoolId)) {
            params["schoolId"] = schoolId!!
        }
        if (!TextUtils.isEmpty(dateStr)) {
            params["dateStr"] = dateStr!!
        }
        if (!TextUtils.isEmpty(upOrDown)) {
            params["upOrDown"] = upOrDown!!
        }
        if (!TextUtils.isEmpty(studentId)) {
            params["studentId"] = studentId!!
        }
        if (!TextUtils.isEmpty(examTypeId)) {
            params["examTypeId"] = examTypeId!!
        }
        // GET request. The query map built above carries every filter for the student's score
        // list.
        val url = BaseConstant.MESSAGE_URL + "api/examScore/oneStudentScoreLists"
        // compatResult is applied before subscribing, so onSuccess receives the response body as a
        // String and the handler does its own status check.
        mApi.get(url, params).compose(RxHttpRepouseCompat.compatResult()).
        subscribe(object : RxExceptionSubscriber<String, IViewInterface.SScoreActivityIView>
            (getView() as IView?) {
           override fun onSuccess(string: String) {
               try {
                   val jsonObject = JSONObject(string)
                   // A body without a "status" key is reported to the view as a data-parsing
                   // error, not as a server failure.
                   if (jsonObject.has("status")) {
                       val status = jsonObject.getInt("status")
                       // Success is judged by the enum constant's position, not a literal code. If
                       // SUCCE were declared first, only status 0 would count, so reordering
                       // ResponseStatus changes which responses succeed.
                       if (status == Constant.ResponseStatus.SUCCE.ordinal) {
                           // Gson parses the full body, status included, so the bean's fields must
                           // match the whole response shape.
                           view?.loadSuccess(mGson.fromJson(string, XueQingGradeScoreBean::class.java))
                       } else {
                           // Any non-success status reaches the view as an error with an empty
                           // message, so the server's own message is not passed on.
                           view?.loadError("")
                       }
                   } else {
                       view?.loadError("数据解析错误")
                   }
               } catch (e: JSONException) {
                   // Invalid JSON, or a "status" that getInt cannot convert, ends here. The stack
                   // trace is printed and the view gets neither a success nor an error callback.
                   e.printStackTrace()
               }
           }

           override fun apiError(code: Int, errorMsg: String) {
               // Errors that the subscriber reports through apiError, rather than through
               // onSuccess, are passed on to the view with the message the subscriber supplies.
               view?.loadError(errorMsg)
           }

           override fun isShowLoadingDialog(): Boolean {
               // Returning true asks the subscriber to show a loading dialog while this request is
               // in flight. Every method in this presenter does the same.
               return true
           }
    })
    }

    //班级成绩 详情
    fun loadClassExamData(schoolId: String?, dateStr: String?, upOrDown: String?,  majorId: String?,  studentId: String?,  gradeId: String?,  classId: String?,  examTypeId: String?) {
        // Same filtering as loadDate, with majorId, gradeId and classId added, so the server
        // receives only the filters the caller actually set.
        val params: MutableMap<String, String> = HashMap()
        if (!TextUtils.isEmpty(schoolId)) {
            params["schoolId"] = schoolId!!
        }
        if (!TextUtils.isEmpty(dateStr)) {
            params["dateStr"] = dateStr!!
        }
        if (!TextUtils.isEmpty(upOrDown)) {
            params["upOrDown"] = upOrDown!!
        }
        if (!TextUtils.isEmpty(majorId)) {
            params["majorId"] = majorId!!
        }
        if (!TextUtils.isEmpty(studentId)) {
            params["studentId"] = studentId!!
        }
        if (!TextUtils.isEmpty(gradeId)) {
            params["gradeId"] = gradeId!!
        }
        if (!TextUtils.isEmpty(classId)) {
            params["classId"] = classId!!
        }
        if (!TextUtils.isEmpty(examTypeId)) {
            params["examTypeId"] = examTypeId!!
        }
        // GET to the class-grade endpoint. The result goes to loadStudentScoreDetailSuccess, not
        // to loadSuccess.
        val url = BaseConstant.MESSAGE_URL + "api/examScore/oneStudentClassGrade"
        // The status and error handling repeat loadDate step for step. Only the target bean and
        // the view callback differ.
        mApi.get(url, params).compose(RxHttpRepouseCompat.compatResult()).
        subscribe(object : RxExceptionSubscriber<String, IViewInterface.SScoreActivityIView>
             (getView() as IView?) {
            override fun onSuccess(string: String) {
                try {
                    val jsonObject = JSONObject(string)
                    if (jsonObject.has("status")) {
                        val status = jsonObject.getInt("status")
                        if (status == Constant.ResponseStatus.SUCCE.ordinal) {
                            view?.loadStudentScoreDetailSuccess(mGson.fromJson(string, XueQingGrade_StudentScoreDetailBean::class.java))
                        } else {
                            view?.loadError("")
                        }
                    } else {
                        view?.loadError("数据解析错误")
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            override fun apiError(code: Int, errorMsg: String) {
                view?.loadError(errorMsg)
            }

            override fun isShowLoadingDialog(): Boolean {
                return true
            }
        })
    }
    // 评语
    fun loadPingYuData(examTypeId: String?, studentId: String?) {
        // Unlike the other methods, this one always includes a parameter, so even with both
        // arguments null the request is not empty.
        val params: MutableMap<String, String> = HashMap()
        // The page is fixed at "0", so only that page of comments is ever requested through this
        // method.
        params["page"] = "0"
        if (!TextUtils.isEmpty(studentId)) {
            params["studentId"] = studentId!!
        }
        if (!TextUtils.isEmpty(examTypeId)) {
            params["examTypeId"] = examTypeId!!
        }
        val url = BaseConstant.MESSAGE_URL + "api/examComment/list"
        // The comment list is fetched with POST, and the same param map is handed to mApi.post.
        mApi.post(url, params).compose(RxHttpRepouseCompat.compatResult()).
        subscribe(object : RxExceptionSubscriber<String, IViewInterface.SScoreActivityIView>
            (getView() as IView?) {
            override fun onSuccess(string: String) {
                try {
                    val jsonObject = JSONObject(string)
                    if (jsonObject.has("status")) {
                        val status = jsonObject.getInt("status")
                        if (status == Constant.ResponseStatus.SUCCE.ordinal) {
                            // The parsed TeacherEvaDetailBean goes to loadPingYuSuccess. Failures
                            // share the common loadError path.
                            view?.loadPingYuSuccess(mGson.fromJson(string, TeacherEvaDetailBean::class.java))
                        } else {
                            view?.loadError("")
                        }
                    } else {
                        view?.loadError("数据解析错误")
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            override fun apiError(code: Int, errorMsg: String) {
                view?.loadError(errorMsg)
            }

            override fun isShowLoadingDialog(): Boolean {
                return true
            }
        })
    }
   // 头像
    fun loadStudentPicData(studentId: String?) {
        // When studentId is null or empty the request goes out with no parameters at all.
        val params: MutableMap<String, String> = HashMap()
        if (!TextUtils.isEmpty(studentId)) {
            params["studentId"] = studentId!!
        }
        // GET to the student-info endpoint. The body is parsed as a StudentPicBean for
        // loadStudentPicSuccess.
        val url = BaseConstant.MESSAGE_URL + "api/students/getStudentInfoById"
        mApi.get(url, params).compose(RxHttpRepouseCompat.compatResult()).
        subscribe(object : RxExceptionSubscriber<String, IViewInterface.SScoreActivityIView>
            (getView() as IView?) {
            override fun onSuccess(string: String) {
                try {
                    val jsonObject = JSONObject(string)
                    if (jsonObject.has("status")) {
                        val status = jsonObject.getInt("status")
                        if (status == Constant.ResponseStatus.SUCCE.ordinal) {
                            view?.loadStudentPicSuccess(mGson.fromJson(string, StudentPicBean::class.java))
                        } else {
                            view?.loadError("")
                        }
                    } else {
                        view?.loadError("数据解析错误")
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            override fun apiError(code: Int, errorMsg: String) {
                view?.loadError(errorMsg)
            }

            override fun isShowLoadingDialog(): Boolean {
                return true
            }
        })
    }

    //特长数据

    fun loadStudentSpecialData(studentId: String?, classId: String?) {
        // Both studentId and classId are optional. Empty values are left out, not sent as blank
        // strings.
        val params: MutableMap<String, String> = HashMap()
        if (!TextUtils.isEmpty(studentId)) {
            params["studentId"] = studentId!!
        }
        if (!TextUtils.isEmpty(classId)) {
            params["classId"] = classId!!
        }
        val url = BaseConstant.MESSAGE_URL + "api/examScore/myStrongAndWeak"
        // POST to the strong-and-weak endpoint. Note that this subscriber's type parameter is
        // SScoreLogActivityIView, not SScoreActivityIView.
        mApi.post(url, params).compose(RxHttpRepouseCompat.compatResult()).
        subscribe(object : RxExceptionSubscriber<String, IViewInterface.SScoreLogActivityIView>(getView() as IView?) {
            override fun onSuccess(string: String) {
                try {
                    val jsonObject = JSONObject(string)
                    if (jsonObject.has("status")) {
                        val status = jsonObject.getInt("status")
                        if (status == Constant.ResponseStatus.SUCCE.ordinal) {
                            // On success the StudentSpecialBean goes to loadStudentSpecialSuccess.
                            // The other branches report through loadError as in the other methods.
                            view?.loadStudentSpecialSuccess(mGson.fromJson(string, StudentSpecialBean::class.java))
                        } else {
                            view?.loadError("")
                        }
                    } else {
                        view?.loadError("数据解析错误")
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            override fun apiError(code: Int, errorMsg: String) {
                view?.loadError(errorMsg)
            }

            override fun isShowLoadingDialog(): Boolean {
                return true
            }
        })
    }
    //学生个人数据
    fun loadStudentCircleData(schoolId: String?, dateStr: String?, upOrDown: String?,  classId: String?, examTypeId: String?,majorId: String?) {
        // This request has no studentId. It filters by school, date, direction, class, exam type
        // and major, and each one is sent only if non-empty.
        val params: MutableMap<String, String> = HashMap()
        if (!TextUtils.isEmpty(schoolId)) {
            params["schoolId"] = schoolId!!
        }
        if (!TextUtils.isEmpty(dateStr)) {
            params["dateStr"] = dateStr!!
        }
        if (!TextUtils.isEmpty(upOrDown)) {
            params["upOrDown"] = upOrDown!!
        }
        if (!TextUtils.isEmpty(classId)) {
            params["classId"] = classId!!
        }
        if (!TextUtils.isEmpty(examTypeId)) {
            params["examTypeId"] = examTypeId!!
        }
        if (!TextUtils.isEmpty(majorId)) {
            params["majorId"] = majorId!!
        }
        // POST to the personal-circle endpoint, using the same compatResult and subscriber setup
        // as the other POST calls.
        val url = BaseConstant.MESSAGE_URL + "api/examScore/studentPersonalCircle"
        mApi.post(url, params).compose(RxHttpRepouseCompat.compatResult()).
        subscribe(object : RxExceptionSubscriber<String, IViewInterface.SScoreActivityIView>(getView() as IView?) {
            override fun onSuccess(string: String) {
                try {
                    val jsonObject = JSONObject(string)
                    if (jsonObject.has("status")) {
                        val status = jsonObject.getInt("status")
                        if (status == Constant.ResponseStatus.SUCCE.ordinal) {
                            // A matching status yields a StudentCircleBean for
                            // loadStudentCircleSuccess. Other statuses and a missing status reach
                            // loadError.
                            view?.loadStudentCircleSuccess(mGson.fromJson(string, StudentCircleBean::class.java))
                        } else {
                            view?.loadError("")
                        }
                    } else {
                        view?.loadError("数据解析错误")
                    }
                } catch (e: JSONException) {
                    // As in the other handlers, a JSON parse failure here is only printed, and no
                    // callback reaches the view.
                    e.printStackTrace()
                }
            }

            override fun apiError(code: Int, errorMsg: String) {
                view?.loadError(errorMsg)
            }

            override fun isShowLoadingDialog(): Boolean {
                // The loading dialog is requested here as well, so several of these calls made
                // together may each ask to show one.
                return true
            }
        })
    }


}
