/*
 * Loads one page of records for PageFragment and hands it back through the view interface. It
 * builds a query map, sends a GET to BaseConstant.MESSAGE_URL plus dataUrl, and parses the string
 * reply by hand. A reply whose status matches SUCCE becomes a list for setDatas. Any other status,
 * an apiError or a JSONException goes to loadError.
 */
package com.selvono.rxb.home.evaluation.fragment

import android.text.TextUtils
import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.evaluation.bean.CurrentSituationBean
import com.selvono.rxb.http.Constant
import org.json.JSONException
import org.json.JSONObject
import javax.inject.Inject

class PageFragmentPresenter @Inject
internal constructor(mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.PageFragmentView>(mApi, mGson) {


    // Blank studentId or schoolId is left out of the query, but pageNum is always sent.
    fun loadData(studentId: String?,pageNum: Int, dataUrl: String?, schoolId: String?) {
        val ret = HashMap<String, String>()
        if (!TextUtils.isEmpty(studentId)) {
            ret["studentId"] = studentId!!
        }

        ret["pageNum"] = pageNum.toString()
        if (!TextUtils.isEmpty(schoolId))
            ret["schoolId"] = schoolId!!

        val url = BaseConstant.MESSAGE_URL+dataUrl

        mApi.get(url,ret)
                .compose(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String,IViewInterface.CurrentContactActivityView>(view) {
                    protected override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)

                    }

                    override fun onSuccess(t: String) {

                        try {
                            val json = JSONObject(t)

                            val status = json.getString("status")
                            // The reply's status is compared with SUCCE's ordinal as text; for
                            // example, if SUCCE is the first constant, status must be "0".
                            if (status == Constant.ResponseStatus.SUCCE.ordinal.toString() + "") {
                                val returnValue = json.getJSONObject("returnValue")
                                // The expected shape is returnValue.listVo as an array; a missing
                                // key throws JSONException, which the catch below turns into
                                // loadError.
                                val jsonArray = returnValue.getJSONArray("listVo")

                                val list = ArrayList<CurrentSituationBean>()
                                val length = jsonArray.length()
                                for (i in 0 until length) {
                                    // Each array element is taken as a JSON string and mapped by
                                    // Gson, with date fields read in the "MM-dd HH:mm" format.
                                    val json = jsonArray.getString(i)

                                    val gson = GsonBuilder().setDateFormat("MM-dd HH:mm").create()
                                    val baseResponse = gson.fromJson<CurrentSituationBean>(json, CurrentSituationBean::class.java)

                                    list.add(baseResponse)
                                }
                                // The pageNum sent with the request comes back with the data, so
                                // the fragment clears its list on page 0.
                                view?.setDatas(list, pageNum)
                            } else {
                                view?.loadError("网络错误")
                            }
                        } catch (e: JSONException) {
                            view?.loadError("网络错误")
                            e.printStackTrace()
                        }

                    }

                    // Asks the subscriber for a loading dialog; the fragment hides it again in
                    // setDatas and loadError.
                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                })
    }
}
