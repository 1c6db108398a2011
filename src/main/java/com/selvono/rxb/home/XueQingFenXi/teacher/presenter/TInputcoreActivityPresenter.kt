/*
 * Sends a teacher's score-entry requests (a student score list, a major list, an exam-type list,
 * and a batch score submission) and routes each reply to a matching view callback. Each method
 * builds a string map that leaves out empty arguments and sends it to a path under
 * BaseConstant.MESSAGE_URL through mApi, then applies RxHttpRepouseCompat.compatResult() before
 * subscribing. Each subscriber reads "status" with JSONObject, maps the whole reply into a bean
 * with mGson when the status means success, and sends every other outcome to loadError. The
 * methods share only mApi, mGson and the attached view, and the code imposes no call order between
 * them.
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
import com.selvono.rxb.home.XueQingFenXi.bean.exam_type.XueQingExamType
import com.selvono.rxb.home.XueQingFenXi.bean.t_input_student.TInputStudentScoreBean
import com.selvono.rxb.home.XueQingFenXi.bean.t_major.TMajorBean
import com.selvono.rxb.new_pages.utils.retrofit.BaseResponse
import com.selvono.rxb.http.Constant

import org.json.JSONException
import org.json.JSONObject

/**
 * The constructor passes mApi and mGson straight to BasePresenter, and every request method below
 * uses those inherited members.
 */
