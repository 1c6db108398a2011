/*
 * Shows the roll-call menu and sends each entry to its own screen. initData shows the grade entry
 * only when the stored user's attendanceType is 2 and hides it otherwise. The class entry opens
 * CheckClassActivity in CheckClass mode, the grade entry opens CountOfGradeActivity, and the
 * dormitory entry only shows a message. The presenter is injected by Dagger in mPresenterCreate,
 * which returns the injected field.
 */
package com.selvono.rxb.home.attendance.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import butterknife.OnClick

import cn.droidlover.xdroidmvp.mvp.CommenView
import cn.droidlover.xdroidmvp.mvp.CommonPresenter
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.router.Router

import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.util.SharePareUtil

import javax.inject.Inject

/**
 * describe:自动点名activity
 */
class AutoCheckActivity : BaseMVPActivity<CommenView,CommonPresenter>() {


    @Inject
    lateinit var mPresenter: CommonPresenter
    override fun getLayoutId(): Int
        = R.layout.activity_auto_check
    override fun getPullRefreshLayoutID(): Int
        = 0
    override fun getStateLayoutID(): Int
        = 0

    override fun setListener() {
    }

    override fun startRefresh(isShowLoadingView: Boolean) {

    }

    override fun initData(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.text_id).text = "自动点名"
        // Needs stored user info with a non-null attendanceType, because both !! throw otherwise;
        // any value other than 2 hides the grade entry.
        if (SharePareUtil.getUserInfo(applicationContext)!!.attendanceType!! != 2) {
            findViewById<ConstraintLayout>(R.id.constraint_grade).visibility = View.GONE
        }else{
            findViewById<ConstraintLayout>(R.id.constraint_grade).visibility=View.VISIBLE
        }
    }

    @OnClick(R.id.back,R.id.constraint_grade,R.id.constraint_class,R.id.constraint_dormitory)
    fun onClick(view: View) {
        when(view.id){
            //按班教室考勤记录
            R.id.constraint_class ->{
                // Same target as the statistics entry on the attendance home screen, but the flag
                // selects the CheckClass mode.
                Router.newIntent(context).to(CheckClassActivity::class.java)
                    .putInt("flag",CheckClassActivity.CheckClass).launch()
            }
            R.id.constraint_dormitory ->{
                // No screen is opened here; the user only sees a text message.
                showMessage("正在开发中...")
            }
            //按年级考勤记录
            R.id.constraint_grade ->{
                Router.newIntent(context).to(CountOfGradeActivity::class.java)
                    .launch()
            }
            R.id.back -> {
                finish()
            }
        }
    }

    /**
     * Injection has to finish before the return, because mPresenter is lateinit and only Dagger
     * sets it.
     */
    override fun mPresenterCreate(): CommonPresenter {
        DaggerDaggerCompcoent.builder()
            .appCompcoent((context.application as AppApplication).appCompcoent)
            .build()
            .inject(this)
        return mPresenter
    }
}
