/*
 * Shows a paged list of appointment records for one chosen day, fetched through a Dagger-injected
 * presenter that calls back `loadSuccess` or `loadError`. `initData` reads the user's `mobileId`,
 * sets `quryDate` to today, builds the list and requests page 0. Pull-to-refresh and a date picked
 * in the picker both reset to page 0 and clear the rows; load-more moves one page ahead, and each
 * result is appended to `mDatas`, which backs the adapter. Tapping a row opens the detail screen
 * for a result, and a matching result removes that row from the list.
 */
package com.selvono.rxb.home.appointment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Patterns
import android.view.View
import android.widget.CheckedTextView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPFragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.luck.picture.lib.decoration.RecycleViewDivider
import com.luck.picture.lib.tools.ScreenUtils
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.appointment.bean.AppointmentBean
import com.selvono.rxb.home.appointment.bean.Vo
import com.selvono.rxb.home.appointment.present.NewAppointmentFragmentPresent
import com.selvono.rxb.util.CustomDatePicker
import com.selvono.rxb.util.DateFormatUtil
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.view.loadmore_delete_recycle.PullLoadMoreRecyclerView

import kotlinx.android.synthetic.main.fragment_new_appointment_fragment_kotlin.*

import java.lang.ref.WeakReference
import java.text.ParseException
import java.util.Calendar
import java.util.Date

import javax.inject.Inject

