/*
 * Sends the student-resume requests of one screen to the server and hands each outcome to the
 * attached view. Every method follows the same path: copy its non-empty string arguments into a
 * parameter map, post it to an endpoint under BaseConstant.MESSAGE_URL (as a form, or as multipart
 * with picked media files), pass the reply through RxHttpRepouseCompat.compatResult, and subscribe
 * with an anonymous RxExceptionSubscriber. That subscriber reads the reply as JSON and counts it
 * as a success only when its status equals the ordinal of Constant.ResponseStatus.SUCCE; it then
 * calls one success callback on the view, and every other case goes to loadError or
 * postCertificateError. The class declares no fields of its own, and values such as position reach
 * the view only through the closures of each request.
 */
package com.selvono.rxb.home.sxpq.student.presenters

import android.text.TextUtils
import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant
import com.google.gson.Gson
import com.luck.picture.lib.entity.LocalMedia
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.sxpq.bean.EditStudentResumeReward
import com.selvono.rxb.home.sxpq.bean.StudentResumeModel
import com.selvono.rxb.http.Constant
import com.selvono.rxb.util.MultipartUtil
import org.json.JSONException
import org.json.JSONObject

/**
 * The constructor passes mApi and mGson straight to BasePresenter. The methods below use mApi to
 * send requests and mGson to turn whole replies into bean objects.
 */
