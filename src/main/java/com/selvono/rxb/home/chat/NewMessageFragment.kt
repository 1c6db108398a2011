/*
 * Shows a paged list of messages fetched with the SEND id type, filtered by a notify type and a
 * chosen date, with a total count above the list. initData sets the query fields and builds the
 * list adapter, type selector and date picker, then startRefresh runs setRefresh and getData,
 * which hands the query to the presenter. The presenter answers through setList, which parses the
 * JSON into MessageBean rows and passes them to setRcycleData. mPage is shared state: load-more
 * raises it, failed or empty pages lower it, and every type or date change restarts from page 0.
 */
package com.selvono.rxb.home.chat

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPFragment
import cn.droidlover.xdroidmvp.router.Router
import com.chad.library.adapter.base.BaseQuickAdapter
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
import com.selvono.rxb.util.ToastUtil
import java.lang.ref.WeakReference
import java.text.ParseException
import java.util.ArrayList
import java.util.Date
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject

/**
 * 描述 新的消息界面
 */

class NewMessageFragment : BaseMVPFragment<IViewInterface.NewMessageFragmentView, NewMessageFragmentPresenter>(), IViewInterface.NewMessageFragmentView {

    /**
     * Filled by Dagger inside mPresenterCreate; as a lateinit, reading it before that injection
     * throws.
     */
    @Inject
    lateinit var mPresenter: NewMessageFragmentPresenter
    private var customDatePicker: CustomDatePicker? = null
    /**
     * The list handed to the adapter; the code changes it in place and then calls
     * notifyDataSetChanged.
     */
    private val mDatas = ArrayList<MessageBean>()
    private var mAdapter: MyBaseRecyclerAdapter<MessageBean>? = null

    /**
     * Sent to loadData as the date filter; initDatePicker replaces the "0" with today's date
     * before the first request.
     */
    private var crDate: String? = "0"//查询日期

    private var readStatus: String? = null//已读未读
    private var classId: String? = null//班级id
    private var powerId: String? = null//权限id
    /**
     * Sent as "" + userId, so a missing user info or mobileId makes the request carry "null".
     */
    private var userId: Int? = 0//用户id
    private var schoolId: String? = null//学校id
    private var selectDate: String? = null
    /**
     * Zero-based page to request; onLoadMore raises it, a failed or empty response lowers it, and
     * getData turns any negative value back to 0.
     */
    private var mPage = 0
    /**
     * Filter sent to loadData; starts as the MESSAGE_TYPE_ALL ordinal and becomes the chosen
     * Notify's type.
     */
    private var mType: String = "0"
    /**
     * Built on the first showNotifyType call and reused; rv and notifyAdapter are set in that same
     * block, so they exist only after the dialog has been opened once.
     */
    private var dialog: BaseDialog? = null
    lateinit var rv: RecyclerView
    private lateinit var notifyAdapter: MyBaseRecyclerAdapter<MessageNotifyType.Notify>
    private var selectType = 0
    private var totalMessage: String? = null

    /**
     * Only ordinals are used: RECEIVE is 0 and SEND is 1, and getData always sends "1".
     */
    enum class IdType {
        RECEIVE,
        SEND
    }

    override fun loadError() {
        hideDiaLogView()
    }

    override fun mPresenterCreate(): NewMessageFragmentPresenter {
        // The application must be an AppApplication, or this cast throws ClassCastException.
        val appCompcoent = (context.application as AppApplication).appCompcoent
        DaggerDaggerCompcoent.builder()
                .appCompcoent(appCompcoent)
                .build()
                .inject(this)
        return mPresenter
    }

