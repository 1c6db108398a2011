/*
 * Parcelable holder for registration data collected over several steps, so it can travel between
 * screens in a Bundle; every field defaults to empty or zero.
 */
package com.selvono.rxb.new_pages.fragment.bind_phone

import android.os.Parcelable
import com.selvono.rxb.new_pages.model.InvitedCodeCheckResponseModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class RegisterModel(
    //注册信息一， 用户名和密码
    var userName: String = "",
    var password: String = "",
    //注册信息二，老师类型
    var teacherType: Int = 0,
    /**
     * 班级id数组
     */
    var teachingClasses: ArrayList<Int> = ArrayList(),
    var schoolInfo: InvitedCodeCheckResponseModel? = null,
    //注册信息三，角色
    var managedClass: Int = 0,
    var roleType: Int = 0,
    var powerId: Int = 0,
    var studentIds: ArrayList<Int> = ArrayList()
) : Parcelable
