/*
 * Fetches one page of student applications and hands the result to the view. loadData turns its
 * non-empty filters and the page number into a form map and posts it to the letGoSearchResumeList
 * endpoint. The reply string is first read as a JSONObject to check its status field. Only a
 * status that matches the success code leads to a Gson parse into StudentSelfApplyModule. Every
 * other status, and a reply with no status field, goes to the view's loadError.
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
import com.selvono.rxb.home.sxpq.bean.StudentSelfApplyModule
import com.selvono.rxb.http.Constant
import org.json.JSONException
import org.json.JSONObject

class StudentApplyInfoActivityPresenter( mApi: RxApi,  mGson: Gson) : BasePresenter<IViewInterface.IStudentApplyInfoActivityView>(mApi, mGson) {

    /**
     * Each filter is optional: TextUtils.isEmpty is true for both null and "", so either value
     * leaves that key out of the map, while page is always sent. For example, mobileId "m1",
     * status "", the other filters null and page 2 give {mobileId=m1, page=2}.
     */
    fun loadData(mobileId:String?, status:String? ,schoolId:String? ,gradeId:String? ,classId:String? ,   page:Int ) {

        val headParames = HashMap<String, String>()
        if (!TextUtils.isEmpty(mobileId)) {
            headParames.put("mobileId", mobileId!!)
        }
        if (!TextUtils.isEmpty(status)) {
            headParames.put("status", status!!)
        }
        if (!TextUtils.isEmpty(schoolId)) {
            headParames.put("schoolId", schoolId!!)
        }
        if (!TextUtils.isEmpty(gradeId)) {
            headParames.put("gradeId", gradeId!!)
        }
        if (!TextUtils.isEmpty(classId)) {
            headParames.put("classId", classId!!)
        }
        headParames.put("page", page.toString())

        mApi.post(BaseConstant.MESSAGE_URL + "api/searchCompany/letGoSearchResumeList" , headParames)
                .compose(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.IStudentApplyInfoActivityView>(view) {

                    override fun apiError(code: Int, errorMsg: String) {
                        // Errors passed to apiError reach the view with the server's message.
                        view?.loadError(errorMsg)
                    }

                    override fun onSuccess(string: String) {
                        XLog.e("TClassScoreActivityPresenter  loadData", string)
                        val jsonObject: JSONObject
                        try {
                            jsonObject = JSONObject(string)
                            if (jsonObject.has("status")) {
                                // The success code is the ordinal of ResponseStatus.SUCCE, so this
                                // check depends on that constant's position in the enum.
                                if (jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) { //请求成功
                                    // Gson parses the whole reply, not a nested field. The page
                                    // passed in is handed back unchanged alongside the result.
                                    view?.loadSuccess(mGson.fromJson(string, StudentSelfApplyModule::class.java), page)
                                } else {
                                    // A readable reply with any other status gives loadError an
                                    // empty message.
                                    view?.loadError("")
                                }
                            } else {
                                view?.loadError("数据解析错误")
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }

                })
    }

}
