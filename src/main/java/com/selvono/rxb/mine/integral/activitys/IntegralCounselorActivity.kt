/*
 * Lets a user apply to become a counselor and shows whether an application was already made.
 * initData fills the titles and rule text and asks the presenter for the current status with the
 * user's mobileId; loadCheckSuccess then either keeps the apply form visible or hides it and
 * inflates the success view. The confirm button checks the unit field and posts the application,
 * and loadSuccess or loadError closes the waiting dialog and shows the reply. The publish button
 * opens InviteCodeLogActivity with the counselor data type.
 */
package com.selvono.rxb.mine.integral.activitys

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewStub
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.router.Router

import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.mine.integral.present.IntegralCounselorActivityPresenter
import com.selvono.rxb.util.SharePareUtil

import javax.inject.Inject

class IntegralCounselorActivity :
    BaseMVPActivity<IViewInterface.IntegralCounselorActivityView, IntegralCounselorActivityPresenter>(),
    IViewInterface.IntegralCounselorActivityView, View.OnClickListener {
  @Inject lateinit var mPresent: IntegralCounselorActivityPresenter
  var mobileId: String? = ""

  /**
   * A status containing "不" keeps the form shown; a null, empty or any other status is treated as
   * submitted.
   */
  override fun loadCheckSuccess(status: String?) {
    if (!TextUtils.isEmpty(status)) {
      if (status!!.contains("不")) {
        findViewById<View>(R.id.applayInclude).visibility = View.VISIBLE
        return
      }
    }
    //已提交
    findViewById<View>(R.id.applayInclude).visibility = View.INVISIBLE
    showViewStub()

  }

  private fun showViewStub() {
    // Inflating replaces the stub with the success layout.
    findViewById<ViewStub>(R.id.viewStubSuccess).inflate()
  }

  override fun loadError(errorMsg: String) {
    hideDiaLogView()
    showMessage(errorMsg)
  }

  override fun mPresenterCreate(): IntegralCounselorActivityPresenter {
    val daggerCompcoent = DaggerDaggerCompcoent.builder()
      .appCompcoent((context.application as AppApplication).appCompcoent)
      .build()
    daggerCompcoent.inject(this)
    return mPresent
  }

  override fun getStateLayoutID(): Int {
    return 0
  }

  override fun getPullRefreshLayoutID(): Int {
    return 0
  }

  override fun setListener() {
    findViewById<TextView>(R.id.text_publish).setOnClickListener(this)
    findViewById<ImageButton>(R.id.img_back).setOnClickListener(this)
    findViewById<TextView>(R.id.textConfirm).setOnClickListener(this)
  }

  override fun initData(savedInstanceState: Bundle?) {
    showStatusBar()

    findViewById<TextView>(R.id.text_id).text = "申请顾问"
    findViewById<TextView>(R.id.text_publish).text = "积分记录"
    findViewById<TextView>(R.id.text_publish).setTextColor(ContextCompat.getColor(context, R.color.d_background))
    findViewById<TextView>(R.id.text_publish).visibility = View.VISIBLE
    // With no saved user info this becomes the text "null", which is then sent as the id.
    mobileId = SharePareUtil.getUserInfo(context.applicationContext)?.mobileId.toString()
    mPresent.checkCounseStatus(mobileId)


    findViewById<TextView>(R.id.textTitle).text = "申请顾问规则"
    findViewById<TextView>(R.id.textContent).text =
      " 您为其它学校培训任行宝使用方法将每次获得300,000以上的顾问积分，您为其它学校培训德育及学校内涵建设将每次获得2000,000以上的特级顾问积分。"
  }

  override fun getLayoutId(): Int {
    return R.layout.activity_invitation_counselor
  }

  /**
   * Empty: there is no list to reload on this screen.
   */
  override fun startRefresh(isShowLoadingView: Boolean) {
  }

override fun loadSuccess(mResponse: String?) {
  hideDiaLogView()
  // The server's reply text is shown as given.
  showMessage(mResponse)
}


  override fun onClick(v: View?) {
    when (v?.id) {
      R.id.text_publish -> {//记录
        Router.newIntent(context).to(InviteCodeLogActivity::class.java)
          .putInt("dataType", InviteCodeLogActivity.counselorType)
          .launch()
      }
      R.id.textConfirm -> {//申请
        // Trimmed first, so a field of only spaces counts as empty and is not sent.
        val enterprise = findViewById<EditText>(R.id.editEnterprise).text.toString().trim()
        if (TextUtils.isEmpty(enterprise)) {
          showMessage("请输入单位信息")
        } else {
          showLoodingDialog("请等待")
          // The user name is read again from the saved user info and may be null.
          mPresent.postApply(mobileId, SharePareUtil.getUserInfo(context.applicationContext)?.userName, enterprise)
        }
      }
      R.id.img_back -> finish()

    }
  }
}
