/*
 * Loads one page of the red-bag list from api/redBag/list for an ItemOldEnvelopeIView. It posts
 * the filter map, unwraps the response through compatResult, parses it into
 * HuoDongRedEnvelopeBean, and hands the result back with the page number.
 */
package com.selvono.rxb.home.red_envelope.present

import android.text.TextUtils

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant

import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.red_envelope.HuoDongRedEnvelopeBean

class ItemOldEnvelopePresent(mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.ItemOldEnvelopeIView>(mApi, mGson) {


    /**
     * The parameters match ItemNewEnvelopePresent.loadData and go to the same endpoint. Only the
     * view type and the mobileId check differ.
     */
    fun loadData(mpage:Int, hasRecieve:String, sendOrRecieve:String, mobileId:String?, quryDate:String){
        val map = HashMap<String, String>()
        map.put("page",mpage.toString())
        map.put("hasRecieve",hasRecieve)
        map.put("sendOrRecieve",sendOrRecieve)
        // TextUtils.isEmpty skips both null and "". For example, mobileId "" omits the key here,
        // while the new-envelope presenter would send it empty. The !! below cannot fail inside
        // this branch.
        if (!TextUtils.isEmpty(mobileId)){
            map.put("mobileId",mobileId!!)
        }
        map.put("quryDate",quryDate)

        mApi.post(BaseConstant.MESSAGE_URL+"api/redBag/list",map)
            .compose(RxHttpRepouseCompat.compatResult())
            .subscribe(object : RxExceptionSubscriber<String, IViewInterface.ItemOldEnvelopeIView>(view) {
                override fun apiError(code: Int, errorMsg: String?) {
                    view?.loadError(errorMsg)
                }

                override fun onSuccess(string: String?) {
                    // The requested mpage is returned with the parsed bean so the view can place
                    // the page.
                    val fromJson = Gson().fromJson(string, HuoDongRedEnvelopeBean::class.java)
                    view?.loadSuccess(fromJson,mpage)
                }

                override fun isShowLoadingDialog(): Boolean {
                    return true
                }

            })

    }


}
