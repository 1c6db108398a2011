/*
 * Creates a new care record for the one student passed in the launch intent, sends it through the
 * injected presenter, and shows the presenter's results through the view callbacks. initData reads
 * the stored user info and the student bean, asks the presenter for the score, the responsible
 * staff, the photo and the school's location setting, and wires the image grid, the radio groups
 * and network location. A location fix goes from the LocationManager listener to updateLocation
 * and then to LocationViewModel, whose observer fills signAddress, longitude and latitude. On
 * save, onViewClicked packs the form fields, the type pair and selectList into
 * postEvaluationRecord, and postSuccess closes the screen.
 */
package com.selvono.rxb.home.evaluation.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.OnClick
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.router.Router
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.ds.permission.PermissionConfig
import com.ds.permission.PermissionManager
import com.ds.permission.ResultCall
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.tools.PictureFileUtils
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.beans.BaseBean
import com.selvono.rxb.home.evaluation.adapter.GridImageAdapter
import com.selvono.rxb.home.evaluation.bean.ClassTeacherVo
import com.selvono.rxb.location.GPSLocationListener
import com.selvono.rxb.location.GPSLocationManager
import com.selvono.rxb.location.viewmode.LocationViewModel
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.util.ToastUtil
import com.selvono.rxb.view.FullyGridLayoutManager
import com.selvono.rxb.view.QuitConfimDialog
import javax.inject.Inject

/**
 * 新建评价
 *
 */
class AddEvaluationActivity : BaseMVPActivity<IViewInterface.IAddEvaluationActivityView?, AddEvaluationActivityPresenter?>(), IViewInterface.IAddEvaluationActivityView {

    /**
     * Created in initData around the same selectList instance and refreshed again after every
     * gallery result.
     */
    private var adapter: GridImageAdapter? = null

    @BindView(R.id.text_core)
    lateinit var text_core: TextView
    @BindView(R.id.textId)
    lateinit var textId: TextView
    @BindView(R.id.edit_evalution)
    lateinit var editEvalution: AppCompatEditText
    @BindView(R.id.recycler)
    lateinit var recyclerView: RecyclerView
    @BindView(R.id.textPublish)
    lateinit var textPublish: TextView
    /**
     * Filled by Dagger inside mPresenterCreate, so it must not be read before the base class has
     * called that method.
     */
    @Inject
    lateinit var mPresent: AddEvaluationActivityPresenter
    @BindView(R.id.textName)
    lateinit var textName: TextView
    @BindView(R.id.textZeRenRen)
    lateinit var textZeRenRen: TextView
    private var quitConfimDialog: QuitConfimDialog? = null
    private  var schoolName: String? = null
    private var schoolId: String? = null
    private var studentId: String? = null
    private var recordMessage: String? = null
    private var recordPic: String? = null
    private var mobileId: String? = null
    /**
     * creator, mobileId, schoolId and schoolName come from the stored user info in initData and
     * are passed unchanged to postEvaluationRecord.
     */
    private var creator: String? = ""
    /**
     * The "1" default is replaced in initData by the "isReduce" intent extra, which getStringExtra
     * returns as null when the extra is absent.
     */
    private var isReduce: String? = "1"
    /**
     * Set by the first radio group: rbHealthy "5", rbBehavior "4", rbSoulHealthy "6", rbCultivate
     * "7". The default matches rbBehavior, and the value is saved joined with smallReplyId, for
     * example "4#1".
     */
    private var smallTypeId: String? = "4"
    /**
     * Set by the second radio group: rbFollow "1", rbPhone "2", rbHome "3".
     */
    private var smallReplyId: String? = "1"

    @BindView(R.id.image_pic)
    lateinit var imagePic: ImageView

