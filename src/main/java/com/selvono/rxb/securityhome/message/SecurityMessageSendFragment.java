/*
 * Shows a paged list of messages the current user has sent, fetched from a remote endpoint for a
 * chosen date, with a header showing the server's totalPages figure and an empty-state label.
 * Loading starts in onResume and again on pull-to-refresh, load-more and date selection; each path
 * sets mPage and calls getData, which posts the request through loadData. The reply reaches
 * setList through a weakly held fragment; setList parses the JSON into MessageBean objects and
 * passes them to setRcycleData, which replaces or extends mDatas. mPage is stepped back on a
 * failed request, a non-success status, a JSON or date parse error, or an empty page, so the next
 * load asks for the same page again.
 */
package com.selvono.rxb.securityhome.message;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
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
import com.selvono.rxb.base.MyBaseRecyclerAdapter;
import com.selvono.rxb.home.beans.MessageBean;
import com.selvono.rxb.home.message.MessageDetailActivity;
import com.selvono.rxb.http.Constant;
import com.selvono.rxb.http.OkHttpClientManager;
import com.selvono.rxb.util.CustomDatePicker;
import com.selvono.rxb.util.DateFormatUtil;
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

public class SecurityMessageSendFragment extends XFragment implements PullLoadMoreRecyclerView.PullLoadMoreListener {

    @BindView(R.id.recyclerView)
    PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;
    private MyBaseRecyclerAdapter<MessageBean> mAdapter;
    /**
     * Zero-based page index sent with each request. It drops to -1 when the first page fails or
     * comes back empty, and getData takes that as the signal to clear and start over at 0.
     */
    private int mPage = 0;
    /**
     * The adapter was built on this same list, so changes here show once notifyDataSetChanged is
     * called.
     */
    private ArrayList<MessageBean> mDatas = new ArrayList<>();
    private int userId;
    /**
     * Message code the handler matches before rewriting the total line in textTital.
     */
    private final int SHOW_TOTAL_MESSAGE = 0;
    @BindView(com.selvono.rxb.R.id.text_date)
    TextView textDate;
    @BindView(com.selvono.rxb.R.id.text_tital)
    TextView textTital;
    @BindView(com.selvono.rxb.R.id.text_empty)
    TextView textEmpty;

    @Override
    public int getLayoutId() {
        return com.selvono.rxb.R.layout.fragment_security_message_send;
    }

