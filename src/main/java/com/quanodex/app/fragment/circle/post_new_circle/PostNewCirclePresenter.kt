/*
 * Builds the text fields for a new circle post from the stored user info and highest role, then
 * uploads them with the chosen media as one multipart request. On success it shows a toast and
 * calls the view's postSuccess.
 */
package com.quanodex.app.fragment.circle.post_new_circle

import com.selvono.rxb.new_pages.utils.retrofit.BaseObserver
import com.selvono.rxb.new_pages.utils.retrofit.BaseResponse
import com.luck.picture.lib.entity.LocalMedia
import com.selvono.rxb.AppApplication
import com.selvono.rxb.base.common_base.AbstractBasePresenter
import com.selvono.rxb.new_pages.utils.LogUtil
import com.selvono.rxb.util.MultipartUtil
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.new_pages.utils.Toast
import javax.inject.Inject

class PostNewCirclePresenter @Inject constructor() :
    AbstractBasePresenter<PostNewCircleFragment>(),
    PostNewCircleContract.Presenter {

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
        // HashMap keeps only the last value per key, so "roleId" ends as the role's powerId and
        // "mobileId" stays the user's mobileId; null userInfo fields are sent as the text "null".
        val map = HashMap<String, String>().apply {
            put("bigType", "$bigType")
            // type, isOpen and isSecret are only sent when non-null.
            type?.let {  put("type", "$it") }
            put("classId", "$classIds")
            put("gradeId", "$gradeIds")
            isOpen?.let { put("isOpen", "$it") }
            isScret?.let { put("isSecret", "$it") }
            put("content", "$content")
            put("mobileId", "${userInfo?.mobileId}")//发布动态者id
            put("roleId", "${userInfo?.mobileId}")//用户名id
            put("mobileId", "${userInfo?.mobileId}")//发圈人id
            put("roleId", "${maxPower?.powerId}")//发圈角色名id
            put("roleName", "${maxPower?.nickName}")//用户名昵称
            LogUtil.d("$userInfo")
            // maxPower must be non-null here or this throws; with powerId 2, or with powerType
            // other than 1, schoolId comes from userInfo.
            if (maxPower!!.powerId == 2){
                put("schoolId", "${userInfo?.schoolId}")//学校id
            }else{
                put("schoolId", "${userInfo?.schoolId}")//学校id
                if (maxPower.powerType == 1){
                    // For powerType 1 this overwrites schoolId with the first parent class's
                    // schoolId; an empty list throws here.
                    put("schoolId", "${userInfo?.parentSclassVos?.get(0)?.schoolId}")//学校id
                }
            }
            put("userName", "${userInfo?.userName}")//家长或教师用户名
        }
        // medias must be non-null; its parts are spread into the vararg after the form fields.
        requestFromServer(
            AppApplication.getApiInstance().postNewCircle(
                MultipartUtil.filesToMultipartBody(map),
                *MultipartUtil.filesToMultipartBody(medias!!)
            ),
            object : BaseObserver<Any>() {
                override fun onSuccess(t: BaseResponse<Any>) {
                    // Any exception from the toast or the view is caught and printed here.
                    try {
                        Toast.show("发送成功")
                        mView?.postSuccess()
                    } catch (e : Exception){
                        e.printStackTrace()
                    }
                }
            }
        )
    }

}
