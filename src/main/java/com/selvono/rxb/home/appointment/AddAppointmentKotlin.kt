/*
 * Collects a visit appointment with a teacher and sends it through the injected presenter.
 * initData loads the stored user's class, student, school, parent, phone and mobile id and builds
 * the photo grid. setListener routes clicks to onClick, which opens the teacher dialog, the shared
 * date picker or the photo picker, or validates and submits the form. The dialog's confirm button,
 * the picker's result handler and onActivityResult each write shared fields
 * (beAppointmentMobileId, beginTime/endTime, selectList), and submit reads them. The presenter
 * answers through loadTeacherSuccess and loadSuccess.
 */
package com.selvono.rxb.home.appointment

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import com.chad.library.adapter.base.BaseViewHolder
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.appointment.bean.ReturnValues
import com.selvono.rxb.home.appointment.bean.StudentsTeacherBean
import com.selvono.rxb.home.appointment.present.AddAppointmentPresent
import com.selvono.rxb.home.evaluation.adapter.GridImageAdapter
import com.selvono.rxb.util.CustomDatePicker
import com.selvono.rxb.util.DateFormatUtil
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.util.flyn.Eyes
import com.selvono.rxb.view.FullyGridLayoutManager
import com.selvono.rxb.view.QuitConfimDialog
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

/**
 * Acts as both the MVP view the presenter calls back and the click listener for the form's
 * tappable rows.
 */
