/*
 * Runs a class roll call by Bluetooth LE scan. The signed-in user's classes fill a three-column
 * picker, and picking one fetches that class's roster over HTTP into studentBlueList. Tapping
 * call_the_roll waits for the roster, asks for fine location, checks GPS on M and later, and turns
 * Bluetooth on if needed. It then scans with a copy of the roster in studentBlueTempList, removing
 * each entry equal to a bean built from a found device's name. When the 40-count timer ends the
 * scan, the students still missing become tags. Counts reach the screen as Mhandler messages:
 * UPDATE_ALL for the roster size, UPDATE_ACTULE for the missing count.
 */
package com.selvono.rxb.home.attendance.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.IPresent;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.BaseConstant;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ds.permission.PermissionConfig;
import com.ds.permission.PermissionManager;
import com.ds.permission.ResultCall;
import com.google.gson.Gson;
import com.inuker.bluetooth.library.connect.listener.BluetoothStateListener;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;
import com.selvono.rxb.R;
import com.selvono.rxb.base.MyBaseRecyclerAdapter;
import com.selvono.rxb.base.myview.LoadingDialog;
import com.selvono.rxb.home.ClientManager;
import com.selvono.rxb.home.StudentBlueBean;
import com.selvono.rxb.home.StudentBlueReturnValuebean;
import com.selvono.rxb.http.Constant;
import com.selvono.rxb.http.OkHttpClientManager;
import com.selvono.rxb.login.ParentSclassVo;
import com.selvono.rxb.util.CountTimeUtils;
import com.selvono.rxb.util.SharePareUtil;
import com.selvono.rxb.util.ToastUtil;
import com.selvono.rxb.view.FullyGridLayoutManager;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONObject;

/**
 * 班级点名
 */

public class CountOfGradeActivity extends XActivity {
    @BindView(R.id.text_au)
    TextView text_au;
    @BindView(R.id.text_au_tab)
    TextView text_au_tab;
    @BindView(R.id.text_id)
    TextView mTextId;
    @BindView(R.id.recycler_class)
    RecyclerView mRecyclerClass;
    @BindView(R.id.text_all)
    TextView mTextAll;
    @BindView(R.id.recycler_result)
    TagFlowLayout mRecyclerResult;

    /**
     * Tag adapter over resultList; each tag is one student not found by the last finished scan.
     */
    private TagAdapter<StudentBlueReturnValuebean> resultAdapter;


    private LoadingDialog loadingDialog;
    /**
     * 点名页面
     * 默认选择班级
     */
    private int selectClass=0;
    /**
     * 搜索
     */
    private boolean isSearch;

    /**
     * 尚未扫描到的学生
     */
    private List<StudentBlueReturnValuebean> studentBlueTempList;
    /**
     * 学生列表
     */
    private ArrayList<StudentBlueReturnValuebean> studentBlueList;

    /**
     * Backing list of the tags. onSearchStopped fills it from studentBlueTempList; a class tap or
     * finding every student clears it.
     */
    private ArrayList<StudentBlueReturnValuebean> resultList;

    /**
     * Classes of the signed-in user, read once in initClass; a picker position indexes straight
     * into this list, as selectClass does.
     */
    private List<ParentSclassVo> classList;


    /**
     * Countdown of the current scan, replaced on every searchDevice call; its onFinish is what
     * normally ends the scan.
     */
    private CountTimeUtils mTimeUrils;
    /**
     * Request code used when opening the system location settings from the GPS dialog.
     */
    private static final int REQUEST_CODE_OPEN_GPS = 1;
    /**
     * Picker adapter over classList; it redraws single rows with notifyItemChanged when the
     * selection moves.
     */
    private MyBaseRecyclerAdapter classAdapter;

    /**
     * tag
     */
    private String tag = CountOfGradeActivity.class.getSimpleName();

    /**
     * Registered in initData and unregistered in onDestroy. It starts the scan when Bluetooth
     * reports on while isSearch is set, which is how checkBlueState's open-then-scan path
     * continues.
     */
    private BluetoothStateListener bluetoothStateListener;
    /**
     * 当获取到学生列表时更新界面
     */
    private static final int UPDATE_ALL = 0x00010001;

    /**
     * 实时更新扫描结果
     */
    private static final int UPDATE_ACTULE = 0x00010002;

