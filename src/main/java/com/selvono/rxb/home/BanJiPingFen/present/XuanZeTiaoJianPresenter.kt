/*
 * Loads three lists for the bound view: the rating list for a school, the grades of a school and
 * the classes of a grade. Each method GETs one endpoint through mApi with the compatResult
 * transformer and shows a loading dialog. It then checks the reply's status against the ordinal of
 * SUCCE before mapping the body with Gson. Each request reports through its own pair of view
 * callbacks, so rating, grade and class results never share a success or error path. The class
 * call takes a gradeId, while the other two take a schoolId.
 */
package com.selvono.rxb.home.BanJiPingFen.present

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant
import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.BanJiPingFen.bean.BanJiPingFenItem.BanJiPingFenItemListBean
import com.selvono.rxb.http.Constant
import com.selvono.rxb.presidenthome.attendance.ClassModel
import com.selvono.rxb.presidenthome.beans.GradeBean
import org.json.JSONException
import org.json.JSONObject

class XuanZeTiaoJianPresenter(mApi: RxApi, mGson: Gson)
    : BasePresenter<IViewInterface.XuanZeTiaoJianActivityView>(mApi, mGson) {
    /**
     * 拉取评分列表数据
     */
    fun loadListData(schoolId: String?) {
        val params = mutableMapOf<String, String>()
        // schoolId!! throws before the request is sent when the caller passes null.
        params["schoolId"] = schoolId!!
        val api: String =
            BaseConstant.MESSAGE_URL + "api/classRating/ratingList"

        mApi.get(api, params).compose(RxHttpRepouseCompat.compatResult())
            .subscribe(object :
                RxExceptionSubscriber<String, IViewInterface.XuanZeTiaoJianActivityView>(view) {
                override fun isShowLoadingDialog(): Boolean {
                    return true
                }

                override fun onSuccess(string: String) {
                    // Malformed JSON is printed here and reported to the view through loadError.
                    try {
                        val baseRespose = JSONObject(string)
                        // The body is parsed twice: JSONObject reads only the status, then Gson
                        // maps the whole string into BanJiPingFenItemListBean. A missing status or
                        // any other value goes to loadError.
                        if (baseRespose.has("status") && baseRespose.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                            var itemBean: BanJiPingFenItemListBean? =
                                mGson.fromJson(string, BanJiPingFenItemListBean::class.java)
                            view?.loadSuccess(itemBean)
                        } else {
                            view?.loadError("数据解析错误")
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        view?.loadError("数据解析错误")
                    }
                }

                // Transport or API failures pass the server's errorMsg straight to the view
                // instead of the fixed parse text.
                override fun apiError(code: Int, errorMsg: String) {
                    view?.loadError(errorMsg)
                }
            })
    }

    /**
     * 拉取年级列表数据
     */
    fun loadGradeDatas(schoolId: String?) {
        val params = mutableMapOf<String, String>()
        params["schoolId"] = schoolId!!
        val api: String =
            BaseConstant.MESSAGE_URL + "api/schoolLeave/findBySchoolId"
        mApi.get(api, params).compose(RxHttpRepouseCompat.compatResult())
            .subscribe(object :
                RxExceptionSubscriber<String, IViewInterface.XuanZeTiaoJianActivityView>(view) {
                override fun isShowLoadingDialog(): Boolean {
                    return true
                }

                // There is no try/catch here, so a body that is not JSON throws JSONException from
                // this callback rather than reaching loadGradeError.
                override fun onSuccess(t: String?) {
                    val baseRespose = JSONObject(t)
                    if (baseRespose.has("status") && baseRespose.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                        // A fresh Gson instance is used here rather than the injected mGson, so
                        // any configuration carried by mGson does not apply to this mapping.
                        val fromJson: GradeBean =
                            Gson().fromJson(t, GradeBean::class.java)
                        view?.loadGradeSuccess(fromJson)
                    } else {
                        view?.loadGradeError("数据解析失败")
                    }
                }

                override fun apiError(code: Int, errorMsg: String?) {
                    view?.loadGradeError(errorMsg)
                }
            })
    }

    /**
     * 拉取班级列表数据
     * @param gradeId String 年级Id
     */
    fun loadClassDatas(gradeId: String) {
        // gradeId is non-null, so no !! check is needed, and it is the only parameter sent.
        val params = mutableMapOf<String, String>()
        params["gradeId"] = gradeId
        val api: String =
            BaseConstant.MESSAGE_URL + "api/schoolLeave/findByGradeId"
        mApi.get(api, params).compose(RxHttpRepouseCompat.compatResult())
            .subscribe(object :
                RxExceptionSubscriber<String, IViewInterface.XuanZeTiaoJianActivityView>(view) {
                override fun isShowLoadingDialog(): Boolean {
                    return true
                }

                override fun onSuccess(t: String?) {
                    val baseRespose = JSONObject(t)
                    // This follows the same status rule as the grade call: only the SUCCE ordinal
                    // maps the body into ClassModel, and anything else reports the fixed failure
                    // text through loadClassError.
                    if (baseRespose.has("status") && baseRespose.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                        val model: ClassModel =
                            Gson().fromJson(t, ClassModel::class.java)
                        view?.loadClassSuccess(model)
                    } else {
                        view?.loadClassError("数据解析失败")
                    }
                }

                override fun apiError(code: Int, errorMsg: String?) {
                    view?.loadClassError(errorMsg)
                }
            })
    }
}
