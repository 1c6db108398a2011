/*
 * Sends a student's new head image to the server as a multipart request and turns the JSON reply
 * into a loadSuccess or loadError call on the attached view. The fragment passes in ids and the
 * pending picture list. Only non-null ids become form fields, and the picture list becomes extra
 * file parts.
 */
package com.selvono.rxb.mine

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

class StudentPhotoFragmentPresenter(mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.StudentPhotoFragmentView>(mApi, mGson) {

    fun saveDate(studentId: String?,
                 userId: String?,
                 powerId: String?,
                 powerType: String?, selectPic: ArrayList<LocalMedia>) {


        // Null ids are left out of the form rather than sent as empty fields; for example, a null
        // powerType gives a map with only the other three keys.
        val map: HashMap<String, String> = HashMap<String, String>()
        if (null != studentId) {
            map.put("studentId", studentId)
        }
        if (null != userId) {
            map.put("userId", userId)
        }
        if (null != powerId) {
            map.put("powerId", powerId)
        }
        if (null != powerType) {
            map.put("powerType", powerType)
        }
        var url = BaseConstant.MESSAGE_URL + "api/mobileUser/saveStudentUrlNew"

        // MultipartUtil builds the form fields and the file parts separately, and the file parts
        // are spread into the call's vararg.
        this.mApi.postMultipart(url, MultipartUtil.filesToMultipartBody(map), *MultipartUtil.filesToMultipartBody(selectPic))
                .compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.StudentPhotoFragmentView>(this@StudentPhotoFragmentPresenter.view) {
                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }

                    // Errors reported through the compat layer go straight to loadError with the
                    // server's text.
                    override fun apiError(code: Int, errorMsg: String) {
                        this@StudentPhotoFragmentPresenter.view?.loadError(errorMsg)
                    }

                    // Success needs a status equal to the ordinal of
                    // Constant.ResponseStatus.SUCCE; any other status passes msg to loadError. A
                    // missing status, or JSON that cannot be parsed, gives a fixed parse-error
                    // text. A success reply without msg or returnValue makes getString throw
                    // JSONException, which lands in the same catch, so a reply with the success
                    // status and msg "ok" but no returnValue is reported as a parse error.
                    override fun onSuccess(json: String) {

                        try {
                            val obj = JSONObject(json)
                            if (obj.has("status")) {
                                if (obj.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                    val msg = obj.getString("msg")

                                    // A reply that the server marks as successful is still treated
                                    // as a failure when its msg carries the refusal text about not
                                    // being the class's head teacher.
                                    if (msg.contains("您不是该班的班主任")) {
                                        this@StudentPhotoFragmentPresenter.view?.loadError(msg)
                                    } else {
                                        this@StudentPhotoFragmentPresenter.view?.loadSuccess(obj.getString("msg"), obj.getString("returnValue"))
                                    }

                                } else {
                                    this@StudentPhotoFragmentPresenter.view?.loadError(obj.getString("msg"))
                                }
                            } else {
                                this@StudentPhotoFragmentPresenter.view?.loadError("数据解析错误")
                            }

                        } catch (e: JSONException) {
                            this@StudentPhotoFragmentPresenter.view?.loadError("数据解析错误")
                        }

                    }
                })
    }

}
