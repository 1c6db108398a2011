/*
 * Builds form requests for the class rating endpoints and turns their JSON replies into view
 * callbacks. loadListData flattens its filter arguments into a string map and posts it. On a
 * success status it parses the whole reply into a BanJiPingFenListBean and hands it to the view
 * with the requested page. addBanJiPingFenData sends one ClassScoreObject as a multipart form made
 * of its fields plus the photos listed in its imagesJson. When location is "2", a successful
 * upload deletes that record from Realm and hides the view's button once no rows remain; both
 * methods treat a missing status or unparsable JSON as the same parse error.
 */
package com.selvono.rxb.home.BanJiPingFen.present

import android.text.TextUtils

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant

import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.BanJiPingFen.bean.banjipingfenlist.BanJiPingFenListBean
import com.selvono.rxb.http.Constant
import com.selvono.rxb.new_pages.model.PhotoData
import com.selvono.rxb.new_pages.realm_table.ClassScoreObject
import com.selvono.rxb.new_pages.utils.LogUtil
import com.selvono.rxb.new_pages.utils.Toast
import com.selvono.rxb.new_pages.utils.realm.RealmUtil
import com.selvono.rxb.new_pages.utils.realm.delete
import com.selvono.rxb.new_pages.utils.realm.queryByString
import com.selvono.rxb.util.MultipartUtil

import java.io.File
import java.util.HashMap

import org.json.JSONException
import org.json.JSONObject

/**
 * mApi performs the HTTP calls and mGson maps list replies to beans; view is the list screen the
 * callbacks report to.
 */
