/*
 * Requests the classes of one school and grade year from the server and passes them to the
 * class-picking view. Empty schoolId or gradeYear values are left out of the form parameters.
 * Server errors reported by the response wrapper go to loadError. A successful body is passed to
 * loadClassSuccess only when its status field matches the SUCCE code, and other statuses produce
 * no callback to the view.
 */
package com.selvono.rxb.mine.class_culture

import android.text.TextUtils
import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant
import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.http.Constant
import com.selvono.rxb.presidenthome.attendance.ClassModel
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap

class CultureClassViewIPresenter(mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.CultureClassIView>(mApi, mGson) {
    fun loadClassData(schoolId: String?, gradeYear: String?) {
        val url = BaseConstant.MESSAGE_URL + "api/classCultrue/findClassByGradeYear"
        val params = HashMap<String, String>()
        if (!TextUtils.isEmpty(schoolId)) params["schoolId"] = schoolId!!
        if (!TextUtils.isEmpty(gradeYear)) params["gradeYear"] = gradeYear!!
        mApi.post(url, params).compose(RxHttpRepouseCompat.compatResult()).subscribe(object :
            RxExceptionSubscriber<String, IViewInterface.CultureClassIView>(view) {
            override fun apiError(code: Int, errorMsg: String) {
                view?.loadError(errorMsg)
            }

            override fun isShowLoadingDialog(): Boolean {
                return false
            }

            override fun onSuccess(response: String) {
                try {
                    val status = JSONObject(response).getString("status")
                    // The status is compared as a string against the enum ordinal. For example, if
                    // SUCCE is the first constant, only "0" passes.
                    if (status == "" + Constant.ResponseStatus.SUCCE.ordinal) {
                        view?.loadClassSuccess(Gson().fromJson(response, ClassModel::class.java))
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

        })
    }
}
