/*
 * Keeps the logged-in user's info and derived roles in memory, loaded lazily from DBUtil, and
 * reads and writes small settings in the default MMKV instance. getUserInfo feeds getMaxPower,
 * getMinPower and getClassId. The two role values are computed once and reused until clearData
 * empties all three caches.
 */
package com.selvono.rxb.util

import android.content.Context
import cn.droidlover.xdroidmvp.net.BaseConstant
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quadanix.common.utils.user.SharePareUtilCom
import com.selvono.rxb.AppApplication
import com.selvono.rxb.login.UserInfoReturnValue
import com.selvono.rxb.login.UserInfoRole

object SharePareUtil {

    /**
     * Stays null if the database returns nothing, so each later call queries again.
     */
    private var userInfoBean: UserInfoReturnValue? = null

    private var minPowerRole: UserInfoRole? = null

    private var maxPowerRole: UserInfoRole? = null

    fun getUserInfo(context: Context? = AppApplication.context): UserInfoReturnValue? {
        if (userInfoBean == null) {
            synchronized(SharePareUtil::class.java) {
                if (userInfoBean == null) {
                    userInfoBean = DBUtil.getInstance(context)?.queryInfoData()
                }
            }
        }
        return userInfoBean
    }

    /**
     * The "max" role is the one with the lowest powerId: for powerIds 3, 1, 2 it picks 1, and ties
     * keep the first. With a null context or no roles it returns the cached value, possibly null.
     */
    fun getMaxPower(context: Context?): UserInfoRole? {
        if (maxPowerRole == null && context != null) {
            val userInfo = getUserInfo(context)
            userInfo?.roleList?.let {
                for (role in it) {
                    if (maxPowerRole == null || maxPowerRole!!.powerId > role.powerId) {
                        maxPowerRole = role
                    }
                }
            }
        }
        return maxPowerRole
    }
    /**
     * Mirror of getMaxPower that keeps the highest powerId, e.g. 3 for 3, 1, 2.
     */
    fun getMinPower(context: Context?): UserInfoRole? {
        if (minPowerRole == null && context != null) {
            val userInfo = getUserInfo(context)
            userInfo?.roleList?.let {
                for (role in it) {
                    if (minPowerRole == null || minPowerRole!!.powerId < role.powerId) {
                        minPowerRole = role
                    }
                }
            }
        }
        return minPowerRole
    }

    fun getClassId(context: Context?):String{
        var classId = ""
        val userInfo = getUserInfo(context)
        userInfo?.teacherSclassVos?.let {
            for (vo in it) {
                classId += ","+vo.classId
            }
        }
        // Builds a leading-comma list then drops the first comma: class ids 12 and 15 give
        // ",12,15", then "12,15"; no classes or no user give "".
        return classId.replaceFirst(Regex(","), "")
    }
    /**
     * The next getUserInfo, getMaxPower and getMinPower calls, here and in the modules'
     * SharePareUtilCom, reload from the database.
     */
    @JvmStatic
    fun clearData() {
        userInfoBean = null
        minPowerRole = null
        maxPowerRole = null
        SharePareUtilCom.clearData()
    }

    fun saveStudentId(studentId:Int){
        MMKVUtil.default.putInt("globalStudentId",studentId)
    }
    fun getStudentId():Int{
        // Returns 0 when no student id has been saved.
        return MMKVUtil.default.getInt("globalStudentId",0)
    }
    fun getResumeId(applicationContext: Context?): String? {
        return  MMKVUtil.default.getString("ResumeId",null)
    }
    fun putResumeId(resumeId:String?){
        MMKVUtil.default.putString("ResumeId",resumeId)
    }
    fun putBaseUrl(baseUrl:String?){
        MMKVUtil.default.putString("baseUrl",baseUrl)
    }
    fun getBaseUrl(applicationContext: Context?): String {
        // Falls back to BaseConstant.CURRENT_URL when no URL is stored; the elvis also covers a
        // null from getString.
        return  MMKVUtil.default.getString("baseUrl",BaseConstant.CURRENT_URL) ?: BaseConstant.CURRENT_URL
    }
    fun putAuth(value: String?){
        MMKVUtil.default.putString("user_auth",value)
    }
    fun getAuth(applicationContext: Context?):Map<String,Int>{
        // A missing key reads as "" and gives an empty map; any other value must be JSON of
        // string-to-int entries for Gson to parse.
        val auth = MMKVUtil.default.getString("user_auth", "")
        if(auth==""){
            return HashMap()
        }else{
            return Gson().fromJson<Map<String,Int>>(auth, object : TypeToken<Map<String,Int>>(){}.type)
        }
    }
    /**
     * The generic getters take the default value as their second argument.
     */
    fun putString(key:String,value:String?){
        MMKVUtil.default.putString(key,value)
    }
    fun getString(key:String,value:String?):String?{
        return MMKVUtil.default.getString(key,value)
    }
    fun putBoolean(key:String,value: Boolean){
        MMKVUtil.default.putBoolean(key,value)
    }
    fun getBoolean(key:String,value: Boolean):Boolean{
        return MMKVUtil.default.getBoolean(key,value)
    }
}