    /**
     * Student data from the "studentBean" extra. When it is null the activity finishes before any
     * load or listener is set up.
     */
    private var prioritiyBean: BaseBean? = null
    /**
     * Builds the Dagger component from the application's appCompcoent, injects this activity and
     * returns the injected presenter. A context.application that is not AppApplication throws
     * ClassCastException here.
     */
    override fun mPresenterCreate(): AddEvaluationActivityPresenter {
        DaggerDaggerCompcoent.builder().appCompcoent((context.application as AppApplication).appCompcoent).build().inject(this)
        return mPresent
    }

    /**
     * Asks for the school's location setting using schoolId from initData. The answer arrives in
     * loadAddLocationSuccess and decides whether the location row is shown.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {
        mPresent.loadAddLocation(schoolId)

    }

    /**
     * Set in initData and used as the theme for both the gallery and the image preview.
     */
    private var themeId: Int = 0
    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_add_evaluation
    }

    /**
     * The user info is read first because the save uses schoolId and creator, and the bean is
     * checked before the loads because studentId is derived from it.
     */
    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        textPublish.visibility = View.VISIBLE
        textPublish.text = "保存"
        textId.text = "新增关怀"
        themeId = R.style.picture_default_style
        val userInfo = SharePareUtil.getUserInfo(context)
        schoolId = userInfo?.schoolId
        schoolName = userInfo?.schoolName
        creator=userInfo?.userName
        mobileId = userInfo?.mobileId?.toString()
        val intent = intent
        // Any other Parcelable type under "studentBean" throws ClassCastException at this cast.
        prioritiyBean = intent.getParcelableExtra<Parcelable>("studentBean") as BaseBean?
        isReduce = intent.getStringExtra("isReduce")
        if (prioritiyBean == null) {
            finish()
            return
        }
        textName.text = prioritiyBean?.studentName
        // toString() on a null studentId yields the text "null", and that text is what gets sent
        // to the three loads below.
        studentId = prioritiyBean?.studentId.toString()
        //请求评价分
        mPresent.loadScore(studentId, isReduce)
        //负责人
        mPresent.loadStaff(studentId)
        //获取学生头像数据
        mPresent.loadPic(studentId)
        // the school's sign setting: the base class starts no first load
        startRefresh(true)
        //取消编辑对话框
        quitConfimDialog = QuitConfimDialog(context)
        quitConfimDialog?.setContent("确认要退出编辑吗?")
        //学生评价值
        text_core.text = prioritiyBean?.avgScore.toString() + "分"
        //图片删除和选取
        val manager = FullyGridLayoutManager(applicationContext, 4, FullyGridLayoutManager.VERTICAL, false)
        recyclerView.layoutManager = manager
        adapter = GridImageAdapter(applicationContext, onAddPicClickListener)
        adapter?.setList(selectList)
        adapter?.setSelectMax(maxSelectNum)
        recyclerView.adapter = adapter
        // Picks a preview by media type: images open the whole list at the tapped position, video
        // and audio play from media.path, and any other type does nothing. An empty list ignores
        // the tap.
        adapter?.setOnItemClickListener(GridImageAdapter.OnItemClickListener { position, v ->
            if (selectList.size > 0) {
                val media = selectList.get(position)
                val pictureType = media.pictureType
                val mediaType = PictureMimeType.pictureToVideo(pictureType)
                when (mediaType) {
                    PictureConfig.TYPE_IMAGE -> {
                        // 预览图片
                        PictureSelector.create(this@AddEvaluationActivity).themeStyle(themeId).openExternalPreview(position, selectList)
                    }
                    PictureConfig.TYPE_VIDEO -> {
                        // 预览视频
                        PictureSelector.create(this@AddEvaluationActivity).externalPictureVideo(media.path)
                    }
                    PictureConfig.TYPE_AUDIO -> {
                        // 预览音频
                        PictureSelector.create(this@AddEvaluationActivity).externalPictureAudio(media.path)
                    }
                }
            }
        })
        //行为表现
        findViewById<RadioButton>(R.id.rbHealthy).setOnCheckedChangeListener { buttonView, isChecked -> if (isChecked) smallTypeId = "5" }
        // Each listener acts only when its button becomes checked, so the value always belongs to
        // the last checked button in the group.
        findViewById<RadioButton>(R.id.rbBehavior).setOnCheckedChangeListener { buttonView, isChecked -> if (isChecked) smallTypeId = "4" }
        findViewById<RadioButton>(R.id.rbSoulHealthy).setOnCheckedChangeListener { buttonView, isChecked -> if (isChecked) smallTypeId = "6" }
        findViewById<RadioButton>(R.id.rbCultivate).setOnCheckedChangeListener { buttonView, isChecked -> if (isChecked) smallTypeId = "7" }

        //教育助理
        findViewById<RadioButton>(R.id.rbFollow).setOnCheckedChangeListener { buttonView, isChecked -> if (isChecked) smallReplyId = "1" }
        findViewById<RadioButton>(R.id.rbPhone).setOnCheckedChangeListener { buttonView, isChecked -> if (isChecked) smallReplyId = "2" }
        findViewById<RadioButton>(R.id.rbHome).setOnCheckedChangeListener { buttonView, isChecked -> if (isChecked) smallReplyId = "3" }
        //now location info
        requestLocation()
        // The view model turns coordinates into an address map. Because updateLocation uses a safe
        // call on it, a fix that arrives while it is still null gets no address lookup.
        locationViewModel = ViewModelProvider.NewInstanceFactory().create(LocationViewModel::class.java)
        // A null map shows a message and returns without hiding the dialogs. Otherwise only a
        // status of 0.0 fills the fields, and the dialogs are hidden for any non-null answer.
        locationViewModel?.locationToAddressResult?.observe(this, Observer { map: Map<*, *>? ->
            if (map == null) {
                showMessage("位置不详，请稍后再试")
                return@Observer
            }
            // status must be stored as a Double, because any other boxed type makes this cast
            // throw ClassCastException.
            if (map["status"] as Double == 0.0) {
                val result = map["result"] as Map<*, *>
                val latnode = result["lat"]
                val longitude = result["lng"]
                val type = result["type"]
                val address = result["address"]
                val country = result["country"]
                val province = result["province"]
                val city = result["city"]
                val district = result["district"]
                val description = result["description"]
                // Only address, lng and lat are used. For example, lat 31.2 and lng 121.5 give
                // latitude "31.2" and longitude "121.5", and a missing key becomes the text
                // "null".
                dataLocation["address"] = address.toString()
                dataLocation["longitude"] = longitude.toString()
                dataLocation["latitude"] = latnode.toString()
                signAddress = address.toString()
                findViewById<TextView>(R.id.location_info).text = address.toString()
                this@AddEvaluationActivity.longitude = longitude.toString()
                latitude = latnode.toString()
                // The cancel control appears once an address has been shown, and
                // textLocationCancel's click hides it again.
                if (findViewById<TextView>(R.id.textLocationCancel).visibility == View.GONE) {
                    findViewById<TextView>(R.id.textLocationCancel).visibility = View.VISIBLE
                }
            }
            hideDialog()
            hideDiaLogView()
        })
    }

    /**
     * Stored only when openSign is 1 in loadAddLocationSuccess.
     */
    private var mAddLocationValue: AddLocationReturnValue? = null
    /**
     * 选择照片
     */
    private val chooseMode = PictureMimeType.ofImage()

    /**
     * 裁剪比例
     */
    private val aspect_ratio_x = 9

    /**
     * Passed to withAspectRatio as 9:16, while openAlbum sets enableCrop(false).
     */
    private val aspect_ratio_y = 16

    /**
     * 集合数据
     */
    private val selectList = ArrayList<LocalMedia>()

    /**
     * 最大选择数
     */
    private val maxSelectNum = 3


    /**
     * 添加图片：申请存储权限后打开相册
     */
    private val onAddPicClickListener: GridImageAdapter.onAddPicClickListener? = GridImageAdapter.onAddPicClickListener {
        // Asks for WRITE_EXTERNAL_STORAGE with an explanation dialog shown first.
        val permissionConfig = PermissionConfig.Builder().setShowInstructionDialog(true)
                .setExplanation("1.图片裁剪压缩之后，需要申请写入文件权限，保存或删除压缩后的图片，以节省存储空间")
                .addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .build()
        // granted opens the gallery. denied, whether or not the user chose never to be asked
        // again, only shows a toast.
        val resultCall: ResultCall = object : ResultCall {
            override fun granted() {
                openAlbum()
                // The picker cache is cleared only after permission is granted and while nothing is
                // selected, right after the gallery is launched.
                if (selectList.isEmpty()) PictureFileUtils.deleteCacheDirFile(context)
            }

            override fun denied(never: Boolean) {
                Toast.makeText(context, context.getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show()
            }
        }
        val permissions = PermissionManager.get().inject(context)
        // The !! throws NullPointerException if inject returns null.
        permissions!!.request(resultCall, permissionConfig)
    }

    //打开相册
    private fun openAlbum() {
        // The picks come back in onActivityResult under CHOOSE_REQUEST. Images under 100 kb are
        // not compressed, and compression runs synchronously.
        PictureSelector.create(this@AddEvaluationActivity)
                .openGallery(chooseMode)//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(themeId)//主题样式设置 具体参考 values/styles
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(false)// 是否裁剪
                .openClickSound(false)// 是否开启点击声音
                .selectionMedia(selectList)// 是否传入已选图片
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(aspect_ratio_x, aspect_ratio_y)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                .cropCompressQuality(70)// 裁剪压缩质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST)//结果回调onActivityResult code
    }

    /**
     * Set by the address observer, cleared by the cancel control and sent as strings to
     * postEvaluationRecord.
     */
    private var latitude: String? = null
    private var longitude: String? = null

    /**
     * The latest raw fix, from either the network listener or GPSLocationManager. location_info's
     * click uses it to repeat the address lookup.
     */
    var locationData: Location? = null
    /**
     * Filled by the observer with the keys address, longitude and latitude, in that insertion
     * order.
     */
    var dataLocation: MutableMap<String, Any> = LinkedHashMap()

    /**
     * 位置信息
     */
    private var signAddress: String? = null
    //选择定位
    private fun requestLocationPermission() {
        // Asks for fine location. When granted, GPSLocationManager fixes only update locationData
        // and start no address lookup. Any exception during the request is caught and only prints
        // "error".
        val permissionConfig = PermissionConfig.Builder().setShowInstructionDialog(true)
                .setExplanation("1.打开地图需要申请定位权限")
                .addPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .build()
        val resultCall: ResultCall = object : ResultCall {
            override fun granted() {
                GPSLocationManager.getInstance(this@AddEvaluationActivity).start(object : GPSLocationListener {
                    override fun updateLocation(location: Location) {
                        Log.d("定位", location.latitude.toString())
                        locationData = location
                    }

                    override fun updateStatus(provider: String, status: Int, extras: Bundle) {

                    }
                    override fun updateGPSProviderStatus(gpsStatus: Int) {

                    }
                })
            }

            override fun denied(never: Boolean) {
                ToastUtil.showLong(context.applicationContext, "地图需要打开定位权限")
            }
        }

        try {
            val permissions = PermissionManager.get().inject(this)
            permissions.request(resultCall, permissionConfig)
        } catch (e: Exception) {
            print("error")
        }
    }



    /**
     * Kept so that onDestroy can pass the same instance to removeUpdates.
     */
    private var locationListener: LocationListener? = null

    /**
     * Returns without requesting anything when neither fine nor coarse location is granted, and it
     * never prompts for them itself.
     */
    fun requestLocation() {
        //1.通过LocationManager获取位置
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        //2.先检查权限有没有，没有则不请求定位
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
            !=
            PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        //已有权限，监听网络定位更新
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
                50, 100f,
                object : LocationListener {
                    override fun onLocationChanged(location: Location) {
                        locationData = location
                        updateLocation(location)
                    }

                    override fun onProviderDisabled(provider: String) {}
                    // Uses the provider's last known location, which may be null. updateLocation
                    // then skips the lookup.
                    override fun onProviderEnabled(provider: String) {
                        updateLocation(locationManager.getLastKnownLocation(provider))
                    }
                }.also { locationListener = it }
        )
    }

    /**
     * A null location is ignored. Otherwise the view model's lookup result reaches the observer
     * registered in initData.
     */
    private fun updateLocation(mlocation: Location?) {
        mlocation?.let { locationViewModel?.getLocationAddressDetails(it.latitude, it.longitude) }
    }

    var locationViewModel: LocationViewModel? = null
    /**
     * Only RESULT_OK results are handled, so a cancelled gallery or staff picker leaves the
     * current state unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                PictureConfig.CHOOSE_REQUEST -> {
                    // 图片、视频、音频选择结果回调
                    selectList.clear()
                    selectList.addAll(PictureSelector.obtainMultipleResult(data))
                    // Each pass overwrites recordPic, so it ends with the cutPath of the last
                    // item.
                    selectList.forEach { localMedia ->
                        recordPic = localMedia.cutPath
                    }
                    // 例如 LocalMedia 里面返回五种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 注意：裁剪不压缩的情况下，取裁剪后路径；注意：音频和视频不能裁剪
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    // 压缩后，取压缩路径
                    // 4.media.getOriginalPath()); media.isOriginal());为true时
                    // 此字段才有值
                    // 5.media.getAndroidQToPath();为Android Q版本特有返回的字段，此字段有值就用来做上传使用
                    // 如果同时也开启了压缩或裁剪， 会取压缩或裁剪后的路径
                    adapter?.setList(selectList)
                    adapter?.notifyDataSetChanged()
                }
                // If the extra is missing, String.format turns the null name into the text "null".
                TEACHER_INFO -> {
                    //获取责任人信息
                    val resultBean = data?.getParcelableExtra<ClassTeacherVo>("resultBean")
                    //责任人姓名
                    val showBuffer = String.format("责任人:%s", resultBean?.userName)
                    textZeRenRen.text = showBuffer
                }
            }
        }
    }

    /**
     * A tap on the location text repeats the address lookup for the last fix and does nothing
     * until a fix exists. Cancel clears the address and coordinates, so a later save sends nulls.
     */
    override fun setListener() {
        findViewById<TextView>(R.id.location_info).setOnClickListener {
            if (locationData == null) return@setOnClickListener
            getLocationAddress(locationData!!.latitude, locationData!!.longitude)
        }
        findViewById<TextView>(R.id.textLocationCancel).setOnClickListener {
            signAddress=null
            longitude=null
            latitude=null
            findViewById<TextView>(R.id.location_info).text=""
            findViewById<TextView>(R.id.textLocationCancel).visibility = View.GONE
        }
    }

    /**
     * Its result reaches the same observer as the automatic lookups.
     */
    fun getLocationAddress(lat:Double,lon:Double){
        locationViewModel?.getLocationAddressDetails(lat, lon)
    }
    /**
     * 处理返回、更换责任人和保存的点击
     *
     * @param view 所点击的view
     */
    @OnClick(R.id.click_back, R.id.text_publish, R.id.textChangeZeRenRen)
    fun onViewClicked(view: View) {
        // Disabled while the click is handled. It is re-enabled at the end, or before the early
        // return when the text is empty.
        view.isEnabled = false
        when (view.id) {
            R.id.click_back -> {
                quitConfimDialog?.Show()
            }
            R.id.textChangeZeRenRen -> {
                //选择责任人
                Router.newIntent(context).to(ChoiceZRRActivity::class.java)
                    .putString("studentId", prioritiyBean?.studentId.toString() + "")
                    .putString("classId", prioritiyBean?.classId.toString())
                    .putInt("type", 1)
                    .requestCode(TEACHER_INFO)
                    .launch()
            }
            R.id.text_publish -> {
                // TextUtils.isEmpty rejects only an empty string, so text made only of whitespace
                // still passes.
                recordMessage = editEvalution.text.toString() + ""
                if (TextUtils.isEmpty(recordMessage)) {
                    showMessage("请输入内容")
                    view.isEnabled = true
                    return
                }
                showLoodingDialog("请稍后。。。")

                // The student id falls back to "-1" when it is null, and the type is sent as
                // "smallTypeId#smallReplyId", for example "5#2".
                mPresent.postEvaluationRecord(
                    prioritiyBean?.studentId?.toString() ?: "-1",
                    "$smallTypeId#$smallReplyId", creator, mobileId, prioritiyBean?.studentName, recordMessage,
                        prioritiyBean?.classId?.toString(),  prioritiyBean?.className,
                        prioritiyBean?.gradeId?.toString(),prioritiyBean?.gradeName,schoolId ,schoolName,
                        signAddress,longitude,latitude,
                          selectList)
            }
        }
        view.isEnabled = true
    }

    /**
     * A null totalScore is shown as "null分" by the string template.
     */
    override fun loadScoreSuccess(totalScore: String?) {
        if (text_core != null) {
            text_core.text = "$totalScore"+"分"
        }
    }

    override fun loadStaffSuccess(content: String) {
        if (textZeRenRen != null) {
            // content is prefixed in the same format as the staff picker's result.
            val showContent = String.format("责任人:%s", content)
            textZeRenRen.text = showContent
        }
    }

    /**
     * The location row is shown only when openSign is 1, and only then is the value stored. Any
     * other answer hides the row and leaves mAddLocationValue as it was.
     */
    override fun loadAddLocationSuccess(bean: AddLocationJson?) {
        val returnValue = bean?.returnValue
        if (bean != null && returnValue != null && returnValue.openSign==1) {
            findViewById<ConstraintLayout>(R.id.layout_location).visibility = View.VISIBLE
            mAddLocationValue=bean?.returnValue
        } else {
            findViewById<ConstraintLayout>(R.id.layout_location).visibility = View.GONE
        }
    }




    /**
     * Centre-cropped into imagePic, with a placeholder while loading and caching on disk. The load
     * is bound to the application context rather than to this activity.
     */
    override fun loadPicSuccess(url: String?) {
        val options = RequestOptions().centerCrop()
                .placeholder(R.drawable.lapprove)// 设置占位图
                .diskCacheStrategy(DiskCacheStrategy.ALL)
        Glide.with(applicationContext).load(url).apply(options).into(imagePic)
    }

    /**
     * Shows the content view again without a message.
     */
    override fun loadError(msg: String?) {
        showContentView(null)
    }

    /**
     * Disables publishing, shows the server message and closes the screen.
     */
    override fun postSuccess(msg: String?) {
        textPublish.isEnabled = false
        showContentView(null)
        showMessage(msg)
        finish()
    }

    /**
     * Back opens the quit dialog instead of finishing directly.
     */
    override fun onBackPressed() {

        quitConfimDialog?.Show()

    }




    /**
     * Stops the network updates registered by requestLocation and drops the last fix.
     */
    override fun onDestroy() {
        super.onDestroy()
        locationListener?.let { (getSystemService(Context.LOCATION_SERVICE) as LocationManager).removeUpdates(it) }
        locationListener = null
        locationData=null
    }

    companion object {
        /**
         * The request code shared by the staff picker launch and onActivityResult.
         */
        val TEACHER_INFO = 0x17
    }


}
