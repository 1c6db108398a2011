/*
 * Loads pages from the circleHandUp list endpoint for one mobileId and hands the parsed result to
 * the view. loadData sends mobileId and page as a GET. The subscriber parses the body with
 * JSONObject and checks status against the ordinal of SUCCE before Gson maps the whole body onto
 * ClassRingGoodData. Any other outcome, including a body that is not JSON, goes to loadError.
 */
package com.selvono.rxb.home.message.class_.presenter

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant

import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.message.class_.class_ring_good_data.ClassRingGoodData
import com.selvono.rxb.http.Constant

import org.json.JSONException
import org.json.JSONObject

class ClassRingMessageGoodFragmentPresent : BasePresenter<IViewInterface.ClassRingMessageGoodFragmentIView> {

    constructor(mApi: RxApi, mGson: Gson) : super(mApi, mGson)

    fun loadData(mobileId:String?,page:Int) {
        val param = hashMapOf<String,String>()
        // mobileId must be non-null, because !! throws before any request is made.
        param.put("mobileId",mobileId!!)
        param.put("page",page.toString())
        val url = BaseConstant.MESSAGE_URL + "api/circleHandUp/list"
        // GET puts both values on the request as query parameters, with page as a decimal string.
        mApi.get(url, param)
                .compose(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.ClassRingMessageGoodFragmentIView>(view) {
                    override fun onSuccess(string: String) {
                        try {
                            val jsonObject = JSONObject(string)
                            if (jsonObject.has("status")) {
                                if (jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                    // page is returned unchanged, so the view can tell which page
                                    // this reply fills.
                                    view?.loadSuccess(page,mGson.fromJson(string, ClassRingGoodData::class.java))
                                } else {
                                    // If msg is absent, getString throws and the catch reports the
                                    // fixed local message.
                                    view?.loadError(jsonObject.getString("msg"))
                                }
                            } else {
                                view?.loadError("数据解析错误")
                            }
                        } catch (e: JSONException) {
                            // A non-JSON body or a missing msg logs the stack trace and reports
                            // a parse error to the view.
                            e.printStackTrace()
                            view?.loadError("数据解析错误")
                        }
                    }

                    // code is ignored; errorMsg is non-null in this override and goes straight to
                    // the view.
                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)
                    }

                    // true asks the base subscriber to show a loading dialog during the request.
                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                })

    }
}
