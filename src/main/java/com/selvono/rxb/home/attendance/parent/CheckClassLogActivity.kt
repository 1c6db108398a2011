/*
 * Shows a school's roll-call records ("点名记录") for one month as an expandable list whose first
 * visible group stays pinned at the top. initData reads the stored user's school, sets the month
 * to today's month and sets up the list, then calls loadData. loadData sends an async GET and
 * hands the parsed rows to setDatas, which refills the shared mDatas list and refreshes the
 * adapter. Picking a date in the popup changes singleTimeStr and loads again. isLoading is raised
 * for each request and lowered in either callback, and the popup will not open while it is raised.
 */
package com.selvono.rxb.home.attendance.parent

import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.CheckedTextView
import android.widget.ExpandableListView
import android.widget.RelativeLayout
import android.widget.TextView
import butterknife.OnClick
import cn.droidlover.xdroidmvp.mvp.CommenView
import cn.droidlover.xdroidmvp.mvp.CommonPresenter
import cn.droidlover.xdroidmvp.net.BaseConstant
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.home.attendance.adapter.StudentExceptionExpandableListAdapter
import com.selvono.rxb.home.attendance.bean.StudentExceptionDetailBean
import com.selvono.rxb.home.attendance.student.activitys.StudentExceptionDetailActivity
import com.selvono.rxb.home.base.BaseHomeActivity
import com.selvono.rxb.http.Constant
import com.selvono.rxb.http.OkHttpClientManager
import com.selvono.rxb.login.UserInfoReturnValue
import com.selvono.rxb.presidenthome.view.DatePopWindow
import com.selvono.rxb.util.DateFormatUtil
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.util.ToastUtil
import com.selvono.rxb.view.PinnedHeaderExpandableListView
import kotlinx.android.synthetic.main.activity_student_exception_detail.*
import okhttp3.Request
import org.json.JSONException
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.text.ParseException
import java.util.Date
import javax.inject.Inject

class CheckClassLogActivity : BaseHomeActivity<CommenView, CommonPresenter>(), PinnedHeaderExpandableListView.OnHeaderUpdateListener, ExpandableListView.OnGroupClickListener, ExpandableListView.OnChildClickListener {

    override fun startRefresh(isShowLoadingView: Boolean) {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_student_exception_detail
    }

    override fun setListener() {

    }

