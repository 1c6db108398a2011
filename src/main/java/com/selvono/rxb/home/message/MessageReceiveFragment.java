/*
 * Shows received messages as a paged, pull-to-refresh list that can be filtered by read state, by
 * a school, system, class or person scope, and by a picked date. initData reads the stored user
 * info, sets the default filters, sets up the list, filter groups and date picker, then calls
 * getData. getData sends the shared fields mPage, mType, crDate and readStatus through loadData to
 * the list endpoint. The callback passes the response to setList, which parses MessageBean rows
 * and hands them to setRcycleData; that method replaces mDatas when mPage is 0 and appends to it
 * otherwise. Failed or empty loads decrement mPage, so the next load-more asks for the same page
 * again.
 */
package com.selvono.rxb.home.message;

import android.content.Context;
import android.content.Intent;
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.layout.XFragment;
import cn.droidlover.xdroidmvp.net.BaseConstant;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.selvono.rxb.base.MyBaseRecyclerAdapter;
import com.selvono.rxb.home.beans.MessageBean;
import com.selvono.rxb.http.Constant;
import com.selvono.rxb.http.OkHttpClientManager;
import com.selvono.rxb.login.ParentSclassVo;
import com.selvono.rxb.login.UserInfoReturnValue;
import com.selvono.rxb.util.CustomDatePicker;
import com.selvono.rxb.util.DateFormatUtil;
import com.selvono.rxb.util.ImageViewAnimationHelper;
import com.selvono.rxb.util.SharePareUtil;
import com.selvono.rxb.util.ToastUtil;
import com.selvono.rxb.view.loadmore_delete_recycle.PullLoadMoreRecyclerView;
import com.quadanix.common.R;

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

/**
 * Implementing the pull/load-more listener lets the list's pull and scroll-end gestures call
 * onRefresh and onLoadMore.
 */
public class MessageReceiveFragment extends XFragment implements PullLoadMoreRecyclerView.PullLoadMoreListener {

    @BindView(R.id.recyclerView)
    PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;
    @BindView(com.selvono.rxb.R.id.text_date)
    TextView textDate;
    @BindView(com.selvono.rxb.R.id.radio_all)
    RadioButton radioAll;
    @BindView(com.selvono.rxb.R.id.radio_unRead)
    RadioButton radioUnRead;
    @BindView(com.selvono.rxb.R.id.radio_all_school)
    RadioButton radio_all_school;
    @BindView(com.selvono.rxb.R.id.radios)
    RadioGroup radioGroup;
    @BindView(com.selvono.rxb.R.id.schoolGroups)
    RadioGroup schoolGroup;
    @BindView(com.selvono.rxb.R.id.text_tital)
    TextView textTital;
    @BindView(com.selvono.rxb.R.id.text_empty)
    TextView textEmpty;
    private RadioGroup groupType;
    private MyBaseRecyclerAdapter<MessageBean> mAdapter;
    /**
     * Request code passed to startActivityForResult and matched again in onActivityResult.
     */
    public static final int READ_STATUS = 101;
    private RecyclerView mRecyyclerView;
    private ImageViewAnimationHelper helper;
    /**
     * Zero-based page index sent as "page"; 0 makes the response replace the list, and higher
     * values append to it.
     */
    private int mPage = 0;
    private int userId;
    private String classId;
    private String totalMessage;
    private int selectType;
    private String selectDate;
    /**
     * The adapter reads this list directly, so each change to it is followed by a notify call.
     */
    private ArrayList<MessageBean> mDatas = new ArrayList<>();
    private ArrayList<MessageBean> mDatasFiltrete = new ArrayList<>();
    private String powerId;
    private String schoolId;
    private CustomDatePicker customDatePicker;

    @Override
    protected int getPullRefreshLayoutID() {
        return 0;
    }

