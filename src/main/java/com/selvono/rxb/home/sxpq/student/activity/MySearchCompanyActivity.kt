/*
 * Collects a new company application from a form, checks each field, and sends it through the
 * injected presenter with the user's class and mobile ids read from stored user info. Tapping the
 * two pickers fills the company-size and company-type fields from a grid dialog. Images go through
 * PictureSelector and come back in onActivityResult, keyed by request code. The typed address is
 * geocoded by LocationViewModel after a three-second delay, and the result fills the address,
 * latitude and longitude fields. Submit is refused until that lookup has succeeded for the current
 * address text.
 */
package com.selvono.rxb.home.sxpq.student.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.ViewModelProvider

import cn.droidlover.xdroidmvp.imageloader.ILFactory
import cn.droidlover.xdroidmvp.imageloader.ILoader
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity

import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.sxpq.student.presenters.MySearchCompanyActivityPresenter
import com.selvono.rxb.home.sxpq.view.GridStringDialog
import com.selvono.rxb.home.sxpq.view.onItemClickListener
import com.selvono.rxb.location.viewmode.LocationViewModel
import com.selvono.rxb.util.DisplayUtils
import com.selvono.rxb.util.PermissionUtils
import com.selvono.rxb.util.SharePareUtil

import javax.inject.Inject

/**
 * The activity acts as its own MVP view, so the presenter reports back through loadError and
 * postDataSuccess.
 */
class MySearchCompanyActivity : BaseMVPActivity<IViewInterface.IMySearchCompanyActivityView, MySearchCompanyActivityPresenter>(), IViewInterface.IMySearchCompanyActivityView {
    /**
     * Set by the Dagger injection inside mPresenterCreate. Any read before that call throws,
     * because the property is lateinit.
     */
    @Inject
    lateinit var mPresenter: MySearchCompanyActivityPresenter
    /**
     * Created and observed in setListener, so the delayed geocode runnable does nothing until
     * setListener has run.
     */
    var locationViewModel: LocationViewModel? = null
    /**
     * Failure path of a submit: closes the loading dialog opened by the publish click and shows
     * the error text.
     */
    override fun loadError(s: String) {
        hideDiaLogView()
        showMessage(s)
    }

    /**
     * Success path of a submit: closes the loading dialog, shows the message and closes the
     * screen.
     */
    override fun postDataSuccess(string: String) {
        hideDiaLogView()
        showMessage(string)
        finish()
    }

