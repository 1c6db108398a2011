/*
 * Shows the signed-in user's daily operation status and a term or monthly standing, loaded once
 * through the injected presenter. initData reads the stored max power id into powerId, sets the
 * hint text and calls loadDate: the teacher endpoint for any id other than 3, or the parent
 * endpoint with class ids for 3. The presenter answers through loadSuccess, which fills the daily
 * panel and then one of two monthly layouts chosen by the same powerId, or through loadError.
 * powerId must therefore be set before a response arrives, or the wrong monthly layout is filled.
 */
package com.selvono.rxb.mine.integral.activitys

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity

import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.util.SharePareUtil

import javax.inject.Inject

/**
 * onClick only receives clicks from views given this activity as their listener; setListener wires
 * imageFinish to finish() directly instead.
 */
class IntegralOrderActivity : BaseMVPActivity<IViewInterface.INewIntegralActivityView, NewIntegralActivityPresenter>(), IViewInterface.INewIntegralActivityView, View.OnClickListener {

    @Inject
    lateinit var mPresent: NewIntegralActivityPresenter
    /**
     * Max power id from SharePareUtil; 3 selects the parent endpoint and parent layout, while null
     * or any other value selects the teacher path.
     */
    private var powerId: Int? = null
    override fun mPresenterCreate(): NewIntegralActivityPresenter? {
        // Dagger fills mPresent before it is returned, so the presenter exists only after this
        // call; the cast throws ClassCastException unless the application object is an
        // AppApplication.
        DaggerDaggerCompcoent.builder().appCompcoent((application as AppApplication).appCompcoent).build().inject(this)
        return mPresent
    }

    /**
     * Empty because the load is started from initData instead.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_integral_order_new
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun loadError(msg: String) {
        // Any load error shows the message and closes the screen rather than leaving the panels
        // empty.
        showMessage(msg)
        finish()
    }

    override fun loadSuccess(mResponse: NewIntegralData?) {
        // A null response or null returnValue leaves every view with its layout defaults.
        mResponse?.let { integralData ->
            integralData.returnValue?.let {
                //操作次数判断
                val intState = integralData.returnValue!!.dayReahNum
                // dayReahNum is the daily target that yesterDayNum is compared against below.
                findViewById<TextView>(R.id.textYesterdayCondition).text = "日操作达标条件:操作" + intState + "次"
                val operteNum = integralData.returnValue!!.yesterDayNum
                findViewById<TextView>(R.id.textYesterdayCount).text = "今日操作次数:" + operteNum + "次"
                // Three-way split: zero, below dayReahNum, otherwise met. With dayReahNum 5, a
                // count of 3 gives the not-finished text and 5 or more the met text; only the zero
                // case recolours the daily texts.
                if (operteNum == 0) {
                    findViewById<TextView>(R.id.textYesterdayState).text = "今日未操作哦!"
                    findViewById<LinearLayout>(R.id.linearYesterday).setBackgroundResource(R.drawable.wei_xiao)
                    updateYesterdayTextColor(ContextCompat.getColor(applicationContext, R.color.jin_se_guang_bo_fae570))
                } else if (operteNum < intState) {
                    findViewById<TextView>(R.id.textYesterdayState).text = "今日操作未完成哦!"
                    findViewById<LinearLayout>(R.id.linearYesterday).setBackgroundResource(R.drawable.weida_xiao)
                } else {
                    findViewById<TextView>(R.id.textYesterdayState).text = "今日操作完美达标!"
                    findViewById<LinearLayout>(R.id.linearYesterday).setBackgroundResource(R.drawable.dabiao_xiao)
                }
                //班级排名积分
                if (powerId == null || powerId != 3) {
                    // Same split on mySemsterNum against semsterReachNum: 0, below it, or at or
                    // above it.
                    if (it.mySemsterNum == 0) {
                        updateMonthlyTextColor(ContextCompat.getColor(applicationContext, R.color.jin_se_guang_bo_fae570))
                        findViewById<TextView>(R.id.textMonthState).text = "学校优秀老师入选等着您!"
                        findViewById<LinearLayout>(R.id.linearMonth).setBackgroundResource(R.drawable.wei_xiao)
                    } else if (it.mySemsterNum < it.semsterReachNum) {
                        findViewById<TextView>(R.id.textMonthState).text = "即将达到学校优秀老师入选资格!"
                        findViewById<LinearLayout>(R.id.linearMonth).setBackgroundResource(R.drawable.weida_xiao)
                    } else {
                        findViewById<TextView>(R.id.textMonthState).text = "恭喜达到学校优秀老师入选资格!"
                        findViewById<LinearLayout>(R.id.linearMonth).setBackgroundResource(R.drawable.dabiao_xiao)
                    }
                    // The label is made visible only on the teacher path.
                    findViewById<TextView>(R.id.textMonthLabel).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.textMonthCondition).text = "达到入选条件前提："
                    findViewById<TextView>(R.id.textMonthCondition).setTypeface(Typeface.DEFAULT_BOLD)
                    findViewById<TextView>(R.id.textMonthCount).text = "每周操作" + integralData.returnValue!!.everyWeekNum + "次以上,操作" + integralData.returnValue!!.weekNum + "周以上"
                    findViewById<TextView>(R.id.textMonthOrder).text = "已操作:" + integralData.returnValue!!.mySemsterNum + "次,已操作" + integralData.returnValue!!.completeWeek + "周"
                    findViewById<TextView>(R.id.textMonthContent).text = "上周其他同事最多操作次数:" + integralData.returnValue!!.maxNum+"次"
                } else if (powerId == 3) {
                    if (it.mySemsterNum == 0) {
                        findViewById<TextView>(R.id.textMonthState).text = "优秀称号等着你哦！"
                        findViewById<LinearLayout>(R.id.linearMonth).setBackgroundResource(R.drawable.wei_xiao)
                        updateMonthlyTextColor(ContextCompat.getColor(applicationContext, R.color.jin_se_guang_bo_fae570))
                    } else if (it.parentRowno > it.semsterReachNum) {
                        findViewById<TextView>(R.id.textMonthState).text = "即将获得称号！"
                        findViewById<LinearLayout>(R.id.linearMonth).setBackgroundResource(R.drawable.weida_xiao)
                    } else {
                        findViewById<TextView>(R.id.textMonthState).text = "恭喜获得家校共育优秀家长！"
                        findViewById<LinearLayout>(R.id.linearMonth).setBackgroundResource(R.drawable.dabiao_xiao)
                    }
                    // semsterReachNum is shown here as the top-N rank required.
                    findViewById<TextView>(R.id.textMonthCondition).text = "获得称号条件:每月操作次数班级前" + it.semsterReachNum + "名"
                    findViewById<TextView>(R.id.textMonthCount).text = "本月操作次数:" + it.monthSum + "次"
                    findViewById<TextView>(R.id.textMonthOrder).text = "本月班级排名:第" + it.parentRowno + "名"
                    findViewById<TextView>(R.id.textMonthContent).text = "本月操作最多次数:" + it.monthMaxNum+"次"
                }
            }
        }
    }

    /**
     * Recolours the three daily texts together so they stay the same colour.
     */
    private fun updateYesterdayTextColor(color: Int) {
        findViewById<TextView>(R.id.textYesterdayState).setTextColor(color)
        findViewById<TextView>(R.id.textYesterdayCondition).setTextColor(color)
        findViewById<TextView>(R.id.textYesterdayCount).setTextColor(color)
    }

