/*
 * Shows the attendance home screen: a random picture, a list of today's attendance counts and
 * entries that open other attendance screens. initData sets the title, builds the recycler over
 * mData and then asks the presenter to load counts for the stored class ids, the school id and
 * today's date. The presenter answers through loadSuccess or loadError, and loadSuccess hands
 * returnValue to setData, which refills mData and redraws the list. mPresenterCreate must inject
 * the Dagger graph before mPresenter is read, because it returns that injected field.
 */
package com.selvono.rxb.home.attendance.activity

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.OnClick

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.router.Router

import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.attendance.presenters.AttendanceActivityPresenter
import com.selvono.rxb.home.beans.Late_ExceptionCount
import com.selvono.rxb.util.DateFormatUtil
import com.selvono.rxb.util.SharePareUtil

import java.util.Date
import java.util.Random

import javax.inject.Inject

/**
 * describe:上学考勤
 */
class AttendanceActivity : BaseMVPActivity<IViewInterface.AttendanceActivityIView, AttendanceActivityPresenter>(), IViewInterface.AttendanceActivityIView {

    /**
     * Filled only by the injection inside mPresenterCreate; reading it earlier throws because it
     * is lateinit.
     */
    @Inject
    lateinit var mPresenter: AttendanceActivityPresenter
    /**
     * Stored class ids with every comma replaced by "@", so "3,7" becomes "3@7"; null when
     * SharePareUtil returns none.
     */
    private var classIdArr: String? = null
    /**
     * Today's date in DateFormatUtil.SIMPLE_DAY_FORMAT, fixed once in initData and sent with the
     * load request.
     */
    private var singleTimeStr: String? = null
    private var who = 0
    private var mAdapter: MyBaseRecyclerAdapter<Late_ExceptionCount.ReturnValuebean>? = null
    /**
     * The adapter is built on this exact list, so setData changes it in place instead of assigning
     * a new list.
     */
    private val mData: MutableList<Late_ExceptionCount.ReturnValuebean> = ArrayList()
    override fun getLayoutId(): Int
        = R.layout.activity_attendance
    override fun getPullRefreshLayoutID(): Int
        = 0
    override fun getStateLayoutID(): Int
        = 0

    override fun setListener() {
    }

    override fun startRefresh(isShowLoadingView: Boolean) {

    }


    /**
     * Only returnValue is shown; a null returnValue empties the list through setData.
     */
    override fun loadSuccess(mResponse: Late_ExceptionCount) {
        setData(mResponse.returnValue)
    }

    override fun loadError(errorMsg: String?) {
        showMessage(errorMsg)
    }


    /**
     * initRecycler runs before loadData, so by the time a response reaches setData the adapter
     * already wraps mData and can be notified.
     */
    override fun initData(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.text_id).text = "上学考勤"
        classIdArr = SharePareUtil.getClassId(context)?.replace(",", "@")
        singleTimeStr = DateFormatUtil.SIMPLE_DAY_FORMAT.format(Date())
        initRecycler()
        // nextInt(7) returns 0 to 6, which matches the seven drawables, so every pick is a valid
        // index.
        findViewById<ImageView>(R.id.imageNeiHan).setImageResource(
            intArrayOf(
                R.drawable.mingyanmingjuone,
                R.drawable.mingyanmingjutwo,
                R.drawable.mingyanmingjuthree,
                R.drawable.mingyanmingjufour,
                R.drawable.mingyanmingjufive,
                R.drawable.mingyanmingjueight,
                R.drawable.mingyanmingjuseven
            )[Random().nextInt(7)]
        )
        // The school id comes from the stored user info and is passed on as null when no user info
        // is stored.
        mPresenter.loadData(classIdArr, SharePareUtil.getUserInfo(context.applicationContext)?.schoolId, singleTimeStr)
    }

    @OnClick(
        R.id.back, R.id.linear_naming, R.id.linear_manualat, R.id.linear_afake,
        R.id.linear_hand, R.id.linearAttendanceStatistics, R.id.linear_go_out
    )
    /**
     * Each bound id opens one screen through Router, and back closes this one; linear_hand and
     * linear_manualat carry the same label but open different activities.
     */
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.linear_hand -> {
                //手动考勤
                Router.newIntent(context).to(HandActivity::class.java).launch()
            }
            R.id.linear_manualat -> {
                //手动考勤
                Router.newIntent(context).to(HandCheckActivity::class.java).launch()
            }

            R.id.linear_go_out -> {
                Router.newIntent(context).to(TeacherOutLogkotlin::class.java).launch()
            }
            R.id.linear_naming -> {
                //自动点名
                Router.newIntent(context).to(AutoCheckActivity::class.java).launch()
            }
            R.id.linear_afake -> {
                //补卡
                Router.newIntent(context).to(TAfakeActivity::class.java).launch()
            }
            R.id.linearAttendanceStatistics -> {
                //考勤统计
                Router.newIntent(context).to(CheckClassActivity::class.java)
                    .putInt("flag", CheckClassActivity.STATISTICS).launch()
            }
            R.id.back -> finish()
        }
    }

    private fun initRecycler() {
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context.applicationContext)
        findViewById<RecyclerView>(R.id.recyclerView).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.recyclerView).fitsSystemWindows = true
        mAdapter = object : MyBaseRecyclerAdapter<Late_ExceptionCount.ReturnValuebean>(
            R.layout.item_attendance, mData
        ) {
            override fun convert(holder: BaseViewHolder, item: Late_ExceptionCount.ReturnValuebean) {
                // The length of this prefix becomes the span start, so only the count after it is
                // styled.
                val mCheckTypeModel = "今天" + item.typeName
                // For example, with typeName "Late" and totalTimes 12, the text is "今天Late12人",
                // the start is 6 and the first "人" is at 8, so the span covers "12".
                holder.setText(R.id.textView1, spanString(mCheckTypeModel.length, "$mCheckTypeModel${item.totalTimes}人"))
            }
        }
        findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
    }

    /**
     * Applies a colour span and a 1.8x size span to the same range, from start up to the first "人"
     * in the text, which is left unstyled.
     */
    private fun spanString(start: Int, oldString: String): SpannableString {
        val spannableString = SpannableString(oldString)
        val mSpanColor = ForegroundColorSpan(Color.parseColor("#ef4c4c"))
        spannableString.setSpan(mSpanColor, start, spannableString.toString().indexOf("人"), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        val mSpanSize = RelativeSizeSpan(1.8f)
        spannableString.setSpan(mSpanSize, start, spannableString.toString().indexOf("人"), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return spannableString
    }


    /**
     * The old rows are always cleared first, so a null list leaves the screen empty rather than
     * showing stale counts.
     */
    private fun setData(countBean: List<Late_ExceptionCount.ReturnValuebean>?) {
        mData.clear()
        countBean?.let { mData.addAll(it) }
        mAdapter?.notifyDataSetChanged()
    }


    override fun onDestroy() {
        super.onDestroy()

    }

    /**
     * Builds the component from the application's appCompcoent, which requires the application to
     * be an AppApplication, and injects this activity before returning the filled presenter.
     */
    override fun mPresenterCreate(): AttendanceActivityPresenter {
        DaggerDaggerCompcoent.builder()
            .appCompcoent((context.application as AppApplication).appCompcoent)
            .build()
            .inject(this)
        return mPresenter
    }

    companion object {
        private val UPDATE_COUNT = 35
    }

}