    /**
     * 判断是否正在加载学生数据
     */
    private boolean isLoading;

    /**
     * 扫描到的设备
     */
    private List<SearchResult> mDevices;

    /**
     * Scan callback. Found devices shrink studentBlueTempList; both stop paths clear isSearch,
     * post the missing count and dismiss the dialog.
     */
    private final SearchResponse mSearchResponse = new SearchResponse() {
        CountOfGradeActivity countOfGradeActivity = (CountOfGradeActivity) new WeakReference<Context>(CountOfGradeActivity.this).get();
        @Override
        public void onDeviceFounded(SearchResult device) {
            // The device name is the only key: the bean built from it is matched against roster
            // entries by equals. Example: a roster of 3 whose copy holds a bean equal to this one
            // drops to 2.
            StudentBlueReturnValuebean bean = new StudentBlueReturnValuebean(device.getName());

            //如果当前的学生集合包含搜索出来的学生则移除
            if (countOfGradeActivity.studentBlueTempList != null
                    && countOfGradeActivity.studentBlueTempList.contains(bean)) {
                // remove takes out one equal entry, so seeing the same device again removes
                // nothing more from a roster without duplicates.
                countOfGradeActivity.studentBlueTempList.remove(bean);
            }
            // Once every student has been seen, the scan stops early instead of running until the
            // timer ends. That stop ends in onSearchCanceled, which keeps resultList, so the tags of
            // an earlier scan are cleared here.
            if (countOfGradeActivity.studentBlueTempList.size() == 0) {
                countOfGradeActivity.resultList.clear();
                countOfGradeActivity.resultAdapter.notifyDataChanged();
                ClientManager.getClient().stopSearch();
            }

        }


        @Override
        public void onSearchStarted() {

        }

        // Reached after the timer's stopSearch. The students still in studentBlueTempList replace
        // the tags, so a fully found class or an empty roster shows no tags.
        @Override
        public void onSearchStopped() {
            countOfGradeActivity. isSearch = false;
            countOfGradeActivity. resultList.clear();
            countOfGradeActivity.resultList.addAll(countOfGradeActivity.studentBlueTempList);
            countOfGradeActivity.resultAdapter.notifyDataChanged();
            // Posts the missing count, which the handler shows next to the roster size.
            updateActutle();
            if (countOfGradeActivity. loadingDialog.isShowing()) {
                countOfGradeActivity.loadingDialog.dismiss();
            }
            // Stopping early from onDeviceFounded also lands here, so the countdown is cancelled
            // to keep its onTick and onFinish from touching the dialog later.
            if (mTimeUrils != null) {
                mTimeUrils.cancel();
            }
        }

        // Cancel keeps resultList as it is; the countdown is cancelled only when the dialog was
        // still showing.
        @Override
        public void onSearchCanceled() {
            countOfGradeActivity. isSearch = false;
            updateActutle();
            if (countOfGradeActivity. loadingDialog.isShowing()) {
                countOfGradeActivity.loadingDialog.dismiss();
                if (mTimeUrils != null) {
                    mTimeUrils.cancel();
                }
            }
        }
    };

    /**
     * Handler() binds to the Looper of the thread creating this field, the one creating the
     * activity; it reaches the activity only through a weak reference.
     */
    private Mhandler handler = new Mhandler(this);


    @Override
    public int getLayoutId() {
        return R.layout.activity_count_of_grade;
    }



    @Override
    public void initData(Bundle savedInstanceState) {
        // Lists and the loading dialog must exist before initClass, because the roster request it
        // may start writes into studentBlueList and posts to handler.
        mTextId.setText("班级报数");
        studentBlueList = new ArrayList<>();
        mDevices = new ArrayList<>();
        studentBlueList = new ArrayList<>();
        studentBlueTempList = new ArrayList<>();
        loadingDialog = new LoadingDialog(context);
        loadingDialog.setText("正在扫描...");
        loadingDialog.setProssDustionVisiable(false);
        initClass();
        // Creates resultList, which class taps and scan callbacks clear and fill, so it must run
        // before either can happen.
        initResultRecycler();
        bluetoothStateListener = new BluetoothStateListener() {
            @Override
            public void onBluetoothStateChanged(boolean openOrClosed) {
              CountOfGradeActivity countOfGradeActivity = (CountOfGradeActivity) new WeakReference<Context>(CountOfGradeActivity.this).get();
              // Only a switch to on during a requested scan restarts searching; turning Bluetooth
              // off mid-scan is not handled here.
              if (openOrClosed && countOfGradeActivity.isSearch) {
                  countOfGradeActivity.searchDevice();
              }
            }
        };
        ClientManager.getClient().registerBluetoothStateListener(bluetoothStateListener);
    }

