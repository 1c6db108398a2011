/*
 * Shows one of two schedule-log fragments under a two-button RadioGroup, reusing
 * SchedeuleActivity's layout and relabelling its title and radio buttons. Each tab change animates
 * an ImageViewAnimationHelper indicator and passes the mapped fragment to switchFragment. On a
 * fresh start the exchange-log fragment is placed in the content container. After recreation, the
 * checked id saved by onSaveInstanceState is applied again, and the fragments are looked up in the
 * saved Bundle by simple class name.
 */
package com.selvono.rxb.home.attendance.activity

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import butterknife.OnClick

import cn.droidlover.xdroidmvp.mvp.CommenView
import cn.droidlover.xdroidmvp.mvp.CommonPresenter
import cn.droidlover.xdroidmvp.router.Router

import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.home.attendance.fragment.ExChangeSchedeuleLogFragment
import com.selvono.rxb.home.attendance.fragment.InstantSchedeuleLogFragment
import com.selvono.rxb.home.base.BaseHomeActivity
import com.selvono.rxb.util.ImageViewAnimationHelper

import javax.inject.Inject

class SchedeuleExLogActivity : BaseHomeActivity<CommenView, CommonPresenter>(), RadioGroup.OnCheckedChangeListener {
    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    private var allSchedeuleFragment: InstantSchedeuleLogFragment? = null
    private var mySchedeuleFragment: ExChangeSchedeuleLogFragment? = null
    private var helper: ImageViewAnimationHelper? = null
  override  fun initData(savedInstanceState: Bundle?) {
      findViewById<TextView>(R.id.text_id).text="调课记录"
      findViewById<TextView>(R.id.text_publish).setTextColor(resources.getColor(R.color.d_background))
      findViewById<TextView>(R.id.text_publish).visibility=View.GONE
      // Built before the listener is registered because onCheckedChanged, including the direct
      // call on the restore path, uses helper with !!.
      helper = ImageViewAnimationHelper(context, findViewById(R.id.instructionsIv), 2f, 50f)
      (findViewById<RadioButton>(R.id.rb_all)).text="换课"
      (findViewById<RadioButton>(R.id.rb_my)).text="代课"
      findViewById<RadioGroup>(R.id.radioGroup).setOnCheckedChangeListener(this)
      if (savedInstanceState != null) {
          // Falls back to rb_all's id when the key is missing; check only notifies the listener on
          // a change, which is why onCheckedChanged is also called directly afterwards.
          val currentId = savedInstanceState.getInt("checkedId", findViewById<RadioButton>(R.id.rb_all).id)
          (findViewById<RadioGroup>(R.id.radioGroup)).check(currentId)
          // getFragment returns null for a key that holds no fragment, and these fields are not
          // defaulted to new instances here.
          allSchedeuleFragment = supportFragmentManager.getFragment(savedInstanceState, InstantSchedeuleLogFragment::class.java.simpleName) as InstantSchedeuleLogFragment?
          mySchedeuleFragment = supportFragmentManager.getFragment(savedInstanceState, ExChangeSchedeuleLogFragment::class.java.simpleName) as ExChangeSchedeuleLogFragment?
          onCheckedChanged((findViewById<RadioGroup>(R.id.radioGroup)), currentId)
      } else {
          allSchedeuleFragment = InstantSchedeuleLogFragment()
          mySchedeuleFragment = ExChangeSchedeuleLogFragment()
          // The fresh start shows mySchedeuleFragment, which onCheckedChanged maps to rb_all, the
          // tab the restore path also defaults to.
          supportFragmentManager
                  .beginTransaction()
                  .replace(com.quadanix.common.R.id.content, mySchedeuleFragment!!)
                  .commit()
          // mFragment is the base-class field set to the fragment placed in the content container
          // by the replace above.
          mFragment = mySchedeuleFragment
      }

    }

    @OnClick(R.id.ib_back, R.id.text_publish)
    fun onClick(view: View) {
        when (view.id) {
            R.id.ib_back -> finish()
            R.id.text_publish->{
                Router.newIntent(this).to(ExChangeSchedeuleLog::class.java).launch()
            }

        }
    }
    override fun getLayoutId(): Int = R.layout.activity_schedeule

    override fun startRefresh(isShowLoadingView: Boolean) {
    }

    override fun setListener() {
    }
    override fun getStateLayoutID(): Int {
        return 0
    }

    @Inject
    lateinit var mPresenter: CommonPresenter

    override fun mPresenterCreate(): CommonPresenter {
        DaggerDaggerCompcoent.builder().appCompcoent((application as AppApplication).appCompcoent).build()
                .inject(this)
        return mPresenter
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Only the checked tab id is written here, read back in initData under the same key.
        outState.putInt("checkedId", (findViewById<RadioGroup>(R.id.radioGroup)).checkedRadioButtonId)
        super.onSaveInstanceState(outState)
    }

    /**
     * Field names are crossed with the tabs: rb_all (indicator index 0) shows mySchedeuleFragment,
     * the ExChange log, and rb_my (index 1) shows allSchedeuleFragment, the Instant log; any other
     * id does nothing.
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.rb_all -> {
                helper!!.startAnimation(0)
                switchFragment(mySchedeuleFragment)
            }
            R.id.rb_my -> {
                helper!!.startAnimation(1)
                switchFragment(allSchedeuleFragment)

            }
        }
    }

    /**
     * Finishes directly without calling super, so no fragment back stack entry is popped first.
     */
    override fun onBackPressed() {
        finish()
    }

}
