/*
 * Fetches a page of letGoResumeList records for one mobile id and passes them to the view.
 * loadData sends mobileId when it is non-empty, plus page and a mandatory status, and posts the
 * map through RxApi. The reply is parsed into TFangXingShenPiListBean when its JSON status matches
 * the success ordinal. Anything else ends in loadError.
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
import com.selvono.rxb.home.sxpq.bean.TFangXingShenPiListBean
import com.selvono.rxb.http.Constant

import org.json.JSONException
import org.json.JSONObject

class TFangXingShenPiActivityPresenter : BasePresenter<IViewInterface.ITFangXingShenPiActivityView>  {


    constructor(mApi: RxApi, mGson: Gson) : super(mApi, mGson)
    
    /**
     * For example, with mobileId null, status "0" and page 3, the posted map is {page=3,
     * status=0}. A null status throws at the !! before anything is posted.
     */
    fun loadData(mobileId: String?, status: String?, page: Int) {
        val map = HashMap<String, String>()
        if (!TextUtils.isEmpty(mobileId))
            map.put("mobileId", mobileId!!)
        map.put("page", page.toString())
        map.put("status", status!!)
        val url = BaseConstant.MESSAGE_URL + "api/sendResume/letGoResumeList"
        mApi.post(url, map).compose(RxHttpRepouseCompat.compatResult()).subscribe(object : RxExceptionSubscriber<String, IViewInterface.TClassScoreActivityIView>(getView()) {

            override fun onSuccess(string: String) {
                XLog.e("TClassScoreActivityPresenter  loadData", string)
                try {
                    val jsonObject = JSONObject(string)
                    // A reply without a status key, or with a non-success status, is reported
                    // through loadError and is not parsed.
                    if (jsonObject.has("status")) {
                        if (jsonObject.getInt("status") === Constant.ResponseStatus.SUCCE.ordinal) {
                            view?.loadSuccess(mGson.fromJson(string, TFangXingShenPiListBean::class.java), page)
                        } else
                            view?.loadError("")
                    } else {
                        view?.loadError("数据解析错误")
                    }

                } catch (e: JSONException) {
                    e.printStackTrace()
                    view?.loadError("数据解析错误")
                }

            }

            override fun apiError(code: Int, errorMsg: String) {
                view?.loadError(errorMsg)
            }

            override fun isShowLoadingDialog(): Boolean {
                return true
            }
        })
    }
}
