/*
 * Queries the offenseListNew endpoint for a school, optionally filtered by offenseName, and hands
 * the result to a TypeSearchActivityIView as a PunishTypeBean. loadData implements
 * IPresenter.TypeSearchIPresenter and sends a GET carrying only the non-empty parameters. API
 * errors are reported to the view through loadError.
 */
package com.selvono.rxb.home.evaluation.presenter

import android.text.TextUtils

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant

import com.google.gson.Gson
import com.selvono.rxb.base.mvp.IPresenter
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.evaluation.bean.PunishTypeBean.PunishTypeBean

class TypeSearchPresenter(mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.TypeSearchActivityIView>(mApi, mGson), IPresenter.TypeSearchIPresenter {

    override fun loadData(schoolId: String?, offenseName: String?) {
        val map = HashMap<String, String>()
        if (!TextUtils.isEmpty(schoolId))
            map["schoolId"] = schoolId!!
        if (!TextUtils.isEmpty(offenseName))
            map["offenseName"] = offenseName!!
        val s = BaseConstant.MESSAGE_URL + "api/offenseBonusMalusInfo/offenseListNew"

        mApi.get(s, map)
                .compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.TypeSearchActivityIView>(getView()) {
                    // There is no status check or JSON try/catch here. The body goes straight to
                    // the injected mGson, and this method does not catch any parse exception.
                    override fun onSuccess(string: String) {
                        if (getView() == null) return
                        getView()?.loadSuccess(mGson.fromJson(string, PunishTypeBean::class.java))
                    }

                    override fun apiError(code: Int, errorMsg: String) {
                        getView()?.loadError(errorMsg)
                    }

                    override fun isShowLoadingDialog(): Boolean {
                        // Unlike the other two presenters in this package, this search answers
                        // false to the subscriber's loading-dialog query.
                        return false
                    }
                })
    }
}
