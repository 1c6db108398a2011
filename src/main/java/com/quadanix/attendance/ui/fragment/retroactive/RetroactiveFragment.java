/*
 * Lists Approval items loaded page by page through ApprovalViewModel. Two tab labels switch the
 * approvalResult filter between 0 and 3, and the indicators v_1 and v_2 mark the chosen tab. A
 * date picked from the shared title menu is written into the query as yyyy-MM. Each time the
 * fragment becomes visible, the date is dropped and the list reloads. All requests go through the
 * refresh layout's listener with the shared maps, and every response replaces the rows.
 */
package com.quadanix.attendance.ui.fragment.retroactive;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.quadanix.attendance.R;
import com.quadanix.attendance.base.BaseAttendanceFragment;
import com.quadanix.attendance.bean.Approval;
import com.quadanix.attendance.callback.TitleChangeActivityManager;
import com.quadanix.attendance.callback.TitleMenuChangeListener;
import com.quadanix.attendance.callback.TitleMenuFragmentManager;
import com.quadanix.attendance.ui.activity.sign.RetroactiveAuditDetailsExActivity;
import com.quadanix.attendance.viewmodel.approval.ApprovalViewModel;
import com.quadanix.common.adapter.BaseRecyclerAdapter;
import com.quadanix.common.adapter.SmartViewHolder;
import com.quadanix.common.http.NetResponse;
import com.quadanix.common.utils.DateTimeUtils;
import com.quadanix.common.utils.ImageLoad;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RetroactiveFragment extends BaseAttendanceFragment implements View.OnClickListener
{
    SmartRefreshLayout srl_retroactive_audit;
    RecyclerView rv_retroactive_audit;
    LoadingLayout loading_retroactive_audit;
    TextView tv_retroactive_audit_no_approval;
    TextView tv_retroactive_audit_approval;
    View v_1,v_2;
    /**
     * Its resApprovals LiveData is observed in onCreateView; reqApprovals is called from the
     * refresh listener.
     */
    ApprovalViewModel approvalViewModel;
    BaseRecyclerAdapter<Approval> retroactiveRecordAdapter;
    List<Approval> records;
    /**
     * Page number sent with each request; onRefresh resets it to 1.
     */
    int page = 1,size = 10;
    /**
     * Replaced by the current month whenever the fragment becomes visible, before it is passed to
     * the title.
     */
    String selectDate = "2021年05月";
    /**
     * Last tab chosen through onClick (0 or 1); the observer uses it to place the indicator once
     * rows arrive.
     */
    int reqState;
    /**
     * Shared query for every request: user ids, page, and optionally date and approvalResult.
     * Values stay between requests until overwritten or removed.
     */
    private Map<String,Object> maps;
    private TitleMenuChangeListener titleMenuChangeListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        maps = new HashMap<>();
        // Without a logged-in user the query carries no user ids.
        if (null != user){
            maps.put("applyUserId",user.getMobileId());
            maps.put("approvalUserId",user.getMobileId());
        }
        // Registered on every onCreate and removed in onDestroy. The chosen yyyy-MM-dd date is cut
        // to yyyy-MM before refreshing, e.g. "2021-05-17" becomes "2021-05".
        titleMenuChangeListener = new TitleMenuChangeListener() {
            @Override
            public void titleChange(Object obj, Object back) {
                String date = DateTimeUtils.stringDateFormat(back.toString(), "yyyy-MM-dd", "yyyy-MM");
                maps.put("date", date);
                srl_retroactive_audit.autoRefresh();
            }
        };
        // The manager holds the listener outside this fragment; removing it in onDestroy stops
        // title changes from reaching a destroyed fragment.
        TitleMenuFragmentManager.addListener(titleMenuChangeListener);
        approvalViewModel = ViewModelProviders.of(this, ViewModelProvider.
                AndroidViewModelFactory.getInstance(application)).get(ApprovalViewModel.class);
    }

    @Override
    public void onDestroy() {
        TitleMenuFragmentManager.removeListener(titleMenuChangeListener);
        super.onDestroy();
    }

    /**
     * Finds the views and wires both tab labels to this fragment's onClick; onCreateView calls it
     * before building the list.
     */
    public void initView(View view)
    {
        srl_retroactive_audit = getView(view, R.id.srl_retroactive_audit);
        rv_retroactive_audit = getView(view, R.id.rv_retroactive_audit);
        loading_retroactive_audit = getView(view, R.id.loading_retroactive_audit);
        loading_retroactive_audit.showContent();
        rv_retroactive_audit = getView(view,R.id.rv_retroactive_audit);
        v_2 = getView(view,R.id.v_2);
        v_1 = getView(view,R.id.v_1);
        tv_retroactive_audit_no_approval = getView(view,R.id.tv_retroactive_audit_no_approval);
        tv_retroactive_audit_no_approval.setOnClickListener(this);
        tv_retroactive_audit_approval = getView(view,R.id.tv_retroactive_audit_approval);
        tv_retroactive_audit_approval.setOnClickListener(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_retroactive,container,false);
        initView(view);

        records = new ArrayList<>();

        // The job text is fixed. A result of 0 shows the two action buttons and hides the result
        // label. Any nonzero result shows only the label, colored blue for 1 and red for 2. Other
        // nonzero values leave the label's style unchanged.
        retroactiveRecordAdapter = new BaseRecyclerAdapter<Approval>(records,R.layout.item_retroactive_audit) {
            @Override
            protected void onBindViewHolder(@NonNull SmartViewHolder holder, Approval model, int position) {
                Resources resources = context.getResources();
                ImageLoad.glideLoad(context,model.getApplyHeadImageUrl(),(ImageView) holder.findViewById(R.id.iv_item_retro_audit_portrait),false);
                holder.text(R.id.tv_item_retro_audit_name,model.getApplyUserName());
                holder.text(R.id.tv_item_retro_audit_jobs,"老师");
                holder.text(R.id.tv_item_retro_audit_sign_type,model.getRuleName());
                holder.text(R.id.tv_item_retro_audit_sign_address,model.getLocalName());
                holder.text(R.id.tv_item_retro_audit_not_sign_time,model.getSignTime());

                int approvalResult = model.getApprovalResult();
                if (approvalResult == 0){
                    holder.gone(R.id.tv_item_retroactive_details_result);
                    holder.visible(R.id.tv_item_retro_audit_not_pass);
                    holder.visible(R.id.tv_item_retro_audit_pass);
                }
                else {
                    holder.visible(R.id.tv_item_retroactive_details_result);
                    holder.gone(R.id.tv_item_retro_audit_not_pass);
                    holder.gone(R.id.tv_item_retro_audit_pass);

                    TextView tv_item_retroactive_details_result = (TextView) holder.findViewById(R.id.tv_item_retroactive_details_result);
                    if (approvalResult == 1) {
                        tv_item_retroactive_details_result.setTextColor(resources.getColor(R.color.color_text_4db5ff));
                        tv_item_retroactive_details_result.setBackground(resources.getDrawable(R.drawable.layout_bg_b_4db5ff_r10));
                    }
                    else if (approvalResult == 2) {
                        tv_item_retroactive_details_result.setTextColor(resources.getColor(R.color.color_text_E14444));
                        tv_item_retroactive_details_result.setBackground(resources.getDrawable(R.drawable.layout_bg_b_e14444_r10));
                    }
                }
            }
        };
        retroactiveRecordAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener(){

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(activity,RetroactiveAuditDetailsExActivity.class);
                // The detail screen receives the item's asaId extra.
                intent.putExtra("asaId",retroactiveRecordAdapter.get(position).getAsaId());
                startActivity(intent);
            }
        });
        rv_retroactive_audit.setLayoutManager(new LinearLayoutManager(context));
        rv_retroactive_audit.setAdapter(retroactiveRecordAdapter);

        // With load-more disabled, only onRefresh runs from this layout, so requests always ask
        // for page 1.
        srl_retroactive_audit.setEnableLoadMore(false);
        srl_retroactive_audit.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                maps.put("page",page);
                approvalViewModel.reqApprovals(maps);
            }
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                ++page;
                maps.put("page",page);
                approvalViewModel.reqApprovals(maps);
            }
        });

        approvalViewModel.resApprovals().observe(this, new Observer<NetResponse<List<Approval>>>() {
            @Override
            public void onChanged(NetResponse<List<Approval>> listNetResponse) {
                // Both finish calls are made because the response does not show whether a refresh
                // or a load-more started it.
                srl_retroactive_audit.finishRefresh(true);
                srl_retroactive_audit.finishLoadMore(true);
                if (listNetResponse.getCode() == 200) {
                    List<Approval> data = listNetResponse.getData();
                    // An empty page clears the previous rows. refresh replaces rows
                    // rather than appending, so a second page would replace the first.
                    if (data.size() != 0) {
                        // The indicator follows reqState only when rows arrive; an empty result
                        // leaves it where onClick put it.
                        if (reqState == 0) {
                            v_1.setVisibility(View.VISIBLE);
                            v_2.setVisibility(View.INVISIBLE);
                        }
                        else if (reqState == 1) {
                            v_1.setVisibility(View.INVISIBLE);
                            v_2.setVisibility(View.VISIBLE);
                        }
                    }
                    retroactiveRecordAdapter.refresh(data);
                }
                else
                    showMessage(listNetResponse.getMessage());
            }
        });

        return view;
    }

    /**
     * A tab switch is accepted only while the layout is idle, which keeps overlapping requests
     * out. The first tab sends approvalResult 0 and the second sends 3, and the indicator moves at
     * once, before the response.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_retroactive_audit_no_approval)
        {
            if (srl_retroactive_audit.getState() == RefreshState.None) {
                reqState = 0;
                maps.put("approvalResult",0);
                srl_retroactive_audit.autoRefresh();
                v_1.setVisibility(View.VISIBLE);
                v_2.setVisibility(View.INVISIBLE);
            }
            else
                showMessage("正在请求请稍后");
        }
        else if (id == R.id.tv_retroactive_audit_approval)
        {
            if (srl_retroactive_audit.getState() == RefreshState.None) {
                reqState = 1;
                maps.put("approvalResult",3);
                srl_retroactive_audit.autoRefresh();
                v_1.setVisibility(View.INVISIBLE);
                v_2.setVisibility(View.VISIBLE);
            }
            else
                showMessage("正在请求请稍后");
        }
    }

    /**
     * Fills the list locally without a request. Type 0 adds the same Approval object five times,
     * so all five rows bind one item with result 0. Type 1 adds one item with result 1 and one
     * with result 2, which bind with the blue and red styles.
     */
    public void getAuditData(int type)
    {   // <<TODO tip::获取补签未审批的数据。
        if (type == 0)
        {
            v_1.setVisibility(View.VISIBLE);
            v_2.setVisibility(View.INVISIBLE);
            records.clear();
            Approval approval;
            approval = new Approval();
            approval.setApprovalResult(0);
            records.add(approval);
            records.add(approval);
            records.add(approval);
            records.add(approval);
            records.add(approval);
            retroactiveRecordAdapter.refresh(records);
        }
        else if (type == 1)
        {   // <<TODO tip::补签已审批的数据。
            v_1.setVisibility(View.INVISIBLE);
            v_2.setVisibility(View.VISIBLE);
            records.clear();
            Approval approval1 = new Approval();
            approval1.setApprovalResult(1);
            records.add(approval1);
            approval1 = new Approval();
            approval1.setApprovalResult(2);
            records.add(approval1);
            retroactiveRecordAdapter.refresh(records);
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Each time the fragment becomes visible, the title is reset to the current month and the
        // list reloads. The date set by the title menu is dropped, as on the first load.
        if (isVisible){
            maps.remove("date");
            selectDate = DateTimeUtils.dateToString(new Date(),"yyyy年MM月");
            // Resets the title to a fixed text plus the current month in the yyyy年MM月 pattern.
            TitleChangeActivityManager.setTitle("补签审批","",selectDate);
            srl_retroactive_audit.autoRefresh();
        }
    }
}
