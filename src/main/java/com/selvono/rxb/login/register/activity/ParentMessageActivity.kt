/*
 * Shows a parent's registration details for checking, submits them, and on success logs the new
 * account in and opens the home screen. initData reads a RegisterConfirmMessage from the
 * "registerMessage" extra and fills the text views and a child list. Tapping confirm joins the
 * children's fields into comma-separated strings and passes them to the presenter's saveRegister.
 * loadSuccess shows a dialog that cannot be cancelled, stores the login name and an encrypted
 * password in MMKV, and calls loginData. loginSuccess then saves the user record through DBUtil
 * and restarts the task at HomeActivity, while loadError closes the dialog and shows the message.
 */
package com.selvono.rxb.login.register.activity

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.router.Router
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.luck.picture.lib.entity.LocalMedia
import com.selvono.rxb.AppApplication
import com.selvono.rxb.HomeActivity
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.new_pages.utils.retrofit.BaseResponse
import com.selvono.rxb.http.Constant
import com.selvono.rxb.login.UserInfoBean
import com.selvono.rxb.login.register.beas.ChildBean
import com.selvono.rxb.login.register.beas.RegisterConfirmMessage
import com.selvono.rxb.login.register.present.RegisterConfirmFragmentPresenter
import com.selvono.rxb.util.DBUtil
import com.selvono.rxb.util.EncryptUtil
import com.selvono.rxb.util.MMKVUtil
import java.util.ArrayList
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject

/**
 * Serves as both the MVP view for the presenter and the click listener for the back and confirm
 * buttons.
 */
