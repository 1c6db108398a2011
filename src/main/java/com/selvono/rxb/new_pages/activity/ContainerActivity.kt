/*
 * ContainerActivity shows one screen chosen by the string extra "Router" in its launch Intent, by
 * putting the matching fragment into R.id.layoutContainer. initView sets the layout and status
 * bar, then runs a when on the route. Some routes build the fragment through its newInstance
 * factory from typed extras and pass it to loadRootFragment. The others create the fragment
 * directly and go through replaceFragment, which sets the fragment's arguments to the whole Intent
 * extras before committing. If the route is missing or matches no branch, nothing is added and the
 * container stays empty.
 */
package com.selvono.rxb.new_pages.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import cn.droidlover.xdroidmvp.kit.StatusBarCompat
import com.selvono.rxb.HomeActivity
import com.selvono.rxb.R
import com.selvono.rxb.base.common_base.BaseActivity
import com.selvono.rxb.jixiao.pingjia.fragment.EvaluationAppealDetailsListFragment
import com.selvono.rxb.jixiao.pingjia.fragment.EvaluationRankFragment
import com.selvono.rxb.jixiao.pingjia.fragment.MyRatingFragment
import com.selvono.rxb.jixiao.ui.fragment.AmendRulesFragment
import com.selvono.rxb.jixiao.ui.fragment.CheckingDetailFragment
import com.selvono.rxb.jixiao.ui.fragment.ChooseContactFragment
import com.selvono.rxb.jixiao.ui.fragment.DetailsShenSuShenHeFragment
import com.selvono.rxb.jixiao.ui.fragment.GroupCheck2And3Fragment
import com.selvono.rxb.jixiao.ui.fragment.JXCheckingFragment
import com.selvono.rxb.jixiao.ui.fragment.JxEvaluatingDetailRuleFragment
import com.selvono.rxb.jixiao.ui.fragment.JxRankFragment
import com.selvono.rxb.jixiao.ui.fragment.JxTeacherGroupFragment
import com.selvono.rxb.jixiao.ui.fragment.ManualScoreDetailFragment
import com.selvono.rxb.jixiao.ui.fragment.ManualScoring1Fragment
import com.selvono.rxb.jixiao.ui.fragment.ManualScoringFragment
import com.selvono.rxb.jixiao.ui.fragment.MyJiXiaoFragment
import com.selvono.rxb.jixiao.ui.fragment.TeacherKaoheListFragment
import com.selvono.rxb.jixiao.ui.fragment.TeacherShenSuFragment
import com.selvono.rxb.jixiao.ui.fragment.ThirdCheckingFragment
import com.selvono.rxb.jixiao.ui.fragment.YearlyKaoHeFragment
import com.selvono.rxb.new_pages.fragment.add_student.AddStudentFragment
import com.selvono.rxb.new_pages.fragment.bind_phone.BindPhoneFragment
import com.selvono.rxb.new_pages.fragment.care_selector.CareSelectorFragment
import com.selvono.rxb.new_pages.fragment.class_selector.ClassSelectorFragment
import com.selvono.rxb.new_pages.fragment.daily_report.DailyReportFragment
import com.selvono.rxb.new_pages.fragment.find_student.FindStudentFragment
import com.selvono.rxb.new_pages.fragment.focus_on_care.FocusOnCareFragment
import com.selvono.rxb.new_pages.fragment.register.RegisterFragment
import com.selvono.rxb.new_pages.fragment.school_curture.SchoolCurtureFragment
import com.selvono.rxb.new_pages.fragment.school_curture.curture_detail.CurtureDetailFragment
import com.selvono.rxb.new_pages.model.SchoolCurtureMainList
import com.selvono.rxb.new_pages.utils.LogUtil
import com.quanodex.app.fragment.circle.post_new_circle.PostNewCircleFragment

class ContainerActivity : BaseActivity() {

    override fun showLoadingDialog() {

    }

    override fun dismissLoadingDialog() {

    }

    override fun getContext(): Context {
        return this
    }

