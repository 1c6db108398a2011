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

import cn.droidlover.xdroidmvp.mvp.layout.XFragment;
import cn.droidlover.xdroidmvp.net.BaseConstant;

import com.chad.library.adapter.base.BaseViewHolder;
import com.selvono.rxb.R;
import com.selvono.rxb.base.MyBaseRecyclerAdapter;
import com.selvono.rxb.home.beans.MessageBean;
import com.selvono.rxb.home.beans.StudentBean;
import com.selvono.rxb.http.Constant;
import com.selvono.rxb.http.OkHttpClientManager;
import com.selvono.rxb.login.UserInfoReturnValue;
import com.selvono.rxb.login.UserInfoRole;
import com.selvono.rxb.util.SharePareUtil;
import com.selvono.rxb.view.loadmore_delete_recycle.PullLoadMoreRecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The "not yet read / confirmed" tab of a sent notice (MessageFragment): the recipients who have
 * not read it, page by page from schoolFamily/queryUnReadListNew with isRead 0, each with a call
 * button. After each page the tab counts are updated: the unread ones listed so far and the
 * notice's read count.
 */
public class MessageUnreadFragment extends XFragment implements PullLoadMoreRecyclerView.PullLoadMoreListener {
    private final ArrayList<StudentBean> mStudentDatas = new ArrayList<>();
    private int page;

    private PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    private Button buttnWarn;

    private MyBaseRecyclerAdapter<StudentBean> mAdapter;
    private MessageBean messageBean;
    private UpdateCountListener mCountListener;
    private int powerId;
    private String userId;
    private String schoolId;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_read_message;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        pullLoadMoreRecyclerView = rootView.findViewById(R.id.pullLoadMoreRecyclerView);
        buttnWarn = rootView.findViewById(R.id.buttn_warn);
        initRecycle();
        buttnWarn.setVisibility(View.GONE);
        page = 0;
        checkedPower();
        loadData();
    }

    private void checkedPower() {
        UserInfoRole role = SharePareUtil.INSTANCE.getMaxPower(context.getApplicationContext());
        UserInfoReturnValue user = SharePareUtil.INSTANCE.getUserInfo(context.getApplicationContext());
        if (role == null || user == null) return;
        powerId = role.getPowerId();
        switch (powerId) {
            case 2:
                userId = String.valueOf(user.getSchoolUserId());
                schoolId = user.getSchoolId();
                break;
            case 3:
                userId = String.valueOf(user.getParentId());
                schoolId = user.getSchoolClassVo() == null ? null : user.getSchoolClassVo().getSchoolId();
                break;
            case 4:
                userId = String.valueOf(user.getStudentId());
                schoolId = user.getSchoolId();
                break;
        }
    }

    private void initRecycle() {
        RecyclerView recyclerView = pullLoadMoreRecyclerView.getRecyclerView();
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        pullLoadMoreRecyclerView.setFooterViewText("loading");
        pullLoadMoreRecyclerView.setLinearLayout();
        pullLoadMoreRecyclerView.setRefreshing(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context.getApplicationContext()));
        recyclerView.setNestedScrollingEnabled(false);
        mAdapter = new MyBaseRecyclerAdapter<StudentBean>(R.layout.item_meissage_detail_unread, mStudentDatas) {
            @Override
            protected void convert(BaseViewHolder viewHolder, StudentBean f) {
                String userName = f.getUserName();
                String roleName = f.getRoleName();
                if (roleName != null) {
                    userName += "(" + roleName + ")";
                }
                SpannableString spannableString = new SpannableString(userName);
                if (userName != null && userName.contains(")")) {
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#40BBEE")),
                            userName.indexOf("(") + 1, userName.indexOf(")"), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                viewHolder.setText(R.id.textName, spannableString);
                viewHolder.setText(R.id.textClass, f.getClassName());
                viewHolder.setText(R.id.text_tel, f.getUserPhone());
                viewHolder.addOnClickListener(R.id.text_tel);
            }
        };
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.text_tel && position < mStudentDatas.size()) {
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mStudentDatas.get(position).getUserPhone())));
            }
        });
        recyclerView.setAdapter(mAdapter);
    }

    public void setMessageId(MessageBean messageBean) {
        this.messageBean = messageBean;
    }

    public void setUpdateCountListener(UpdateCountListener updateCountListener) {
        mCountListener = updateCountListener;
    }

    /** Loads the page `page` of the recipients who have not read the notice. */
    public void loadData() {
        if (page < 0) {
            page = 0;
        }
        Map<String, String> map = new HashMap<>();
        map.put("messageId", "" + messageBean.getMessageId());
        map.put("page", String.valueOf(page));
        map.put("isRead", "0");//查询未读
        map.put("msgType", "" + Constant.MessageType.getTIndex(messageBean.getMsgType()));
        map.put("schoolId", "" + schoolId);
        map.put("powerId", powerId + "");
        map.put("userId", userId);
        OkHttpClientManager.postAsyn(BaseConstant.MESSAGE_URL + Constant.ApiInterface.QUERY_UNREAD_LIST,
                new OkHttpClientManager.ResultCallback<String, MessageUnreadFragment>(new WeakReference<>(this)) {
            @Override
            public void onError(WeakReference<MessageUnreadFragment> wfragment, Request request, Exception e) {
                MessageUnreadFragment fragment = wfragment == null ? null : wfragment.get();
                if (fragment != null) {
                    fragment.page--;
                    fragment.pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                }
            }

            @Override
            public void onResponse(WeakReference<MessageUnreadFragment> wfragment, String response) {
                MessageUnreadFragment fragment = wfragment == null ? null : wfragment.get();
                if (fragment != null) {
                    fragment.pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                    fragment.setList(response);
                }
            }

            @Override
            public void doRightResponse(String result, JSONObject jsonObject) {
            }
        }, map);
    }

    /** Adds the page's rows; an empty or failed page steps the page back. */
    public void setList(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (Constant.ResponseStatus.SUCCE.ordinal() == Integer.parseInt(jsonObject.getString("status"))) {
                JSONArray jsonArray = new JSONObject(jsonObject.getString("returnValue")).getJSONArray("listVo");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject item = jsonArray.getJSONObject(i);
                    StudentBean student = new StudentBean();
                    student.setUserName(item.getString("userName"));
                    student.setUserPhone(item.optString("userPhone"));
                    if (item.has("roleName")) student.setRoleName(item.getString("roleName"));
                    if (item.has("className")) student.setClassName(item.getString("className"));
                    if (item.has("studentAndClassName")) student.setStudentAndClassName(item.getString("studentAndClassName"));
                    mStudentDatas.add(student);
                }
                if (jsonArray.length() < 1) page--;
            } else {
                page--;
            }
        } catch (JSONException | NumberFormatException e) {
            page--;
            e.printStackTrace();
        }
        mAdapter.notifyDataSetChanged();
        if (mCountListener != null) {
            mCountListener.updateCount(mStudentDatas.size(), messageBean.getReadCount());
        }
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
        mAdapter.notifyDataSetChanged();
        loadData();
    }

    @Override
    public void onLoadMore() {
        page++;
        loadData();
    }
}
