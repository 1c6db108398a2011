/*
 * Shows a paged list of messages received by the current user, asking the injected presenter for
 * each page and turning the JSON text it returns into MessageBean rows. The filters live in fields
 * (type, date, read or scope status), and every request sends all of them. Changing a filter
 * through the radio group, the notify-type dialog or the date picker resets the page to 0 and
 * reloads. initData must run first: it reads the stored user info and builds the list, the radio
 * group and the date picker before the first request. Opening a row starts the detail screen for a
 * result, so a row read there can be marked in place without reloading.
 */
package com.selvono.rxb.home.chat

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.OnClick

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPFragment

import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.base.MessageNotifyType
import com.selvono.rxb.home.beans.MessageBean
import com.selvono.rxb.home.chat.dialog.BaseDialog
import com.selvono.rxb.home.chat.dialog.ReadUtils
import com.selvono.rxb.home.message.MessageDetailActivity
import com.selvono.rxb.http.Constant
import com.selvono.rxb.util.CustomDatePicker
import com.selvono.rxb.util.DateFormatUtil
import com.selvono.rxb.util.SharePareUtil

import java.lang.ref.WeakReference
import java.text.ParseException
import java.util.ArrayList
import java.util.Date

import javax.inject.Inject

import org.json.JSONArray
import org.json.JSONObject

class NewReciveFragment : BaseMVPFragment<IViewInterface.NewMessageFragmentView, NewMessageFragmentPresenter>(), IViewInterface.NewMessageFragmentView {

    /**
     * Zero-based page index sent with each request. onLoadMore raises it, startRefresh sets it to
     * 0, and setRcycleData lowers it again when a page comes back empty.
     */
    private var mPage: Int = 0

    /**
     * Request code for the detail screen; onActivityResult acts only on results that carry it.
     */
    val READ_STATUS = 101

    /**
     * The same list instance is handed to mAdapter, so rows change by editing this list and then
     * notifying the adapter.
     */
    private val mDatas = ArrayList<MessageBean>()

    /**
     * Message type filter kept as a string ordinal; initData sets it to MESSAGE_TYPE_ALL and
     * nothing here changes it afterwards.
     */
    private var mType: String = "0"

    private var mAdapter: MyBaseRecyclerAdapter<MessageBean>? = null

    /**
     * Date filter sent with each request; initDatePicker replaces the "0" with today's date before
     * the first getData, and the picker callback updates it later.
     */
    private var crDate = "0"

    // 用户id
    private var userId: Int? = 0

    private var schoolId: String? = null

    private var classId: String? = null

    /**
     * Read or scope status filter; it starts as the ALL ordinal and is replaced by a radio choice
     * (including the literal codes "6" and "5") or by the readStatus of the notify item picked in
     * the dialog.
     */
    private var readStatus: String? = null;

    private val SHOW_TOTAL_MESSAGE = 0
    /**
     * Raw "totalPages" value from the last response; it must parse as an Int, or setList falls
     * into its catch block.
     */
    private var totalMessage: String ?= null

    /**
     * rv, notifyAdapter and dialog are built on the first showNotifyType call and reused after
     * that.
     */
    lateinit var rv: RecyclerView

    private lateinit var notifyAdapter: MyBaseRecyclerAdapter<MessageNotifyType.Notify>

    var dialog: BaseDialog? = null

    @Inject
    lateinit var mPresenter: NewMessageFragmentPresenter

    /**
     * The fragment must be injected before mPresenter is returned; reading the lateinit field
     * earlier would throw UninitializedPropertyAccessException.
     */
    override fun mPresenterCreate(): NewMessageFragmentPresenter {
        val compcoent = (context.application as AppApplication).appCompcoent
        DaggerDaggerCompcoent.builder()
                .appCompcoent(compcoent)
                .build()
                .inject(this)
        return mPresenter
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_mew_message_receive
    }

    /**
     * A failed load only hides the loading dialog; the rows and mPage keep their current values.
     */
    override fun loadError() {
        hideDiaLogView()
    }

    override fun setListener() {
    }

    override fun initData(savedInstanceState: Bundle?) {
        val userInfo = SharePareUtil.getUserInfo(context)
        classId = Gson().toJson(userInfo?.parentSclassVos)
        userId = userInfo?.mobileId
        schoolId = userInfo?.schoolId

        readStatus = Constant.ReadStatus.ALL.ordinal.toString()

        // text_date starts with today's date in SIMPLE_MONTH_DAY_FORMAT, the same format
        // initDatePicker gives crDate.
        selectDate = DateFormatUtil.SIMPLE_MONTH_DAY_FORMAT.format(Date())
        requireView().findViewById<TextView>(R.id.text_date).text = selectDate

        mPage = 0
        mType = Constant.MessageType.MESSAGE_TYPE_ALL.ordinal.toString()

        initRecycle()

        initGroupSelecter()

        initDatePicker()


        getData()
    }

