/*
 * Hosts a class-ring screen whose RadioGroup has six tabs, each mapped to its own fragment, and
 * switchFragment swaps the chosen one into a single content container. initData reads classId and
 * gradeId from the launching intent and builds every fragment with classId. It shows or hides the
 * banned tab based on the stored max power. It then either shows the all tab or restores the tab
 * id that onSaveInstanceState saved. onClick opens the publish screen or the message screen, or
 * finishes the activity.
 */
package com.selvono.rxb.home.message.class_.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import cn.droidlover.xdroidmvp.mvp.CommenView
import cn.droidlover.xdroidmvp.mvp.CommonPresenter
import cn.droidlover.xdroidmvp.router.Router
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.home.base.BaseHomeActivity
import com.selvono.rxb.home.message.class_.fragment.BannedFragment
import com.selvono.rxb.home.message.class_.fragment.ClassRingFragment
import com.selvono.rxb.util.SharePareUtil
import javax.inject.Inject

class ClassRingActivity : BaseHomeActivity<CommenView, CommonPresenter>(), View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Each value is passed as the second argument of ClassRingFragment.newInstance to tell the tab
     * fragments apart; the banned tab uses BannedFragment and takes none.
     */
    companion object {
        val all: String = ""
        val my: String = "0"
        val classHonor: String = "1"
        val classGrow: String = "2"
        val myGrow: String = "3"
    }


    @Inject
    lateinit var mPresent: CommonPresenter

    override fun mPresenterCreate(): CommonPresenter {
        DaggerDaggerCompcoent.builder().appCompcoent((application as AppApplication).getAppCompcoent()).build().inject(this)
        return mPresent
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_class_ring
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun setListener() {
        findViewById<ImageButton>(R.id.img_back).setOnClickListener(this)
        findViewById<TextView>(R.id.text_publish).setOnClickListener(this)
        findViewById<TextView>(R.id.textMessage).setOnClickListener(this);
        findViewById<RadioGroup>(R.id.radioGroup).setOnCheckedChangeListener(this);
    }

    private var allFragment: ClassRingFragment? = null
    private var myFragment: ClassRingFragment? = null
    private var classHonorFragment: ClassRingFragment? = null
    private var classGrowFragment: ClassRingFragment? = null
    private var bannedFragment: BannedFragment? = null
    private var growFragment: ClassRingFragment? = null

    override fun initData(savedInstanceState: Bundle?) {

        showStatusBar();
        // maxPower may be null; then powerId is null, both comparisons below are true and the
        // banned tab is shown. For example, powerId 3 or 4 hides it, while 1 or a null result
        // shows it.
        val maxPower = SharePareUtil.getMaxPower(getApplicationContext())
        // The banned tab is hidden for power ids 3 and 4
        if (maxPower?.powerId != 4) {
            if (maxPower?.powerId != 3) {
                findViewById<RadioButton>(R.id.bannedButton).visibility = View.VISIBLE
            } else {
                findViewById<RadioButton>(R.id.bannedButton).visibility = View.GONE
            }
        } else {
            findViewById<RadioButton>(R.id.bannedButton).visibility = View.GONE
        }

        // getStringExtra returns null when the extra is missing, which is why both fields are
        // nullable; the values go on to the fragments and to the publish screen.
        classId = intent.getStringExtra("classId")
        gradeId = intent.getStringExtra("gradeId")
        // On every creation, all six tab fragments are built, but only allFragment is added to the
        // content container. setMFragment records it as the current fragment, which later
        // switchFragment calls start from.
        allFragment = ClassRingFragment.newInstance(classId, all);
        myFragment = ClassRingFragment.newInstance(classId, my);
        classHonorFragment = ClassRingFragment.newInstance(classId, classHonor);
        classGrowFragment = ClassRingFragment.newInstance(classId, classGrow);
        bannedFragment = BannedFragment.newInstance(classId);
        growFragment = ClassRingFragment.newInstance(classId, myGrow)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(com.quadanix.common.R.id.content, allFragment!!).commit()
            setMFragment(allFragment)
            findViewById<RadioButton>(R.id.allButton).isChecked = true
        } else {
            // Fragments restored by the system into the content container are replaced by the new ones.
            val transaction = supportFragmentManager.beginTransaction()
            // The removals and the new add share one transaction, so after commit the container
            // holds only the new allFragment.
            supportFragmentManager.fragments.filter { it.id == com.quadanix.common.R.id.content }.forEach { transaction.remove(it) }
            transaction.add(com.quadanix.common.R.id.content, allFragment!!).commit()
            setMFragment(allFragment)
            // Falls back to the all tab when no id was saved. If nothing was checked at save time,
            // the stored id is -1; check(-1) clears the selection and onCheckedChanged matches no
            // branch, so allFragment stays shown.
            val id = savedInstanceState.getInt("id", findViewById<RadioButton>(R.id.allButton).getId());
            findViewById<RadioGroup>(R.id.radioGroup).check(id);
            // Called directly so the current fragment moves from allFragment to the restored tab's
            // fragment.
            onCheckedChanged(findViewById(R.id.radioGroup), id)
        }
    }

    private var classId: String? = ""
    private var gradeId: String? = ""
    /**
     * Maps each radio button id to its prebuilt fragment; any other id, such as -1, changes
     * nothing.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            R.id.myButton -> switchFragment(myFragment);
            R.id.classHonorButton -> switchFragment(classHonorFragment);
            R.id.classGrowButton -> switchFragment(classGrowFragment);
            R.id.allButton -> switchFragment(allFragment);
            R.id.bannedButton -> switchFragment(bannedFragment);
            R.id.growButton -> switchFragment(growFragment);

        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stored under the key that initData reads back on recreation, before the superclass saves
        // its own state.
        outState.putInt("id", findViewById<RadioGroup>(R.id.radioGroup).getCheckedRadioButtonId());
        super.onSaveInstanceState(outState)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Passes the current classId and gradeId, either of which may be null, to the publish
            // screen.
            R.id.text_publish -> {
                Router.newIntent(context).to(NewClassRingEventActivity::class.java).putString("classId", classId).putString("gradeId", gradeId).launch();
            }
            R.id.img_back -> finish()
            // Opens the message screen with no extras.
            R.id.textMessage -> Router.newIntent(context).to(ClassRingMessageActivity::class.java).launch()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun startRefresh(isShowLoadingView: Boolean) {

    }
}
