/*
 * Fetches the grades, classes and teachers of a school and passes the result to the attached view.
 * loadTeachreData sends a GET through RxApi, shows a loading dialog, and on a successful status
 * parses the body into GradeClassTeacherBean for loadTeacherSuccess. API errors and non-success
 * statuses both end in loadError.
 */
package com.selvono.rxb.home.attendance.parent

import android.text.TextUtils
import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant
import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.beans.GradeClassTeacherBean
import com.selvono.rxb.http.Constant
import org.json.JSONObject
import java.util.HashMap

class ChooseTeacherThreeFloatPresenter(mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.ChooseTeacherThreeFloatIView>(mApi, mGson){

    fun loadTeachreData(schoolId: String?){
        val maps = HashMap<String, String>()
        // An empty or null school id is left out of the query entirely rather than sent blank.
        if (!TextUtils.isEmpty(schoolId)){
            maps["schoolId"] = schoolId!!
        }
        val url = BaseConstant.MESSAGE_URL + "api/schoolFamily/selectGradesFetchClassTeachers"
        mApi.get(url, maps)
                .compose(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object: RxExceptionSubscriber<String, IViewInterface.ChooseTeacherThreeFloatIView>(getView()){
                    override fun apiError(code: Int, errorMsg: String) {
                        getView()?.loadError(errorMsg)
                    }

                    override fun onSuccess( t: String) {
                        val jsonObject = JSONObject(t)
                        // The body counts as successful only if "status" exists and equals the
                        // ordinal of SUCCE; otherwise the view gets the fixed "网络错误" message.
                        if (jsonObject.has("status") && jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                            val bean = Gson().fromJson(t, GradeClassTeacherBean::class.java)
                            getView()?.loadTeacherSuccess(bean)
                        }else {
                            getView()?.loadError("网络错误")
                        }
                    }

                    // True asks the subscriber base class to show a loading dialog while the
                    // request runs.
                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }

                })

    }

}