    /**
     * Wires the views and creates the address runnable and view model. This must run before any
     * address edit, because afterTextChanged dereferences runable with !!.
     */
    override fun setListener() {
        findViewById<TextView>(R.id.text_id).setOnClickListener(View.OnClickListener { finish() })
        // The button is disabled while the fields are read. Each check that fails shows its own
        // prompt, enables the button again and returns, so fields are checked in order and only
        // the first empty one is reported.
        findViewById<TextView>(R.id.text_publish).setOnClickListener { v ->
            v.setEnabled(false)
            var companyName = findViewById<AppCompatEditText>(R.id.tv_department_name).text?.toString()
            // TextUtils.isEmpty treats null as empty, so a null from text?.toString() is refused
            // in the same way as blank input.
            if (TextUtils.isEmpty(companyName)) {
                showMessage("请输入公司名称")
                v.setEnabled(true)
                return@setOnClickListener
            }
            // Company size and company type are plain TextViews that are filled only by the grid
            // dialogs below, so they stay empty until the user picks a value.
            var companyScale = findViewById<TextView>(R.id.tv_department_num).text?.toString()
            if (TextUtils.isEmpty(companyScale)) {
                showMessage("请选择公司人数")
                v.setEnabled(true)
                return@setOnClickListener
            }
            var companyQuality = findViewById<TextView>(R.id.tv_job_title).text?.toString()
            if (TextUtils.isEmpty(companyQuality)) {
                showMessage("请选择公司性质")
                v.setEnabled(true)
                return@setOnClickListener
            }
            var companyPhone = findViewById<AppCompatEditText>(R.id.tv_company_phone).text?.toString()
            if (TextUtils.isEmpty(companyPhone)) {
                showMessage("请输入公司电话")
                v.setEnabled(true)
                return@setOnClickListener
            }
            var companyIndustry = findViewById<AppCompatEditText>(R.id.tv_department_hangye).text?.toString()
            if (TextUtils.isEmpty(companyIndustry)) {
                showMessage("请输入行业")
                v.setEnabled(true)
                return@setOnClickListener
            }
            var companyDepartment = findViewById<AppCompatEditText>(R.id.tv_department).text?.toString()
            if (TextUtils.isEmpty(companyDepartment)) {
                showMessage("请输入部门")
                v.setEnabled(true)
                return@setOnClickListener
            }
            var jobName = findViewById<AppCompatEditText>(R.id.tv_job_name).text?.toString()
            if (TextUtils.isEmpty(jobName)) {
                showMessage("请输入职位名称")
                v.setEnabled(true)
                return@setOnClickListener
            }
            var jobSalary = findViewById<AppCompatEditText>(R.id.tv_job_salary).text?.toString()
            if (TextUtils.isEmpty(jobSalary)) {
                showMessage("请输入薪资")
                v.setEnabled(true)
                return@setOnClickListener
            }
            var companyWelfare = findViewById<AppCompatEditText>(R.id.tv_job_instro).text?.toString()
            if (TextUtils.isEmpty(companyWelfare)) {
                showMessage("请输入公司介绍")
                v.setEnabled(true)
                return@setOnClickListener
            }
            // companyAddress is not read from the location field. It is set only by a successful
            // geocode result and is cleared on every edit, so freshly typed text blocks submit
            // until it has been looked up.
            if (TextUtils.isEmpty(companyAddress)) {
                showMessage("请选择公司地址")
                v.setEnabled(true)
                return@setOnClickListener
            }
            // The loading dialog is closed again in loadError or postDataSuccess, or by the
            // geocode observer.
            showLoodingDialog(null);
            // Longitude and latitude are passed as strings, or as null if no geocode has
            // succeeded. Photos that were never picked are passed as null.
            mPresenter.postData(classId, mobileId, companyName, companyAddress, companyPhone, companyScale,
                    companyQuality, companyIndustry, longitude?.toString(), latitude?.toString(), jobSalary, companyDepartment,
                    companyWelfare, jobName, detailPhoto, logoPhoto);
            v.setEnabled(true)
        }
        // Geocodes the typed address once the delayed post fires
        runable = Runnable {
            locationViewModel?.getAddressToLocationDetails(tempAddress)
            // Runs the lookup with the latest tempAddress, then removes every other pending post
            // of this runnable. If three edits post it at 0 s, 1 s and 2 s, one lookup runs at 3 s
            // with the text as it is then.
            handler.removeCallbacks(runable!!)
        }
        findViewById<AppCompatEditText>(R.id.tv_company_location).addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                // Clearing the resolved address on every change keeps the geocoded value in step
                // with the text. Blank text stops here, so it schedules no lookup.
                companyAddress = null
                if (s.toString().trim() == ""){
                    return
                }
                tempAddress = s.toString()
                // Posts are not deduplicated here; the runnable itself drops the extra copies when
                // it fires.
                handler.postDelayed(runable!!, 3000)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // The selector builder reads the aspect-ratio fields when it runs, so they are set just
        // before the call. The logo is requested at 1:1 with request code 2.
        findViewById<ImageView>(R.id.iv_department_logo).setOnClickListener { view ->
            aspect_ratio_x = 1
            aspect_ratio_y = 1
            onAddPicClickListener.onAddPicClick(
                PictureMimeType.ofImage(),
                1,
                2,
                imageLogoResultCode
            )
        }
        // The detail picture is requested at 9:16 with request code 4, which onActivityResult
        // routes to updateimageDetailResult.
        findViewById<ImageView>(R.id.iv_picture).setOnClickListener { view ->
            aspect_ratio_x = 9
            aspect_ratio_y = 16;
            onAddPicClickListener.onAddPicClick(
                PictureMimeType.ofImage(), 1,
                2, imageDetailResultCode
            )
        }
        findViewById<TextView>(R.id.tv_job_title).setOnClickListener {
            // The dialog is built on first tap and reused after that. Picking an item writes it
            // into the tapped field and closes the dialog.
            if (companyTypeDialog == null){
                val strList = arrayListOf<String>("其他","国企","外资","上市公司","合资","民营","政府机关","事业单位","非盈利组织","创业公司","银行","学校单位","医院")
                companyTypeDialog = GridStringDialog(context,strList,object :onItemClickListener{
                    override fun onSeclected(item: String) {
                        findViewById<TextView>(R.id.tv_job_title).setText(item)
                        companyTypeDialog?.dismiss()
                    }
                })
            }
            companyTypeDialog?.show()
        }
        findViewById<TextView>(R.id.tv_department_num).setOnClickListener {
            employeeCountClick()
        }
        // NewInstanceFactory builds a fresh LocationViewModel each time setListener runs. It is
        // not retained by a ViewModelStore.
        var factory = ViewModelProvider.NewInstanceFactory().create(LocationViewModel::class.java)
        locationViewModel = factory
        // Observed with this activity as lifecycle owner, so results arrive only while the
        // activity is started.
        locationViewModel?.addressToLocationResult?.observe(this) { stringMap ->
            if (stringMap != null){
                // Only a status of 0.0 is taken as success. The values are read as Double, which
                // matches numbers parsed from JSON into a Map<String, Any>.
                if (stringMap["status"] as Double == 0.0 ){
                  val maps =  stringMap["result"] as Map<String,Any>
                    val address = maps["address"]
                    val location = maps["type"]
                    val lat = maps["lat"]
                    val lng = maps["lng"]
                    val fulladdress = maps["fulladdress"]
                    val precise = maps["precise"]
                    val confidence = maps["confidence"]
                    val level = maps["level"]
                    // The province, the city and the submitted address all take the result's
                    // "address" value. The other extracted keys are not used.
                    positionProvince = address.toString()
                    positionCity = address.toString()
                    companyAddress = address.toString()
                    longitude = lng as Double?
                    latitude = lat as Double?
                }
            }
            // Both dialogs are hidden whatever the result, including a null map or a non-zero
            // status.
            hideDialog()
            hideDiaLogView()
        }

    }
    private var employeeCountDialog: GridStringDialog ? = null
    /**
     * Same lazy build-once pattern as the company-type dialog, filling the company-size field.
     */
    private fun employeeCountClick() {
        if (employeeCountDialog == null){
            val strList = arrayListOf<String>("50人以下","50-150人","150-500人","500-1000人","1000-5000人","5000-1万人","1万以上")
            employeeCountDialog = GridStringDialog(context,strList,object :onItemClickListener{
                override fun onSeclected(item: String) {
                    findViewById<TextView>(R.id.tv_department_num).setText(item)
                    employeeCountDialog?.dismiss()
                }
            })
        }
        employeeCountDialog?.show()
    }