    /**
     * The Dagger build fills the injected mPresenter before it is returned, so the inject call
     * must come first or the lateinit read fails.
     */
    override fun mPresenterCreate(): CommonPresenter {
        DaggerDaggerCompcoent.builder()
                .appCompcoent((application as AppApplication).appCompcoent)
                .build()
                .inject(this)
        return mPresenter
    }


    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }



    @Inject
    lateinit var mPresenter: CommonPresenter
    private var myAdapter: StudentExceptionExpandableListAdapter? = null
    private val mDatas = ArrayList<StudentExceptionDetailBean.ReturnValuebean>()
    /**
     * Set by loadData and cleared by either network callback; onClick checks it so a new month
     * can't be picked while a request is pending.
     */
    internal var isLoading = false//正在加载
    private var studentId: String? = null
    private var schoolId: String? = null
    /**
     * Month text shown on the date tab; loadData appends "-01" to it when building the query.
     */
    private var singleTimeStr: String? = null
    private var datePopWindow: DatePopWindow? = null
    private val tag = StudentExceptionDetailActivity::class.java.simpleName

    /**
     * Inflates the same group row layout as the list groups; updatePinnedHeader then fills it for
     * whichever group is on top.
     */
    override fun getPinnedHeader(): View {
        val headerView = context.layoutInflater.inflate(R.layout.item_student_exception_group, null)
        headerView.layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)

        return headerView
    }

    /**
     * 更新HeaderView
     */
    override fun updatePinnedHeader(headerView: View, firstVisibleGroupPos: Int) {
        // Skips positions outside the adapter's groups, such as -1 or any position when the
        // adapter is still null (count taken as 0).
        if (firstVisibleGroupPos >= 0 && firstVisibleGroupPos < (myAdapter?.groupCount ?: 0)) {

            val firstVisibleGroup = myAdapter?.getGroup(firstVisibleGroupPos)
            val groupName = headerView.findViewById(R.id.subTypeName) as TextView
            val dateCheck = headerView.findViewById(R.id.textTimes) as CheckedTextView
            val arrowImg = headerView.findViewById(R.id.arrowImg) as CheckedTextView
            val textAllTimes = headerView.findViewById(R.id.textAllTimes) as TextView
            groupName.text = firstVisibleGroup?.subTypeName.toString() + "(" + firstVisibleGroup?.score + ")"
            dateCheck.text = firstVisibleGroup?.totalNum?.toString() + "次"
            textAllTimes.text = "(本学期" + firstVisibleGroup?.totalTimes + "次)"
            // The arrow's checked state mirrors whether that group is currently expanded.
            arrowImg.isChecked = expandable_listView.isGroupExpanded(firstVisibleGroupPos)
        }

    }

    /**
     * Returning false leaves the click unconsumed, so the list still expands or collapses the
     * group itself.
     */
    override fun onGroupClick(parent: ExpandableListView, v: View, groupPosition: Int, id: Long): Boolean {
        return false
    }

    override fun onChildClick(
            parent: ExpandableListView,
            v: View,
            groupPosition: Int,
            childPosition: Int,
            id: Long
    ): Boolean {

        // Not consumed; child taps have no action of their own.
        return false
    }

    override fun initData(savedInstanceState: Bundle?) {
        val userInfos: UserInfoReturnValue? = SharePareUtil.getUserInfo(context)
        // finish() only schedules the close and the method keeps running, which is why userInfos
        // is read with safe calls below.
        if (userInfos == null) {
            finish()
        }
        studentId = null
        schoolId = userInfos?.schoolId
        // An empty or "0" school id is treated as none and is later sent as an empty string.
        if (TextUtils.isEmpty(schoolId) || schoolId == "0") {
            schoolId = null
        }
        val options = RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.lapprove)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
        // The model is null and no error or fallback drawable is set, so the placeholder drawable
        // is what appears.
        Glide.with(context.applicationContext)
                .load(null as String?)
                .apply(options)
                .into(img_pic)
        text_name.text = null
        singleTimeStr = DateFormatUtil.SIMPLE_MONTH_DAY_FORMAT.format(Date())
        text_date_tab.text = singleTimeStr
        text_id.text = "点名记录"
        // The adapter must be attached before loadData, so that setDatas has an adapter to notify.
        initExpandable()
        loadData()
    }



    private fun initExpandable() {
        myAdapter = StudentExceptionExpandableListAdapter(mDatas, context)
        expandable_listView.setAdapter(myAdapter)
        // 设置为单选
        expandable_listView.setChoiceMode(ExpandableListView.CHOICE_MODE_SINGLE)
        expandable_listView.setGroupIndicator(null);
        expandable_listView.setOnHeaderUpdateListener(this)
        expandable_listView.setOnGroupClickListener(this)
        expandable_listView.setOnChildClickListener(this)
    }

    /**
     * Query keys are studentId, schoolId and singleTimeStr plus "-01"; null ids are sent as empty
     * strings.
     */
    private fun loadData() {
        val maps = HashMap<String, String>()
        isLoading = true
        maps.put("studentId", studentId ?: "")
        maps.put("schoolId", schoolId ?: "")
        maps.put("singleTimeStr", singleTimeStr + "-01")
        val url = BaseConstant.MESSAGE_URL + "api/offenseStudentOffense/findOneStudentMonthlyExceptionCount"
        // Through the weak reference the callback does not keep the activity alive; if it has been
        // collected, the result is dropped.
        val weak = WeakReference(this)
        OkHttpClientManager.getAsyn(url, object : OkHttpClientManager.ResultCallback<String, CheckClassLogActivity>(weak) {
            override fun onError(activity: WeakReference<CheckClassLogActivity>?, request: Request, e: Exception) {
                val safeActivity = activity?.get()
                if (safeActivity != null) {
                    safeActivity.isLoading = false
                    // The default error handling runs only while the activity still exists.
                    super.onError(activity, request, e)
                }
            }

            override fun onResponse(activity: WeakReference<CheckClassLogActivity>?, response: String) {
                val safeActivity = activity?.get()
                if (safeActivity != null) {
                    safeActivity.isLoading = false
                    try {
                        val jsonObject = JSONObject(response)
                        // A reply without "status" is ignored; isLoading was already cleared
                        // above.
                        if (!jsonObject.has("status")) return
                        val status = jsonObject.getInt("status")
                        // Success means the status equals the ordinal of SUCCE; any other status
                        // leaves the list unchanged.
                        if (status == Constant.ResponseStatus.SUCCE.ordinal) {
                            val reason = Gson().fromJson(response, StudentExceptionDetailBean::class.java)
                            val offenseList = reason.returnValue
                            safeActivity.setDatas(offenseList)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                }
            }
        }, maps)
    }

    /**
     * Replaces every row in mDatas, the list the adapter was built from, then asks the adapter to
     * redraw.
     */
    fun setDatas(offenseList: List<StudentExceptionDetailBean.ReturnValuebean>) {
        mDatas.clear()
        mDatas.addAll(offenseList)
        myAdapter?.notifyDataSetChanged()
    }


    @OnClick(R.id.img_back)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.img_back ->
                //返回
                context.finish()
        }
    }

    @OnClick(R.id.text_date_tab)
    fun onClick(view: View) {
        when (view.id) {
            R.id.text_date_tab -> {
                // The popup is built once and reused on later taps. Its height is the screen
                // height minus the tab's visible bottom edge, e.g. 1920 − 300 = 1620 px.
                if (datePopWindow == null) {
                    val outRect = Rect()
                    text_date_tab.getGlobalVisibleRect(outRect)
                    val dm = text_date_tab.resources.displayMetrics
                    val height = dm.heightPixels - outRect.bottom

                    // Dates can be chosen from "2010-01-01 00:00" up to the present moment.
                    datePopWindow = DatePopWindow(context, height, "2010-01-01 00:00", DateFormatUtil.SIMPLE_DATE_FORMAT.format(Date())) { chooseDateStr ->
                        try {
                            // If parsing fails, singleTimeStr keeps its old value, but the tab
                            // text is still set and the data still reloads.
                            singleTimeStr = DateFormatUtil.SIMPLE_MONTH_DAY_FORMAT.format(DateFormatUtil.SIMPLE_DATE_FORMAT.parse(chooseDateStr))
                        } catch (e: ParseException) {
                            e.printStackTrace()
                        }
                        text_date_tab.text = singleTimeStr
                        loadData()
                    }
                    datePopWindow?.showMinute(false)
                    datePopWindow?.setIsLoop(false)
                }
                // While a request is pending, the tap does nothing, so months can't stack
                // overlapping loads.
                if (!isLoading) {
                    datePopWindow?.showAsDropDown(text_date_tab)
                }
            }
        }
    }

    override fun showMessage(message: String) {
        ToastUtil.showShort(context, message)
    }

    override fun onDestroy() {
        // Dismissal and onDestory run only if the popup is showing at that moment.
        if (datePopWindow != null) {
            if (datePopWindow!!.isShowing) {
                datePopWindow?.dismiss()
                datePopWindow?.onDestory()
                datePopWindow = null
            }
        }
        super.onDestroy()
    }

}
