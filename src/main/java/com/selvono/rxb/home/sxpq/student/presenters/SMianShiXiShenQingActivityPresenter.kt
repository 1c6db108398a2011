/*
 * Requests one page of a student list, filtered by a numeric status, and passes the parsed page to
 * the view. The mobileId is sent only when present, while status and page are always sent. On a
 * success status the whole reply is parsed by Gson into StudentMianShiXiListModel. It is delivered
 * together with the page number that was asked for. Other statuses and a missing status field go
 * to loadError, the same way as in the other presenters here.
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
import com.selvono.rxb.home.sxpq.bean.StudentMianShiXiListModel
import com.selvono.rxb.http.Constant
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap

class SMianShiXiShenQingActivityPresenter(mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.SMianShiXiShenQingActivityIView>(mApi, mGson) {
    fun loadMianShiXiData(mobileId:String?,status:Int,page:Int){
        val params= HashMap<String,String>()
        if (!TextUtils.isEmpty(mobileId)){
            params["mobileId"] = mobileId!!
        }
        // Both ints are sent as decimal strings; for example, status 1 and page 2 become "1" and
        // "2".
        params["status"] = status.toString()
        params["page"] = page.toString()
        mApi.post("${BaseConstant.MESSAGE_URL}api/studentResume/createResume",params)
                .compose(RxHttpRepouseCompat.compatResult()).subscribe(object :RxExceptionSubscriber<String,IViewInterface.TClassScoreActivityIView>(view){
                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)
                    }

                    override fun onSuccess(string: String) {
                        try {
                            val jsonObject = JSONObject(string)
                            if (jsonObject.has("status")){
                                if (jsonObject.getInt("status")==Constant.ResponseStatus.SUCCE.ordinal){
                                    // The page comes from this call's own argument, not from the
                                    // reply. This lets the view tell a first page from a later one
                                    // when several requests are in flight.
                                    view?.loadSuccess(mGson.fromJson(string, StudentMianShiXiListModel::class.java),page)
                                }else{
                                    // An unsuccessful status sends an empty error string, so the
                                    // view cannot show the server's reason.
                                    view?.loadError("")
                                }
                            }else{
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
