/*
 * Shows one appointment passed in as the "bean" intent extra, lets the user preview the two head
 * photos, and agree to or decline the appointment. Dagger injects the presenter in
 * mPresenterCreate, and initData then fills the views and builds a two-item photo list. onClick
 * handles taps on both the screen and the reason dialog. Agreeing sends status "1" with an empty
 * reason; declining opens a dialog that is built once, and its submit sends status "5" with the
 * typed reason. The presenter's result callbacks do nothing, so the screen stays as it is after an
 * update.
 */
package com.selvono.rxb.securityhome.appointment

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity

import com.bumptech.glide.Glide
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.appointment.bean.Vo
import com.selvono.rxb.home.appointment.present.AppointmentDetailPresent
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.util.flyn.Eyes
import com.selvono.rxb.view.RoundImageView

import javax.inject.Inject

/**
 *@Description:预约详情
 */
class SecurityAppointmentDetailKotlin : BaseMVPActivity<IViewInterface.IAppointmentDetailView, AppointmentDetailPresent>(),
        IViewInterface.IAppointmentDetailView,View.OnClickListener{

    /**
     * Set only by the inject call in mPresenterCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mPresenter : AppointmentDetailPresent
    /**
     * Built on the first decline tap and reused after that, so text typed earlier stays in its
     * EditText.
     */
    private var reasonDialog : AlertDialog?=null
    private var voBean: Vo? = null
    private  val tag = "AppointmentDetailKotlin"
    // 当前用户id
    private  var mobileId: String?="";
    // 预约id
    private  var appointmentId :String?= ""
    // 预约人员id
    private  var appointmentMobileId: String?="";
    private var  beReason = ""
    /**
     * Status codes passed to updateStatus: agreeStatus for accepting and unAgreeStatus for
     * declining.
     */
    private var  agreeStatus = "1"
    private var  unAgreeStatus = "5"
    // 图片显示
    private val selectList = ArrayList<LocalMedia>()
    /**
     * Null until initReasonDialog inflates the dialog; textSubmit can only be tapped after that,
     * so it is set by the time its text is read.
     */
    private var editContent : EditText?=null






    override fun mPresenterCreate(): AppointmentDetailPresent {
        // Builds the component from the application-wide one; the cast throws if the application
        // is not an AppApplication.
        DaggerDaggerCompcoent.builder().appCompcoent((context.application as AppApplication).appCompcoent).build().inject(this)
        return mPresenter
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun startRefresh(isShowLoadingView: Boolean) {

    }

    override fun setListener() {
        val imgBack =  findViewById<ImageButton>(R.id.img_back)
        imgBack.setOnClickListener(this)
        findViewById<RoundImageView>(R.id.head_photo).setOnClickListener(this)
        findViewById<RoundImageView>(R.id.Ahead_photo).setOnClickListener(this)
        findViewById<TextView>(R.id.text_yes).setOnClickListener(this)
        findViewById<TextView>(R.id.text_no).setOnClickListener(this)
    }

    override fun initData(savedInstanceState: Bundle?) {

        Eyes.setStatusBarColor(this, ContextCompat.getColor(this, R.color.redcolorPrimary))
            // If the extra is missing, voBean is null and every field below gets null through the
            // safe calls.
            voBean  = intent.getParcelableExtra<Vo>("bean")
            val userinfo  = SharePareUtil.getUserInfo(context.applicationContext);
            mobileId = userinfo?.mobileId?.toString()
            appointmentId = voBean?.appointmentId
            appointmentMobileId = voBean?.appointmentMobileId
        findViewById<TextView>(R.id.text_id).text= "详情"
        findViewById<TextView>(R.id.textAddr).setText(voBean?.address)
        findViewById<TextView>(R.id.textStartTime).setText( voBean?.beginTime)
        findViewById<TextView>(R.id.textEndTime).setText( voBean?.endTime)
        findViewById<TextView>(R.id.textReason).setText( voBean?.reason)
        findViewById<TextView>(R.id.textAName).setText(voBean?.appointName)
        findViewById<TextView>(R.id.textName).setText(voBean?.beAppointName)
        val glide = Glide.with(applicationContext)
        glide.load(voBean?.appointImageurl).into(findViewById<RoundImageView>(R.id.Ahead_photo))
        glide.load(voBean?.beAppointImageurl).into(findViewById<RoundImageView>(R.id.head_photo))
        // The order matters: index 0 is the appointer's photo and index 1 the other party's,
        // matching the indexes that onClick passes to openExternalPreview.
        selectList.add(LocalMedia(voBean?.appointImageurl))
        selectList.add(LocalMedia(voBean?.beAppointImageurl))
        findViewById<TextView>(R.id.textAPhone).setText(voBean?.appointPhone)
        findViewById<TextView>(R.id.textPhone).setText(voBean?.beAppointPhone)
        findViewById<TextView>(R.id.textDescribe).setText(voBean?.type)

    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.img_back->{
                finish()
            }
            R.id.head_photo->{
                // Index 1 is beAppointImageurl, the image loaded into head_photo.
                PictureSelector.create(this).themeStyle(R.style.picture_default_style).openExternalPreview(1, selectList);
            }

            R.id.Ahead_photo->{
                PictureSelector.create(this).themeStyle(R.style.picture_default_style).openExternalPreview(0, selectList);
            }
            R.id.text_yes->{
                 // Clears any reason kept from an earlier decline, so agreeing always sends an
                 // empty reason.
                 beReason = ""
                 mPresenter.updateStatus(appointmentId, appointmentMobileId, agreeStatus, beReason)
            }
            R.id.text_no->{
                // The dialog is built only once; later taps show the same instance again.
                if(reasonDialog == null ) {
                    initReasonDialog()
                }
                dealDialog(reasonDialog)

            }
            R.id.textSubmit->{
                // The reason is read before the dialog is dismissed, and the request is sent
                // whether or not the text is empty.
                beReason = editContent?.text.toString();
                mPresenter.updateStatus(appointmentId, appointmentMobileId, unAgreeStatus, beReason)
                reasonDialog?.dismiss()

            }
            R.id.textClose->{
                reasonDialog?.dismiss();
            }

        }
    }
     /**
      * The dialog is shown first and resized after that, because the size is set on its window's
      * attributes after show. The size is 80% of the display each way, so a 1080x1920 display
      * gives 864x1536.
      */
     private fun dealDialog( dialog:AlertDialog?){
            dialog?.show()
            val defaultDisplay = windowManager.defaultDisplay
            val attributes = dialog?.window?.attributes
            attributes?.width = (defaultDisplay.width * 0.8).toInt()
            attributes?.height = (defaultDisplay.height * 0.8).toInt()
            dialog?.window?.attributes = attributes
    }


    private fun  initReasonDialog(){
        val dialogBuilder = AlertDialog.Builder(context)
        val dialogView =LayoutInflater.from(applicationContext)
                .inflate(R.layout.dialog_detail_appiont_reason,null)
        // The activity listens to the dialog's buttons, so its onClick also handles textClose and
        // textSubmit.
        dialogView.findViewById<View>(R.id.textClose).setOnClickListener(this)
        dialogView.findViewById<View>(R.id.textSubmit).setOnClickListener(this)
        editContent =dialogView .findViewById<EditText>(R.id.editContent)
        reasonDialog =dialogBuilder.setView(dialogView).create()
    }

    override fun getLayoutId(): Int {
       return R.layout.kotlin_security_appointment_detail
    }
    /**
     * These presenter callbacks are empty, so a success or failure does not refresh or close the
     * screen.
     */
    override fun loadDetailSuccess(vo: Vo?) {

    }
    override fun updateStatusSuccess(badgeMsg: String?) {

    }
    override fun updateStatusError() {

    }
}
