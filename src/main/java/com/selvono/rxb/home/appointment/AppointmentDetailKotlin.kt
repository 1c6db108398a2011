/*
 * Shows one appointment and lets the invited person approve or refuse it. initData sends the id
 * from the intent to the injected presenter, and the presenter answers through loadDetailSuccess,
 * which hands the Vo to updateStatus. updateStatus fills the views and stores appointmentId and
 * appointmentMobileId, which the later approve and refuse calls send back. The logged-in user's
 * mobileId decides which side of the appointment is shown and whether the buttons work.
 * updateStatusSuccess then locks the buttons and, when a list position was passed in, sets a
 * result for the caller.
 */
package com.selvono.rxb.home.appointment

import android.app.AlertDialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import com.bumptech.glide.Glide
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.AppApplication
import com.selvono.rxb.home.appointment.bean.Vo
import com.selvono.rxb.home.appointment.present.AppointmentDetailPresent
import com.selvono.rxb.util.DateFormatUtil
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.util.flyn.Eyes
import com.selvono.rxb.view.RoundImageView
import java.text.ParseException
import java.util.ArrayList
import java.util.Date
import javax.inject.Inject

class AppointmentDetailKotlin : BaseMVPActivity<IViewInterface.IAppointmentDetailView, AppointmentDetailPresent>(), IViewInterface.IAppointmentDetailView, View.OnClickListener {

    private val tag = "AppointmentDetailKotlin"
    //登录人的id
    private var mobileId: String? = ""
    //当前预约id
    private var appointmentId: String? = ""
    //预约人id
    private var appointmentMobileId: String? = ""
    // 审批内容框
    private var editContent: EditText? = null
    //回调回列表的位置
    private var fromPosition = -1
    //被约人拒绝理由
    private var beReason: String =""
    //审批同意状态
    private val agreeStatus = "1"
    //审批不同意状态
    private val unAgreeStatus = "5"
    //输入不同意理由弹窗
    private var reasonDialog: AlertDialog? = null

    private var voBean: Vo? = null
    override fun loadDetailSuccess(fromJson: Vo?) {
        updateStatus(fromJson)
    }

    /**
     * Shows only the text after the first ":" of the presenter's message, e.g. "ok:已同意" gives
     * "已同意"; with no ":" indexOf is -1, so the whole string is kept.
     */
    override fun updateStatusSuccess(string: String?) {
        findViewById<TextView>(R.id.textAgreeStatus).visibility = View.GONE
        findViewById<TextView>(R.id.textUnAgreeStatus).text = string?.substring(string.indexOf(":") + 1)
        findViewById<TextView>(R.id.textUnAgreeStatus).isEnabled = false
        // A result is set only when the screen was opened with a list position, so the calling
        // list knows to refresh.
        if (fromPosition >= 0) {
            setResult(AppointmentlogPageFragment.AppointmentRequestCode, intent)
        }
    }

    override fun updateStatusError() {
    }

    /**
     * Builds the Dagger component from the application's appCompcoent, injects this activity and
     * returns the injected mPresenter; mPresenter cannot be used before this runs.
     */
    override fun mPresenterCreate() = DaggerDaggerCompcoent.builder().appCompcoent((context.application as AppApplication).appCompcoent).build().inject(this).run { mPresenter }

    @Inject
    lateinit var mPresenter: AppointmentDetailPresent