    @Override
    protected IPresent mPresenterCreate() {
        return null;
    }

    @Override
    public void startRefresh(boolean isShowLoadingView) {

    }



    /**
     * Stops any running scan and unregisters the state listener before the views are released;
     * pending UPDATE messages are dropped so none touch unbound views.
     */
    @Override
    protected void onDestroy() {
        ClientManager.getClient().stopSearch();
        ClientManager.getClient().unregisterBluetoothStateListener(bluetoothStateListener);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    private void initResultRecycler() {
        resultList=new ArrayList<>();
        LayoutInflater from=LayoutInflater.from(context);
       resultAdapter=new TagAdapter<StudentBlueReturnValuebean>(resultList) {
           @Override
           public View getView(FlowLayout parent, int position,StudentBlueReturnValuebean returnValuebean) {
               // Inflated with no parent, so the tag's layout params come from the flow layout,
               // not from the item file.
               TextView layout= (TextView) from.inflate(R.layout.item_count_grade,null);
               layout.setText(returnValuebean.getStudentName());
               return layout;
           }


       };
       mRecyclerResult.setAdapter(resultAdapter);
    }





    /**
     * With no classes, no roster is requested and the picker stays empty; otherwise the first
     * class loads to match selectClass 0.
     */
    private void initClass() {
        classList = SharePareUtil.INSTANCE.getUserInfo(context.getApplicationContext()).getParentSclassVos();
        if (classList.size() > 0) {
            loadStudentBlues(String.valueOf(classList.get(0).getClassId()));
        }
        mRecyclerClass.setLayoutManager(new FullyGridLayoutManager(context.getApplicationContext(), 3, RecyclerView.VERTICAL, false));
        mRecyclerClass.setHasFixedSize(true);
        classAdapter = new MyBaseRecyclerAdapter<ParentSclassVo>(R.layout.item_check_class, classList) {
            @Override
            protected void convert(BaseViewHolder holder, ParentSclassVo classVo) {
                // A row's radio is checked when its position equals selectClass; redrawing the old
                // and the new position is enough to move the check.
                holder.setChecked(R.id.radio2, ((CountOfGradeActivity) new WeakReference<Context>(CountOfGradeActivity.this).get()).selectClass == holder.getAdapterPosition());
                holder.setText(R.id.radio2, classVo.getClassName());
            }
        };
        classAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CountOfGradeActivity countOfGradeActivity = (CountOfGradeActivity) new WeakReference<Context>(CountOfGradeActivity.this).get();
                // Taps are ignored during a scan so the roster is not replaced under
                // studentBlueTempList.
                if (countOfGradeActivity.isSearch) {
                    return;
                }
                if (countOfGradeActivity.selectClass != position) {
                    int before = countOfGradeActivity.selectClass;
                    countOfGradeActivity.selectClass = position;
                    //加载该班级的学生
                    countOfGradeActivity.loadStudentBlues(String.valueOf(countOfGradeActivity.classList.get(position).getClassId()));
                    adapter.notifyItemChanged(before);
                }
                // The tags are cleared even when the already selected class is tapped again.
                // Example: selectClass 0, tap 2: selectClass becomes 2, class 2's roster is
                // requested, rows 0 and 2 redraw and the tags empty.
                countOfGradeActivity.resultList.clear();
                countOfGradeActivity. resultAdapter.notifyDataChanged();
                adapter.notifyItemChanged(position);
            }
        });
        mRecyclerClass.setAdapter(classAdapter);
    }

    @OnClick({R.id.call_the_roll, R.id.img_back, R.id.submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.call_the_roll://开始签到
                // The scan copies the roster, so it waits until the selected class's roster is in.
                if (isLoading) {
                    showMessage("请等待");
                    break;
                }
                // Starts the chain permission, then GPS, then Bluetooth, then scan; any step can
                // stop it.
                checkGPSPermission();
                break;
            case R.id.img_back:
                // Leaving is refused while the scan dialog shows, as in onBackPressed.
                if (loadingDialog.isShowing()) {
                    showMessage("请等待");
                } else {
                    finish();
                }
                break;
            case R.id.submit:
                // Submit only shows a message; nothing is sent.
                showMessage("别惦记了");
                break;

        }
    }





    @Override
    protected void setListener() {
       // Keeps the screen on for the whole page so the display stays awake through the scan.
       getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * With Bluetooth off, isSearch takes openBluetooth's result and the scan starts later from
     * bluetoothStateListener once Bluetooth reports on; with it on, the scan starts now.
     */
    private void checkBlueState() {
        if (!ClientManager.getClient().isBluetoothOpened()) {
            isSearch = ClientManager.getClient().openBluetooth();
            if (!isSearch) {
                showMessage("打开蓝牙失败,请打开蓝牙");

            }
        } else {
            searchDevice();
        }
    }

    /**
     * Requests fine location; granted continues in onPermissionGranted, denied only shows a toast
     * and starts nothing.
     */
    private void checkGPSPermission() {
        PermissionConfig permissionConfig = new PermissionConfig.Builder()
                //权限被拒绝，再次申请时显示说明窗口
                .setShowInstructionDialog(true)
                .setExplanation("1.定位权限用于：签到时候，检测用户是否在规定范围内使用")
                .addPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .build();
        ResultCall resultCall = new ResultCall() {

            @Override
            public void granted() {

                onPermissionGranted();

            }

            @Override
            public void denied(boolean never) {
                ToastUtil.INSTANCE.showLong(context.getApplicationContext(), "签到需要打开定位权限");
            }
        };
        PermissionManager.get().inject(CountOfGradeActivity.this).request(resultCall, permissionConfig);
    }

    /**
     * On M and later the scan starts only when the GPS provider is already enabled; otherwise a
     * non-cancelable dialog offers the location settings screen instead.
     */
    private void onPermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean isOpenGps = checkGPSIsOpen();
            if (!isOpenGps) {
                // 转到手机设置界面，用户设置GPS
                AlertDialog.Builder dialog = new AlertDialog.Builder(context);
                dialog.setTitle(R.string.notifyTitle)
                        .setMessage(R.string.gpsNotifyMsg)
                        .setNegativeButton(R.string.cancel,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {

                                    }
                                })
                        .setPositiveButton(R.string.setting,
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                        startActivityForResult(intent, REQUEST_CODE_OPEN_GPS); // 设置完成后返回到原来的界面

                                    }
                                }).setCancelable(false)
                        .show();
            } else {
                checkBlueState();
            }
        } else {
            checkBlueState();
        }

    }

    /**
     * check if gps is opened
     *
     * @return true if gps is opened
     */
    private boolean checkGPSIsOpen() {
        boolean isOpen;
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // No LocationManager is treated as GPS off.
        if (locationManager == null) {
            return false;
        }
        isOpen = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        return isOpen;
    }


    @Override
    public void onBackPressed() {
        // Back is refused while the scan dialog shows, so a running scan is not left behind.
        if (loadingDialog.isShowing()) {
            showMessage("请等待");
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 更新扫描到的结果
     */
    private void updateActutle() {
        // arg1 carries the number of students not yet found. Example: roster 30, 28 found, so
        // text_au shows "2人".
        Message message = Message.obtain();
        message.what = UPDATE_ACTULE;
        message.arg1 = studentBlueTempList.size();
        handler.sendMessage(message);

    }

    /**
     * 启动扫描设备
     */
    private void searchDevice() {
        //设置扫描时间
        mTimeUrils = new CountTimeUtils(40) {
            // Shows the remaining value passed in by the countdown.
            @Override
            public void onTick(long millisUntilFinished) {
                loadingDialog.setText("扫描中...\n剩余" + millisUntilFinished + "秒");
            }

            // Ends the scan; the library then reports through onSearchStopped, which fills the
            // tags.
            @Override
            public void onFinish() {
                ClientManager.getClient().stopSearch();
                loadingDialog.dismiss();

            }
        };
        // Each scan starts from the full current roster, so earlier finds carry no weight.
        mTimeUrils.start();
        loadingDialog.show();
        isSearch = true;
        studentBlueTempList.clear();
        studentBlueTempList.addAll(studentBlueList);
        SearchRequest request = new SearchRequest.Builder()
                .searchBluetoothLeDevice(5000, 6).build();
        // The same callback object serves every scan.
        ClientManager.getClient().search(request, mSearchResponse);

    }


    /**
     * 获取学生列表，蓝牙信息
     */
    private void loadStudentBlues(String classIds) {
        // Stays true until either callback runs; onClick refuses to scan until then.
        isLoading = true;
        Map<String, String> params = new HashMap<>();

        // Only the one selected class id is sent, under classIdArr.
        params.put("classIdArr", classIds);
        OkHttpClientManager.getAsyn(BaseConstant.MESSAGE_URL + "api/students/getStudentsVoByClassIds", new OkHttpClientManager.ResultCallback<String, CountOfGradeActivity>(new WeakReference<CountOfGradeActivity>(this)) {
            @Override
            public void onError(WeakReference<CountOfGradeActivity> countOfGradeActivity, Request request, Exception e) {
               CountOfGradeActivity aty=null;
                if (countOfGradeActivity != null&&countOfGradeActivity.get()!=null) {
                    aty = countOfGradeActivity.get();
                    aty.isLoading = false;
                    // The previous class's roster is not scanned under the newly selected class.
                    aty.showMessage("请求错误");
                    aty.studentBlueList.clear();
                    aty.handler.sendEmptyMessage(UPDATE_ALL);
                }
            }

            @Override
            public void onResponse(WeakReference<CountOfGradeActivity> countOfGradeActivity, String response) {
                // If the activity is gone nothing happens. A status other than SUCCE returns after
                // clearing isLoading, leaving the previous roster and count in place.
                CountOfGradeActivity aty=null;
                if (countOfGradeActivity != null&&countOfGradeActivity.get()!=null) {
                    aty = countOfGradeActivity.get();
                }
                if (aty == null) {
                    return;
                }
                aty.isLoading = false;
                Gson g = new Gson();
                StudentBlueBean studentBlueBean = g.fromJson(response, StudentBlueBean.class);
                if (studentBlueBean.getStatus() != Constant.ResponseStatus.SUCCE.ordinal()) {
                    return;
                }
                aty.studentBlueList.clear();
                // A null return value leaves the roster empty, so the count shown is 0.
                if (studentBlueBean.getReturnValue() != null) {
                    aty.studentBlueList.addAll(studentBlueBean.getReturnValue());
                }
                Message message = Message.obtain();
                message.what = UPDATE_ALL;
                message.arg1 = aty.studentBlueList.size();
                aty.handler.sendMessage(message);

            }

            @Override
            public void doRightResponse(String result, JSONObject response) {

            }
        }, params);
    }

    /**
     * Holds the activity weakly so queued messages do not keep it alive.
     */
    private static class Mhandler extends Handler {
        WeakReference<CountOfGradeActivity> checkActivity;

        Mhandler(CountOfGradeActivity Activity) {
            checkActivity = new WeakReference<>(Activity);
        }

        @Override
        public void handleMessage(Message msg) {
            CountOfGradeActivity checkOfGradeActivity = checkActivity.get();
            // The scan stopped in onDestroy reports after the views are unbound; nothing is shown then.
            if (checkOfGradeActivity == null || checkOfGradeActivity.isDestroyed()) {
                return;
            }
            switch (msg.what) {
                // A new roster hides the found count until a scan reports.
                case UPDATE_ALL://初始化学生数量
                    checkOfGradeActivity.text_au.setVisibility(View.GONE);
                    checkOfGradeActivity.text_au_tab.setVisibility(View.GONE);
                    checkOfGradeActivity.mTextAll.setText(msg.arg1 + "人");
                    break;
                // Shows the count of students still missing after a scan ends.
                case UPDATE_ACTULE://实时更新扫描到的数量
                    checkOfGradeActivity.text_au.setVisibility(View.VISIBLE);
                    checkOfGradeActivity. text_au.setText(msg.arg1 + "人");
                    checkOfGradeActivity.text_au_tab.setVisibility(View.VISIBLE);

                    break;
            }
            super.handleMessage(msg);
        }
    }
}
