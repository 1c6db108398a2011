/*
 * Fetches one page from the myHandSum endpoint by GET and delivers it to
 * LideShurenGoodFragmentIView. The class implements the same LideShurenFragmentMessageIPresenter
 * contract as the message presenter, so the same loadDate(schoolId, mobileId, page) call drives
 * both. Only the endpoint, the bean type DeYuGoodBean and the view type differ. Success, a status
 * mismatch, invalid JSON and API errors are routed as in that presenter.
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
import com.selvono.rxb.home.deyuxuexi.bean.DeYuGoodBean
import com.selvono.rxb.http.Constant

import org.json.JSONException
import org.json.JSONObject

class LideShurenGoodFragmentPresent(mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.LideShurenGoodFragmentIView>(mApi, mGson),IPresenter.LideShurenFragmentMessageIPresenter {

    override fun loadDate(schoolId: String?, mobileId: String, page: Int) {
        val map = HashMap<String,String>()
        // A null or empty schoolId leaves the key out entirely rather than sending an empty value.
        if (!TextUtils.isEmpty(schoolId)){
            map.put("schoolId",schoolId!!)
        }
        map.put("page",page.toString())
        map.put("mobileId",mobileId)
        mApi.get(BaseConstant.MESSAGE_URL+ Constant.ApiInterface.myHandSum,map)
                .compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.LideShurenGoodFragmentIView>(view){
                    override fun isShowLoadingDialog(): Boolean = true

                    override fun onSuccess(string: String) {
                        try {
                            val jsonObject = JSONObject(string)
                            // A reply counts as success only when status exists and equals SUCCE's
                            // enum ordinal. A missing status or any other number reports the fixed
                            // parse-error text, even though the JSON itself was valid.
                            if (jsonObject.has("status")&&jsonObject.getInt("status")==Constant.ResponseStatus.SUCCE.ordinal){
                                //成功
                                    val deYuBean =  mGson.fromJson(string,DeYuGoodBean::class.java)
                                 if (view!=null){
                                     view?.loadMessageSucess(deYuBean)
                                 }
                            }else{
                                view?.loadMessageError("数据解析错误")
                            }
                        }catch (e:JSONException){
                            // A body that is not JSON is logged and reported to the view as an error.
                            e.printStackTrace()
                            view?.loadMessageError("数据解析错误")
                        }

                    }

                    // The error code is ignored, and only errorMsg is shown to the view.
                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadMessageError(errorMsg)
                    }

                })
    }


}
