/*
 * Runs a roll call for the next class. The fragment binds to SearchBlueToothService, and a tap on
 * the header's button runs a chain: location permission, then a GPS check, then
 * myBinder.startSearch(). While the scan runs it shows a countdown dialog and holds a wake lock.
 * Results arrive as sticky EventBus events on the main thread, refreshing the class labels, the
 * expected and actual head counts and the grid of student names. Both the layout and the list
 * header carry copies of these labels, so every handler writes both sets.
 */
package com.selvono.rxb.home.attendance.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Property;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.layout.XFragment;
import cn.droidlover.xdroidmvp.router.Router;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ds.permission.PermissionConfig;
import com.ds.permission.PermissionManager;
import com.ds.permission.ResultCall;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.luck.picture.lib.tools.ScreenUtils;
import com.selvono.rxb.R;
import com.selvono.rxb.base.MyBaseRecyclerAdapter;
import com.selvono.rxb.base.myview.LoadingDialog;
import com.selvono.rxb.home.StudentBlueBean;
import com.selvono.rxb.home.StudentBlueReturnValuebean;
import com.selvono.rxb.home.attendance.activity.SchedeuleActivity;
import com.selvono.rxb.home.attendance.bean.AllBuleBean;
import com.selvono.rxb.http.Constant;
import com.selvono.rxb.service.NestClassInfo;
import com.selvono.rxb.service.SearchBlueToothService;
import com.selvono.rxb.util.CountTimeUtils;
import com.selvono.rxb.util.DateFormatUtil;
import com.selvono.rxb.util.MMKVUtil;
import com.selvono.rxb.util.ToastUtil;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CheckClassFragment extends XFragment {

    /**
     * Adapter position from which the list header counts as scrolled off; position 0 is the header
     * added with addHeaderView.
     */
    private static final int HEAD_VIEW = 1;
    /**
     * Request code for the location settings screen, matched in onActivityResult to resume the
     * scan.
     */
    private static final int REQUEST_CODE_OPEN_GPS = 1;
    @BindView(R.id.text_id)
    TextView textId;
    @BindView(R.id.text_next_class)
    TextView textNextClass;
    /**
     * Header copies of the class labels, found in intRecycler rather than bound by id, because the
     * header is inflated apart from the fragment layout.
     */
    TextView textClassName1;
    TextView textNextClass1;
    @BindView(R.id.text_class_name)
    TextView textClassName;
    @BindView(R.id.text_class_time)
    TextView textClassTime;
    @BindView(R.id.text_all)
    TextView textAll;
    @BindView(R.id.text_actual)
    TextView textActual;
    @BindView(R.id.text_empty)
    ImageView textEmpty;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.recycler_result)
    RecyclerView recyclerResult;
    /**
     * Count labels inside the list header; they mirror textAll and textActual and stay null until
     * intRecycler runs.
     */
    private TextView textAll1;
    private TextView textActual1;
    /**
     * Backing list shared with the adapter by reference, so handlers change it in place and then
     * call notifyDataSetChanged instead of replacing it.
     */
    private List<StudentBlueReturnValuebean> studentBlueList;
    private MyBaseRecyclerAdapter<StudentBlueReturnValuebean> mRecyclerViewRightAdapter;
    private GridLayoutManager mLayoutManager;
    /**
     * Expected head count from the last AllBuleBean event, reused by updateButton when it redraws
     * the totals.
     */
    private int allCount;
    private TextView checkButton;
    private boolean mBound = false;
    /**
     * Fills myBinder and mBound once the service bind made in initData completes.
     */
    private ServiceConnection connection = new MyServiceConnection(this);
    private LoadingDialog loadingDialog;
    private CountTimeUtils mTimeUrils;
    /**
     * Null until the service connects; while it is null, checkBlueStatus does nothing.
     */
    private SearchBlueToothService.MyBinder myBinder;
    private String tag = CheckClassFragment.class.getSimpleName();
    /**
     * Created in onCreate; acquired during the scan countdown and released when it ends or is cancelled.
     */
    PowerManager.WakeLock m_wklk;
    private Property<TextView, Float> mAngleProperty = new Property<TextView, Float>(Float.class, "angle") {
        @Override
        public Float get(TextView object) {
            return 0f;
        }

        @Override
        public void set(TextView object, Float value) {
        }
    };

    /**
     * Enables or disables the roll-call button from the posted state. Even when enabled, the
     * button stays disabled within eight minutes of the stored lastCheckTime. Example: a last
     * check at 10:00 gives a due point of 10:08. At 10:05 now is before it, so the button stays
     * disabled with the wait text. At 10:09 it is enabled with the roll-call text. A parse failure
     * is only printed and leaves the button enabled.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void updateButton(Constant.ButtonClickable buttonClickable) {
        textAll.setText(allCount + "人");
        textAll1.setText(allCount + "人");
        boolean isClickable = buttonClickable == Constant.ButtonClickable.clickable;
        checkButton.setEnabled(isClickable);
        if (isClickable) {
            String lastCheckTime = MMKVUtil.Companion.getDefault().getString("lastCheckTime", "");
            if (!TextUtils.isEmpty(lastCheckTime)) {
                Date date = null;
                try {
                    date = DateFormatUtil.SIMPLE_DATE_FORMAT.parse(lastCheckTime);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    calendar.add(Calendar.MINUTE, 8);
                    Date duePointDate = new Date();
                    if (duePointDate.before(calendar.getTime())) {
                        checkButton.setEnabled(false);
                        checkButton.setText("请等待");
                    } else {
                        checkButton.setText("请点名");
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            // An enabled button means a new round can start, so the previous round's actual counts
            // and name grid are cleared.
            textActual.setText("");
            textActual1.setText("");
            studentBlueList.clear();
            mRecyclerViewRightAdapter.notifyDataSetChanged();
        } else {
            checkButton.setText("请等待");
        }
    }

    /**
     * A null event only clears the list and refreshes the adapter. An empty class name shows
     * the empty image and leaves the old labels in place.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void updateNestClass(NestClassInfo nestClassInfo) {
        studentBlueList.clear();
        mRecyclerViewRightAdapter.notifyDataSetChanged();
        if(null != nestClassInfo){
            if (TextUtils.isEmpty(nestClassInfo.getClassName())) {
                textEmpty.setVisibility(View.VISIBLE);
            } else {
                textEmpty.setVisibility(View.GONE);
                // Joins class name with major name, and room with time range, with no separator
                // between them.
                textClassName1.setText(nestClassInfo.getClassName() + nestClassInfo.getMajorName());
                textNextClass1.setText(nestClassInfo.getClassRoom() + nestClassInfo.getTimeRange());
                textClassName.setText(nestClassInfo.getClassName() + nestClassInfo.getMajorName());
                textNextClass.setText(nestClassInfo.getClassRoom() + nestClassInfo.getTimeRange());
                studentBlueList.clear();
                mRecyclerViewRightAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Stores the expected total so later updateButton calls can repaint it, and shows it in both
     * count labels.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void updateAll(AllBuleBean allCount) {
        this.allCount = allCount.getAll();
        textAll.setText(allCount.getAll() + "人");
        textAll1.setText(allCount.getAll() + "人");
    }

    /**
     * Ends a scan when a result is posted. It stops the countdown, closes the dialog and releases
     * the wake lock before the countdown's own onFinish would, then replaces the grid with the
     * returned students. The actual count is the size of getReturnValue, so three returned
     * students show as 3 plus the person suffix.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void updateResult(StudentBlueBean result) {
        checkButton.setText("扫描完成");
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (null != mTimeUrils) {
            mTimeUrils.cancel();
        }
        if (m_wklk.isHeld()) {
            m_wklk.release();
        }
        studentBlueList.clear();
        List<StudentBlueReturnValuebean> studentBlueReturnValuebeans = result.getReturnValue();
        textActual.setText(studentBlueReturnValuebeans.size() + "人");
        textActual1.setText(studentBlueReturnValuebeans.size() + "人");
        studentBlueList.addAll(studentBlueReturnValuebeans);
        mRecyclerViewRightAdapter.notifyDataSetChanged();
    }

    /**
     * Builds a five-column vertical grid of student names. Adapter position 0 is a header holding
     * the class info, counts, schedule link and roll-call button. Must run after studentBlueList
     * exists, since the adapter keeps that list. It must also run before EventBus registration,
     * since sticky handlers write to the header views found here.
     */
    private void intRecycler() {
        mLayoutManager = new GridLayoutManager(context.getApplicationContext(), 5, LinearLayoutManager.VERTICAL, false);
        recyclerResult.setLayoutManager(mLayoutManager);
        mRecyclerViewRightAdapter = new MyBaseRecyclerAdapter<StudentBlueReturnValuebean>(R.layout.item_count_grade, studentBlueList) {
            @Override
            protected void convert(BaseViewHolder helper, StudentBlueReturnValuebean item) {
                helper.setText(R.id.text_name, item.getStudentName() + "    ");
            }
        };
        View header = context.getLayoutInflater().inflate(R.layout.fragment_check_class_header, null);
        textAll1 = header.findViewById(R.id.text_all);
        textActual1 = header.findViewById(R.id.text_actual);
        textClassName1 = header.findViewById(R.id.text_class_name);
        textNextClass1 = header.findViewById(R.id.text_next_class);
        header.findViewById(R.id.text_schedule).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.newIntent(context)
                        .to(SchedeuleActivity.class)
                        .launch();
            }
        });
        // The roll-call button lives in the header, so its click starts the permission, GPS and
        // Bluetooth chain.
        checkButton = header.findViewById(R.id.call_the_roll);
        checkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkGPSPermission();
            }
        });
        mRecyclerViewRightAdapter.addHeaderView(header);
        mRecyclerViewRightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        recyclerResult.setAdapter(mRecyclerViewRightAdapter);
        mRecyclerViewRightAdapter.notifyDataSetChanged();

        recyclerResult.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            // Hides the separate view while the header at position 0 is the first visible item and
            // shows it once position 1 or later is first. For example, first visible 0 hides it
            // and 3 shows it.
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                int firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();
                if (firstVisibleItem == 0) {
                    view.setVisibility(View.GONE);
                }
                if (HEAD_VIEW <= firstVisibleItem) {
                    view.setVisibility(View.VISIBLE);
                }


            }
        });
        // Adds a divider 1 dp thick, converted to pixels for the screen, in the cutting_line
        // colour.
        recyclerResult.addItemDecoration(new RecycleViewDivider(
                context.getApplicationContext(), LinearLayoutManager.HORIZONTAL,
                ScreenUtils.dip2px(context.getApplicationContext(), 1),
                ContextCompat.getColor(context.getApplicationContext(), R.color.cutting_line)));
    }

    /**
     * First step of a roll call: requests fine location with an explanation dialog. On grant it
     * continues to onPermissionGranted; on denial, once or forever, it only shows a toast.
     */
    private void checkGPSPermission() {
        PermissionConfig config = new PermissionConfig.Builder()
                .setShowInstructionDialog(true) // 是否在权限申请之前展示指导性弹框[比如：相册权限申请指导弹框]
                .setExplanation("1.定位权限用于：签到时候，检测用户是否在规定范围内使用") // 权限申请解释文案
                .addPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .build();
        ResultCall resultCall = new ResultCall() {
            @Override
            public void granted() {
                onPermissionGranted();
            }

            @Override
            public void denied(boolean isForever) {
                ToastUtil.INSTANCE.showLong(context.getApplicationContext(), "签到需要打开定位权限");
            }
        };
        PermissionManager.get().inject(this).request(resultCall, config);
    }

    private void onPermissionGranted() {
        // On API 23 and up the GPS provider must be on. If it is off, a non-cancelable dialog
        // offers the location settings screen, and the scan resumes from onActivityResult. Below
        // API 23 the GPS check is skipped and the scan starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !checkGPSIsOpen()) {
            new AlertDialog.Builder(context)
                    .setTitle(R.string.notifyTitle)
                    .setMessage(R.string.gpsNotifyMsg)
                    .setNegativeButton(R.string.cancel,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            }).setPositiveButton(R.string.setting,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(
                                    Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivityForResult(intent,
                                    REQUEST_CODE_OPEN_GPS);
                        }
                    }).setCancelable(false).show();
        } else {
            checkBlueStatus();
        }
    }

    /**
     * Only the GPS provider counts: network location alone reports false, as does a missing
     * LocationManager.
     */
    private boolean checkGPSIsOpen() {
        boolean isOpen = false;
        LocationManager locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return isOpen;
        }
        isOpen = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        return isOpen;
    }

    /**
     * Starts the scan through the bound service. A true return stamps lastCheckTime (read by
     * updateButton for the eight-minute lock), disables the button and starts a countdown built
     * with 40 that updates the dialog each tick. False means Bluetooth could not be turned on, and
     * only a toast shows.
     */
    private void checkBlueStatus() {
        if (null != myBinder) {
            boolean scanning = myBinder.startSearch();
            if (scanning) {
                MMKVUtil.Companion.getDefault().putString("lastCheckTime", DateFormatUtil.SIMPLE_DATE_FORMAT.format(new Date()));
                checkButton.setEnabled(false);
                checkButton.setText("扫描中...");
                mTimeUrils = new CountTimeUtils(40) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        loadingDialog.setText("扫描中...\n剩余" + millisUntilFinished + "秒");
                        // Acquired on a tick rather than at start, and guarded by isHeld so
                        // repeated ticks do not stack acquisitions.
                        if (!m_wklk.isHeld()) {
                            m_wklk.acquire();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Countdown end closes the dialog and releases the lock even if no result
                        // event came; the button text is left as it was.
                        loadingDialog.dismiss();
                        if (m_wklk.isHeld()) {
                            m_wklk.release();
                        }
                    }
                };
                mTimeUrils.start();
                loadingDialog.show();
            } else {
                ToastUtil.INSTANCE.showLong(context, "打开蓝牙失败,请打开蓝牙");
            }
        }
    }

    /**
     * Both targets sit in the fragment layout. The schedule one opens SchedeuleActivity, as the
     * header's schedule link also does, and the back image finishes the host activity.
     */
    @OnClick({R.id.text_schedule, R.id.image_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_schedule:
                Router.newIntent(context)
                        .to(SchedeuleActivity.class)
                        .launch();
                break;
            case R.id.image_back:
                context.finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_check_class;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // BIND_AUTO_CREATE starts the service if needed; myBinder arrives later in
        // MyServiceConnection.onServiceConnected.
        Intent intent = new Intent(context, SearchBlueToothService.class);
        context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        studentBlueList = new ArrayList<>();
        loadingDialog = new LoadingDialog(context);
        loadingDialog.setText("正在扫描...");
        loadingDialog.setProssDustionVisiable(false);
        textId.setText("上学点名");
        intRecycler();
        // Registered last because EventBus delivers sticky events during registration, and their
        // handlers use the list, adapter and header views set up above.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Stops the countdown and dialog, releases the lock, unbinds the service and unregisters
        // from EventBus before the base class destroys the fragment.
        if (null != mTimeUrils) {
            mTimeUrils.cancel();
        }
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (m_wklk.isHeld()) {
            m_wklk.release();
        }
        context.unbindService(connection);
        mBound = false;
        EventBus.getDefault().unregister(this);
        super.onDestroy();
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the location settings screen, the scan starts only if GPS is now on; otherwise
        // the user must tap again.
        if (requestCode == REQUEST_CODE_OPEN_GPS) {
            if (checkGPSIsOpen()) {
                //定位已开启
                checkBlueStatus();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // SCREEN_DIM_WAKE_LOCK keeps the screen on, dimmed, while held during a scan; updateResult
        // and onDestroy call isHeld on it with no null check.
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        m_wklk = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "fragment:CheckClassFragment");
    }

    @Override
    public void startRefresh(boolean isForce) {

    }

    /**
     * Hands the service binder and bound state back to the fragment's fields when the bind from
     * initData connects or drops.
     */
    static class MyServiceConnection implements ServiceConnection {
        WeakReference<CheckClassFragment> fragment;
        CheckClassFragment checkClassFragment;

        public MyServiceConnection(CheckClassFragment fragmentActivity) {
            this.fragment = new WeakReference<>(fragmentActivity);
            checkClassFragment = fragment.get();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            checkClassFragment.mBound = false;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            SearchBlueToothService.MyBinder binder = (SearchBlueToothService.MyBinder) service;
            checkClassFragment.myBinder = binder;
            checkClassFragment.mBound = true;
        }
    }
}
