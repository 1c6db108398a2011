/*
 * Shows a week strip and a list of administrative sign-in entries. onCreate fills the list through
 * initData with three fixed entries, and onCreateView builds the adapter over that same list.
 * Tapping the week item with id 0 opens CalendarSelectExActivity for a result under request code
 * 2004. onActivityResult parses the returned date string and moves the week strip to that date. In
 * the list, the sign-in control opens a shared DialogSignIn, and the retroactive control opens
 * SignRetroactiveExActivity.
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
 * 行政签到
 */
public class SingAdministrativeFragment extends BaseFragment {
    /**
     * View references bound in onCreateView. They are null before it runs, so
     * onFragmentFirstVisible and onActivityResult need the view to have been created first.
     */
    WeekView wv_sign_administrative_week;
    SmartRefreshLayout srl_sign_administrative_state;
    RecyclerView rv_sign_administrative_state;
    LoadingLayout loading_sign_administrative_state;

    /**
     * Backing list handed to signAdapter, created and filled once per fragment instance in
     * onCreate.
     */
    List<Sign> signs;
    SignAdapter signAdapter;

    // dialog
    DialogSignIn dialogSignIn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list must exist before initData appends to it. Filling it in onCreate rather than
        // onCreateView means a recreated view does not add the three entries again.
        signs = new ArrayList<>();

        initData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 1.绑定Layout
        View view = inflater.inflate(R.layout.fragment_sing_administrative, container, false);

        // 2.findViewById
        wv_sign_administrative_week = getView(view, R.id.wv_sign_administrative_week);
        srl_sign_administrative_state = getView(view, R.id.srl_sign_administrative_state);
        loading_sign_administrative_state = getView(view, R.id.loading_sign_administrative_state);
        rv_sign_administrative_state = getView(view, R.id.rv_sign_administrative_state);

        // 3.数据的处理
        rv_sign_administrative_state.setLayoutManager(new LinearLayoutManager(context));

        // Starts the strip on today; a date picked in the calendar screen replaces it in
        // onActivityResult.
        wv_sign_administrative_week.setDate(new Date());
        wv_sign_administrative_week.setIDataCallBack(new IDataCallBack<Week>() {
            @Override
            public void result(Week data) {
                ToastUtils.showShort(context, data.getMonth() + data.getDay());
                // Only a week item whose id is 0 opens the calendar picker; other items just show
                // the toast. Request code 2004 must match the check in onActivityResult, and
                // open_type 1004 is passed for the picker to read.
                if (data.getWeekId() == 0) {
                    Intent intent = new Intent(context, CalendarSelectExActivity.class);
                    intent.putExtra("open_type", 1004);
                    startActivityForResult(intent, 2004);
                }
            }
        });

        // 4.适配数据
        signAdapter = new SignAdapter(signs, R.layout.item_sign);
        signAdapter.setOnItemClickListener(new OnItemClickListener<Sign>() {
            @Override
            public void onItemClickListener(View view, Sign data, int position) {
                super.onItemClickListener(view, data, position);
                // One listener serves the whole row, so the id of the clicked child picks the
                // action; any other child does nothing beyond the superclass call.
                if (view.getId() == R.id.tv_item_sign_sign_state) {
                    ToastUtils.showShort(context, "签到");

                    // Built on the first sign-in click and reused for every later click in this
                    // fragment instance.
                    if (dialogSignIn == null) {
                        dialogSignIn = DialogUtils.getDialogSignIn(context);
                    }

                    dialogSignIn.show();

                    // The state is set after show(): -1 right away, then 2 from the delayed task.
                    dialogSignIn.setState(-1);

                    // A Handler made with no arguments binds to the current thread's Looper, here
                    // the main thread delivering the click, so the state change runs on the UI
                    // thread after 2000 ms. Each click posts its own task.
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
        rv_sign_administrative_state.setAdapter(signAdapter);

        // The list is already filled by onCreate and the adapter is attached, so the loading
        // layout goes straight to its content view.
        loading_sign_administrative_state.showContent();

        return view;
    }

    public void initData() {
        // Adds three entries that differ only in id, time and state (1, 2, 3), so the adapter
        // receives one row for each of these state values.
        Sign sign1 = new Sign();
        sign1.setId(1);
        sign1.setTitle("行政标题");
        sign1.setAddress("签到地址");
        sign1.setSignContent("签到的内容");
        sign1.setTime("10:10");
        sign1.setState(1);
        signs.add(sign1);

        Sign sign2 = new Sign();
        sign2.setId(2);
        sign2.setTitle("行政标题");
        sign2.setAddress("签到地址");
        sign2.setSignContent("签到的内容");
        sign2.setTime("10:11");
        sign2.setState(2);
        signs.add(sign2);

        Sign sign3 = new Sign();
        sign3.setId(3);
        sign3.setTitle("行政标题");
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

        // Starts a refresh on the SmartRefreshLayout the first time the fragment becomes visible;
        // this needs the views bound in onCreateView.
        srl_sign_administrative_state.autoRefresh();
    }

    /**
     * 回调日期
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.e(TAG, "选择的日期");

        // Only the calendar request started above is handled, and resultCode is not checked, so
        // any returned Intent is used. DateTimeUtils turns the select_date_time string into a
        // Calendar, and its Date moves the week strip.
        if (requestCode == 2004 && data != null) {
            String select_date_time = data.getExtras().getString("select_date_time");
            Log.e(TAG, "选择的时间：" + select_date_time);
            Calendar calendar = DateTimeUtils.stringToCalendar(select_date_time);
            wv_sign_administrative_week.setDate(calendar.getTime());
        }
    }
}