class ParentMessageActivity : BaseMVPActivity<IViewInterface.IRegisterConfirmFragmentView, RegisterConfirmFragmentPresenter>(), View.OnClickListener,
    IViewInterface.IRegisterConfirmFragmentView {
    /**
     * Set by the Dagger component inside mPresenterCreate, so it must not be read before that
     * method has run.
     */
    @Inject
    lateinit var mPersente: RegisterConfirmFragmentPresenter

    /**
     * Null until initData reads the extra; every use goes through safe calls, so a missing extra
     * leads to "null" in the texts and null arguments to saveRegister.
     */
    var registerInfo: RegisterConfirmMessage? = null

    //成功 dialog
    private var registerSuccessDialog: AlertDialog? = null

    private var selectList: MutableList<LocalMedia> = ArrayList()
    /**
     * The dialog is dismissed first so it also closes when parsing fails. The "msg" is shown for
     * every parsed reply, but the user is stored and navigation happens only when status is "1"
     * and msg lacks the given phrase.
     */
    override fun loginSuccess(response: String) {
        registerSuccessDialog?.dismiss()
        try {
            val reslut = JSONObject(response)
            this.showMessage(reslut.getString("msg"))
            if (reslut.getString("status") == "1") {
                val msg = reslut.getString("msg")
                if(!msg.contains("请使用自己手机")){
                    // Clearing before adding leaves only the newly logged-in user in the store.
                    var userSaveInfo = DBUtil.getInstance(context.applicationContext)
                    userSaveInfo?.clearData()
                    if (userSaveInfo != null) {
                        userSaveInfo.addUserInfoData(
                            UserInfoBean::
                            class.java.let{
                                // Gson maps the whole login response onto UserInfoBean.
                                Gson().fromJson(response,it)
                            }
                        )
                    }
                    //跳转到首页
                    userSaveInfo.let {
                        // let is called without a safe call, so this runs even when userSaveInfo
                        // is null. CLEAR_TASK with NEW_TASK drops the registration screens, so
                        // Back from home does not return here.
                        Router.newIntent(context).to(HomeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or
                                Intent.FLAG_ACTIVITY_NEW_TASK).launch()
                    }
                    finish()
                }

            }
        } catch (e: JSONException) {
            // A missing "status" or "msg" key, or a reply that is not JSON, ends here; loadError
            // also closes the dialog.
            this.loadError("数据解析错误")
            e.printStackTrace()
        }
    }

    override fun loadError(errorMsg: String) {
       registerSuccessDialog?.dismiss()
       this.showMessage(errorMsg)
    }

    override fun loadSuccess(
        deYuBean: BaseResponse<*>,
        userLoginNo: String,
        userPwd: String,
        schoolId: String
    ) {

        val status = deYuBean.status
        // The status string is parsed to an int and compared with the SUCCE ordinal. A non-numeric
        // status throws NumberFormatException, which is not caught here.
        if (Integer.valueOf(status) == Constant.ResponseStatus.SUCCE.ordinal) {
            // The dialog is built once and reused on later calls.
            if (registerSuccessDialog == null) {
                initSuccessDialog()
            }
            dealDialog(registerSuccessDialog)
        } else {
            this.showMessage(deYuBean.msg)
            return
        }
        // The stored credentials and the login call below run only when the status matched.
        var userLoginNoLinshi = userLoginNo
        // For school "3" the login name gets an "R" prefix, e.g. "abc" becomes "Rabc". This
        // prefixed form is both stored and sent to loginData.
        if("3" == schoolId){
            userLoginNoLinshi = "R$userLoginNo"
        }
        // The key is generated only on the first run and kept under "studentCard", so later
        // passwords are encrypted with the same key.
        var secreKey = MMKVUtil.default.getString("studentCard", "")
        if (TextUtils.isEmpty(secreKey)) {
            secreKey = EncryptUtil.generateSecretKey()
            MMKVUtil.default.putString("studentCard", secreKey)
        }
        try {
            // If encryption throws, no password is stored, but the user name is still saved and
            // login still proceeds.
            val secretAESKey = EncryptUtil.encrypt(userPwd, secreKey!!)
            MMKVUtil.default.putString("USREPWD", secretAESKey)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        MMKVUtil.default.putString("userName", userLoginNoLinshi).apply()

        // The device's ANDROID_ID is sent along with the credentials.
        mPersente.loginData(
            userLoginNoLinshi, userPwd, Settings.Secure.getString(
                contentResolver,
                Settings.Secure.ANDROID_ID
            )
        )
    }

    //注册成功dialog
    private fun initSuccessDialog() {
        // Inflated with the application context, while the dialog itself is built with the
        // activity context.
        val inflaterLogin: View = LayoutInflater.from(context.applicationContext)
            .inflate(R.layout.dialog_login, null)
        Glide.with(context)
            .load(R.drawable.login_dialog)
            .apply(
                RequestOptions()
                    .centerInside()
                    .placeholder(R.drawable.login_dialog)
                    .error(R.drawable.login_dialog)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)

            )
            //设置加载图片的ImageView实例
            .into(inflaterLogin.findViewById<ImageView>(R.id.dialog_login))
        registerSuccessDialog =
            AlertDialog.Builder(context).setView(inflaterLogin).create()

        // The dialog cannot be dismissed by Back or an outside touch while login runs. It goes
        // away once the login answers or reports an error.
        registerSuccessDialog?.setCancelable(false)
        registerSuccessDialog?.setCanceledOnTouchOutside(false)
        registerSuccessDialog?.window?.setBackgroundDrawableResource(R.drawable.bg_dialog)
    }

    /**
     * Does nothing for a null dialog and otherwise shows it.
     */
    private fun dealDialog(dialog: AlertDialog?) {
        if (dialog == null) {
            return
        }
        dialog.show()
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.img_back) {
            finish()
        } else if (v?.id == R.id.textConfirm) {
            // Each child adds a leading comma to each builder, and replaceFirst later removes the
            // first one. For example, classIds 5 and 7 give ",5,7" and then "5,7". No children
            // give "".
            val birList = StringBuilder()
            val classIdList = StringBuilder()
            val nameList = StringBuilder()
            registerInfo?.childBeanList?.forEach {
                birList.append(",").append(it.birthday)
                classIdList.append(",").append(it.classId)
                nameList.append(",").append(it.name)
            }
            val unickName = registerInfo?.userName
            val userName = registerInfo?.userLoginNo
            val upwd = registerInfo?.userPwd
            val classIds = registerInfo?.classIds
            val classId = registerInfo?.oneClassId
            val sexId = registerInfo?.parentId
            val userId = registerInfo?.headClassId
            val schoolId = registerInfo?.schoolId

            // The string literals are the same for every parent registration. The index of each
            // value follows saveRegister's parameter order.
            this.mPersente.saveRegister(
                unickName,
                userName,
                upwd,
                classIds,
                classId,
                sexId,
                "3",
                userId,
                "",
                "",
                "",
                schoolId,
                classIdList.toString().replaceFirst(",", ""),
                nameList.toString().replaceFirst(",", ""),
                birList.toString().replaceFirst(",", ""),
                "",
                "4",
                registerInfo?.teacherCode,
                selectList,
                "1",
                "家长"

            )
        }
    }

    /**
     * Builds the component from AppApplication's appCompcoent, injects this activity, and returns
     * the injected presenter. The cast fails if the application is not an AppApplication.
     */
    override fun mPresenterCreate(): RegisterConfirmFragmentPresenter {
        DaggerDaggerCompcoent.builder().appCompcoent((context.application as AppApplication).appCompcoent).build().inject(this)
        return mPersente
    }

    /**
     * Both views must be in the activity layout, because findViewById results are used without
     * null checks.
     */
    override fun setListener() {
        findViewById<ImageButton>(R.id.img_back).setOnClickListener(this)
        findViewById<TextView>(R.id.textConfirm).setOnClickListener(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()

        findViewById<TextView>(R.id.text_id).text = "请核对注册信息"
        // Must run before the adapter is created, because each row reads registerInfo for the
        // school name.
        registerInfo = intent.getParcelableExtra("registerMessage")
        val childLists: List<ChildBean>? = registerInfo?.childBeanList
        findViewById<RecyclerView>(R.id.childRecycle).layoutManager = LinearLayoutManager(applicationContext)
        findViewById<TextView>(R.id.textName).text = "姓名：${registerInfo?.userName}"
        findViewById<TextView>(R.id.textPower).text = "身份：家长"
        findViewById<TextView>(R.id.textPhone).text = "账号:${registerInfo?.userLoginNo}"

        // With no child list, no adapter is set and the list stays empty.
        if (childLists != null) {
            val adapter = object : MyBaseRecyclerAdapter<ChildBean?>(R.layout.item_child_info, childLists) {
                override fun convert(item: BaseViewHolder?, item1: ChildBean?) {

                    item?.setText(R.id.textChildName, "姓名:${item1?.name}")
                    item?.setText(R.id.textClass, "班级:${item1?.className}")
                    // Every row shows the same school, taken from registerInfo rather than from
                    // the child.
                    item?.setText(R.id.textSchool, "学校:${registerInfo?.schoolName}")
                    item?.setText(R.id.textBir, "生日:${item1?.birthday}")

                }

            }
            findViewById<RecyclerView>(R.id.childRecycle).adapter = adapter
        }
    }

    /**
     * Supplies every view that initData and setListener look up by ID.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_parent_message
    }

    override fun startRefresh(isShowLoadingView: Boolean) {
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun getStateLayoutID(): Int {
        return 0
    }
}