class TInputcoreActivityPresenter(mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.TInputScoreXiActivityView>(mApi, mGson) {

    /**
     * Requests one page of students for an exam type and major, optionally narrowed to a class,
     * and passes the parsed TInputStudentScoreBean to loadStudentScoreListSuccess.
     */
    fun loadData(examTypeId: String?, majorId: String?, classId: String?, page: Int = 0) {
        val map = HashMap<String, String>()
        // classId is optional and goes into the map only when it is neither null nor empty.
        if (!TextUtils.isEmpty(classId)) {
            map["classId"] = classId!!
        }
        // examTypeId and majorId are required. If either is null or empty, the method returns
        // without sending a request, so the view receives neither a success nor an error callback.
        if (TextUtils.isEmpty(examTypeId)) { return }
        map["examTypeId"] = examTypeId!!
        if (TextUtils.isEmpty(majorId)) { return }
        map["majorId"] = majorId!!
        // The page goes out as a decimal string, so the default 0 becomes "0" and page 3 becomes
        // "3".
        map["page"] = page.toString()
        mApi.post(BaseConstant.MESSAGE_URL + "api/students/getStudentsVoByClassId", map).compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.TInputScoreXiActivityView>(getView()) {
                    override fun onSuccess(string: String) {
                        try {
                            // The reply text is parsed twice: here to read the status, and again
                            // by mGson into the bean once the status means success.
                            val jsonObject = JSONObject(string)
                            // A reply that parses as JSON but has no "status" key is reported with
                            // the same message the catch block uses.
                            if (jsonObject.has("status")){
                                // The success code is the ordinal of SUCCE, which is its position
                                // in the enum declaration, so reordering that enum changes the
                                // value this check expects. A non-numeric status makes getInt
                                // throw JSONException, which the catch block handles.
                                if (jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal){
                                    // The qualified getView() is read when the reply arrives, and
                                    // the ?. skips the callback if it returns null at that moment.
                                    this@TInputcoreActivityPresenter.getView()?.loadStudentScoreListSuccess(mGson.fromJson(string, TInputStudentScoreBean::class.java))
                                }
                                else{
                                    // A reply whose status is not the success code reaches the
                                    // view as an empty error message.
                                    this@TInputcoreActivityPresenter.getView()?.loadError("")
                                }
                            } else{
                                this@TInputcoreActivityPresenter.getView()?.loadError("数据解析错误")
                            }
                        } catch (e: JSONException) {
                            // Malformed JSON is printed and reported to the view as a data
                            // parsing error.
                            e.printStackTrace()
                            this@TInputcoreActivityPresenter.getView()?.loadError("数据解析错误")
                        }
                    }

                    // The server's message is forwarded unchanged and the numeric code is not
                    // used.
                    override fun apiError(code: Int, errorMsg: String) {
                        this@TInputcoreActivityPresenter.getView()?.loadError(errorMsg)
                    }

                    // Each request in this class answers true here.
                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                })
    }

    /**
     * 获取专业数据
     * @param classId
     */
    fun getMajorData(schoolUserId: String?, classId: String?) {
        // Both filters are optional, so a call where both are null or empty posts an empty map.
        val maps = HashMap<String, String>()
        if (!TextUtils.isEmpty(schoolUserId)) { maps.put("schoolUserId", schoolUserId!!)}
        if (!TextUtils.isEmpty(classId)) { maps.put("classId", classId!!) }
        // A success reply is mapped into TMajorBean and handed to loadTMajorSuccess. Any failure
        // takes the same three error paths as loadData.
        mApi.post(BaseConstant.MESSAGE_URL + "api/examScore/teacherMajorList", maps)
                .compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.TInputScoreXiActivityView>(getView()) {
                    override fun onSuccess(string: String) {
                        try {
                            val jsonObject = JSONObject(string)
                            if (jsonObject.has("status")){
                                if (jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal){
                                    //调用 接口方法
                                    this@TInputcoreActivityPresenter.getView()?.loadTMajorSuccess(mGson.fromJson(string, TMajorBean::class.java))
                                } else{
                                    // A non-success status again produces an empty error message.
                                    this@TInputcoreActivityPresenter.getView()?.loadError("")
                                }
                            } else{
                                this@TInputcoreActivityPresenter.getView()?.loadError("数据解析错误")
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            this@TInputcoreActivityPresenter.getView()?.loadError("数据解析错误")
                        }
                    }

                    override fun apiError(code: Int, errorMsg: String) {
                        this@TInputcoreActivityPresenter.getView()?.loadError(errorMsg)
                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                })
    }

    /**
     * 获取考试类型列表
     * @param schoolId
     * @param dateStr
     * @param upOrDown
     */
    fun loadTestType(schoolId: String?, dateStr: String?, upOrDown: String?){
        // All three filters are optional and are added only when non-empty. With all three empty,
        // the request carries an empty map.
        val maps: MutableMap<String, String> = java.util.HashMap()
        if (!TextUtils.isEmpty(schoolId)) { maps.put("schoolId", schoolId!!) }
        if (!TextUtils.isEmpty(dateStr)) { maps.put("dateStr", dateStr!!) }
        if (!TextUtils.isEmpty(upOrDown)) { maps.put("upOrDown", upOrDown!!) }
        // This is the only method here that calls mApi.get. The other three call mApi.post.
        mApi.get(BaseConstant.MESSAGE_URL + "api/examScore/sectionList", maps).compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.TInputScoreXiActivityView>(getView()) {
                    override fun onSuccess(string: String) {
                        try {
                            val jsonObject = JSONObject(string)
                            if (jsonObject.has("status")) {
                                if (jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                    //调用 接口方法
                                    this@TInputcoreActivityPresenter.getView()?.loadExamTypeSuccess(mGson.fromJson(string, XueQingExamType::class.java))
                                }
                                else{
                                    this@TInputcoreActivityPresenter.getView()?.loadError("")
                                }
                            } else{
                                this@TInputcoreActivityPresenter.getView()?.loadError("数据解析错误")
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            this@TInputcoreActivityPresenter.getView()?.loadError("数据解析错误")
                        }
                    }

                    override fun apiError(code: Int, errorMsg: String) {
                        this@TInputcoreActivityPresenter.getView()?.loadError(errorMsg)
                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                })
    }

    /**
     * 老师录入学生成绩
     */
    fun postChangeScore(examTypeId:String?, studentIds:String?, majorId:String?, schoolId:String?, classId:String?
                        , className:String?, gradeId:String?, gradeName:String?, schoolName:String?, majorName:String?
                        , userName:String?, examName:String?, studentNames:String?, someScores:String, studentImages:String){
        // Every field is optional, and any null or empty argument is simply absent from the posted
        // map rather than sent as an empty value.
        val map = HashMap<String, String>()
        if (!TextUtils.isEmpty(examTypeId)) { map["examTypeId"] = examTypeId!! }
        if (!TextUtils.isEmpty(studentIds)) { map["studentIds"] = studentIds!! }
        if (!TextUtils.isEmpty(majorId)) { map["majorId"] = majorId!! }
        if (!TextUtils.isEmpty(schoolId)) { map["schoolId"] = schoolId!! }
        if (!TextUtils.isEmpty(classId)) { map["classId"] = classId!! }
        if (!TextUtils.isEmpty(className)) { map["className"] = className!! }
        if (!TextUtils.isEmpty(gradeId)) { map["gradeId"] = gradeId!! }
        if (!TextUtils.isEmpty(gradeName)) { map["gradeName"] = gradeName!! }
        if (!TextUtils.isEmpty(userName)) { map["userName"] = userName!! }
        if (!TextUtils.isEmpty(schoolName)) { map["schoolName"] = schoolName!! }
        if (!TextUtils.isEmpty(majorName)) { map["majorName"] = majorName!! }
        if (!TextUtils.isEmpty(examName)) { map["examName"] = examName!! }
        if (!TextUtils.isEmpty(studentNames)) { map["studentNames"] = studentNames!! }
        // someScores and studentImages are non-nullable, so they need no !!, but an empty string
        // still leaves them out of the map.
        if (!TextUtils.isEmpty(someScores)) { map["someScores"] = someScores }
        if (!TextUtils.isEmpty(studentImages)) { map["studentImages"] = studentImages }
        // The full map is posted in one request. The view learns the outcome only through
        // postScoreSuccess or loadError.
        mApi.post(BaseConstant.MESSAGE_URL + "api/examScore/addStudentListScore", map)
                .compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.TInputScoreXiActivityView>(getView()) {
                    override fun onSuccess(string: String) {
                        try {
                            val jsonObject = JSONObject(string)
                            if (jsonObject.has("status")) {
                                if (jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                    //调用 接口方法
                                    this@TInputcoreActivityPresenter.getView()?.postScoreSuccess(mGson.fromJson(string, BaseResponse::class.java))
                                }
                                else{
                                    // As in the other methods, a non-success status reaches the
                                    // view with an empty message.
                                    this@TInputcoreActivityPresenter.getView()?.loadError("")
                                }
                            } else{
                                this@TInputcoreActivityPresenter.getView()?.loadError("数据解析错误")
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            this@TInputcoreActivityPresenter.getView()?.loadError("数据解析错误")
                        }
                    }

                    // Errors raised by the request are reported to the view with their own
                    // message, the same way as in the other three methods.
                    override fun apiError(code: Int, errorMsg: String) {
                        this@TInputcoreActivityPresenter.getView()?.loadError(errorMsg)
                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                })
    }

}