    /**
     * Latest non-blank address text, read by the runnable when it fires rather than when it was
     * posted.
     */
    var tempAddress: String = ""
    private var companyName: String? = null

    /**
     * Set from the first selected item of each pick. A later pick replaces the earlier one; a
     * cancelled pick leaves it unchanged, because onActivityResult ignores results other than
     * RESULT_OK.
     */
    private var detailPhoto: LocalMedia? = null
    private var logoPhoto: LocalMedia? = null

    /**
     * Both ids are filled in initData from stored user info and are sent with every submit. They
     * are null when no user info is stored.
     */
    private var mobileId: String? = null
    private var classId: String? = null
    override fun getPullRefreshLayoutID(): Int {
        return R.id.swipe_refresh_view
    }

    override fun getStateLayoutID(): Int {
        return R.id.state_layout
    }

    override fun startRefresh(isShowLoadingView: Boolean) {
    }
    /**
     * Resets the picker theme and passes the context to PermissionUtils.deletePermission.
     */
    private fun initCamera() {
        themeId = R.style.picture_default_style
        PermissionUtils.getInstance().deletePermission(context)
    }
    /**
     * Only RESULT_OK results are handled. The request code tells the logo pick (2) from the detail
     * pick (4).
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                imageLogoResultCode -> updateimageLogoResult(data)
                imageDetailResultCode -> updateimageDetailResult(data)
            }
        }
    }



    /**
     * Mutable crop ratio passed to withAspectRatio. The logo and picture click handlers overwrite
     * it before each launch.
     */
    private var aspect_ratio_x = 9
    private var aspect_ratio_y = 16
    private val imageLogoResultCode = 2
    private val imageDetailResultCode = 4
    private val REQUEST_CODE = 12
    private var themeId: Int = R.style.picture_default_style

