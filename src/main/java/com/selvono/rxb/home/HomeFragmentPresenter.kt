/*
 * Requests home-screen data from endpoints under MESSAGE_URL and hands the results to an
 * IHomeFragmentView. Each load method builds a string map of parameters and sends it through mApi.
 * It then subscribes with an RxExceptionSubscriber, whose callbacks get the body as a String after
 * RxHttpRepouseCompat.compatResult has transformed it. Success handlers either pass the raw body
 * to the view, or first check the JSON status field against the ordinal of
 * Constant.ResponseStatus.SUCCE and then map the body into a bean with Gson. Every method sends
 * API errors to the view's loadError, and no state is kept between calls apart from the
 * presenter's view, which each callback reads again and null-checks.
 */
package com.selvono.rxb.home

import android.text.TextUtils
import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.log.XLog
import cn.droidlover.xdroidmvp.net.BaseConstant.MESSAGE_URL
import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface.IHomeFragmentView
import com.selvono.rxb.base.mvp.dagger2.IViewInterface.PresidentHomeFragmentView
import com.selvono.rxb.home.attendance.bean.mudule.HomeBannerModule
import com.selvono.rxb.home.beans.JingPinGuangBo
import com.selvono.rxb.home.beans.LideJingPinBean
import com.selvono.rxb.home.beans.StudentScore
import com.selvono.rxb.http.Constant
import com.selvono.rxb.presidenthome.beans.HomeBean
import com.selvono.rxb.presidenthome.beans.SchoolAvgScoreBean
import org.json.JSONException
import org.json.JSONObject

/**
 * mApi and mGson go straight to BasePresenter; the methods below reach mApi and the view only
 * through the base class.
 */
class HomeFragmentPresenter(mApi: RxApi, mGson: Gson) : BasePresenter<IHomeFragmentView>(mApi, mGson) {

    /**
     * Loads the message list; a null or empty mobileId does not stop the call, the request simply
     * goes out with an empty parameter map.
     */
    fun loadXiaoYuanGuangBo(mobileId: String?) {
        val url = MESSAGE_URL + "api/schoolFamily/messageList/"
        val params = HashMap<String, String>()

        // TextUtils.isEmpty is true for both null and "", so the !! below only ever runs on a
        // non-empty string; the same guard protects every !! in this class.
        if (!TextUtils.isEmpty(mobileId)) {
            params["mobileId"] = mobileId!!
        }
        // The get operator on mApi issues the request, and compatResult is composed in before
        // subscribing so the subscriber's type parameter can be String.
        val observable = mApi[url, params].compose(RxHttpRepouseCompat.compatResult())
        // The view given to the subscriber is the one attached at subscription time, while the
        // callbacks below read the presenter's view again when the response arrives and skip the
        // call when it is null.
        observable.subscribe(object : RxExceptionSubscriber<String, IHomeFragmentView>(view) {

            override fun onSuccess(response: String) {
                try {
                    val obj = JSONObject(response)
                    val status = obj.getString("status")
                    // This check compares strings, so the status text must equal the ordinal's
                    // decimal text exactly; a status of "01", or a number written with spaces,
                    // fails even if its value is the same. The trailing + "" adds nothing to the
                    // string.
                    if (status == Constant.ResponseStatus.SUCCE.ordinal.toString() + "") {
                        val view = this@HomeFragmentPresenter.view
                        if (view != null) {
                            // The body is parsed twice: JSONObject only reads status, then Gson
                            // maps the whole response into JingPinGuangBo.
                            val bean = Gson().fromJson(response, JingPinGuangBo::class.java)
                            view.dealGuangBo(bean)
                        }
                    }
                } catch (e: JSONException) {
                }

            }

            override fun apiError(code: Int, errorMsg: String) {
                val view = this@HomeFragmentPresenter.view
                if (view != null) {
                    view.loadError(errorMsg)
                }
            }

            // Every subscriber in this class returns false here, so none of these loads asks for a
            // loading dialog.
            override fun isShowLoadingDialog(): Boolean {
                return false
            }
        })
    }

