/*
 * Base for home screens that check the stored user at startup and send them to login when the
 * record is missing or the server rejects it. When the login call succeeds, it replaces the
 * locally stored user record instead. initData drives this: it returns early to login when no
 * mobileId is stored, may post the login request, and then sets the status bar. Login is reached
 * through getLogIn, which clears the task, or through onLogout, which finishes this activity. It
 * also maps the toolbar home button to back handling and toggles a tab indicator view.
 */
package com.selvono.rxb.home.base

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.log.XLog
import cn.droidlover.xdroidmvp.net.BaseConstant
import cn.droidlover.xdroidmvp.router.Router
import com.blankj.utilcode.util.DeviceUtils
import com.google.gson.Gson
import com.selvono.rxb.R
import com.selvono.rxb.http.OkHttpClientManager
import com.selvono.rxb.login.LoginActivity
import com.selvono.rxb.login.UserInfoBean
import com.selvono.rxb.util.DBUtil
import com.selvono.rxb.util.EncryptUtil
import com.selvono.rxb.util.MMKVUtil
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.util.md5
import java.lang.ref.WeakReference
import okhttp3.Request
import org.json.JSONException
import org.json.JSONObject

abstract class MainBaseHomeActivity<V, A : BasePresenter<V>> : BaseHomeActivity<V, A>() {

    private var destroyed: Boolean = false
    private var isFirstIn: Boolean = false

    /**
     * Tells whether the activity is gone. On API 17 and up the platform isDestroyed answers; below
     * that, the local flag or isFinishing does.
     */
    fun isDestroyedCompatible(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            isDestroyedCompatible17()
        } else {
            destroyed || super.isFinishing()
        }
    }

    /**
     * Activity.isDestroyed exists only from API 17, so it is called only behind the version check
     * above.
     */
    private fun isDestroyedCompatible17(): Boolean {
        return super.isDestroyed()
    }

    protected fun isCompatible(apiLevel: Int): Boolean {
        return Build.VERSION.SDK_INT >= apiLevel
    }

    /**
     * Opens the login screen and finishes this activity, so pressing back does not return here.
     */
    protected fun onLogout() {
        Router.newIntent(context).to(LoginActivity::class.java).launch()
        finish()
    }

    override fun initData(savedInstanceState: Bundle?) {
    val userInfo = SharePareUtil.getUserInfo(context?.applicationContext)

        // A null user record and a missing mobileId both send the user to login, and the return
        // skips status bar setup and init.
        if (userInfo?.mobileId==null) {
            getLogIn()//要重新登录
            return
        }
        // The login refresh is posted only when XLog.LOG is false.
        if (!XLog.LOG){
            postData()
            }

        isFirstIn = true
        setStatusBarFullTransparent()

        init()
    }
    /**
     * Sends the stored login name, the decrypted stored password and a hash of the device id to
     * the login endpoint. Depending on the reply, it either forces a new login or replaces the
     * local user record.
     */
    fun postData() {
        val postUrl = BaseConstant.MESSAGE_URL + "api/login/loginNewPower"
        val android_id = DeviceUtils.getAndroidID()
        val md5_andid = android_id.md5()

        val params = HashMap<String, String>()
        // The stored password is decrypted with the stored studentCard value as the second
        // argument, and both are read from the default MMKV store.
        val pwd = MMKVUtil.getDefault().getString("USREPWD", "")
        params["userPwd"] = EncryptUtil.decrypt(
            pwd,
            MMKVUtil.getDefault().getString("studentCard", "")
        )
        params["userLoginNo"] = MMKVUtil.getDefault().getString("userName", "") ?: ""
        // lastDevice carries the MD5 of the Android ID, not the raw id.
        params["lastDevice"] = md5_andid
        OkHttpClientManager.postAsyn(
            postUrl,
            object :
                OkHttpClientManager.ResultCallback<String?, String?>(WeakReference("")) {
                override fun onError(
                    mActivity: WeakReference<String?>?,
                    request: Request?,
                    e: Exception?,
                ) {
                    super.onError(mActivity, request, e)
                }

                override fun onResponse(wloginActivity: WeakReference<String?>?, response: String?) {
                    try {
                        val jsonObject = JSONObject(response)
                        // Only status "1" counts as success, and any other status sends the user
                        // to login.
                        if (jsonObject.getString("status") == "1") {
                            // Even with status "1", the message asking the user to log in from
                            // their own phone forces a new login.
                            if ("请使用自己手机登录！" == jsonObject.getString("msg")) {
                                getLogIn()
                                return
                            } else {
                                // The database is cleared before the whole response is parsed into
                                // a UserInfoBean and stored, and the update result is only logged.
                                // If there is no DBUtil instance, nothing is stored and the log
                                // shows null.
                                val dbUtil = DBUtil.getInstance(context.applicationContext)
                                dbUtil?.clearData()
                                XLog.e(
                                    "update  " +
                                            (if (dbUtil != null) dbUtil.updateUserInfoData(
                                                Gson().fromJson(
                                                    response,
                                                    UserInfoBean::class.java
                                                )
                                            ) else null) + "  "
                                )
                            }
                        } else {
                            getLogIn()
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }, params
        )
    }
    /**
     * Shows a login-expired message and starts login with NEW_TASK and CLEAR_TASK, which removes
     * this activity and the rest of its task.
     */
    protected fun getLogIn() {
        showMessage("登录信息已过期,请重新登录")
        Router.newIntent(context).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK).to(LoginActivity::class.java).launch()
    }
    private fun init() {

    }

    fun onNavigateUpClicked() {
        onBackPressed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar up button is handled as a back press and consumed by returning true.
            android.R.id.home -> {
                onNavigateUpClicked()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }
    private val REQUEST_CODE_NORMAL = 1
    private val REQUEST_CODE_ADVANCED = 2

    private val BASIC_PERMISSION_REQUEST_CODE = 100

    private fun requestBasicPermission() {
    }

    /**
     * Reads role-specific ids by powerId: 4 takes student fields and 2 takes school user fields.
     * Any other value, including null when no max power is stored, takes parent and class fields.
     */
    private fun register() {
        val userInfo = SharePareUtil.getUserInfo(applicationContext)
        val maxPower = SharePareUtil.getMaxPower(applicationContext)
        when (maxPower?.powerId) {
            4 -> {
                val studentId = userInfo?.studentId
                val schoolId = userInfo?.schoolId
                val schoolName = userInfo?.schoolName
            }
            2 -> {
                val schoolUserId = userInfo?.schoolUserId?.toString()
                val schoolId = userInfo?.schoolId
                val schoolName = userInfo?.schoolName
            }
            else -> {
                val parentId = userInfo?.parentId

                val schoolId = userInfo?.schoolClassVo?.schoolId

                //学校名称
                val schoolName = userInfo?.schoolClassVo?.schoolName
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {

        val EXTRA_APP_QUIT = "APP_QUIT"
    }
    fun updateNoticeTab(isShow: Boolean) {
        // Returns quietly when the current layout has no tab_new_indicator1 view. Otherwise the
        // indicator is shown, or hidden with GONE so it takes no space.
        var tvNoDiscard: View? = findViewById(R.id.tab_new_indicator1) ?: return
        tvNoDiscard?.visibility= if (isShow) View.VISIBLE else View.GONE
    }

}
