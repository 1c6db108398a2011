/*
 * Drives a student's internship home screen: the injected presenter loads the resume id,
 * recommended jobs and sign-in status, and the sign-in, alarm, confirm-employment and
 * company-address buttons all feed one location flow. Every such tap goes through checkGpsPremiss,
 * which asks for the reverse-geocoded address of the latest GPS fix kept in locationData. The
 * LocationViewModel observer registered in setListener then fills dataLocation and picks the
 * action from the confirm panel's visibility, toSesMoreAddress and checkStatus. Presenter results
 * come back through the view-interface callbacks, which update the views and, on a failed sign-in,
 * send a warning. The GPS listener and the address broadcast receiver are released in onDestroy.
 */
package com.selvono.rxb.home.sxpq.student.activity

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewFlipper

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.router.Router
import com.selvono.rxb.util.ToastUtil

import com.amap.api.location.AMapLocation
import com.chad.library.adapter.base.BaseViewHolder
import com.ds.permission.PermissionConfig
import com.ds.permission.PermissionManager
import com.ds.permission.ResultCall
import com.luck.picture.lib.tools.ScreenUtils
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.XueQingFenXi.MutlLineChartManager
import com.selvono.rxb.home.XueQingFenXi.XueQingFenXiHelpDialog
import com.selvono.rxb.home.sxpq.StudentCompanyAddressActivity
import com.selvono.rxb.home.sxpq.StudentSXPGActivity
import com.selvono.rxb.home.sxpq.bean.RecommendJob
import com.selvono.rxb.home.sxpq.bean.RecommendJobVo
import com.selvono.rxb.home.sxpq.bean.StudentResumeModel
import com.selvono.rxb.home.sxpq.student.SSXReportActivity
import com.selvono.rxb.home.sxpq.student.activity.summary.SSXRSummaryActivity
import com.selvono.rxb.home.sxpq.student.adapter.RecommendJobAdapter
import com.selvono.rxb.home.sxpq.student.presenters.StudentSXPQHomeActivityPresenter
import com.selvono.rxb.home.sxpq.student.presenters.StudentSignStatus
import com.selvono.rxb.home.sxpq.teacher.SXPQAgreementActivityv
import com.selvono.rxb.home.sxpq.view.ConfirmClick
import com.selvono.rxb.location.GPSLocationListener
import com.selvono.rxb.location.GPSLocationManager
import com.selvono.rxb.location.viewmode.LocationViewModel
import com.selvono.rxb.login.UserInfoReturnValue
import com.selvono.rxb.mine.MenuBean
import com.selvono.rxb.util.DateTimeUtil
import com.selvono.rxb.util.MMKVUtil
import com.selvono.rxb.util.RecycleViewDivider
import com.selvono.rxb.util.SharePareUtil
import com.selvono.sxpq.mine.SecurityRangeActivity
import com.quadanix.feedback.FeedbackActivity

import java.util.Date

import javax.inject.Inject

/**
 * Acts as the view for StudentSXPQHomeActivityPresenter: the presenter is injected by Dagger in
 * mPresenterCreate, and its results arrive through the overridden IViewInterface callbacks below.
 */
