/*
 * Shows a paged, pull-to-refresh list of one message's recipients, filtered by the isRead value
 * from readFlag, each row with a name, role, class and a tappable phone number. initData builds
 * the list and its adapter, reads the user's highest role and ids from saved preferences, then
 * requests page 0. loadData posts the message, page, role and ids to the server, and setList
 * parses the reply and appends the rows. The page counter is shared by refresh, load-more and the
 * request callbacks, so setMessageId must be called before initData runs.
 */
package com.selvono.rxb.home.message;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.layout.XFragment;
import cn.droidlover.xdroidmvp.net.BaseConstant;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvono.rxb.R;
import com.selvono.rxb.base.MyBaseRecyclerAdapter;
import com.selvono.rxb.home.beans.MessageBean;
import com.selvono.rxb.home.beans.StudentBean;
import com.selvono.rxb.http.Constant;
import com.selvono.rxb.http.OkHttpClientManager;
import com.selvono.rxb.login.UserInfoReturnValue;
import com.selvono.rxb.login.UserInfoRole;
import com.selvono.rxb.util.PermissionUtils;
import com.selvono.rxb.util.SharePareUtil;
import com.selvono.rxb.util.ToastUtil;
import com.selvono.rxb.view.loadmore_delete_recycle.PullLoadMoreRecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageReadedFragment extends XFragment implements PullLoadMoreRecyclerView.PullLoadMoreListener {
    private RecyclerView recyclerView;
    /**
     * Backing rows for the adapter, and the list the phone-click handler indexes by position; rows
     * are appended page by page and cleared only on refresh or a negative page.
     */
    protected ArrayList<StudentBean> mStudentDatas = new ArrayList<>();
    /**
     * Page requested by the next loadData: raised before a load-more and lowered again when a load
     * fails or returns no rows.
     */
    private int page;
    private static final int UPDATE_COUNT = 18;

    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @BindView(R.id.buttn_warn)
    Button buttnWarn;

    protected MyBaseRecyclerAdapter<StudentBean> mAdapter;
    protected MessageBean messageBean;

    protected UpdateCountListener mCountListener;
    private int powerId;
    private String powerType;
    private String userId;
    private String schoolId;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_read_message;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        initIconRecycle();

        buttnWarn.setVisibility(View.GONE);

        page = 0;
        // Role and ids must be resolved before loadData, which sends powerId, userId and schoolId.
        checkedPower();
        loadData();
    }

    protected void checkedPower() {
        UserInfoRole role = SharePareUtil.INSTANCE.getMaxPower(context.getApplicationContext());
        powerId = role.getPowerId();
        powerType = String.valueOf(role.getPowerType());
        UserInfoReturnValue returnValue = SharePareUtil.INSTANCE.getUserInfo(context.getApplicationContext());
        // powerId picks where the ids come from: 2 uses the school user id, 3 the parent id with
        // the school from the class record, 4 the student id; any other value leaves userId and
        // schoolId null, and loadData then sends schoolId as the text "null".
        switch (powerId) {
            case 2:
                this.userId = String.valueOf(returnValue.getSchoolUserId());
                schoolId = returnValue.getSchoolId();
                break;
            case 3:
                this.userId = String.valueOf(returnValue.getParentId());
                schoolId = returnValue.getSchoolClassVo().getSchoolId();
                break;
            case 4:
                this.userId = String.valueOf(returnValue.getStudentId());
                schoolId = returnValue.getSchoolId();
                break;
        }

    }

    /**
     * 初始化列表
     */
    private void initIconRecycle() {
        recyclerView = pullLoadMoreRecyclerView.getRecyclerView();
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);

        pullLoadMoreRecyclerView.setFooterViewText("loading");
        pullLoadMoreRecyclerView.setLinearLayout();

        // Shows the refresh indicator during the first load; the request callbacks end it with
        // setPullLoadMoreCompleted.
        pullLoadMoreRecyclerView.setRefreshing(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context.getApplicationContext()));
        recyclerView.setNestedScrollingEnabled(false);
        mAdapter = new MyBaseRecyclerAdapter<StudentBean>(R.layout.item_meissage_detail_unread, mStudentDatas) {

            @Override
            protected void convert(BaseViewHolder viewHolder, StudentBean f) {
                String userName = f.getUserName();
                String roleName = f.getRoleName();
                // The role is appended in parentheses and then colored. For "name(Teacher)",
                // indexOf("(") is 4, so the span runs from 5 to the ")" at 12, covering exactly
                // "Teacher".
                if (roleName != null) {
                    userName += "(" + roleName + ")";
                }
                SpannableString spannableString = new SpannableString(userName);
                ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.parseColor("#40BBEE"));//蓝色字体
                if (userName.contains(")")) {
                    spannableString.setSpan(blueSpan, userName.indexOf("(") + 1, userName.indexOf(")"), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                viewHolder.setText(R.id.textName, spannableString);
                viewHolder.setText(R.id.textClass, f.getClassName());

                viewHolder.setText(R.id.text_tel, f.getUserPhone());
                // Registers the phone text as a child click target, handled by the listener set
                // below.
                viewHolder.addOnClickListener(R.id.text_tel);


            }
        };
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {

                    case R.id.text_tel://拨打电话
                        // Without the CALL_PHONE permission the dialer is opened instead.
                        String callAction = PermissionUtils.callAction(context);
                        // position indexes mStudentDatas, the same list handed to the adapter, so
                        // the dialed number is the one shown in that row.
                        Intent intent = new Intent(callAction, Uri.parse("tel:" + mStudentDatas.get(position).getUserPhone()));
                        startActivity(intent);
                        break;
                }


            }
        });

        recyclerView.setAdapter(mAdapter);

    }

    public void showMessage(String message) {
        ToastUtil.INSTANCE.showShort(context, message);

    }

    public void setMessageId(MessageBean messageBean) {
        this.messageBean = messageBean;

    }

    @OnClick(R.id.buttn_warn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buttn_warn:
                showMessage("");
                break;
        }
    }


    /**
     * 获取已读数据
     */
    public void loadData() {
        // A negative page starts the list over: the rows are cleared and page 0 is requested.
        if (page < 0) {
            page = 0;
            mStudentDatas.clear();
        }
        Map<String, String> map = new HashMap<>();
        // messageBean is dereferenced here, so it must have been supplied through setMessageId
        // first.
        map.put("messageId", "" + messageBean.getMessageId());
        map.put("page", String.valueOf(page));
        map.put("isRead", readFlag());//查询已读

        map.put("msgType", "" + Constant.MessageType.getTIndex(messageBean.getMsgType()));
        map.put("schoolId", "" + schoolId);
        map.put("powerId", powerId + "");
        map.put("userId", userId);

        // The callback holds the fragment only through a WeakReference, so a pending request does
        // not keep it alive; once it has been collected, both callbacks do nothing.
        OkHttpClientManager.postAsyn(BaseConstant.MESSAGE_URL + "api/schoolFamily/queryUnReadListNew", new OkHttpClientManager.ResultCallback<String, MessageReadedFragment>(new WeakReference<>(this)) {

            @Override
            public void onError(WeakReference<MessageReadedFragment> wfragment, Request request, Exception e) {
                MessageReadedFragment fragment = null;
                if (wfragment != null && wfragment.get() != null) {
                    fragment = wfragment.get();
                }
                if (fragment != null) {
                    // Undoes the increment from onLoadMore so the failed page is asked for again;
                    // after a failed first load, page is -1 and the next load-more requests page
                    // 0.
                    fragment.page--;
                    fragment.pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                }
            }

            @Override
            public void onResponse(WeakReference<MessageReadedFragment> wfragment, String response) {
                MessageReadedFragment fragment = null;
                if (wfragment != null && wfragment.get() != null) {
                    fragment = wfragment.get();
                }
                if (fragment != null) {
                    // Stops the refresh or load-more indicator before the rows are applied,
                    // whatever setList finds.
                    fragment.pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                    fragment.setList(response);
                }
            }

            @Override
            public void doRightResponse(String result, JSONObject jsonObject) {

            }
        }, map);

    }

    /** The isRead the list asks for: "1", the recipients who have read the notice. */
    protected String readFlag() {
        return "1";
    }

    /**
     * 设置已读人员列表
     */
    public void setList(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // The status string is parsed as an integer and compared with the ordinal of the SUCCE
            // constant; any other status only lowers the page.
            if (Constant.ResponseStatus.SUCCE.ordinal() == Integer.valueOf(jsonObject.getString("status"))) {
                String returnValue = jsonObject.getString("returnValue");
                // returnValue arrives as a string containing JSON, so it is parsed a second time
                // to reach the listVo array.
                JSONArray jsonArray = new JSONObject(returnValue).getJSONArray("listVo");

                ArrayList<StudentBean> datas = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    StudentBean message = new StudentBean();
                    String arrayBean = jsonArray.get(i).toString();
                    JSONObject jsonObject2 = new JSONObject(arrayBean);

                    // userName and userPhone are required: if either is missing, getString throws,
                    // the catch below lowers the page, and none of the page's rows are kept.
                    message.setUserName(jsonObject2.getString("userName"));
                    message.setUserPhone(jsonObject2.getString("userPhone"));
                    // roleName, className and studentAndClassName are optional and stay unset when
                    // absent.
                    if (jsonObject2.has("roleName")) {
                        message.setRoleName(jsonObject2.getString("roleName"));
                    }
                    if (jsonObject2.has("className")) {
                        message.setClassName(jsonObject2.getString("className"));
                    }
                    if (jsonObject2.has("studentAndClassName")) {
                        message.setStudentAndClassName(jsonObject2.getString("studentAndClassName"));
                    }


                    datas.add(message);
                }
                // An empty page lowers the counter, so the next load-more repeats the same page
                // instead of skipping ahead. For example, rows ending at page 2 leave page at 2
                // after an empty page 3.
                if (datas.size() < 1) {
                    page--;
                }
                // Rows are appended only after the whole array parsed, so a bad entry never leaves
                // a half-added page.
                mStudentDatas.addAll(datas);

            } else {
                page--;

            }
        } catch (JSONException e) {
            page--;
            e.printStackTrace();
        }
        // Runs on every path, including errors, so the list always redraws from mStudentDatas.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void startRefresh(boolean isShowLoadingView) {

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
    public void onRefresh() {
        page = 0;
        mStudentDatas.clear();
        // The adapter is notified before the new request so the old rows disappear at once instead
        // of lingering until the reply.
        mAdapter.notifyDataSetChanged();
        loadData();
    }

    @Override
    public void onLoadMore() {
        // Incremented before loading; both failure paths in the callbacks and setList lower it
        // back.
        page++;
        loadData();
    }

    public void setUpdateCountListener(UpdateCountListener updateCountListener) {
        mCountListener = updateCountListener;
    }
}