    /**
     * The agree and refuse views are not wired here; updateStatus gives them listeners only while
     * the appointment can still be approved.
     */
    override fun setListener() {
        val view = findViewById<ImageButton>(R.id.img_back)
        view.setOnClickListener(this)
        findViewById<RoundImageView>(R.id.head_photo).setOnClickListener(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        //设置状态栏颜色
        Eyes.setStatusBarColor(this, ContextCompat.getColor(this, R.color.bgColor_overlay))
        val appointId = intent.getStringExtra("appointmentId")
        mPresenter.loadAppointDetail(appointId)
        // The default of -1 means no list position was passed, which turns off setResult in
        // updateStatusSuccess.
        fromPosition = intent.getIntExtra("position", -1)
        val userInfo = SharePareUtil.getUserInfo(context.applicationContext)
        mobileId = userInfo?.mobileId?.toString()
        findViewById<TextView>(R.id.text_id).text = "详情"
    }


    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.img_back ->

                finish()
            // Agreeing sends status "1" with an empty reason, clearing any text left from an
            // earlier refusal.
            R.id.textAgreeStatus -> {
                beReason = ""
                mPresenter.updateStatus(appointmentId, appointmentMobileId, agreeStatus,beReason)
            }
            R.id.textUnAgreeStatus -> {
                // The reason dialog is built once and reused, so editContent keeps pointing at the
                // same input field.
                if (reasonDialog == null) initReasonDialog()
                dealDialog(reasonDialog)
            }
            // The confirm button lives in the reason dialog, whose listener routes back here; the
            // typed text is sent with status "5".
            R.id.btRefuseConfirm -> {
                beReason = editContent?.text.toString()
                mPresenter.updateStatus(appointmentId, appointmentMobileId, unAgreeStatus,beReason)
                reasonDialog?.dismiss()
            }
            R.id.textClose -> reasonDialog?.dismiss()
            // Previews the images in selectList from index 0; selectList is filled only when the
            // user is the invited person.
            R.id.head_photo -> {
                PictureSelector.create(this)
                        .themeStyle(R.style.picture_default_style) // xml设置主题
                        .openExternalPreview(0, selectList)
            }
        }
    }

    /**
     * 显示弹窗并设置其宽度
     */
    private fun dealDialog(dialog: AlertDialog?) {
        // The dialog is shown before its window attributes are changed, and the width is then set
        // to 80% of the screen, e.g. 1080 px gives 864 px.
        dialog?.show()
        val d = this.windowManager.defaultDisplay // 获取屏幕宽、高用
        val p = dialog?.window?.attributes  // 获取对话框当前的参数值
        p?.width = (d.width * 0.8).toInt() // 宽度设置为屏幕的0.8

        dialog?.window?.attributes = p     //设置生效
    }


    //输入审批不同意理由的弹窗
    private fun initReasonDialog() {
        val agreeDialog = AlertDialog.Builder(context)
        // Both dialog buttons use this activity as their listener, so their clicks go through
        // onClick.
        val view = LayoutInflater.from(applicationContext).inflate(R.layout.dialog_detail_appiont_reason, null)
        view.findViewById<View>(R.id.textClose).setOnClickListener(this)
        view.findViewById<View>(R.id.btRefuseConfirm).setOnClickListener(this)
        editContent = view.findViewById<View>(R.id.editContent) as EditText
        reasonDialog = agreeDialog.setView(view).create()
    }

    private fun updateStatus(voBean: Vo?) {
        val endTime = voBean?.endTime
        findViewById<TextView>(R.id.textAddr).text = voBean?.address
        findViewById<TextView>(R.id.textStartTime).text = voBean?.beginTime
        findViewById<TextView>(R.id.textEndTime).text = endTime
        findViewById<TextView>(R.id.textReason).text = voBean?.reason
        //未同意理由
        if (TextUtils.isEmpty(voBean?.beReason)){
            findViewById<ConstraintLayout>(R.id.constraintRefuseReason).visibility=View.GONE
        }else{
            findViewById<ConstraintLayout>(R.id.constraintRefuseReason).visibility=View.VISIBLE
            findViewById<TextView>(R.id.textRefuseReason).text=voBean?.beReason
        }

        val beAppointmentMobileId = voBean?.beAppointmentMobileId
        appointmentId = voBean?.appointmentId
        appointmentMobileId = voBean?.appointmentMobileId
        // If this id matches the logged-in user, that user is the invited person and sees the
        // visitor's name, phone and photo.
        if (beAppointmentMobileId == mobileId) {
            //登录人是被约人
            findViewById<TextView>(R.id.textNameTab).text = "拜访人:"
            findViewById<TextView>(R.id.textPhoneTab).text = "拜访人电话:"
            findViewById<TextView>(R.id.textName).text = voBean?.appointName
            Glide.with(applicationContext).load(voBean?.appointImageurl).into(findViewById<RoundImageView>(R.id.head_photo))
            // The photo URL is appended to selectList on each call, so loading the detail again
            // adds another entry.
            selectList.add(LocalMedia(voBean?.appointImageurl))
            findViewById<TextView>(R.id.textPhone).text = voBean?.appointPhone
            try {
                // If endTime cannot be parsed, the ParseException is swallowed and the buttons
                // keep their layout defaults.
                val parse = DateFormatUtil.SIMPLE_DATE_FORMAT.parse(endTime)
                val date = Date()
                // isOutTime is true while the current time is still before endTime; when it is
                // false the visit is over and both actions are locked.
                val isOutTime = date.before(parse)
                if (!isOutTime) {
                    //不在执行期间
                    findViewById<TextView>(R.id.textAgreeStatus).visibility = View.GONE
                    findViewById<TextView>(R.id.textUnAgreeStatus).text = "此次拜访已结束"
                    findViewById<TextView>(R.id.textUnAgreeStatus).isEnabled = false
                } else if (voBean != null && ApproveStatus.Sunday.index == voBean!!.isAggree) {
                    findViewById<TextView>(R.id.textUnAgreeStatus).text = "不同意"
                    findViewById<TextView>(R.id.textAgreeStatus).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.textUnAgreeStatus).setOnClickListener(this)
                    findViewById<TextView>(R.id.textAgreeStatus).setOnClickListener(this)
                } else {
                    findViewById<TextView>(R.id.textAgreeStatus).visibility = View.GONE
                    // For any other status, the refuse view shows the status label from
                    // ApproveStatus and is disabled.
                    findViewById<TextView>(R.id.textUnAgreeStatus).text = ApproveStatus.getEumnDayType(voBean!!.isAggree)
                    findViewById<TextView>(R.id.textUnAgreeStatus).isEnabled = false
                }
            } catch (e: ParseException) {

            }
        } else {
            //登录人是发起人
            findViewById<RoundImageView>(R.id.head_photo).visibility = View.GONE
            findViewById<TextView>(R.id.textNameTab).text = "被拜访人:"
            findViewById<TextView>(R.id.textPhoneTab).text = "被拜访人电话:"
            findViewById<TextView>(R.id.textName).text = voBean?.beAppointName
            findViewById<TextView>(R.id.textPhone).text = voBean?.beAppointPhone
            //审批状态
            findViewById<TextView>(R.id.textUnAgreeStatus).text = ApproveStatus.getEumnDayType(voBean!!.isAggree)
            findViewById<TextView>(R.id.textAgreeStatus).visibility = View.GONE
            findViewById<TextView>(R.id.textUnAgreeStatus).isEnabled = false
        }
        //备注不是登录人的预约时才显示的
        if (mobileId != appointmentMobileId) {
            findViewById<TextView>(R.id.textDescribe).text = voBean?.type
        }

    }


    override fun getLayoutId(): Int {
        return R.layout.kotlin_appointment_detail
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun startRefresh(isShowLoadingView: Boolean) {

    }

    private val selectList = ArrayList<LocalMedia>()


}
