/*
 * Shows one student's in/out-of-school record for a single day. initData picks the student id from
 * the stored user info based on the highest power id, formats today's date, fills the header views
 * and asks the injected presenter for data. The presenter reports back through loadSuccess or
 * loadError. Tapping the date opens a date picker that is built the first time it is needed;
 * choosing a day replaces the day string and reloads through startRefresh. Only mPresenterCreate
 * sets mPresenter, so it has to run before initData or startRefresh use it.
 */
package com.selvono.rxb.home.attendance.student.outlog

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.CheckedTextView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.attendance.bean.ReturnValue
import com.selvono.rxb.home.attendance.bean.Vo
import com.selvono.rxb.home.attendance.parent.OutLogFragmentPresenter
import com.selvono.rxb.presidenthome.view.DatePopWindow
import com.selvono.rxb.util.DateFormatUtil
import com.selvono.rxb.util.SharePareUtil

import java.util.Date
import java.util.Random

import javax.inject.Inject

class StudentOutLog : BaseMVPActivity<IViewInterface.IOutLogFragmentView, OutLogFragmentPresenter>(),
        View.OnClickListener, IViewInterface.IOutLogFragmentView {

    /**
     * Passed unchanged to every load, and nothing here moves it off 0.
     */
    private var pageNum: Int = 0
    /**
     * The day being shown: today's date after initData, then whatever day the picker returns.
     * Every load request sends it.
     */
    private var singleTimeStr: String? = null
    /**
     * Starts as an empty string and stays that way if the power id is neither 4 nor 3. The
     * nullable user info fields can also set it to null.
     */
    private var studentId: String? = ""

    @Inject
    lateinit var mPresenter: OutLogFragmentPresenter
    private var datePopWindow: DatePopWindow? = null

    override fun getLayoutId(): Int {
        return (R.layout.activity_out_log_student)
    }


    /**
     * Only the first entry of listVo is displayed. A null or empty list leaves every view as it
     * was.
     */
    override fun loadSuccess(msg: ReturnValue?) {
        val vo: List<Vo>? = msg?.listVo
        if (vo == null || vo.isEmpty()) {

        } else {
            vo[0].let {
                findViewById<TextView>(R.id.textName).text = it.studentName
                findViewById<TextView>(R.id.textDate).text = it.createDateStr
                // The placeholder shows until the picture loads. The loaded image is cached on
                // disk.
                val options = RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.main_mini_m)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                // Using the application context ties the image request to the app's lifecycle
                // instead of this activity's.
                Glide.with(context.applicationContext)
                        .load(it.studentPic)
                        .apply(options)
                        .into(findViewById<ImageView>(R.id.img_pic))
                // Six rows follow one pattern: the field ending in Name fills the label, the one
                // ending in Names fills the time view, and the bare field fills the status view.
                findViewById<TextView>(R.id.textMorning).text = it.morningBeginName
                findViewById<TextView>(R.id.textMorningTime).text = it.morningBeginNames
                findViewById<CheckedTextView>(R.id.textMorningOutInStatus).text = it.morningBegin

                findViewById<TextView>(R.id.textFornoon).text = it.midLeaveName
                findViewById<TextView>(R.id.textFornoonTime).text = it.midLeaveNames
                findViewById<CheckedTextView>(R.id.textFornoonOutInStatus).text = it.midLeave

                findViewById<TextView>(R.id.textAfternoon).text = it.afternoonBeginName
                findViewById<TextView>(R.id.textAfternoonTime).text = it.afternoonBeginNames
                findViewById<CheckedTextView>(R.id.textAfternoonOutInStatus).text = it.afternoonBegin

                findViewById<TextView>(R.id.textAfternoonOut).text = it.afternoonLeaveName
                findViewById<TextView>(R.id.textAfternoonOutTime).text = it.afternoonLeaveNames
                findViewById<CheckedTextView>(R.id.textAfternoonOutStatus).text = it.afternoonLeave

                findViewById<TextView>(R.id.textEvening).text = it.eveningBeginName
                findViewById<TextView>(R.id.texteveningTime).text = it.eveningBeginNames
                findViewById<CheckedTextView>(R.id.textEveningOutInStatus).text = it.eveningBegin

                findViewById<TextView>(R.id.textEveningOut).text = it.eveningLeaveName
                findViewById<TextView>(R.id.textEveningOutTime).text = it.eveningLeaveNames
                findViewById<CheckedTextView>(R.id.textEveningOutStatus).text = it.eveningLeave

            }
        }


    }

    override fun loadError(msg: String?) {
    }

    override fun mPresenterCreate(): OutLogFragmentPresenter {
        // Building the component from the application's component and injecting this activity is
        // what fills mPresenter.
        DaggerDaggerCompcoent.builder().appCompcoent((context.getApplication() as AppApplication).appCompcoent)
                .build().inject(this)
        return this.mPresenter
    }

    override fun setListener() {

        findViewById<TextView>(R.id.text_date).setOnClickListener(this)
        findViewById<ImageButton>(R.id.img_back).setOnClickListener(this)

    }


    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        findViewById<TextView>(R.id.text_id).text = "出入校记录"
        val userinfo = SharePareUtil.getUserInfo(context)
        // Power id 4 reads studentId straight from the user info. Power id 3 converts the class
        // object's studentId to a string. Any other value keeps the current studentId.
        if (SharePareUtil.getMaxPower(applicationContext)?.powerId == 4) {
            studentId = userinfo?.studentId
        } else if (SharePareUtil.getMaxPower(applicationContext)?.powerId == 3) {
            studentId = userinfo?.schoolClassVo?.studentId?.toString()
        }
        // This one string appears in text_date and is also sent to the presenter, so the label and
        // the loaded day always match.
        singleTimeStr = DateFormatUtil.SIMPLE_DAY_FORMAT.format(Date())
        findViewById<TextView>(R.id.textCurrentClass).text = userinfo?.schoolClassVo?.className
        findViewById<TextView>(R.id.text_date).text = singleTimeStr
        findViewById<CheckedTextView>(R.id.imgStatus).visibility = View.GONE    //目前界面不显示右侧状态 考勤或者出入证
        findViewById<ImageView>(R.id.imageNeiHan).setImageResource(
                when (Random().nextInt(7)) {
                    0 -> R.drawable.mingyanmingjuone
                    1 -> R.drawable.mingyanmingjutwo
                    2 -> R.drawable.mingyanmingjuthree
                    3 -> R.drawable.mingyanmingjufour
                    4 -> R.drawable.mingyanmingjufive
                    5 -> R.drawable.mingyanmingjueight
                    6 -> R.drawable.mingyanmingjuseven
                    else -> R.drawable.mingyanmingjueight
                }
        )
        mPresenter.loadOutLogData(studentId, singleTimeStr, pageNum)
    }

    /**
     * The isShowLoadingView flag is ignored. This reloads with the current studentId,
     * singleTimeStr and pageNum, so it picks up a newly chosen day.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {
        mPresenter.loadOutLogData(studentId, singleTimeStr, pageNum)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_back -> {
                finish()
            }
            R.id.text_date -> {
                // The popup is built on the first tap and reused afterwards. Later taps only show
                // it again.
                if (datePopWindow == null) {
                    val rect = Rect()
                    findViewById<TextView>(R.id.text_date).getGlobalVisibleRect(rect)
                    // The gap between the bottom of the date view and the bottom of the screen.
                    // For example, a 1920-pixel-high screen with rect.bottom at 300 gives 1620.
                    val bottomWindowPos = findViewById<TextView>(R.id.text_date).resources.displayMetrics.heightPixels - rect.bottom
                    // The picker's range runs from the fixed start string to the current moment.
                    // The callback receives the chosen value as one string.
                    datePopWindow = DatePopWindow(context, bottomWindowPos, "2010-01-01 00:00", DateFormatUtil.SIMPLE_DATE_FORMAT.format(Date())) { str ->
                        singleTimeStr = str.substring(0, str.indexOf(" ")).trim { it <= ' ' }
                        findViewById<TextView>(R.id.text_date).text = singleTimeStr
                        startRefresh(true)
                        datePopWindow?.dismiss()
                    }
                    datePopWindow?.showSpecificTime(false)
                    datePopWindow?.setIsLoop(false)
                }
                datePopWindow?.showAsDropDown(findViewById<TextView>(R.id.text_date))
            }

        }
    }


    override fun onDestroy() {
        // The popup is released before the activity's own teardown.
        datePopWindow?.onDestory()
        super.onDestroy()
    }

    override fun getStateLayoutID(): Int = 0

    override fun getPullRefreshLayoutID(): Int = 0
}
