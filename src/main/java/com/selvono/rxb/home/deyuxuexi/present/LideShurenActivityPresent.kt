/*
 * Sends one screen's network requests: loading a page of message comments, posting a comment,
 * liking a comment or a learning item, and recording a read. Every method builds a String map of
 * parameters, appends a fixed path to BaseConstant.MESSAGE_URL, calls mApi.get or mApi.post, and
 * subscribes with an RxExceptionSubscriber bound to the view. Each onSuccess parses the body
 * twice: first with JSONObject to check the integer status, then with mGson into a bean that goes
 * to a matching view callback. The methods keep no mutable state of their own beyond mApi, mGson
 * and view, so no call order is required between them.
 */
package com.selvono.rxb.home.deyuxuexi.present

import android.text.TextUtils
import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant
import com.google.gson.Gson
import com.selvono.rxb.base.mvp.IPresenter
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.beans.BasicResultBean
import com.selvono.rxb.home.deyuxuexi.bean.DeyuXueXiCommenBean
import com.selvono.rxb.http.Constant
import org.json.JSONException
import org.json.JSONObject

/**
 * Presenter for ILideShurenActivityView; loadgData is the override required by
 * LideShurenActivityIPresenter, while the other methods are public members called on this class
 * directly.
 */
class LideShurenActivityPresent (mApi: RxApi, mGson: Gson)
    : BasePresenter<IViewInterface.ILideShurenActivityView>(mApi,mGson),IPresenter.LideShurenActivityIPresenter{

    /**
     * Requests one page of comments; mobileId is non-null in the signature but, like page and id,
     * it is still dropped from the query when empty.
     */
    override fun loadgData(page: String?,mobileId:String,id:String?){
        // TextUtils.isEmpty is true for both null and "", so such values are left out rather than
        // sent blank; for example page=null, mobileId="m1", id="7" gives the map {id=7,
        // mobileId=m1}. The !! after each check cannot throw because isEmpty has already rejected
        // null.
        var map = HashMap<String, String>()
        if (!TextUtils.isEmpty(id)) map.put("id", id!!)
        if (!TextUtils.isEmpty(mobileId)) map.put("mobileId", mobileId)
        if (!TextUtils.isEmpty(page)) map.put("page", page!!)
        // The relative path is appended directly to MESSAGE_URL with no separator added in
        // between.
        val url = BaseConstant.MESSAGE_URL + "api/educationLearning/listMessageComment"
        mApi.get(url, map)
                .compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String,IViewInterface.ILideShurenActivityView>(view) {

                    override fun onSuccess(string: String) {
                        try {
                            var jsonObject = JSONObject(string)
                            // Success needs a "status" key whose int equals the ordinal of SUCCE
                            // in Constant.ResponseStatus; an ordinal is the constant's position in
                            // the enum, so reordering that enum changes which status counts as
                            // success. A missing key falls to the else branch, while a non-numeric
                            // status makes getInt throw JSONException and lands in the catch.
                            if (jsonObject.has("status") && jsonObject.getInt("status")== Constant.ResponseStatus.SUCCE.ordinal){
                                // The same body is parsed a second time by Gson into the full
                                // bean; the JSONObject above serves only the status check.
                                var bean= mGson.fromJson(string, DeyuXueXiCommenBean::class.java)
                                view?.loadSuccess(bean)
                            }else{
                                // A well-formed reply whose status is not success is reported with
                                // the same message as a body that cannot be parsed.
                                view?.loadError("数据解析错误")
                            }
                        } catch (e: JSONException) {
                            // A body that is not valid JSON is logged and reported to the view
                            // with the fixed error message.
                            e.printStackTrace()
                            view?.loadError("数据解析错误")
                        }

                    }

                    // The error code is ignored and only errorMsg is passed on, to the same
                    // loadError callback the success path uses for bad replies.
                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)
                    }

                    // Every subscriber in this class returns true here, so each request asks
                    // RxExceptionSubscriber for its loading dialog.
                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }


                })
    }

    /**
     * @param educationLearningId 学习营养宝贝表的标识
     *
     * @param commentMobileId 某个手机的唯一标识
     *
     * @param creator 用户名
     *
     * @param commentContent 评论内容
     *
     * @param schoolId 学校id
     *
     * @param roleName 角色名字
     *
     * @param gradeId 年级id
     *
     * @param gradeName 年级名字
     *
     * @param classId 班级id
     *
     * @param className 班级名字
     *
     * @param schoolName 学校名字
     */
    fun saveComment(educationLearningId :String? ,commentMobileId:String?,creator:String?,commentContent:String?,schoolId:String?,roleName:String?,gradeId:String?,gradeName:String?
                    ,classId:String?,className:String?,schoolName:String?){
        // Same null-or-empty filtering as loadgData, so the posted form contains only the fields
        // the caller filled in and its set of keys varies from call to call.
        val map = HashMap<String, String>()
        if (!TextUtils.isEmpty(educationLearningId)) map.put("educationLearningId",educationLearningId!!)
        if (!TextUtils.isEmpty(commentMobileId)) map.put("commentMobileId",commentMobileId!!)
        if (!TextUtils.isEmpty(creator)) map.put("creator",creator!!)
        if (!TextUtils.isEmpty(commentContent)) map.put("commentContent",commentContent!!)
        if (!TextUtils.isEmpty(schoolId)) map.put("schoolId",schoolId!!)
        if (!TextUtils.isEmpty(roleName)) map.put("roleName",roleName!!)
        if (!TextUtils.isEmpty(gradeId)) map.put("gradeId",gradeId!!)
        if (!TextUtils.isEmpty(gradeName)) map.put("gradeName",gradeName!!)
        if (!TextUtils.isEmpty(classId)) map.put("classId",classId!!)
        if (!TextUtils.isEmpty(className)) map.put("className",className!!)
        if (!TextUtils.isEmpty(schoolName)) map.put("schoolName",schoolName!!)
        val url = BaseConstant.MESSAGE_URL + "api/learningComment/saveComment"
        // This overload sends its fields as a POST to the saveComment path.
        mApi.post(url, map)
                .compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String,IViewInterface.ILideShurenActivityView>(view) {

                    override fun onSuccess(string: String) {
                        try {
                            var jsonObject = JSONObject(string)
                            if (jsonObject.has("status") && jsonObject.getInt("status")== Constant.ResponseStatus.SUCCE.ordinal){
                                var bean= mGson.fromJson(string, BasicResultBean::class.java)
                                // The view receives the generic BasicResultBean; the comment
                                // itself is not returned.
                                view?.saveCommentSuccess(bean)
                            }else{
                                // A non-success status goes to loadError while apiError below goes
                                // to saveCommentError, so the view has to handle both callbacks
                                // for one save.
                                view?.loadError("数据解析错误")
                            }
                        } catch (e: JSONException) {
                            // A body that is not JSON is only logged here; unlike loadgData, no
                            // view callback runs.
                            e.printStackTrace()
                        }

                    }

                    override fun apiError(code: Int, errorMsg: String) {
                        view?.saveCommentError(errorMsg)
                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }


                })
    }

    /**
     * 点赞
     *
     * @param learning_comment_id 学习营养评论的主键
     *
     * @param learningCommentHandMobileId 学习评论点赞2者唯一表示
     *
     * @param commentMobileId 学习营养表唯一标识
     *
     * @param commentContent 点赞内容
     */
    fun saveCommentHandUp(learning_comment_id :String? ,learningCommentHandMobileId:String?,commentMobileId:String,commentContent:String,position:Int){
        // Unlike saveComment there is no emptiness check: learning_comment_id and
        // learningCommentHandMobileId must be non-null, or !! throws NullPointerException before
        // any request is made, and empty strings are sent as they are.
        val map = HashMap<String, String>()
        // The argument learning_comment_id is sent under the key "learningCommentId".
        map.put("learningCommentId",learning_comment_id!!)
        map.put("learningCommentHandMobileId",learningCommentHandMobileId!!)
        map.put("commentMobileId",commentMobileId)
        map.put("commentContent",commentContent)
        val url = BaseConstant.MESSAGE_URL + "api/commentHandUp/saveCommentHandUp"
        mApi.post(url, map)
                .compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String,IViewInterface.ILideShurenActivityView>(view) {

                    override fun onSuccess(string: String) {
                        try {
                            var jsonObject = JSONObject(string)
                            if (jsonObject.has("status") && jsonObject.getInt("status")== Constant.ResponseStatus.SUCCE.ordinal){
                                var bean= mGson.fromJson(string, BasicResultBean::class.java)
                                // learning_comment_id and position are captured from the method's
                                // arguments and handed back unchanged with the bean, so the view
                                // gets the same position it passed in.
                                view?.saveCommentHandUpSuccess(bean,learning_comment_id,position)
                            }else{
                                // Non-success goes to loadError, but apiError below goes to
                                // saveCommentHandUpError.
                                view?.loadError("数据解析错误")
                            }
                        } catch (e: JSONException) {
                            // Only logged; the view gets no callback for an unparsable body.
                            e.printStackTrace()
                        }

                    }

                    override fun apiError(code: Int, errorMsg: String) {
                        view?.saveCommentHandUpError(errorMsg)
                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }


                })
    }

    /**
     * 点赞
     *
     * @param educationLearningId 学习营养主键
     *
     * @param handUpMobileId 点赞手机串码
     */
    fun saveLearningHandUp(educationLearningId :String?,handUpMobileId:String?){
        // Both ids are required: a null on either makes !! throw before the request is built.
        val map = HashMap<String, String>()
        map.put("educationLearningId",educationLearningId!!)
        map.put("handUpMobileId",handUpMobileId!!)
        val url = BaseConstant.MESSAGE_URL + "api/learningHandUp/saveLearningHandUp"
        mApi.post(url, map)
                .compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String,IViewInterface.ILideShurenActivityView>(view) {

                    override fun onSuccess(string: String) {
                        try {
                            var jsonObject = JSONObject(string)
                            if (jsonObject.has("status") && jsonObject.getInt("status")== Constant.ResponseStatus.SUCCE.ordinal){
                                var bean= mGson.fromJson(string, BasicResultBean::class.java)
                                view?.saveLearningHandUpSuccess(bean)
                            }else{
                                // As in saveCommentHandUp, a non-success status uses loadError
                                // while apiError uses saveLearningHandUpError.
                                view?.loadError("数据解析错误")
                            }
                        } catch (e: JSONException) {
                            // Only logged; no view callback follows.
                            e.printStackTrace()
                        }

                    }

                    override fun apiError(code: Int, errorMsg: String) {
                        view?.saveLearningHandUpError(errorMsg)
                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                })
    }

    /**
     * 阅读
     *
     * @param educationLearningId 学习营养主键
     *
     * @param readMobileId 阅读手机串码
     */
    fun saveLearningRead(educationLearningId :String?,readMobileId:String?){
        // Both ids must be non-null, because !! throws on null before the POST is sent.
        val map = HashMap<String, String>()
        map.put("educationLearningId",educationLearningId!!)
        map.put("readMobileId",readMobileId!!)
        val url = BaseConstant.MESSAGE_URL + "api/learningRead/saveLearningRead"
        mApi.post(url, map)
                .compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String,IViewInterface.ILideShurenActivityView>(view) {

                    override fun onSuccess(string: String) {
                        try {
                            var jsonObject = JSONObject(string)
                            if (jsonObject.has("status") && jsonObject.getInt("status")==Constant.ResponseStatus.SUCCE.ordinal){
                                var bean= mGson.fromJson(string, BasicResultBean::class.java)
                                view?.saveLearningReadSuccess(bean)
                            }else{
                                // Here both a non-success status and an API error go to
                                // saveLearningReadError.
                                view?.saveLearningReadError("数据解析错误")
                            }
                        } catch (e: JSONException) {
                            // Only logged; saveLearningReadError is not called for an unparsable
                            // body.
                            e.printStackTrace()
                        }

                    }

                    override fun apiError(code: Int, errorMsg: String) {
                        view?.saveLearningReadError(errorMsg)
                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                })
    }

    /**
     * 评论
     *
     * @param educationLearningId 学习营养主键
     *
     * @param readMobileId 阅读手机串码
     */
    fun saveComment(educationLearningId :String?,readMobileId:String?){
        // Two-argument overload of saveComment: both ids must be non-null, and they are sent with
        // mApi.get to the same path that the eleven-argument version posts to.
        val map = HashMap<String, String>()
        map.put("educationLearningId",educationLearningId!!)
        map.put("readMobileId",readMobileId!!)
        val url = BaseConstant.MESSAGE_URL + "api/learningComment/saveComment"
        mApi.get(url, map)
                .compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String,IViewInterface.ILideShurenActivityView>(view) {

                    override fun onSuccess(string: String) {
                        try {
                            var jsonObject = JSONObject(string)
                            if (jsonObject.has("status") && jsonObject.getInt("status")==Constant.ResponseStatus.SUCCE.ordinal){
                                var bean= mGson.fromJson(string, BasicResultBean::class.java)
                                view?.saveCommentSuccess(bean)
                            }else{
                                // Unlike the eleven-argument overload, a non-success status here
                                // goes to saveCommentError, so both failure paths reach the same
                                // view callback.
                                view?.saveCommentError("数据解析错误")
                            }
                        } catch (e: JSONException) {
                            // Only logged; the view gets no callback for an unparsable body.
                            e.printStackTrace()
                        }

                    }

                    override fun apiError(code: Int, errorMsg: String) {
                        view?.saveCommentError(errorMsg)
                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                })
    }

}
