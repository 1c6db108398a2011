/*
 * Hosts two tabbed lists, switched by the checkConstarint RadioGroup, inside a BaseHomeActivity
 * screen. initData wires the back button and the group listener. On a fresh start it shows an
 * ItemNewFragment. On recreation it reads back the checked id and any saved fragments, then
 * replays the selection through onCheckedChanged. onSaveInstanceState writes the "checkedId" key
 * and the fragments under their class simple names, and initData reads those same keys back, so
 * the two must stay in step. Each tab's fragment is created the first time it is needed and reused
 * after that.
 */
package com.selvono.rxb.home.red_envelope.parent

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.droidlover.xdroidmvp.mvp.CommenView
import cn.droidlover.xdroidmvp.mvp.CommonPresenter

import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.home.base.BaseHomeActivity
import com.selvono.rxb.home.red_envelope.ItemNewFragment
import com.selvono.rxb.home.red_envelope.ItemOldEnvelopeFragment
import com.selvono.rxb.util.flyn.Eyes

import javax.inject.Inject

class ParentRedEnvelopeHomeKotlin : BaseHomeActivity<CommenView, CommonPresenter>(),
        View.OnClickListener, RadioGroup.OnCheckedChangeListener{


    /**
     * Filled by the Dagger injection in mPresenterCreate; as a lateinit it throws if read before
     * that call runs.
     */
    @Inject
    lateinit var mPresent: CommonPresenter

    /**
     * Cached tab fragments, null until first shown or until restored from saved state.
     */
    var newFragment: ItemNewFragment? = null
    private var sendFragment : ItemOldEnvelopeFragment? = null

    /**
     * Builds the component from the application's appCompcoent and injects this activity, then
     * returns the injected presenter. The cast throws ClassCastException if the application is not
     * an AppApplication.
     */
    override fun mPresenterCreate(): CommonPresenter {
        DaggerDaggerCompcoent.builder()
                .appCompcoent((getApplication() as AppApplication).appCompcoent)
                .build()
                .inject(this)
        return mPresent
    }


    override fun startRefresh(isShowLoadingView: Boolean) {

    }

    override fun initData(savedInstanceState: Bundle?) {
        Eyes.setStatusBarColor(this, ContextCompat.getColor(this,R.color.redcolorPrimary))
        findViewById<TextView>(R.id.text_id).text = "校园活动"

        findViewById<ImageButton>(R.id.img_back).setOnClickListener(this)
        findViewById<RadioGroup>(R.id.checkConstarint).setOnCheckedChangeListener(this)

        if (savedInstanceState != null){
            // Falls back to the newRedEnvelope button's id when no "checkedId" was saved.
            val id = savedInstanceState.getInt("checkedId", findViewById<RadioButton>(R.id.newRedEnvelope).id)

            // The nullable cast keeps null when no entry exists under that key. onCheckedChanged
            // then creates a fresh fragment instead of reusing one.
            newFragment  = supportFragmentManager.getFragment(savedInstanceState, ItemNewFragment::class.java.simpleName) as ItemNewFragment?
            sendFragment = supportFragmentManager.getFragment(savedInstanceState, ItemOldEnvelopeFragment::class.java.simpleName) as ItemOldEnvelopeFragment?
            findViewById<RadioGroup>(R.id.checkConstarint).check(id)

            onCheckedChanged(findViewById(R.id.checkConstarint), id)
        }else{
            // Fresh start: the new-envelope tab is the default, matching the default id used on
            // restore.
            newFragment = ItemNewFragment()
            switchFragment(newFragment!!)
        }


    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("checkedId", findViewById<RadioGroup>(R.id.checkConstarint).getCheckedRadioButtonId())
        // Only fragments currently added are stored, because putFragment throws
        // IllegalStateException for a fragment the manager does not hold.
        newFragment?.let { if (it.isAdded) supportFragmentManager.putFragment(outState, ItemNewFragment::class.java.simpleName, it) }
        sendFragment?.let { if (it.isAdded) supportFragmentManager.putFragment(outState, ItemOldEnvelopeFragment::class.java.simpleName, it) }
        super.onSaveInstanceState(outState)

    }

    /**
     * Only the back button is handled; it closes the activity.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_back -> finish()
        }
    }


    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_parent_red_envelope_home_kotlin
    }

    override fun setListener() {
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    /**
     * Lazily creates the fragment for the chosen tab, then reuses it on later switches. For
     * example, a first tap on sendRedEnvelope creates an ItemOldEnvelopeFragment, and tapping
     * newRedEnvelope afterwards shows the cached newFragment. Ids other than the two buttons are
     * ignored.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when(checkedId){
            R.id.newRedEnvelope -> {
                if (newFragment == null){
                    newFragment = ItemNewFragment()
                }
                switchFragment(newFragment!!)

            }

            R.id.sendRedEnvelope -> {
                if (sendFragment == null){
                    sendFragment = ItemOldEnvelopeFragment()
                }
                switchFragment(sendFragment!!)
            }
        }
    }
}
