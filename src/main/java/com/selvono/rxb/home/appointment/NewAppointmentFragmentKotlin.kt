/*
 * Shows a paged, day-filtered list of appointments for the signed-in user, and lets them pick a
 * day, refresh, load more, dial a phone number or open an item's details. initData reads the
 * user's mobileId, sets the query day to today, builds the list and asks the presenter for page 0.
 * The presenter answers through loadSuccess or loadError. Every request goes through loadDataList,
 * which sends mpage, mobileId, the fixed status and appOrsocial values and quryDate. mDatas is the
 * one list shared with the adapter: a refresh clears it, and each successful page is appended to
 * it.
 */
package com.selvono.rxb.home.appointment

import android.content.Context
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

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPFragment
import cn.droidlover.xdroidmvp.router.Router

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
import com.selvono.rxb.util.PermissionUtils
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.view.loadmore_delete_recycle.PullLoadMoreRecyclerView

import java.lang.ref.WeakReference
import java.text.ParseException
import java.util.Calendar
import java.util.Date

import javax.inject.Inject

class NewAppointmentFragmentKotlin : BaseMVPFragment<IViewInterface.INewAppointmentFragmentView,NewAppointmentFragmentPresent>(),PullLoadMoreRecyclerView.PullLoadMoreListener,IViewInterface.INewAppointmentFragmentView {

    /**
     * Zero-based page index. onRefresh resets it to 0 and onLoadMore adds one. loadError steps it
     * back, so after a failed request for page 2 it is 1, and the next load-more asks for page 2
     * again.
     */
    private var mpage : Int = 0
    @Inject
    lateinit var mParesent: NewAppointmentFragmentPresent
    /**
     * Compared with each item's appointmentMobileId in the adapter to tell whether this user made
     * the appointment. It is null when no stored user info is found.
     */
    private var mobileId: String? = "";
    private var mcustomDatePicker: CustomDatePicker? = null

    /**
     * Day filter sent with every request and shown in textDate. It is replaced whenever a day is
     * picked.
     */
    var quryDate ="";
    private var mAdapter: MyBaseRecyclerAdapter<Vo>?=null
    private val mDatas = ArrayList<Vo>()
    /**
     * Fixed filter values, passed unchanged in every loadData call.
     */
    private val status = "1"
    private val appOrsocial = "0"
    /**
     * Ends the pull or load-more indicator, so the list can be pulled again after a failure.
     */
    override fun loadError() {
        view!!.findViewById<PullLoadMoreRecyclerView>(R.id.pullLoadMoreRecyclerView).setPullLoadMoreCompleted()
        if (mpage > 0) mpage--

    }



    /**
     * Appends the page instead of replacing the list, so a reload must clear mDatas first, as
     * onRefresh does.
     */
    override fun loadSuccess(mResponse: AppointmentBean) {
        view!!.findViewById<PullLoadMoreRecyclerView>(R.id.pullLoadMoreRecyclerView).setPullLoadMoreCompleted()
        mDatas.addAll(mResponse.returnValue.listVo)
        mAdapter?.notifyDataSetChanged()
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_new_appointment_fragment_kotlin
    }

    /**
     * Releases the picker. Setting it to null means a later tap would build a fresh one.
     */
    override fun onDestroy() {
        if (mcustomDatePicker != null) {
            mcustomDatePicker?.onDestory()
            mcustomDatePicker=null
        }
        super.onDestroy()
    }

    override fun startRefresh(isShowLoadingView: Boolean) {
    }

    override fun setListener() {
        // The picker is built on first tap. It opens on the current query day, or on the current
        // time when quryDate is empty.
        view!!.findViewById<TextView>(R.id.textDate).setOnClickListener(View.OnClickListener {
            if (mcustomDatePicker == null) {
                initDatePicker()
            }
            // This local copy shadows the field, so the empty-value fallback never overwrites
            // quryDate itself.
            var quryDate = quryDate
            if (TextUtils.isEmpty(quryDate)) {
                quryDate = DateFormatUtil.SIMPLE_DATE_FORMAT.format(Date())
            }
            mcustomDatePicker?.show(quryDate)

        })
    }

    override fun getPullRefreshLayoutID(): Int {
       return 0
    }


    override fun getStateLayoutID(): Int {
        return 0
    }



    /**
     * Dagger fills mParesent from the application's component before it is returned, so this must
     * run before any call reaches loadDataList.
     */
    override fun mPresenterCreate(): NewAppointmentFragmentPresent {
        DaggerDaggerCompcoent.builder().appCompcoent((context.application as AppApplication).appCompcoent)
                .build().inject (this)
        return mParesent
    }

    override fun initData(savedInstanceState: Bundle?) {
        var userInfo = SharePareUtil.getUserInfo(context.applicationContext)
        mobileId=userInfo?.mobileId?.toString()
        // Day-only format, matching the day part that the picker callback keeps.
        quryDate = DateFormatUtil.SIMPLE_DAY_FORMAT.format(Date());
        view!!.findViewById<TextView>(R.id.textDate).text=quryDate
        initRecycler();
        loadDataList()
    }

    private fun initDatePicker() {
        val now = Date()
        val currentTime = DateFormatUtil.SIMPLE_DATE_FORMAT.format(now)
        val instance = Calendar.getInstance()
        instance.time = now
        // The picker range runs from two years before now up to now, so later days cannot be
        // chosen.
        instance[Calendar.YEAR] = instance[Calendar.YEAR] - 2
        val twoYearsAgo = DateFormatUtil.SIMPLE_DATE_FORMAT.format(instance.time)
        // The callback keeps only the text before the first space of the returned time, so that
        // time must contain a space. It then shows the day and reloads from page 0 through
        // onRefresh.
        mcustomDatePicker = CustomDatePicker(WeakReference<Context>(context).get(), CustomDatePicker.ResultHandler { time, i ->

            quryDate = time.substring(0, time.indexOf(" "))
            view!!.findViewById<TextView>(R.id.textDate).setText(quryDate)

            onRefresh()
            //执行网络请求
        }, twoYearsAgo, currentTime)
        mcustomDatePicker?.showSpecificTime(false)
        mcustomDatePicker?.setIsLoop(false)
    }

