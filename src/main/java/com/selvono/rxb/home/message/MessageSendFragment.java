/*
 * Shows a paged, filterable list of messages from the school-family list endpoint, with a
 * total-count header, and opens a detail screen when a row is tapped. Each load goes through
 * getData, which calls loadData to post the page, type, user id, date and read status. The
 * asynchronous reply reaches setList through a weak reference. setList parses it into MessageBean
 * objects, and setRcycleData merges them into the list that the adapter shares. mPage, mType,
 * crDate and readStatus together form the current query, and every start, refresh or filter change
 * resets mPage to 0 before it reloads. initData(Bundle) must run after the views are bound,
 * because it writes to textDate and builds the adapter.
 */
package com.selvono.rxb.home.message;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.layout.XFragment;
import cn.droidlover.xdroidmvp.net.BaseConstant;
import cn.droidlover.xdroidmvp.router.Router;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvono.rxb.R;
import com.selvono.rxb.base.MyBaseRecyclerAdapter;
import com.selvono.rxb.home.beans.MessageBean;
import com.selvono.rxb.http.Constant;
import com.selvono.rxb.http.OkHttpClientManager;
import com.selvono.rxb.login.ParentSclassVo;
import com.selvono.rxb.login.UserInfoReturnValue;
import com.selvono.rxb.util.CustomDatePicker;
import com.selvono.rxb.util.DateFormatUtil;
import com.selvono.rxb.util.SharePareUtil;
import com.selvono.rxb.util.ToastUtil;
import com.selvono.rxb.view.loadmore_delete_recycle.PullLoadMoreRecyclerView;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageSendFragment extends XFragment implements PullLoadMoreRecyclerView.PullLoadMoreListener {


    /**
     * The id comes from the common module's R class, not the app's; the view binding class looks
     * it up the same way.
     */
    @BindView(com.quadanix.common.R.id.recyclerView)
    PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;
    /**
     * Built in initRecycle over mDatas itself, so changes to mDatas show once notifyDataSetChanged
     * is called.
     */
    private MyBaseRecyclerAdapter<MessageBean> mAdapter;
    /**
     * Zero-based page to request next. Load-more increments it, and a failed or empty reply
     * decrements it so the same page is asked for again. getData turns a negative value back into
     * 0 and clears the list.
     */
    private int mPage = 0;

    private ArrayList<MessageBean> mDatas = new ArrayList<>();
    /**
     * Comma-joined class ids of the user's ParentSclassVos, assembled in initData.
     */
    private String classId;
    /**
     * Mobile id of the stored user, sent as the userId parameter of every request.
     */
    private int userId;

    @BindView(R.id.text_empty)
    TextView textEmpty;
    @BindView(R.id.group_type)
    RadioGroup groupType;
    /**
     * Index of the checked type radio button; an unmatched id leaves the last value in place.
     */
    private int selectType;
    private String selectDate;
    private CustomDatePicker customDatePicker;
    @BindView(R.id.text_date)
    TextView textDate;

    @BindView(R.id.text_tital)
    TextView textTital;
    /**
     * what code for the header message; arg1 carries the count.
     */
    private final int SHOW_TOTAL_MESSAGE = 0;

    public enum IdType {RECEIVE, SEND}

    /**
     * Type filter as a number string. initData sets it to the ordinal of MESSAGE_TYPE_ALL, and the
     * radio group replaces it with a MessageType index.
     */
    private String mType = "0";
    /**
     * Read-status filter, set in initData to the ordinal of ReadStatus.ALL; nothing else in this
     * class changes it.
     */
    private String readStatus = "2";
    /**
     * Formats the header. For a count of 15 the text is 总共15条, and both spans cover indexes 2 to
     * 4, so only the digits are tinted and enlarged 1.8 times.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SHOW_TOTAL_MESSAGE) {
                SpannableString spanableInfo = new SpannableString("总共" + msg.arg1 + "条");
                spanableInfo.setSpan(new ForegroundColorSpan(Color.parseColor("#ed7a5f")),
                        2, spanableInfo.toString().indexOf("条"),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spanableInfo.setSpan(new RelativeSizeSpan(1.8f),
                        2, spanableInfo.toString().indexOf("条"),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                textTital.setText(spanableInfo);
            }
        }
    };

    @Override
    public void onStart() {
        // Each time the fragment starts, the list is requested again from page 0.
        mPage = 0;
        getData();
        super.onStart();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message_send;
    }

    @Override
    protected int getPullRefreshLayoutID() {
        return 0;
    }

    @Override
    protected int getStateLayoutID() {
        return 0;
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Reads the stored user first, so userId and classId are set before any request; the
        // filters then start at their "all" ordinals.
        initData();
        readStatus = Constant.ReadStatus.ALL.ordinal()+"";
        mType = Constant.MessageType.MESSAGE_TYPE_ALL.ordinal() + "";

        initRecycle();
        initDatePicker();
        InitPopWindow();

    }

    private void initData() {
        // Requires stored user info, and the class list is iterated directly, so it must not be
        // null.
        UserInfoReturnValue userInfo = SharePareUtil.INSTANCE.getUserInfo(context.getApplicationContext());
        List<ParentSclassVo> sclassVos = userInfo.getParentSclassVos();
        for (ParentSclassVo sclassVo : sclassVos) {
            // Each id is appended after a comma, and replaceFirst then removes the first comma.
            classId += "," + sclassVo.getClassId();
        }
        if (classId != null) classId = classId.replaceFirst(",", "");
        userId = userInfo.getMobileId();
        // The date label starts at the current date in SIMPLE_MONTH_DAY_FORMAT, but crDate stays
        // "0" until the picker is used.
        selectDate = DateFormatUtil.SIMPLE_MONTH_DAY_FORMAT.format(new Date());
        textDate.setText(selectDate);
    }

    private void getData() {
        // A negative page means page 0 failed or came back empty, so the load restarts from 0 with
        // an empty list.
        if(mPage < 0){
            mPage = 0;
            mDatas.clear();
        }
      // Sends the current query: page, type filter, user, date filter (crDate) and read status.
      loadData(mPage + "", mType, userId + "",crDate, readStatus);
    }

    private void initRecycle() {
        RecyclerView recyclerView = mPullLoadMoreRecyclerView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(context.getApplicationContext()));
        recyclerView.setNestedScrollingEnabled(false);
        // Shows the refresh indicator until a reply or an error completes the pull.
        mPullLoadMoreRecyclerView.setRefreshing(true);
        mPullLoadMoreRecyclerView.setFooterViewText("loading");
        mPullLoadMoreRecyclerView.setLinearLayout();
        mPullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        mAdapter = new MyBaseRecyclerAdapter<MessageBean>(R.layout.item_send_message, mDatas) {

            @Override
            protected void convert(BaseViewHolder holder, MessageBean messageItem) {
                holder.setText(R.id.text_content, messageItem.getMsgContent());
                holder.setText(R.id.text_date, messageItem.getCreateDate());
                // This title is replaced further down, with or without the red span.
                holder.setText(R.id.text_title, messageItem.getMsgTitle());
                holder.setText(R.id.text_reply, messageItem.getCommentCount() + "");
                holder.setText(R.id.text_see, messageItem.getReadCount() + "");
                // msgType holds the value set in setList from MessageType.getByIndex, and
                // msgScopeType holds the label chosen there.
                holder.setText(R.id.textScopeType, "类型:" + messageItem.getMsgType());
                holder.setText(R.id.text_issuerange, "范围:" + messageItem.getMsgScopeType());
                String msgTitle = messageItem.getMsgTitle();
                holder.setText(R.id.text_publisher, "接收对象：" + messageItem.getMsgReceiveNames());
                // The red span runs from the first '[' through the first ']' after it inclusive. "[急]通知"
                // colours [0, 3).
                if (msgTitle.contains("[") && msgTitle.indexOf("]", msgTitle.indexOf("[")) >= 0) {

                    SpannableString spanableInfo = new SpannableString(msgTitle);
                    // 标题中方括号内的部分标红
                    spanableInfo.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000")),
                            msgTitle.indexOf("["), msgTitle.indexOf("]", msgTitle.indexOf("[")) + 1,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    holder.setText(R.id.text_title,spanableInfo);
                } else {
                    holder.setText(R.id.text_title,msgTitle);
                }
            }
        };
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions past the end of mDatas are ignored.
                if (position < mDatas.size()) {
                    MessageBean messageBean = mDatas.get(position);
                    // Passes the whole bean as a Parcelable, plus the SEND_DETAIL tab ordinal, to
                    // MessageDetailActivity.
                    Router.newIntent(context)
                            .putParcelable("messageBean", messageBean)
                            .putInt("messageTab", Constant.TabMessage.SEND_DETAIL.ordinal())
                            .to(MessageDetailActivity.class)
                            .launch();
                }
            }
        });
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onRefresh() {

        // Clearing and notifying before the request keeps the recycler from showing old rows while
        // page 0 loads.
        setRefresh();

        getData();
    }

    @Override
    public void onLoadMore() {
        // Advanced before the request; onError, setList and setRcycleData undo this if the page
        // fails or comes back empty.
        mPage++;
        getData();
    }

    private void setRefresh() {
        mDatas.clear();
        mPage = 0;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void startRefresh(boolean isShowLoadingView) {

    }

    public void loadData(final String page, final String type, final String userId,String crDate,String readStatus) {

        // Form fields for the list endpoint; idType is always 1 here.
        HashMap map = new HashMap<>();
        map.put("page", page);
        map.put("type", type);
        map.put("userId", userId);
        map.put("idType", "1");
        map.put("crDate", crDate);
        map.put("readStatus", readStatus);
        String url = BaseConstant.MESSAGE_URL+"api/schoolFamily/list/";
        // The callback holds the fragment weakly, so a reply that arrives after the fragment is
        // collected is dropped.
        OkHttpClientManager.postAsyn(url, new OkHttpClientManager.ResultCallback<String, MessageSendFragment>(new WeakReference<>(this)) {
            @Override
            public void onError(WeakReference<MessageSendFragment> wfragment, Request request, Exception e) {
                MessageSendFragment fragment = null;
                if (wfragment != null && wfragment.get() != null) {
                     fragment = wfragment.get();
                }
                if (fragment != null) {
                    // Undoes the page advance so the next load-more retries this page, and stops
                    // the loading indicator.
                    fragment.mPage --;
                    fragment.mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                }

            }

            @Override
            public void onResponse(WeakReference<MessageSendFragment> fragment, String response) {
                if (fragment != null && fragment.get() != null) {
                    fragment.get().setList(response);
                }
            }
        }, map);
    }

    /**
     * Date filter sent as crDate; "0" until a date is chosen in the picker, then the picked value.
     */
    private String crDate = "0";
    private void setList(String response) {


        // Stops the refresh or load-more animation before parsing, so it stops on success and on
        // every parse failure.
        mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
        try {
            JSONObject object = new JSONObject(response);
            // status is compared to the ordinal of ResponseStatus.SUCCE as a string. Any other
            // value counts as failure and rolls the page back.
            if (object.getString("status").equals("" + Constant.ResponseStatus.SUCCE.ordinal())) {
                ArrayList<MessageBean> list = new ArrayList<>();
                String returnValue = object.getString("returnValue");
                JSONObject obj = new JSONObject(returnValue);
                // handleMessage is called directly rather than posted, so the header updates at
                // once on the thread that delivered the response.
                Message message = Message.obtain();
                message.what = SHOW_TOTAL_MESSAGE;
                // totalPages must be a numeric string; it is shown as the header count.
                message.arg1 = Integer.valueOf(obj.getString("totalPages"));
                handler.handleMessage(message);
                JSONArray jsonArray = obj.getJSONArray("listVo");
                for (int i = 0; i < jsonArray.length(); i++) {
                    MessageBean lastMessageBean = new MessageBean();
                    String jsonString = jsonArray.get(i).toString();
                    JSONObject classJo = new JSONObject(jsonString);
                    // Optional fields are set only when present. A missing required field throws
                    // JSONException, and the whole page is discarded.
                    if(classJo.has("msgReceiveNames"))  lastMessageBean.setMsgReceiveNames(classJo.getString("msgReceiveNames"));
                    if(classJo.has("ownerMobileUserId"))  lastMessageBean.setOwnerMobileUserId(classJo.getString("ownerMobileUserId"));
                    lastMessageBean.setMsgContent(classJo.getString("msgContent"));
                    // createDateApi is parsed and then formatted again with the same
                    // SIMPLE_DATE_FORMAT. If it does not parse, ParseException drops the page
                    // without a toast.
                    lastMessageBean.setCreateDate(DateFormatUtil.SIMPLE_DATE_FORMAT.format(DateFormatUtil.SIMPLE_DATE_FORMAT.parse(classJo.getString("createDateApi"))));
                    lastMessageBean.setMsgTitle(classJo.getString("msgTitle"));
                    lastMessageBean.setMsgType(classJo.getString("msgType"));
                    lastMessageBean.setReadCount(classJo.getInt("readCount"));
                    lastMessageBean.setCommentCount(classJo.getInt("commentCount"));
                    if(classJo.has("delStatus"))  lastMessageBean.setDelStatus(classJo.getString("delStatus"));
                    if(classJo.has("msgReceiveIds"))  lastMessageBean.setMsgReceiveIds(classJo.getString("msgReceiveIds"));
                    lastMessageBean.setMessageId(classJo.getInt("messageId"));
                    // A numeric scope code that matches a PushType index becomes the school, class
                    // or personal notice label; any other code is kept as its digits.
                    String scopeStr = classJo.getString("msgScopeType");
                    if (Constant.PushType.PUSH_TYPEE_SHCOOL.getIndex() == Integer.valueOf(scopeStr)) {
                        scopeStr = "学校通知";
                    } else if (Constant.PushType.PUSH_TYPEE_CLASS.getIndex() == Integer.valueOf(scopeStr)) {
                        scopeStr = "班级通知";
                    } else if (Constant.PushType.PUSH_TYPEE_PERSON.getIndex() == Integer.valueOf(scopeStr)) {
                        scopeStr = "个人通知";
                    }
                    // Replaces the raw msgType set above with the value MessageType.getByIndex
                    // returns for the numeric code.
                    lastMessageBean.setMsgType(Constant.MessageType.getByIndex(classJo.getInt("msgType")));
                    lastMessageBean.setMsgScopeType(scopeStr);
                    if(classJo.has("readType"))  lastMessageBean.setReadType(classJo.getInt("readType"));
                    list.add(lastMessageBean);
                }
                setRcycleData(list);
            } else {
                // Server-side failure: rolls the page back and shows the processing-failure toast.
                mPage--;
                ToastUtil.INSTANCE.showShort(context, "数据处理失败");
            }
        } catch (JSONException e) {
            mPage--;
            ToastUtil.INSTANCE.showShort(context, "数据请求失败");
            e.printStackTrace();
        } catch (ParseException e) {
            mPage--;
            e.printStackTrace();
        }

    }

    public void setRcycleData(List<MessageBean> datas) {
        // Page 0 (start, refresh or filter change) replaces the list; later pages append.
        if (mPage == 0) {
            mDatas.clear();
        }
        // An empty page undoes the load-more advance. On page 0 this leaves mPage at -1, which
        // getData resets on the next load.
        if(datas.size() == 0 ) mPage--;
        mDatas.addAll(datas);

        // The empty-state text shows only when nothing at all is loaded.
        if (mDatas.size() > 0) {
            textEmpty.setVisibility(View.GONE);
        } else {
            textEmpty.setVisibility(View.VISIBLE);
        }
        mAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.img_date, R.id.text_date})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_date:
            case R.id.text_date:
                // Appends "-01" to the selected value to form the picker's starting date. When
                // selectDate is empty, the part before the first space of the current
                // SIMPLE_DATE_FORMAT timestamp is used instead.
                String beginTime = selectDate + "-01";
                String beginDate = "";
                if (TextUtils.isEmpty(selectDate)) {
                    String now = DateFormatUtil.SIMPLE_DATE_FORMAT.format(new Date());
                    beginDate = now.split(" ")[0];
                } else {
                    beginDate = beginTime;
                }
                customDatePicker.show(beginDate);
                break;
        }

    }

    @Override
    public void onDestroy() {
        // Releases the picker and drops any pending header messages before the fragment goes away.
        if (customDatePicker != null) {

            customDatePicker.onDestory();
        }
        customDatePicker = null;

        if (handler != null) handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void initDatePicker() {
        // The picker allows values from a fixed start bound up to the current time.
        String now = DateFormatUtil.SIMPLE_DATE_FORMAT.format(new Date());

        WeakReference<Context> weakReference = new WeakReference<>(context);
        customDatePicker = new CustomDatePicker(weakReference.get(), new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time, int tag) { // 回调接口，获得选中的时间
                try {
                    // Formats the picked time again with SIMPLE_MONTH_DAY_FORMAT; the result is
                    // both displayed and sent as crDate. If parsing fails the previous filter
                    // stays, but the list still reloads from page 0.
                    String string = DateFormatUtil.SIMPLE_MONTH_DAY_FORMAT.format(DateFormatUtil.SIMPLE_MONTH_DAY_FORMAT.parse(time));
                    selectDate = string;
                    crDate = selectDate;
                    textDate.setText(selectDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                mPage = 0;
                getData();
            }
        }, "2010-01-01 00:00", now);
        // Only the date is picked: the specific-time and minute columns are hidden, and the wheels
        // do not loop.
        customDatePicker.showSpecificTime(false);

        customDatePicker.showMinute(false);
        customDatePicker.setIsLoop(false);
    }

    private void InitPopWindow() {
        // Each checked button maps to a MessageType index that becomes mType, and the list then
        // reloads from page 0. An unknown id keeps the previous selectType.
        groupType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.check_teacher:
                        selectType = Constant.MessageType.MESSAGE_TYPE_TEACHER.getIndex();
                        break;
                    case R.id.check_student:
                        selectType = Constant.MessageType.MESSAGE_TYPE_STUDENT.getIndex();
                        break;
                    case R.id.check_all:
                        selectType = Constant.MessageType.MESSAGE_TYPE_ALL.getIndex();
                        break;
                    case R.id.check_parent:
                        selectType = Constant.MessageType.MESSAGE_TYPE_PARENTS.getIndex();
                        break;
                    default:
                        break;
                }
                mPage = 0;
                mType = selectType + "";
                getData();
            }
        });
    }
}
