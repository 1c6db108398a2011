/*
 * Fetches one page of a filtered user list and hands either the parsed result or an error message
 * to the attached view. loadData puts only the non-empty filters into a form map and posts it. An
 * inline subscriber then parses the reply, and every failure path ends in view.loadError.
 */
package com.selvono.rxb.home.yiQingFenXi.activity

import android.text.TextUtils
import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant
import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.http.Constant
import org.json.JSONException
import org.json.JSONObject

/**
 * 联系人
 */
class YiQingContactListActivityPresenter(mApi: RxApi,mGson: Gson) : BasePresenter<IViewInterface.YiQingContactListActivityView>(mApi,mGson) {

    /**
     * schoolId, userName, classId and gradeId go out under their own keys, and dataType goes out
     * as roleType. For example, schoolId "" and classId null with page 2 leave both keys out but
     * still send page as "2".
     */
    fun loadData(schoolId:String?, userName:String?, classId:String?, gradeId:String?, dataType:String?,page:Int){
        val m =  HashMap<String,String>()
        if (!TextUtils.isEmpty(schoolId))
            m["schoolId"] = schoolId!!
        if (!TextUtils.isEmpty(userName))
            m["userName"] = userName!!
        if (!TextUtils.isEmpty(classId))
            m["classId"] = classId!!
        if (!TextUtils.isEmpty(gradeId))
            m["gradeId"] = gradeId!!
        if (!TextUtils.isEmpty(dataType))
            m["roleType"] = dataType!!
        m["page"] = page.toString()
        mApi
                .post(BaseConstant.MESSAGE_URL+ "api/questionnaire/mobileUserList", m)
                .compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.IHomeFragmentView>(view) {
                    // Returning false asks the subscriber not to show a loading dialog for this
                    // request.
                    override fun isShowLoadingDialog(): Boolean {
                        return false
                    }

                    override fun onSuccess(response: String) {
                        try {
                            // Status is compared as text with the ordinal of SUCCE. Any other
                            // status shows the server's msg, and a body that fails to parse a
                            // parse error.
                            val jb = JSONObject(response)
                            if(jb.getString("status") == ""+ Constant.ResponseStatus.SUCCE.ordinal){
                                // The whole response is parsed into YiQingContactJson, and the
                                // requested page is passed with it; if no view is attached, the
                                // result is dropped.
                                view?.loadYiQingContactDataSuccess(Gson().fromJson(response, YiQingContactJson::class.java),page)
                            } else {
                                view?.loadError(jb.getString("msg"))
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            view?.loadError("数据解析错误")
                        }

                    }

                    // Errors reported by the subscriber reach the view with their message
                    // unchanged.
                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)
                    }

                })
    }
}