    /**
     * Starts PictureSelector for an activity result. The chosen images return through
     * onActivityResult under the given resultCode.
     */
    private val onAddPicClickListener = object : onAddPicClickListener {
        override fun onAddPicClick(chooseMode: Int ,maxSelectNum:Int, selectionMode: Int, resultCode: Int) {
            PictureSelector.create(this@MySearchCompanyActivity)
                .openGallery(chooseMode)//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(themeId)//主题样式设置
                .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(selectionMode)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .imageFormat(".png")// 拍照保存图片格式后缀,默认jpeg
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(
                    aspect_ratio_x,
                    aspect_ratio_y
                )// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .isGif(false)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .videoMaxSecond(16)//显示多少秒以内的视频or音频也可适用 int
                .cropCompressQuality(90)// 裁剪压缩质量 默认100 int
                .minimumCompressSize(100)// 小于100kb的图片不压缩 int
                .videoQuality(0)//视频录制质量 0 or 1 int
                .recordVideoSecond(15)//视频秒数录制 默认60s int
                .forResult(resultCode)//结果回调onActivityResult code

        }
    }

    private var maxSelectNum : Int = 1
    private var chooseMode: Int = PictureMimeType.ofAll()




    var latitude: Double? =null
    var longitude: Double? =null
    var companyAddress: String? = null
    private var positionProvince: String? = null
    private var positionCity: String? = null
    /**
     * Sets the title and button text and loads the ids used by submit. It also calls initCamera
     * and startRefresh, which does nothing here.
     */
    override fun initData(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.text_id).setText("新建企业申请")
        findViewById<TextView>(R.id.text_publish).setText("提交")
        maxSelectNum = 2
        val userInfo = SharePareUtil.getUserInfo(applicationContext)
        mobileId = userInfo?.mobileId?.toString()
        classId = SharePareUtil.getUserInfo(applicationContext)?.schoolClassVo?.classId?.toString()
        initCamera()
        startRefresh(true)
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_my_search_company
    }

    /**
     * Builds the Dagger component from the application's component and injects this activity,
     * which fills mPresenter before it is returned.
     */
    override fun mPresenterCreate(): MySearchCompanyActivityPresenter {
        val appCompcoent = (context.application as AppApplication).appCompcoent
        DaggerDaggerCompcoent.builder().appCompcoent(appCompcoent).build().inject(this)
        return mPresenter
    }

    /**
     * Keeps the first picked item, or null if the result list is empty, and shows its path with 2
     * dp rounded corners.
     */
    private fun updateimageDetailResult(data: Intent?) {
        var selectList = PictureSelector.obtainMultipleResult(data)?.getOrNull(0)
        detailPhoto = selectList
        ILFactory.getLoader().loadCorner(detailPhoto?.path, findViewById<ImageView>(R.id.iv_picture), DisplayUtils.dp2px(applicationContext,2f),
            ILoader.Options.defaultMipOptions())
    }
    private fun updateimageLogoResult(data: Intent?) {
        var selectList = PictureSelector.obtainMultipleResult(data)?.getOrNull(0)
        logoPhoto = selectList
        ILFactory.getLoader().loadCorner(logoPhoto?.path, findViewById<ImageView>(R.id.iv_department_logo), DisplayUtils.dp2px(applicationContext,2f),
            ILoader.Options.defaultMipOptions())
    }
    /**
     * Created on the thread that constructs the activity, so posted runnables run on that thread's
     * looper.
     */
    val handler = Handler();
    var runable : Runnable? =  null
    private var companyTypeDialog: GridStringDialog? = null

    /**
     * Removes a pending geocode post so it cannot fire after the activity is destroyed.
     */
    override fun onDestroy() {
        runable?.let { handler.removeCallbacks(it) }
        super.onDestroy()
    }
}
