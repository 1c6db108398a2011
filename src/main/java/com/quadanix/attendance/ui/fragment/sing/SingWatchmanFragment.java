/*
 * Shows a week strip and a list of course-patrol sign-in entries, following the same flow as the
 * other sign tabs. onCreate builds the list and fills it with three fixed entries through
 * initData. onCreateView binds the views, wires the strip and the adapter, and then shows the
 * content view. Choosing the week item with id 0 opens CalendarSelectExActivity under request code
 * 2003, and the date string returned to onActivityResult becomes the strip's new date. Row clicks
 * open a reused sign-in dialog or SignRetroactiveExActivity.
 */
package com.quadanix.attendance.ui.fragment.sing;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quadanix.attendance.R;
import com.quadanix.attendance.adapter.SignAdapter;
import com.quadanix.attendance.bean.Sign;
import com.quadanix.attendance.callback.OnItemClickListener;
import com.quadanix.attendance.dialog.DialogSignIn;
import com.quadanix.attendance.ui.activity.sign.CalendarSelectExActivity;
import com.quadanix.attendance.ui.activity.sign.SignRetroactiveExActivity;
import com.quadanix.attendance.utils.DialogUtils;
import com.quadanix.calendar.bean.Week;
import com.quadanix.calendar.callback.IDataCallBack;
import com.quadanix.calendar.view.WeekView;
import com.quadanix.common.base.BaseFragment;
import com.quadanix.common.utils.DateTimeUtils;
import com.quadanix.common.utils.ToastUtils;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 巡课
 */
public class SingWatchmanFragment extends BaseFragment {
    /**
     * These stay null until onCreateView binds them, so onFragmentFirstVisible and
     * onActivityResult need the view to have been created.
     */
    WeekView wv_sign_watchman_week;
    SmartRefreshLayout srl_sign_watchman_state;
    RecyclerView rv_sign_watchman_state;
    LoadingLayout loading_sign_watchman_state;

    /**
     * Shared with signAdapter and filled once per instance in onCreate.
     */
    List<Sign> signs;
    SignAdapter signAdapter;

    // dialog
    DialogSignIn dialogSignIn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be created before initData appends to it. Doing both in onCreate, which runs once
        // per instance, stops a rebuilt view from adding duplicate entries.
        signs = new ArrayList<>();
        initData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 1.绑定Layout
        View view = inflater.inflate(R.layout.fragment_sing_watchman, container, false);

        // 2.findViewById
        wv_sign_watchman_week = getView(view, R.id.wv_sign_watchman_week);
        srl_sign_watchman_state = getView(view, R.id.srl_sign_watchman_state);
        loading_sign_watchman_state = getView(view, R.id.loading_sign_watchman_state);
        rv_sign_watchman_state = getView(view, R.id.rv_sign_watchman_state);

        // 3.数据的处理
        rv_sign_watchman_state.setLayoutManager(new LinearLayoutManager(context));

        // Today is the starting date; onActivityResult replaces it with the date picked in the
        // calendar screen.
        wv_sign_watchman_week.setDate(new Date());
        wv_sign_watchman_week.setIDataCallBack(new IDataCallBack<Week>() {
            @Override
            public void result(Week data) {
                ToastUtils.showShort(context, data.getMonth() + data.getDay());
                // Week item id 0 is the only one that opens the calendar picker. Request code 2003
                // has to match onActivityResult, and open_type 1003 is passed for the picker to
                // read.
                if (data.getWeekId() == 0) {
                    Intent intent = new Intent(context, CalendarSelectExActivity.class);
                    intent.putExtra("open_type", 1003);
                    startActivityForResult(intent, 2003);
                }
            }
        });

        // 4.适配数据
        signAdapter = new SignAdapter(signs, R.layout.item_sign);
        signAdapter.setOnItemClickListener(new OnItemClickListener<Sign>() {
            @Override
            public void onItemClickListener(View view, Sign data, int position) {
                super.onItemClickListener(view, data, position);
                // A single row listener branches on the clicked child's id; other children do
                // nothing here.
                if (view.getId() == R.id.tv_item_sign_sign_state) {
                    ToastUtils.showShort(context, "签到");

                    // Built once on the first sign-in click and reused afterwards.
                    if (dialogSignIn == null) {
                        dialogSignIn = DialogUtils.getDialogSignIn(context);
                    }

                    dialogSignIn.show();

                    // After show() the state goes to -1, and the delayed task below sets it to 2.
                    dialogSignIn.setState(-1);

                    // Handler() binds to the calling thread's Looper, the main thread for this
                    // click, so the state change after 2000 ms runs on the UI thread; every click
                    // posts a new task.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dialogSignIn.setState(2);
                        }
                    }, 2000);
                } else if (view.getId() == R.id.tv_item_sign_retroactive) {
                    ToastUtils.showShort(context, "补签");
                    Intent intent = new Intent(context, SignRetroactiveExActivity.class);
                    intent.putExtra("retroactive_type", 0);
                    startActivity(intent);
                }
            }
        });
        rv_sign_watchman_state.setAdapter(signAdapter);

        // The list is filled and the adapter attached, so the loading layout switches to its
        // content view.
        loading_sign_watchman_state.showContent();

        return view;
    }

    public void initData() {
        // Three entries with ids 1 to 3, times "10:10", "10:11" and "20:10", and states 1, 2 and
        // 3; the other fields are the same.
        Sign sign1 = new Sign();
        sign1.setId(1);
        sign1.setTitle("巡课标题");
        sign1.setAddress("签到地址");
        sign1.setSignContent("签到的内容");
        sign1.setTime("10:10");
        sign1.setState(1);
        signs.add(sign1);

        Sign sign2 = new Sign();
        sign2.setId(2);
        sign2.setTitle("巡课标题");
        sign2.setAddress("签到地址");
        sign2.setSignContent("签到的内容");
        sign2.setTime("10:11");
        sign2.setState(2);
        signs.add(sign2);

        Sign sign3 = new Sign();
        sign3.setId(3);
        sign3.setTitle("巡课标题");
        sign3.setAddress("签到地址");
        sign3.setSignContent("签到的内容");
        sign3.setTime("20:10");
        sign3.setState(3);
        signs.add(sign3);
    }

    /**
     * 首次加载
     */
    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();

        // Starts a refresh on the SmartRefreshLayout on first visibility; it relies on the view
        // bound in onCreateView.
        srl_sign_watchman_state.autoRefresh();
    }


    /**
     * 回调日期
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.e(TAG, "选择的日期");
        // Handles only request code 2003 with a non-null Intent and ignores resultCode.
        // DateTimeUtils parses select_date_time into a Calendar, whose Date moves the week strip.
        if (requestCode == 2003 && data != null) {
            String select_date_time = data.getExtras().getString("select_date_time");
            Log.e(TAG, "选择的时间：" + select_date_time);
            Calendar calendar = DateTimeUtils.stringToCalendar(select_date_time);
            wv_sign_watchman_week.setDate(calendar.getTime());
        }
    }
}