    /**
     * A negative page is never sent: it is reset to 0 and the old rows are cleared first. The
     * fifth argument is the RECEIVE ordinal, which asks for received messages.
     */
    private fun getData() {
        if (mPage < 0) {
            mPage = 0
            mDatas.clear()
        }
        mPresenter.loadData(mPage, mType.toString(), userId.toString(), crDate, NewMessageFragment.IdType.RECEIVE.ordinal.toString(), readStatus)
    }

    private fun initGroupSelecter() {
        // openType 2 selects receiveNotifys; any value other than 1 does the same.
        requireView().findViewById<TextView>(R.id.tv_notify_type).setOnClickListener {
            showNotifyType(2);
        }
        requireView().findViewById<RadioGroup>(R.id.schoolGroup).setOnCheckedChangeListener { group, checkedId ->
            when(checkedId) {
                R.id.radio_all_school -> readStatus = Constant.ReadStatus.school.ordinal.toString()
                R.id.radio_class -> readStatus = "6"
                R.id.radioperson -> readStatus = "5"
            }
            startRefresh(true)
        }
    }

    private fun initRecycle() {
        requireView().findViewById<RecyclerView>(R.id.mRecyyclerView).layoutManager = LinearLayoutManager(context.applicationContext)
        // Every row hides the reply and see views. Read state is shown twice: the check is on when
        // hasRead differs from the TRUE ordinal string, so unread rows are checked and labelled
        // "未读".
        mAdapter = object : MyBaseRecyclerAdapter<MessageBean>(R.layout.item_message, mDatas) {
            override fun convert(helper: BaseViewHolder, item: MessageBean) {
                helper.setText(R.id.text_content, item.msgContent)
                helper.setText(R.id.text_start_date, item.createDate)
                helper.setText(R.id.text_title, item.msgTitle)
                helper.setGone(R.id.text_reply, false)
                helper.setGone(R.id.text_see, false)
                helper.setText(R.id.textScopeType, "类型:" + item.msgType)
                helper.setText(R.id.text_issuerange, "范围:" + item.msgScopeType)
                var title = item.msgTitle
                helper.setText(R.id.text_publisher, "发布人：" + item.sendName)
                helper.setChecked(R.id.text_read, item.hasRead != Constant.ReadStatus.TRUE.ordinal.toString())
                if (item.hasRead == Constant.ReadStatus.TRUE.ordinal.toString()) {
                    helper.setText(R.id.text_read, "已读")
                } else {
                    helper.setText(R.id.text_read, "未读")
                }
                helper.setText(R.id.text_title, title)
            }
        }
        // Clicks at positions beyond the backing list are ignored. The position goes out with the
        // bean so the detail screen can hand it back.
        mAdapter?.setOnItemClickListener { _, _, position ->
            if (position < mDatas.size) {
                val bean = mDatas[position]
                val intent = Intent(context, MessageDetailActivity::class.java)
                // The cast picks the Parcelable overload of putExtra.
                intent.putExtra("messageBean", bean as Parcelable)
                intent.putExtra("position", position)
                intent.putExtra("messageTab", Constant.TabMessage.RESIVE.ordinal)
                startActivityForResult(intent, READ_STATUS)
            }
        }
        // Each load-more trigger on this RecyclerView raises mPage and requests the next page.
        mAdapter?.setOnLoadMoreListener({ onLoadMore() }, requireView().findViewById(R.id.mRecyyclerView))

        requireView().findViewById<RecyclerView>(R.id.mRecyyclerView).adapter = mAdapter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == READ_STATUS) {
            data?.run {
                val position = data.getIntExtra("position", -1)
                val update = data.getBooleanExtra("update", false)
                // The row is updated only when the detail screen returns a position inside both
                // the adapter count and the list, and update is true. For example, position 3 with
                // update true sets mDatas[3].hasRead to the TRUE string and rebinds only row 3.
                if (position >= 0 && mAdapter != null && position < mAdapter!!.itemCount && position < mDatas.size) {
                    // 详情页已读后更新该条的已读状态
                    if (update) {
                        mDatas.get(position).hasRead = Constant.ReadStatus.TRUE.ordinal.toString()
                        mAdapter?.notifyItemChanged(position)
                    }
                }
            }

        }
    }

    /**
     * notify_type.json is read from assets and parsed on every call. The dialog is positioned
     * using where tv_notify_type sat on screen when the dialog was first built; later calls only
     * swap the data through setNewData.
     */
    private fun showNotifyType(openType: Int) {
        val readUtils = ReadUtils()
        val json = readUtils.readAssets(context, "notify_type.json")
        var notifyType = Gson().fromJson<MessageNotifyType>(json, object : TypeToken<MessageNotifyType>() {}.type)
        val list = mutableListOf<MessageNotifyType.Notify>()
        if (openType == 1) {
            list.addAll(notifyType.sendNotifys)
        } else {
            list.addAll(notifyType.receiveNotifys)
        }

        if (dialog == null) {
            val ll_dialog_item = LayoutInflater.from(context).inflate(R.layout.dialog_notify_type, null)
            rv = ll_dialog_item.findViewById<View>(R.id.rv_dialog_notify_data) as RecyclerView
            rv.layoutManager = GridLayoutManager(context, 3)
            rv.isNestedScrollingEnabled = false
            notifyAdapter = object : MyBaseRecyclerAdapter<MessageNotifyType.Notify>(R.layout.dialog_notify_type_item, list) {
                override fun convert(helper: BaseViewHolder, item: MessageNotifyType.Notify) {
                    helper.setText(R.id.tv_item_nt_txt, item.msgTitle)
                }

            }
            rv.adapter = notifyAdapter
            // getLocationOnScreen writes x into index 0 and y into index 1.
            val locationY = IntArray(2)
            requireView().findViewById<TextView>(R.id.tv_notify_type).getLocationOnScreen(locationY)
            dialog = BaseDialog(context, ll_dialog_item, locationY)
            dialog!!.window?.setBackgroundDrawableResource(android.R.color.transparent)
        }
        notifyAdapter.setNewData(list)
        // The click listener is set again on each call so that it reads the list built by this
        // call.
        notifyAdapter.setOnItemClickListener(OnItemClickListener { adapter, view, position ->
            if (position < list.size) {
                val msgTitle = list[position]
                // Picking an item takes its readStatus as the filter, reloads from page 0, shows
                // its title on the button and closes the dialog.
                readStatus = msgTitle.readStatus.toString()
                startRefresh(true)
                requireView().findViewById<TextView>(R.id.tv_notify_type).text = msgTitle.msgTitle
                dialog?.dismiss()
            }
        })

        dialog?.show()

    }

    protected override fun getStateLayoutID(): Int {
        return 0
    }

    protected override fun getPullRefreshLayoutID(): Int {
        return R.id.refreshLayout
    }

    fun onLoadMore() {
        mPage++
        getData()
    }

    override fun onResume() {
        super.onResume()
        // Rebinds every row on resume, so changes made to mDatas while the fragment was paused are
        // drawn.
        if (mAdapter != null) mAdapter?.notifyDataSetChanged()
    }

    override fun setList(list: String?, page: Int) {
        hideDiaLogView()
        // Page 0 clears the rows before parsing, so a refresh replaces the list and later pages
        // append to it.
        if (page == 0) {
            mDatas.clear()
        }
        try {

            val datas = ArrayList<MessageBean>()
            var jsonObject = JSONObject(list)

            totalMessage = jsonObject.getString("totalPages")
            var msg: Message = Message.obtain()
            msg.what = SHOW_TOTAL_MESSAGE
            msg.arg1 = totalMessage!!.toInt()
            // handleMessage is called directly instead of posted, so the header updates right away
            // on the calling thread.
            handler.handleMessage(msg)

            val it = jsonObject.getJSONArray("listVo")

            // An empty listVo array produces an empty batch, which makes setRcycleData end
            // load-more.
            for (i in 0..it.length() -1) {
                val bean = MessageBean()

                val beanJson = JSONObject(it.get(i).toString())

                // getInt and getString throw JSONException when a key is missing. That drops the
                // whole page, because setRcycleData is never reached, and the catch ends
                // load-more. sendName, ownerMobileUserId and readType are read only when present.
                bean.messageId = beanJson.getInt("messageId")
                bean.msgType = beanJson.getString("msgType")
                bean.msgTitle = beanJson.getString("msgTitle")

                if (beanJson.has("sendName")) { bean.sendName = beanJson.getString("sendName") }

                bean.msgContent = beanJson.getString("msgContent")
                // The date is parsed and re-formatted with SIMPLE_DATE_FORMAT; text it cannot
                // parse throws ParseException, which the catch handles the same way.
                bean.createDate = DateFormatUtil.SIMPLE_DATE_FORMAT.format(DateFormatUtil.SIMPLE_DATE_FORMAT.parse(beanJson.getString("createDateApi")))
                bean.msgReceiveNames = beanJson.getString("msgReceiveNames")

                if (beanJson.has("ownerMobileUserId")) { bean.ownerMobileUserId = beanJson.getString("ownerMobileUserId") }

                val scopeType = beanJson.getInt("msgScopeType")
                    // msgType first holds the raw string and is then replaced by the label from
                    // getByIndex, so the field must also read as an int.
                    bean.msgType = Constant.MessageType.getByIndex(beanJson.getInt("msgType"))
                    bean.msgScopeType = Constant.PushType.PushType(scopeType);

                bean.hasRead = beanJson.getString("hasRead")
                if (beanJson.has("readType")) {
                    bean.readType = beanJson.getInt("readType")
                }
                    datas.add(bean)
            }

            setRcycleData(datas)
        } catch (e: Exception) {
            if (mAdapter != null) mAdapter?.loadMoreEnd()
            e.printStackTrace()
        } finally {
            // Runs on success and on failure alike, so the list is always redrawn.
            if (mAdapter != null) mAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Renders "总共N条" with the number coloured and enlarged. Both spans run from index 2, just
     * after the two-character prefix, up to the index of "条". For example, N=12 gives "总共12条", and
     * the spans cover indices 2 to 4, which is "12".
     */
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == SHOW_TOTAL_MESSAGE) {

                var spannableString = SpannableString("总共" +msg.arg1 +"条")
                //数字部分着色：从第2个字符开始，到“条”之前结束
                //Spannable.SPAN_INCLUSIVE_EXCLUSIVE这个是包头不包尾
                spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#ed7a5f")), 2, spannableString.toString().indexOf("条"), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                var span = spannableString.toString()
                //字体大小的
                spannableString.setSpan(RelativeSizeSpan(1.8f),2,span.indexOf("条"), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                requireView().findViewById<TextView>(R.id.text_tital).text = spannableString;
            }
        }
    }

    /**
     * An empty batch lowers mPage so the next load-more asks for the same page again; for example,
     * page 3 empty leaves mPage at 2, and the next onLoadMore requests 3. A non-empty batch only
     * completes the load-more.
     */
    fun setRcycleData(datas: List<MessageBean>) {
        mDatas.addAll(datas)
        if (datas.isEmpty()) {
            mPage--
            mAdapter?.loadMoreEnd()
        } else {
            mAdapter?.loadMoreComplete()
        }
    }

    private var customDatePicker: CustomDatePicker? = null
    private var selectDate: String ?= null

    @OnClick(R.id.text_date, R.id.text_start_date)
    fun onClick(view: View) {
        when (view.id) {
            R.id.text_date, R.id.text_start_date -> {
                // "-01" is appended to the stored date for the picker. When selectDate is null or
                // empty, the date part before the first space of today's SIMPLE_DATE_FORMAT text
                // is used instead.
                var selectedDate: String = selectDate + "-01"
                if (TextUtils.isEmpty(selectDate)) {
                    val now = DateFormatUtil.SIMPLE_DATE_FORMAT.format(Date())
                    selectedDate = now.split(" ".toRegex()).dropLastWhile { it.isEmpty() }
                            .toTypedArray()[0]
                }

                customDatePicker?.show(selectedDate)
            }
        }
    }

    /**
     * The picker range runs from the fixed beginTime up to now. The callback re-formats the picked
     * time into crDate and mirrors it in selectDate and text_date. If parsing fails, crDate keeps
     * its old value, but the list still reloads.
     */
    private fun initDatePicker() {
        crDate = DateFormatUtil.SIMPLE_MONTH_DAY_FORMAT.format(Date())
        val beginTime = "2010-01-01 00:00"
        // 时间对话框结束时间为当前系统时间
        val endTime = DateFormatUtil.SIMPLE_DATE_FORMAT.format(Date())

        val weakReference = WeakReference<Context>(context)
        customDatePicker = CustomDatePicker(weakReference.get(), CustomDatePicker.ResultHandler { time, resultType ->
            try {
                crDate = DateFormatUtil.SIMPLE_MONTH_DAY_FORMAT.format(
                        DateFormatUtil.SIMPLE_MONTH_DAY_FORMAT.parse(time))
                selectDate = crDate
                requireView().findViewById<TextView>(R.id.text_date).setText(selectDate)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            startRefresh(true)
        }, beginTime, endTime)

        customDatePicker?.showSpecificTime(false)

        customDatePicker?.showMinute(false)

        customDatePicker?.setIsLoop(false)
    }

    /**
     * The flag is not used. Page 0 is requested, and setList then clears the rows when that page
     * arrives.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {
        mPage = 0
        getData()
    }

    /**
     * The picker is released and any pending handler messages are removed before the fragment goes
     * away.
     */
    override fun onDestroy() {
        if (customDatePicker != null)
            customDatePicker?.onDestory()
        customDatePicker = null
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

}
