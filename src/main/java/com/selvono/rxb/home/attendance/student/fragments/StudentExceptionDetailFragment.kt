/*
 * Shows one student's attendance-exception summary for a chosen day, month or semester of a year,
 * with the student's photo and name above an expandable list. initData reads the stored user, sets
 * today as the starting period, loads the photo, wires the list and calls loadData. The radio
 * group sets dayOrMonthYear and reformats the date text. The date pickers set singleTimeStr, and
 * the year picker also sets upOrDown. Each of these changes calls loadData, whose asynchronous
 * callback passes the parsed list to setDatas through a weak reference. The list adapter and the
 * pinned header both read the shared mDatas list.
 */
package com.selvono.rxb.home.attendance.student.fragments

import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.ListView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import butterknife.BindView
import butterknife.OnClick

import cn.droidlover.xdroidmvp.mvp.layout.XFragment
import cn.droidlover.xdroidmvp.net.BaseConstant

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.selvono.rxb.R
import com.selvono.rxb.home.attendance.adapter.StudentExceptionExpandableListAdapter
import com.selvono.rxb.home.attendance.bean.StudentExceptionDetailBean
import com.selvono.rxb.home.beans.StudentPicBean
import com.selvono.rxb.home.beans.StudentPicModle
import com.selvono.rxb.http.Constant
import com.selvono.rxb.http.OkHttpClientManager
import com.selvono.rxb.presidenthome.attendance.Semester
import com.selvono.rxb.presidenthome.view.ConfimListener
import com.selvono.rxb.presidenthome.view.DatePopWindow
import com.selvono.rxb.presidenthome.view.YearPopWindow
import com.selvono.rxb.util.DateFormatUtil
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.util.ToastUtil
import com.selvono.rxb.view.PinnedHeaderExpandableListView

import java.lang.ref.WeakReference
import java.text.ParseException
import java.util.Calendar
import java.util.Date

import okhttp3.Request

import org.json.JSONException
import org.json.JSONObject