    override fun initView(savedInstanceState: Bundle?) {

        setContentView(R.layout.activity_container)

        val params: WindowManager.LayoutParams = window.attributes

        // Clears only the FLAG_FULLSCREEN bit and keeps every other flag. For example, flags
        // holding FLAG_FULLSCREEN plus one other bit keep just that other bit. The attributes are
        // written back to the window on the next line so the change takes effect.
        params.flags = params.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
        window.attributes = params

        // The value returned by StatusBarCompat.compat is treated as nullable, so its background
        // is set only when it is non-null.
        StatusBarCompat.compat(this, ContextCompat.getColor(this, R.color.image_overlay_false)).apply {
            if (this != null) {
                setBackgroundColor(resources.getColor(R.color.image_overlay_false))
            }
        }


        /**
         * 根据传参（router）加载对应的fragemnt
         */
        intent.getStringExtra("Router")?.let {
            when (it) {
                "class_selector" -> {
                    // The default is true here, but the "circledetail" route below defaults isMine
                    // to false.
                    val isMine = intent.getBooleanExtra("isMine", true)
                    loadRootFragment(R.id.layoutContainer, ClassSelectorFragment.newInstance(isMine))

                }

                "focus_on_care" -> {
                    // Empty strings are passed for both factory arguments.
                    loadRootFragment(R.id.layoutContainer, FocusOnCareFragment.newInstance("", ""))
                }


                "care_condition" -> {
                    loadRootFragment(R.id.layoutContainer, CareSelectorFragment.newInstance("", ""))
                }

                "schoolcurture" -> { // 这里是转回学校文化长文页面
                    // Without a "position" extra the page opens at position 1.
                    val position = intent.getIntExtra("position", 1);
                    loadRootFragment(R.id.layoutContainer, SchoolCurtureFragment.newInstance(position,""))
                }

                "postnewcircle" -> { // 跳转到发布新鲜事界面
                    // bigType falls back to 1 when the caller sends none.
                    val bigType = intent.getIntExtra("bigType", 1)
                    loadRootFragment(R.id.layoutContainer, PostNewCircleFragment.newInstance(bigType))
                }

                "parent_bind_Student" -> { // 通过成绩查询绑定学生
                    loadRootFragment(R.id.layoutContainer, FindStudentFragment.newInstance("", ""))
                }

                "phone_sms_code" -> { // 填写手机号输入验证码
                    // The help type is read from the extra named "where", with 2 as the default,
                    // and no second argument is passed.
                    val helpType = intent.getIntExtra("where", 2)
                    loadRootFragment(R.id.layoutContainer, BindPhoneFragment.newInstance(helpType, null))
                }

                "circledetail"-> {
                    val data = intent.getParcelableExtra<SchoolCurtureMainList>("detail")
                    val isMine = intent.getBooleanExtra("isMine",false)
                    // Logging runs before the null check, so a missing "detail" extra is logged as
                    // "null" first.
                    LogUtil.d(data.toString())
                    // data!! throws a NullPointerException and ends initView when the "detail"
                    // extra is absent.
                    loadRootFragment(R.id.layoutContainer, CurtureDetailFragment.newInstance(data!!, isMine))
                }

                "register_fragment" -> {
                    loadRootFragment(R.id.layoutContainer, RegisterFragment.newInstance())
                }

                "add_student" -> {
                    // A missing id becomes an empty string. Note that the factory takes schoolId
                    // first, then classId.
                    val classId = intent.getStringExtra("classId") ?: ""
                    val schoolId = intent.getStringExtra("schoolId") ?: ""
                    loadRootFragment(R.id.layoutContainer, AddStudentFragment.newInstance(schoolId, classId))

                }

                "daily_report_submit" ->{ // 每日上报提交
                    loadRootFragment(R.id.layoutContainer, DailyReportFragment.newInstance("",""))
                }


                "JXCheckingFragment" -> replaceFragment(JXCheckingFragment())
                "TeacherShenSuFragment" -> replaceFragment(TeacherShenSuFragment())
                "ManualScoring1Fragment" -> replaceFragment(ManualScoring1Fragment())
                "third_checking" -> replaceFragment(ThirdCheckingFragment())
                "My_Rating_DATA" -> replaceFragment(MyRatingFragment())
                "JxRankFragment" -> replaceFragment(JxRankFragment())
                "JxTeacherGroupFragment" -> replaceFragment(JxTeacherGroupFragment())
                "manual_scoring_detail" -> replaceFragment(ManualScoreDetailFragment())
                "manual_scoring_2" -> replaceFragment(ManualScoringFragment())
                "amend_rules_in_contact" -> replaceFragment(ChooseContactFragment())
                "amend_rules_fragment" -> replaceFragment(AmendRulesFragment())
                "yearly_evaluation_detail" -> replaceFragment(YearlyKaoHeFragment())
                "checking_detail" -> replaceFragment(CheckingDetailFragment())
                "group_checking_detail" -> replaceFragment(GroupCheck2And3Fragment())
                "DetailsShenSuShenHeFragment" -> replaceFragment(DetailsShenSuShenHeFragment())
                "JxEvaluatingDetailRuleFragment" -> replaceFragment(JxEvaluatingDetailRuleFragment())
                "TeacherKaoheListFragment" -> replaceFragment(TeacherKaoheListFragment())

                "EvaluationAppealDetailsListFragment" ->{
                    val evluationId = intent.getIntExtra("evluationId", 0)
                    val pageIndex = intent.getIntExtra("pageIndex", 0)
                    val aType = intent.getStringExtra("aType")
                    // This Bundle is set as the fragment's arguments, but replaceFragment then
                    // replaces the arguments with intent.extras. The fragment therefore sees the
                    // Intent's own extras, including these same keys whenever the caller sent
                    // them.
                    var fragmentTo =  EvaluationAppealDetailsListFragment()
                    var bundle =  Bundle();
                    bundle.putInt("evluationId",evluationId)
                    bundle.putInt("pageIndex",pageIndex)
                    bundle.putString("aType",aType)
                    fragmentTo.setArguments(bundle);
                    replaceFragment(fragmentTo)

                }
                "my_evaluation_detail" -> {
                    val fragment = MyJiXiaoFragment()
                    // Two extras are read here, "evaluationId" and "evluationId", each defaulting
                    // to 0, and they are stored under different bundle keys.
                    val evluationId = intent.getIntExtra("evaluationId", 0)
                    val evaId = intent.getIntExtra("evluationId", 0)
                    val data = intent.getStringExtra("data")
                    val openType = intent.getIntExtra("openType", 1)
                    val check_name = intent.getStringExtra("checkName")
                    val bundle = Bundle()
                    bundle.putInt("evluationId", evaId) //  这里有两个参数，有点乱
                    bundle.putInt(" ", evluationId)
                    bundle.putInt("openType", openType)
                    bundle.putString("data", data)
                    bundle.putString("check_name",check_name)

                    // As with the other branches, replaceFragment overwrites this bundle with
                    // intent.extras. The "check_name" entry is dropped, and only the Intent's
                    // "checkName" key stays.
                    fragment.arguments=bundle
                    replaceFragment(fragment)
                }

                "EvaluationRankFragment" -> {
                    // The id defaults to 0 and openType defaults to 1 when the extras are missing.
                    val evaId = intent.getIntExtra("evluationId", 0)
                    val openType = intent.getIntExtra("openType", 1)
                    val fragment = EvaluationRankFragment()
                    val bundle = Bundle();
                    bundle.putInt("evluationId", evaId)
                    bundle.putInt("openType", openType)
                    fragment.setArguments(bundle);
                    replaceFragment(fragment)
                }



            }


        }


    }


    /**
     * Puts the fragment into the same container that loadRootFragment uses, with replace, so any
     * fragment already there is removed.
     */
    private fun replaceFragment(fragment: Fragment) {
        val fm = supportFragmentManager;
        val transaction = fm.beginTransaction()
        // Assigning here overrides any arguments the caller set earlier. The fragment gets the
        // launching Intent's extras, which are null when the Intent carries none.
        fragment.arguments = intent.extras
        // commit() schedules the transaction asynchronously, so the fragment is not attached yet
        // when initView returns.
        transaction.replace(R.id.layoutContainer, fragment).commit()
    }


    /**
     * 返回到主页面（HomeActivit）
     */
    fun jumpToHome() {
        // Opens HomeActivity and then finishes this container, so this screen is not kept behind
        // the home screen.
        startActivity(Intent(this, HomeActivity::class.java))
        finish()
    }

    override fun initData() {

    }

    override fun initListener() {

    }

    /**
     * Returns the same support FragmentManager that replaceFragment uses for its transactions.
     */
    override fun getManager(): FragmentManager {
        return supportFragmentManager
    }


}
