/*
 * Entry screen for the red envelope feature. On start it sets the title, reads the user's highest
 * role from SharePareUtil, keeps its powerId and registers this activity as click listener for
 * three views. Back closes the screen, and the log entry opens the sending log. The send entry
 * routes by role: powerId 4 opens the student send screen, powerId 2 chooses between two send
 * screens by powerType, and any other powerId does nothing. Nothing is loaded here, so the
 * injected presenter is only created.
 */
package com.selvono.rxb.home.red_envelope.mvp

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.router.Router
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.red_envelope.SendRedEnvelopeLogKotlin
import com.selvono.rxb.home.red_envelope.present.RedEnvelopeHomeMVPPresent
import com.selvono.rxb.home.red_envelope.student.StudentSendRedEnvelopeKotlin
import com.selvono.rxb.login.UserInfoRole
import com.selvono.rxb.presidenthome.redbag.PresidentSendRedEnvelopeKotlin
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.util.flyn.Eyes
import javax.inject.Inject

class RedEnvelopeHomeMVPKotlin : BaseMVPActivity<IViewInterface.IRedEnvelopeHomeMVPView, RedEnvelopeHomeMVPPresent>()
        , View.OnClickListener {
    @Inject
    lateinit var mPresenter: RedEnvelopeHomeMVPPresent
    /**
     * Injection fills mPresenter, which must happen before it is returned.
     */
    override fun mPresenterCreate(): RedEnvelopeHomeMVPPresent {
        DaggerDaggerCompcoent.builder()
                .appCompcoent((context.application as AppApplication).appCompcoent)
                .build()
                .inject(this)
        return mPresenter
    }

    /**
     * Set in initData; it stays null if no role is stored and 0 if initData has not run, and in
     * both cases the send entry does nothing.
     */
    private  var powerId : Int? = 0
    override fun onClick(view: View) {
        when (view.getId()) {
            R.id.img_back -> finish()
            R.id.textSendEnvelopeLog -> Router.newIntent(this).to(SendRedEnvelopeLogKotlin::class.java).launch()
            R.id.textSendEnvelope -> {
                if(powerId == 4){
                    Router.newIntent(this).to(StudentSendRedEnvelopeKotlin::class.java).launch()
                }else  if(powerId == 2){
                    // The role is read again at click time to get powerType; e.g. powerType 3 or 4
                    // opens SendRedEnvelopeMVPKotlin, and any other value, including null, opens
                    // the president screen.
                    val maxPower : UserInfoRole? = SharePareUtil.getMaxPower(applicationContext)
                    val type : Int? = maxPower?.powerType

                    if(type == 3 || type == 4){
                        Router.newIntent(this).to(SendRedEnvelopeMVPKotlin::class.java).launch()
                    }else{
                        Router.newIntent(this).to(PresidentSendRedEnvelopeKotlin::class.java).launch()
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_red_envelope_home_kotlin
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    /**
     * Empty because this screen requests no data.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun setListener() {
    }

    override fun initData(savedInstanceState: Bundle?) {
        Eyes.setStatusBarColor(this, ContextCompat.getColor(this, R.color.redcolorPrimary))
        var title = findViewById<TextView>(R.id.text_id)
        title.text = "校园活动"

        val maxPower: UserInfoRole? = SharePareUtil.getMaxPower(applicationContext)
        // Must be set before any click is handled, since onClick routes the send entry by it.
        powerId = maxPower?.powerId

        val textSendEnvelope = findViewById<TextView>(R.id.textSendEnvelope)
        textSendEnvelope.setOnClickListener(this)
        val imgBack = findViewById<ImageButton>(R.id.img_back)
        imgBack.setOnClickListener(this)
        val textSendEnvelopeLog = findViewById<TextView>(R.id.textSendEnvelopeLog)
        textSendEnvelopeLog.setOnClickListener(this)
    }

}