    @Override
    protected void setListener() {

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
    public void startRefresh(boolean isShowLoadingView) {

    }

    @Override
    public void onResume() {
        // Reloads from the first page every time the fragment resumes.
        mPage = 0;
        getData();
        super.onResume();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // userId comes from getMobileId on the stored user info and is later sent as the userId
        // parameter.
        userId = SharePareUtil.INSTANCE.getUserInfo(context).getMobileId();
        // Only the label is set here; crDate keeps its initial "0" until the picker sets it.
        textDate.setText(DateFormatUtil.SIMPLE_MONTH_DAY_FORMAT.format(new Date()));
        initRecycle();
        initDatePicker();
    }

    private void getData() {
        // A negative page comes from a failed or empty first page. For example, the first request
        // fails, mPage goes from 0 to -1, and the next call clears the old rows and asks for page
        // 0 again.
        if (mPage < 0) {
            mDatas.clear();
            mPage = 0;
        }
        // crDate is read at call time, so a date chosen in the picker applies to every later load.
        loadData(mPage + "", userId + "", crDate);
    }


    private void initRecycle() {
        RecyclerView recyclerView = mPullLoadMoreRecyclerView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(context.getApplicationContext()));
        recyclerView.setNestedScrollingEnabled(false);
        // Shows the refresh indicator up front; setPullLoadMoreCompleted in setList or onError
        // hides it again.
        mPullLoadMoreRecyclerView.setRefreshing(true);
        mPullLoadMoreRecyclerView.setFooterViewText("loading");
        mPullLoadMoreRecyclerView.setLinearLayout();
        mPullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        mAdapter = new MyBaseRecyclerAdapter<MessageBean>(com.selvono.rxb.R.layout.item_send_message, mDatas) {
            @Override
            protected void convert(BaseViewHolder helper, MessageBean messageItem) {
                helper.setText(com.selvono.rxb.R.id.text_content, messageItem.getMsgContent());
                helper.setText(com.selvono.rxb.R.id.text_date, messageItem.getCreateDate());
                helper.setText(com.selvono.rxb.R.id.text_title, messageItem.getMsgTitle());

                // The counts are concatenated with an empty string so the int is not passed to the
                // setText overload that takes a string resource id.
                helper.setText(com.selvono.rxb.R.id.text_reply, messageItem.getCommentCount() + "");
                helper.setText(com.selvono.rxb.R.id.text_see, messageItem.getReadCount() + "");
                helper.setText(com.selvono.rxb.R.id.text_issuerange, messageItem.getMsgScopeType());
                String msgTitle = messageItem.getMsgTitle();
                helper.setText(com.selvono.rxb.R.id.text_publisher, "接收对象：" + messageItem.getMsgReceiveNames());
                // Only the first "[...]" segment turns red, brackets included; "[A]Note" gets a
                // span from 0 to 3. A title with no "]" after its "[" is shown plain.
                if (msgTitle.contains("[") && msgTitle.indexOf("]", msgTitle.indexOf("[")) >= 0) {
                    SpannableString spanText = new SpannableString(msgTitle);
                    spanText.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000")), msgTitle.indexOf("["),
                            msgTitle.indexOf("]", msgTitle.indexOf("[")) + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);    //部分颜色设置
                    helper.setText(com.selvono.rxb.R.id.text_title, spanText);
                } else {
                    helper.setText(com.selvono.rxb.R.id.text_title, msgTitle);
                }

            }
        };
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mDatas directly, which holds because the adapter renders that
                // same list.
                MessageBean bean = mDatas.get(position);
                // Opens the detail screen with the whole bean and the ordinal of SEND_DETAIL as
                // messageTab.
                Router.newIntent(context).putParcelable("messageBean", bean)
                        .putInt("messageTab", Constant.TabMessage.SEND_DETAIL.ordinal())
                        .to(MessageDetailActivity.class)
                        .launch();
            }
        });


        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onRefresh() {
        // Clearing before the request empties the list at once; the reply for page 0 then fills
        // it.
        setRefresh();
        getData();
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request; a failure or empty reply steps it back, so the
        // same page is requested next time.
        mPage += 1;
        getData();
    }

    private void setRefresh() {
        mDatas.clear();
        mPage = 0;
        mAdapter.notifyDataSetChanged();
    }

    public void loadData(String page, String userId, String crDate) {
        // Every value goes as a string: type, idType and readStatus are fixed, while page, userId
        // and crDate change per call.
        HashMap map = new HashMap();
        map.put("page", page);
        map.put("type", "0");
        map.put("userId", userId);
        map.put("idType", "1");
        map.put("crDate", crDate);
        map.put("readStatus", "2");
        OkHttpClientManager.postAsyn
                (BaseConstant.MESSAGE_URL + "api/schoolFamily/list/", new OkHttpClientManager.ResultCallback<String, SecurityMessageSendFragment>(new WeakReference<SecurityMessageSendFragment>(this)) {
                    @Override
                    public void onError(WeakReference<SecurityMessageSendFragment> wfragment, Request request, Exception e) {
                        SecurityMessageSendFragment fragment = null;
                        if (null != wfragment && wfragment.get() != null) {
                            fragment = wfragment.get();
                        }
                        if (null != fragment) {
                            // A failed request undoes the page advance and stops the loading
                            // indicator, leaving the list as it was.
                            fragment.mPage = fragment.mPage - 1;
                            fragment.mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                        }
                    }

                    @Override
                    public void onResponse(WeakReference<SecurityMessageSendFragment> wfragment, final String response) {
                        if (null != wfragment && wfragment.get() != null) {
                            SecurityMessageSendFragment fragment = wfragment.get();
                            fragment.setList(response);
                        }
                    }
                }, map);
    }

    private void setList(String list) {
        // Loading stops first, so the indicator clears even when parsing below fails.
        mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
        JSONObject responseObj = null;
        try {
            responseObj = new JSONObject(list);
            // Success means status equals the ordinal of SUCCE, compared as a string.
            if (responseObj.getString("status").equals(Constant.ResponseStatus.SUCCE.ordinal() + "")) {
                ArrayList<MessageBean> mData = new ArrayList<>();
                String value = responseObj.getString("returnValue");
                JSONObject valueObj = new JSONObject(value);
                Message msg = Message.obtain();
                msg.what = SHOW_TOTAL_MESSAGE;
                msg.arg1 = Integer.valueOf(valueObj.getString("totalPages"));
                // handleMessage is called directly, not posted, so the title updates within this
                // call before any rows are parsed.
                handler.handleMessage(msg);

                JSONArray messages = valueObj.getJSONArray("listVo");
                for (int i = 0; i < messages.length(); i++) {
                    MessageBean bean = new MessageBean();
                    String request = messages.get(i).toString();
                    JSONObject messageObj = new JSONObject(request);
                    bean.setMsgReceiveNames(messageObj.getString("msgReceiveNames"));
                    bean.setMsgContent(messageObj.getString("msgContent"));
                    // Parsing and reformatting with the same pattern normalises createDateApi to
                    // that pattern's output. A value that does not parse goes to the
                    // ParseException branch and drops the whole page.
                    bean.setCreateDate(DateFormatUtil.SIMPLE_DATE_FORMAT.format(DateFormatUtil.SIMPLE_DATE_FORMAT.parse(messageObj.getString("createDateApi"))));
                    bean.setMsgTitle(messageObj.getString("msgTitle"));
                    bean.setMsgType(messageObj.getString("msgType"));
                    bean.setReadCount(messageObj.getInt("readCount"));
                    bean.setCommentCount(messageObj.getInt("commentCount"));
                    // delStatus and msgReceiveIds are optional. Every other key uses a getter that
                    // throws JSONException when the key is absent, which fails the whole page.
                    if (messageObj.has("delStatus")) {
                        bean.setDelStatus(messageObj.getString("delStatus"));
                    }
                    if (messageObj.has("msgReceiveIds")) {
                        bean.setMsgReceiveIds(messageObj.getString("msgReceiveIds"));
                    }
                    bean.setMessageId(messageObj.getInt("messageId"));
                    String datas = messageObj.getString("msgScopeType");
                    // The numeric scope code becomes one of three labels by matching PushType
                    // indexes; any other code is stored as the raw string.
                    if (Constant.PushType.PUSH_TYPEE_SHCOOL.getIndex() == Integer.valueOf(datas)) {
                        datas = "学校通知";
                    } else if (Constant.PushType.PUSH_TYPEE_CLASS.getIndex() == Integer.valueOf(datas)) {
                        datas = "班级通知";
                    } else if (Constant.PushType.PUSH_TYPEE_PERSON.getIndex() == Integer.valueOf(datas)) {
                        datas = "个人通知";
                    }
                    bean.setMsgScopeType(datas);

                    mData.add(bean);
                }
                setRcycleData(mData);
            } else {
                // A non-success status rolls the page back and shows a toast; rows already on
                // screen stay.
                mPage = mPage - 1;
                ToastUtil.INSTANCE.showShort(context, "数据处理失败");
            }
        } catch (JSONException e) {
            mPage = mPage - 1;
            ToastUtil.INSTANCE.showShort(context, "数据请求失败");
            e.printStackTrace();
        } catch (ParseException e) {
            // A date parse error also rolls the page back, but shows no toast.
            mPage = mPage - 1;
            e.printStackTrace();
        }
    }

    public void setRcycleData(List<MessageBean> mData) {
        // Page 0 replaces the list and any later page appends; after onResume, for example, the
        // old rows are cleared when the first reply arrives.
        if (mPage == 0) {
            mDatas.clear();
        }
        // An empty page steps mPage back so load-more retries that index; if page 0 is empty,
        // mPage becomes -1 and getData resets it.
        if (mData.size() == 0) {
            mPage--;
        }
        mDatas.addAll(mData);
        mAdapter.notifyDataSetChanged();
        // The empty label follows the size of the whole list, not just this page, so an empty
        // later page keeps the rows visible.
        if (mDatas.size() > 0) {
            textEmpty.setVisibility(View.GONE);
        } else {
            textEmpty.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(com.selvono.rxb.R.id.btn_date)
    public void onClick(View view) {
        switch (view.getId()) {
            case com.selvono.rxb.R.id.btn_date:
                // The picker opens at today, using the part of the formatted date before its first
                // space.
                customDatePicker.show(DateFormatUtil.SIMPLE_DATE_FORMAT.format(new Date()).split(" ")[0]);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // The picker is released and nulled, and pending handler messages are removed, before the
        // fragment finishes destroying.
        if (customDatePicker != null) {
            customDatePicker.onDestory();
        }
        customDatePicker = null;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    private CustomDatePicker customDatePicker;
    private String selectDate;

    private void initDatePicker() {
        // The selectable range ends at the moment this runs, since now is formatted only once
        // here.
        String now = DateFormatUtil.SIMPLE_DATE_FORMAT.format(new Date());
        customDatePicker = new CustomDatePicker((Context) new WeakReference(context).get(), new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time, int resultType) {
                try {
                    // The chosen time is parsed and reformatted in month-day form, and that string
                    // becomes crDate. If parsing fails, crDate and the label keep their old
                    // values, but the reload below still runs.
                    selectDate = DateFormatUtil.SIMPLE_MONTH_DAY_FORMAT.format(DateFormatUtil.SIMPLE_MONTH_DAY_FORMAT.parse(time));
                    crDate = selectDate;
                    textDate.setText(selectDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // mPage is reset here, so the new date's first page replaces the list.
                mPage = 0;
                getData();
            }
        }, "2010-01-01 00:00", now);
        // Time and minute selection are turned off, so only a date is picked.
        customDatePicker.showSpecificTime(false);
        customDatePicker.showMinute(false);
        customDatePicker.setIsLoop(false);
    }

    /**
     * Shared by getData and the picker callback, and sent as crDate until a date is picked.
     */
    private String crDate = "0";
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SHOW_TOTAL_MESSAGE) {
                SpannableString spanText = new SpannableString("总共" + msg.arg1 + "条");
                // Index 2 is just past the two-character prefix, and the end is the index of the
                // final character, so only the number is coloured and enlarged; for arg1 = 15 the
                // text has five characters and the span covers indices 2 up to 4, the two digits.
                spanText.setSpan(new ForegroundColorSpan(Color.parseColor("#ed7a5f")), 2,
                        spanText.toString().indexOf("条"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);    //部分颜色设置
                spanText.setSpan(new RelativeSizeSpan(1.8F), 2, spanText.toString().indexOf("条"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);// 设置字体大小
                textTital.setText(spanText);
            }
        }
    };
}