class AppointmentlogPageFragment : BaseMVPFragment<IViewInterface.INewAppointmentFragmentView, NewAppointmentFragmentPresent?>(),
    PullLoadMoreRecyclerView.PullLoadMoreListener, IViewInterface.INewAppointmentFragmentView {
    /**
     * Zero-based page index sent to the presenter; it moves up on load-more, down on a failed load
     * that was past page 0, and back to 0 on refresh.
     */
    private var mPage = 0
    private var mAdapter: MyBaseRecyclerAdapter<Vo>? = null
    private var mCustomDatePicker: CustomDatePicker? = null
    @Inject
    lateinit var mParesent: NewAppointmentFragmentPresent
    /**
     * Backing list handed to the adapter; this fragment changes it in place and then notifies the
     * adapter.
     */
    private val mDatas: ArrayList<Vo> = ArrayList()
    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun startRefresh(isShowLoadingView: Boolean) {}
    override fun getStateLayoutID(): Int {
        return 0
    }

    /**
     * A failed load stops the refresh or load-more indicator and steps the page back so the same
     * page is requested again; rows already shown are kept.
     */
    override fun loadError() {
        pullLoadMoreRecyclerView.setPullLoadMoreCompleted()
        if (mPage > 0) {
            mPage--
        }
    }

    override fun loadSuccess(mResponse: AppointmentBean) {
        pullLoadMoreRecyclerView.setPullLoadMoreCompleted()
        // Appends instead of replacing, so earlier pages stay in place; a refresh empties the list
        // first, which means page 0 ends up alone.
        mDatas.addAll(mResponse.returnValue.listVo)
        mAdapter?.notifyDataSetChanged()
    }

    override fun onDestroy() {
        // Releases the picker before the base class tears down, and nulls it so no later call
        // reaches a destroyed picker.
        if (mCustomDatePicker != null) {
            mCustomDatePicker!!.onDestory()
            mCustomDatePicker = null
        }
        super.onDestroy()
    }

    override fun setListener() {
        textDate.setOnClickListener(View.OnClickListener {
            if (mCustomDatePicker == null) {
                initDatePicker()
            }
            // The picker opens on the date now being queried, or on the current time when no date
            // is set yet.
            var now = quryDate
            if (TextUtils.isEmpty(now)) {
                now = DateFormatUtil.SIMPLE_DATE_FORMAT.format(Date())
            }
            mCustomDatePicker?.show(now)
        })
    }

    override fun mPresenterCreate(): NewAppointmentFragmentPresent? {
        // `mParesent` is lateinit, so `loadDataList` would throw if it ran before this injection
        // fills the field.
        val builder = DaggerDaggerCompcoent.builder()
        val aplication = context.application as AppApplication
        builder.appCompcoent(aplication.appCompcoent).build().inject(this)
        return mParesent
    }

    var mobileId: String = ""
    override fun getLayoutId(): Int {
        return R.layout.fragment_new_appointment_fragment_kotlin
    }

    override fun initData(savedInstanceState: Bundle?) {
        val userInfo = SharePareUtil.getUserInfo(context.applicationContext)
        // If no user info is stored, calling `toString` on null gives the text "null", and that
        // text is then sent as the id.
        mobileId = userInfo?.mobileId.toString()

        //初始化数据
        quryDate = DateFormatUtil.SIMPLE_DAY_FORMAT.format(Date())
        textDate.text = quryDate
        initRecycler()
        loadDataList()
    }

    var quryDate: String = ""
    /**
     * Built lazily on the first tap of the date label and then reused until `onDestroy`.
     */
    private fun initDatePicker() {
        val now = Date()
        val endDate = DateFormatUtil.SIMPLE_DATE_FORMAT.format(now)
        val calendar = Calendar.getInstance()
        calendar.time = now
        // The picker's range runs from the same moment two years ago up to now, so no future date
        // can be picked.
        calendar[Calendar.YEAR] = calendar[Calendar.YEAR] - 2
        val beginDate = DateFormatUtil.SIMPLE_DATE_FORMAT.format(calendar.time)
        val mResultHandler = CustomDatePicker.ResultHandler { time, date ->
            val substring = time.substring(0, time.indexOf(" "))
            quryDate = substring
            textDate.text = quryDate
            //refresh
            onRefresh()
        }
        mCustomDatePicker = CustomDatePicker(WeakReference(context).get(), mResultHandler, beginDate, endDate)
        mCustomDatePicker?.showSpecificTime(false) // 不显示时和分
        mCustomDatePicker?.setIsLoop(false) // 不允许循环滚动
    }

    private fun initRecycler() {
        val recyclerView: RecyclerView = pullLoadMoreRecyclerView.recyclerView
        //创建一个线性布局管理器
        val layoutManager = LinearLayoutManager(context.applicationContext)
        //设置布局管理器
        recyclerView.layoutManager = layoutManager
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.addItemDecoration(RecycleViewDivider(context.applicationContext,
                LinearLayoutManager.HORIZONTAL, ScreenUtils.dip2px(context.applicationContext, 1f),
                ContextCompat.getColor(context.applicationContext, R.color.cutting_line)))

        // Shows the refresh indicator for the first load; `loadSuccess` and `loadError` both clear
        // it.
        pullLoadMoreRecyclerView.setRefreshing(true)
        pullLoadMoreRecyclerView.setFooterViewText("loading") //设置提示加载时显示的文字
        pullLoadMoreRecyclerView.setLinearLayout() //设置RecyclerView的布局方式为线性布局
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this)
        mAdapter = object : MyBaseRecyclerAdapter<Vo>(R.layout.item_receive_appiontment, mDatas) {
            protected override fun convert(holder: BaseViewHolder?, item: Vo?) {
                // When the current user made the appointment, the row shows the person being
                // visited and leaves the title blank. Otherwise it shows the visitor and a
                // category label: `appOrScial` "0" gives the parent label, and any other value,
                // null included, gives the social label.
                if (item?.appointmentMobileId == mobileId) {
                    holder?.setText(R.id.textOpenName, "被拜访人:")
                    holder?.setText(R.id.tv_app_name, item?.beAppointName)
                    holder?.setText(R.id.tvAppPhone, item?.beAppointPhone)
                    holder?.setText(R.id.tv_title, "")
                } else {
                    holder?.setText(R.id.textOpenName, "拜访人:")
                    holder?.setText(R.id.tv_app_name, item?.appointName)
                    holder?.setText(R.id.tvAppPhone, item?.appointPhone)

                    val isSoical = item?.appOrScial
                    var _res: String? = "学生家长预约"
                    if (isSoical.equals("0")) {
                        _res = "学生家长预约"
                    } else {
                        _res = "社会人士预约"
                    }
                    holder?.setText(R.id.tv_title, _res)
                }
                // Registers the phone field so that taps on it reach the item-child listener below
                // instead of the row's click listener.
                holder?.addOnClickListener(R.id.tvAppPhone)
                holder?.setText(R.id.textCreateTime, item?.createDateApi)
                holder?.setText(R.id.textStartPhone, item?.beginTime)
                holder?.setText(R.id.textEndTime, item?.endTime)
                try {
                    val before: Boolean
                    // An end time still in the future keeps the status view enabled and shows the
                    // approval state mapped from `isAggree`. A past end time disables the view and
                    // shows the expired label. If the end time can't be parsed, the status is left
                    // untouched.
                    before = Date().before(DateFormatUtil.SIMPLE_DATE_FORMAT.parse(item?.endTime))
                    val textView: CheckedTextView? = holder?.getView(R.id.textStatus)
                    textView?.isEnabled = before
                    if (!before) {
                        holder?.setText(R.id.textStatus, "已过期")
                    } else {
                        holder?.setText(R.id.textStatus, ApproveStatus.getEumnDayType(item?.isAggree!!))
                    }
                } catch (e: ParseException) {
                }
            }
        }
        mAdapter?.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {

                val textView = view as TextView
                val text = textView.text
                if (textView.id == R.id.tvAppPhone) {
                    // Only text matching the platform phone pattern is dialled. `ACTION_CALL`
                    // places the call directly instead of opening the dialer.
                    if (Patterns.PHONE.matcher(text).matches()) {
                        startActivity(Intent("android.intent.action.CALL", Uri.parse("tel:$text")))
                    }
                }
            }
        })

        mAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                val intent = Intent()
                intent.setClass(context, AppointmentDetailKotlin::class.java)
                // The position goes along with the id so that the detail screen can send it back
                // to `onActivityResult` to pick the row to remove.
                intent.putExtra("appointmentId", mDatas.get(position).appointmentId)
                intent.putExtra("position", position)
                startActivityForResult(intent, AppointmentRequestCode)
            }
        })
        recyclerView.adapter = mAdapter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Compares the result code, not the request code, with 101. So the detail screen asks for
        // removal by finishing with 101 as its result.
        if (resultCode == AppointmentRequestCode) {
            val removeIndex = data?.getIntExtra("position", -1)
            val count = mAdapter?.itemCount
            // Bounds check against the current item count. For example, a returned position of 3
            // with 3 items is ignored, because the last valid index is 2.
            if (removeIndex!=null&&removeIndex>=0&& count!=null&&count>removeIndex) {
                mAdapter?.remove(removeIndex!!)
                mAdapter?.notifyItemRemoved(removeIndex!!)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Both filters are fixed at "0" in this class and sent with every page request.
     */
    private val status = "0"
    private val appOrsocial = "0"
    override fun onRefresh() {
        mPage = 0
        // The list is cleared and the adapter notified before the request goes out, so the old
        // rows disappear at once instead of lingering until the new page arrives.
        mDatas.clear()
        mAdapter?.notifyDataSetChanged()
        loadDataList()
    }

    override fun onLoadMore() {
        mPage++
        loadDataList()
    }

    private fun loadDataList() {
        // Falls back to page 0 with an empty list whenever the index has gone negative, so the
        // presenter never gets a negative page.
        if (mPage < 0) {
            mPage = 0
            mDatas.clear()
        }
        mParesent.loadData(mPage, mobileId, status, quryDate, appOrsocial)
    }

    companion object {
        /**
         * Used both as the request code for the detail screen and as the result code that triggers
         * a row removal.
         */
        val AppointmentRequestCode = 101
    }
}