class AddAppointmentKotlin : BaseMVPActivity<IViewInterface.IAddAppointmentView, AddAppointmentPresent>(), IViewInterface.IAddAppointmentView,
    View.OnClickListener {
    /**
     * Photo grid adapter, created in initCamera and given the new selection in onActivityResult.
     */
    private var adapter: GridImageAdapter? = null

    /**
     * Refills teacherDataList in place because the dialog's adapter was built on this same list
     * instance, then shows the dialog. It is reached only from the constraintName branch, after
     * initTeacherDialog has run, so the adapter exists. teacherSelcetedId is kept as it was.
     */
    override fun loadTeacherSuccess(mResponse: StudentsTeacherBean) {
        teacherDataList.clear()
        teacherDataList.addAll(mResponse.returnValue)
        mRecyclerViewRightAdapter?.notifyDataSetChanged()
        dealDialog(teacherDialog)
    }

    @Inject
    lateinit var mPresenter: AddAppointmentPresent
    private var mRecyclerViewRightAdapter: MyBaseRecyclerAdapter<ReturnValues>? = null

    private var mcustomDatePicker: CustomDatePicker? = null
    override fun mPresenterCreate(): AddAppointmentPresent {
        // Injection must fill the lateinit mPresenter before it is returned, or reading it would
        // throw UninitializedPropertyAccessException.
        DaggerDaggerCompcoent.builder().appCompcoent((context.application as AppApplication).appCompcoent).build().inject(this)
        return mPresenter
    }

    private var quitConfimDialog: QuitConfimDialog? = null
    private var teacherDialog: AlertDialog? = null
    /**
     * Becomes the start of the address field when a teacher is confirmed.
     */
    private var schoolName:String? = ""

    /**
     * Empty means no teacher has been confirmed, and submit stops at the first check.
     */
    private var beAppointmentMobileId = ""
    private var appointmentMobileId = ""
    private var beginTime = ""
    private var endTime = ""
    private var reason = ""
    private var address = ""
    private var studentName:String? = ""
    /**
     * Sent unchanged as appOrScial in every submission.
     */
    private var appOrScial = "0"
    private var parentName:String? = ""
    private var teacherName = ""
    private var appointPhone = ""
    private var beAppointPhone = ""
    /**
     * Index into teacherDataList of the checked row; -1 means none is checked.
     */
    var teacherSelcetedId = -1
    private val teacherDataList = ArrayList<ReturnValues>()
    private var classId = ""
    /**
     * Tells housingEstate which time field the shared picker is filling.
     */
    private var isStartTime = true


    private var msgReceiveId = ""

    //图片选择
    private var selectList: List<LocalMedia> = ArrayList()
    /**
     * Limits both the grid and the gallery picker to one image, even though the picker runs in
     * MULTIPLE mode.
     */
    private val maxSelectNum = 1
    private var themeId: Int = R.style.picture_default_style
    private val chooseMode = PictureMimeType.ofImage()

    /**
     * Together with aspect_ratio_y this gives a 3:4 crop frame in withAspectRatio.
     */
    private val aspect_ratio_x = 3
    private val aspect_ratio_y = 4

    /**
     * Lays out the photo grid with four columns. Inside run the receiver is the RecyclerView, so
     * the activity field is qualified with this@AddAppointmentKotlin. The unqualified adapter on
     * the last line is the RecyclerView's own property, which attaches the grid adapter to the
     * view.
     */
    private fun initCamera() {
        findViewById<RecyclerView>(R.id.recyclerView).run {
            layoutManager = FullyGridLayoutManager(
                applicationContext, 4, GridLayoutManager.VERTICAL, false
            )
            this@AddAppointmentKotlin.adapter = GridImageAdapter(applicationContext, onAddPicClickListener)
            this@AddAppointmentKotlin.adapter?.setList(selectList)
            this@AddAppointmentKotlin.adapter?.setSelectMax(maxSelectNum)
            adapter = this@AddAppointmentKotlin.adapter
        }
        //设置点击了图片观察大图
        adapter?.setOnItemClickListener { position, v ->
            if (selectList.size > 0) {
                val media = selectList.get(position)
                val pictureType = media.getPictureType()
                val mediaType = PictureMimeType.pictureToVideo(pictureType)
                // Branch 1 opens a preview of the whole list at the tapped position, 2 plays the
                // path as video and 3 plays it as audio. Any other value does nothing.
                when (mediaType) {
                    1 -> PictureSelector.create(this@AddAppointmentKotlin).themeStyle(themeId).openExternalPreview(position, selectList)
                    2 -> PictureSelector.create(this@AddAppointmentKotlin).externalPictureVideo(media.getPath())
                    3 -> PictureSelector.create(this@AddAppointmentKotlin).externalPictureAudio(media.getPath())
                }
            }
        }
    }

    //点击了选择照片
    private val onAddPicClickListener = GridImageAdapter.onAddPicClickListener {
        //相册模式
        PictureSelector.create(this)
            .openGallery(chooseMode)
            .theme(themeId) //主题样式
            .maxSelectNum(maxSelectNum.toInt()) //最大图片选择数量
            .minSelectNum(1)  // 最小选择数量
            .imageSpanCount(4)    // 每行显示个数
            .selectionMode(
                    PictureConfig.MULTIPLE
                    //单选 or 多选
            )
            .previewImage(true)    // 是否可预览图片
            .isCamera(true)     //是否有拍照按钮
            .isZoomAnim(true)   // 图片列表点击 缩放效果
            .enableCrop(true)    //是否裁剪
            .compress(
                    true
                    //是否压缩
            )
            .synOrAsy(true) // 同步false或异步true 压缩
            .glideOverride(
                    160,
                    160
                    //glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
            )
            .withAspectRatio(aspect_ratio_x, aspect_ratio_y) //裁剪比例
            .isGif(false)// 是否显示gif图片
            .freeStyleCropEnabled(
                    false
                    // 裁剪框是否可拖拽
            )
            .circleDimmedLayer(false) // 是否圆形裁剪
            .showCropFrame(true) // 是否显示裁剪矩形边框
            .showCropGrid(true) // 是否显示裁剪矩形网格
            .openClickSound(
                    false
                    //是否开启点击声音
            )
            .selectionMedia(
                    selectList
                    // 是否传入已选图片
            )
            .minimumCompressSize(
                    100
                    // 小于100kb的图片不压缩
            )
            .forResult(PictureConfig.CHOOSE_REQUEST)

    }
    /**
     * All five views share onClick, which switches on the view id.
     */
    override fun setListener() {
        findViewById<ConstraintLayout>(R.id.constraintName).setOnClickListener(this)
        findViewById<TextView>(R.id.textAgreeStatus).setOnClickListener(this)
        findViewById<ImageButton>(R.id.img_back).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.constraintStartTime).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.constraintEndTime).setOnClickListener(this)

    }

    /**
     * Reads the stored user info to fill the form defaults. A null classId or mobileId turns into
     * the text "null" through toString and is sent as-is later.
     */
    override fun initData(savedInstanceState: Bundle?) {
        Eyes.setStatusBarColor(
            this,
            ContextCompat.getColor(this, R.color.bgColor_overlay)
        )
        findViewById<TextView>(R.id.text_id).text = "预约填写"
        val userInfo = SharePareUtil.getUserInfo(applicationContext)
        classId = userInfo?.schoolClassVo?.classId.toString()
        quitConfimDialog = QuitConfimDialog(context)
        quitConfimDialog?.setContent("确认要退出吗?")
        studentName = userInfo?.schoolClassVo?.studentName
        schoolName = userInfo?.schoolClassVo?.schoolName

        val userInfo2 = SharePareUtil.getUserInfo(applicationContext)
        parentName = userInfo2?.userName
        // Prefills the user's own phone. The field stays editable and is read again at submit.
        findViewById<EditText>(R.id.textMyPhone).setText(SharePareUtil.getUserInfo(applicationContext)?.userPhone)

        val userInfo1 = SharePareUtil.getUserInfo(applicationContext)
        appointmentMobileId = userInfo1?.mobileId.toString()
        initCamera()
    }

    /**
     * Called after a successful submit. It shows the server's message and closes the screen.
     */
    override fun loadSuccess(mResponse: String) {
        showMessage(mResponse)
        finish()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The dialog is built once. Teachers are fetched only while the cached list is empty,
            // and otherwise the cached list is shown again at once.
            R.id.constraintName -> {
                if (teacherDialog == null) {
                    initTeacherDialog()
                }
                if (teacherDataList.size == 0) {
                    mPresenter.getTeacherByClassId(classId)
                } else {
                    dealDialog(teacherDialog)
                }
            }
            R.id.textAgreeStatus -> {
                // The text fields are read before validation, so a rejected submit still updates
                // these fields.
                beAppointPhone = findViewById<EditText>(R.id.textPhone).text.toString()
                appointPhone = findViewById<EditText>(R.id.textMyPhone).text.toString()
                address = findViewById<EditText>(R.id.textAddr).text.toString()
                reason = findViewById<EditText>(R.id.textReason).text.toString()
                val lists = HashMap<String,String>()

                // Checks run in this order: teacher, start, end, time order, photo. The first one
                // that fails shows its message and returns without calling the presenter.
                if (TextUtils.isEmpty(beAppointmentMobileId)) {
                    showMessage("请选择拜访对象")
                    return
                }
                if (TextUtils.isEmpty(beginTime)) {
                    showMessage("请选择开始时间")
                    return
                }
                if (TextUtils.isEmpty(endTime)) {
                    showMessage("请选择结束时间")
                    return
                }

                val endTimeDate = DateFormatUtil.SIMPLE_DATE_FORMAT.parse(endTime)
                val beginTimeDate = DateFormatUtil.SIMPLE_DATE_FORMAT.parse(beginTime)
                // An end that is not strictly after the begin time is rejected, so equal times fail.
                // Both strings come from the picker and must parse with SIMPLE_DATE_FORMAT.
                if (!endTimeDate.after(beginTimeDate)) {
                    showMessage("结束时间必须大于开始时间")
                    return
                }

                // At least one picked image is required. selectList changes only when the picker
                // returns RESULT_OK.
                if(selectList.isEmpty()){
                    showMessage("请选择有效照片")
                    return
                }
                // These map keys are the parameter names handed to addAppiontment together with
                // the photo list.
                lists["beAppointmentMobileId"] = beAppointmentMobileId
                lists["appointmentMobileId"] = appointmentMobileId
                lists["beginTime"] = beginTime
                lists["endTime"] = endTime
                lists["reason"] = reason
                lists["address"] = address
                lists["appOrScial"] = appOrScial
                // Null names from user info are sent as empty strings.
                lists["studentName"] = studentName?:""
                lists["parentName"] = parentName?:""
                lists["teacherName"] = teacherName
                lists["appointPhone"] = appointPhone
                lists["beAppointPhone"] = beAppointPhone


                mPresenter.addAppiontment(selectList,lists)
            }
            R.id.img_back -> {
                // Same confirm-to-quit dialog as onBackPressed.
                quitConfimDialog?.Show()
            }
            R.id.constraintStartTime -> {
                // The flag must be set before show so the result lands in the start field.
                isStartTime = true
                if (mcustomDatePicker == null) {
                    initDatePicker()
                }
                // The picker opens on the field's current value, or on the present moment if the
                // field is still empty.
                var dimTime = findViewById<TextView>(R.id.textStartTime).text.toString()
                if (TextUtils.isEmpty(dimTime)) {
                    dimTime = DateFormatUtil.SIMPLE_DATE_FORMAT.format(Date())
                }
                mcustomDatePicker?.show(dimTime)
            }
            R.id.constraintEndTime -> {
                isStartTime = false
                if (mcustomDatePicker == null) {
                    initDatePicker()
                }
                var dimTime = findViewById<TextView>(R.id.textEndTime).text.toString()
                if (TextUtils.isEmpty(dimTime)) {
                    dimTime = DateFormatUtil.SIMPLE_DATE_FORMAT.format(Date())
                }
                mcustomDatePicker?.show(dimTime)

            }


        }
    }

    //设置时间
    private fun initDatePicker() {
        // The allowed range runs from now to the same moment two years later. For example, 14:30
        // on day 5 of month M in year Y gives an upper bound of 14:30 on day 5 of month M in year
        // Y+2. Because Calendar is lenient, day 29 of February in a leap year rolls over to March
        // 1. The local beginTime and endTime shadow the fields, so the fields stay unchanged here.
        val now = Date()
        val beginTime = DateFormatUtil.SIMPLE_DATE_FORMAT.format(now)
        //包含两年
        val calendarMinuend = Calendar.getInstance()
        calendarMinuend.time = now
        calendarMinuend.set(
                calendarMinuend.get(Calendar.YEAR) + 2,
                calendarMinuend.get(Calendar.MONTH),
                calendarMinuend.get(Calendar.DATE),
                calendarMinuend.get(Calendar.HOUR_OF_DAY),
                calendarMinuend.get(Calendar.MINUTE),
                calendarMinuend.get(Calendar.SECOND)
        )

        val endTime = DateFormatUtil.SIMPLE_DATE_FORMAT.format(calendarMinuend.time)
        val weakReferenceResultHandler = WeakReference<CustomDatePicker.ResultHandler>(housingEstate)
        // The picker is bounded by the two formatted strings and reports back through
        // housingEstate.
        mcustomDatePicker = CustomDatePicker(WeakReference<Context>(this).get(), weakReferenceResultHandler.get(), beginTime, endTime, "")
    }

    /**
     * Writes the picked time into both the field and the label chosen by isStartTime. Those values
     * are what submit later parses and compares.
     */
    private val housingEstate = CustomDatePicker.ResultHandler { time, code ->

        if(isStartTime) {
            beginTime = time!!
            findViewById<TextView>(R.id.textStartTime).text = time
        }else{
            endTime = time!!
            findViewById<TextView>(R.id.textEndTime).text = time
        }
    }

    /**
     * Dialog window attributes are adjusted after show, sizing it to 85% of the display width and
     * 60% of its height. On a 1080×1920 display that gives 918×1152. A null dialog is skipped.
     */
    private fun dealDialog(dialog: AlertDialog?) {
        dialog?.let {
            it.show()
            val d = windowManager.defaultDisplay
            // 为获取屏幕宽、高
            val p = it.getWindow()?.getAttributes()
            // 获取对话框当前的参数值
            p?.width = (d.width * 0.85).toInt()

            p?.height = (d.height * 0.6).toInt()

            it.getWindow()?.setAttributes(p)
        }
    }

    /**
     * Builds the teacher chooser: a three-column single-choice list plus cancel and confirm
     * buttons. It is created once and reused.
     */
    private fun initTeacherDialog() {
        val builder = AlertDialog.Builder(WeakReference<Context>(this).get())
        val view = LayoutInflater.from(applicationContext).inflate(R.layout.envelope_choice_teacher_dialog, null)
        val recyclerView = view.findViewById<RecyclerView>(R.id.ecyclerViewrRight)
        view.findViewById<View>(R.id.img_cancal)
                .setOnClickListener { teacherDialog?.dismiss() }
        view.findViewById<View>(R.id.textConfirm).setOnClickListener {
            // Clearing first means that confirming with no valid row selected leaves no teacher
            // chosen, so submit will reject the form.
            beAppointmentMobileId = ""
            if (teacherSelcetedId<0 || teacherSelcetedId>=teacherDataList.size) return@setOnClickListener
            val dataResult = teacherDataList.get(teacherSelcetedId)
            beAppointmentMobileId = dataResult.teacherMobileId
            teacherName = dataResult.userName
            findViewById<TextView>(R.id.textName).setText(teacherName)
            // The address becomes the school name, then the grade name, then the class name,
            // joined with no separators.
            findViewById<EditText>(R.id.textAddr).setText(schoolName)
            findViewById<EditText>(R.id.textPhone).setText(dataResult.userPhone)
            findViewById<EditText>(R.id.textAddr).append(dataResult.gradeName)
            findViewById<EditText>(R.id.textAddr).append(dataResult.className)
            teacherDialog?.dismiss()
        }
        recyclerView.layoutManager = FullyGridLayoutManager(
            context.applicationContext, 3,
            LinearLayoutManager.VERTICAL, false
        )
        // Backed by teacherDataList itself, which is why loadTeacherSuccess mutates that list
        // instead of replacing it.
        mRecyclerViewRightAdapter = object :
            MyBaseRecyclerAdapter<ReturnValues>(
                R.layout.item_recycler_singlechoicetext, teacherDataList
            ) {
            override fun convert(holder: BaseViewHolder?, item: ReturnValues?) {
                holder?.setText(R.id.checkBox, item?.userName)
                // A row shows as checked only when its adapter position equals teacherSelcetedId.
                holder?.setChecked(R.id.checkBox, teacherSelcetedId == holder?.getAdapterPosition())
            }
        }
        // Re-tapping the checked row does nothing. Otherwise only the old and new rows are
        // redrawn, which moves the single check mark.
        mRecyclerViewRightAdapter?.setOnItemClickListener { adapter, view, position ->
            if (teacherSelcetedId == position) {
                return@setOnItemClickListener
            }
            val old = teacherSelcetedId
            teacherSelcetedId = position
            adapter.notifyItemChanged(old)
            adapter.notifyItemChanged(position)
        }
        recyclerView.adapter = mRecyclerViewRightAdapter

        teacherDialog = builder.setView(view).create()
        teacherDialog?.apply {
            // Only the cancel or confirm buttons can close the dialog.
            setCanceledOnTouchOutside(false)
            window?.setBackgroundDrawableResource(R.drawable.bg_dialog)

        }

    }


    /**
     * Back asks for confirmation instead of finishing right away.
     */
    override fun onBackPressed() {
        quitConfimDialog?.Show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code must match the one passed to forResult in onAddPicClickListener. A
        // cancelled pick or any other request leaves selectList and the grid unchanged.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片、视频、音频选择结果回调
            selectList = PictureSelector.obtainMultipleResult(data)
            for (media in selectList) {
            }

            // The grid gets the new list instance and then redraws.
            adapter?.setList(selectList)
            adapter?.notifyDataSetChanged()

        }
    }

    override fun onDestroy() {
        // The picker is released and the reference cleared before the base class tears down.
        mcustomDatePicker?.onDestory()
        mcustomDatePicker = null
        super.onDestroy()
    }

    override fun getLayoutId(): Int {
        return R.layout.kotlin_add_appointment
    }

    /**
     * A presenter error leaves the form as filled and shows nothing.
     */
    override fun loadError() {
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun startRefresh(isShowLoadingView: Boolean) {
    }


}