    /**
     * Recolours the five monthly views, the label included.
     */
    private fun updateMonthlyTextColor(color: Int) {
        findViewById<TextView>(R.id.textMonthOrder).setTextColor(color)
        findViewById<TextView>(R.id.textMonthCount).setTextColor(color)
        findViewById<TextView>(R.id.textMonthCondition).setTextColor(color)
        findViewById<TextView>(R.id.textMonthLabel).setTextColor(color)
        findViewById<TextView>(R.id.textMonthState).setTextColor(color)
    }

    override fun setListener() {
        findViewById<ImageView>(R.id.imageFinish).setOnClickListener { finish() }
    }

    override fun initData(savedInstanceState: Bundle?) {
        hideStatusBar()
        // user may be null, and then every id below reaches loadDate as null.
        val user = SharePareUtil.getUserInfo(applicationContext)
        // apply runs the block with the power id as this and returns it unchanged, so powerId is
        // assigned and the hint text set in one expression; a missing max power yields null.
        powerId = SharePareUtil.getMaxPower(applicationContext)?.powerId.apply {
            findViewById<TextView>(R.id.textYesterdayContent).text = if (this == null || this != 3) "请多记录学生行为、班级通知、和重点\n关怀、争当优秀班主任和老师" else "请多多操作和查看学生数据,\n争取获得家校共育优秀家长"
            if (this == null || this != 3) {
                // The teacher request sends the school id and the mobile id as a string, with no
                // class id.
                mPresent?.loadDate(user?.schoolId, user?.mobileId?.toString(), null, "api/scoreAccount/myReahDetail")
            } else if (this == 3) {
                // The parent request takes the school and class ids from schoolClassVo instead of
                // the user's own schoolId.
                mPresent?.loadDate(user?.schoolClassVo?.schoolId, user?.mobileId?.toString(), user?.schoolClassVo?.classId?.toString(), "api/scoreAccount/parentReachDetail")
            }
        }

    }


    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onClick(v: View?) {
        // textMyIntegral opens MyIntegralActivity and finishes this one so Back does not return
        // here; the two literal ids only close the screen.
        when (v?.id) {
            R.id.textMyIntegral -> {
                val i = Intent(context, MyIntegralActivity::class.java)
                context.startActivity(i)
                finish()
            }
            2131297326, 2131299341 -> finish()
        }
    }

}
