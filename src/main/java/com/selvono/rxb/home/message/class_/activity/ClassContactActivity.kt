/*
 * Shows a class contact list split into student, parent and teacher tabs, each tab a
 * ClassContactFragment built from a type code, a school id and the "classId" extra. initData reads
 * the user's highest power id and decides which tabs exist. Power 3 gets only the teacher list,
 * power 4 gets students and teachers, and any other value gets all three. switchFragment swaps the
 * visible fragment in R.id.content. onSaveInstanceState stores the checked tab id, and initData
 * reads it back after recreation. updataData relabels the tabs with head counts.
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
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.mvp.layout.XFragment

import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.home.message.class_.class_contact.OneYear
import com.selvono.rxb.home.message.class_.fragment.ClassContactFragment
import com.selvono.rxb.home.message.class_.fragment.ContactListener
import com.selvono.rxb.util.SharePareUtil

import javax.inject.Inject

class ClassContactActivity : BaseMVPActivity<CommenView, CommonPresenter>(), View.OnClickListener, ContactListener {


    /**
     * Each tab fragment stays null unless initData creates it for the current power id, so which
     * of them exist depends on the role.
     */
    private var parentFragment: ClassContactFragment? = null
    private var studentFragment: ClassContactFragment? = null
    /**
     * The fragment currently visible in R.id.content. switchFragment hides it before showing
     * another, and uses it to skip switching to the same tab.
     */
    private var mFragment: XFragment? = null
    private var teacherFragment: ClassContactFragment?=null


    /**
     * Type codes passed to ClassContactFragment.newInstance, one for each tab.
     */
    private val studentType="0"
    private val parentType="1"
    private val teacherType="2"

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }
    override fun startRefresh(isShowLoadingView: Boolean) {
    }
    /**
     * Relabels the tabs only when exactly three entries arrive, read in order student, parent,
     * teacher. For example, totalNum 30 at index 0 gives "学生(30)". A null list or any other size
     * leaves the labels unchanged.
     */
    override fun updataData(oneYearList: List<OneYear>?) {
        if(oneYearList!=null&&oneYearList.size==3){
            findViewById<RadioButton>(R.id.studentButton).text = "学生" +"(" +  (oneYearList[0].totalNum )+ ")"
            findViewById<RadioButton>(R.id.parentButton).text =  "家长" +"(" +  (oneYearList[1].totalNum )+ ")"
            findViewById<RadioButton>(R.id.teacherButton).text =  "老师" +"(" +  (oneYearList[2].totalNum )+ ")"
        }
    }

    @Inject
    lateinit var mPresent : CommonPresenter
    /**
     * Builds the Dagger component from the application's app component and injects this activity,
     * which fills mPresent before it is returned.
     */
    override fun mPresenterCreate(): CommonPresenter {
        DaggerDaggerCompcoent.builder().appCompcoent((application as AppApplication).getAppCompcoent()).build().inject(this)
        return mPresent
    }

    override fun setListener() {
        findViewById<ImageButton>(R.id.img_back).setOnClickListener(this)
        // Maps the checked id to its fragment with !!, so each checkable tab must have had its
        // fragment created in initData.
        findViewById<RadioGroup>(R.id.radioGroup).setOnCheckedChangeListener { _, i ->
            when (i) {
                R.id.teacherButton -> switchFragment(teacherFragment!!)
                R.id.studentButton -> switchFragment(studentFragment!!)
                R.id.parentButton -> switchFragment(parentFragment!!)
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        findViewById<TextView>(R.id.text_id).text = "通讯录"
        // Every branch below asserts this extra is non-null with !!.
        val classId = intent.getStringExtra("classId")
        val userInfo = SharePareUtil.getUserInfo(context.applicationContext)
        val maxPower = SharePareUtil.getMaxPower(context.applicationContext)
        val powerType = maxPower?.powerId

        // Fragments are created, and the first one added, on every start. On recreation the
        // restored ones are removed first and the saved tab id is checked again afterwards.
        if (savedInstanceState != null) {
            val transaction = supportFragmentManager.beginTransaction()
            supportFragmentManager.fragments.filter { it.id == R.id.content }.forEach { transaction.remove(it) }
            transaction.commit()
        }
        run {
            when (powerType) {
                // Power 3: only the teacher list. The school id comes from userInfo.schoolClassVo,
                // and the whole radio group is hidden, so no tab switch can come from the UI.
                3-> {
                    var schoolId:String?=null
                    if(userInfo!=null){
                        val parentSclassVo = userInfo.schoolClassVo
                        schoolId = parentSclassVo?.schoolId
                    }
                    findViewById<RadioButton>(R.id.studentButton).visibility = View.GONE
                    findViewById<RadioButton>(R.id.parentButton).visibility = View.GONE
                    findViewById<RadioGroup>(R.id.radioGroup).visibility = View.GONE
                    teacherFragment=ClassContactFragment.newInstance(teacherType,schoolId,classId!!)
                    supportFragmentManager.beginTransaction().add(R.id.content, teacherFragment!!).commit()
                    mFragment = teacherFragment

                }
                 // Power 4: students and teachers. The school id is read from userInfo directly,
                 // and the parent button is hidden, so parentFragment stays null.
                 4->{
                     var schoolId:String?=null
                     if(userInfo!=null){
                         val parentSclassVo = userInfo.schoolId
                         schoolId =parentSclassVo
                     }
                     findViewById<RadioButton>(R.id.parentButton).visibility = View.GONE
                     studentFragment=ClassContactFragment.newInstance(studentType,schoolId,classId!!)
                     teacherFragment=ClassContactFragment.newInstance(teacherType,schoolId,classId)
                     supportFragmentManager.beginTransaction().add(R.id.content, studentFragment!!).commit()
                     mFragment = studentFragment
                     // This only updates the RadioGroup. mFragment is already studentFragment, so
                     // switchFragment would return early even if it were called.
                     findViewById<RadioButton>(R.id.studentButton).setChecked(true)
                 }
                 else-> {
                     var schoolId:String?=null
                     if(userInfo!=null){
                         schoolId = userInfo.schoolId
                     }
                     studentFragment=ClassContactFragment.newInstance(studentType,schoolId,classId!!)
                     parentFragment=ClassContactFragment.newInstance(parentType,schoolId,classId)
                     teacherFragment=ClassContactFragment.newInstance(teacherType,schoolId,classId)
                     supportFragmentManager.beginTransaction().add(R.id.content, studentFragment!!).commit()
                     mFragment = studentFragment
                     findViewById<RadioButton>(R.id.studentButton).setChecked(true)

                 }
            }
        }
        if (savedInstanceState != null) {
            // Defaults to the student button's id when the bundle has no "id". Under power 3
            // nothing is checked, so the saved value is -1 and check(-1) just clears the group.
            val id = savedInstanceState.getInt("id", findViewById<RadioButton>(R.id.studentButton).id)
            findViewById<RadioGroup>(R.id.radioGroup).check(id)
            // The listener is set only after initData, so the saved tab is switched to directly.
            when (id) {
                // No student case is needed, because initData has already made the student list
                // current wherever it exists.
                R.id.teacherButton -> switchFragment(teacherFragment)
                R.id.parentButton -> switchFragment(parentFragment)
            }
        }
    }

    /**
     * Does nothing when the target is null or already current. Otherwise it hides the current
     * fragment and adds the target on first use, or shows it if it is already added. Fragments
     * therefore stay in the container instead of being replaced. mFragment must already be set by
     * initData.
     */
    private fun switchFragment(fragment: XFragment?) {
        if (fragment == null || mFragment == fragment) return

        if (!fragment.isAdded) {
            supportFragmentManager.beginTransaction().hide(mFragment!!).add(R.id.content, fragment).commit()
        } else {
            supportFragmentManager.beginTransaction().hide(mFragment!!).show(fragment).commit()
        }
        mFragment = fragment
    }


    override fun onSaveInstanceState(outState: Bundle) {
        // Read back in initData under the same key to restore the selected tab.
        outState.putInt("id", findViewById<RadioGroup>(R.id.radioGroup).checkedRadioButtonId)
        super.onSaveInstanceState(outState)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_back -> finish()
        }
    }

    override fun getLayoutId(): Int {
       return R.layout.activity_class_contact
    }

    override fun getStateLayoutID(): Int {
        return 0
    }




}