class StudentSXPQHomeActivity : BaseMVPActivity<IViewInterface.StudentSXPQHomeActivityIView, StudentSXPQHomeActivityPresenter>(), IViewInterface.StudentSXPQHomeActivityIView {
    /**
     * Latest fix from the GPS listener started in setListener; null until the first fix arrives,
     * and no longer updated once studentSignSuccess or onDestroy stops the manager.
     */
    var locationData: Location? = null
    /**
     * Holds the last location result as strings under "address", "longitude" and "latitude"; each
     * observer result overwrites all three keys, and sign-in, alarm, confirmWork and the address
     * screen all read from it.
     */
    var dataLocation: MutableMap<String, Any> = mutableMapOf()
    @Inject
    lateinit var mPresenter: StudentSXPQHomeActivityPresenter
    var locationViewModel: LocationViewModel? = null
    /**
     * One request code shared by every screen launched for a result here; onActivityResult only
     * passes the result on to super.
     */
    private val CHOOSE_CLASS_REQUEST_CODE = 5
    private var resumeId: String? = null
    var powerType: Int? = 0
    private var iconAdapter: MyBaseRecyclerAdapter<MenuBean>? = null
    /**
     * Filled once by initMenu; the item order fixes the meaning of positions 0 to 6 in the click
     * handler of initIconRecycler.
     */
    private val mMenuData = ArrayList<MenuBean>()
    private var pieLegendAdapter: MyBaseRecyclerAdapter<RecommendJobVo>? = null
    /**
     * Backing list handed to RecommendJobAdapter, so the adapter shows whatever this list holds
     * after notifyDataSetChanged; item clicks index into it directly.
     */
    private val mPieData = ArrayList<RecommendJobVo>()
    var mutlLineChartManager: MutlLineChartManager? = null
    /**
     * Built on the first tap of tv_more_message and reused for later taps.
     */
    var helpDialog: XueQingFenXiHelpDialog? = null
    /**
     * Stays -1 until getSudentSignSuccess reads it from the sign status, and is passed to the
     * feedback screen as is.
     */
    var companyId:Int = -1
    /**
     * Reached from startRefresh only when no resume id is cached; a response without returnValue
     * or resumeId stores null.
     */
    override fun loadResumeSuccess(fromJson: StudentResumeModel?) {
        SharePareUtil.putResumeId(fromJson?.returnValue?.resumeId?.toString())
    }

    override fun loadError(errorMsg: String) {
        showMessage(errorMsg)
    }