class TBanJiPingFenAtyPresenter(mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.TBanJiPingFenActivityView>(mApi, mGson) {

    /**
     * Each argument becomes at most one form field. The reply arrives later through the
     * subscriber, so the method returns before any view callback runs.
     */
    fun loadListData(schoolId: String?, page: Int, powerId: String?, userId: String?, classId: String?, myClassId: String?, gradeId: String?, bigCompareId: String?, starTime: String?, className: String?, endTime: String?, listClassRating: Int, upOrdown: String?, type: String?, powerType: String?) {
        val map = HashMap<String, String>()
        with(map) {
            // Optional filters such as schoolId are added only when non-empty, so a blank value is
            // omitted rather than sent as an empty field.
            if (!TextUtils.isEmpty(schoolId))
                put("schoolId", schoolId!!)
            put("page", page.toString())
            // powerId, userId, upOrdown and type are always sent; for a null argument Kotlin's
            // toString() yields the text "null".
            put("powerId", powerId.toString())
            if (!TextUtils.isEmpty(powerType)) {
                put("powerType", powerType!!)
            }
            put("userId", userId.toString())
            if (!TextUtils.isEmpty(myClassId)) {
                put("myClassId", myClassId.toString())
            }
            if (!TextUtils.isEmpty(starTime))
                put("starTime", starTime!!)
            if (!TextUtils.isEmpty(endTime))
                put("endTime", endTime.toString())
            put("upOrdown", upOrdown.toString())
            if (!TextUtils.isEmpty(classId)) {
                put("classId", classId!!)
            }
            // The int listClassRating is sent under the key orderBy, for example 2 becomes "2".
            put("orderBy", listClassRating.toString())
            if (!TextUtils.isEmpty(className)) {
                put("className", className!!)
            }
            if (!TextUtils.isEmpty(gradeId)) {
                put("gradeId", gradeId!!)
            }
            put("type", type.toString())
            if (!TextUtils.isEmpty(bigCompareId)) {
                put("bigCompareId", bigCompareId!!)
            }
        }
        // The path has no leading slash, so the joined URL is only well formed if MESSAGE_URL ends
        // in one.
        val url = BaseConstant.MESSAGE_URL + "api/classRating/listClassRatingNew"
        mApi.post(url, map)
                .compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.TBanJiPingFenActivityView>(view) {
                    // API errors pass their message to the view unchanged.
                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)
                    }

                    // The reply is read twice: first as a JSONObject to check status, then by Gson
                    // into the bean.
                    override fun onSuccess(string: String) {
                        try {
                            val responseInfo = JSONObject(string)
                            if (responseInfo.has("status")) {
                                // Success means the integer status equals the ordinal of SUCCE in
                                // Constant.ResponseStatus. Any other value, or a status that is
                                // not an int (getInt then throws), ends in loadError.
                                if (responseInfo.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                    val bean = mGson.fromJson(string, BanJiPingFenListBean::class.java)
                                    // page is handed back so the view can place the bean for the
                                    // page that was requested.
                                    view?.loadSuccess(bean, page)
                                } else {
                                    view?.loadError("数据解析错误")
                                }
                            } else {
                                view?.loadError("数据解析错误")
                            }
                        } catch (e: JSONException) {
                            // Unparseable JSON is printed and reported through loadError.
                            e.printStackTrace()
                            view?.loadError("数据解析错误")
                        }
                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                })
    }

    /**
     * Only location "2" removes the record from Realm after success; any other value, including
     * the default "1", leaves the local cache untouched.
     */
    fun addBanJiPingFenData(classScoreObject: ClassScoreObject, location: String = "1") {
        val hashMap = HashMap<String, String>()
        // Required fields use !!, so a null in any of them throws NullPointerException here,
        // before any request is made.
        hashMap.put("schoolId", classScoreObject.schoolId!!)
        hashMap.put("smallIds", classScoreObject.smallIds!!)
        hashMap.put("smallNames", classScoreObject.smallNames!!)
        hashMap.put("urlIds", classScoreObject.urlIds!!)
        hashMap.put("descriptions", classScoreObject.descriptions!!)
        hashMap.put("someScore", classScoreObject.someScore!!)
        hashMap.put("userName", classScoreObject.userName!!)
        hashMap.put("ratingMobileId", classScoreObject.ratingMobileId!!)
        hashMap.put("classId", classScoreObject.classId!!)
        hashMap.put("className", classScoreObject.className!!)
        hashMap.put("gradeId", classScoreObject.gradeId!!)
        // gradeName, studentIds, studentNames and imageUrls are optional and omitted when null or
        // empty.
        if (!TextUtils.isEmpty(classScoreObject.gradeName))
            hashMap.put("gradeName", classScoreObject.gradeName!!)
        if (!TextUtils.isEmpty(classScoreObject.studentIds))
            hashMap.put("studentIds", classScoreObject.studentIds!!)
        if (!TextUtils.isEmpty(classScoreObject.studentNames))
            hashMap.put("studentNames", classScoreObject.studentNames!!)
        if (!TextUtils.isEmpty(classScoreObject.imageUrls))
            hashMap.put("imageUrls", classScoreObject.imageUrls!!)
        hashMap.put("schoolName", classScoreObject.schoolName!!)
        hashMap.put("timestr", classScoreObject.timestr!!)
        hashMap.put("bigCompareName", classScoreObject.bigCompareName!!)
        hashMap.put("bigCompareId", classScoreObject.bigCompareId!!)
        hashMap.put("types", classScoreObject.types!!)

        val requestUrl = BaseConstant.MESSAGE_URL + "api/classRating/addClassRating"
        // Text fields and photos are built separately: the map becomes form parts, and the photo
        // list from imagesJson becomes additional parts.
        val filesToMultipartBody = MultipartUtil.filesToMultipartBody(hashMap)
        // imagesJson is expected to hold JSON in the PhotoData shape; its photo list gives the
        // files to attach.
        val fromJson = Gson().fromJson(classScoreObject.imagesJson, PhotoData::class.java)
        val photoPartsList = MultipartUtil.filesToMultipartBody(fromJson.photo)

        // The photo parts array is spread as varargs after the form body parts.
        mApi.postMultipart(requestUrl, filesToMultipartBody, *photoPartsList)
                .compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.AddBanJiPingFenActivityView>(view) {
                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)
                    }

                    // With a success status and any location other than "2", nothing is reported
                    // to the view. Only errors and the cache path produce visible feedback.
                    override fun onSuccess(string: String) {
                        try {
                            val responseInfo = JSONObject(string)
                            if (responseInfo.has("status")) {
                                if (responseInfo.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {

                                    // Uploaded from the offline cache: remove the local record
                                    if (location == "2") {
                                        // Realm failures here are printed and swallowed, so the
                                        // upload still counts as done even if the local copy
                                        // remains.
                                        try {
                                            val realm = RealmUtil.getRealm()
                                            realm.delete(classScoreObject)
                                            // Reads back the ClassScoreObject rows queryByString
                                            // returns for a null filter after the delete. Only an
                                            // empty result hides the button and shows the saved
                                            // toast, so with three cached records only the third
                                            // successful upload does so.
                                            val queryByString = realm.queryByString(ClassScoreObject::class.java, null)
                                            LogUtil.d("上传过后:" + queryByString.size)
                                            if (queryByString == null || queryByString.isEmpty()) {
                                                view?.setBtnGone()
                                                Toast.show("保存成功")
                                            }
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    }

                                } else {
                                    // A non-success status shows the server's own msg text. If msg
                                    // is missing, getString throws and the catch below reports the
                                    // parse error instead.
                                    view?.loadError(responseInfo.getString("msg"))
                                }
                            } else {
                                // A reply without a status field is reported like malformed JSON.
                                view?.loadError("数据解析错误")
                            }

                        } catch (e: JSONException) {
                            e.printStackTrace()
                            // Same fallback message as the list request, so the view cannot tell a
                            // parse failure from a missing status.
                            view?.loadError("数据解析错误")
                        }

                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                })

    }
}
