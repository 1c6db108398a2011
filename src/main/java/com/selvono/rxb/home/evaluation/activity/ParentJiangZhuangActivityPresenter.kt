/*
 * Fetches a page of award records for the parent screen and reports back to the view. loadData
 * builds a query map and issues a GET through the injected RxApi. The result is unwrapped with
 * RxHttpRepouseCompat, and the subscriber parses the body. A success goes to
 * loadJiangZhuangSuccess with the same page number, and errors go to loadError.
 */
package com.selvono.rxb.home.evaluation.activity

import android.text.TextUtils
import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant
import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.evaluation.bean.StudentJiangZhuangBean
import com.selvono.rxb.http.Constant
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap

class ParentJiangZhuangActivityPresenter(mApi: RxApi, mGson: Gson) :
        BasePresenter<IViewInterface.StudentJiangZhuangFragmentView>(mApi, mGson) {

    fun loadData(classId: String?, mobileId: String?, dateStr: String?, page: Int) {
        // Null or empty ids and dates are left out of the query, while page is always sent; for
        // example page 0 with no year chosen sends only mobileId, classId and page.
        val hashMap = HashMap<String, String>()
        if (!TextUtils.isEmpty(mobileId)) {
            hashMap["mobileId"] = mobileId!!
        }
        if (!TextUtils.isEmpty(classId)) {
            hashMap["classId"] = classId!!
        }
        if (!TextUtils.isEmpty(dateStr)) {
            hashMap["dateStr"] = dateStr!!
        }
        hashMap["page"] = page.toString()

        val url = BaseConstant.MESSAGE_URL + "api/offenseStudentOffense/studentReward"
        mApi.get(url, hashMap)
                .compose(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.StudentJiangZhuangFragmentView>(view) {
                    override fun onSuccess(t: String) {
                        try {
                            val jsonObject = JSONObject(t)
                            // The body is parsed twice: JSONObject checks that status equals the
                            // ordinal of Constant.ResponseStatus.SUCCE, and only then Gson maps
                            // the whole text onto StudentJiangZhuangBean; a missing or different
                            // status delivers no data.
                            if (jsonObject.has("status")) {
                                if (jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                    val jsonBean = Gson().fromJson(t, StudentJiangZhuangBean::class.java)
                                    getView()?.loadJiangZhuangSuccess(jsonBean,page)
                                }
                            }
                        } catch (e1: JSONException) {
                            // reported by the finally block
                        } finally {
                            // finally runs on every path, so loadError follows each response,
                            // including one already handed to loadJiangZhuangSuccess; in the
                            // activity, loadError only hides the loading view.
                            getView()?.loadError("网络错误")
                        }
                    }

                    override fun apiError(code: Int, errorMsg: String) {
                        getView()?.loadError(errorMsg)
                    }

                    // Requests the subscriber's loading dialog for this call; the activity hides
                    // it in both of its callbacks.
                    override fun isShowLoadingDialog(): Boolean
                        = true
                })
    }
}
