/*
 * Lets the user pick attendance locations from a list fetched from the server, then returns the
 * picks to the calling screen as JSON. onCreate first seeds selectAddress from the "blue_address"
 * extra. It then builds the query map with the school id and starts a refresh. Each refresh asks
 * MeetingViewModel for the list, and its observer checks the items already selected before handing
 * the rows to the adapter. Row taps toggle items in and out of selectAddress, the search button
 * rewrites the name filter and refreshes again, and the title-bar confirm serializes selectAddress
 * back out. Selections survive refreshes, so picks hidden by a later search are still returned.
 */
package com.quadanix.attendance.ui.activity.stat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.quadanix.attendance.R;
import com.quadanix.attendance.base.BaseAttendanceActivity;
import com.quadanix.attendance.bean.BaseBlueAddress;
import com.quadanix.attendance.bean.BlueAddress;
import com.quadanix.attendance.viewmodel.meeting.MeetingViewModel;
import com.quadanix.common.adapter.BaseRecyclerAdapter;
import com.quadanix.common.adapter.SmartViewHolder;
import com.quadanix.common.http.NetResponse;
import com.quadanix.common.utils.ImageLoad;
import com.quadanix.common.utils.ToastUtils;
import com.quadanix.common.widget.TitleBar;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BluetoothAddressExActivity extends BaseAttendanceActivity {
    /**
     * 蓝牙地址列表
     */
    RecyclerView rv_blue_address;
    /**
     * 蓝牙地址列表-----list
     */
    List<BlueAddress> selectAddress = new ArrayList<>();
    /**
     * 蓝牙地址列表-----Adapter
     */
    BaseRecyclerAdapter<BlueAddress> blueAddressAdapter;
    /**
     * 标题
     */
    TitleBar tb_title_bluetooth_address;

    /**
     * 蓝牙地址名称条件搜索
     */
    EditText edit_blue_address_name;
    /**
     * 蓝牙地址名称条件搜索----Btu
     */
    TextView tv_blue_address_search;
    /**
     * 蓝牙地址列表-----SmartRefreshLayout
     */
    SmartRefreshLayout srl_blue_address;
    /**
     * 空布局
     */
    LoadingLayout loading_blue_address;

    /**
     * ViewModel
     */
    MeetingViewModel meetingViewModel;

    /**
     * Query parameters for every list request. atdLocalSchoolId is always set in onCreate;
     * atdLocalName is present only while the search box holds non-blank text.
     */
    Map<String, Object> maps;

    Gson gson = new Gson();

    @Override
    public int getLayoutId() {
        return R.layout.activity_bluetooth_address;
    }

    @Override
    public void initView() {
        tb_title_bluetooth_address = getView(activity, R.id.tb_title_bluetooth_address);
        tb_title_bluetooth_address.setCenterTitle("蓝牙点选择");
        setSupportActionBar(tb_title_bluetooth_address);
        tb_title_bluetooth_address.setNavigationIcon(R.drawable.left_goback);
        tb_title_bluetooth_address.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tb_title_bluetooth_address.setRightTitle("确定", getResources().getColor(R.color.color_text_4db5ff));
        tb_title_bluetooth_address.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the whole selection even when it is empty, giving the JSON text of an
                // empty array. Entries kept from the incoming extra or from earlier responses are
                // included even if the current list does not show them.
                String s = new Gson().toJson(selectAddress);
                ToastUtils.showShort(context, "确定");
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("blue_address", s);
                intent.putExtras(bundle);
                // Result code 1 is neither Activity.RESULT_OK (-1) nor RESULT_CANCELED (0), so the
                // caller has to check for 1 to read the "blue_address" extra.
                setResult(1, intent);
                finish();
            }
        });
        /**
         * 蓝牙地址名称条件搜索
         */
        tv_blue_address_search = getView(this, R.id.tv_blue_address_search);
        // The activity handles this click itself in onClick below.
        tv_blue_address_search.setOnClickListener(this);
        edit_blue_address_name = getView(this, R.id.edit_blue_address_name);
        srl_blue_address = getView(this, R.id.srl_blue_address);
        loading_blue_address = getView(this, R.id.loading_blue_address);
        // The content view is shown at start; the empty view and its text appear only once a
        // response leaves the adapter with no rows.
        loading_blue_address.setEmpty(R.layout.load_view_now_meet_null);
        loading_blue_address.setEmptyText("暂无签到地点");
        loading_blue_address.showContent();
        rv_blue_address = getView(this, R.id.rv_blue_address);
        rv_blue_address.setLayoutManager(new LinearLayoutManager(context));
        blueAddressAdapter = new BaseRecyclerAdapter<BlueAddress>(R.layout.item_bluetooth_address) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, BlueAddress model, int position) {
                ImageView cb_item_blue_address = holder.itemView.findViewById(R.id.cb_item_blue_address);
                // The checkbox image follows only the model's check flag, so a row must be rebound
                // after its flag changes for the box to update.
                if (model.isCheck()) {
                    cb_item_blue_address.setBackgroundResource(R.drawable.cbeck_box_selected);
                } else {
                    cb_item_blue_address.setBackgroundResource(R.drawable.cbeck_box_select_uncheck);
                }
                LinearLayout ll_item_blue_address = holder.itemView.findViewById(R.id.ll_item_blue_address);
                ll_item_blue_address.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The flag and list membership change together: the model is appended on
                        // check and removed on uncheck.
                        model.setCheck(!model.isCheck());
                        if (model.isCheck()) {
                            selectAddress.add(model);
                        } else {
                            selectAddress.remove(model);
                        }
                        // position is the one captured when this row was bound; rebinding that row
                        // redraws its checkbox.
                        notifyItemChanged(position);
                    }
                });
                holder.text(R.id.tv_item_blue_address, model.getAtdLocalName());
                ImageView iv_item_blue_address_picture = holder.itemView.findViewById(R.id.iv_item_blue_address_picture);
                // The image has its own listener, separate from the row toggle on
                // ll_item_blue_address; tapping it opens a preview titled with the location name.
                ImageLoad.glideLoad(context, model.getAtdLocalImg(), iv_item_blue_address_picture, false);
                iv_item_blue_address_picture.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ImageLoad.imagePreview(context, model.getAtdLocalImg(), model.getAtdLocalName());
                    }
                });
            }
        };
        rv_blue_address.setAdapter(blueAddressAdapter);
    }

    @Override
    public void initViewListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // srl_blue_address, loading_blue_address and the adapter are assigned only in initView, so
        // the code below expects them to be set once super.onCreate returns.
        super.onCreate(savedInstanceState);
        /**
         * viewModel初始化
         */
        meetingViewModel = ViewModelProviders.of(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application)).get(MeetingViewModel.class);

        maps = new HashMap<>();
        Bundle bundle = getIntent().getExtras();
        List<BlueAddress> tempAddress = null;
        // With no extras, or when Gson yields null for a missing key, the selection starts empty.
        if (bundle != null) {
            String temp = (String) bundle.get("blue_address");
            tempAddress = gson.fromJson(temp, new TypeToken<List<BlueAddress>>() {
            }.getType());
        }
        if (tempAddress != null) {
            // Example: an incoming list with ids 5, -1 and 8 leaves selectAddress holding the
            // entries for 5 and 8.
            for (BlueAddress temp : tempAddress) {
                // the -1 "继续添加" entry of NewMeetingExActivity's list is no point
                if (temp.getAtdLocalId() != -1) {
                    selectAddress.add(temp);
                }
            }
        }

        if (user != null) {
            // The school id string must parse as a decimal int, or Integer.parseInt throws
            // NumberFormatException. With no logged-in user the query falls back to school 3.
            maps.put("atdLocalSchoolId", Integer.parseInt(user.getSchoolId()));
        } else {
            maps.put("atdLocalSchoolId", 3);
        }

        // Only pull-to-refresh is enabled: each request fetches the whole filtered list, and the
        // response replaces the adapter contents.
        srl_blue_address.setEnableLoadMore(false);
        srl_blue_address.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // maps is read at call time, so a filter changed in onClick takes effect on the
                // next refresh.
                meetingViewModel.reqBlueAddress(maps);
            }
        });

        /*****************蓝牙地址*****************************/
        meetingViewModel.resBlueAddress().observe(this, new Observer<NetResponse<BaseBlueAddress>>() {
            @Override
            public void onChanged(NetResponse<BaseBlueAddress> listNetResponse) {
                // Stops the refresh spinner before either branch, so a failed request also ends
                // it.
                srl_blue_address.finishRefresh();
                if (listNetResponse.getCode() == 200) {
                    // The selection is kept across responses; new items whose id is already
                    // selected are checked and take the place of the earlier entry.
                    List<BlueAddress> baseBlueAddress = listNetResponse.getData().getList();
                    // Worked example: selectAddress is [5, 8] and the response has ids 8 and 9.
                    // Item 8 is checked and replaces index 1, giving [5 (old entry), 8 (displayed
                    // item)]. Item 9 is left as received.
                    for (int i = 0; i < baseBlueAddress.size(); i++) {
                        BlueAddress blueAddress = baseBlueAddress.get(i);
                        for (int j = 0; j < selectAddress.size(); j++) {
                            BlueAddress temp = selectAddress.get(j);
                            // If an id appears twice in selectAddress, both entries are replaced
                            // by the matching item.
                            if (blueAddress.getAtdLocalId() == temp.getAtdLocalId()) {
                                blueAddress.setCheck(true);
                                // Swapping in the displayed instance means a later tap on that row
                                // passes this same object to List.remove, so the entry is found
                                // and removed.
                                selectAddress.set(j, blueAddress);
                            }
                        }
                    }
                    // Replaces all rows with this response. The count check that follows decides
                    // between content and empty view.
                    blueAddressAdapter.refresh(baseBlueAddress);
                    if (blueAddressAdapter.getCount() != 0) {
                        loading_blue_address.showContent();
                    } else {
                        loading_blue_address.showEmpty();
                    }
                } else {
                    // On an error the adapter is not touched, so earlier rows stay and the empty
                    // view appears only if nothing was loaded before.
                    showMessage(listNetResponse.getMessage());
                    if (blueAddressAdapter.getCount() != 0) {
                        loading_blue_address.showContent();
                    } else {
                        loading_blue_address.showEmpty();
                    }
                }
            }
        });
        // The first load goes through the same refresh listener, with the pull-down spinner shown.
        srl_blue_address.autoRefresh();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_blue_address_search) {
            // Blank or whitespace-only text drops the name filter. Otherwise the trimmed text is
            // sent as atdLocalName before refreshing; for example, "  Lab " is sent as "Lab".
            if (edit_blue_address_name.getText().toString().trim().equals("")) {
                maps.remove("atdLocalName");
            } else {
                maps.put("atdLocalName", edit_blue_address_name.getText().toString().trim());
            }
            srl_blue_address.autoRefresh();
        }
    }

}
