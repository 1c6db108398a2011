/*
 * Shows one tab of sign-in records for a chosen day. The records are paged by pull-to-refresh and
 * load-more through SignViewModel, using the shared request map `maps`, which carries userId,
 * ruleType, signDay and page. Tapping a row's state view asks for location permission and then
 * signs in by the row's local type. Direct and GPS sign-in post signMaps at once. Bluetooth
 * sign-in scans for a device whose address is in the row's uuid list and posts on a match. The
 * resSignsIn observer writes the new status back into the selected row. A Bluetooth state listener
 * on the application-scoped client rescans when Bluetooth turns on, and the calendar picker's
 * result resets the day and refreshes the list.
 */
package com.quadanix.attendance.ui.fragment.sing;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.inuker.bluetooth.library.connect.listener.BluetoothStateListener;
import com.inuker.bluetooth.library.search.SearchResult;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.quadanix.attendance.R;
import com.quadanix.attendance.adapter.SignAdapter;
import com.quadanix.attendance.base.BaseAttendanceFragment;
import com.quadanix.attendance.base.SignClientManager;
import com.quadanix.attendance.bean.BlueAddress;
import com.quadanix.attendance.bean.Rule;
import com.quadanix.attendance.bean.Sign;
import com.quadanix.attendance.bluetooth.BlueUtils;
import com.quadanix.attendance.callback.OnItemClickListener;
import com.quadanix.attendance.dialog.DialogBlueAddressList;
import com.quadanix.attendance.dialog.DialogSignIn;
import com.quadanix.attendance.ui.activity.sign.CalendarSelectExActivity;
import com.quadanix.attendance.ui.activity.sign.SignRetroactiveExActivity;
import com.quadanix.attendance.utils.DialogUtils;
import com.quadanix.attendance.viewmodel.sign.SignViewModel;
import com.quadanix.calendar.bean.Week;
import com.quadanix.calendar.callback.IDataCallBack;
import com.quadanix.calendar.view.WeekView;
import com.quadanix.common.http.NetResponse;
import com.quadanix.common.permissions.EasyPermission;
import com.quadanix.common.permissions.GrantResult;
import com.quadanix.common.permissions.PermissionRequestListener;
import com.quadanix.common.utils.DateTimeUtils;
import com.quadanix.common.utils.GsonUtils;
import com.quadanix.common.utils.ToastUtils;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;

public class SingAllStateFragment extends BaseAttendanceFragment {

