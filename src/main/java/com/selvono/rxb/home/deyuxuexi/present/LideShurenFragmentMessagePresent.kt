/*
 * Requests one page from the myComment endpoint by GET and passes the result to the attached view.
 * loadDate builds a query map and sends it through mApi. The anonymous RxExceptionSubscriber then
 * routes the reply: a success status is parsed with Gson into DeYuMessageBean and goes to
 * loadMessageSucess, while a bad status, invalid JSON or an API error each end in
 * loadMessageError. Nothing is kept between calls, so each page request stands alone.
 */
package com.selvono.rxb.home.deyuxuexi.present

import android.text.TextUtils

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant

import com.google.gson.Gson
import com.selvono.rxb.base.mvp.IPresenter
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.deyuxuexi.bean.DeYuMessageBean
import com.selvono.rxb.http.Constant

import org.json.JSONException
import org.json.JSONObject

//德育学习点评
class LideShurenFragmentMessagePresent(mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.LideShurenFragmentMessageIView>(mApi, mGson),IPresenter.LideShurenFragmentMessageIPresenter {


    /**
     * page is sent as its decimal text, so schoolId null, mobileId "m1" and page 3 give the map
     * {page=3, mobileId=m1}.
     */
    override fun loadDate(schoolId: String?, mobileId: String, page: Int) {
        val map = HashMap<String,String>()
        // TextUtils.isEmpty is true for both null and "", so the key is left out in either case
        // and the !! below never meets null.
        if (!TextUtils.isEmpty(schoolId)){
            map.put("schoolId",schoolId!!)
        }
        map.put("page",page.toString())
        map.put("mobileId",mobileId)
        mApi.get(BaseConstant.MESSAGE_URL+ Constant.ApiInterface.myComment,map)
                .compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.LideShurenFragmentMessageIView>(view){
                    override fun isShowLoadingDialog(): Boolean = true

                    override fun onSuccess(string: String) {
                        try {
                            val jsonObject = JSONObject(string)
                            // The status is compared with the ordinal of SUCCE, so the server's
                            // code must equal that constant's position in the enum. A status that
                            // is not an integer makes getInt throw, and control goes to the catch.
                            if (jsonObject.has("status")&&jsonObject.getInt("status")==Constant.ResponseStatus.SUCCE.ordinal){
                                //成功
                                    val deYuBean =  mGson.fromJson(string,DeYuMessageBean::class.java)
                                view?.loadMessageSucess(deYuBean)
                            }else{
                                view?.loadMessageError("数据解析错误")
                            }
                        }catch (e:JSONException){
                            // A body that is not valid JSON is logged, and the view gets the
                            // fixed error message.
                            e.printStackTrace()
                            view?.loadMessageError("数据解析错误")
                        }

                    }

                    // The numeric code is dropped here, and only the server's message reaches the
                    // view.
                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadMessageError(errorMsg)
                    }

                })
    }


}
