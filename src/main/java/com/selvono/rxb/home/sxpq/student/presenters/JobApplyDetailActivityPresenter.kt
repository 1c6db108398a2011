/*
 * Posts résumé-application requests and delivers the results to the attached detail view. Each
 * public method puts only its non-empty arguments into a form map and posts it to a path under
 * BaseConstant.MESSAGE_URL through mApi. It then handles the reply in an anonymous
 * RxExceptionSubscriber. apiError forwards the message to view.loadError. onSuccess parses the
 * body with org.json and calls the matching view callback only when "status" equals the success
 * ordinal. The methods share nothing but mApi and the view, so they may be called in any order;
 * while view is null the requests still go out but no callback runs.
 */
package com.selvono.rxb.home.sxpq.student.presenters

import android.text.TextUtils
import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant
import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.sxpq.bean.RecommendJob
import com.selvono.rxb.home.sxpq.bean.ResumeApplayDetail
import com.selvono.rxb.http.Constant
import org.json.JSONException
import org.json.JSONObject

class JobApplyDetailActivityPresenter(mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.JobApplyDetailActivityIView>(mApi,mGson) {

    /**
     * Loads the detail for one sent résumé and hands the parsed ResumeApplayDetail to
     * view.loadDetailSucess.
     */
    fun loadApplyDetail(sendResumeId: String?,schoolId: String?){
        val url = BaseConstant.MESSAGE_URL+"api/sendResume/sendResumeDetail"

        val map = HashMap<String,String>()
        // TextUtils.isEmpty is true for null as well as "", so the !! below cannot throw. A null
        // or empty id is left out of the form rather than sent blank.
        if (!TextUtils.isEmpty(sendResumeId)){
            map["sendResumeId"]=sendResumeId!!
        }
        if (!TextUtils.isEmpty(schoolId)){
            map["schoolId"]=schoolId!!
        }
        mApi.post(url,map)
                .compose(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object :RxExceptionSubscriber<String,IViewInterface.StudentSXPQHomeActivityIView>(view){
                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)
                    }

                    override fun onSuccess(response: String) {
                        // A body that is not JSON, or that lacks "status", throws JSONException.
                        // That exception is only printed, so the view gets neither loadError nor a
                        // success call.
                        try{
                            val mJsonObject = JSONObject(response)
                            val status = mJsonObject.getString("status")
                            // The server status is compared as text with the decimal form of
                            // SUCCE's ordinal; if SUCCE were declared first, only "0" would match.
                            // Any other status is silently ignored.
                            if (status == Constant.ResponseStatus.SUCCE.ordinal.toString()+""){
                                // The whole response body is mapped, so ResumeApplayDetail's
                                // fields must mirror the top-level JSON, wrapper fields included.
                                val resumeApplayDetail = Gson().fromJson(response,ResumeApplayDetail::class.java)

                                view?.loadDetailSucess(resumeApplayDetail)
                            }
                        }catch (e:JSONException){
                            e.printStackTrace()
                        }
                    }

                    // Every request in this presenter returns false from this hook.
                    override fun isShowLoadingDialog(): Boolean {
                        return false
                    }

                })
    }

    /**
     * Fetches recommended jobs for a résumé and mobile id. The flow matches loadApplyDetail,
     * ending in view.loadRecommendJobSuccess.
     */
    fun loadRecommendJob(mobileId: String?,resumeId: String?){
        val url = BaseConstant.MESSAGE_URL+"api/studentResume/provideToStudent"
        val map = HashMap<String,String>()
        if (!TextUtils.isEmpty(resumeId)){
            map["resumeId"]=resumeId!!
        }
        if (!TextUtils.isEmpty(mobileId)){
            map["mobileId"]=mobileId!!
        }
        mApi.post(url,map)
                .compose(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object :RxExceptionSubscriber<String,IViewInterface.StudentSXPQHomeActivityIView>(view){
                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)
                    }

                    override fun onSuccess(response: String) {
                        try{
                            val mJsonObject = JSONObject(response)
                            val status = mJsonObject.getString("status")
                            if (status == Constant.ResponseStatus.SUCCE.ordinal.toString()+""){
                                // As with the detail call, RecommendJob is built from the entire
                                // response body, not from a nested field.
                                val recommendJob = Gson().fromJson(response, RecommendJob::class.java)
                                view?.loadRecommendJobSuccess(recommendJob)
                            }
                        }catch (e:JSONException){
                            e.printStackTrace()

                        }
                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return false
                    }

                })
    }

    /**
     * Answers an interview invitation. The chosen status is always sent, even when sendResumeId is
     * empty and therefore omitted.
     */
    fun replyInterview(sendResumeId: String?,status:Int){
        val url = BaseConstant.MESSAGE_URL+"api/sendResume/replyInvite"
        val map = HashMap<String,String>()
        // The Int becomes its decimal text, so 1 is posted as "1".
        map["status"]=status.toString()
        if (!TextUtils.isEmpty(sendResumeId)){
            map["sendResumeId"]=sendResumeId!!
        }
        mApi.post(url,map)
                .compose(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object :RxExceptionSubscriber<String,IViewInterface.StudentSXPQHomeActivityIView>(view){
                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)
                    }

                    override fun onSuccess(response: String) {
                        try{
                            val mJsonObject = JSONObject(response)
                            // This is named responseStatus so the outer status parameter stays
                            // visible; replySuccess below receives the caller's value, not the
                            // server's.
                            val responseStatus = mJsonObject.getString("status")
                            if (responseStatus == Constant.ResponseStatus.SUCCE.ordinal.toString()+""){
                                // getString throws if "msg" is missing, and that lands in the
                                // catch, so a success reply without "msg" reaches no callback.
                                view?.replySuccess(mJsonObject.getString("msg"),status)
                            }
                        }catch (e:JSONException){
                            e.printStackTrace()
                        }
                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return false
                    }

                })
    }

    /**
     * Answers a work invitation. It sends the status plus any non-empty sendResumeId and schoolId,
     * and echoes the status to view.replyWorkSuccess.
     */
    fun replyWorkInvite(schoolId: String?,sendResumeId: String?,status:Int){
        val url = BaseConstant.MESSAGE_URL+"api/sendResume/replyInviteWork"
        val map = HashMap<String,String>()
        map["status"]=status.toString()
        if (!TextUtils.isEmpty(sendResumeId)){
            map["sendResumeId"]=sendResumeId!!
        }
        if (!TextUtils.isEmpty(schoolId)){
            map["schoolId"]=schoolId!!
        }
        mApi.post(url,map)
                .compose(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object :RxExceptionSubscriber<String,IViewInterface.StudentSXPQHomeActivityIView>(view){
                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)

                    }

                    override fun onSuccess(response: String) {
                       try{
                            val mJsonObject = JSONObject(response)
                            val responseStatus = mJsonObject.getString("status")
                            if (responseStatus == Constant.ResponseStatus.SUCCE.ordinal.toString()+""){
                                // The status comes from the enclosing call, so the view can tell
                                // which answer succeeded.
                                view?.replyWorkSuccess(mJsonObject.getString("msg"),status)
                            }
                        }catch (e: JSONException){
                           e.printStackTrace()
                       }
                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return false
                    }

                })
    }

    /**
     * Withdraws a work invitation for one sent résumé. It posts only the sendResumeId, when it is
     * non-empty.
     */
    fun regretInviteWork(sendResumeId: String?){
        val url = BaseConstant.MESSAGE_URL+"api/sendResume/regretInviteWork"
        val map = HashMap<String,String>()
        if (!TextUtils.isEmpty(sendResumeId)){
            map["sendResumeId"]=sendResumeId!!
        }
        mApi.post(url,map)
                .compose(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object :RxExceptionSubscriber<String,IViewInterface.StudentSXPQHomeActivityIView>(view){
                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)
                    }

                    override fun onSuccess(response: String) {
                        try{
                            val mJsonObject = JSONObject(response)
                            val status = mJsonObject.getString("status")
                            if (status == Constant.ResponseStatus.SUCCE.ordinal.toString()+""){
                                // It reuses replyWorkSuccess with -1 in place of a reply status,
                                // so the view's handler must treat -1 apart from the values
                                // replyWorkInvite forwards.
                                view?.replyWorkSuccess(mJsonObject.getString("msg"),-1)
                            }
                        }catch (e: JSONException){
                            e.printStackTrace()
                        }
                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return false
                    }

                })
    }

    /**
     * Sends an application through the school for a sent résumé and class. On success it passes
     * the server's "msg" text to view.applyFangXingSucess.
     */
    fun applyFangXingDetail(sendResumeId: String?,classId: String?){
        val url = BaseConstant.MESSAGE_URL+"api/sendResume/applyBySchool"
        val map = HashMap<String,String>()
        if (!TextUtils.isEmpty(sendResumeId)){
            map["sendResumeId"]=sendResumeId!!
        }
        // A null or empty classId is omitted, so the request then carries at most sendResumeId.
        if (!TextUtils.isEmpty(classId)){
            map["classId"]=classId!!
        }

        mApi.post(url,map)
                .compose(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String,IViewInterface.StudentSXPQHomeActivityIView>(view){
                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)
                    }

                    override fun onSuccess(response: String) {
                        try{
                            val mJsonObject = JSONObject(response)
                            val status = mJsonObject.getString("status")
                            // Only the success status triggers the callback; an error status with
                            // a valid body produces no view call at all.
                            if (status == Constant.ResponseStatus.SUCCE.ordinal.toString()+""){
                                view?.applyFangXingSucess(mJsonObject.getString("msg"))
                            }
                        }catch (e:JSONException){
                            e.printStackTrace()
                        }
                    }

                    // This hook is overridden the same way for every request here.
                    override fun isShowLoadingDialog(): Boolean {
                        return false
                    }

                })
    }

}
