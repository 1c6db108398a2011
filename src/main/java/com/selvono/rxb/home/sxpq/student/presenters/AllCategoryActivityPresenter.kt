/*
 * Fetches the category list from the server, optionally narrowed by a name, and hands the parsed
 * result or an error message to the bound view. findAllCategory builds a form map and posts it
 * through RxApi. RxHttpRepouseCompat unwraps the reply, and an anonymous RxExceptionSubscriber
 * routes API errors and the raw body to the view. Each view call is a safe call, so nothing is
 * delivered when no view is attached.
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
import com.selvono.rxb.home.sxpq.bean.AllCategoryBean
import com.selvono.rxb.http.Constant
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject

class AllCategoryActivityPresenter @Inject
constructor(mApi: RxApi, mGson: Gson) :
    BasePresenter<IViewInterface.IAllCategoryActivityView>(mApi, mGson) {

    fun findAllCategory(categoryName: String?) {
        val map = HashMap<String, String>()
        // A null or empty name leaves the map empty, so the request carries no filter; the !! is
        // reached only after isEmpty has ruled out null.
        if (!TextUtils.isEmpty(categoryName)) {
            map["categoryName"] = categoryName!!
        }
        mApi.post(BaseConstant.MESSAGE_URL + "api/jobUser/findAllCategory", map)
            .compose(RxHttpRepouseCompat.compatResult<String>())
            .subscribe(object : RxExceptionSubscriber<String, IViewInterface.IAllCategoryActivityView>(view) {
                override fun isShowLoadingDialog(): Boolean {
                    return true
                }

                override fun apiError(code: Int, errorMsg: String) {
                    view?.loadError(errorMsg)
                }

                override fun onSuccess(string: String) {
                    try {
                        val jsonObject = JSONObject(string)
                        if (jsonObject.has("status")) {
                            // Success means status equals the ordinal of SUCCE; only then is the
                            // whole body mapped by Gson into AllCategoryBean.
                            if (jsonObject.has("status") && jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                view?.findAllCategorySuccess(mGson.fromJson(string, AllCategoryBean::class.java))
                            } else {
                                // A non-success status gets the same generic parse-error message
                                // as a missing status, not any message the server sent.
                                view?.loadError("数据解析错误")
                            }
                        } else {
                            view?.loadError("数据解析错误")
                        }
                    } catch (e: JSONException) {
                        // A body that is not valid JSON is logged and reported to the view as a
                        // parse error.
                        e.printStackTrace()
                        view?.loadError("数据解析错误")
                    }
                }
            })
    }

}
