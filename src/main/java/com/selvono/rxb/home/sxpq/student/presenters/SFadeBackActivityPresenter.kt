/*
 * Fetches one page of records from the studentSuggestList endpoint, filtered by mobileId and
 * status, and gives the view the reply parsed into SSuggertJsonBean together with the requested
 * page number. The request is a form post. The subscriber checks only the JSON "status" before
 * handing the full response text to Gson for parsing.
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
import com.selvono.rxb.home.sxpq.bean.SSuggertJsonBean
import com.selvono.rxb.http.Constant
import org.json.JSONException
import org.json.JSONObject

class SFadeBackActivityPresenter(mApi: RxApi?, mGson: Gson?) : BasePresenter<IViewInterface.ISFadeBackActivityView>(mApi, mGson) {

    /**
     * status is required: status!! throws if it is null. mobileId is optional.
     */
    fun loadData(mobileId: String?, status: String?, page: Int) {
        val map = HashMap<String, String>()

        if (!TextUtils.isEmpty(mobileId)) map.put("mobileId", mobileId!!)
        // The page number is sent as decimal text, for example 2 becomes "2".
        map.put("page", "$page")
        map.put("status", status!!)
        val url = BaseConstant.MESSAGE_URL + "api/studentSuggest/studentSuggestList"
        mApi!!.post(url, map)
                .compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.TClassScoreActivityIView>(view) {
                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)
                    }

                    override fun onSuccess(t: String) {
                        try {
                            var jsonObject = JSONObject(t)

                            if (jsonObject.has("status")) {

                                // Unlike the resume presenters, no "msg" key is required here. A
                                // status equal to the ordinal of SUCCE is enough.
                                if (jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {

                                    // The whole response text, not only one field, is parsed with
                                    // the presenter's Gson. The page value captured from
                                    // loadData's argument is returned to the view with it.
                                    view?.loadSuccess(mGson.fromJson(t, SSuggertJsonBean::class.java), page)

                                } else {
                                    view?.loadError("")
                                }
                            } else {
                                // A reply without "status" gets a fixed error text, while a
                                // non-success status gets an empty one.
                                view?.loadError("数据解析错误")
                            }
                        } catch (e: JSONException) {
                            // If the text is not valid JSON, the exception is only printed and the
                            // view gets no callback.
                            e.printStackTrace()
                        }
                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                })

    }

}