//学生考勤异常详情
class StudentExceptionDetailFragment : XFragment(), ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupClickListener,
        PinnedHeaderExpandableListView.OnHeaderUpdateListener,RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.textDay)
    lateinit var radioDay: RadioButton

    @BindView(R.id.textMonth)
    lateinit var radioMonth: RadioButton

    @BindView(R.id.textYear)
    lateinit var radioYear: RadioButton

    @BindView(R.id.imagePic)
    lateinit var imagePic: ImageView

    @BindView(R.id.textName)
    lateinit var textName: TextView

    @BindView(R.id.textId)
    lateinit var textId: TextView

    @BindView(R.id.textDate)
    lateinit var textDate: TextView

    @BindView(R.id.mExpandableListView)
    lateinit var mExpandableListView: PinnedHeaderExpandableListView

    @BindView(R.id.radioGroup)
    lateinit var radioGroup: RadioGroup

    @BindView(R.id.textEmpty)
    lateinit var textEmpty:TextView

    private var studentId: String? = null
    private var schoolId: String? = null
    private var classId: String? = null
    /**
     * Period sent to the server, in the format of whichever code last set it: a day format from
     * initData, a month format from the month picker, or "year-01-01" from the year picker. A
     * value with exactly two dash-separated parts is treated as year-month by loadData.
     */
    private var singleTimeStr: String? = null
    /**
     * Semester index from Semester.getIndex, set only by the year picker and sent as the
     * "upOrDown" parameter; it stays 0 until a year is confirmed.
     */
    private var upOrDown = 0
    /**
     * Ordinal of the dayOrMonth entry for the checked radio button, sent as the "dayOrMonth"
     * parameter.
     */
    private var dayOrMonthYear = 0

    private var myAdapter: StudentExceptionExpandableListAdapter? = null
    private var mYearPopWindow: YearPopWindow? = null
    /**
     * Backing list handed to the adapter in initExpandable; setDatas replaces its contents in
     * place so the adapter and onChildClick see the same items.
     */
    private val mDatas = ArrayList<StudentExceptionDetailBean.ReturnValuebean>()
    /**
     * Set true when a request starts and false in either callback, even when the response cannot
     * be parsed.
     */
    var isLoading = false

    override fun setListener() {

    }

    override fun initData(savedInstanceState: Bundle?) {
        val userInfo=SharePareUtil.getUserInfo(context)
        textId.text="考勤详情"
        // finish() does not return by itself, so initData returns right after it when there is no
        // stored user.
        if (null==userInfo) {
            context.finish()
            return
        }
        studentId = userInfo?.studentId
        schoolId = userInfo?.schoolId
        val parentSclassVo = userInfo?.schoolClassVo
        // Falls back to the class's school id when the user record carries none of its own.
        if (TextUtils.isEmpty(schoolId) && null != parentSclassVo) {
            schoolId = parentSclassVo.schoolId
        }
        classId = userInfo?.schoolClassVo?.classId?.toString()
        val name=userInfo?.userName
        // Today's date in the day format is the first period shown and requested.
        singleTimeStr = DateFormatUtil.SIMPLE_DAY_FORMAT.format(Date())
        textDate.text = singleTimeStr
        textName.text=name
        radioGroup.setOnCheckedChangeListener(this)
        loadPic()
        initExpandable()
        loadData()
    }

    private var datePopWindow: DatePopWindow? = null

    @OnClick(R.id.textDate)
    fun onClick(view: View) {
        // Picks the picker that matches the checked radio button, creating it on first use. Month
        // and day share one DatePopWindow, whose callback checks the radio button again at confirm
        // time to choose the output format.
        if (view.id == R.id.textDate) {
            when (radioGroup.checkedRadioButtonId) {
                R.id.textYear -> {
                    if (mYearPopWindow == null) initYearPopWindow()
                    mYearPopWindow!!.showAsDropDown(textDate)
                }
                R.id.textMonth -> {
                    if (datePopWindow == null) initMonthPopWindow()
                    datePopWindow!!.showMinute(false)
                    datePopWindow!!.showAsDropDown(textDate)
                }
                R.id.textDay -> {
                    if (datePopWindow == null) initMonthPopWindow()
                    datePopWindow!!.showSpecificTime(false)
                    datePopWindow!!.showAsDropDown(textDate)
                }
            }
            // Reloads at once with the current values; a confirmed selection triggers another load
            // from the picker callback.
            loadData()
        }
    }


    private fun initYearPopWindow() {
        val rect = Rect()
        textDate!!.getGlobalVisibleRect(rect)
        // Height passed to the popup is the space below the date text, for example a 1920 px
        // screen with the text ending at 400 px gives 1520.
        val h: Int = textDate!!.getResources().getDisplayMetrics().heightPixels - rect.bottom
        // Years run from "1990" to the current year. The callback stores "<year>-01-01", a
        // three-part value that loadData sends unchanged, and shows the year followed by the
        // semester name.
        mYearPopWindow = YearPopWindow(context, h, "1990", Calendar.getInstance()[Calendar.YEAR].toString(), object : ConfimListener {
            override fun confim(selectDate: String, lastOrNext: String) {
                singleTimeStr = "$selectDate-01-01"
                upOrDown = Semester.getIndex(lastOrNext)
                textDate!!.text = "$selectDate $lastOrNext"
                loadData()
            }
        })
        mYearPopWindow!!.setIsLoop(false)
    }

    /**
     * 弹出的月度选择
     */
    private fun initMonthPopWindow() {
        val rect = Rect()
        textDate!!.getGlobalVisibleRect(rect)
        val h: Int = textDate!!.getResources().getDisplayMetrics().heightPixels - rect.bottom
        // Selectable dates run from 2010-01-01 00:00 up to now. If parsing fails, singleTimeStr
        // keeps its previous value, but the text is still reset and the data reloaded.
        datePopWindow = DatePopWindow(context, h, "2010-01-01 00:00", DateFormatUtil.SIMPLE_DATE_FORMAT.format(Date())) { selectDate ->
            try {
                when (radioGroup.checkedRadioButtonId) {
                    R.id.textDay -> {
                        singleTimeStr = DateFormatUtil.SIMPLE_DAY_FORMAT.format(DateFormatUtil.SIMPLE_DATE_FORMAT.parse(selectDate))
                    }
                    R.id.textMonth -> singleTimeStr = DateFormatUtil.SIMPLE_MONTH_DAY_FORMAT.format(DateFormatUtil.SIMPLE_DATE_FORMAT.parse(selectDate))
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            textDate!!.text = singleTimeStr
            loadData()
        }
        datePopWindow!!.setIsLoop(false)
    }

    override fun onDestroy() {
        // Only a popup that is currently showing is dismissed, released and cleared; a created but
        // hidden popup is left as it is. onDestroyView runs the same steps earlier.
        if (null != mYearPopWindow && mYearPopWindow!!.isShowing) {
            mYearPopWindow!!.dismiss()
            mYearPopWindow!!.onDestory()
            mYearPopWindow = null
        }
        if (null != datePopWindow && datePopWindow!!.isShowing) {
            datePopWindow!!.dismiss()
            datePopWindow!!.onDestory()
            datePopWindow = null
        }
        super.onDestroy()
    }

    override fun getPinnedHeader(): View {
        // Inflated with no parent, so layout params are set here explicitly for the pinned header
        // view.
        val headerView: View = context.getLayoutInflater().inflate(R.layout.item_student_exception_group, null)
        headerView.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return headerView
    }

    override fun updatePinnedHeader(headerView: View, firstVisibleGroupPos: Int) {
        // Positions outside 0 until the adapter's group count leave the header unchanged; a
        // missing adapter counts as zero groups.
        if (firstVisibleGroupPos >= 0 && firstVisibleGroupPos < myAdapter?.groupCount ?: 0) {
            val group: StudentExceptionDetailBean.ReturnValuebean? = myAdapter?.getGroup(firstVisibleGroupPos)
            val tv_time = headerView.findViewById<View>(R.id.tv_time) as TextView
            val tv_type = headerView.findViewById<View>(R.id.textTimes) as CheckedTextView
            val icon = headerView.findViewById<View>(R.id.found_hint_text_iv) as CheckedTextView
            val textAll: TextView = headerView.findViewById<View>(R.id.textAllTimes) as TextView
            // Score 2 gives "<name>(2分/次)" and totalTimes 3 gives "3次", matching the group row
            // layout.
            tv_time.text = group?.subTypeName.toString() + "(" + group?.score + "分/次)"
            tv_type.text = group?.totalTimes.toString() + "次"
            textAll.text = "(本学期" + group?.totalNum + ")"
            // The header's arrow follows whether the group under it is expanded.
            icon.setChecked(mExpandableListView.isGroupExpanded(firstVisibleGroupPos))
        }
    }

    @OnClick(R.id.left_img)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.left_img -> context.finish()
        }
    }


    /***
     * 获取学生相片
     */
    private fun loadPic() {
        // The callback holds the fragment only weakly, so a late response does not keep it alive;
        // onResponse returns if the fragment has been collected.
        val wContext: WeakReference<StudentExceptionDetailFragment?> = WeakReference<StudentExceptionDetailFragment?>(this)
        StudentPicModle.loadPic(studentId, object : OkHttpClientManager.ResultCallback<String, StudentExceptionDetailFragment?>(wContext) {
            override fun onError(wstudentExceptionDetailActivity: WeakReference<StudentExceptionDetailFragment?>, request: Request, e: Exception) {
                super.onError(wstudentExceptionDetailActivity, request, e)
            }

            override fun onResponse(wstudentExceptionDetailActivity: WeakReference<StudentExceptionDetailFragment?>?, reponse: String) {
                val detailActivity: StudentExceptionDetailFragment = wstudentExceptionDetailActivity?.get() ?: return
                try {
                    val jsonObject = JSONObject(reponse)
                    // The image is loaded only when "status" equals the ordinal of SUCCE. Any
                    // other status, or a missing status, leaves the placeholder-less view
                    // untouched.
                    if (jsonObject.has("status") && jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                        val data = Gson().fromJson(reponse, StudentPicBean::class.java)
                        val returnValue = data.returnValue
                        val requestOptions = RequestOptions()
                                .centerCrop()
                                .placeholder(R.drawable.lapprove)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                        // Glide is bound to the application context, and the placeholder shows
                        // until the download completes.
                        detailActivity.context?.applicationContext?.let { Glide.with(it).load(returnValue.headImageUrl).apply(requestOptions).into(detailActivity.imagePic) }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

        })
    }

    private fun initExpandable() {
        myAdapter = StudentExceptionExpandableListAdapter(mDatas, context)
        mExpandableListView.setAdapter(myAdapter)
        // Single choice mode plus a null group indicator; the expand arrow is drawn by the group
        // layout instead.
        mExpandableListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE)
        mExpandableListView.setGroupIndicator(null)
        mExpandableListView.setOnHeaderUpdateListener(this)
        mExpandableListView.setOnGroupClickListener(this)
        mExpandableListView.setOnChildClickListener(this)

    }

    override fun onGroupClick(parent: ExpandableListView, v: View, groupPosition: Int, id: Long): Boolean {
        // Returning false leaves expand and collapse to the list's default handling.
        return false
    }

    override fun onChildClick(parent: ExpandableListView, v: View, groupPosition: Int, childPosition: Int, id: Long): Boolean {
        //点击二级项
        Toast.makeText(context.applicationContext, mDatas[groupPosition].timeSets[childPosition].timeSetNames, Toast.LENGTH_LONG).show()
        return false
    }

    private fun loadData() {
        isLoading = true
        val map = HashMap<String, String>()
        // A null id or school id is sent as an empty string rather than omitted.
        map["studentId"] = studentId ?: ""
        map["schoolId"] = schoolId ?: ""
        map["upOrDown"] = upOrDown.toString() + ""
        map["dayOrMonth"] = dayOrMonthYear.toString() + ""

        // Splits on "-" and ignores trailing empty parts. For example, "2024-05" has two parts and
        // is sent as "2024-05-01", "2024-05-17" is sent as is, and a null period is sent as "".
        var stateTime = false
        if (null!=singleTimeStr){
            val split: List<String> = singleTimeStr!!.split("-".toRegex()).dropLastWhile { it.isEmpty() }
            if (split.size == 2) stateTime = true
        }
        //若只有年和月，则补上日
        if (stateTime) {
            map["singleTimeStr"] = "$singleTimeStr-01"
        } else {
            map["singleTimeStr"] = singleTimeStr ?: ""
        }
        val url = BaseConstant.MESSAGE_URL + "api/offenseStudentOffense/findOneStudentMonthlyExceptionCount"

        val wRef: WeakReference<StudentExceptionDetailFragment?> = WeakReference<StudentExceptionDetailFragment?>(this)
        OkHttpClientManager.getAsyn(url, object : OkHttpClientManager.ResultCallback<String, StudentExceptionDetailFragment?>(wRef) {
            override fun onError(detailActivity: WeakReference<StudentExceptionDetailFragment?>?, request: Request, e: Exception) {
                detailActivity?.get()?.isLoading=false

                super.onError(detailActivity, request, e)
            }

            // isLoading is cleared before parsing. A non-success status shows "网络出错了", while
            // malformed JSON is only logged. If the fragment is gone, every call is skipped.
            override fun onResponse(wstudentExceptionDetailActivity: WeakReference<StudentExceptionDetailFragment?>?, reponse: String) {
                val detailActivity = wstudentExceptionDetailActivity?.get()
                detailActivity?.isLoading=false
                try {
                    val jsonObject = JSONObject(reponse)
                    if (jsonObject.has("status") && jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                        val bean = Gson().fromJson(reponse, StudentExceptionDetailBean::class.java)
                        detailActivity?.setDatas(bean.returnValue)
                    } else {
                        detailActivity?.showMessage("网络出错了")
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

        }, map)
    }


    fun setDatas(offenseList: List<StudentExceptionDetailBean.ReturnValuebean>) {
        // Clears and refills the shared list instead of replacing it, because the adapter keeps a
        // reference to mDatas. The empty-state text shows only when the new list has no items.
        mDatas.clear()
        mDatas.addAll(offenseList)
        if (mDatas.size>0) textEmpty.visibility=View.GONE
        else textEmpty.visibility=View.VISIBLE
        myAdapter?.notifyDataSetChanged()
    }

    fun showMessage(message: String) {
        ToastUtil.showShort(context, message)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_student_exception_detail
    }

    override fun getStateLayoutID(): Int = 0

    override fun startRefresh(isShowLoadingView: Boolean) {

    }

    override fun getPullRefreshLayoutID(): Int = 0

    /**
     * Changes only the displayed text and the mode. singleTimeStr itself is not rewritten, so the
     * full stored period is sent with the new mode.
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.textYear -> {
                val semesterNameLastOrNext: String = Semester.getName(upOrDown)
                // Shows the part before the first "-" followed by the semester name for upOrDown,
                // for example "2024-05-17" gives "2024 <semester name>".
                textDate!!.text = singleTimeStr?.let { it.substring(0, it.indexOf("-")) } + " " + semesterNameLastOrNext //年度

                dayOrMonthYear = com.selvono.rxb.presidenthome.attendance.dayOrMonth.year.ordinal
            }
            R.id.textMonth -> {
                var isRight = false
                val times_month: List<String>? = singleTimeStr?.split("-".toRegex())?.dropLastWhile { it.isEmpty() }
                if (times_month?.size == 3) isRight = true
                // A three-part value drops its last part for display, so "2024-05-17" shows
                // "2024-05"; any other shape is shown unchanged.
                if (isRight) textDate!!.text = singleTimeStr!!.substring(0, singleTimeStr!!.lastIndexOf("-"))
                else textDate.text = singleTimeStr
                dayOrMonthYear = com.selvono.rxb.presidenthome.attendance.dayOrMonth.month.ordinal
            }
            R.id.textDay -> {
                var isRightDay = false
                val times_day: List<String>? = singleTimeStr?.split("-".toRegex())?.dropLastWhile { it.isEmpty() }
                if (times_day?.size == 2) isRightDay = true
                // A two-part value gets "-01" appended for display, so "2024-05" shows
                // "2024-05-01", matching what loadData will send.
                if (isRightDay) textDate!!.text = "$singleTimeStr-01"
                else textDate.text = singleTimeStr
                dayOrMonthYear = com.selvono.rxb.presidenthome.attendance.dayOrMonth.day.ordinal
            }
        }
        loadData()
    }

    override fun onDestroyView() {
        // The popups are anchored to textDate, which belongs to this view. Clearing the showing
        // ones here means the same checks in onDestroy then find nothing to do.
        if (null != mYearPopWindow && mYearPopWindow!!.isShowing) {
            mYearPopWindow!!.dismiss()
            mYearPopWindow!!.onDestory()
            mYearPopWindow = null
        }
        if (null != datePopWindow && datePopWindow!!.isShowing) {
            datePopWindow!!.dismiss()
            datePopWindow!!.onDestory()
            datePopWindow = null
        }
        super.onDestroyView()
    }


}