    override fun setListener() {
        // Opens the picker at selectDate plus "-01"; a null or empty selectDate falls back to
        // today's SIMPLE_DATE_FORMAT text up to its first space. Before initDatePicker runs, the
        // safe call does nothing.
        requireView().findViewById<View>(R.id.text_date).setOnClickListener {
            var tiem = selectDate + "-01"
            if (TextUtils.isEmpty(selectDate)) {
                val tiem2 = DateFormatUtil.SIMPLE_DATE_FORMAT.format(Date())
                tiem = tiem2.split(" ").toTypedArray()[0]
            }
            customDatePicker?.show(tiem)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The fields set here are read by getData, so they must be in place before startRefresh at
        // the end of this method.
        val userInfoReturnValue = SharePareUtil.getUserInfo(context)
        val vos = userInfoReturnValue?.parentSclassVos
        classId = Gson().toJson(vos)
        userId = userInfoReturnValue?.mobileId
        schoolId = userInfoReturnValue?.schoolId
        readStatus = Constant.ReadStatus.ALL.ordinal.toString()
        selectDate = DateFormatUtil.SIMPLE_MONTH_DAY_FORMAT.format(Date())
        val textDate = requireView().findViewById<View>(R.id.text_date) as TextView?
        textDate?.text = selectDate
        mPage = 0
        mType = Constant.MessageType.MESSAGE_TYPE_ALL.ordinal.toString()
        initRecycle()
        initGroupSelecter()
        // Must run before startRefresh so that the first request carries today's date in crDate
        // instead of "0".
        initDatePicker()
        startRefresh(true)
    }

    //加载数据
    private fun getData() {
        // Keeps the request from asking for a page below 0, and drops rows that belonged to the
        // old paging.
        if (mPage < 0) {
            mPage = 0
            mDatas.clear()
        }
        // Arguments are page, type, user id as text, date, "1" for SEND, and read status.
        mPresenter.loadData(mPage, mType, "" + userId, crDate, IdType.SEND.ordinal.toString(), readStatus)
    }

    //初始化选择类型
    private fun initGroupSelecter() {
        requireView().findViewById<TextView>(R.id.tv_notify_type).setOnClickListener {
            showNotifyType(1)
        }
    }

    private fun showNotifyType(openType: Int) {
        // Reads and parses the asset file on every call; openType 1 picks the send list, and any
        // other value picks the receive list.
        val s = ReadUtils().readAssets(context, "notify_type.json")
        val type = object : TypeToken<MessageNotifyType?>() {}.type
        val bean: MessageNotifyType = Gson().fromJson(s, type)
        val list = ArrayList<MessageNotifyType.Notify>()
        if (openType == 1) list.addAll(bean.getSendNotifys()) else list.addAll(bean.getReceiveNotifys())
        // Only the first call inflates the view and builds the adapter; later calls reuse both and
        // only swap the data at setNewData.
        if (dialog == null) {
            val view = LayoutInflater.from(context).inflate(R.layout.dialog_notify_type, null)
            rv = view.findViewById(R.id.rv_dialog_notify_data)
            rv.setLayoutManager(GridLayoutManager(context, 3))
            rv.setNestedScrollingEnabled(false)
            notifyAdapter = object : MyBaseRecyclerAdapter<MessageNotifyType.Notify>(R.layout.dialog_notify_type_item, list) {
                override fun convert(holder: BaseViewHolder, item: MessageNotifyType.Notify) {
                    holder.setText(R.id.tv_item_nt_txt, item.getMsgTitle())
                }
            }
            rv.setAdapter(notifyAdapter)
            val mPosition = IntArray(2)
            requireView().findViewById<TextView>(R.id.tv_notify_type).getLocationOnScreen(mPosition)
            dialog = BaseDialog(context, view, null)
        }
        notifyAdapter!!.setNewData(list)
        // Set again on each opening so that the click reads the list built in this call. A pick
        // resets mPage to 0, stores its type as text, reloads, relabels the button and closes the
        // dialog.
        notifyAdapter!!.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            if (position < list.size) {
                val notify = list[position]
                mPage = 0
                mType = notify.getType().toString() + ""
                startRefresh(true)
                requireView().findViewById<TextView>(R.id.tv_notify_type).setText(notify.getMsgTitle())
                dialog?.dismiss()
            }
        })
        dialog?.show()
    }

    //初始化数据
    private fun initRecycle() {
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = LinearLayoutManager(context.applicationContext)
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).isNestedScrollingEnabled = false
        // Binds each row; the title is set once as plain text and then replaced below. The !! on
        // msgTitle means a null title throws NullPointerException.
        mAdapter = object : MyBaseRecyclerAdapter<MessageBean>(R.layout.item_message, mDatas) {
            override fun convert(holder: BaseViewHolder, messageItem: MessageBean) {
                holder.setText(R.id.text_content, messageItem.getMsgContent())
                holder.setText(R.id.text_time, messageItem.getCreateDate())
                holder.setText(R.id.text_title, messageItem.getMsgTitle())
                holder.setText(R.id.text_reply, messageItem.getCommentCount().toString() + "")
                holder.setText(R.id.text_see, messageItem.getReadCount().toString() + "")
                holder.setText(R.id.textScopeType, "类型:" + messageItem.getMsgType())
                holder.setText(R.id.text_issuerange, "范围:" + messageItem.getMsgScopeType())
                val msgTitle = messageItem.getMsgTitle()
                holder.setText(R.id.text_publisher, "接收对象：" + messageItem.getMsgReceiveNames())
                // Colours the title from its first "[" through the first "]" after it. For example,
                // "[重要]通知" is red over indices 0 to 4.
                if (msgTitle!!.contains("[") && msgTitle.indexOf("]", msgTitle.indexOf("[")) >= 0) {
                    val style = SpannableString(msgTitle)
                    val span = ForegroundColorSpan(Color.parseColor("#FF0000"))
                    val index = msgTitle.indexOf("[")
                    style.setSpan(span, index, msgTitle.indexOf("]", index) + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    holder.setText(R.id.text_title, style)
                } else {
                    holder.setText(R.id.text_title, msgTitle)
                }
            }
        }
        // Opens the detail screen with the row's bean and the SEND_DETAIL tab ordinal; the bounds
        // check ignores positions beyond mDatas.
        mAdapter!!.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            if (position < mDatas.size) {
                val bean = mDatas[position]
                Router.newIntent(context)
                        .putParcelable("messageBean", bean)
                        .putInt("messageTab", Constant.TabMessage.SEND_DETAIL.ordinal)
                        .to(MessageDetailActivity::class.java)
                        .launch()
            }
        }
        // Scrolling to the end of the list calls onLoadMore.
        mAdapter!!.setOnLoadMoreListener({ onLoadMore() }, requireView().findViewById(R.id.mRecyclerView))
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).adapter = mAdapter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code READ_STATUS (101) with data is handled. The position must fall inside
        // both the adapter count and mDatas, and only update=true marks the row read and redraws
        // it.
        if (requestCode == READ_STATUS && data != null) {
            val postion = data.getIntExtra("position", -1)
            val update = data.getBooleanExtra("update", false)
            if (mAdapter != null && postion >= 0 && postion < mAdapter!!.itemCount && postion < mDatas.size) {
                if (update) {
                    mDatas[postion].hasRead = "" + Constant.ReadStatus.TRUE.ordinal
                    mAdapter!!.notifyItemChanged(postion)
                }
            }
        }
    }

    //设置刷新
    private fun setRefresh() {
        // Empties the list and redraws before the request so that old rows do not stay on screen
        // while page 0 loads.
        mDatas.clear()
        mAdapter?.notifyDataSetChanged()
        mPage = 0
        getData()
    }

    //加载更多
    private fun onLoadMore() {
        // Raised before the request; setList and setRcycleData lower it again if the page fails or
        // comes back empty.
        mPage++
        getData()
    }

    override fun onResume() {
        super.onResume()
        if (mAdapter != null) mAdapter!!.notifyDataSetChanged()
    }

    /**
     * Each catch steps mPage back over the page that failed. getData turns a negative page back
     * into 0 and clears the list.
     */
    override fun setList(data: String, page: Int) {
        hideDiaLogView()
        try {
            val list = ArrayList<MessageBean>()
            val `object` = JSONObject(data)
            totalMessage = `object`.getString("totalPages")
            // The span runs from index 2, just after "总共", up to "条". For example, totalPages "35"
            // gives "总共35条", and indices 2 to 4 cover "35".
            val style = SpannableString("总共" + totalMessage + "条")
            val span = ForegroundColorSpan(Color.parseColor("#ed7a5f"))
            style.setSpan(span, 2, style.toString().indexOf("条"), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            //放大条数数字的字体
            val sizeSpan = RelativeSizeSpan(1.8f)
            style.setSpan(sizeSpan, 2, style.toString().indexOf("条"), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            requireView().findViewById<TextView>(R.id.text_tital).text = style
            // Each entry is parsed again as its own JSONObject. A missing required key such as
            // msgContent, createDateApi, msgTitle, msgType, readCount, commentCount, messageId or
            // msgScopeType throws JSONException, so the whole page is dropped. Keys checked with
            // has() are optional.
            val jsonArray = `object`.getJSONArray("listVo")
            val length = jsonArray.length()
            for (i in 0 until length) {
                val bean = MessageBean()
                val jsonObjectString = jsonArray[i].toString()
                val jsonObject = JSONObject(jsonObjectString)
                if (jsonObject.has("msgReceiveNames")) bean.setMsgReceiveNames(jsonObject.getString("msgReceiveNames"))
                if (jsonObject.has("ownerMobileUserId")) bean.setOwnerMobileUserId(jsonObject.getString("ownerMobileUserId"))
                bean.setMsgContent(jsonObject.getString("msgContent"))
                // Parses and reformats with the same format; text that does not match throws
                // ParseException, which is caught below and drops the page.
                bean.setCreateDate(DateFormatUtil.SIMPLE_DATE_FORMAT.format(DateFormatUtil.SIMPLE_DATE_FORMAT.parse(jsonObject.getString("createDateApi"))))
                bean.setMsgTitle(jsonObject.getString("msgTitle"))
                bean.setMsgType(jsonObject.getString("msgType"))
                bean.setReadCount(jsonObject.getInt("readCount"))
                bean.setCommentCount(jsonObject.getInt("commentCount"))
                if (jsonObject.has("delStatus")) bean.setDelStatus(jsonObject.getString("delStatus"))
                if (jsonObject.has("msgReceiveIds")) bean.setMsgReceiveIds(jsonObject.getString("msgReceiveIds"))
                bean.setMessageId(jsonObject.getInt("messageId"))
                // A value matching the school, class or person PushType index becomes its label;
                // any other value is kept as the raw text.
                val receivePushType = jsonObject.getString("msgScopeType")
                val message =
                        if (Constant.PushType.PUSH_TYPEE_SHCOOL.index == receivePushType.toInt()) "学校通知"
                        else if (Constant.PushType.PUSH_TYPEE_CLASS.index == receivePushType.toInt()) "班级通知"
                        else if (Constant.PushType.PUSH_TYPEE_PERSON.index == receivePushType.toInt()) "个人通知" else receivePushType
                // Overwrites the raw msgType set above with the value from getByIndex on the same
                // field read as an int.
                bean.setMsgType(Constant.MessageType.getByIndex(jsonObject.getInt("msgType")))
                bean.msgScopeType = message
                if (jsonObject.has("readType")) bean.setReadType(jsonObject.getInt("readType"))
                list.add(bean)
            }
            // Passes on the page number that setList received, not mPage.
            setRcycleData(list, page)
        } catch (e: JSONException) {
            mPage--
            ToastUtil.showShort(context, "数据请求失败")
            e.printStackTrace()
        } catch (e: ParseException) {
            mPage--
            e.printStackTrace()
        }
    }

    /**
     * Page 0 replaces the list; any other page appends after the rows already loaded.
     */
    fun setRcycleData(datas: List<MessageBean>, page: Int) {
        if (page == 0) {
            mDatas.clear()
        }
        // An empty page steps mPage back, as no rows came for it.
        if (datas.isEmpty()) {
            mPage--
        }
        mDatas.addAll(datas)
        mAdapter?.notifyDataSetChanged()
        // An empty page ends load-more; any other page lets the next one be asked for.
        if (datas.isEmpty()) mAdapter?.loadMoreEnd() else mAdapter?.loadMoreComplete()
    }

    /**
     * 时间选择器
     */
    private fun initDatePicker() {
        // The picker spans "2010-01-01 00:00" to the current time, and crDate starts at today's
        // month-day text.
        crDate = DateFormatUtil.SIMPLE_MONTH_DAY_FORMAT.format(Date())
        val endTime = DateFormatUtil.SIMPLE_DATE_FORMAT.format(Date())
        customDatePicker = CustomDatePicker(WeakReference(context)
                .get(),
                CustomDatePicker.ResultHandler { time, time2 ->
                    try {
                        // Reformats the picked time through SIMPLE_MONTH_DAY_FORMAT; if parsing
                        // fails, crDate and the label stay as they were.
                        crDate = DateFormatUtil.SIMPLE_MONTH_DAY_FORMAT.format(DateFormatUtil.SIMPLE_MONTH_DAY_FORMAT.parse(time))
                        selectDate = crDate
                        requireView().findViewById<TextView>(R.id.text_date).setText(selectDate)
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                    // Sits outside the try, so the list reloads from page 0 even when parsing
                    // failed.
                    startRefresh(true)
                }, "2010-01-01 00:00", endTime)
        customDatePicker!!.showSpecificTime(false) //不显示时和分
        customDatePicker!!.showMinute(false)
        customDatePicker!!.setIsLoop(false)
    }

    override fun startRefresh(isShowLoadingView: Boolean) {
        // isShowLoadingView is ignored; every caller gets a full reload from page 0.
        setRefresh()
    }

    override fun onDestroy() {
        // Released before super and then nulled, so a later date click reaches only the safe call
        // and does nothing.
        customDatePicker?.onDestory()
        customDatePicker = null
        super.onDestroy()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_new_message
    }

    override fun getPullRefreshLayoutID(): Int {
        return R.id.ptrClassicFrameLayout
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    /**
     * Request code matched in onActivityResult.
     */
    val READ_STATUS = 101

}
