/*
 * Loads a student's scores and comments through three independent requests, each reporting to the
 * same view. loadDate and loadClassExamData send GET requests with only the non-empty filters,
 * while loadPingYuData posts a comment query with a fixed page of "0". Each subscriber follows the
 * same pattern: a status key equal to the SUCCE ordinal leads to a Gson parse into that request's
 * bean and its own success callback. Every failure path goes to the shared loadError, so the view
 * cannot tell from that callback which request failed.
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
import com.selvono.rxb.home.XueQingFenXi.bean.t_score_detail.XueQingGrade_StudentScoreDetailBean
import com.selvono.rxb.home.XueQingFenXi.bean.gradeScore.XueQingGradeScoreBean
import com.selvono.rxb.http.Constant
import org.json.JSONException
import org.json.JSONObject

class TStudentScoreDetailActivityPresenter(mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.TStudentScoreDetailActivityIView>(mApi, mGson) {
    /**
     * Builds the query for the student's score list. Each argument is added only when non-empty,
     * so calling with all nulls sends an empty map. The !! after each check cannot throw because
     * isEmpty is true for null.
     */
    fun loadDate( schoolId: String?, dateStr: String?, upOrDown: String?, examTypeId: String?, studentId: String?) {
        val hashMap = HashMap<String, String>()
        if (!TextUtils.isEmpty(schoolId)) {
            hashMap.put("schoolId", schoolId!!)
        }
        if (!TextUtils.isEmpty(dateStr)) {
            hashMap.put("dateStr", dateStr!!)
        }
        if (!TextUtils.isEmpty(upOrDown)) {
            hashMap.put("upOrDown", upOrDown!!)
        }
        if (!TextUtils.isEmpty(examTypeId)) {
            hashMap.put("examTypeId", examTypeId!!)
        }
        if (!TextUtils.isEmpty(studentId)) {
            hashMap.put("studentId", studentId!!)
        }
        mApi.get(BaseConstant.MESSAGE_URL+ "api/examScore/oneStudentScoreLists",hashMap)
                .compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.TStudentScoreDetailActivityIView>(view) {
                    override fun apiError(code: Int, errorMsg: String) {
                        this@TStudentScoreDetailActivityPresenter.view?.loadError(errorMsg)
                    }

                    // The body is read twice: first as a JSONObject to check status, then in full
                    // by Gson into XueQingGradeScoreBean for loadSuccess. Unlike the fragment
                    // presenter, loadSuccess here receives no page number.
                    override fun onSuccess(string: String) {
                        try {
                            val jsonObject = JSONObject(string)
                            if (jsonObject.has("status")) {
                                val status = jsonObject.getInt("status")
                                if (status == Constant.ResponseStatus.SUCCE.ordinal) {
                                    this@TStudentScoreDetailActivityPresenter.view?.loadSuccess(mGson.fromJson(string,
                                            XueQingGradeScoreBean::class.java))
                                } else {
                                    // A non-success status reports an empty message, whereas a
                                    // missing status or a parse failure reports the fixed escaped
                                    // message.
                                    this@TStudentScoreDetailActivityPresenter.view?.loadError("")
                                }
                            } else {
                                this@TStudentScoreDetailActivityPresenter.view?.loadError("\u6570\u636e\u89e3\u6790\u9519\u8bef")
                            }
                        } catch (e: JSONException) {
                            // JSONObject throws this for a malformed body, and getInt throws it
                            // when status is not numeric, so both cases end here.
                            e.printStackTrace()
                            this@TStudentScoreDetailActivityPresenter.view?.loadError("\u6570\u636e\u89e3\u6790\u9519\u8bef")
                        }

                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                })

    }


    /**
     * Fetches one student's class and grade results with up to eight filters, each added only when
     * non-empty. It sends majorId, gradeId and classId on top of loadDate's set. studentId is
     * optional here too, so the request is still sent when it is missing.
     */
    fun loadClassExamData(schoolId: String?, dateStr: String?, upOrDown: String?, majorId: String?,
                          studentId: String?, gradeId: String?, classId: String?, examTypeId: String?) {
        val hashMap = HashMap<String, String>()
        if (!TextUtils.isEmpty(schoolId)) {
            hashMap.put("schoolId", schoolId!!)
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
        if (!TextUtils.isEmpty(studentId)) {
            hashMap.put("studentId", studentId!!)
        }
        if (!TextUtils.isEmpty(gradeId)) {
            hashMap.put("gradeId", gradeId!!)
        }
        if (!TextUtils.isEmpty(classId)) {
            hashMap.put("classId", classId!!)
        }
        if (!TextUtils.isEmpty(examTypeId)) {
            hashMap.put("examTypeId", examTypeId!!)
        }
        mApi.get(BaseConstant.MESSAGE_URL+ "api/examScore/oneStudentClassGrade",hashMap)
                .compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.TStudentScoreDetailActivityIView>(view) {
                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }

                    // On success the bean goes to loadStudentScoreDetailSuccess, a callback
                    // separate from loadDate's loadSuccess. Each result therefore arrives through
                    // its own callback, whichever request finishes first.
                    override fun onSuccess(string: String) {
                        try {
                            val jsonObject = JSONObject(string)
                            if (jsonObject.has("status")) {
                                val status = jsonObject.getInt("status")
                                if (status == Constant.ResponseStatus.SUCCE.ordinal) {
                                    this@TStudentScoreDetailActivityPresenter.view?.loadStudentScoreDetailSuccess(mGson.fromJson(string, XueQingGrade_StudentScoreDetailBean::class.java))
                                } else {
                                    // A non-success status sends an empty message, as in the other
                                    // two requests.
                                    this@TStudentScoreDetailActivityPresenter.view?.loadError("")
                                }
                            } else {
                                this@TStudentScoreDetailActivityPresenter.view?.loadError("\u6570\u636e\u89e3\u6790\u9519\u8bef")
                            }
                        } catch (e: JSONException) {
                            // Parse failures are logged and reported to the view with the fixed message.
                            e.printStackTrace()
                            this@TStudentScoreDetailActivityPresenter.view?.loadError("\u6570\u636e\u89e3\u6790\u9519\u8bef")
                        }
                    }

                    // Errors signalled by the API layer pass their message unchanged to the same
                    // loadError used for parse failures.
                    override fun apiError(code: Int, errorMsg: String) {
                        this@TStudentScoreDetailActivityPresenter.view?.loadError(errorMsg)
                    }
                })
    }

    /**
     * 获取老师评语数据
     */
    fun loadPingYuData(examTypeId: String?, studentId: String?) {
        // Page is fixed at "0", so this method always requests the same page however many comments
        // exist; the optional keys are added after it.
        val hashMap = HashMap<String, String>()
        hashMap.put("page","0")
        if (!TextUtils.isEmpty(studentId)) {
            hashMap.put("studentId", studentId!!)
        }
        if (!TextUtils.isEmpty(examTypeId)) {
            hashMap.put("examTypeId", examTypeId!!)
        }
        // Unlike the two score requests, this one is a POST to the comment list endpoint.
        mApi.post(BaseConstant.MESSAGE_URL+ "api/examComment/list",hashMap)
                .compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.TStudentScoreDetailActivityIView>(view) {
                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }

                    override fun onSuccess(string: String) {
                        try {
                            val jsonObject = JSONObject(string)
                            if (jsonObject.has("status")) {
                                val status = jsonObject.getInt("status")
                                if (status == Constant.ResponseStatus.SUCCE.ordinal) {
                                    // A successful status is enough to reach loadPingYuSuccess.
                                    // The bean's content is not inspected, so a reply with no
                                    // comments still takes the success path.
                                    this@TStudentScoreDetailActivityPresenter.view?.loadPingYuSuccess(mGson.fromJson(string, TeacherEvaDetailBean::class.java))
                                } else {
                                    this@TStudentScoreDetailActivityPresenter.view?.loadError("")
                                }
                            } else {
                                this@TStudentScoreDetailActivityPresenter.view?.loadError("\u6570\u636e\u89e3\u6790\u9519\u8bef")
                            }
                        } catch (e: JSONException) {
                            // A malformed body is logged and reported to the view with the fixed message.
                            e.printStackTrace()
                            this@TStudentScoreDetailActivityPresenter.view?.loadError("\u6570\u636e\u89e3\u6790\u9519\u8bef")
                        }
                    }

                    // API-level errors forward the server's message to loadError.
                    override fun apiError(code: Int, errorMsg: String) {
                        this@TStudentScoreDetailActivityPresenter.view?.loadError(errorMsg)
                    }
                })
    }
}
