/*
 * Hosts four student fragments in one screen and swaps between them as the radio group selection
 * changes. initData either builds all four fragments fresh and shows the grade fragment, or, after
 * recreation, looks up the saved fragments and reselects the saved tab. onCheckedChanged is the
 * single switching path: it recreates any fragment reference that is null and hands it to
 * switchFragment. onSaveInstanceState and initData share the "currentId" key and the per-fragment
 * keys, each fragment class's simple name, so both sides must use the same names.
 */
package com.selvono.rxb.home.XueQingFenXi.student.activity

import android.os.Bundle
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.fragment.app.FragmentManager

import cn.droidlover.xdroidmvp.mvp.CommenView
import cn.droidlover.xdroidmvp.mvp.CommonPresenter

import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.home.XueQingFenXi.student.fragment.SBuKaoHomeFragment
import com.selvono.rxb.home.XueQingFenXi.student.fragment.SMistakesHomeFragment
import com.selvono.rxb.home.XueQingFenXi.student.fragment.SScoreFragment
import com.selvono.rxb.home.XueQingFenXi.student.fragment.SScoreLogFragment
import com.selvono.rxb.home.base.BaseHomeActivity
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.util.SoftKeyUtils

import kotlinx.android.synthetic.main.activity_s_xue_qing_fen_xi_home.*

import javax.inject.Inject

class SXueQingFenXiHomeActivity() :
    BaseHomeActivity<CommenView?, CommonPresenter?>(), RadioGroup.OnCheckedChangeListener {

    @Inject
    lateinit var mPresenter: CommonPresenter
    /**
     * Each fragment field is null until it is created here or restored from the bundle, and it is
     * never set back to null, so one instance per tab is reused across switches.
     */
    private var homeFragment: SScoreFragment? = null
    private var parkFragment: SScoreLogFragment? = null
    private var sClassEventFragment: SMistakesHomeFragment? = null
    private var mTChangeScoreOrderFragment: SBuKaoHomeFragment? = null

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        // Without stored user info the method returns before the listener is attached, so tapping
        // a tab afterwards switches nothing.
        if (SharePareUtil.getUserInfo(context.applicationContext) == null) {
            return
        }
        radioGroup.setOnCheckedChangeListener(this)


        SharePareUtil.getUserInfo(context)
        val supportFragmentManager: FragmentManager = getSupportFragmentManager()
        // A non-null bundle means the activity is being recreated, and the fragment manager has
        // already restored whatever fragments were added when the state was saved.
        if (savedInstanceState != null) {
            // Falls back to the grade tab's id when the bundle holds no saved selection.
            val checkedId: Int =
                savedInstanceState.getInt("currentId", rbGrade.getId())
            // Checking the id restores the tab highlight. The explicit onCheckedChanged call after
            // the lookups then shows the matching fragment using the restored references.
            radioGroup.check(checkedId)
            // getFragment yields null for a key that was never saved, which happens for any tab
            // not added before saving; onCheckedChanged then creates that fragment on demand.
            homeFragment = supportFragmentManager.getFragment(
                savedInstanceState, SScoreFragment::class.java.getSimpleName()
            ) as SScoreFragment?
            sClassEventFragment =
                supportFragmentManager.getFragment(
                    savedInstanceState,
                    SMistakesHomeFragment::class.java.getSimpleName()
                ) as SMistakesHomeFragment?
            parkFragment = supportFragmentManager.getFragment(
                savedInstanceState,
                SScoreLogFragment::class.java.getSimpleName()
            ) as SScoreLogFragment?
            mTChangeScoreOrderFragment =
                supportFragmentManager.getFragment(
                    savedInstanceState,
                    SBuKaoHomeFragment::class.java.getSimpleName()
                ) as SBuKaoHomeFragment?
            onCheckedChanged(radioGroup, checkedId)
        } else {
            // All four fragments are created before rbGrade is checked. The layout starts with
            // rbGrade checked, so this notifies nothing and the grade fragment is added below.
            homeFragment = SScoreFragment()
            sClassEventFragment = SMistakesHomeFragment()
            parkFragment = SScoreLogFragment()
            mTChangeScoreOrderFragment = SBuKaoHomeFragment()
            rbGrade.setChecked(true)
            // Only the grade fragment is added to the container here; the other three stay
            // unattached at this point.
            supportFragmentManager
                .beginTransaction()
                .add(com.quadanix.common.R.id.content, homeFragment!!)
                .commit()
            mFragment = homeFragment
        }
    }

    /**
     * Builds the Dagger component from the application's shared component and injects this
     * activity; mPresenter is lateinit, so it can only be returned after inject has run.
     */
    override fun mPresenterCreate(): CommonPresenter? {
        DaggerDaggerCompcoent.builder()
            .appCompcoent((getApplication() as AppApplication).appCompcoent)
            .build()
            .inject(this)
        return mPresenter
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_s_xue_qing_fen_xi_home
    }

    override fun setListener() {}
    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun startRefresh(isShowLoadingView: Boolean) {}

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // Ids that match none of the four tabs fall through without switching, but the keyboard is
        // still hidden.
        when (checkedId) {
            R.id.rbGrade -> {
                if (homeFragment == null) {
                    homeFragment = SScoreFragment()
                }
                switchFragment(homeFragment!!)
            }
            R.id.rbChangeData -> {
                if (mTChangeScoreOrderFragment == null) {
                    mTChangeScoreOrderFragment = SBuKaoHomeFragment()
                }
                switchFragment(mTChangeScoreOrderFragment!!)
            }
            R.id.rbSubject -> {
                if (sClassEventFragment == null) {
                    sClassEventFragment = SMistakesHomeFragment()
                }
                switchFragment(
                    sClassEventFragment!!
                )
            }
            R.id.rbStudent -> {
                if (parkFragment == null) {
                    parkFragment = SScoreLogFragment()
                }
                switchFragment(parkFragment!!)
            }
            else -> {
            }
        }
        SoftKeyUtils.hideSoftKeyboard(context, group)
    }

    /**
     * Saves the selected tab id and only the fragments that are currently added, since
     * FragmentManager.putFragment rejects a fragment that is not in the manager; the keys must
     * match those read back in initData.
     */
    protected override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("currentId", radioGroup.getCheckedRadioButtonId())
        if (homeFragment?.isAdded == true) {
            supportFragmentManager.putFragment(outState, SScoreFragment::class.java.getSimpleName(), homeFragment!!)
        }
        if (sClassEventFragment?.isAdded == true) {
            supportFragmentManager.putFragment(outState, SMistakesHomeFragment::class.java.getSimpleName(), sClassEventFragment!!)
        }
        if (parkFragment?.isAdded == true) {
            supportFragmentManager.putFragment(outState, SScoreLogFragment::class.java.getSimpleName(), parkFragment!!)
        }
        if (mTChangeScoreOrderFragment?.isAdded == true) {
            supportFragmentManager.putFragment(outState, SBuKaoHomeFragment::class.java.getSimpleName(), mTChangeScoreOrderFragment!!)
        }
        super.onSaveInstanceState(outState)
    }
}
