/*
 * Shows one retroactive sign application, selected by the "asaId" intent extra, and lets the
 * viewer reject or approve it. onCreate wires a three-column image grid, observes the view model's
 * details and approval results, and then requests the details. Each details response goes through
 * setData, which fills the text views, rebuilds the image list and chooses between the decision
 * buttons and the result label. A tap on a decision button posts an approval through the same view
 * model. A successful reply triggers a fresh details request, so the screen redraws from server
 * data rather than from local state.
 */
package com.quadanix.attendance.ui.activity.sign;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quadanix.attendance.R;
import com.quadanix.attendance.base.BaseAttendanceActivity;
import com.quadanix.attendance.bean.Approval;
import com.quadanix.attendance.viewmodel.approval.ApprovalViewModel;
import com.quadanix.common.adapter.BaseRecyclerAdapter;
import com.quadanix.common.adapter.SmartViewHolder;
import com.quadanix.common.http.NetResponse;
import com.quadanix.common.utils.ImageLoad;
import com.quadanix.common.widget.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 补签详情
 */
public class RetroactiveAuditDetailsExActivity extends BaseAttendanceActivity {

    /**
     * Id of the application being shown, read from the "asaId" intent extra. It stays -1 when the
     * extra is absent and is sent as it is in both the details request and the approval request.
     */
    int reqAsaId = -1;
    TitleBar tb_ret_audit_details_title;
    ImageView iv_ret_audit_details_head;
    RecyclerView rv_retroactive_audit_details_img;
    /**
     * Grid adapter over imgs. setData refills imgs and refreshes it, and its click handler reads
     * the adapter's own data list for the preview.
     */
    BaseRecyclerAdapter<String> imgAdapter;
    List<String> imgs;
    ApprovalViewModel approvalViewModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_retroactive_audit_details;
    }

    @Override
    public void initView() {
        tb_ret_audit_details_title = getView(activity, R.id.tb_ret_audit_details_title);
        tb_ret_audit_details_title.setCenterTitle("补签详情");
        setSupportActionBar(tb_ret_audit_details_title);
        tb_ret_audit_details_title.setNavigationIcon(R.drawable.left_goback);
        tb_ret_audit_details_title.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        iv_ret_audit_details_head = getView(activity, R.id.iv_ret_audit_details_head);

        rv_retroactive_audit_details_img = getView(activity, R.id.rv_retroactive_audit_details_img);
        rv_retroactive_audit_details_img.setLayoutManager(new GridLayoutManager(context, 3));

        tv_retroactive_details_not_through = getView(activity, R.id.tv_retroactive_details_not_through);
        // Both decision buttons share the activity's onClick, which tells them apart by view id.
        tv_retroactive_details_not_through.setOnClickListener(this);
        tv_retroactive_details_through = getView(activity, R.id.tv_retroactive_details_through);
        tv_retroactive_details_through.setOnClickListener(this);
        tv_retroactive_details_result = getView(activity, R.id.tv_retroactive_details_result);

        tv_item_retro_audit_details_name = getView(activity, R.id.tv_item_retro_audit_details_name);
        tv_item_retro_audit_details_jobs = getView(activity, R.id.tv_item_retro_audit_details_jobs);
        tv_item_retro_audit_details_time_type = getView(activity, R.id.tv_item_retro_audit_details_time_type);
        tv_item_retro_audit_details_address = getView(activity, R.id.tv_item_retro_audit_details_address);
        tv_item_retro_audit_details_not_sign_why = getView(activity, R.id.tv_item_retro_audit_details_not_sign_why);
        tv_item_retro_audit_details_reason = getView(activity, R.id.tv_item_retro_audit_details_reason);
    }

    @Override
    public void initViewListener() {

    }

    TextView tv_item_retro_audit_details_name, tv_item_retro_audit_details_jobs, tv_item_retro_audit_details_time_type, tv_item_retro_audit_details_address, tv_item_retro_audit_details_not_sign_why, tv_item_retro_audit_details_reason, tv_retroactive_details_not_through, tv_retroactive_details_through, tv_retroactive_details_result;


    /**
     * Request body for the approve/reject call, reused across clicks. Each click overwrites all
     * three keys, so the request carries only the last click's values.
     */
    Map<String, Object> mapsApprove = new HashMap<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        approvalViewModel = ViewModelProviders.of(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application)).get(ApprovalViewModel.class);

        reqAsaId = getIntent().getIntExtra("asaId", -1);

        imgs = new ArrayList<>();
        (imgAdapter = new BaseRecyclerAdapter<String>(imgs, R.layout.item_img) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, String model, int position) {
                ImageView img_pho = (ImageView) holder.findViewById(R.id.iv_item_img);
                ImageLoad.glideLoad(context, model.toString(), img_pho, false);
            }
        }).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ImageLoad.imagesPreview(context, imgAdapter.getDatas(), position);
            }
        });
        // Relies on the grid view having been bound in initView by the time super.onCreate
        // returns.
        rv_retroactive_audit_details_img.setAdapter(imgAdapter);


        approvalViewModel.resApprovalDetails().observe(this, new Observer<NetResponse<Approval>>() {
            @Override
            public void onChanged(NetResponse<Approval> approvalNetResponse) {
                // Closes the loading dialog that onClick shows. A non-200 code leaves the screen
                // unchanged and only shows the server message.
                attendanceDialogLoading.dismiss();
                if (approvalNetResponse.getCode() == 200) {
                    setData(approvalNetResponse.getData());
                } else {
                    showMessage(approvalNetResponse.getMessage());
                }
            }
        });

        // Declared final because the approval observer below reuses this same map to reload the
        // details after a successful decision.
        final Map mapsDetails = new HashMap();
        mapsDetails.put("asaId", reqAsaId);
        approvalViewModel.reqApprovalDetails(mapsDetails);


        approvalViewModel.resApproval().observe(this, new Observer<NetResponse<Object>>() {
            @Override
            public void onChanged(NetResponse<Object> objectNetResponse) {
                attendanceDialogLoading.dismiss();
                if (objectNetResponse.getCode() == 200) {
                    showMessage("审批成功");
                    // Reloading makes setData see the new non-zero approvalResult, which hides the
                    // two buttons and shows the result label.
                    approvalViewModel.reqApprovalDetails(mapsDetails);
                } else {
                    showMessage(objectNetResponse.getMessage());
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Reject sends approvalResult 1 and approve sends 2, the same values setData maps back to
        // the result label. The approver id comes from the signed-in user.
        if (v.getId() == R.id.tv_retroactive_details_not_through) {
            mapsApprove.put("asaId", reqAsaId);
            mapsApprove.put("approvalResult", 1);
            mapsApprove.put("approvalUserId", user.getMobileId());
            approvalViewModel.reqApproval(mapsApprove);
            attendanceDialogLoading.show();
        } else if (v.getId() == R.id.tv_retroactive_details_through) {
            mapsApprove.put("asaId", reqAsaId);
            mapsApprove.put("approvalResult", 2);
            mapsApprove.put("approvalUserId", user.getMobileId());
            approvalViewModel.reqApproval(mapsApprove);
            attendanceDialogLoading.show();
        }
    }

    /**
     * Fills the header and text fields from one Approval and rebuilds the image grid. It runs on
     * the first load and again after each approval, so it sets every view it touches on each call.
     */
    private void setData(Approval data) {

        ImageLoad.glideLoad(context, data.getApplyHeadImageUrl(), iv_ret_audit_details_head, false);
        tv_item_retro_audit_details_name.setText(data.getApplyUserName());
        tv_item_retro_audit_details_jobs.setText("测试数据");
        tv_item_retro_audit_details_time_type.setText(data.getSignTime());
        tv_item_retro_audit_details_address.setText(data.getLocalName());
        tv_item_retro_audit_details_not_sign_why.setText(data.getRuleName());
        tv_item_retro_audit_details_reason.setText(data.getApplyRemark());

        String applyImg = data.getApplyImg();
        // A null or empty value gives no images; otherwise the comma list is split, so
        // "a.jpg,b.jpg" yields two entries. The guard matters because "".split(",") returns one
        // empty string, which would otherwise be bound as an image path.
        String[] split = (applyImg == null || applyImg.isEmpty()) ? new String[0] : applyImg.split(",");

        // details are reloaded after each approval, so start from an empty list
        imgs.clear();
        for (String s : split) {
            imgs.add(s);
        }
        // Refreshing after the clear-and-fill makes the adapter show exactly the current
        // application's images, with nothing left from an earlier load.
        imgAdapter.refresh(imgs);
        // A value of 0 means still pending: both decision buttons are shown and the result label
        // is hidden. Any other value hides the buttons; 1 shows the rejected text and 2 the
        // approved text, each with its own background. A value other than 1 or 2 shows the label
        // with whatever text it already had.
        if (data.getApprovalResult() == 0) {
            tv_retroactive_details_not_through.setVisibility(View.VISIBLE);
            tv_retroactive_details_through.setVisibility(View.VISIBLE);
            tv_retroactive_details_result.setVisibility(View.GONE);
        } else {
            tv_retroactive_details_not_through.setVisibility(View.GONE);
            tv_retroactive_details_through.setVisibility(View.GONE);
            tv_retroactive_details_result.setVisibility(View.VISIBLE);
            Resources resources = context.getResources();
            if (data.getApprovalResult() == 1) {
                tv_retroactive_details_result.setText("申请不通过");
                tv_retroactive_details_result.setBackground(resources.getDrawable(R.drawable.layout_bg_b_e14444_r10));

            } else if (data.getApprovalResult() == 2) {
                tv_retroactive_details_result.setText("申请通过");
                tv_retroactive_details_result.setBackground(resources.getDrawable(R.drawable.layout_bg_b_4db5ff_r10));
            }
        }

    }


}
