/*
 * Hosts the class circle screen, where a radio group of tabs switches child fragments inside
 * R.id.content. Most tabs are ClassRingFragment instances built with the class id and a type
 * string; the banned tab is a BannedFragment. initData sizes the status-bar spacer, hides the
 * banned tab for some power levels and builds all the tab fragments. It then adds the "all" tab
 * and, on restore, re-selects the saved tab. mFragment records the visible child, and
 * switchFragment hides it before showing or adding the next one, so it has to be set before any
 * switch. Publish and message clicks open activities through Router.
 */
package com.selvono.rxb.home.message.class_.fragment

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import cn.droidlover.xdroidmvp.mvp.CommenView
import cn.droidlover.xdroidmvp.mvp.CommonPresenter
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPFragment
import cn.droidlover.xdroidmvp.mvp.layout.XFragment
import cn.droidlover.xdroidmvp.router.Router

import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.myview.StatusBarCompat
import com.selvono.rxb.home.message.class_.activity.ClassRingMessageActivity
import com.selvono.rxb.home.message.class_.activity.NewClassRingEventActivity
import com.selvono.rxb.util.SharePareUtil

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_class_ring.*

/***
 * Description:班级圈
 */
class SClassEventFragment: BaseMVPFragment<CommenView, CommonPresenter>(), CommenView, View.OnClickListener {

    private var allFragment: ClassRingFragment? = null               //全部的展示fragment
    private var myFragment: ClassRingFragment? = null                //我的展示fragment
    private var growFragment: ClassRingFragment? = null              //成长的展示fragment
    private var classHonorFragment: ClassRingFragment? = null        //班级荣誉的展示fragment
    private var classGrowFragment: ClassRingFragment? = null         //班级成长的展示fragment
    private var bannedFragment: BannedFragment? = null

    // Set to allFragment in initData; switchFragment casts it to Fragment to hide it, so it must
    // not be null when a tab changes.
    private  var mFragment : XFragment? = null                       //当前的碎片还是原来的碎片

    private var classId :String?= ""                        //班级id,转型
    private var gradeId :String?= ""

    @Inject
    lateinit var mPresent: CommonPresenter
    override fun mPresenterCreate(): CommonPresenter {

        DaggerDaggerCompcoent.builder().appCompcoent((context.application as AppApplication).getAppCompcoent()).build().inject(this)
        return mPresent
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_class_ring
    }