    private fun initRecycler() {
        //initRecyclerView
        var recycler_bottom_order= view!!.findViewById<PullLoadMoreRecyclerView>(R.id.pullLoadMoreRecyclerView).recyclerView
        recycler_bottom_order.layoutManager = LinearLayoutManager(context.applicationContext)
        recycler_bottom_order.isNestedScrollingEnabled = false
        recycler_bottom_order.addItemDecoration(RecycleViewDivider(context.applicationContext,
                LinearLayoutManager.HORIZONTAL,
                ScreenUtils.dip2px(context.applicationContext, 1f),
                ContextCompat.getColor(context.applicationContext, R.color.cutting_line)))
        // The refresh indicator stays on until loadSuccess or loadError calls
        // setPullLoadMoreCompleted.
        view!!.findViewById<PullLoadMoreRecyclerView>(R.id.pullLoadMoreRecyclerView).setRefreshing(true)
        view!!.findViewById<PullLoadMoreRecyclerView>(R.id.pullLoadMoreRecyclerView).setFooterViewText("loading")
        view!!.findViewById<PullLoadMoreRecyclerView>(R.id.pullLoadMoreRecyclerView).setLinearLayout()
        // Sends pull-to-refresh to onRefresh and scroll-to-end to onLoadMore.
        view!!.findViewById<PullLoadMoreRecyclerView>(R.id.pullLoadMoreRecyclerView).setOnPullLoadMoreListener(this)
        mAdapter =object : MyBaseRecyclerAdapter<Vo>(R.layout.item_receive_appiontment, mDatas){
            override fun convert(holder: BaseViewHolder?, item: Vo?) {
                // 2131299498 is the phone number view
                if(item?.appointmentMobileId == mobileId){
                    holder?.setText(R.id.textTitle,"被拜访人:")
                    holder?.setText(R.id.textName,item?.beAppointName);
                    holder?.setText(2131299498,item?.beAppointPhone)
                    holder?.setText(R.id.textSchial,"")
                }else{
                    holder?.setText(R.id.textTitle,"拜访人:")
                    holder?.setText(R.id.textName,item?.appointName);
                    holder?.setText(2131299498,item?.appointPhone)
//拜访人身份  \  0代表学生家长  \1代表社会人士
                    var status = "${if(item?.appOrScial=="0") "学生家长预约" else "社会人士预约"}"
                    holder?.setText(R.id.textSchial,status)
                }

                // Registers this view for child clicks, which the listener set below handles.
                holder?.addOnClickListener(2131299498)
                // Checked only when the item is present and isAggree equals
                // ApproveStatus.Monday.index.
                holder?.setChecked(R.id.textStatus,item!=null&&item?.isAggree==ApproveStatus.Monday.index)
                //预约时间
                holder?.setText(R.id.textCreateTime,item?.createDateApi)
                holder?.setText(R.id.textStartPhone,item?.beginTime)
                holder?.setText(R.id.textEndTime,item?.endTime)
                //                    判断预约是否过期
                try {
                    // True while the parsed endTime is still after now. An expired row is disabled
                    // and labelled as expired, and a current one shows the text for its isAggree
                    // value. If endTime cannot be parsed, the status view keeps whatever it showed
                    // before.
                    val nowTime = Date().before(DateFormatUtil.SIMPLE_DATE_FORMAT.parse(item?.endTime))
                    var viewById = holder?.getView<CheckedTextView>(R.id.textStatus)
                    viewById?.isEnabled=nowTime
                    if (!nowTime) {
                        holder?.setText(R.id.textStatus,"已过期")
                    } else {
                        holder?.setText(R.id.textStatus,ApproveStatus.getEumnDayType(item?.isAggree!!))
                    }
                } catch (e: ParseException) {

                }
            }

        }


        // Only clicks on the view whose id is 2131299498 can lead to a call, and other child
        // clicks do nothing.
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
             var textView = view as TextView
            val phone = textView.text
            // Dials only when the text matches Patterns.PHONE; ACTION_CALL places the call
            // directly and needs the CALL_PHONE permission; without it the dialer is opened instead.
            if(textView.id==2131299498 && Patterns.PHONE.matcher(phone).matches()){
                val callAction = PermissionUtils.callAction(context)
                startActivity(Intent(callAction, Uri.parse("tel:$phone")))
            }
        }
        //item 点击
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            Router.newIntent(context)
                    .to(AppointmentDetailKotlin::class.java)
                    .putString("appointmentId",mDatas.get(position).appointmentId)
                    .launch()
        }

        // Attached after both click listeners are set.
        recycler_bottom_order.adapter=mAdapter
    }

    /**
     * Clears the list and notifies before loading, so stale rows are gone while page 0 is fetched.
     */
    override fun onRefresh() {
        mpage = 0;
        mDatas.clear();
        mAdapter?.notifyDataSetChanged();
        loadDataList();
    }

    override fun onLoadMore() {
        mpage ++;
        loadDataList();
    }

    /**
     * Single path to the presenter. A negative page is reset to 0 and the list emptied before the
     * request.
     */
    private fun loadDataList() {
        if (mpage < 0) {
            mpage = 0;
            mDatas.clear();
        }
        mParesent.loadData(mpage, mobileId, status, quryDate,appOrsocial)
    }

}
