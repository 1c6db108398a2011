/*
 * Checks an invitation code and routes the user to the matching registration screen. On click, the
 * code's length picks the host written into the global BaseConstant.MESSAGE_URL, the application
 * component is rebuilt, and the presenter's loadDate reports back through loadSuccess or
 * loadError. loadSuccess picks the next activity from the returned type and schoolId, then starts
 * it with a shared-element transition, passing the school data and teacherCode.
 */
package com.selvono.rxb.login.register.activity

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.net.BaseConstant
import com.lljjcoder.style.citylist.Toast.ToastUtils
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.login.LoginActivity
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.login.register.beas.InvitationSchoolMessage
import com.selvono.rxb.login.register.present.CheckInvitationCodeFragmentPresenter
import com.selvono.rxb.util.ToastUtil
import com.selvono.rxb.view.ClearEditText
import javax.inject.Inject

class VerificationCodeActivity : BaseMVPActivity<IViewInterface.ICheckInvitationCodeFragmentView, CheckInvitationCodeFragmentPresenter>() ,IViewInterface.ICheckInvitationCodeFragmentView
{

    @Inject
    lateinit var mPresenter: CheckInvitationCodeFragmentPresenter
    // Last code submitted; overwritten on each click of the check button.
    private var invateCode = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_verification_code
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun startRefresh(loadingView: Boolean) {
    }

    // Puts the error icon at the end of the code field and toasts the message.
    override fun loadError(errorMsg: String) {
        hideDiaLogView()
        findViewById<ClearEditText>(R.id.editInvitationCode).setCompoundDrawablesWithIntrinsicBounds(null, null,
            ContextCompat.getDrawable(context, R.drawable.d_guanbi_xuesheng), null);
        ToastUtil.showShort(context,errorMsg)
    }

    override fun setListener() {
        findViewById<TextView>(R.id.textCheckCode).setOnClickListener {
                invateCode = findViewById<ClearEditText>(R.id.editInvitationCode).text.toString()
                if (!TextUtils.isEmpty(invateCode))
                {
                    // Six-character codes are checked against a separate server
                    if (invateCode.length == 6)
                    {
                        BaseConstant.MESSAGE_URL = LoginActivity.SECOND_HOST
                    }else{
                        BaseConstant.MESSAGE_URL = BaseConstant.CURRENT_URL
                    }
                    // settAppCompcoent runs only after MESSAGE_URL is written, and the request is
                    // sent after it.
                    context.application.let {  (it as AppApplication).settAppCompcoent() }
                    showLoodingDialog(null)
                    mPresenter.loadDate(invateCode)
                }else{
                    ToastUtils.showShortToast(context.applicationContext, "邀请码无效")
                }
        }
        findViewById<ImageButton>(R.id.img_back).setOnClickListener {
            finish()
        }
    }

    override fun mPresenterCreate(): CheckInvitationCodeFragmentPresenter {
        DaggerDaggerCompcoent.builder().appCompcoent(context.application.let {  (it as AppApplication).appCompcoent }).build().inject(this)
        return mPresenter
    }

    // Type 3 opens NewSchoolRegisterActivity. Type 4 with schoolId 3 opens TiYanRegisterActivity,
    // and type 4 with any other schoolId opens CommonRegisterActivity. Any other type leaves
    // intent null, and so does a null result, because its type then reads "null". In that case the
    // loading dialog is hidden but nothing starts.
    override fun loadSuccess(invitationSchoolMessage: InvitationSchoolMessage?,teacherCode: String?) {
        val invitationRes = invitationSchoolMessage?.getReturnValue()
        var code = invitationRes?.type.toString()
        var intent: Intent? = null
        if (code == "3"){
            intent = Intent(context, NewSchoolRegisterActivity::class.java)
        }else if (code == "4"){
            if (invitationRes?.schoolId ==3)
            {
                intent = Intent(context, TiYanRegisterActivity::class.java)
            }else {
                intent = Intent(context, CommonRegisterActivity::class.java)
            }
        }
        // The next screen's views must use these transition names for the shared-element animation
        // to match.
        val shareView = Pair.create<View, String>(findViewById<ImageView>(R.id.renxingbaoCircle), "shareLogo")
        val shareView2 = Pair.create<View, String>(findViewById<ClearEditText>(R.id.editInvitationCode), "shareCodeView")
        val shareView3 = Pair.create<View, String>(findViewById<TextView>(R.id.textCheckCode), "shareCheckButton")

        hideDiaLogView()
        // The result is cast to Parcelable for the extra; teacherCode is what
        // TiYanRegisterActivity reads into its invitation field.
        intent?.putExtra("schoolBean", invitationRes as Parcelable?)
        intent?.putExtra("teacherCode", teacherCode)
        val transitionActivityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(context,  shareView,shareView2,shareView3)
        if (intent != null) {
            startActivity(intent,transitionActivityOptions.toBundle())
        }
    }
}
