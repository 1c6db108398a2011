/*
 * Sends a company record and up to two photos to the saveCompany endpoint as one multipart
 * request, then reports the outcome to the attached view. postData gathers each non-empty text
 * argument into a string map and turns the two LocalMedia values into file parts. It posts both
 * together. RxHttpRepouseCompat unwraps the response, which is then parsed for a numeric "status"
 * field. A status matching SUCCE's ordinal yields postDataSuccess with the server's "msg". Any
 * other status, a missing status or unparsable JSON yields loadError.
 */
package com.selvono.rxb.home.sxpq.student.presenters

import android.text.TextUtils

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant

import com.google.gson.Gson
import com.luck.picture.lib.entity.LocalMedia
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.http.Constant
import com.selvono.rxb.util.MultipartUtil

import org.json.JSONException
import org.json.JSONObject

import okhttp3.MultipartBody

class MySearchCompanyActivityPresenter(mApi: RxApi?, mGson: Gson?) : BasePresenter<IViewInterface.IMySearchCompanyActivityView>(mApi, mGson) {

    /**
     * Every argument may be null. Empty or null text fields are left out of the form, so the
     * server receives only keys that carry a value. Note the naming: selectList is sent as the
     * "photo" part and detailPhoto as the "detailPhoto" part.
     */
    fun postData(classId: String?, mobileId: String?, companyName: String?, companyAddress: String?, companyTel: String?,
                 companyUserNumber: String?, companyAspect: String?, labelName: String?, longitude: String?, latitude: String?,
                 monthSalary: String?, departmentName: String?, companyDetail: String?, jobName: String?,
                 detailPhoto: LocalMedia?, selectList: LocalMedia?) {

        val url = BaseConstant.MESSAGE_URL + "api/searchCompany/saveCompany"
        val body = HashMap<String, String>()
        // TextUtils.isEmpty treats null and "" alike, which is what keeps the following !! from
        // throwing. For example, companyTel = "" adds no companyTel key at all.
        if (!TextUtils.isEmpty(classId)) body.put("classId", classId!!)
        if (!TextUtils.isEmpty(jobName)) body.put("jobName", jobName!!)
        if (!TextUtils.isEmpty(companyDetail)) body.put("companyDetail", companyDetail!!)
        if (!TextUtils.isEmpty(departmentName)) body.put("departmentName", departmentName!!)
        if (!TextUtils.isEmpty(monthSalary)) body.put("monthSalary", monthSalary!!)
        if (!TextUtils.isEmpty(labelName)) body.put("labelName", labelName!!)
        if (!TextUtils.isEmpty(mobileId)) body.put("mobileId", mobileId!!)
        if (!TextUtils.isEmpty(companyName)) body.put("companyName", companyName!!)
        if (!TextUtils.isEmpty(companyUserNumber)) body.put("companyUserNumber", companyUserNumber!!)
        if (!TextUtils.isEmpty(companyAddress)) body.put("companyAddress", companyAddress!!)
        if (!TextUtils.isEmpty(companyAspect)) body.put("companyAspect", companyAspect!!)
        if (!TextUtils.isEmpty(longitude)) body.put("longitude", longitude!!)
        if (!TextUtils.isEmpty(latitude)) body.put("latitude", latitude!!)
        if (!TextUtils.isEmpty(companyTel)) body.put("companyTel", companyTel!!)

        val multipartFiles: MutableList<MultipartBody.Part> = ArrayList<MultipartBody.Part>()

        // Only attach the photos that could be turned into parts
        val photoPart = MultipartUtil.filesToMultipartBody(selectList, "photo")
        if (photoPart != null) multipartFiles.add(photoPart)
        val detailPhotoPart = MultipartUtil.filesToMultipartBody(detailPhoto, "detailPhoto")
        if (detailPhotoPart != null) multipartFiles.add(detailPhotoPart)

        // The text map becomes its own multipart body. The file parts are spread into the vararg
        // of the same call, so an empty file list sends only the text fields.
        val multipartBodies = MultipartUtil.filesToMultipartBody(body)
        mApi.postMultipart(url, multipartBodies, *multipartFiles.toTypedArray<MultipartBody.Part>())
                .compose(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.IMySearchCompanyActivityView>(getView()) {

                    // Errors already classified by the subscriber arrive here, and their message
                    // goes straight to the view.
                    override fun apiError(code: Int, errorMsg: String) {
                        getView()?.loadError(errorMsg)
                    }

                    override fun onSuccess(string: String) {
                        try {
                            val `object` = JSONObject(string)
                            if (`object`.has("status")) {
                                val status = `object`.getInt("status")
                                // A status that is present but differs from SUCCE's ordinal is
                                // reported with an empty message, so the server's msg is not shown
                                // in that case.
                                if (status == Constant.ResponseStatus.SUCCE.ordinal) {
                                    getView()?.postDataSuccess(`object`.optString("msg"))
                                } else {
                                    getView()?.loadError("")
                                }
                            } else {
                                // A body without a status key gets the same fixed parse-error text
                                // as a JSON parsing failure.
                                getView()?.loadError("数据解析错误")
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            getView()?.loadError("数据解析错误")
                        }
                    }

                    // Returning true requests the base subscriber's loading dialog for the
                    // duration of the upload.
                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                })
    }
}
