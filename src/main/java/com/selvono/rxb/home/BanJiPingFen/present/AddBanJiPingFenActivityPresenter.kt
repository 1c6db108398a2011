/*
 * Sends three requests to the message server for adding a class rating: the rating list for a
 * school, a new rating posted as a multipart form with photos, and the school's grades. Each
 * request runs its response through RxHttpRepouseCompat.compatResult and then subscribes an
 * RxExceptionSubscriber bound to the current view. The handler checks the JSON "status" integer
 * against the position of SUCCE. If they match, it turns the body into a bean with Gson and hands
 * it to a view callback; otherwise it calls loadError. The methods share only the injected mApi,
 * mGson and view, so they can be called in any order.
 */
package com.selvono.rxb.home.BanJiPingFen.present

import android.text.TextUtils
import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant
import com.google.gson.Gson
import com.luck.picture.lib.entity.LocalMedia
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.BanJiPingFen.bean.BanJiPingFenItem.BanJiPingFenItemListBean
import com.selvono.rxb.http.Constant
import com.selvono.rxb.presidenthome.GradeClassModule
import com.selvono.rxb.util.MultipartUtil
import org.json.JSONException
import org.json.JSONObject

class AddBanJiPingFenActivityPresenter
constructor(mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.AddBanJiPingFenActivityView>(mApi, mGson) {


    fun loadListData(schoolId: String?){
        val map: MutableMap<String, String> = HashMap()
        // A null schoolId throws NullPointerException here, before any request is made. loadGrade
        // returns quietly for the same input.
        map["schoolId"] = schoolId!!
        mApi.get(BaseConstant.MESSAGE_URL+"api/classRating/ratingList",map).compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object :RxExceptionSubscriber<String, IViewInterface.AddBanJiPingFenActivityView>(view){
                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)
                    }

                    override fun onSuccess(string: String) {
                        try {
                            val mJson = JSONObject(string)
                            if (mJson.has("status")) {
                                val status = mJson.getInt("status")
                                // Success is decided by SUCCE's ordinal, its position in the enum,
                                // not by a fixed number. Reordering Constant.ResponseStatus
                                // changes which status code counts as success.
                                if (status == Constant.ResponseStatus.SUCCE.ordinal) {
                                    val mBanJiPingFenItemListBean = mGson.fromJson(string,
                                            BanJiPingFenItemListBean::class.java)
                                    view?.loadSuccess(mBanJiPingFenItemListBean)
                                } else {
                                    // A non-success status, a missing status and malformed JSON
                                    // all give the view the same fixed message, and the server's
                                    // own text is dropped. addBanJiPingFenData passes the server's
                                    // "msg" on instead.
                                    view?.loadError("数据解析错误")
                                }
                            } else {
                                view?.loadError("数据解析错误")
                            }
                        }catch (e: JSONException) {
                            view?.loadError("数据解析错误")
                        }

                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }

                })
    }

    fun addBanJiPingFenData(schoolId: String?,
                            smallIds: String?,
                            smallNames: String?,
                            urlIds: String?,
                            descriptions: String?,
                            someScore: String?,
                            userName: String?,
                            ratingMobileId: String?,
                            classId: String?,
                            className: String?,
                            gradeId: String?,
                            gradeName: String?,
                            schoolName: String?,
                            timestr: String?,
                            bigCompareName: String?,
                            bigCompareId: String?,
                            types: String?,
                            photos: ArrayList<LocalMedia>){
        val map = HashMap<String, String>()
        // Every field except gradeName is asserted non-null. One null argument throws
        // synchronously before postMultipart, so the view gets no loadError for it.
        map["schoolId"] = schoolId!!
        map["smallIds"] = smallIds!!
        map["smallNames"] = smallNames!!
        map["urlIds"] = urlIds!!
        map["descriptions"] = descriptions!!
        map["someScore"] = someScore!!
        map["userName"] = userName!!
        map["ratingMobileId"] = ratingMobileId!!
        map["classId"] = classId!!
        map["className"] = className!!
        map["gradeId"] = gradeId!!
        // gradeName is left out of the form when it is null or empty, so the server receives no
        // field at all rather than an empty value.
        if (!TextUtils.isEmpty(gradeName)){
            map["gradeName"] = gradeName!!
        }
        map["schoolName"] = schoolName!!
        map["timestr"] = timestr!!
        map["bigCompareName"] = bigCompareName!!
        map["bigCompareId"] = bigCompareId!!
        map["types"] = types!!

        // The text fields and the photos are converted separately. The photo result is spread with
        // * into the vararg parts that follow the field body.
        mApi.postMultipart(BaseConstant.MESSAGE_URL+"api/classRating/addClassRating", MultipartUtil.filesToMultipartBody(map),*(MultipartUtil.filesToMultipartBody(photos))).compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object :RxExceptionSubscriber<String, IViewInterface.AddBanJiPingFenActivityView>(view){
                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)
                    }
                    override fun onSuccess(string: String) {
                        try {
                            val mJson = JSONObject(string)
                            if (mJson.has("status")) {
                                val status = mJson.getInt("status")
                                if (status == Constant.ResponseStatus.SUCCE.ordinal) {
                                    // The reply is read as the generic BaseResponse, not a rating
                                    // bean, and the view gets it through addPingFenSuccess rather
                                    // than loadSuccess.
                                    val savePicResponse = mGson.fromJson(string, com.selvono.rxb.new_pages.utils.retrofit.BaseResponse::class.java)
                                    view?.addPingFenSuccess(savePicResponse)
                                } else {
                                    // A missing "msg" throws JSONException, which the catch below
                                    // handles by reporting a parse error to the view.
                                    view?.loadError(mJson.getString("msg"))
                                }
                            } else {
                                view?.loadError("数据解析错误")
                            }
                        } catch (e: JSONException) {
                            // Only this handler prints the stack trace before reporting the parse
                            // error.
                            e.printStackTrace()
                            view?.loadError("数据解析错误")
                        }

                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                })
    }

    fun loadGrade(schoolId: String?) {
        // A null id ends the call with no request and no view callback. An empty string is still
        // sent.
        if (schoolId == null){
            return
        }
        val map = HashMap<String, String>()
        map["schoolId"] = schoolId
        mApi.get(BaseConstant.MESSAGE_URL + "api/grades/findGrades", map)
                .compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.AddBanJiPingFenActivityView>(view) {
                    override fun onSuccess(string: String?) {
                        // Unlike the two methods above, there is no JSONException catch around
                        // this parsing.
                        val jsonObject = JSONObject(string)
                        if (jsonObject.has("status") && jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                            // Parsing here uses a new Gson instance, so any configuration on the
                            // injected mGson is not applied.
                            val gradeClassModule = Gson().fromJson(string, GradeClassModule::class.java)
                            view?.loadGradeSuccess(gradeClassModule)
                        }else{
                            view?.loadError("解析错误")
                        }
                    }
                    override fun apiError(code: Int, errorMsg: String?) {
                        // errorMsg is nullable, and toString turns null into the literal text
                        // "null" shown to the view.
                        view?.loadError(errorMsg.toString())
                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                })
    }


}
