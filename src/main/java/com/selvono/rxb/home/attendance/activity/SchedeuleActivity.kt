/*
 * Shows one of two schedule fragments in the content container, chosen by a two-button RadioGroup
 * whose selection also moves an ImageViewAnimationHelper indicator. initData fills the header,
 * builds the helper and registers the listener. It then either restores the checked tab and
 * fragments from the saved Bundle, or shows the all-schedules fragment on a fresh start.
 * onSaveInstanceState writes the checked id and each added fragment under its simple class name,
 * the same keys initData reads back. The header publish text opens SchedeuleExLogActivity, and
 * back finishes.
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
import com.selvono.rxb.home.attendance.fragment.AllSchedeuleFragment
import com.selvono.rxb.home.attendance.fragment.MySchedeuleFragment
import com.selvono.rxb.home.base.BaseHomeActivity
import com.selvono.rxb.util.ImageViewAnimationHelper

import javax.inject.Inject

class SchedeuleActivity : BaseHomeActivity<CommenView, CommonPresenter>(), RadioGroup.OnCheckedChangeListener {
    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    private var allSchedeuleFragment: AllSchedeuleFragment? = null
    private var mySchedeuleFragment: MySchedeuleFragment? = null
    private var helper: ImageViewAnimationHelper? = null
  override  fun initData(savedInstanceState: Bundle?) {
      findViewById<TextView>(R.id.text_id).text="课程表"
      findViewById<TextView>(R.id.text_publish).text="调课记录"
      findViewById<TextView>(R.id.text_publish).setTextColor(resources.getColor(R.color.d_background))
      findViewById<TextView>(R.id.text_publish).visibility=View.VISIBLE
      // The helper must exist before the listener is registered and before the restore path calls
      // onCheckedChanged, because that method dereferences it with !!.
      helper = ImageViewAnimationHelper(context, findViewById(R.id.instructionsIv), 2f, 40f)
      findViewById<RadioGroup>(R.id.radioGroup).setOnCheckedChangeListener(this)
      // On recreation the checked tab and both fragments come from the saved Bundle; a fragment
      // that was never added is created again.
      if (savedInstanceState != null) {
          // Falls back to the rb_all id when the key is absent; a saved value of -1 (nothing
          // checked) matches neither branch in onCheckedChanged, so no fragment is switched in.
          val currentId = savedInstanceState.getInt("checkedId", findViewById<RadioButton>(R.id.rb_all).id)
          (findViewById<RadioGroup>(R.id.radioGroup)).check(currentId)
          // getFragment yields null when nothing was stored under the key, which happens when the
          // fragment was not added at save time; the elvis then builds a new instance.
          allSchedeuleFragment = supportFragmentManager.getFragment(savedInstanceState, AllSchedeuleFragment::class.java.simpleName) as AllSchedeuleFragment? ?: AllSchedeuleFragment()
          mySchedeuleFragment = supportFragmentManager.getFragment(savedInstanceState, MySchedeuleFragment::class.java.simpleName) as MySchedeuleFragment? ?: MySchedeuleFragment()
          // RadioGroup.check only notifies the listener when the checked id actually changes, so
          // this direct call makes sure the matching fragment is switched in even if the id was
          // already checked.
          onCheckedChanged((findViewById<RadioGroup>(R.id.radioGroup)), currentId)
      } else {
          allSchedeuleFragment = AllSchedeuleFragment()
          mySchedeuleFragment = MySchedeuleFragment()
          // A fresh start shows allSchedeuleFragment, the same fragment that the rb_all default on
          // the restore path selects.
          supportFragmentManager
                  .beginTransaction()
                  .replace(com.quadanix.common.R.id.content, allSchedeuleFragment!!)
                  .commit()
          mFragment = allSchedeuleFragment
      }
    }

    @OnClick(R.id.ib_back, R.id.text_publish)
    fun onClick(view: View) {
        when (view.id) {
            R.id.ib_back -> finish()
            R.id.text_publish->{
                Router.newIntent(this).to(SchedeuleExLogActivity::class.java).launch()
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
        // Injection fills mPresenter; reading the lateinit property before inject runs would throw
        // UninitializedPropertyAccessException.
        DaggerDaggerCompcoent.builder().appCompcoent((application as AppApplication).appCompcoent).build()
                .inject(this)
        return mPresenter
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("checkedId", (findViewById<RadioGroup>(R.id.radioGroup)).checkedRadioButtonId)
        // Only added fragments are stored, since putFragment rejects a fragment that is not
        // currently in this FragmentManager.
        allSchedeuleFragment?.let { if (it.isAdded) supportFragmentManager.putFragment(outState, AllSchedeuleFragment::class.java.simpleName, it) }
        mySchedeuleFragment?.let { if (it.isAdded) supportFragmentManager.putFragment(outState, MySchedeuleFragment::class.java.simpleName, it) }
        super.onSaveInstanceState(outState)
    }

    /**
     * rb_all moves the indicator to index 0 and shows allSchedeuleFragment; rb_my moves it to
     * index 1 and shows mySchedeuleFragment; any other id is ignored.
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.rb_all -> {
                helper!!.startAnimation(0)
                switchFragment(allSchedeuleFragment)
            }
            R.id.rb_my -> {
                helper!!.startAnimation(1)
                switchFragment(mySchedeuleFragment)
            }
        }
    }

    /**
     * Calls finish without super, so the activity closes without first popping any fragment back
     * stack entries.
     */
    override fun onBackPressed() {
        finish()
    }

}