    /**
     * Swapping the confirm panel for the sign panel also changes routing: the address observer
     * checks linearConfirmWork's visibility, so later location results go to sign-in or alarm
     * instead of confirmWork.
     */
    override fun confirmWorkSuccess(string: String?) {
        showMessage(string)
        findViewById<LinearLayout>(R.id.linearConfirmWork).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.constraintSign).visibility = View.VISIBLE
    }

    /**
     * Replaces the list rather than appending; a null response or missing listVo leaves it empty.
     */
    override fun loadRecommendJobSuccess(fromJson: RecommendJob?) {
        mPieData!!.clear()
        fromJson?.returnValue?.listVo?.let { mPieData!!.addAll(it) }
        pieLegendAdapter?.notifyDataSetChanged()
    }

    /**
     * Closes the dialog view before showing the server's message.
     */
    override fun saveStudentWarnSuccess(string: String?) {
        hideDiaLogView()
        showMessage(string)
    }

    /**
     * Only logs the text; nothing on screen changes.
     */
    override fun locationDetails(string: String?) {
        Log.e("定位", string.toString())
    }

    /**
     * Any value other than "0", including null, is taken as confirmed and shows the sign panel;
     * for "0" only the button label is set, and the confirm panel stays as it is.
     */
    override fun isConfirmWorkSuccess(string: String?, isConfirmWork: String?) {
        if (isConfirmWork != "0") {
            findViewById<LinearLayout>(R.id.linearConfirmWork).visibility=View.GONE
            findViewById<ConstraintLayout>(R.id.constraintSign).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.startWork).text= "确认入职"
        }
    }

    /**
     * A failed sign-in is reported to the school as a student warning. The position comes from
     * dataLocation, the latest location result, and each part is passed as null when it is missing.
     */
    override fun studentSignError(errorMsg: String) {
        showMessage(errorMsg)
        val address =dataLocation["address"]?.toString()
        val longitude =dataLocation["longitude"]?.toString()
        val latitude =dataLocation["latitude"]?.toString()

        mPresenter.saveStudentWarn(
            studentName,
            mobileId,
            address,
            longitude, latitude, SharePareUtil.getResumeId(applicationContext),
            schoolId,
            classId,
            gradeId, schoolName
        )
    }

    /**
     * Stopping GPS here means locationData keeps its last fix, so an alarm pressed later is sent
     * from that position.
     */
    override fun studentSignSuccess(string: String?) {
        findViewById<CheckedTextView>(R.id.tv_checked_status)
            .isEnabled = false
        findViewById<CheckedTextView>(R.id.tv_checked_status).text = "已签到"
        GPSLocationManager.getInstance(this).stop()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_student_sxpq_home
    }

    /**
     * The injection has to run before mPresenter is returned; reading the lateinit field without
     * it throws UninitializedPropertyAccessException.
     */
    override fun mPresenterCreate(): StudentSXPQHomeActivityPresenter {
        DaggerDaggerCompcoent.builder()
            .appCompcoent((context.application as AppApplication).appCompcoent)
            .build()
            .inject(this)
        return mPresenter!!
    }

    /**
     * Besides the click handlers, requests location permission, starts GPS updates, and registers
     * the address observer that carries out every location-based action.
     */
    override fun setListener() {
        findViewById<TextView>(R.id.text_id).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_more_message).setOnClickListener {
            if (helpDialog == null) {
                // The dialog is created once, and the title and content are set only at that
                // point.
                helpDialog = XueQingFenXiHelpDialog(context)
                helpDialog?.setTitle("有疑问？")
                helpDialog?.setContent("1.学生确认入职后，会自动生成公司地址。\n2.学生每个工作日，到达公司后必需签到，签到数自动统计到教师和企业，\n3.正常工作日，不签到者记为缺勤，老师端可以把该行为记入实习评分中，学生可以反馈真实情况申请撤销。\n4.签到要求，必须到达公司位置附近200米内，手机必须开启定位权限和移动数据。\n5.学生实习期间，遇到紧急情况，可以发起“警报”，学校管理和企业可以实时查看到学生警报位置，方便及时联系学生处理突发情况。\n6.学生长时间未签到，系统自动触发，签到预警反馈给学校管理，情况严重者，影响实习评估和毕业申请。")}
            helpDialog?.show()

        }
        //免实习申请
        findViewById<TextView>(R.id.text_publish).setOnClickListener {
            // Opens the exempt-internship screen.
            Router.newIntent(context)
                .to(SMianShiXiActivity::class.java)
                .requestCode(CHOOSE_CLASS_REQUEST_CODE)
                .launch()
        }

        //签到记录
        findViewById<TextView>(R.id.tv_checked_log).setOnClickListener {
            Router.newIntent(context)
                .to(SSignLogActivity::class.java)
                .launch()
        }
        //签到
        findViewById<CheckedTextView>(R.id.tv_checked_status).setOnClickListener {
            // checkStatus 0 tells the observer to sign in; clearing toSesMoreAddress keeps the
            // result from being routed to the address screen.
            checkStatus = 0
            toSesMoreAddress = false
            checkGpsPremiss()
        }
        //确认入职
        findViewById<TextView>(R.id.startWork).setOnClickListener {
            // Leaves checkStatus and toSesMoreAddress unchanged; while the confirm panel is
            // visible, the observer calls confirmWork whatever they hold.
            checkGpsPremiss()

        }
        //警报
        findViewById<CheckedTextView>(R.id.tv_alarm_status).setOnClickListener {
            // checkStatus 1 tells the observer to send an alarm through saveStudentWarn.
            checkStatus = 1
            toSesMoreAddress = false
            checkGpsPremiss()
        }
        //安全范围
        findViewById<TextView>(R.id.tv_address_setting).setOnClickListener {
            // Opens the safety-range screen.
            Router.newIntent(context)
                .to(SecurityRangeActivity::class.java)
                .requestCode(CHOOSE_CLASS_REQUEST_CODE)
                .launch()

        }
        findViewById<TextView>(R.id.pieHelp).setOnClickListener {
            // Opens the recommended-job list.
            Router.newIntent(context)
                .to(RecommendJobActivity::class.java)
                .requestCode(CHOOSE_CLASS_REQUEST_CODE)
                .launch()
        }
        findViewById<TextView>(R.id.btn_address_more).setOnClickListener {
            // Routes the next address result to StudentCompanyAddressActivity; checkStatus is left
            // as it was.
            toSesMoreAddress = true
            checkGpsPremiss()

        }

        //初始化定位
        val builderGps = PermissionConfig.Builder()
            .setShowInstructionDialog(true)
            .setExplanation("1.打开地图需要申请定位权限")
            .addPermission(Manifest.permission.ACCESS_FINE_LOCATION)
            .build()
        // When permission is granted, GPS starts and each fix replaces locationData; provider and
        // status callbacks are left empty.
        PermissionManager.get().inject(this).request(object : ResultCall {
            override fun granted() {

                // The manager is obtained with this activity and stopped again in
                // studentSignSuccess and onDestroy.
                GPSLocationManager.getInstance(this@StudentSXPQHomeActivity)
                    .start(object : GPSLocationListener {
                        override fun updateLocation(location: Location) {
                            Log.d("定位", location.latitude.toString())
                            this@StudentSXPQHomeActivity.locationData = location
                        }

                        override fun updateStatus(
                            provider: String,
                            status: Int,
                            extras: Bundle
                        ) {

                        }

                        override fun updateGPSProviderStatus(gpsStatus: Int) {
                        }
                    })
            }

            override fun denied(never: Boolean) {
                // Without permission, no GPS updates start, so locationData stays null and later
                // button presses do nothing.
                ToastUtil.showLong(this@StudentSXPQHomeActivity.context.applicationContext, "地图需要打开定位权限")
            }
        }, builderGps)

        // NewInstanceFactory().create builds a plain instance that is not kept in the activity's
        // ViewModelStore, so it lives only as long as this activity object.
        locationViewModel = ViewModelProvider.NewInstanceFactory().create(LocationViewModel::class.java)
        locationViewModel?.locationToAddressResult?.observe(this, Observer { address ->
            // A status of 0.0 means "result" holds the resolved point. The cast requires the
            // number to be stored as a Double. Any other status (the geocoder knows no address)
            // is taken like a failure: no address, the GPS fix's coordinates.
            if (address != null && address["status"] as Double == 0.0) {

                    // Only lat, lng and address are stored, each through toString, so a missing
                    // key is stored as the text "null".
                    val result = address["result"] as Map<String, Any>
                    val lat = result["lat"]
                    val lng = result["lng"]
                    val type = result["type"]
                    val addres = result["address"]
                    val country = result["country"]
                    val province = result["province"]
                    val city = result["city"]
                    val district = result["district"]
                    val description = result["description"]
                    // The keys are overwritten on each result, so dataLocation always reflects the
                    // latest lookup.
                    dataLocation!!.put("address", addres.toString())
                    dataLocation!!.put("longitude", lng.toString())
                    dataLocation!!.put("latitude", lat.toString())
                    ToastUtil.showShort(context, "")

            } else {
                // An empty address here becomes "位置不详" in the sign-in and alarm branch below.
                dataLocation!!.put("address", "")
                dataLocation!!.put("longitude", locationData?.longitude.toString())
                dataLocation!!.put("latitude", locationData?.latitude.toString())
            }
            // Both the loading dialog from getLocation and the dialog view are closed before the
            // result is dispatched.
            hideDialog()
            hideDiaLogView()
            // While the confirm panel shows, the result is used only for confirmWork, with
            // coordinates and no address.
            if (findViewById<LinearLayout>(R.id.linearConfirmWork).visibility ==View.VISIBLE) {
                mPresenter?.confirmWork(
                    mobileId, dataLocation!!["longitude"].toString(), dataLocation!!["latitude"].toString()
                )
            } else {
                // Set by the "more address" button, cleared by sign-in and alarm and once used. The
                // address screen is opened with the resolved point, and sign-in then happens when
                // that screen broadcasts "notify_get_success".
                if (toSesMoreAddress) {
                    // The address screen gets the user's ids plus the resolved point as strings.
                    Router.newIntent(context)
                        .to(StudentCompanyAddressActivity::class.java)
                        .putString("classId", classId)
                        .putString("mobileId", mobileId)
                        .putString("gradeId", gradeId)
                        .putString("schoolId", schoolId)
                        .putString("address", dataLocation!!["address"].toString())
                        .putString("longitude", dataLocation!!["longitude"].toString())
                        .putString("latitude", dataLocation!!["latitude"].toString())
                        .launch()
                    // RECEIVER_NOT_EXPORTED limits this receiver to broadcasts sent from inside
                    // the app. It is registered once and released in onDestroy.
                    if (getAddressReceiver == null) {
                        // The inner receiver keeps a reference to this activity, so it has to be
                        // unregistered in onDestroy.
                        getAddressReceiver = OnGetAddressBroadcast()
                        this@StudentSXPQHomeActivity.registerReceiver(
                            getAddressReceiver,
                            IntentFilter("notify_get_success"),
                            Context.RECEIVER_NOT_EXPORTED
                        )
                    }
                    // Cleared right after use, so the next result goes to sign-in or alarm unless
                    // the button is pressed again.
                    toSesMoreAddress = false
                } else {
                    // Example: an empty address from the failure branch is sent as "位置不详"; any
                    // non-empty text is sent unchanged.
                    var addressStr:String?
                    try {
                        addressStr = dataLocation!!["address"].toString()
                        if ("" == addressStr) {
                            addressStr = "位置不详"
                        }
                    }catch (e:Exception){
                        addressStr="位置不详"
                    }
                    // checkStatus picks the action: 0 signs in, 1 sends an alarm, and null sends
                    // nothing.
                    if ((checkStatus != null) && checkStatus == 0) {
                        // studentSign takes mobileId before studentName and the coordinates last,
                        // while saveStudentWarn takes studentName first and the coordinates before
                        // the resume id.
                        mPresenter?.studentSign(
                            mobileId,
                            studentName,
                            addressStr,
                            SharePareUtil.getResumeId(applicationContext),
                            schoolId,
                            classId,
                            gradeId,
                            dataLocation!!["longitude"].toString(),
                            dataLocation!!["latitude"].toString()
                        )
                    } else if ((checkStatus != null) && checkStatus == 1) {
                        mPresenter.saveStudentWarn(
                            studentName,
                            mobileId,
                            addressStr,
                            dataLocation!!["longitude"].toString(),
                            dataLocation!!["latitude"].toString(),
                            SharePareUtil.getResumeId(applicationContext),
                            schoolId,
                            classId,
                            gradeId, schoolName
                        )
                    }
                    // Resetting to null keeps a later result, for example after the confirm button
                    // is pressed, from repeating the last sign-in or alarm.
                    checkStatus = null
                }
            }
        })
    }

    /**
     * Called by OnGetAddressBroadcast after StudentCompanyAddressActivity reports success. It
     * signs in with dataLocation, the point the address screen was opened with, and falls back to
     * "位置不详" for an empty address.
     */
    fun onEventSuccess() {
        val address =dataLocation["address"]
        var addressStr:String?
        try {
            addressStr=  address.toString()
            if ("" ==addressStr) {
                addressStr= "位置不详"
            }
        }catch (e:Exception){
            addressStr = "位置不详"
        }
        // Coordinates are passed as null when dataLocation lacks them.
        val longitude =dataLocation["longitude"]?.toString()
        val latitude =dataLocation["latitude"]?.toString()
        mPresenter?.studentSign(
            mobileId,
            studentName,
            addressStr,
            SharePareUtil.getResumeId(applicationContext),
            schoolId,
            classId,
            gradeId,
            longitude,
            latitude
        )
    }

    /**
     * Shared entry point for every location-based action. The permission is checked on every
     * press, and which action follows is decided later by the address observer.
     */
    private fun checkGpsPremiss() {
        val builderGps = PermissionConfig.Builder()
            .setShowInstructionDialog(true)
            .setExplanation("1.打开地图需要申请定位权限")
            .addPermission(Manifest.permission.ACCESS_FINE_LOCATION)
            .build()
        PermissionManager.get().inject(this).request(object : ResultCall {
            // locationData holds the latest fix from the GPS listener started in setListener; the
            // press does nothing until the first fix has arrived. getLocation only shows the
            // loading dialog, which the address observer hides.
            override fun granted() {
                if (locationData == null) return
                getLocation()
                getLocationAddress(locationData!!.latitude, locationData!!.longitude)
            }

            override fun denied(never: Boolean) {
                ToastUtil.showLong(this@StudentSXPQHomeActivity.context.applicationContext, "地图需要打开定位权限")
            }
        }, builderGps)
    }

    /**
     * 0 means sign-in, 1 means alarm, null means no pending action; set by the sign and alarm
     * buttons and reset by the observer.
     */
    private var checkStatus: Int? = null
    /**
     * True only between a tap on btn_address_more and the next address result.
     */
    private var toSesMoreAddress = false
    /**
     * Null until the address screen is first opened; non-null means registered, which onDestroy
     * relies on.
     */
    private var getAddressReceiver: OnGetAddressBroadcast? = null
    /**
     * Returns at once; the result arrives later through locationToAddressResult, and nothing
     * happens while locationViewModel is null.
     */
    fun getLocationAddress(lat: Double, lon: Double) {
        locationViewModel?.getLocationAddressDetails(lat, lon)//根据经纬度获取地址
    }


    /**
     * Only shows the loading dialog; the address observer hides it once the lookup returns.
     */
    private fun getLocation() {
        showLoodingDialog(null)


    }

    /**
     * Filled in initData from the cached user info; each stays null when that info or the field is
     * missing, and is passed on to the presenter as is.
     */
    private var mobileId: String? = null
    private var schoolName: String? = null
    private var gradeId: String? = null
    private var schoolId: String? = null
    private var classId: String? = null
    private var studentName: String? = null
    /**
     * Shows the dialog, then sizes it: width is 80% of the screen, and height is the screen height
     * times hParam unless hParam is 0. Example: on a 1080×1920 display with hParam 0.5, the dialog
     * is 864×960.
     */
    private fun dealDialog(dialog: AlertDialog?, hParam: Float) {
        dialog?.show()
        val dm = windowManager.defaultDisplay //为获取屏幕宽、高
        val p = dialog?.window?.attributes  //获取对话框当前的参数值
        p?.width = (dm.width * 0.8).toInt() //宽度设置为屏幕的0.8
        if (hParam != 0F&&p!=null) {
            p.height = (dm.height * hParam).toInt()
        }
        dialog?.window?.attributes = p  //设置生效

        //设置对话框背景
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_dialog)
    }

    /**
     * The user fields must be set before startRefresh, because every presenter call made there
     * passes mobileId.
     */
    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        // Can open an agreement dialog over the screen before the rest is set up.
        showAgreementDialog()
        findViewById<TextView>(R.id.text_id).text = "实习就业"
        findViewById<TextView>(R.id.text_publish).text = "免实习申请"
        mutlLineChartManager = MutlLineChartManager()
        val userInfo = SharePareUtil.getUserInfo(applicationContext)
        schoolId = userInfo?.schoolId
        var max = SharePareUtil.getMaxPower(applicationContext)
        powerType = max?.powerType
        schoolId = userInfo?.schoolId
        schoolName = userInfo?.schoolName
        mobileId = userInfo?.mobileId?.toString()
        resumeId = SharePareUtil.getResumeId(applicationContext)
        classId = userInfo?.schoolClassVo?.classId?.toString()
        gradeId = userInfo?.schoolClassVo?.gradeId
        studentName = userInfo?.userName
        initHeadStatus(userInfo)
        initPieLegendRecycler()
        // The highlighted part is set by spanString's fixed indexes.
        findViewById<TextView>(R.id.stateLabel)
            .text = spanString("请到公司就职后点击确认就职开启签到和警报功能")
        initIconRecycler()

        startRefresh(true)
    }

    /**
     * Colors characters 9 to 13 (end index 14 is exclusive); for the stateLabel text these are the
     * five characters starting at 确认就职. A string shorter than 14 characters makes setSpan throw
     * IndexOutOfBoundsException.
     */
    private fun spanString(oldString: String?): SpannableString {
        val returnString = SpannableString(oldString)
        returnString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(applicationContext, R.color.d_background)),
            9,
            14,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return returnString
    }

    /**
     * Without a sign address, only the confirm button is disabled and nothing else changes. With
     * one, the confirmation state is requested, the address label is replaced, and the sign button
     * reflects today's state.
     */
    override fun getSudentSignSuccess(studentSignStatus: StudentSignStatus?) {
        if (studentSignStatus?.returnValue?.signAddress == null) {
            findViewById<TextView>(R.id.startWork)
                .isEnabled = false
        } else {
            findViewById<TextView>(R.id.startWork)
                .isEnabled = true
            mPresenter?.isConfirmWork(mobileId)
            findViewById<TextView>(R.id.tv_address).text = "地址：" + studentSignStatus?.returnValue?.signAddress

            var returnValue = studentSignStatus?.returnValue
            // Only isSign 0 enables signing; any other value, including null, shows "已签到" with the
            // button disabled.
            if (studentSignStatus != null && returnValue != null && returnValue?.isSign == 0) {
                findViewById<CheckedTextView>(R.id.tv_checked_status)
                    .isEnabled = true
                findViewById<CheckedTextView>(R.id.tv_checked_status)
                    .text ="点击签到"
            } else {
                findViewById<CheckedTextView>(R.id.tv_checked_status)
                    .isEnabled = false
                findViewById<CheckedTextView>(R.id.tv_checked_status).text = "已签到"
            }
            // Reached only when signAddress was non-null, so returnValue cannot be null here.
            companyId = studentSignStatus!!.returnValue!!.companyId
        }
    }

    /**
     * Inner, so it can call onEventSuccess on this activity; the intent's content is ignored.
     */
    inner class OnGetAddressBroadcast : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            onEventSuccess()
        }
    }

    /**
     * Shows today's date as MM月dd日. The address label shows userName, or a prompt when it is null,
     * until getSudentSignSuccess replaces it with the sign address.
     */
    private fun initHeadStatus(userVobean: UserInfoReturnValue?) {
        findViewById<TextView>(R.id.tv_time).text = DateTimeUtil.formatDateTime(Date(), "MM月dd日")
        findViewById<TextView>(R.id.tv_address).text = "地址：" + (userVobean?.userName ?: "请设置上班地点住宿地址")
    }

    /**
     * The dialog appears only when "isAgree" is stored as true; its handle callback closes this
     * activity.
     */
    private fun showAgreementDialog() {
        val isShowed = MMKVUtil.getDefault().getBoolean("isAgree", false)
        if (isShowed) {
            val dialog = SXPQAgreementActivityv(this, object : ConfirmClick {
                override fun handle() {
                    finish()
                }
            })
            dialog.show()
        }
    }

    /**
     * Lists the recommended jobs; a tap opens JobDetailActivity with the tapped RecommendJobVo
     * passed as the "bean" parcelable.
     */
    private fun initPieLegendRecycler() {
        findViewById<RecyclerView>(R.id.pieLegend).layoutManager = LinearLayoutManager(applicationContext)
        pieLegendAdapter =
                RecommendJobAdapter(R.layout.item_recommend_job, mPieData)
        pieLegendAdapter!!.setOnItemClickListener { _, _, i ->
            Router.newIntent(context)
                .to(JobDetailActivity::class.java)
                .putParcelable("bean",mPieData[i])
                    .requestCode(CHOOSE_CLASS_REQUEST_CODE)
                    .launch()
        }
        findViewById<RecyclerView>(R.id.pieLegend).adapter = pieLegendAdapter
        findViewById<RecyclerView>(R.id.pieLegend).addItemDecoration(
                RecycleViewDivider(
                        context.applicationContext,
                        LinearLayoutManager.HORIZONTAL,
                        ScreenUtils.dip2px(context.applicationContext, 5f),
                        ContextCompat.getColor(context.applicationContext, R.color.black)
                )
        )


    }

    /**
     * Four columns, so the eight menu items fill two rows. initMenu runs first so the adapter
     * starts with its items.
     */
    private fun initIconRecycler() {
        initMenu()
        findViewById<RecyclerView>(R.id.recyclerViewType).layoutManager = GridLayoutManager(context.applicationContext, 4)
        iconAdapter = object : MyBaseRecyclerAdapter<MenuBean>(R.layout.item_all_functions_item, mMenuData) {
            override fun convert(holder: BaseViewHolder?, iconBean: MenuBean?) {
                holder?.setText(R.id.txtView, iconBean?.menuName)
                // The red dot shows only when noticeNum is above 0, with null taken as 0.
                holder?.setVisible(R.id.view_tip, (iconBean?.noticeNum ?: 0) > 0)
                val imageView = holder?.getView<ImageView>(R.id.image)
                // functionId is used as a drawable resource id; a null item passes 0.
                imageView?.setImageResource(iconBean?.functionId ?: 0)
            }
        }
        iconAdapter!!.setOnItemClickListener { _, _, i ->
            when (i) {
                0 -> {
                    Router.newIntent(context)

                            .to(CreateResumeActivity::class.java)
                            .launch()
                }
                1 -> {
                    Router.newIntent(context)
                            .to(ApplyJobMessageActivity::class.java)
                            .launch()
                }
                2 -> {
                    Router.newIntent(context)
                    .to(MyCompanyActivity::class.java)
                    .launch()
                    }
                3->{
                    // A cached resume id must be numeric, or toInt throws NumberFormatException.
                    // With none cached, "resumeId" is left out and the feedback screen takes 0.
                    val str = SharePareUtil.getResumeId(applicationContext)
                    var bundle = Bundle()
                    // Sends -1 when the sign status has not been loaded yet.
                    bundle.putInt("companyId", companyId!!)
                    str?.let { bundle.putInt("resumeId", it.toInt()) }
                    Router.newIntent(context)
                    .to(FeedbackActivity::class.java)
                            .data(bundle)
                            .launch()
                }
                4->{
                    Router.newIntent(context)
                            .to(SSXReportActivity::class.java)
                            .launch()
                }
                5->{
                    Router.newIntent(context)
                            .to(SSXRSummaryActivity::class.java)
                            .launch()
                }
                6->{
                    Router.newIntent(context)
                            .to(StudentSXPGActivity::class.java)
                            .launch()
                }

                else -> {
                    showMessage("还未到该流程")
                }
            }
        }
        findViewById<RecyclerView>(R.id.recyclerViewType).adapter = iconAdapter
        iconAdapter!!.notifyDataSetChanged()
    }

    /**
     * Appends eight items; a second call would add the same eight again, because the list is never
     * cleared.
     */
    private fun initMenu() {
        val menu1 = MenuBean()
        menu1.menuName = "简历管理"
        menu1.functionId = R.drawable.sx_jianli_shouye
        mMenuData.add(menu1)
        val menu2 = MenuBean()
        menu2.menuName = "应聘消息"
        menu2.functionId = R.drawable.sx_yingpin_shouye
        mMenuData.add(menu2)
        val menu3 = MenuBean()
        menu3.menuName = "我的公司"
        menu3.functionId = R.drawable.sx_gongsi_shouye
        mMenuData.add(menu3)
        val menu4 = MenuBean()
        menu4.functionId = R.drawable.sx_fankui_shouye
        menu4.menuName = "意见反馈"
        mMenuData.add(menu4)
        val menu5 = MenuBean()
        menu5.functionId = R.drawable.sx_baogao_shouye
        menu5.menuName = "实习报告"
        mMenuData.add(menu5)
        val menu6 = MenuBean()
        menu6.functionId = R.drawable.sx_zongjie_shouye
        menu6.menuName = "实习总结"
        mMenuData.add(menu6)
        val menu7 = MenuBean()
        menu7.functionId = R.drawable.sx_pinggu_shouye
        menu7.menuName = "实习评估"
        mMenuData.add(menu7)
        val menu8 = MenuBean()
        menu8.functionId = R.drawable.sx_biye_shouye
        menu8.menuName = "申请毕业"
        mMenuData.add(menu8)

    }

    /**
     * Inserts the one_guangbo view at index 0 and sets slide-in and slide-out animations; the
     * click listener does nothing.
     */
    private fun initViewFlipper() {
        findViewById<ViewFlipper>(R.id.viewFlipper1)
                .addView(View.inflate(applicationContext, R.layout.one_guangbo, null), 0)
        findViewById<ViewFlipper>(R.id.viewFlipper1)
                .inAnimation = AnimationUtils.loadAnimation(
                context,
                R.anim.slide_in_bottom
        )
        findViewById<ViewFlipper>(R.id.viewFlipper1)
                .outAnimation = AnimationUtils.loadAnimation(
                context,
                R.anim.slide_out_top
        )
        findViewById<ViewFlipper>(R.id.viewFlipper1).setOnClickListener { }
    }

    private var amapLocation: AMapLocation?=null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)


    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    /**
     * The resume is fetched only when no id is cached, while recommended jobs and sign status are
     * requested on every call; each result comes back through the callbacks above.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {
        if (TextUtils.isEmpty(SharePareUtil.getResumeId(applicationContext))) {
            mPresenter?.loadRosumeData(mobileId)
        }
        mPresenter?.loadRecommendJob(mobileId)
        mPresenter?.isStudentSign(mobileId)
    }

    /**
     * Stops the GPS updates started in setListener and releases the address receiver so they do
     * not outlive the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        GPSLocationManager.getInstance(this).stop()
        // Unregisters only when a receiver was registered, because unregistering one that was
        // never registered throws IllegalArgumentException.
        getAddressReceiver?.let { unregisterReceiver(it) }
    }

}
