/*
 * Keeps an in-memory copy of the user info loaded through DBUtilCom, and derives cached roles and
 * a comma-joined list of class ids from it. getMaxPower and getMinPower fill their caches from
 * getUserInfo's result on first use. clearData resets all three caches, so the next read goes back
 * to the database. The resume id and base URL are stored separately in the default MMKV store.
 */
package com.quadanix.common.utils.user

import android.content.Context

import com.tencent.mmkv.MMKV
import com.quadanix.common.base.Config
import com.quadanix.common.bean.UserInfoReturnValue
import com.quadanix.common.bean.UserInfoRole

object SharePareUtilCom {
    private var userInfoBean: UserInfoReturnValue? = null

    /**
     * 获取用户信息
     */
    fun getUserInfo(context: Context?): UserInfoReturnValue? {
        // If the query returns null, the cache stays null and the next call queries the database
        // again.
        if (userInfoBean == null) {
            synchronized(SharePareUtilCom::class.java) {
                if (userInfoBean == null) {
                    userInfoBean =
                        DBUtilCom.getInstance(context)
                            ?.queryInfoData()
                }
            }
        }

        return userInfoBean
    }

    // 存储最大的权限

    private var maxPowerRole: UserInfoRole? = null

    /**
     * 获取 最大的权限
     */
    fun getMaxPower(context: Context?): UserInfoRole? {
        if (maxPowerRole == null && context != null) {
            val userInfo = getUserInfo(context)
            userInfo?.roleList?.forEach {
                // The role kept here is the one with the smallest powerId. With powerIds 3, 1 and
                // 2 the result is the role with 1, and a tie keeps the first one.
                if (maxPowerRole == null || maxPowerRole!!.powerId > it.powerId) {
                    maxPowerRole = it
                }
            }
        }
        return maxPowerRole
    }

    // 最小的
    private var minPowerRole: UserInfoRole? = null

    // 获取最小权限
    fun getMinPower(context: Context?): UserInfoRole? {
        if (minPowerRole == null && context != null) {
            val userInfo = getUserInfo(context)
            userInfo?.roleList?.forEach {
                // The role kept here is the one with the largest powerId. With powerIds 3, 1 and 2
                // the result is the role with 3.
                if (minPowerRole == null || minPowerRole!!.powerId < it.powerId) {
                    minPowerRole = it
                }
            }
        }
        return minPowerRole
    }

    // 获取多个班级id
    fun getClassId(context: Context?): String {
        val userInfo = getUserInfo(context)

        var classIds = ""
        userInfo?.teacherSclassVos?.let {
            for (j in it.indices) {
                // Class ids 3 and 7 build ",3,7", and removing the leading comma gives "3,7". With
                // no user info or no classes, the result is "".
                classIds += "," + it[j].classId
            }
        }

        return classIds.replaceFirst(",".toRegex(), "")
    }

    @JvmStatic
    fun clearData() {
        // 清除数据
        userInfoBean = null
        minPowerRole = null
        maxPowerRole = null
    }

    // 获取简历id
    fun getResumeId(applicationContext: Context?): String? {

        // The context parameter is not used; the value comes only from the default MMKV store, and
        // is null when nothing was stored.
        return MMKV.defaultMMKV().getString("ResumeId", null)
    }

    // 存储简历id
    fun putResumeId(resumeId: String?) {
        MMKV.defaultMMKV().putString("ResumeId", resumeId)
    }

    fun putBaseUrl(baseUrl: String?) {
        MMKV.defaultMMKV().putString("baseUrl", baseUrl)
    }

    fun getBaseUrl(applicationContext: Context?): String {
        // When no base URL has been stored, Config.CURRENT_URL is returned instead.
        return MMKV.defaultMMKV().getString("baseUrl", Config.CURRENT_URL) ?: Config.CURRENT_URL
    }

}