    /**
     * Sends nothing at all unless all three ids are non-null, and then the view hears nothing
     * either; an empty string still counts as present and is sent as it is.
     */
    fun loadQingJiaTiao(mobileId: String?, userId: String?, schoolId: String?) {
        val url = MESSAGE_URL + "api/schoolLeave/findCheckNum"
        val params = HashMap<String, String>()
        if (mobileId != null && userId != null && schoolId != null) {
            params["mobileId"] = mobileId.toString()
            params["userId"] = userId.toString()
            params["schoolId"] = schoolId

            // Runs only inside the null check, so the subscription exists only when every
            // parameter was supplied.
            val observable = mApi[url, params].compose(RxHttpRepouseCompat.compatResult())
            observable.subscribe(object : RxExceptionSubscriber<String, IHomeFragmentView>(view) {

                override fun onSuccess(response: String) {
                    val view = this@HomeFragmentPresenter.view
                    if (view != null) {
                        // The raw body goes to the view unparsed, with no status check, so the
                        // view must interpret the status itself.
                        view.loadQingJiaTiaoSuccess(response)
                    }
                }

                override fun apiError(code: Int, errorMsg: String) {
                    val view = this@HomeFragmentPresenter.view
                    if (view != null) {
                        view.loadError(errorMsg)
                    }
                }

                override fun isShowLoadingDialog(): Boolean {
                    return false
                }
            })
        }

    }

    /**
     * schoolId is always sent: a null becomes an empty value, so the server sees the key with
     * nothing after it rather than no key at all.
     */
    fun loadLideShuRenData(schoolId: String?) {
        val url = MESSAGE_URL + Constant.ApiInterface.homeLearningList
        val params = HashMap<String, String>()

        params["schoolId"] = schoolId ?: ""
        val observable = mApi[url, params].compose(RxHttpRepouseCompat.compatResult())
        observable.subscribe(object : RxExceptionSubscriber<String, IHomeFragmentView>(view) {

            override fun onSuccess(response: String) {
                try {
                    val obj = JSONObject(response)
                    val status = obj.getString("status")
                    // Same exact string match on status as in loadXiaoYuanGuangBo; any other
                    // status is ignored without telling the view.
                    if (status == Constant.ResponseStatus.SUCCE.ordinal.toString() + "") {
                        val view = this@HomeFragmentPresenter.view
                        if (view != null) {
                            view.loadJingPinWenZhangDataSuccess(Gson().fromJson(response, LideJingPinBean::class.java))
                        }
                    }
                } catch (e: JSONException) {
                    // Parse failures are only printed; the view is not told.
                    e.printStackTrace()
                }

            }

            override fun apiError(code: Int, errorMsg: String) {
                val view = this@HomeFragmentPresenter.view
                if (view != null) {
                    view.loadError(errorMsg)
                }
            }

            override fun isShowLoadingDialog(): Boolean {
                return false
            }
        })
    }

    /**
     * Sends schoolId only when it is non-empty; without it the request carries no parameters.
     */
    fun loadHonorData(schoolId: String?) {
        val params = HashMap<String, String>()
        if (!TextUtils.isEmpty(schoolId)) {
            params["schoolId"] = schoolId!!
        }

        val url = MESSAGE_URL + "api/offenseStudentOffense/goodListForPage"
        val observable = mApi[url, params].compose(RxHttpRepouseCompat.compatResult())
        observable.subscribe(object : RxExceptionSubscriber<String, IHomeFragmentView>(view) {

            override fun onSuccess(response: String) {
                val view = this@HomeFragmentPresenter.view
                if (view != null) {
                    // As in loadQingJiaTiao, the body is passed through without checking its
                    // status.
                    view.loadHonorDataSuccess(response)
                }
            }

            override fun apiError(code: Int, errorMsg: String) {
                val view = this@HomeFragmentPresenter.view
                if (view != null) {
                    view.loadError(errorMsg)
                }
            }

            override fun isShowLoadingDialog(): Boolean {
                return false
            }
        })
    }

    /**
     * Only mobileId reaches the request, placed in the URL as checkUser instead of in params,
     * which is sent empty.
     */
    fun loadMenu(powerId: Int?, powerType: Int?, schoolId: String?, mobileId: String?) {
        val url = MESSAGE_URL + "api/profileSetUp/appRoleMenuList?checkUser=" + mobileId
        val params = HashMap<String, String>()
        val observable = mApi[url, params].compose(RxHttpRepouseCompat.compatResult())
        observable.subscribe(object : RxExceptionSubscriber<String, IHomeFragmentView>(view) {

            override fun onSuccess(response: String) {
                // Logs under a fixed tag before the view is updated.
                XLog.e("loadBanner  response", String)
                val view = this@HomeFragmentPresenter.view
                if (view != null) {
                    view.loadMenuDataSuccess(response)
                }
            }

            // When the stream fails, super.onError runs first, then the view is told through
            // loadMenuDataSuccess with null, so the same callback covers both results and the view
            // must accept a null body.
            override fun onError(e: Throwable) {
                super.onError(e)
                val view = this@HomeFragmentPresenter.view
                if (view != null) {
                    view.loadMenuDataSuccess(null)
                }
            }

            override fun apiError(code: Int, errorMsg: String) {
                val view = this@HomeFragmentPresenter.view
                if (view != null) {
                    view.loadError(errorMsg)
                }
            }

            override fun isShowLoadingDialog(): Boolean {
                return false
            }
        })
    }