    TextView tv_sign_day_retroactive;
    WeekView wv_sign_week;
    SmartRefreshLayout srl_sign_state;
    RecyclerView rv_sign_state;
    LoadingLayout loading_sign_state;
    SignAdapter signAdapter;
    SignViewModel signViewModel;
    Application application;
    /**
     * Request parameters for the paged list; the same map is reused for every reqSigns call, so a
     * changed signDay stays in effect for later load-more pages.
     */
    Map<String, Object> maps;
    /**
     * Parameters for a sign-in request: signId plus coordinates for direct and GPS sign-in, and
     * the Bluetooth path sends it as it stands after sign put the signId in.
     */
    Map<String, Object> signMaps;
    double latitude;
    double longitude;
    /**
     * Zero-based index of the last list request; a load-more that returns nothing rolls it back by
     * one.
     */
    int page = 0;
    /**
     * Row most recently tapped for sign-in; while it is non-null, turning Bluetooth on starts a
     * new scan for it.
     */
    Sign model;
    /**
     * Adapter position of model, used to update that row when the sign-in response arrives; -1
     * until a row is tapped.
     */
    int selectPosition = -1;
    DialogSignIn dialogSignIn;
    private BluetoothStateListener bluetoothStateListener;
    Rule rule;
    DialogBlueAddressList dialogBlueAddressList;
    /**
     * 日程请求码
     */
    int fragment_code;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ViewModel is scoped to this fragment, so each tab has its own list and sign-in
        // LiveData; application is captured here for the Bluetooth client calls later.
        signViewModel = ViewModelProviders.of(this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(application = getActivity().getApplication()))
                .get(SignViewModel.class);
        maps = new HashMap<>();
        signMaps = new HashMap<>();
        // userId is set once here when a user is logged in, so every page request from this tab carries it.
        if (user != null) {
            maps.put("userId", user.getMobileId());
        }
        Bundle bundle = getArguments();
        // The rule argument is required; the "all" tab passes a rule with id -1, which leaves
        // ruleType out of the map so the list is not filtered by type.
        rule = (Rule) bundle.getSerializable("sign_rule");
        if (rule.getAtdRuleId() != -1) {
            maps.put("ruleType", rule.getAtdTypeId());
        }
        // Used as the request code for the calendar picker and matched again in onActivityResult.
        fragment_code = bundle.getInt("fragment_code");
        //显示当前时间
        maps.put("signDay", DateTimeUtils.today("yyyy-MM-dd"));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sing_state, container, false);
        wv_sign_week = getView(view, R.id.wv_sign_week);

        tv_sign_day_retroactive = getView(view, R.id.tv_sign_day_retroactive);
        tv_sign_day_retroactive.setOnClickListener(this);

        srl_sign_state = getView(view, R.id.srl_sign_state);
        loading_sign_state = getView(view, R.id.loading_sign_state);
        // The empty view is shown until a first page with records arrives.
        loading_sign_state.setEmpty(R.layout.load_view_sign_null);
        loading_sign_state.showEmpty();
        rv_sign_state = getView(view, R.id.rv_sign_state);
        rv_sign_state.setLayoutManager(new LinearLayoutManager(context));

        //设置日期
        wv_sign_week.setDate(new Date());
        //设置日期改变监听事件
        wv_sign_week.setIDataCallBack(new IDataCallBack<Week>() {
            @Override
            public void result(Week item) {
                // A week id of 0 is the entry that opens the full calendar instead of selecting a
                // day.
                if (item.getWeekId() == 0) {
                    //跳转日历
                    Intent it = new Intent(context, CalendarSelectExActivity.class);
                    it.putExtra("open_type", 1000);
                    //打开日历
                    startActivityForResult(it, fragment_code);
                } else {
                    //每次显示都从第一页开始
                    maps.put("signDay", item.getYear() + "-" + item.getMonth() + "-" + item.getDay());
                    // Goes through the refresh listener rather than calling reqSigns directly, so
                    // page is reset to 0 and the refresh indicator runs.
                    srl_sign_state.autoRefresh();
                }
            }
        });

        signAdapter = new SignAdapter(R.layout.item_sign, user);
        //条目点击监听
        signAdapter.setOnItemClickListener(new OnItemClickListener<Sign>() {
            @Override
            public void onItemClickListener(View view, Sign model, int position) {
                super.onItemClickListener(view, model, position);
                if (view.getId() == R.id.tv_item_sign_sign_state) {
                    // Stored before the permission request because the sign-in response observer
                    // and the Bluetooth listener read model and selectPosition later.
                    SingAllStateFragment.this.model = model;
                    selectPosition = position;
                    //显示状态
                    if (dialogSignIn == null) {
                        dialogSignIn = DialogUtils.getDialogSignIn(context);
                    }
                    dialogSignIn.show();
                    // -1 is set before signing; the resSignsIn observer later sets 0 on success
                    // and 2 on code 300.
                    dialogSignIn.setState(-1);
                    //判断当前位置
                    EasyPermission.with(activity).addPermission(ACCESS_FINE_LOCATION)
                            .addPermission(ACCESS_COARSE_LOCATION)
                            .request(new PermissionRequestListener() {
                                @Override
                                public void onGrant(Map<String, GrantResult> results) {
                                    // Only a fine-location grant starts sign-in; with any other
                                    // result no request is made.
                                    if (GrantResult.GRANT.equals(results.get(ACCESS_FINE_LOCATION))) {
                                        //有权限，进行签到
                                        int type = model.getAtd_sign_local_type() == null ? 1 :
                                                Integer.parseInt(model.getAtd_sign_local_type());
                                        sign(type, model);
                                    }
                                }

                                @Override
                                public void onCancel(String deniedPermission) {
                                }
                            });
                } else if (view.getId() == R.id.tv_item_sign_retroactive) {
                    ToastUtils.showShort(context, "补签");//单次补签到
                    Intent intent = new Intent(context, SignRetroactiveExActivity.class);
                    // retroactive_type 0 is the single-record make-up, against 1 for the whole day
                    // in onClick.
                    intent.putExtra("retroactive_type", 0);
                    Bundle bundle = new Bundle();
                    Map<String, Object> map = new HashMap<>();
                    map.put("select_date", model.getAtd_sign_time());
                    map.put("rule_id", model.getAtd_rule_id());
                    map.put("rule_type_id", rule.getAtdTypeId());
                    bundle.putString("req_map", GsonUtils.toJson(map));
                    bundle.putSerializable("sign", model);
                    bundle.putSerializable("rule", rule);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if (view.getId() == R.id.tv_item_sign_sign_address) {
                    // Names, uuids and image urls are parallel comma-separated lists, indexed by
                    // position in the name list.
                    String[] bluetooth_names = model.getAtd_local_name().split(",");
                    try {
                        String[] uuids = null;
                        if (model.getBluetooth_uuid() != null)
                            uuids = model.getBluetooth_uuid().split(",");
                        String[] image_urls = null;
                        if (model.getAtd_local_img() != null)
                            image_urls = model.getAtd_local_img().split(",");
                        List<BlueAddress> blueAddresses = new ArrayList<>();
                        // If the uuid or image list has fewer entries than the name list, the
                        // index exception is caught below and the dialog is not shown; with 3
                        // names and 2 uuids, it fails at i = 2.
                        for (int i = 0; i < bluetooth_names.length; i++) {
                            BlueAddress blueAddress = new BlueAddress();
                            if (uuids != null)
                                blueAddress.setBluetoothUuid(uuids[i]);
                            if (bluetooth_names != null)
                                blueAddress.setAtdLocalName(bluetooth_names[i]);
                            if (image_urls != null)
                                blueAddress.setAtdLocalImg(image_urls[i]);
                            blueAddresses.add(blueAddress);
                        }
                        // The dialog is created once and reused, refilled with the tapped row's
                        // addresses each time.
                        if (dialogBlueAddressList == null)
                            dialogBlueAddressList = DialogUtils.getDialogBlueAddressList(context);
                        dialogBlueAddressList.show();
                        dialogBlueAddressList.setBlueAddressData(blueAddresses);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        });
        rv_sign_state.setAdapter(signAdapter);

        //蓝牙状态监听
        if (bluetoothStateListener != null) {
            SignClientManager.getClient(application).unregisterBluetoothStateListener(bluetoothStateListener);
        }
        bluetoothStateListener = new BluetoothStateListener() {
            @Override
            public void onBluetoothStateChanged(boolean openOrClosed) {
                //只有选中了签到项时才搜索
                if (openOrClosed && model != null) {
                    searchDevice(model);
                }
            }
        };
        // The client is fetched with the application, so it outlives this fragment; the listener
        // is removed before re-registering and in onDestroy.
        SignClientManager.getClient(application).registerBluetoothStateListener(bluetoothStateListener);


        location();

        //上拉加载、下拉刷新监听事件
        srl_sign_state.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //刷新，请求第一页
                page = 0;
                maps.put("page", page);
                signViewModel.reqSigns(maps);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //加载更多，请求下一页
                page++;
                maps.put("page", page);
                signViewModel.reqSigns(maps);
            }
        });
        //观察数据
        signViewModel.resSigns().observe(getViewLifecycleOwner(), new Observer<NetResponse<List<Sign>>>() {
            @Override
            public void onChanged(NetResponse<List<Sign>> listNetResponse) {
                // Both indicators are finished whichever gesture started the request and whether
                // or not it succeeded.
                srl_sign_state.finishRefresh(true);
                srl_sign_state.finishLoadMore(true);
                if (listNetResponse.getCode() == 200) {
                    List<Sign> signs = listNetResponse.getData();
                    // page still holds the value set just before the request, so it tells a
                    // refresh response from a load-more one.
                    if (page == 0) {
                        //第一页
                        if (signs.size() != 0) {
                            signAdapter.refresh(signs);
                            //显示内容
                            loading_sign_state.showContent();
                        } else {
                            loading_sign_state.showEmpty();
                        }
                    } else {
                        if (signs.size() == 0) {
                            // An empty later page undoes the increment, so the next load-more asks
                            // for the same page again; if page 3 comes back empty, page returns to
                            // 2 and the next pull requests 3.
                            page--;
                        } else {
                            signAdapter.loadMore(signs);
                        }
                    }
                } else {
                    ToastUtils.showShort(context, "请稍后再试");
                }
            }
        });
        signViewModel.resSignsIn().observe(getViewLifecycleOwner(), new Observer<NetResponse<Object>>() {
            @Override
            public void onChanged(NetResponse<Object> objectNetResponse) {
                int code = objectNetResponse.getCode();
                if (code == 200) {
                    dialogSignIn.dismiss();
                    logMsg("签到成功");
                    // Status 1 is set on the stored row and only that position is redrawn; the
                    // list is not reloaded.
                    signAdapter.get(selectPosition).setAtd_sign_status(1);
                    signAdapter.notifyItemChanged(selectPosition);
                    dialogSignIn.setState(0);
                } else {
                    // Code 300 resets the row to status 0 and shows state 2 in the dialog; any
                    // other non-200 code only shows the server message.
                    if (code == 300) {
                        signAdapter.get(selectPosition).setAtd_sign_status(0);
                        signAdapter.notifyItemChanged(selectPosition);
                        dialogSignIn.setState(2);
                    }
                    showMessage(objectNetResponse.getMessage());
                }
            }
        });
        return view;
    }

    /**
     * 初始化只有当用户可见时加载
     */
    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        //自动刷新，获取数据
        srl_sign_state.autoRefresh();
    }

    /**
     * 搜索蓝牙
     *
     * @param model
     */
    private void searchDevice(Sign model) {
        // Scans through BlueUtils with an empty second argument; the scan's outcome reaches this
        // fragment only through the callbacks below.
        BlueUtils.startSign(application, "", new BlueUtils.IBlueResult() {
            @Override
            public void onBlueNotOpen(boolean isOpen) {
                if (isOpen) {
                    showMessage("蓝牙打开");
                } else {
                    showMessage("蓝牙未开启");
                }
            }

            @Override
            public void onSearchStarted() {
                dialogSignIn.show();
            }

            @Override
            public void onDeviceFounded(SearchResult device) {
                Log.e("获取的蓝牙地址：", device.getName() + "  " + device.getAddress());
                //搜索到获取的uuid
                if (model.getBluetooth_uuid() != null
                        && Arrays.asList(model.getBluetooth_uuid().split(",")).contains(device.getAddress())) {
                    logMsg("蓝牙本地签到成功");
                    //停止搜索
                    SignClientManager.getClient(application).stopSearch();
                    // signMaps is not refilled here; it carries the signId put in by the last sign
                    // call.
                    signViewModel.reqSignsIn(signMaps);
                }
            }

            @Override
            public void onSearchStopped() {
                showMessage("停止");

            }

            @Override
            public void onSearchCanceled() {
                showMessage("搜索取消了");
            }
        });
    }

    public void location() {
    }

    /**
     * 根据用户签到方式进行签到
     *
     * @param type 0：蓝牙签到，1：直接签到，2：gps签到
     */
    public void sign(int type, Sign model) {
        // signId is put first so every branch, including the Bluetooth scan that posts later,
        // sends this row's id.
        signMaps.put("signId", model.getSign_id());
        // Types 2 and 1 send the same parameters; they differ here only in that type 1 also shows
        // the sign-in dialog.
        if (type == 2) {
            //gps签到
            signMaps.put("longitude", longitude);
            signMaps.put("latitude", latitude);
            signViewModel.reqSignsIn(signMaps);
        } else if (type == 0) {
            //蓝牙签到
            searchDevice(model);
        } else if (type == 1) {
            //直接数据签到
            signMaps.put("longitude", longitude);
            signMaps.put("latitude", latitude);
            signViewModel.reqSignsIn(signMaps);
            dialogSignIn.show();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_sign_day_retroactive) {
            ToastUtils.showShort(context, "整日补签");//一天的补签到
            Intent intent = new Intent(context, SignRetroactiveExActivity.class);
            intent.putExtra("retroactive_type", 1);
            Bundle bundle = new Bundle();
            Map<String, Object> map = new HashMap<>();
            // The whole-day make-up uses the week view's selected day and the tab's own rule id
            // (-1 on the all tab), not a row's values.
            map.put("select_date", wv_sign_week.getSelectDate());
            map.put("rule_type_id", rule.getAtdTypeId());
            map.put("rule_id", rule.getAtdRuleId());
            bundle.putString("req_map", GsonUtils.toJson(map));
            // model is null here if no row has been tapped yet.
            bundle.putSerializable("sign", model);
            bundle.putSerializable("rule", rule);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // SingFragment forwards results to the current page, and the request code check keeps
        // results meant for other pages out.
        if (requestCode == fragment_code && data != null) {
            String date_time = data.getExtras().getString("select_date_time");
            Log.e(TAG, "选择的时间：" + date_time);
            //更新日期
            Calendar calendar = DateTimeUtils.stringToCalendar(date_time);
            wv_sign_week.setDate(calendar.getTime());
            //刷新界面
            maps.put("signDay", date_time);
            srl_sign_state.autoRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The client outlives this fragment, so any running scan is stopped and this fragment's
        // listener is removed here.
        SignClientManager.getClient(application).stopSearch();
        SignClientManager.getClient(application).unregisterBluetoothStateListener(bluetoothStateListener);
    }
}
