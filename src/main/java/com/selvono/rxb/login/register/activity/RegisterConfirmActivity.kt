/*
 * Shows a read-only summary of registration details passed in by an intent, submits them through
 * the injected presenter on confirmation, and then logs the new account in. initData reads the
 * RegisterConfirmMessage, fills the labels and builds a sectioned class list for the adapter,
 * picking the student or teacher layout by powerId. Clicking confirm shows a loading dialog and
 * calls saveRegister. The loadSuccess callback stores credentials in MMKV and calls loginData, and
 * loginSuccess stores the user in the database and opens HomeActivity. loadError closes both
 * dialogs and shows a toast.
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
import com.google.gson.Gson
import com.luck.picture.lib.entity.LocalMedia
import com.selvono.rxb.AppApplication
import com.selvono.rxb.HomeActivity
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.new_pages.utils.retrofit.BaseResponse
import com.selvono.rxb.login.UserInfoBean
import com.selvono.rxb.login.register.beas.RegisterConfirmMessage
import com.selvono.rxb.login.register.beas.TeacherClassModule
import com.selvono.rxb.login.register.beas.TeacherPowerSection
import com.selvono.rxb.login.register.present.RegisterConfirmFragmentPresenter
import com.selvono.rxb.util.DBUtil
import com.selvono.rxb.util.EncryptUtil
import com.selvono.rxb.util.MMKVUtil
import com.selvono.rxb.util.ToastUtil
import com.selvono.rxb.view.RoundImageView
import org.json.JSONException
import org.json.JSONObject
import javax.inject.Inject

/**
 * The activity is both the MVP view and its own click listener, and the presenter returned from
 * mPresenterCreate is the field-injected instance.
 */
class RegisterConfirmActivity: BaseMVPActivity<IViewInterface.IRegisterConfirmFragmentView, RegisterConfirmFragmentPresenter>(), View.OnClickListener,IViewInterface.IRegisterConfirmFragmentView {

    private lateinit var mAdapter: HTeacherClassAdapter
    /**
     * Set by the Dagger inject call in mPresenterCreate; because it is lateinit, reading it before
     * that call throws.
     */
    @Inject
    lateinit var mPresente:RegisterConfirmFragmentPresenter
    /**
     * Null until initData reads the intent extra. Every access uses safe calls, so a missing extra
     * gives null arguments and the text "null" in labels rather than a crash.
     */
    private var registerInfo: RegisterConfirmMessage? = null
    /**
     * Created lazily on the first loadSuccess and reused after that; both loginSuccess and
     * loadError dismiss it.
     */
    private var registerSuccessDialog: AlertDialog?=null
    private var selectList:MutableList<LocalMedia> = mutableListOf()
    /**
     * Flat list of header rows, built as TeacherPowerSection(true, title), and item rows wrapping
     * a TeacherClassModule, which the adapter renders in order.
     */
    private val mClassData = ArrayList<TeacherPowerSection>()


