/*
 * Fetches the mine screen's profile, adviser flag, score and parent-binding state from GET
 * endpoints under BaseConstant.MESSAGE_URL, and passes the parsed results to the attached
 * MineFragmentIView. Each method builds a parameter map, runs mApi.get through
 * RxHttpRepouseCompat.compatResult, and subscribes an RxExceptionSubscriber that asks for a
 * loading dialog and sends apiError messages to loadError. A success callback runs only when the
 * response status equals the ordinal of Constant.ResponseStatus.SUCCE; any other status reaches
 * the view as nothing. The four requests share no state and may be called in any order.
 */
package com.selvono.rxb.mine.presenters

import android.text.TextUtils
import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant
import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.http.Constant
import com.selvono.rxb.mine.MyInfoBean
import com.selvono.rxb.mine.integral.data.MyIntegral.MyIntegralData
import org.json.JSONException
import org.json.JSONObject

class MineFragmentPresenter(mApi: RxApi?, mGson: Gson?) : BasePresenter<IViewInterface.MineFragmentIView>(mApi, mGson) {


    /**
     * Leaves any null or empty argument out of the query instead of sending it blank; for example,
     * mobileId "12", powerId null and powerType "" send only mobileId=12.
     */
    fun loadPicMessage(mobileId: String?, powerId: String?, powerType: String?) {
        val url: String = BaseConstant.MESSAGE_URL + "api/homePage/myInforMation"
        val params = HashMap<String, String>()
        if (!TextUtils.isEmpty(mobileId)) {
            params["mobileId"] = mobileId!!
        }
        if (!TextUtils.isEmpty(powerId)) {
            params["powerId"] = powerId!!
        }
        if (!TextUtils.isEmpty(powerType)) {
            params["powerType"] = powerType!!
        }
        val observable =
            mApi.get((url), params).compose<String>(RxHttpRepouseCompat.compatResult<String>())

        observable.subscribe(object :
            RxExceptionSubscriber<String, IViewInterface.MineFragmentIView>(getView()) {
            override fun apiError(code: Int, errorMsg: String) {
                getView()?.loadError(errorMsg)
            }

            override fun onSuccess(message: String) {
                // Parses the whole body into MyInfoBean with a new Gson instance rather than the
                // injected mGson, then checks the bean's status field before notifying the view.
                val bean: MyInfoBean? = Gson().fromJson(message, MyInfoBean::class.java)
                if (bean!!.status == Constant.ResponseStatus.SUCCE.ordinal) {
                    getView()?.loadPicMessageSuccess(bean)
                }
            }

            override fun isShowLoadingDialog() = true

        })
    }

    /**
     * Sends only mobileId, and hands the response's msg string to the view unchanged.
     */
    fun loadIsGuWen(mobileId: String?) {

        val url: String = BaseConstant.MESSAGE_URL + "api/scoreAccount/isAdviser"
        val params = HashMap<String, String>()
        if (!TextUtils.isEmpty(mobileId)) {
            params["mobileId"] = mobileId!!
        }
        val observable = mApi.get((url), params).compose<String>(
            RxHttpRepouseCompat.compatResult<String>()
        )
        observable.subscribe(object :
            RxExceptionSubscriber<String, IViewInterface.MineFragmentIView>(getView()) {

            override fun apiError(code: Int, errorMsg: String) {
                getView()?.loadError(errorMsg)
            }

            override fun onSuccess(message: String) {
                try {
                    val jsonObject = JSONObject(message)
                    // The has("status") check keeps getInt from running on a missing key, so a
                    // missing status skips the callback; a non-numeric status throws
                    // JSONException, which the catch below prints.
                    if (jsonObject.has("status") && jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                        getView()?.loadIsGuWenSuccess(jsonObject.getString("msg"))
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

           override fun isShowLoadingDialog() = true

        })


    }

    /**
     * The page parameter is always sent as "0", whether or not mobileId is present.
     */
    fun loadScore(mobileId: String?) {
        val url: String = BaseConstant.MESSAGE_URL + "api/scoreAccount/myScore"
        val params = HashMap<String, String>()
        params["page"] = "0"
        if (!TextUtils.isEmpty(mobileId)) {
            params["mobileId"] = mobileId!!
        }
        val observable = mApi.get((url), params).compose<String>(
            RxHttpRepouseCompat.compatResult<String>()
        )
        observable.subscribe(object :
            RxExceptionSubscriber<String, IViewInterface.MineFragmentIView>(
                getView()
            ) {
           override fun apiError(code: Int, errorMsg: String) {
                getView()?.loadError(errorMsg)
            }

           override fun onSuccess(message: String) {
                try {
                    val jsonObject = JSONObject(message)
                    if (jsonObject.has("status") && jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                        // The body is parsed twice, first by JSONObject for the status and then by
                        // Gson into MyIntegralData, and only the third destructured component is
                        // kept.
                        val (_, _, scoreData) = Gson().fromJson(message, MyIntegralData::class.java)
                        val isvalidScore = scoreData.isvalidScore
                        // The score defaults to 0.0 when isvalidScore is empty; for example,
                        // "12.5" becomes 12.5f.
                        var score = 0.0f
                        if (!TextUtils.isEmpty(isvalidScore)) {
                            score = isvalidScore.toFloat()
                        }
                        getView()?.loadScoreSuccess(score)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            override fun isShowLoadingDialog() = true


        })
    }

    /**
     * Sends userId under the key studentId, and builds the path from
     * Constant.ApiInterface.findParentByStudentId instead of an inline string.
     */
    fun loadParentInfo(userId: String?) {
        val url: String = BaseConstant.MESSAGE_URL + Constant.ApiInterface.findParentByStudentId
        val params = HashMap<String, String>()
        if (!TextUtils.isEmpty(userId)) {
            params["studentId"] = userId!!
        }
        val observable =
            mApi.get((url), params).compose<String>(RxHttpRepouseCompat.compatResult<String>())
        observable.subscribe(object :
            RxExceptionSubscriber<String, IViewInterface.MineFragmentIView>(getView()) {
            override fun apiError(code: Int, errorMsg: String) {
                getView()?.loadError(errorMsg)
            }

            override fun onSuccess(message: String) {
                try {
                    val jsonObject = JSONObject(message)
                    if (jsonObject.has("status") && jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                        val msg = jsonObject.getString("msg")
                        // The view is notified only when msg equals this exact literal; any other
                        // success message produces no callback.
                        if (msg == "还没绑定过家长") {
                            getView()?.loadParentInfoSuccess(msg)
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            override fun isShowLoadingDialog() = true


        })
    }


}
