/*
 * Posts a form to the educationLearningList path under MESSAGE_URL to load one page of a list, and
 * reports the result to the attached view. A success reply is parsed into DeYuBean and given to
 * loadSuccess. Any other status, invalid JSON or an API error goes to loadError. No state survives
 * between calls.
 */
package com.selvono.rxb.home.deyuxuexi.present

import android.text.TextUtils

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant

import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.deyuxuexi.bean.DeYuBean
import com.selvono.rxb.http.Constant

import org.json.JSONException
import org.json.JSONObject

//德育学习 列表
class LideShurenFragmentPresent(mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.LideShurenFragmentIView>(mApi, mGson) {


    /**
     * Unlike the other presenters in this package, this class is bound to no IPresenter interface,
     * so callers reach loadDate through the concrete type.
     */
    fun loadDate(schoolId: String?, mobileId: String, page: Int, lideType: String, categoryId: String?) {
        val map = HashMap<String,String>()
        if (!TextUtils.isEmpty(schoolId)){
            map.put("schoolId",schoolId!!)
        }
        map.put("mobileId",mobileId)
        map.put("page",page.toString())
        // type is always sent, even when lideType is empty, while categoryId, like schoolId, is
        // dropped when it is null or empty. For example, lideType "1" and categoryId null give
        // {mobileId, page, type=1}, plus schoolId if it is set.
        map.put("type",lideType)
        if (!TextUtils.isEmpty(categoryId)){
            map.put("categoryId",categoryId!!)
        }
        mApi.post(BaseConstant.MESSAGE_URL+"api/educationLearning/educationLearningList",map)
                .compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.LideShurenFragmentIView>(view){
                    override fun isShowLoadingDialog(): Boolean = true

                    override fun onSuccess(string: String) {
                        try {
                            val jsonObject = JSONObject(string)
                            if (jsonObject.has("status")&&jsonObject.getInt("status")==Constant.ResponseStatus.SUCCE.ordinal){
                                //成功
                                    val deYuBean =  mGson.fromJson(string,DeYuBean::class.java)
                                // This null test repeats what ?. already checks, so a detached
                                // view gets no callback either way.
                                if (view!=null){
                                    view?.loadSuccess(deYuBean)
                                }
                            }else{
                                view?.loadError("数据解析错误")
                            }
                        }catch (e:JSONException){
                            // Invalid JSON is logged and reported to the view with the fixed error
                            // message.
                            e.printStackTrace()
                            view?.loadError("数据解析错误")
                        }

                    }

                    override fun apiError(code: Int, errorMsg: String) {
                        // Server-side failures pass the server's own text to the view instead of
                        // the fixed parse message.
                        view?.loadError(errorMsg)
                    }
                })
    }
}
