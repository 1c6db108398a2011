/*
 * Publishes a new circle post as a multipart request. postNew gathers the form fields into a
 * string map, converts that map and the chosen media files with filesToMultipartBody, and sends
 * both through requestFromServer. Identity, role and school fields come from the user info and
 * highest power record read from SharePareUtil. A loading indicator is shown before the request
 * and dismissed on success or failure.
 */
package com.selvono.rxb.new_pages.fragment.school_curture.post_new_circle

import com.luck.picture.lib.entity.LocalMedia
import com.selvono.rxb.AppApplication
import com.selvono.rxb.base.common_base.AbstractBasePresenter
import com.selvono.rxb.new_pages.utils.LogUtil
import com.selvono.rxb.new_pages.utils.Toast
import com.selvono.rxb.new_pages.utils.retrofit.BaseObserver
import com.selvono.rxb.new_pages.utils.retrofit.BaseResponse
import com.selvono.rxb.util.MultipartUtil.Companion.filesToMultipartBody
import com.selvono.rxb.util.SharePareUtil
import com.quanodex.app.fragment.circle.post_new_circle.PostNewCircleContract
import com.quanodex.app.fragment.circle.post_new_circle.PostNewCircleFragment

import javax.inject.Inject

class PostNewCirclePresenter @Inject constructor() :
    AbstractBasePresenter<PostNewCircleFragment>(), PostNewCircleContract.Presenter {
    override fun postNew(
        bigType: Int,
        classIds: String,
        gradeIds: String,
        type: Int?,
        isOpen: Int?,
        isScret: Int?,
        medias: ArrayList<LocalMedia>?,
        content: String
    ) {

        val userInfo = SharePareUtil.getUserInfo(AppApplication.context)
        val maxPower = SharePareUtil.getMaxPower(AppApplication.context)

        // The fields are sent as text parts. The optional type, isOpen and isSecret values are
        // added only when their argument is non-null, so otherwise the server gets no key for
        // them.
        val map = HashMap<String, String>()
        map["bigType"] = bigType.toString()
        type?.let {
            map["type"] = it.toString()
        }

        map["classId"] = classIds
        map["gradeId"] = gradeIds
        isOpen?.let {
            map["isOpen"] = it.toString()
        }
        isScret?.let {
            map["isSecret"] = it.toString()
        }
        map["content"] = content
        map["mobileId"] = userInfo?.mobileId.toString()
        map["roleId"] = userInfo?.mobileId.toString()
        map["mobileId"] = userInfo?.mobileId.toString()
        // A later put on the same key replaces the earlier one, so roleId ends up holding
        // maxPower's powerId.
        map["roleId"] = maxPower?.powerId.toString()
        map["roleName"] = maxPower?.nickName.toString()

        LogUtil.d(userInfo.toString())

        // For powerId 2 the user's own schoolId is used. Any other power also starts with it, but
        // powerType 1 switches to the schoolId of the first entry in parentSclassVos.
        if (maxPower!!.powerId == 2) {
            map["schoolId"] = userInfo?.schoolId.toString()
        } else {
            map["schoolId"] = userInfo?.schoolId.toString()
            if (maxPower.powerType == 1)
                map["schoolId"] = userInfo?.parentSclassVos?.get(0)?.schoolId.toString()
        }
        map["userName"] = userInfo?.userName.toString()
        mView?.showLoading()
        requestFromServer(
            AppApplication.getApiInstance().postNewCircle(
                filesToMultipartBody(map),
                *filesToMultipartBody(medias!!)
            ),
            object : BaseObserver<Any>() {
               override fun onSuccess(t: BaseResponse<Any>) {
                   // Exceptions from the toast or the view callbacks are caught and printed
                   // instead of reaching the observer.
                   try {
                       Toast.show("发送成功")
                       mView?.postSuccess()
                       mView?.dismissLoading()
                   } catch (e: Exception) {
                       e.printStackTrace()
                   }
               }

               override fun onFailed(
                   errorCode: String,
                   errorMsg: String,
                   t: BaseResponse<Any>?
               ) {
                   super.onFailed(errorCode, errorMsg, t)
                   // On failure the loading indicator is hidden after the base observer handles
                   // the error, and postSuccess is not called.
                   mView?.dismissLoading()
               }
           }
         )
    }
}
