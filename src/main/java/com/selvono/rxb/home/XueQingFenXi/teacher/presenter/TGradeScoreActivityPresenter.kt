/*
 * Loads two kinds of score data for a teacher's grade screen from the examScore API: an exam score
 * list and per-class average scores. Both methods build a GET query from only the non-empty
 * filters, subscribe to the mapped response and read it first as a JSONObject, treating it as
 * success only when its integer status equals SUCCE's ordinal before parsing the whole body with
 * Gson. The score list goes to loadSuccess and the class averages to loadGradeClassScoreSuccess.
 * The two methods share no state and can be called in either order, since each builds its own map
 * and subscriber.
 */
package com.selvono.rxb.home.XueQingFenXi.teacher.presenter

import android.annotation.SuppressLint
import android.text.TextUtils
import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.log.XLog
import cn.droidlover.xdroidmvp.net.BaseConstant
import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.XueQingFenXi.bean.grade_classScore.XueQingGrade_ClassScoreBean
import com.selvono.rxb.home.XueQingFenXi.bean.gradeScore.XueQingGradeScoreBean
import com.selvono.rxb.http.Constant
import org.json.JSONException
import org.json.JSONObject

@SuppressLint("LongLogTag")
class TGradeScoreActivityPresenter constructor(mApi: RxApi, mGson: Gson) :
    BasePresenter<IViewInterface.TGradeScoreActivityIView>(mApi, mGson) {

    //加载考试成绩列表
    fun loadDate(schoolId: String?, dateStr: String?,  upOrDown: String?, gradeId: String?,
                 classId: String?, examTypeId: String?) {

        val map = HashMap<String, String>()

        // A null or "" argument is skipped by isEmpty, so the !! assertions below never fail and
        // the key is simply absent from the query.
        if (!TextUtils.isEmpty(schoolId)) {
            map["schoolId"] = schoolId!!
        }
        if (!TextUtils.isEmpty(dateStr)) {
            map["dateStr"] = dateStr!!
        }
        if (!TextUtils.isEmpty(upOrDown)) {
            map["upOrDown"] = upOrDown!!
        }
        if (!TextUtils.isEmpty(gradeId)) {
            map["gradeId"] = gradeId!!
        }
        if (!TextUtils.isEmpty(classId)) {
            map["classId"] = classId!!
        }
        if (!TextUtils.isEmpty(examTypeId)) {
            map["examTypeId"] = examTypeId!!
        }


        val url = BaseConstant.MESSAGE_URL + "api/examScore/scoreList"
        // The map is sent with mApi.get rather than post, unlike the ranking and perfect-student
        // requests.
        mApi.get(url, map).compose(RxHttpRepouseCompat.compatResult())
            .subscribe(object : RxExceptionSubscriber<String, IViewInterface.TGradeScoreActivityIView>(view) {
                override fun apiError(code: Int, errorMsg: String) {
                    // An API error here goes to loadExamScoreListError, whereas the other failure
                    // paths in this method use loadError.
                    view?.loadExamScoreListError(errorMsg)
                }

                override fun onSuccess(string: String) {
                    // The raw body is logged before any parsing, so responses that later fail the
                    // status check still appear in the log.
                    XLog.e("TGradeScoreActivityPresenter  loadData", string)
                    try {
                        val jsonObject = JSONObject(string)

                        if (jsonObject.has("status")) {
                            val status = jsonObject.getInt("status")
                            if (status == Constant.ResponseStatus.SUCCE.ordinal) {
                                view?.loadSuccess(mGson.fromJson(string,XueQingGradeScoreBean::class.java))
                            } else {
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

                override fun isShowLoadingDialog(): Boolean {
                    return true
                }
            })

    }

    //加载 班级成绩列表
    fun loadClassScoreData(
        schoolId: String?, dateStr: String?, upOrDown: String?,
        majorId: String?, examTypeId: String?, gradeId: String?
    ) {
        val map = HashMap<String, String>()

        if (!TextUtils.isEmpty(schoolId)) {
            map["schoolId"] = schoolId!!
        }
        if (!TextUtils.isEmpty(dateStr)) {
            map["dateStr"] = dateStr!!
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


        val url = BaseConstant.MESSAGE_URL + "api/examScore/classAvgScore"
        // Same status and parse flow as loadDate, but API errors here go to loadError.
        mApi.get(url, map).compose(RxHttpRepouseCompat.compatResult()).subscribe(object: RxExceptionSubscriber<String, IViewInterface.TGradeScoreActivityIView>(view) {
            override fun apiError(code: Int, errorMsg: String) {
                view?.loadError(errorMsg)
            }

            override fun onSuccess(string: String) {
                try {
                    val jsonObject = JSONObject(string)

                    if (jsonObject.has("status")) {
                        val status = jsonObject.getInt("status")
                        if (status == Constant.ResponseStatus.SUCCE.ordinal) {
                            // The body is parsed twice: once as a JSONObject for the status check,
                            // then again here by Gson into the bean.
                            view?.loadGradeClassScoreSuccess(
                                mGson.fromJson(string, XueQingGrade_ClassScoreBean::class.java))

                        } else {
                            view?.loadError("")
                        }

                    } else {
                        view?.loadError("数据解析错误")
                    }

                } catch (e: JSONException) {
                    // Malformed JSON or a status that is not an integer is printed and reported
                    // to the view as a parse error.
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
