/*
 * Hosts the password-reset flow as two fragments in one container: the code step comes first, then
 * the new-password step. When the code step reports success through codeSuccess, the phone number
 * is stored and the view switches to the password fragment, which can read the number back through
 * getPhone. Only one fragment is shown at a time, and mFragment tracks which one.
 */
package com.selvono.rxb.login.register.activity

import android.os.Bundle

import cn.droidlover.xdroidmvp.mvp.layout.BaseActivity
import androidx.fragment.app.Fragment

import com.selvono.rxb.R
import com.selvono.rxb.login.register.fragment.ConfirmPasswordFragment
import com.selvono.rxb.login.register.fragment.GetPhoneListener
import com.selvono.rxb.login.register.fragment.QueryVerificationCodeFragment
import com.selvono.rxb.view.wavaview.WaveView

class ForgetPassword : BaseActivity(), CodeSuccessListener, GetPhoneListener {


    override fun codeSuccess(phone: String?) {
        // The phone is stored before the switch, so the password fragment can read it through
        // getPhone as soon as it is shown.
        phoneString = phone
        switchFragment(confirmPasswordFragment)

    }

    override fun setPassword(userLoginNo: String?, userPwd: String) {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_forgetpassword
    }

    override fun startRefresh(isShowLoadingView: Boolean) {
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        findViewById<WaveView>(R.id.wave_view2).setAlpha(155, 160)

        // After recreation the fragment manager restores the old fragments, while the fields below
        // hold new instances. Removing the restored ones first keeps two copies from stacking in
        // the container.
        if (savedInstanceState != null) {
            val transaction = supportFragmentManager.beginTransaction()
            for (restored in supportFragmentManager.fragments) {
                transaction.remove(restored)
            }
            transaction.commit()
        }
        supportFragmentManager
                .beginTransaction()
                .add(com.quadanix.common.R.id.content, verificationCodeFragment)
                .commit()
        // switchFragment relies on this being set, because it unwraps mFragment with !! when
        // hiding.
        mFragment = verificationCodeFragment
    }

    override fun setListener() {}
    /**
     * These initializers run when the activity is constructed, so the fragments exist before
     * initData adds one of them.
     */
    private val verificationCodeFragment = QueryVerificationCodeFragment()
    private val confirmPasswordFragment = ConfirmPasswordFragment()
    private var mFragment: Fragment? = null
    private var phoneString: String? = null

    /**
     * A fragment is added the first time it is shown and only shown after that. The current one is
     * hidden, not removed, so its state is kept.
     */
    private fun switchFragment(fragment: Fragment?) {
        //fragment为空或当前fragment为要显示的fragment 则不进行操作
        if (fragment != null && mFragment != fragment) {
            if (!fragment.isAdded) {
                //add方式显示fragment
                supportFragmentManager
                        .beginTransaction()
                        .hide(mFragment!!)
                        .add(com.quadanix.common.R.id.content, fragment)
                        .commit()
            } else {
                //show方式显示fragment
                supportFragmentManager
                        .beginTransaction()
                        .hide(mFragment!!)
                        .show(fragment)
                        .commit()
            }
            mFragment = fragment
        }
    }

    override fun getPhone(): String? {
        return phoneString
    }
}
