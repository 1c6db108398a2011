/*
 * Lets a registering user pick a role from a radio group, shows the matching role page in a view
 * pager, and passes the confirm tap on to that page. initData reads the school bean from the
 * intent, may disable the student option for the school's type, and attaches an adapter over a
 * page list that starts empty. The first radio change fills the list with four pages, and each
 * change then moves the pager to the page for the checked button. Page order (head teacher,
 * teacher, parent, student) is the index mapping shared by onClick and the change listener.
 */
package com.selvono.rxb.login.register.activity

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity

import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.login.register.beas.InvitationSchoolMessage
import com.selvono.rxb.login.register.fragment.ChildPowerFragment
import com.selvono.rxb.login.register.fragment.HTeacherPowerFragment
import com.selvono.rxb.login.register.fragment.ParentPowerFragment
import com.selvono.rxb.login.register.fragment.TeacherPowerFragment
import com.selvono.rxb.login.register.present.QueryVerificationCodeFragmentPresenter

import kotlinx.android.synthetic.main.fragment_third_register.*

import javax.inject.Inject

class PowerChoiceActivity : BaseMVPActivity<IViewInterface.IQueryVerificationCodeFragmentView, QueryVerificationCodeFragmentPresenter>(),View.OnClickListener {


    /**
     * Set by the Dagger injection in mPresenterCreate, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mPresenter : QueryVerificationCodeFragmentPresenter
    private var pagerAdapter: FragmentPagerAdapter? = null
    /**
     * Stays empty until the first radio change; its order must match the button-to-index mapping
     * used in onClick and setListener.
     */
    internal var pageModels = mutableListOf<Fragment>()

    /**
     * Chooses the page from the checked button, not from v, and calls its own onClick. getOrNull
     * yields null while the list is empty, so a tap before any selection does nothing. Each page
     * must implement View.OnClickListener or the cast throws.
     */
    override fun onClick(v: View?) {
        when(mutilRadilGroup.checkedRadioButtonId){
        R.id.textHeadTeacher->  pageModels.getOrNull(0)?.let {
            (it as View.OnClickListener).onClick(null)
        }
        R.id.textTeacher-> pageModels.getOrNull(1)?.let {
            (it as View.OnClickListener).onClick(null)
        }
        R.id.textParent-> pageModels.getOrNull(2)?.let {
            (it as View.OnClickListener).onClick(null)
        }
        R.id.textStudent-> pageModels.getOrNull(3)?.let {
        (it as View.OnClickListener).onClick(null)
    }
    }
    }

    override fun mPresenterCreate() : QueryVerificationCodeFragmentPresenter {
        // Builds a component from the application's component and injects this activity, so the
        // application object must be an AppApplication.
        DaggerDaggerCompcoent.builder().appCompcoent((context.application as AppApplication).appCompcoent).build().inject(this)
        return mPresenter
    }

    override fun getLayoutId() = R.layout.fragment_third_register

    override fun getStateLayoutID() = 0
    override fun getPullRefreshLayoutID() = 0

    override fun setListener() {
        textConfirm.setOnClickListener(this)
        textStudent.setOnClickListener {
            showMessage("来了老弟")
        }
        mutilRadilGroup.setOnCheckedChangeListener { _, _ ->
            if (textNotice.visibility == View.VISIBLE){
                textNotice.visibility = View.GONE
            }
            if (textConfirm.visibility == View.GONE){
                textConfirm.visibility = View.VISIBLE
            }
            // Pages are created only on the first change; later changes just move the pager,
            // animating to index 0–3.
            if (pageModels.isNullOrEmpty()){
                initPages()
            }
            //切换页面
            when(mutilRadilGroup.checkedRadioButtonId){
                R.id.textHeadTeacher-> mViewPage.setCurrentItem(0 ,true)
                R.id.textTeacher-> mViewPage.setCurrentItem(1 ,true)
                R.id.textParent-> mViewPage.setCurrentItem(2 ,true)
                R.id.textStudent-> mViewPage.setCurrentItem(3 ,true)
            }
        }

    }

    override fun initData(savedInstanceState: Bundle?) {
        toolbar.setNavigationIcon(R.drawable.left_goback)
        toolbar.setNavigationOnClickListener { finish() }
        // A missing bean or empty grade list gives type "", which matches no branch and leaves the
        // student option enabled. Only the first grade's gradeType is checked.
        val bean: InvitationSchoolMessage.ReturnValueBean? = intent.getParcelableExtra("schoolBean")
        val gradeList = bean?.gradeList
        val type = if (gradeList.isNullOrEmpty()){
            ""
        }else{
            gradeList.get(0).gradeType
        }
        // Each of the four listed types disables the student button and sets the same notice; any
        // other type changes neither.
        when(type){
            "幼儿园"->{
                textStudent.isEnabled = false
                textNotice.text = "请选择上方身份\n当前学校类型,不支持学生注册"
            }
            "小学"->{
                textStudent.isEnabled = false
                textNotice.text = "请选择上方身份\n当前学校类型,不支持学生注册"
            }
            "初级中学"->{
                textStudent.isEnabled = false
                textNotice.text = "请选择上方身份\n当前学校类型,不支持学生注册"
            }
            "高级中学"->{
                textStudent.isEnabled = false
                textNotice.text = "请选择上方身份\n当前学校类型,不支持学生注册"
            }
        }
        // The adapter starts with a count of 0 and shows nothing until initPages fills pageModels.
        initViewPage()
    }
    //初始化四个页面
    private fun initPages() {
        pageModels.add(HTeacherPowerFragment())
        pageModels.add(TeacherPowerFragment())
        pageModels.add(ParentPowerFragment())
        pageModels.add(ChildPowerFragment())
        // Tells the adapter the count went from 0 to 4, so the pager can take the setCurrentItem
        // call that follows.
        pagerAdapter?.notifyDataSetChanged()
    }

    private fun initViewPage() {
        pagerAdapter = object : FragmentPagerAdapter(supportFragmentManager){
            override fun getItem(position: Int)  = pageModels.get(position)
            override fun getCount() = pageModels.size
        }
        mViewPage.adapter = pagerAdapter
    }

    override fun startRefresh(showLoadingView: Boolean) {

    }

    companion object {
        val registerRequestCode = 22
    }

}