class CreateResumeActivityPresenter(mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.ICreateResumeActivityView>(mApi, mGson) {
    /**
     * Fetches the resume for mobileId. On success the entire reply text, not a nested field, is
     * parsed into a StudentResumeModel and given to loadSuccess.
     */
    fun loadData(mobileId: String?) {
        val paramsMap = HashMap<String, String>()
        // TextUtils.isEmpty is true for both null and zero-length input, so either one leaves the
        // key out. loadData(null) posts an empty map, while loadData("m1") posts {mobileId=m1}.
        // The !! below cannot fail because isEmpty has already ruled out null.
        if (!TextUtils.isEmpty(mobileId)) {
            paramsMap["mobileId"] = mobileId!!
        }
        // Nothing is sent until subscribe is called, and compatResult shapes the stream into the
        // String that onSuccess receives.
        mApi.post(BaseConstant.MESSAGE_URL + "api/studentResume/createResume", paramsMap).compose(RxHttpRepouseCompat.compatResult()).subscribe(object : RxExceptionSubscriber<String, IViewInterface.TClassScoreActivityIView?>(getView()) {
            // Returning true turns on the base subscriber's loading-dialog handling for this
            // request, and every method here does the same.
            override fun isShowLoadingDialog(): Boolean {
                return true
            }

            public override fun onSuccess(response: String) {
                try {
                    // JSONObject throws JSONException for text that is not a JSON object, which
                    // lands in the catch below and produces the parse-error message.
                    val jsonObject = JSONObject(response)
                    if (jsonObject.has("status")) {
                        // The status is compared with SUCCE's position in Constant.ResponseStatus,
                        // counting from zero, so reordering that enum changes which number counts
                        // as success. getInt also throws JSONException when status is not a
                        // number.
                        if (jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                            if (view != null) {
                                // The null check skips the callback when no view is attached, so a
                                // reply arriving then is dropped without notice.
                                view!!.loadSuccess(mGson.fromJson<StudentResumeModel>(response, StudentResumeModel::class.java))
                            }
                        } else {
                            // A well-formed reply with a non-success status reports an empty
                            // message here. The missing-status case below sends the parse-error
                            // text instead.
                            if (view != null) {
                                view!!.loadError("")
                            }
                        }
                    } else {
                        // A reply without a status key is handled like unparseable data.
                        view?.loadError("数据解析错误")
                    }
                } catch (e: JSONException) {
                    // The trace goes to the log, and an attached view still gets the same message
                    // as the missing-status branch.
                    e.printStackTrace()
                    view?.loadError("数据解析错误")
                }
            }

            // The code argument is ignored, and only the failure message reaches the view.
            override fun apiError(code: Int, errorMsg: String) {
                if (view != null) {
                    view!!.loadError(errorMsg)
                }
            }
        })
    }

    /**
     * 上传个人视频
     */
    fun postPersonVideo(resumeId: String?, selectList: List<LocalMedia>) {
        // Only resumeId goes into the form part, so a null or zero-length resumeId sends no id at
        // all.
        val paramsMap = HashMap<String, String>()
        if (!TextUtils.isEmpty(resumeId)) {
            paramsMap["resumeId"] = resumeId!!
        }
        // MultipartUtil.filesToMultipartBody turns the map and the media list into parts
        // separately. The list result is an array spread with * into postMultipart's trailing
        // vararg parameter.
        mApi.postMultipart(BaseConstant.MESSAGE_URL + "api/studentResume/updateFirstVedioByResumeId", MultipartUtil.filesToMultipartBody(paramsMap), *MultipartUtil.filesToMultipartBody(selectList)).compose<String>(RxHttpRepouseCompat.compatResult<String?>()).subscribe(object : RxExceptionSubscriber<String, IViewInterface.TClassScoreActivityIView?>(getView()) {
            override fun isShowLoadingDialog(): Boolean {
                return true
            }

            // Failures of the video upload go to loadError, unlike the certificate and delete
            // methods, which use postCertificateError.
            override fun apiError(code: Int, errorMsg: String) {
                if (view != null) {
                    view!!.loadError(errorMsg)
                }
            }

            public override fun onSuccess(response: String) {
                try {
                    val jsonObject = JSONObject(response)
                    if (jsonObject.has("status")) {
                        // Success needs both a msg key and the SUCCE status. Because && checks msg
                        // first, a reply without msg never reaches getInt and ends in loadError
                        // with an empty message, and getString below cannot miss its key.
                        if (jsonObject.has("msg") && jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                            if (view != null) {
                                // The server's msg text is the only payload passed on.
                                view!!.postPersonVideoSuccess(jsonObject.getString("msg"))
                            }
                        } else {
                            if (view != null) {
                                view!!.loadError("")
                            }
                        }
                    } else {
                        view?.loadError("数据解析错误")
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    view?.loadError("数据解析错误")
                }
            }
        })
    }

    /**
     * 上传个人荣耀证书
     */
    fun postPersonCertificate(addOrUpdate: String?, resumeId: String?, rewardId: String?, position: Int, selectList: List<LocalMedia>) {
        // Each of the three ids is sent only when non-empty, so a call with rewardId = null posts
        // just addOrUpdate and resumeId.
        val paramsMap = HashMap<String, String>()
        if (!TextUtils.isEmpty(addOrUpdate)) {
            paramsMap["addOrUpdate"] = addOrUpdate!!
        }
        if (!TextUtils.isEmpty(resumeId)) {
            paramsMap["resumeId"] = resumeId!!
        }
        if (!TextUtils.isEmpty(rewardId)) {
            paramsMap["rewardId"] = rewardId!!
        }
        // This uses the same endpoint as the form-only overload below, but also attaches the
        // picked files as multipart parts.
        mApi.postMultipart(BaseConstant.MESSAGE_URL + "api/studentResume/updateOraddReward", MultipartUtil.filesToMultipartBody(paramsMap), *MultipartUtil.filesToMultipartBody(selectList)).compose<String>(RxHttpRepouseCompat.compatResult<String?>()).subscribe(object : RxExceptionSubscriber<String, IViewInterface.TClassScoreActivityIView?>(getView()) {
            override fun isShowLoadingDialog(): Boolean {
                return true
            }

            // Network and API failures here go to postCertificateError, while non-success replies
            // inside onSuccess still use loadError.
            override fun apiError(code: Int, errorMsg: String) {
                if (view != null) {
                    view!!.postCertificateError(errorMsg)
                }
            }

            public override fun onSuccess(response: String) {
                try {
                    val jsonObject = JSONObject(response)
                    if (jsonObject.has("status")) {
                        if (jsonObject.has("msg") && jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                            if (view != null) {
                                // The reply is parsed whole into EditStudentResumeReward. The
                                // call's own addOrUpdate, rewardId, position and selectList,
                                // captured by this closure, are handed back with it unchanged.
                                view!!.postPersonCertificateSuccess(mGson.fromJson<EditStudentResumeReward>(response, EditStudentResumeReward::class.java),
                                        addOrUpdate, rewardId, position, selectList)
                            }
                        } else {
                            if (view != null) {
                                view!!.loadError("")
                            }
                        }
                    } else {
                        view?.loadError("数据解析错误")
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    view?.loadError("数据解析错误")
                }
            }
        })
    }

    /**
     * This form-only variant of the reward request sends no files. It reports through the same
     * success callback with null in place of the file list, so that callback's list parameter must
     * be nullable.
     */
    fun postPersonCertificate(addOrUpdate: String?, resumeId: String?, rewardId: String?, position: Int) {
        val paramsMap = HashMap<String, String>()
        if (!TextUtils.isEmpty(addOrUpdate)) {
            paramsMap["addOrUpdate"] = addOrUpdate!!
        }
        if (!TextUtils.isEmpty(resumeId)) {
            paramsMap["resumeId"] = resumeId!!
        }
        if (!TextUtils.isEmpty(rewardId)) {
            paramsMap["rewardId"] = rewardId!!
        }
        // A plain post sends the map as ordinary request parameters instead of multipart parts.
        mApi.post(BaseConstant.MESSAGE_URL + "api/studentResume/updateOraddReward", paramsMap).compose<String>(RxHttpRepouseCompat.compatResult<String?>()).subscribe(object : RxExceptionSubscriber<String, IViewInterface.TClassScoreActivityIView?>(getView()) {
            override fun isShowLoadingDialog(): Boolean {
                return true
            }

            override fun apiError(code: Int, errorMsg: String) {
                if (view != null) {
                    view!!.postCertificateError(errorMsg)
                }
            }

            public override fun onSuccess(response: String) {
                try {
                    val jsonObject = JSONObject(response)
                    if (jsonObject.has("status")) {
                        if (jsonObject.has("msg") && jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                            if (view != null) {
                                view!!.postPersonCertificateSuccess(mGson.fromJson<EditStudentResumeReward>(response, EditStudentResumeReward::class.java),
                                        addOrUpdate, rewardId, position, null)
                            }
                        } else {
                            if (view != null) {
                                view!!.loadError("")
                            }
                        }
                    } else {
                        view?.loadError("数据解析错误")
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    view?.loadError("数据解析错误")
                }
            }
        })
    }

    /**
     * Deletes the resume's video. The caller's position is never sent to the server; it is only
     * handed back to deleteVideoSuccess unchanged.
     */
    fun deleteVideo(mobileId: String?, resumeId: String?, position: Int) {
        val paramsMap = HashMap<String, String>()
        // mobileId and resumeId are both optional, so with both empty the post carries no
        // parameters.
        if (!TextUtils.isEmpty(mobileId)) {
            paramsMap["mobileId"] = mobileId!!
        }
        if (!TextUtils.isEmpty(resumeId)) {
            paramsMap["resumeId"] = resumeId!!
        }

        mApi.post(BaseConstant.MESSAGE_URL + "api/studentResume/deleteVedioByResumeId", paramsMap).compose<String>(RxHttpRepouseCompat.compatResult<String?>()).subscribe(object : RxExceptionSubscriber<String, IViewInterface.TClassScoreActivityIView?>(getView()) {
            override fun isShowLoadingDialog(): Boolean {
                return true
            }

            // Delete failures use postCertificateError, like the certificate uploads.
            override fun apiError(code: Int, errorMsg: String) {
                if (view != null) {
                    view!!.postCertificateError(errorMsg)
                }
            }

            public override fun onSuccess(response: String) {
                try {
                    val jsonObject = JSONObject(response)
                    if (jsonObject.has("status")) {
                        if (jsonObject.has("msg") && jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                            if (view != null) {
                                view!!.deleteVideoSuccess(jsonObject.getString("msg"), position)
                            }
                        } else {
                            if (view != null) {
                                // Here a non-success status reports the parse-error text, whereas
                                // loadData and the uploads send an empty message in the same case.
                                view!!.loadError("数据解析错误")
                            }
                        }
                    } else {
                        if (view != null) {
                            view!!.loadError("数据解析错误")
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    view?.loadError("数据解析错误")
                }
            }
        })
    }

    /**
     * Removes one experience entry by experienceId and echoes position back to
     * deleteExperienceSuccess.
     */
    fun deleteExperience(mobileId: String?, experienceId: String?, position: Int) {
        val paramsMap = HashMap<String, String>()
        if (!TextUtils.isEmpty(mobileId)) {
            paramsMap["mobileId"] = mobileId!!
        }
        if (!TextUtils.isEmpty(experienceId)) {
            paramsMap["experienceId"] = experienceId!!
        }

        mApi.post(BaseConstant.MESSAGE_URL + "api/studentResume/deleteExperienceByResumeId", paramsMap).compose<String>(RxHttpRepouseCompat.compatResult<String?>()).subscribe(object : RxExceptionSubscriber<String, IViewInterface.TClassScoreActivityIView?>(getView()) {
            override fun isShowLoadingDialog(): Boolean {
                return true
            }

            override fun apiError(code: Int, errorMsg: String) {
                if (view != null) {
                    view!!.postCertificateError(errorMsg)
                }
            }

            public override fun onSuccess(response: String) {
                try {
                    val jsonObject = JSONObject(response)
                    if (jsonObject.has("status")) {
                        if (jsonObject.has("msg") && jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                            if (view != null) {
                                // msg comes from the server, and position is the caller's value
                                // captured by this closure. Replies that arrive out of order
                                // therefore still carry the position of their own request.
                                view!!.deleteExperienceSuccess(jsonObject.getString("msg"), position)
                            }
                        } else {
                            if (view != null) {
                                view!!.loadError("数据解析错误")
                            }
                        }
                    } else {
                        if (view != null) {
                            view!!.loadError("数据解析错误")
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    view?.loadError("数据解析错误")
                }
            }
        })
    }

    /**
     * educationId is non-null in the signature, so it needs no !!, but a zero-length id is still
     * left out of the map by isEmpty.
     */
    fun deleteEducation(mobileId: String?, educationId: String, position: Int) {
        val paramsMap = HashMap<String, String>()
        if (!TextUtils.isEmpty(mobileId)) {
            paramsMap["mobileId"] = mobileId!!
        }
        if (!TextUtils.isEmpty(educationId)) {
            paramsMap["educationId"] = educationId
        }

        mApi.post(BaseConstant.MESSAGE_URL + "api/studentResume/deleteEducationByResumeId", paramsMap).compose<String>(RxHttpRepouseCompat.compatResult<String?>()).subscribe(object : RxExceptionSubscriber<String, IViewInterface.TClassScoreActivityIView?>(getView()) {
            override fun isShowLoadingDialog(): Boolean {
                return true
            }

            override fun apiError(code: Int, errorMsg: String) {
                if (view != null) {
                    view!!.postCertificateError(errorMsg)
                }
            }

            public override fun onSuccess(response: String) {
                try {
                    val jsonObject = JSONObject(response)
                    if (jsonObject.has("status")) {
                        if (jsonObject.has("msg") && jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                            if (view != null) {
                                // Education deletions report through deleteExperienceSuccess,
                                // giving the view the same (msg, position) pair it gets for
                                // experience deletions.
                                view!!.deleteExperienceSuccess(jsonObject.getString("msg"), position)
                            }
                        } else {
                            if (view != null) {
                                view!!.loadError("数据解析错误")
                            }
                        }
                    } else {
                        if (view != null) {
                            view!!.loadError("数据解析错误")
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    view?.loadError("数据解析错误")
                }
            }
        })
    }

    /**
     * Follows the same flow as deleteEducation, with skillId as the key and deleteSkillByResumeId
     * as the endpoint.
     */
    fun deleteSkill(mobileId: String?, skillId: String, position: Int) {
        val paramsMap = HashMap<String, String>()
        if (!TextUtils.isEmpty(mobileId)) {
            paramsMap["mobileId"] = mobileId!!
        }
        if (!TextUtils.isEmpty(skillId)) {
            paramsMap["skillId"] = skillId
        }

        mApi.post(BaseConstant.MESSAGE_URL + "api/studentResume/deleteSkillByResumeId", paramsMap).compose<String>(RxHttpRepouseCompat.compatResult<String?>()).subscribe(object : RxExceptionSubscriber<String, IViewInterface.TClassScoreActivityIView?>(getView()) {
            override fun isShowLoadingDialog(): Boolean {
                return true
            }

            override fun apiError(code: Int, errorMsg: String) {
                if (view != null) {
                    view!!.postCertificateError(errorMsg)
                }
            }

            public override fun onSuccess(response: String) {
                try {
                    val jsonObject = JSONObject(response)
                    if (jsonObject.has("status")) {
                        if (jsonObject.has("msg") && jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                            if (view != null) {
                                // Skill deletions also end in deleteExperienceSuccess with the
                                // server msg and the caller's position.
                                view!!.deleteExperienceSuccess(jsonObject.getString("msg"), position)
                            }
                        } else {
                            if (view != null) {
                                view!!.loadError("数据解析错误")
                            }
                        }
                    } else {
                        if (view != null) {
                            view!!.loadError("数据解析错误")
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    view?.loadError("数据解析错误")
                }
            }
        })
    }

    /**
     * Removes one certificate by certificateId. The reply goes through the same status-and-msg
     * test as the other deletions.
     */
    fun deleteCertificate(mobileId: String?, certificateId: String, position: Int) {
        val paramsMap = HashMap<String, String>()
        if (!TextUtils.isEmpty(mobileId)) {
            paramsMap["mobileId"] = mobileId!!
        }
        if (!TextUtils.isEmpty(certificateId)) {
            paramsMap["certificateId"] = certificateId
        }

        mApi.post(BaseConstant.MESSAGE_URL + "api/studentResume/deleteCertificateByResumeId", paramsMap).compose<String>(RxHttpRepouseCompat.compatResult<String?>()).subscribe(object : RxExceptionSubscriber<String, IViewInterface.TClassScoreActivityIView?>(getView()) {
            override fun isShowLoadingDialog(): Boolean {
                return true
            }

            override fun apiError(code: Int, errorMsg: String) {
                if (view != null) {
                    view!!.postCertificateError(errorMsg)
                }
            }

            public override fun onSuccess(response: String) {
                try {
                    val jsonObject = JSONObject(response)
                    if (jsonObject.has("status")) {
                        if (jsonObject.has("msg") && jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                            if (view != null) {
                                // Certificate deletions share deleteExperienceSuccess as well,
                                // passing the server msg and the caller's unchanged position.
                                view!!.deleteExperienceSuccess(jsonObject.getString("msg"), position)
                            }
                        } else {
                            if (view != null) {
                                view!!.loadError("数据解析错误")
                            }
                        }
                    } else {
                        if (view != null) {
                            view!!.loadError("数据解析错误")
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    // As in every method here, a JSONException from parsing the reply or reading
                    // its status becomes the parse-error message for an attached view.
                    view?.loadError("数据解析错误")
                }
            }
        })
    }
}
