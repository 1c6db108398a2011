/*
 * Detail screen for a retroactive sign-in audit, titled "补签详情". It shows a person's header image,
 * six text fields and a three-column grid of attached images, all filled from fixed sample data.
 * onCreate fixes the order of setup: base setup, layout, view lookup, data, then the adapter.
 * Tapping an image opens a preview, and the approve and reject buttons only show a toast.
 */
package com.quadanix.attendance.ui.activity.news;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quadanix.attendance.R;
import com.quadanix.attendance.base.BaseExActivity;
import com.quadanix.attendance.utils.ImageLoad;
import com.quadanix.common.adapter.BaseRecyclerAdapter;
import com.quadanix.common.adapter.SmartViewHolder;
import com.quadanix.common.utils.ToastUtils;
import com.quadanix.common.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class RetroactiveAuditDetailsExActivity extends BaseExActivity {

    TitleBar tb_ret_audit_details_title;
    ImageView iv_ret_audit_details_head;
    TextView tv_item_retro_audit_details_name, tv_item_retro_audit_details_jobs, tv_item_retro_audit_details_time_type, tv_item_retro_audit_details_address,
            tv_item_retro_audit_details_not_sign_why, tv_item_retro_audit_details_reason, tv_retroactive_details_not_through, tv_retroactive_details_through;
    RecyclerView rv_retroactive_audit_details_img;
    BaseRecyclerAdapter<String> imgAdapter;
    List<String> imgs;

    @Override
    public void initView() {

        // activity is set by BaseExActivity.onCreate, so initView only works after super.onCreate
        // has run.
        tb_ret_audit_details_title = getView(activity, R.id.tb_ret_audit_details_title);

        tb_ret_audit_details_title.setCenterTitle("补签详情");
        setSupportActionBar(tb_ret_audit_details_title);
        tb_ret_audit_details_title.setNavigationIcon(R.drawable.left_goback);
        tb_ret_audit_details_title.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        iv_ret_audit_details_head = getView(activity, R.id.iv_ret_audit_details_head);
        rv_retroactive_audit_details_img = getView(activity, R.id.rv_retroactive_audit_details_img);
        // Three columns, so the three sample images fill a single row.
        rv_retroactive_audit_details_img.setLayoutManager(new GridLayoutManager(context, 3));

        tv_retroactive_details_not_through = getView(activity, R.id.tv_retroactive_details_not_through);
        // Passing this means the class is a View.OnClickListener, so taps on both buttons are
        // routed to onClick below.
        tv_retroactive_details_not_through.setOnClickListener(this);
        tv_retroactive_details_through = getView(activity, R.id.tv_retroactive_details_through);
        tv_retroactive_details_through.setOnClickListener(this);

        tv_item_retro_audit_details_name = getView(activity, R.id.tv_item_retro_audit_details_name);
        tv_item_retro_audit_details_jobs = getView(activity, R.id.tv_item_retro_audit_details_jobs);
        tv_item_retro_audit_details_time_type = getView(activity, R.id.tv_item_retro_audit_details_time_type);
        tv_item_retro_audit_details_address = getView(activity, R.id.tv_item_retro_audit_details_address);
        tv_item_retro_audit_details_not_sign_why = getView(activity, R.id.tv_item_retro_audit_details_not_sign_why);
        tv_item_retro_audit_details_reason = getView(activity, R.id.tv_item_retro_audit_details_reason);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come first: it registers the activity and sets activity and context, which initView
        // and setData both read.
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, or every findViewById lookup returns null.
        setContentView(R.layout.activity_retroactive_audit_details);
        // The list must exist before setData adds to it and before the adapter is built over it.
        imgs = new ArrayList<>();
        initView();
        // setData fills imgs before the adapter is created, so the adapter holds all three URLs
        // when it is attached at the end of onCreate. Without this order, nothing would notify it
        // of the added items.
        setData();
        imgAdapter = new BaseRecyclerAdapter<String>(imgs ,R.layout.item_img) {

            @Override
            protected void onBindViewHolder(SmartViewHolder holder, String model, int position) {
                ImageView iv_item_img = holder.findViewById(R.id.iv_item_img);
                // model is already a String, so toString returns that same URL.
                ImageLoad.glideLoad(RetroactiveAuditDetailsExActivity.this.context, model.toString(), iv_item_img, false);
            }
        };

        imgAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Opens a preview of the tapped image's URL with an empty address.
                ImageLoad.imagePreview(context, imgAdapter.get(i).toString(), "");
            }
        } );
        rv_retroactive_audit_details_img.setAdapter(imgAdapter);
    }

    @Override
    public void onClick(View v) {
        // Only the two button ids are handled. Any other view id does nothing.
        switch (v.getId()){
            case R.id.tv_retroactive_details_not_through:
                ToastUtils.showShort(context, "不同意");
                break;
            case R.id.tv_retroactive_details_through:
                ToastUtils.showShort(context, "同意");
                break;
        }
    }

    /**
     * Fills every field with fixed placeholder text and adds three image URLs to imgs. The head
     * image passes true to glideLoad, while the grid items pass false.
     */
    private void setData() {
        ImageLoad.glideLoad(context, "http://img.doutula.com/production/uploads/image/2021/03/19/20210319123210_xvkqOy.jpg", iv_ret_audit_details_head, true);
        tv_item_retro_audit_details_name.setText("测试数据");
        tv_item_retro_audit_details_jobs.setText("测试数据");
        tv_item_retro_audit_details_time_type.setText("测试数据");
        tv_item_retro_audit_details_address.setText("测试数据");
        tv_item_retro_audit_details_not_sign_why.setText("测试数据");
        tv_item_retro_audit_details_reason.setText("测试数据");

        imgs.add("http://img.doutula.com/production/uploads/image/2021/03/19/20210319123210_xvkqOy.jpg");
        imgs.add("http://img.doutula.com/production/uploads/image/2021/03/19/20210319123210_SqZuLK.jpg");
        imgs.add("http://img.doutula.com/production/uploads/image/2021/03/19/20210319123211_jVhUzy.jpg");
    }
}
