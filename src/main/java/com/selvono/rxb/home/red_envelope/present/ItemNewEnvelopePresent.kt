/*
 * Loads one page of the red-bag list from api/redBag/list for an IItemNewFragmentIView. It posts
 * the filter map, unwraps the response through compatResult, parses it into
 * HuoDongRedEnvelopeBean, and returns the result with the requested page number.
 */
package com.selvono.rxb.home.red_envelope.present

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant

import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.red_envelope.HuoDongRedEnvelopeBean

class ItemNewEnvelopePresent(mApi: RxApi, mGson:Gson) :BasePresenter<IViewInterface.IItemNewFragmentIView>(mApi, mGson){

    /**
     * The page number is sent as text and echoed back to loadSuccess, so the view knows which page
     * the data belongs to.
     */
    public fun loadData(mpage:Int,hasRecieve:String,sendOrRecieve:String,mobileId:String?,quryDate:String){
        val map = HashMap<String, String>()
        map.put("page",mpage.toString())
        map.put("hasRecieve",hasRecieve)
        map.put("sendOrRecieve",sendOrRecieve)
        // Only null is skipped here, so an empty mobileId is still sent as an empty value.
        if (mobileId!=null){
            map.put("mobileId",mobileId)
        }
        map.put("quryDate",quryDate)

        mApi.post(BaseConstant.MESSAGE_URL+"api/redBag/list",map)
            .compose(RxHttpRepouseCompat.compatResult())
            .subscribe(object : RxExceptionSubscriber<String, IViewInterface.IItemNewFragmentIView>(view) {
                override fun apiError(code: Int, errorMsg: String?) {
                    view?.loadError(errorMsg)
                }

                override fun onSuccess(string: String?) {
                    // Failures reach the view through loadError; a loading dialog is shown for the
                    // request.
                    val fromJson = Gson().fromJson(string, HuoDongRedEnvelopeBean::class.java)
                    view?.loadSuccess(fromJson,mpage)
                }

                override fun isShowLoadingDialog(): Boolean {
                    return true
                }

            })

    }

}