    @Override
    protected int getStateLayoutID() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The stored user info supplies the userId and schoolId kept for later requests.
        UserInfoReturnValue userInfo = SharePareUtil.INSTANCE.getUserInfo(context);
        List<ParentSclassVo> parentSclassVos = userInfo.getParentSclassVos();
        Gson gson = new Gson();
        classId = gson.toJson(parentSclassVos);
        userId = userInfo.getMobileId();
        schoolId = userInfo.getSchoolId();
        // The button is checked before initGroupSelecter attaches its listener, so this sends no
        // request; the only initial load is the getData() call at the end.
        radioAll.setChecked(true);
        readStatus = "" + Constant.ReadStatus.ALL.ordinal();
        // The label shows today's date, but crDate keeps its initial "0" until the picker sets it,
        // so the first request sends "0".
        selectDate = DateFormatUtil.SIMPLE_MONTH_DAY_FORMAT.format(new Date());
        textDate.setText(selectDate);
        mPage = 0;
        mType = Constant.MessageType.MESSAGE_TYPE_ALL.ordinal() + "";
        initRecycle();
        initGroupSelecter();
        initDatePicker();
        getData();
    }

    /**
     * A negative mPage can be left by a decrement after the first page fails or comes back empty.
     * It is reset to 0 and the list is cleared before loading. For example, page 0 returns no
     * rows, mPage becomes -1, and the next getData reloads page 0 from an empty list.
     */
    private void getData() {
        if (mPage < 0) {
            mPage = 0;
            mDatas.clear();
            mAdapter.notifyDataSetChanged();
        }
        // The fields are passed as arguments; inside loadData the parameters of the same names
        // shadow them.
        loadData(mPage + "", mType, userId + "", crDate, readStatus);
    }

    @Override
    protected void setListener() {

    }

    /**
     * Filter code sent as "readStatus"; the radio-group listeners rewrite it.
     */
    private String readStatus;
    private String mType = "0";
    private String crDate = "0";

    private void initGroupSelecter() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Switching filters resets mPage to 0, so the new rows replace what is shown.
                mPage = 0;
                switch (checkedId) {
                    case com.selvono.rxb.R.id.radioSchool:
                        // Checking this button fires schoolGroup's listener when it is not yet
                        // checked; that listener calls getData(), so the call below is skipped.
                        readStatus = Constant.ReadStatus.school.ordinal() + "";
                        // The sub-group of school filters is visible only while the school tab is
                        // selected.
                        schoolGroup.setVisibility(View.VISIBLE);
                        if (!radio_all_school.isChecked()) {
                            radio_all_school.setChecked(true);
                            return;
                        }
                        // If radio_all_school was already checked, no school listener fires, so
                        // control falls through to getData below.
                        break;
                    case com.selvono.rxb.R.id.radioSystem:
                        schoolGroup.setVisibility(View.GONE);
                        readStatus = Constant.ReadStatus.system.ordinal() + "";
                        break;
                    case com.selvono.rxb.R.id.radio_all:
                        schoolGroup.setVisibility(View.GONE);
                        readStatus = Constant.ReadStatus.ALL.ordinal() + "";
                        break;
                    case com.selvono.rxb.R.id.radio_unRead:
                        schoolGroup.setVisibility(View.GONE);
                        readStatus = Constant.ReadStatus.FALSE.ordinal() + "";
                        break;
                }
                getData();
            }
        });

        schoolGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                mPage = 0;
                // radio_class and radioperson send the fixed codes 6 and 5, not an enum ordinal
                // like the other choices.
                switch (checkedId) {
                    case com.selvono.rxb.R.id.radio_all_school:
                        readStatus = Constant.ReadStatus.school.ordinal() + "";
                        break;
                    case com.selvono.rxb.R.id.radio_class:
                        readStatus = 6 + "";
                        break;
                    case com.selvono.rxb.R.id.radioperson:
                        readStatus = 5 + "";
                        break;
                }
                getData();
            }
        });
    }


    /**
     * Sets up the list view, the refresh indicator and the adapter bound to mDatas.
     */
    private void initRecycle() {
        mRecyyclerView = mPullLoadMoreRecyclerView.getRecyclerView();
        mRecyyclerView.setLayoutManager(new LinearLayoutManager(context.getApplicationContext()));
        mRecyyclerView.setNestedScrollingEnabled(false);
        // The indicator keeps spinning until setList or onError calls setPullLoadMoreCompleted.
        mPullLoadMoreRecyclerView.setRefreshing(true);
        mPullLoadMoreRecyclerView.setFooterViewText("loading");
        mPullLoadMoreRecyclerView.setLinearLayout();
        mPullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        mAdapter = new MyBaseRecyclerAdapter<MessageBean>(com.selvono.rxb.R.layout.item_message, mDatas) {
            @Override
            protected void convert(BaseViewHolder holder, MessageBean messageItem) {
                holder.setText(com.selvono.rxb.R.id.text_content, messageItem.getMsgContent());
                holder.setText(com.selvono.rxb.R.id.text_date, messageItem.getCreateDate());
                holder.setText(com.selvono.rxb.R.id.text_title, messageItem.getMsgTitle());
                holder.setText(com.selvono.rxb.R.id.text_reply, "" + messageItem.getCommentCount());
                holder.setText(com.selvono.rxb.R.id.text_see, "" + messageItem.getReadCount());
                holder.setText(com.selvono.rxb.R.id.textScopeType, "类型:" + messageItem.getMsgType());
                holder.setText(com.selvono.rxb.R.id.text_issuerange, "范围:" + messageItem.getMsgScopeType());
                String msgTitle = messageItem.getMsgTitle();
                holder.setText(com.selvono.rxb.R.id.text_publisher, "发布人：" + messageItem.getSendName());
                // hasRead is compared as text with the TRUE ordinal. The read marker is checked
                // when the message is NOT read, and its label switches between "read" and
                // "unread".
                holder.setChecked(com.selvono.rxb.R.id.text_read, !messageItem.getHasRead().equals(Constant.ReadStatus.TRUE.ordinal() + ""));
                if (messageItem.getHasRead().equals(Constant.ReadStatus.TRUE.ordinal() + "")) {
                    holder.setText(com.selvono.rxb.R.id.text_read, "已读");
                } else {
                    holder.setText(com.selvono.rxb.R.id.text_read, "未读");
                }
                holder.setText(com.selvono.rxb.R.id.text_title, msgTitle);
            }
        };
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is checked against mDatas because the adapter may count rows that
                // are not in the list.
                if (position < mDatas.size()) {
                    MessageBean bean = mDatas.get(position);
                    Intent intent = new Intent(context, MessageDetailActivity.class);
                    // The position goes with the bean so that the result can find the same row
                    // when it comes back.
                    intent.putExtra("messageBean", bean);
                    intent.putExtra("position", position);
                    intent.putExtra("messageTab", Constant.TabMessage.RESIVE.ordinal());
                    startActivityForResult(intent, READ_STATUS);
                }
            }
        });
        mRecyyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A missing position falls back to -1 and fails the range check below, so nothing changes.
        if (requestCode == READ_STATUS && data != null) {
            int position = data.getIntExtra("position", -1);
            boolean update = data.getBooleanExtra("update", false);
            if (position >= 0 && position < mAdapter.getItemCount() && position < mDatas.size()) {
                if (update) {
                    // Only that one row is updated and redrawn, so no reload of the list is
                    // needed.
                    mDatas.get(position).setHasRead(Constant.ReadStatus.TRUE.ordinal() + "");
                    mAdapter.notifyItemChanged(position);
                }
            }
        }
    }

    /**
     * Posts a fixed type "0" together with the message id and user id to the read-status endpoint,
     * and on response marks the bean read in memory.
     */
    private void updateReadStuts(String type, final MessageBean messageBean) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("type", "0");
        paramsMap.put("messageId", messageBean.getMessageId() + "");
        paramsMap.put("userId", userId + "");
        // The weak reference keeps the pending request from holding the fragment in memory.
        WeakReference<MessageReceiveFragment> weakReference = new WeakReference<>(this);
        OkHttpClientManager.postAsyn(BaseConstant.MESSAGE_URL + "api/schoolFamily/updateReadStatus/", new OkHttpClientManager.ResultCallback<String, MessageReceiveFragment>(weakReference) {


            @Override
            public void onResponse(WeakReference<MessageReceiveFragment> messageReceiveFragment, String response) {
                if (response.contains("")) {
                    messageBean.setHasRead(Constant.ReadStatus.TRUE.ordinal() + "");
                }
            }
        }, paramsMap);
    }

    public enum IdType {
        RECEIVE,
        SEND
    }

    /**
     * Clears the rows and resets to page 0 before loading, so the refreshed page replaces rather
     * than appends.
     */
    @Override
    public void onRefresh() {
        setRefresh();
        getData();
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request; onError, setList and setRcycleData step it back
        // when the load fails or returns nothing.
        mPage++;
        getData();
    }

    private void setRefresh() {
        mDatas.clear();
        mAdapter.notifyDataSetChanged();
        mPage = 0;
    }

    @Override
    public int getLayoutId() {
        return com.selvono.rxb.R.layout.fragment_message_receive;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds the POST parameters, with idType fixed at "0". Both callbacks act only while the
     * weakly held fragment still exists, so a response that arrives after the fragment is gone is
     * ignored.
     */
    public void loadData(String page, String type, String userId, String crDate, String readStatus) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("page", page);
        paramsMap.put("type", type);
        paramsMap.put("userId", userId);
        paramsMap.put("idType", "0");
        paramsMap.put("crDate", crDate);
        paramsMap.put("readStatus", readStatus);
        WeakReference<MessageReceiveFragment> weakReference = new WeakReference<>(this);
        OkHttpClientManager.ResultCallback<String, MessageReceiveFragment> callback = new OkHttpClientManager.ResultCallback<String, MessageReceiveFragment>(weakReference) {
            @Override
            public void onError(WeakReference<MessageReceiveFragment> messageReceiveFragment, Request request, Exception e) {
                if (messageReceiveFragment != null && messageReceiveFragment.get() != null) {
                    // Rolling mPage back makes the next load-more request the same page again; the
                    // loading indicator is stopped as well.
                    messageReceiveFragment.get().mPage--;
                    messageReceiveFragment.get().mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                }
            }

            @Override
            public void doRightResponse(String result, JSONObject jsonObject) {

            }

            @Override
            public void onResponse(WeakReference<MessageReceiveFragment> messageReceiveFragment, String response) {
                if (messageReceiveFragment != null && messageReceiveFragment.get() != null) {
                    messageReceiveFragment.get().setList(response);
                }
            }

        };
        OkHttpClientManager.postAsyn(BaseConstant.MESSAGE_URL + "api/schoolFamily/list/", callback, paramsMap);
    }


    /**
     * The indicator is stopped first, on every outcome. Rows are parsed only when "status" equals
     * the SUCCE ordinal. "returnValue" is itself JSON text holding "totalPages" and the "listVo"
     * array.
     */
    private void setList(String json) {
        mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.getString("status").equals(Constant.ResponseStatus.SUCCE.ordinal() + "")) {
                ArrayList<MessageBean> list = new ArrayList<MessageBean>();
                String returnValue = jsonObject.getString("returnValue");
                JSONObject listArray = new JSONObject(returnValue);
                totalMessage = listArray.getString("totalPages");
                Message message = Message.obtain();
                message.what = SHOW_TOTAL_MESSAGE;
                message.arg1 = Integer.valueOf(totalMessage);
                // handleMessage is called directly, so the header updates at once on the current
                // thread instead of being queued.
                handler.handleMessage(message);
                JSONArray jsonArray = listArray.getJSONArray("listVo");
                for (int i = 0; i < jsonArray.length(); i++) {
                    MessageBean bean = new MessageBean();
                    // Each element is re-parsed from its string form into its own JSONObject.
                    JSONObject jsonObjectItem = new JSONObject(jsonArray.get(i).toString());
                    bean.setMessageId(jsonObjectItem.getInt("messageId"));
                    // This raw string is replaced below by the result of getByIndex for the same
                    // field read as an int.
                    bean.setMsgType(jsonObjectItem.getString("msgType"));
                    bean.setMsgTitle(jsonObjectItem.getString("msgTitle"));
                    if (jsonObjectItem.has("sendName")) {
                        bean.setSendName(jsonObjectItem.getString("sendName"));
                    }
                    bean.setMsgContent(jsonObjectItem.getString("msgContent"));
                    // createDateApi is parsed and reformatted with the same format, so it must
                    // match that format; otherwise a ParseException drops the whole page.
                    bean.setCreateDate(DateFormatUtil.SIMPLE_DATE_FORMAT.format(DateFormatUtil.SIMPLE_DATE_FORMAT.parse(jsonObjectItem.getString("createDateApi"))));
                    bean.setMsgReceiveNames(jsonObjectItem.getString("msgReceiveNames"));
                    if (jsonObjectItem.has("ownerMobileUserId")) {
                        bean.setOwnerMobileUserId(jsonObjectItem.getString("ownerMobileUserId"));
                    }
                    int pushType = jsonObjectItem.getInt("msgScopeType");
                    bean.setMsgType(Constant.MessageType.getByIndex(jsonObjectItem.getInt("msgType")));
                    bean.setMsgScopeType(Constant.PushType.PushType(pushType));
                    bean.setHasRead(jsonObjectItem.getString("hasRead"));
                    if (jsonObjectItem.has("readType")) {
                        bean.setReadType(jsonObjectItem.getInt("readType"));
                    }
                    list.add(bean);
                }
                setRcycleData(list);
            } else {
                // A non-success status rolls the page back and shows a "data request failed"
                // toast.
                mPage--;
                ToastUtil.INSTANCE.showShort(context, "数据请求失败");
            }
        } catch (JSONException e) {
            mPage--;
            ToastUtil.INSTANCE.showShort(context, "数据请求失败");
            e.printStackTrace();
        } catch (ParseException e) {
            // A date parse failure also rolls the page back, but shows no toast.
            mPage--;
            e.printStackTrace();
        }
    }

    /**
     * Page 0 replaces the list and later pages append. An empty result steps mPage back: for
     * example, if page 2 returns no rows, mPage drops to 1 and the next onLoadMore asks for page 2
     * again.
     */
    public void setRcycleData(List<MessageBean> rxbItemInfo) {
        if (mPage == 0) {
            mDatas.clear();
        }
        if (rxbItemInfo.size() == 0) {
            mPage--;
        }
        mDatas.addAll(rxbItemInfo);
        // The empty-state label depends on the total rows held, not on this batch, so an empty
        // later page keeps earlier rows visible.
        if (mDatas.size() > 0) {
            textEmpty.setVisibility(View.GONE);
        } else {
            textEmpty.setVisibility(View.VISIBLE);
        }
        mAdapter.notifyDataSetChanged();
    }

    @OnClick({com.selvono.rxb.R.id.image_date, com.selvono.rxb.R.id.text_date})
    public void onClick(View view) {
        if (view.getId() == com.selvono.rxb.R.id.text_date || view.getId() == com.selvono.rxb.R.id.image_date) {
            // The month-day selection gets "-01" appended to form the picker's starting value.
            // When nothing is selected, the text before the first space of today's full date is
            // used instead.
            String data = selectDate + "-01";
            if (TextUtils.isEmpty(selectDate)) {
                data = DateFormatUtil.SIMPLE_DATE_FORMAT.format(new Date()).split(" ")[0];
            }
            customDatePicker.show(data);
        }
    }

    /**
     * The "what" code that handleMessage uses to recognise a total-count update.
     */
    private final int SHOW_TOTAL_MESSAGE = 0;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SHOW_TOTAL_MESSAGE) {
                // For example, arg1 = 12 builds "共12条" ("12 in total"). Both spans run from index
                // 1 up to the index of "条", which covers just the digits "12": they are coloured
                // and enlarged 1.8 times.
                SpannableString spanString = new SpannableString("共" + msg.arg1 + "条");
                spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#ed7a5f")), 1, spanString.toString().indexOf("条"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spanString.setSpan(new RelativeSizeSpan(1.8f), 1, spanString.toString().indexOf("条"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                textTital.setText(spanString);
            }
        }
    };

    @Override
    public void startRefresh(boolean restart) {

    }

    /**
     * The picker allows dates from 2010-01-01 up to now, shows no hour or minute, and does not
     * loop.
     */
    private void initDatePicker() {
        String now = DateFormatUtil.SIMPLE_DATE_FORMAT.format(new Date());
        WeakReference<Context> weakReference = new WeakReference<Context>(context);
        customDatePicker = new CustomDatePicker(weakReference.get(), new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time, int tag) { // 回调接口，获得选中的时间

                try {
                    // The picked time is reformatted to month-day text and used both as the label
                    // and as the crDate filter. On a ParseException the previous date is kept, but
                    // the reload below still runs.
                    selectDate = DateFormatUtil.SIMPLE_MONTH_DAY_FORMAT.format(DateFormatUtil.SIMPLE_MONTH_DAY_FORMAT.parse(time));
                    crDate = selectDate;
                    textDate.setText(selectDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                mPage = 0;
                getData();
            }
        }, "2010-01-01 00:00", now);
        customDatePicker.showSpecificTime(false); // 不显示时和分
        customDatePicker.showMinute(false);
        customDatePicker.setIsLoop(false); // 不允许循环滚动
    }

    @Override
    public void onDestroy() {
        if (customDatePicker != null) {
            customDatePicker.onDestory();
        }
        customDatePicker = null;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
