/*
 * Lists the current student's check-in slots in a pull-to-refresh list, and lets them check in
 * only when one of a slot's named Bluetooth devices is found nearby. onStart asks for Bluetooth
 * permission and, once it is granted, checks GPS and location permission. initData builds the
 * adapter over mDatas and loads the rows with an async HTTP GET. Tapping a row's button stores
 * checkedPosition, shows the tips dialog and starts classic discovery, and the receiver compares
 * each found name with currentBTNames. On a match it calls startCheckIn, which sends the stored
 * row to the presenter; loadSuccess and loadError then set the row and the dialog status (0
 * searching, 1 success, 2 failure), while scanResult and foundedBlueToothList are shared by the
 * click, the receiver and these callbacks.
 */
package com.selvono.rxb.home.attendance.student.fragments;

import android.Manifest;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.log.XLog;
import cn.droidlover.xdroidmvp.mvp.layout.XFragment;
import cn.droidlover.xdroidmvp.net.BaseConstant;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ds.permission.PermissionConfig;
import com.ds.permission.PermissionManager;
import com.ds.permission.ResultCall;
import com.google.gson.Gson;
import com.inuker.bluetooth.library.utils.BluetoothUtils;
import com.selvono.rxb.R;
import com.selvono.rxb.base.MyBaseRecyclerAdapter;
import com.selvono.rxb.base.mvp.dagger2.IViewInterface;
import com.selvono.rxb.home.attendance.presenters.CheckInPresenter;
import com.selvono.rxb.home.attendance.student.BlueToothTipsDialog;
import com.selvono.rxb.home.attendance.student.enity.StudentCheckInResp;
import com.selvono.rxb.home.evaluation.SpaceItemDecoration;
import com.selvono.rxb.http.Constant;
import com.selvono.rxb.http.OkHttpClientManager;
import com.selvono.rxb.util.DateFormatUtil;
import com.selvono.rxb.util.SharePareUtil;
import com.selvono.rxb.view.loadmore_delete_recycle.PullLoadMoreRecyclerView;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class StudentCheckInFragment extends XFragment implements IViewInterface.IStudentCheckInView {
    /**
     * Compared with getSignStatus() in convert; a status matching none of the three falls through
     * the switch, and since the click check needs SIGN_STATUS_NOW, such a row never gets a button
     * listener.
     */
    private static final int SIGN_STATUS_NOW = 0;       // 可以签到
    private static final int SIGN_STATUS_DONE = 1;      // 已签到
    private static final int SIGN_STATUS_LATE = 2;      // 太晚，超过截止时间

    @BindView(R.id.checkInRecyclerView)
    PullLoadMoreRecyclerView recyclerView;

    /**
     * Never raised in this class: an empty list or a non-success status lowers it, and the next
     * getData sets it back to 0 and clears mDatas when it has gone below zero.
     */
    private int page;
    /**
     * The same instance is handed to the adapter, so every change here is made in place and
     * followed by a notify call.
     */
    private List<StudentCheckInResp.CheckInEntity> mDatas = new ArrayList<>();
    private MyBaseRecyclerAdapter<StudentCheckInResp.CheckInEntity> recyclerAdapter;

    private CheckInPresenter checkInPresenter;
    private BlueToothTipsDialog mBlueToothTipsDialog;
    /**
     * Set true by the receiver once a found name matches a target of the current search.
     */
    private boolean scanResult = false;
    /**
     * Distinct, non-empty device names seen during the current search; at discovery end only
     * whether it is empty is read.
     */
    private List<String> foundedBlueToothList = new ArrayList<>();

    private static final int REQUEST_CODE_PERMISSION_LOCATION = 2;
    private static final int REQUEST_CODE_OPEN_GPS = 4;
    /**
     * Index into mDatas of the row whose check-in button was last tapped; -1 means none and makes
     * startCheckIn stop with a toast.
     */
    private int checkedPosition = -1;
    /**
     * The tapped row's bluethName split on commas; the receiver matches found names against these
     * without regard to case.
     */
    private String[] currentBTNames;

    /**
     * Runs on every start of the fragment, so the permission request repeats each time it becomes
     * visible; only a grant goes on to the GPS and location checks.
     */
    @Override
    public void onStart() {
        super.onStart();

        PermissionConfig config = new PermissionConfig.Builder()
                .setShowInstructionDialog(true)
                .setExplanation("1.蓝牙权限用于：签到时候，辅助定位使用，让定位更加精准，检测用户是否在规定范围内使用")
                .addPermission(Manifest.permission.BLUETOOTH)
                .build();
        ResultCall resultCall = new ResultCall() {

            @Override
            public void granted() {
                onPermissionGranted();
            }

            @Override
            public void denied(boolean onPermissionLacked) {
                ToToast("签到需要打开蓝牙权限");
            }
        };

        PermissionManager.get().inject(this).request(resultCall, config);
    }

    private AlertDialog locationDialog;
    /**
     * On API 23 and above with GPS off, only the settings dialog is shown and location permission
     * is not asked in that pass; below 23 the GPS check is skipped and only the permission check
     * runs.
     */
    private void onPermissionGranted() {
        if (Build.VERSION.SDK_INT >= 23 && !checkGPSIsOpen()) {
            locationDialog = new AlertDialog.Builder(context)
                    .setTitle(R.string.notifyTitle)
                    .setMessage(R.string.gpsNotifyMsg)
                    .setNegativeButton(R.string.cancel,
                            null)
                    .setPositiveButton(R.string.setting,
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    XLog.d("没有定位权限，去开启");

                                    // 转到手机设置界面，用户设置GPS
                                    Intent intent = new Intent(
                                            Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                    // The return from the settings screen lands in
                                    // onActivityResult under REQUEST_CODE_OPEN_GPS.
                                    startActivityForResult(intent, REQUEST_CODE_OPEN_GPS); // 设置完成后返回到原来的界面

                                }
                            }).show();
        } else if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            XLog.d("为获得定位权限！去请求权限！");
            // Both location permissions are asked together when either one is missing; the request
            // goes through the activity with code 10, which this fragment only logs.
            ActivityCompat.requestPermissions(getActivity(), new String[]{
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
            }, 10);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        XLog.d("onActivityResult requestCode=" + requestCode, resultCode+"->resultCode");
        // Returning from the Bluetooth settings screen opened in showOpenBlueTooth also lands in
        // this case, since it uses the same request code, and likewise reports the GPS state.
        switch (requestCode) {
            case REQUEST_CODE_OPEN_GPS:
                if (locationDialog != null && locationDialog.isShowing()) {
                    locationDialog.dismiss();
                }

                // The settings screen returns no result code, so the provider itself is asked.
                ToToast(checkGPSIsOpen() ? "定位开启成功" : "定位开启失败，请手动去开启定位");
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        XLog.d("fragment onRequestPermissionsResult", requestCode, permissions, grantResults);
    }

    /**
     * 判断当前设备GPS是否打开
     */
    private boolean checkGPSIsOpen() {
        // A missing LocationManager is treated the same as GPS being off.
        LocationManager locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return false;
        } else {
            return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        }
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
        // 配置下拉刷新
        recyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // All scan state is cleared along with the list, so a stored position or earlier
                // match cannot point at rows from the old list. The old rows leave the screen too,
                // so none of them can be tapped before the new list arrives.
                page = 0;
                mDatas.clear();
                recyclerAdapter.notifyDataSetChanged();
                foundedBlueToothList.clear();
                checkedPosition = -1;
                scanResult = false;
                getData();
            }

            // Empty because initData turns load-more off with setIsLoadMore(false), so only
            // pull-down refresh reloads the list.
            @Override
            public void onLoadMore() {
            }
        });
    }

    /**
     * 加载结束后的数据处理
     * @param data 返回的数据
     */
    private void onLoadSuccess(List<StudentCheckInResp.CheckInEntity> data) {
        // Appends rather than replaces, so callers must clear mDatas first; onRefresh does, and
        // the first load starts from an empty list. On an empty reply after a refresh the cleared
        // list stays empty and the adapter's empty view shows.
        if (null == data || data.size() == 0) {
            page--;
            ToToast("获取数据为空");
            recyclerAdapter.notifyDataSetChanged();
            if (mDatas.size() == 0) {
                recyclerAdapter.notifyDataSetChanged();
            }
            return;
        }
        mDatas.addAll(data);
        recyclerAdapter.notifyDataSetChanged();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // convert runs for each bound row and decides the button text, background and which
        // children react to taps.
        recyclerAdapter = new MyBaseRecyclerAdapter<StudentCheckInResp.CheckInEntity>(R.layout.item_today_checkin, mDatas) {
            @Override
            protected void convert(BaseViewHolder holder, StudentCheckInResp.CheckInEntity item) {
                holder.setText(R.id.checkin_type, item.getCourseTypeName());
                holder.setText(R.id.checkin_duration, item.getBeginTime()+ "至" +item.getEndTime());
                // 签到信号（蓝牙）数量
                int signalCount = TextUtils.isEmpty(item.getBluethName()) ? 0 :
                        item.getBluethName().contains(",") ? item.getBluethName().split(",").length : 1;
                holder.setText(R.id.checkin_signal_count, getResources().getString(R.string.signal_count_fm, signalCount));
                holder.setText(R.id.checkin_time, item.getSignTime());

                // Both edge flags start false, so a failed parse below leaves the slot treated as
                // open.
                boolean isNowInSchedule = true; // 当前时间是否在签到的时间内
                boolean isBeforeTimeInSchedule = false; // 早于签到的时间
                boolean isAfterTimeInSchedule = false; // 晚于签到的时间
                // 判断当前时间与签到时间段的关系
                try {
                    String endTime = item.getEndTime();
                    String beginTime = item.getBeginTime();
                    Date nowDate = new Date();
                    // year
                    String yMd= new SimpleDateFormat("yyyy-MM-dd").format(nowDate);
                    // time
                    beginTime = yMd+ " "+ beginTime;
                    endTime = yMd + " " + endTime;
                    XLog.d("截止时间：" + endTime+", nowDate="+nowDate.toString() + ", beginTime="+beginTime+", endTime="+endTime);
                    isBeforeTimeInSchedule = nowDate.before(DateFormatUtil.parseStringToDate(beginTime, "yyyy-MM-dd HH:mm:ss"));
                    isAfterTimeInSchedule = nowDate.after(DateFormatUtil.parseStringToDate(endTime, "yyyy-MM-dd HH:mm:ss"));

                } catch (Exception o_O) {
                    o_O.printStackTrace();
                    XLog.e("判断时间节点错误异常");
                }
                XLog.d("isBeforeTimeInSchedule=" + isBeforeTimeInSchedule+", isAfterTimeInSchedule="+isAfterTimeInSchedule);
                switch (item.getSignStatus()) {
                    case SIGN_STATUS_NOW:
                        // With begin 08:00, end 08:30 and now 08:10, both flags are false and the
                        // else branch offers check-in; only one flag true moves the row to "not
                        // yet" or "timed out".
                        if(isBeforeTimeInSchedule && !isAfterTimeInSchedule) { // 还未到时间
                            holder.setText(R.id.checkin_button, "未到时间");
                            holder.setBackgroundRes(R.id.checkin_button, R.drawable.bg_checkin_early_shape);
                            isNowInSchedule = false;
                        } else if(!isBeforeTimeInSchedule && isAfterTimeInSchedule) { // 超过签到时间
                            holder.setBackgroundRes(R.id.checkin_button, R.drawable.bg_checkin_invalid_shape);
                            holder.setText(R.id.checkin_button, "时间超时");
                            isNowInSchedule = false;
                        } else {
                            holder.setText(R.id.checkin_button, "点击签到");
                            holder.setBackgroundRes(R.id.checkin_button, R.drawable.bg_checkin_now_shape);
                        }
                        break;
                    case SIGN_STATUS_DONE:
                        holder.setBackgroundRes(R.id.checkin_button, R.drawable.bg_checkin_done_shape);
                        holder.setText(R.id.checkin_button, "已签到");
                        isNowInSchedule = false;
                        break;
                    case SIGN_STATUS_LATE:
                        holder.setBackgroundRes(R.id.checkin_button, R.drawable.bg_checkin_late_shape);
                        holder.setText(R.id.checkin_button, "迟到");
                        isNowInSchedule = false;
                        break;
                }
                // The button listener is added only for an open slot that has at least one signal,
                // so taps on every other button do nothing; a signalless open slot toasts each
                // time it is bound.
                if (item.getSignStatus() == SIGN_STATUS_NOW && isNowInSchedule) {
                    if (signalCount == 0) {
                        ToToast("无签到信号，不能签到");
                    } else {
                        holder.addOnClickListener(R.id.checkin_button);
                    }
                }

                // The signal-count label opens the name list whenever the row has any name,
                // whatever its sign status.
                if (signalCount != 0) {
                    holder.addOnClickListener(R.id.checkin_signal_count);
                }
            }
        };
        recyclerAdapter.setEmptyView(LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.empty, null));
        // The position from the adapter indexes mDatas directly, the same list the adapter shows.
        recyclerAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.checkin_signal_count:
                    if (TextUtils.isEmpty(mDatas.get(position).getBluethName())) return;
                    StringBuilder builder = new StringBuilder();
                    // "A,B" produces two lines, numbered 1 and 2, one per name.
                    String[] split = mDatas.get(position).getBluethName().split(",");
                    for (int i=0; i<split.length; i++) {
                        builder.append("签到信号" + (i+1) +": "+ split[i]+"\n");
                    }
                    AlertDialog dialog = new AlertDialog.Builder(context).setMessage(builder.toString()).show();
                    break;
                case R.id.checkin_button:
                    {
                        // Stored before scanning so that a later match sends this row; the list is
                        // cleared so the end-of-discovery check sees only names from this search.
                        checkedPosition = position;
                        foundedBlueToothList.clear();
                        initBlueTooth(mDatas.get(position));
                    }

                    break;
            }
        });
        recyclerView.setAdapter(recyclerAdapter);
        recyclerView.setLinearLayout();
        recyclerView.setSwipeRefreshEnable(true);
        recyclerView.setIsLoadMore(false);

        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(20, 0);
        recyclerView.addItemDecoration(spaceItemDecoration);
        // The first load starts with page 0 and an empty list; the Bluetooth prompt follows if the
        // adapter is off.
        getData();

        if(!BluetoothUtils.isBluetoothEnabled()) { // 蓝牙未打开
            showOpenBlueTooth();
        }
    }

    private void showOpenBlueTooth() {
        new AlertDialog.Builder(context)
                .setMessage("签到需要蓝牙权限，当前蓝牙未打开，是否需要打开去签到？")
                .setTitle("提示")
                .setNegativeButton("先不签到", null)
                .setPositiveButton("打开蓝牙", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A failed switch-on opens the system Bluetooth settings instead.
                        boolean success = BluetoothUtils.openBluetooth();
                        ToToast(success ? "蓝牙已打开" : "蓝牙打开失败，请重试");
                        if (!success) {
                            Intent settingIntent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                            startActivityForResult(settingIntent, REQUEST_CODE_OPEN_GPS);
                        }
                    }
                })
                .show();
    }

    /**
     * Reads class and student ids from the stored user info, fires an async GET, and then builds a
     * new presenter.
     */
    private void getData() {
        if (page < 0) {
            page = 0;
            mDatas.clear();
        }

        /**
         * 班级id
         */
        int classId = SharePareUtil.INSTANCE.getUserInfo(context.getApplicationContext()).getSchoolClassVo().getClassId();

        /**
         * 学生id(不是账号id)
         */
        String studenId = SharePareUtil.INSTANCE.getUserInfo(context.getApplicationContext()).getStudentId();
        Map<String, String> paramas = new HashMap<>();
        paramas.put("classId", classId + "");
        paramas.put("studentId", studenId + "");
        XLog.e("classId="+classId+", studentId="+studenId);
        // The callback holds the fragment only through a WeakReference, so a pending request does
        // not keep it alive.
        OkHttpClientManager.getAsyn(BaseConstant.MESSAGE_URL + "api/offenseStudentOffense/signAllTime", new OkHttpClientManager.ResultCallback<String, StudentCheckInFragment>(new WeakReference<StudentCheckInFragment>(this)) {
            @Override
            public void onError(WeakReference<StudentCheckInFragment> mActivity, Request request, Exception e) {
                super.onError(mActivity, request, e);
                XLog.d("返回数据onError：" + e.getMessage());
                // An error only stops the refresh spinner; the list keeps whatever it already
                // holds.
                if (recyclerView != null) recyclerView.setPullLoadMoreCompleted();
            }

            @Override
            public void onResponse(WeakReference<StudentCheckInFragment> mActivity, String response) {
                // This runs before the reference check, so the pull-to-refresh spinner stops on
                // every response while the list is still on screen.
                if (recyclerView != null) recyclerView.setPullLoadMoreCompleted();
                // The body is handled only while the fragment can still be reached through the
                // weak reference.
                if (mActivity.get() != null) {
                    XLog.d("返回数据：" + response);
                    if (TextUtils.isEmpty(response)) {
                        ToToast("数据为空");
                        return;
                    }
                    try {
                        // 对返回的json数据解析,使用Gson解析
                        StudentCheckInResp studentCheckInResp = new Gson().fromJson(response, StudentCheckInResp.class);
                        if(studentCheckInResp == null) {
                            ToToast("数据为空");
                            return;
                        }
                        // The status string is compared with the ordinal of SUCCE in its enum, not
                        // with an HTTP code; a non-numeric status throws NumberFormatException,
                        // which the catch below swallows.
                        int status = Integer.parseInt(studentCheckInResp.getStatus());
                        if (status == Constant.ResponseStatus.SUCCE.ordinal()) {
                            onLoadSuccess(studentCheckInResp.getReturnValue());
                        } else {
                            // A non-success status only lowers page, so the next getData clears
                            // the list and starts over.
                            page--;
                        }
                    } catch (Exception o_O) {
                        o_O.printStackTrace();
                    }
                }
            }
        }, paramas);

        try {
            // Replaced on every getData call, refreshes included; startCheckIn uses whichever
            // presenter was made last, and a failed construction keeps the previous one.
            checkInPresenter = new CheckInPresenter(this);
        } catch (Exception o_O) {
            o_O.printStackTrace();
        }
    }

    /**
     * 开启签到
     */
    private void startCheckIn() {
        if(checkedPosition == -1) {
            ToToast("数据错误，请重试");
            return;
        }
        int classId = SharePareUtil.INSTANCE.getUserInfo(context.getApplicationContext()).getSchoolClassVo().getClassId();
        String studentId = SharePareUtil.INSTANCE.getUserInfo(context.getApplicationContext()).getStudentId();
        // The classId is sent as a string together with the whole row at checkedPosition.
        checkInPresenter.doCheckIn(classId + "", studentId, mDatas.get(checkedPosition), this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_student_checkin;
    }

    @Override
    public void startRefresh(boolean isHttpCall) {

    }

    /**
     * Rows reach here only through the button listener, which convert adds only when signalCount
     * is above zero, so bluethName is non-empty here.
     */
    private void initBlueTooth(StudentCheckInResp.CheckInEntity checkInEntity) {
        if(!BluetoothUtils.isBleSupported()) {      // 当前设备是否支持蓝牙功能
            ToToast("当前设备不支持蓝牙功能");
            if (mBlueToothTipsDialog != null) {
                mBlueToothTipsDialog.dismiss();
            }
            return;
        }
        if(!BluetoothUtils.isBluetoothEnabled()) {  // 当前蓝牙功能是否打开
            ToToast("蓝牙功能未开启！");
            showOpenBlueTooth();
            return;
        }

        currentBTNames = checkInEntity.getBluethName().split(",");//获得签到蓝牙名称
        // Length 0 comes only from a name made wholly of commas, such as ",,"; a single name
        // without commas still gives one entry.
        if (currentBTNames.length == 0) {
            ToToast("当前签到无蓝牙，无法签到");
            return;
        }

        // One dialog is reused across taps until onDestroyView drops it; its status is reset to 0
        // after it is shown.
        if(mBlueToothTipsDialog == null)
            mBlueToothTipsDialog = new BlueToothTipsDialog(context);
        mBlueToothTipsDialog.show();
        mBlueToothTipsDialog.setDialogStatus(0);

        // 开启蓝牙扫描
        BluetoothUtils.getBondedBluetoothClassicDevices();
        // scanResult true skips a new discovery. It is reset to false on refresh, in loadError,
        // after a check-in reply and when a discovery finishes empty.
        if(!scanResult) {
            XLog.d("开始搜索设备");
            startDiscovery();
        }

        new Handler().postAtFrontOfQueue(null);

    }

    public static void main(String[] args){
        // "a, b, c, d".split(",") yields 4 parts, keeping the spaces, and "a".split(",") yields 1,
        // so this prints "4,1".
        String a = "a, b, c, d";
        String[] split = a.split(",");
        System.out.println(split.length+","+"a".split(",").length);
    }

    @Override
    public void loadError(int code, String errorMsg) {
        XLog.d("loadError code="+code+", errorMsg="+errorMsg);
        scanResult = false;
        foundedBlueToothList.clear();
        ToToast(errorMsg);
        if(mBlueToothTipsDialog != null) mBlueToothTipsDialog.setDialogStatus(2);
    }

    @Override
    public void loadSuccess(Object response, int requestCode) {
        XLog.d("loadSuccess response="+response+", requestCode="+requestCode);
        // 签到结果
        if (requestCode == 80002) {
            int status = Integer.parseInt(String.valueOf(response));

            ToToast(status == 200 ? "签到成功" : "签到失败");
            // Reset whatever the status, so the next tap on any row searches again.
            scanResult = false;
            if (status == 200) {
                // Marking the row done and rebinding it changes the button to the done look and,
                // since the status is no longer SIGN_STATUS_NOW, no button listener is added.
                mDatas.get(checkedPosition).setSignStatus(SIGN_STATUS_DONE);
                recyclerAdapter.notifyItemChanged(checkedPosition);
            }
            if(mBlueToothTipsDialog != null) mBlueToothTipsDialog.setDialogStatus(status == 200 ? 1 : 2);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Setting this to null makes the next initBlueTooth build a new dialog for the current
        // context, and a check-in reply that comes later finds no dialog. A search still running
        // must not reach it, so its receiver goes too.
        BluetoothUtils.unregisterReceiver(receiver);
        if(mBlueToothTipsDialog != null) {
            mBlueToothTipsDialog.dismiss();
            mBlueToothTipsDialog = null;
        }
    }

    /**
     * 开始搜索蓝牙设备
     */
    private void startDiscovery() {
        // 注册蓝牙广播
        IntentFilter filter;
        // The same receiver is registered under two filters, so found-device and
        // discovery-finished broadcasts both arrive in its one onReceive.
        filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        BluetoothUtils.registerReceiver(receiver, filter);
        IntentFilter filter2;
        filter2 = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        BluetoothUtils.registerReceiver(receiver, filter2);

        //开始搜索蓝牙设备
        startScanBluetooth();

    }

    private void startScanBluetooth() {
        // A search already running is cancelled first, so the new search starts fresh with the
        // receiver in place; found devices then come in as broadcasts.
        if (BluetoothUtils.getBluetoothAdapter().isDiscovering()) {
            // 如果正在搜索，就先取消搜索
            BluetoothUtils.getBluetoothAdapter().cancelDiscovery();
        }

        // 开始搜索蓝牙设备，搜索到设备通过广播返回
        BluetoothUtils.getBluetoothAdapter().startDiscovery();
    }

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //从intent中获取设备
            String action = intent.getAction();
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                BluetoothDevice bluetoothDevice = intent
                        .getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

                // Devices without a name give null; the empty check keeps null out of the list,
                // and equalsIgnoreCase(null) is false, so such devices never match.
                String name = bluetoothDevice.getName();

                if(!foundedBlueToothList.contains(name) && !TextUtils.isEmpty(name)) {// 不重复的就add
                    foundedBlueToothList.add(name);
                }
                // The first matching target ends the loop; discovery is cancelled and the receiver
                // dropped before startCheckIn, so this search cannot trigger a second check-in.
                for(String btName:currentBTNames){
                    if (btName.equalsIgnoreCase(name)) {
                        scanResult = true;
                        XLog.d("找到目标蓝牙设备:"+name+",开始签到");
                        //找到目标蓝牙设备，找打就不需要再找了,关闭蓝牙扫描
                        BluetoothUtils.getBluetoothAdapter().cancelDiscovery();
                        BluetoothUtils.unregisterReceiver(receiver);
                        startCheckIn();
                        break;
                    }
                }
                XLog.d("找到蓝牙设备:"+name);

            }else if(BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)){
                XLog.d("蓝牙设备搜索完成");
                try {
                    // If no named device was seen at all, this receiver is released, the dialog
                    // shows the failure value 2 and the method returns straight away.
                    if(foundedBlueToothList.isEmpty()) {
                        scanResult = false;
                        BluetoothUtils.unregisterReceiver(receiver);
                        mBlueToothTipsDialog.setDialogStatus(2);
                        return;
                    }
                    BluetoothUtils.unregisterReceiver(receiver);
                    //关闭蓝牙扫描
                    BluetoothUtils.getBluetoothAdapter().cancelDiscovery();

                    if(!scanResult) {
                        mBlueToothTipsDialog.setDialogStatus(2);
                    }
                }catch (Exception o_o){
                    o_o.printStackTrace();
                    ToToast("客户端处理蓝牙异常");
                    mBlueToothTipsDialog.dismiss();

                }
            }
        }
    };

}