    fun loadBanner(schoolId: String?) {
        val params = HashMap<String, String>()
        if (!TextUtils.isEmpty(schoolId)) {
            params["schoolId"] = schoolId!!
        }
        val url = MESSAGE_URL + "api/homePage/mySchool"
        val observable = mApi[url, params].compose(RxHttpRepouseCompat.compatResult())
        observable.subscribe(object : RxExceptionSubscriber<String, IHomeFragmentView>(view) {

            override fun onSuccess(response: String) {
                try {
                    val obj = JSONObject(response)
                    // parseInt compares numbers, so "01" passes here, unlike the string checks
                    // elsewhere. A status that is not numeric throws NumberFormatException, which
                    // the JSONException catch below does not handle.
                    val status = Integer.parseInt(obj.getString("status"))
                    if (Constant.ResponseStatus.SUCCE.ordinal == status) {
                        // The bean is built before the view check, so parsing happens even when no
                        // view is attached.
                        val bean = Gson().fromJson(response, HomeBannerModule::class.java)
                        val view = this@HomeFragmentPresenter.view
                        if (view != null) {
                            view.loadBannerSuccess(bean)
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }

            override fun apiError(code: Int, errorMsg: String) {
                val view = this@HomeFragmentPresenter.view
                if (view != null) {
                    view.loadError(errorMsg)
                }
            }

            override fun isShowLoadingDialog(): Boolean {
                return false
            }
        })
    }

    /**
     * mobileId is sent under the key userId; from this request only an API error reaches the view.
     */
    fun loadMessageData(mobileId: String) {
        val url = MESSAGE_URL + "api/schoolFamily/count/"
        val params = HashMap<String, String>()
        params["userId"] = mobileId
        val observable = mApi[url, params].compose(RxHttpRepouseCompat.compatResult())
        observable.subscribe(object : RxExceptionSubscriber<String, IHomeFragmentView>(view) {

            override fun onSuccess(response: String) {
                try {
                    val obj = JSONObject(response)
                    val status = obj.getString("status")
                    if (status == Constant.ResponseStatus.SUCCE.ordinal.toString() + "") {
                        //请求完成
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }

            override fun apiError(code: Int, errorMsg: String) {
                val view = this@HomeFragmentPresenter.view
                if (view != null) {
                    view.loadError(errorMsg)
                }
            }

            override fun isShowLoadingDialog(): Boolean {
                return false
            }
        })
    }


    /**
     * Each of the nine arguments is added under its own name only when it is non-empty, so a call
     * with every argument null posts an empty map.
     */
    fun saveOperationId(menuName: String?, userId: String?, powerId: String?, roleName: String?,
                        classIds: String?, schoolId: String?,
                        mobileId: String?, userName: String?, powerType: String?) {
        val url = MESSAGE_URL + "api/scoreAccount/saveOperationNew"
        val params = HashMap<String, String>()
        if (!TextUtils.isEmpty(menuName)) {
            params["menuName"] = menuName!!
        }
        if (!TextUtils.isEmpty(userId)) {
            params["userId"] = userId!!
        }

        if (!TextUtils.isEmpty(powerId)) {
            params["powerId"] = powerId!!
        }
        if (!TextUtils.isEmpty(powerType)) {
            params["powerType"] = powerType!!
        }


        if (!TextUtils.isEmpty(roleName)) {
            params["roleName"] = roleName!!
        }

        if (!TextUtils.isEmpty(classIds)) {
            params["classIds"] = classIds!!
        }
        if (!TextUtils.isEmpty(schoolId)) {
            params["schoolId"] = schoolId!!
        }

        if (!TextUtils.isEmpty(mobileId)) {
            params["mobileId"] = mobileId!!
        }
        if (!TextUtils.isEmpty(userName)) {
            params["userName"] = userName!!
        }

        // Uses post, while every other method in this class uses the get operator.
        val observable = mApi.post(url, params).compose(RxHttpRepouseCompat.compatResult())
        observable.subscribe(object : RxExceptionSubscriber<String, IHomeFragmentView>(view) {


            // A successful response is consumed without notifying the view.
            override fun onSuccess(response: String) {

            }

            override fun apiError(code: Int, errorMsg: String) {
                val view = this@HomeFragmentPresenter.view
                if (view != null) {
                    view.loadError(errorMsg)
                }
            }

            override fun isShowLoadingDialog(): Boolean {

                return false
            }

        })
    }

    /**
     * studentId is optional; without it the server gets an empty parameter map.
     */
    fun loadScore(studentId: String?) {
        val url = MESSAGE_URL + "api/offenseStudentOffense/getOneStudentHalfYearTotalScore"
        val params = HashMap<String, String>()
        if (!TextUtils.isEmpty(studentId)) {
            params["studentId"] = studentId!!
        }
        val observable = mApi[url, params].compose(RxHttpRepouseCompat.compatResult())
        observable.subscribe(object : RxExceptionSubscriber<String, IHomeFragmentView>(view) {

            override fun onSuccess(response: String) {
                try {
                    val obj = JSONObject(response)
                    val status = obj.getString("status")
                    if (status == Constant.ResponseStatus.SUCCE.ordinal.toString() + "") {
                        val view = this@HomeFragmentPresenter.view
                        if (view != null) {
                            val result = Gson().fromJson(response, StudentScore::class.java)
                            // returnValue is read with a safe call, so the view receives null if
                            // Gson produces no object.
                            view.loadScoreSuccess(result?.returnValue)
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }

            override fun apiError(code: Int, errorMsg: String) {
                val view = this@HomeFragmentPresenter.view
                if (view != null) {
                    view.loadError(errorMsg)
                }
            }

            override fun isShowLoadingDialog(): Boolean {
                return false
            }
        })
    }

    /**
     * Both filters are optional and each is sent only when non-empty, so the server may get
     * either, both or neither.
     */
    fun loadScoreData(singleTimeStr: String?, schoolId: String?) {
        val url = MESSAGE_URL + "api/offenseStudentOffense/findForSchoolMasterFirstPage"
        val params = HashMap<String, String>()
        if (!TextUtils.isEmpty(singleTimeStr)) {
            params["singleTimeStr"] = singleTimeStr!!
        }
        if (!TextUtils.isEmpty(schoolId)) {
            params["schoolId"] = schoolId!!
        }

        val observable = mApi[url, params].compose(RxHttpRepouseCompat.compatResult())
        observable.subscribe(object : RxExceptionSubscriber<String, IHomeFragmentView>(view) {

            override fun onSuccess(responseJson: String) {
                try {
                    val obj = JSONObject(responseJson)
                    val status = obj.getString("status")
                    if (status == Constant.ResponseStatus.SUCCE.ordinal.toString() + "") {
                        val view = this@HomeFragmentPresenter.view
                        if (view != null) {
                            // The whole body is mapped into HomeBean, and only after the
                            // exact-text status match.
                            view.loadScoreSucess(Gson().fromJson(responseJson, HomeBean::class.java))
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }

            override fun apiError(code: Int, errorMsg: String) {
                val view = this@HomeFragmentPresenter.view
                if (view != null) {
                    view.loadError(errorMsg)
                }
            }

            override fun isShowLoadingDialog(): Boolean {
                return false
            }
        })
    }

    /**
     * order is sent under the key orderBy; like the other filters it is dropped when empty.
     */
    fun loadRank(order: String?, singleTimeStr: String?, schoolId: String?) {
        val url = MESSAGE_URL + "api/offenseStudentOffense/findHalfYearClassAvgScoreForSchoolMaster"
        val params = HashMap<String, String>()
        if (!TextUtils.isEmpty(order)) {
            params["orderBy"] = order!!
        }
        if (!TextUtils.isEmpty(singleTimeStr)) {
            params["singleTimeStr"] = singleTimeStr!!
        }
        if (!TextUtils.isEmpty(schoolId)) {
            params["schoolId"] = schoolId!!
        }
        // pageNum is always 0, so this method only ever asks for that one page.
        params["pageNum"] = "0"
        val observable = mApi[url, params].compose(RxHttpRepouseCompat.compatResult())
        observable.subscribe(object : RxExceptionSubscriber<String, IHomeFragmentView>(view) {

            override fun onSuccess(responseJson: String) {
                try {
                    val obj = JSONObject(responseJson)
                    // getInt accepts a JSON number or a numeric string, so both forms compare as
                    // an int here; a value that cannot be read as an int throws JSONException,
                    // which the catch below handles.
                    val status = obj.getInt("status")
                    if (status == Constant.ResponseStatus.SUCCE.ordinal) {
                        val view = this@HomeFragmentPresenter.view
                        if (view != null) {
                            // Maps the body into SchoolAvgScoreBean only when the integer status
                            // equals the SUCCE ordinal.
                            view.loadRankSucess(Gson().fromJson(responseJson, SchoolAvgScoreBean::class.java))
                        }
                    }
                } catch (e: JSONException) {
                    // As elsewhere, a parse failure is only printed and the view is not told.
                    e.printStackTrace()
                }

            }

            override fun apiError(code: Int, errorMsg: String) {
                val view = this@HomeFragmentPresenter.view
                if (view != null) {
                    view.loadError(errorMsg)
                }
            }

            override fun isShowLoadingDialog(): Boolean {
                return false
            }
        })
    }

}
