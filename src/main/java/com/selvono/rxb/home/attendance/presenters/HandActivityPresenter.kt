/*
 * Loads one page of student go-home records for a teacher and passes them to the hand-in view.
 * loadData sends its optional filters plus the page number as a GET request. onSuccess reads the
 * status field and maps the full body to HandLogBean on success. Every other outcome ends in
 * loadError. The class is open, so subclasses can reuse or override this flow.
 */
package com.selvono.rxb.home.attendance.presenters

import android.text.TextUtils
import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.mvp.IView
import cn.droidlover.xdroidmvp.net.BaseConstant
import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.attendance.bean.HandLogBean
import com.selvono.rxb.http.Constant
import org.json.JSONException
import org.json.JSONObject

open class HandActivityPresenter : BasePresenter<IViewInterface.HandInActivityIView> {
    constructor(mApi: RxApi, mGson: Gson) : super(mApi, mGson) {}
    fun loadData(singleTimeStr:String?,classId:String?,schoolId:String?,pageNum:Int){
        val map=HashMap<String,String>()
        if (!TextUtils.isEmpty(singleTimeStr))
            map.put("singleTimeStr",singleTimeStr!!)
        if (!TextUtils.isEmpty(classId))
            map.put("classId",classId!!)
        if (!TextUtils.isEmpty(schoolId))
            map.put("schoolId",schoolId!!)
        // pageNum is always sent as decimal text, and timeType is always the fixed value "0". The
        // three text filters are dropped when they are null or empty.
        map.put("pageNum",pageNum.toString()+"")
        map.put("timeType","0")
        val url= BaseConstant.MESSAGE_URL+"api/studentGoHome/findAllForTeacher"
        mApi.get(url, map).compose(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.AllFunctionsActivityIView>(view as IView?) {
                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)
                    }

                    override fun onSuccess(s: String) {
                        try {
                            val json= JSONObject(s)
                            if (json.has("status")){
                                if (json.getInt("status")== Constant.ResponseStatus.SUCCE.ordinal){
                                    val bean=mGson.fromJson(s, HandLogBean::class.java)
                                    // pageNum is passed back together with the bean, so the view
                                    // receives the page number that the request used.
                                    view?.loadSuccess(bean,pageNum)
                                }else{
                                    view?.loadError(json.getString("msg"))
                                }
                            }else{
                                view?.loadError("数据解析错误")

                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            view?.loadError("数据解析错误")
                        }
                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                })
    }
}