    override fun setListener() {
        //退出当前界面，不添加
        img_back.setOnClickListener(this)
        //发布动态,添加监听
        text_publish.setOnClickListener(this)
        textMessage.setOnClickListener(this)
        // Each "as XFragment" cast throws if that field is still null, so the tab fragments must
        // be built before a tab can be checked.
        radioGroup.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.allButton -> switchFragment(allFragment as XFragment)
                R.id.myButton -> switchFragment(myFragment as XFragment)
                R.id.classHonorButton -> switchFragment(classHonorFragment as XFragment)
                R.id.classGrowButton -> switchFragment(classGrowFragment as XFragment)
                R.id.bannedButton -> switchFragment(bannedFragment as XFragment)
                R.id.growButton -> switchFragment(growFragment as XFragment)
            }
        }

    }

    override fun initData(savedInstanceState: Bundle?) {
        textTitle.visibility = View.VISIBLE
        // textTitle serves as a spacer as tall as the status bar.
        textTitle.height = StatusBarCompat.getStatusBarHeight(context)

        val userInfo = SharePareUtil.getUserInfo(context.applicationContext)
        val minPower = SharePareUtil.getMinPower(context.applicationContext)
        var powerId = minPower?.powerId

        //权限为4或3时隐藏禁言条目
        if (powerId !=null && powerId == 4 ) {
            bannedButton.visibility = View.GONE
        }else if (powerId !=null && powerId == 3) {
            bannedButton.visibility = View.GONE
        }else {
            // A null powerId or any other value, e.g. 1, leaves the banned tab visible.
            bannedButton.visibility = View.VISIBLE
        }

        var schoolClassVo = userInfo?.schoolClassVo

        // classId is converted to Int and back to a string; a missing schoolClassVo or classId
        // leaves it null through the safe calls.
        classId = schoolClassVo?.classId?.toInt()?.toString()

        gradeId = schoolClassVo?.gradeId



        // The tab fragments are created, and allFragment added, on every start. On restore, the
        // restored fragments are replaced and the saved tab id is checked again, with allButton's
        // id as the default.
        allFragment = ClassRingFragment.newInstance(classId, all)
        myFragment = ClassRingFragment.newInstance(classId, my)
        classHonorFragment = ClassRingFragment.newInstance(classId, classHonor)
        classGrowFragment = ClassRingFragment.newInstance(classId, classGrow)
        bannedFragment = BannedFragment.newInstance(classId)
        growFragment = ClassRingFragment.newInstance(classId, myGrow)
        if (savedInstanceState == null) {

            // On a first start only the "all" tab is added; the other tabs are added the first
            // time switchFragment reaches them.
            var transaction = childFragmentManager!!.beginTransaction()
            transaction.add(R.id.content, allFragment!!).commit()
            mFragment = allFragment
            allButton.isChecked = true
        } else {
            var transaction = childFragmentManager!!.beginTransaction()
            // Removes every restored child so the new instances are the only ones in R.id.content;
            // otherwise the restored copies would stay in the container beside the new ones.
            childFragmentManager!!.fragments.forEach { transaction.remove(it) }
            transaction.add(R.id.content, allFragment!!).commit()
            mFragment = allFragment

            // Falls back to allButton's id when no tab id was saved.
            val id = savedInstanceState.getInt("id", allButton.getId())
            radioGroup.check(id)
            // The listener is set only after initData, so the saved tab is switched to directly.
            when (id) {
                R.id.myButton -> switchFragment(myFragment)
                R.id.classHonorButton -> switchFragment(classHonorFragment)
                R.id.classGrowButton -> switchFragment(classGrowFragment)
                R.id.bannedButton -> switchFragment(bannedFragment)
                R.id.growButton -> switchFragment(growFragment)
            }
        }

        /*
        这里先隐藏
         */
        img_back.visibility = View.GONE
    }


    //Fragment的切换
    private fun switchFragment(fragment : XFragment?) {
        if (fragment != null) {
            // Choosing the tab that is already shown does nothing.
            if (mFragment != fragment) {
               //判断当前的碎片是否already add
                if (fragment!!.isAdded) {
                    //获取transaction
                    var transaction = childFragmentManager!!.beginTransaction()
                    transaction.hide(mFragment as Fragment).show(fragment).commit()
                } else {
                    var transaction = childFragmentManager!!.beginTransaction()
                    transaction.hide(mFragment as Fragment).add(R.id.content, fragment).commit()
                }
                mFragment = fragment
            }
        }
    }

    override fun startRefresh(isShowLoadingView: Boolean) {
    }


    companion object {
        /**
         * Type strings passed to ClassRingFragment.newInstance, one for each tab.
         */
        val all: String = ""
        val my: String = "0"
        val classHonor: String = "1"
        val classGrow: String = "2"
        val myGrow: String = "3"
    }


    override fun onSaveInstanceState(outState: Bundle) {
        // RadioGroup returns -1 when no tab is checked; on restore, check(-1) clears the selection
        // and no branch of the when switches.
        outState.putInt("id",radioGroup.getCheckedRadioButtonId())
        super.onSaveInstanceState(outState)
    }

    override fun onClick(v: View?) {

        when(v?.id){
            // The new post screen receives the class and grade ids read in initData, which may be
            // null.
            R.id.text_publish ->{
                //发布动态
                Router.newIntent(context)
                        .to(NewClassRingEventActivity::class.java)
                        .putString("classId",classId)
                        .putString("gradeId",gradeId)
                        .launch()
            }
            R.id.textMessage ->{
                Router.newIntent(context)
                        .to(ClassRingMessageActivity::class.java)
                        .launch()
            }
        }
    }


}