    /**
     * The response is parsed twice: as a JSONObject for status and msg, and by Gson into
     * UserInfoBean. The msg is toasted whatever the status. The stored user is replaced only when
     * status is "1" and msg lacks the checked phrase. A JSON error goes to loadError.
     */
    override fun loginSuccess(response: String?) {
        registerSuccessDialog?.dismiss()
        try {
            val json = JSONObject(response)
            ToToast(json.getString("msg"))
            if (json.getString("status") == "1") {
                val msg = json.getString("msg")
                if (!msg.contains("请使用自己手机")) {
                    val dbUtil = DBUtil.getInstance(context.applicationContext)
                    // Clearing runs before adding, so the new user record is not wiped by it.
                    dbUtil?.clearData()
                    dbUtil?.addUserInfoData(Gson().fromJson(response, UserInfoBean::class.java))
                    // NEW_TASK with CLEAR_TASK removes the existing task's activities, so Back
                    // from HomeActivity does not return to the registration screens.
                    Router.newIntent(context)
                        .to(HomeActivity::class.java)
                        .addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK
                                    or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        )
                        .launch()
                    context.finish()
                }
            }
        } catch (e: JSONException) {
            loadError("数据解析错误")
            e.printStackTrace()
        }
    }

    override fun loadError(errorMsg: String) {
        registerSuccessDialog?.dismiss()
        hideDiaLogView()
        ToastUtil.showShort(context,errorMsg)
    }

    /**
     * Shows the non-cancelable success dialog, then prepares login. When schoolId is "3" the login
     * name gets an "R" prefix, so userLoginNo "1001" becomes "R1001"; otherwise it is used
     * unchanged. loginData still receives the plain password, along with the device ANDROID_ID.
     */
    override fun loadSuccess(deYuBean: BaseResponse<*>, userLoginNo: String, userPwd: String, schoolId: String) {
        hideDiaLogView()
        if (registerSuccessDialog==null){
        initSuccessDialog()}
        registerSuccessDialog?.show()
        val userName = if ("3"==(schoolId) ){ "R$userLoginNo" } else userLoginNo
        // A key is generated only when none is stored under "studentCard". Later runs then reuse
        // the same key for the stored password.
        var secreKey = MMKVUtil.getDefault().getString("studentCard", "")
        if (TextUtils.isEmpty(secreKey)){
            secreKey = EncryptUtil.generateSecretKey()
            MMKVUtil.getDefault().putString("studentCard",secreKey)
        }
        // If encryption throws, the trace is printed and no encrypted password is written, but
        // login still continues.
        try {
            val aes = EncryptUtil.encrypt(userPwd, secreKey)
            MMKVUtil.getDefault().putString("USREPWD",aes)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        MMKVUtil.getDefault().putString("userName", userName).apply()
        mPresente.loginData(userName, userPwd, Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID))
    }
    /**
     * Glide loads the same drawable as the image, placeholder and error image. Cancel and outside
     * touches are disabled, so only loginSuccess or loadError closes the dialog.
     */
    private fun initSuccessDialog(){
        val inflate =
            LayoutInflater.from(context.applicationContext).inflate(R.layout.dialog_login, null)
        Glide.with(context).load(R.drawable.login_dialog).apply(
            RequestOptions().centerInside()
                .placeholder(R.drawable.login_dialog)
                .error(R.drawable.login_dialog)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
        ).into(inflate.findViewById<ImageView>(R.id.dialogLoginImage))
        registerSuccessDialog = AlertDialog.Builder(context).setView(inflate)
            .create()
        registerSuccessDialog?.setCancelable(false)
        registerSuccessDialog?.setCanceledOnTouchOutside(false)
        registerSuccessDialog?.window?.setBackgroundDrawableResource(R.drawable.bg_dialog)
    }

    /**
     * Shows the dialog first, then sets its width to 80% of the display width, so 1080 px becomes
     * 864. The non-null assertion throws if the dialog or its window is null.
     */
    private fun dealDialog(alertDialog: AlertDialog?) {
        alertDialog?.show()
        val defaultDisplay = context.windowManager.defaultDisplay
        val lp = alertDialog?.window?.attributes
        lp?.width = (defaultDisplay.width * 0.8).toInt() //设置dialog宽度为屏幕的0.8
        alertDialog?.window!!.attributes = lp
    }

    /**
     * Only the confirm button is handled here, since the back button has its own lambda. The empty
     * strings and "4" are fixed positional arguments, so their order must match saveRegister's
     * parameters.
     */
    override fun onClick(v: View?) {
       if (v?.id==R.id.textConfirm){
           showLoodingDialog("操作中请等待")
           mPresente.saveRegister(registerInfo?.userName,registerInfo?.userLoginNo,
               registerInfo?.userPwd,registerInfo?.classIds,
               registerInfo?.oneClassId,registerInfo?.parentId,registerInfo?.powerId,registerInfo?.headClassId,
               registerInfo?.fatherName,registerInfo?.motherName,registerInfo?.address,registerInfo?.schoolId,
               registerInfo?.studentClassIds,"","","","4",
               registerInfo?.teacherCode,selectList,registerInfo?.powerType,registerInfo?.nickName)
       }
    }

    /**
     * Builds the component from the application's component; mPresente holds a value only after
     * this inject call.
     */
    override fun mPresenterCreate(): RegisterConfirmFragmentPresenter {
        DaggerDaggerCompcoent.builder().appCompcoent((context.application as AppApplication).appCompcoent).build().inject(this)
        return mPresente
    }

    override fun startRefresh(isShowLoadingView: Boolean) {
    }

    override fun setListener() {
        findViewById<TextView>( R.id.textConfirm).setOnClickListener(this)
        findViewById<ImageButton>(R.id.img_back).setOnClickListener { finish() }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_register_confirm
    }

    override fun getPullRefreshLayoutID(): Int {return 0}

    override fun getStateLayoutID(): Int {return 0}

    override fun initData(savedInstanceState: Bundle?) {
        registerInfo = intent.getParcelableExtra<RegisterConfirmMessage?>("registerMessage")
        findViewById<TextView>(R.id.text_id).text = "注册信息确认"
        findViewById<TextView>(R.id.textPower).text  = "身份:${registerInfo?.nickName}"
        findViewById<TextView>(R.id.textUserName).text  = "名字:${registerInfo?.userName}"
        findViewById<TextView>(R.id.textUserNo).text  = "账号:${registerInfo?.userLoginNo}"
        initRecycler()
    }

    /**
     * powerId "4" selects the student image and sections. Any other value, null included, selects
     * the teacher ones.
     */
    private fun initRecycler(){
        if (registerInfo?.powerId=="4"){
            findViewById<RoundImageView>(R.id.textTypeImage).setImageResource(R.drawable.xuesheng)
            iniSClassData()
        }else{
            findViewById<RoundImageView>(R.id.textTypeImage).setImageResource(R.drawable.laoshi)
            iniHTClassData()
        }

        findViewById<RecyclerView>( R.id.mRecyclerView).layoutManager = LinearLayoutManager(applicationContext)
        mAdapter = HTeacherClassAdapter(mClassData,false)
        findViewById<RecyclerView>( R.id.mRecyclerView).adapter = mAdapter
    }

    /**
     * Each of the two headers is followed by one row. toString turns a missing name into the text
     * "null".
     */
    private fun iniSClassData(){
        mClassData.add(TeacherPowerSection(true, "我的学校"))
        mClassData.add(TeacherPowerSection(TeacherClassModule("", registerInfo?.schoolName.toString())))
        mClassData.add(TeacherPowerSection(true, "我所在的班级"))
        mClassData.add(TeacherPowerSection(TeacherClassModule(className = registerInfo?.className.toString())))
    }

    /**
     * Splits the comma-separated names and ids. With a head class, the first name belongs to it,
     * and index shifts names by one. For example, headClassId "7", className "A,B,C" and classIds
     * "8,9" give the head row 7/A, then rows 8/B and 9/C.
     */
    private fun iniHTClassData(){
        val headClassId = registerInfo?.headClassId
        val className = registerInfo?.className
        val classIds = registerInfo?.classIds
        val classNames = className?.split(",")
        val classesId = classIds?.split(",")
        var index = 0

        val judge = TextUtils.isEmpty(headClassId) //判断是否为空，为空不是班主任，否则是班主任
        if (judge) {
            mClassData.add(TeacherPowerSection(true, "任课的班级"))
        }else{
            mClassData.add(TeacherPowerSection(true, "担任班主任的班级"))
            mClassData.add(TeacherPowerSection(TeacherClassModule()))
            mClassData.add(TeacherPowerSection(true, "任课的班级"))
            // Index 1 is the empty module added just above, and it is filled in place.
            mClassData[1].t?.classId = headClassId
            if (classNames != null) mClassData[1].t?.className = classNames[0]
            index=1
        }
        // Rows are added only when the name count equals the id count plus index. On any mismatch,
        // only the headers and the head row appear.
        if (classesId != null && classNames != null && classNames.size==classesId.size+index) {
            for (i in classesId.indices) {
                val teacherClassModule = TeacherClassModule(classesId[i], classNames[i+index])
                val teacherPowerSection = TeacherPowerSection(teacherClassModule)
                // indexOf gives -1 when no equal section exists, so such rows are added;
                // TeacherPowerSection's equality decides matches.
                if ((mClassData.indexOf(teacherPowerSection)) < 2) mClassData.add(teacherPowerSection)
            }
        }
    }
}
