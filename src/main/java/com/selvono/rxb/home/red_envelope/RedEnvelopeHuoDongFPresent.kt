/*
 * Fetches one page of the red envelope activity list and reports the result to the attached view.
 * loadData builds a form map and posts it through RxApi. The response goes through the
 * compatibility transformer, and the subscriber parses it with Gson into HuoDongRedEnvelopeBean.
 * It then calls loadSuccess with the requested page number, so the view can tell a first page from
 * an appended one; API errors go to loadError with only their message.
 */
package com.selvono.rxb.home.red_envelope

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant
import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import java.util.HashMap

class RedEnvelopeHuoDongFPresent constructor(mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.IRedEnvelopeHuoDongFIView>(mApi, mGson) {



    fun loadData(mpage:Int, mobileId: String?, type: String){

        val map = HashMap<String, String>()
        map["page"] = mpage.toString()
        // A null mobileId leaves the key out of the map entirely rather than sending an empty
        // value.
        mobileId?.apply {
            map["mobileId"] = this
        }
        map["type"] = type

        mApi.post(BaseConstant.MESSAGE_URL + "api/redBag/activeList", map).compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String,IViewInterface.IRedEnvelopeHuoDongFIView>(view){
                    override fun onSuccess(string: String) {
                        val bean = Gson().fromJson(string, HuoDongRedEnvelopeBean::class.java)
                        view?.loadSuccess(bean,mpage)
                    }

                    // Returning true opts into the loading dialog handling provided by
                    // RxExceptionSubscriber for this request.
                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }

                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)
                    }


                })


    }
}
