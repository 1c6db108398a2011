/*
 * Shows a week strip and a list of meeting sign-in entries. onCreate fills the list through
 * initData with three fixed entries before any view exists. onCreateView points the LoadingLayout
 * at a custom empty layout and picks either the empty view or the content view from the list's
 * size. Tapping the week item with id 0 opens CalendarSelectExActivity under request code 2002,
 * and onActivityResult applies the returned date to the strip. Row clicks either show a reused
 * DialogSignIn or start SignRetroactiveExActivity.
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
 * 签到的会议
 */
public class SingMeetingFragment extends BaseFragment {
    /**
     * Bound in onCreateView and null until then; onFragmentFirstVisible and onActivityResult use
     * them, so they need the view to exist.
     */
    WeekView wv_sign_meeting_week;
    SmartRefreshLayout srl_sign_meeting_state;
    RecyclerView rv_sign_meeting_state;
    LoadingLayout loading_sign_meeting_state;

    /**
     * List shared with signAdapter; filled once per instance in onCreate and read again in
     * onCreateView to choose between the empty and content views.
     */
    List<Sign> signs;
    SignAdapter signAdapter;

    // dialog
    DialogSignIn dialogSignIn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before initData, which appends to it. Running both in onCreate keeps a recreated
        // view from appending the entries twice.
        signs = new ArrayList<>();
        initData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 1.绑定Layout
        View view = inflater.inflate(R.layout.fragment_sing_meeting, container, false);

        // 2.findViewById
        wv_sign_meeting_week = getView(view, R.id.wv_sign_meeting_week);
        srl_sign_meeting_state = getView(view, R.id.srl_sign_meeting_state);
        loading_sign_meeting_state = getView(view, R.id.loading_sign_meeting_state);
        rv_sign_meeting_state = getView(view, R.id.rv_sign_meeting_state);

        // 3.数据的处理
        loading_sign_meeting_state.setEmpty(R.layout.load_view_sign_null);
        // setEmpty must come before showEmpty so that load_view_sign_null is the empty view shown.
        // The empty view is shown only when the list has no entries; otherwise the content is shown.
        if (signs.isEmpty()) {
            loading_sign_meeting_state.showEmpty();
        } else {
            // With the three entries from initData the list has size 3, so this branch is the one
            // taken and the rows are shown.
            loading_sign_meeting_state.showContent();
        }

        // The layout manager is set before the adapter is attached further down.
        rv_sign_meeting_state.setLayoutManager(new LinearLayoutManager(context));

        // The strip opens on today's date until a date picked in the calendar screen replaces it.
        wv_sign_meeting_week.setDate(new Date());
        wv_sign_meeting_week.setIDataCallBack(new IDataCallBack<Week>() {
            @Override
            public void result(Week data) {
                ToastUtils.showShort(context, data.getMonth() + data.getDay());

                // A week item with id 0 launches the calendar picker; any other id only shows the
                // toast. Request code 2002 pairs with the check in onActivityResult, and open_type
                // 1002 is passed for the picker to read.
                if (data.getWeekId() == 0) {
                    Intent intent = new Intent(context, CalendarSelectExActivity.class);
                    intent.putExtra("open_type", 1002);
                    startActivityForResult(intent, 2002);
                }
            }
        });

        // 4.适配数据
        signAdapter = new SignAdapter(signs, R.layout.item_sign);
        signAdapter.setOnItemClickListener(new OnItemClickListener<Sign>() {
            @Override
            public void onItemClickListener(View view, Sign data, int position) {
                super.onItemClickListener(view, data, position);
                // The clicked child's id selects the action; children other than these two do
                // nothing here.
                if (view.getId() == R.id.tv_item_sign_sign_state) {
                    ToastUtils.showShort(context, "签到");

                    // Created lazily on the first sign-in click, then kept in the field and
                    // reused.
                    if (dialogSignIn == null) {
                        dialogSignIn = DialogUtils.getDialogSignIn(context);
                    }

                    dialogSignIn.show();

                    // Shown first and then set to -1; the delayed task below changes it to 2.
                    dialogSignIn.setState(-1);

                    // The no-argument Handler uses the Looper of the calling thread, the main
                    // thread for a click, so setState(2) runs on the UI thread 2000 ms later; each
                    // click schedules a separate task.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dialogSignIn.setState(2);
                        }
                    }, 2000);
                } else if (view.getId() == R.id.tv_item_sign_retroactive) {
                    ToastUtils.showShort(context, "补签");

                    Intent intent = new Intent(context, SignRetroactiveExActivity.class);
                    // Passes 0 as retroactive_type for SignRetroactiveExActivity to read.
                    intent.putExtra("retroactive_type", 0);
                    startActivity(intent);
                }
            }
        });
        rv_sign_meeting_state.setAdapter(signAdapter);

        return view;
    }

    public void initData() {
        // Three entries share title, address and content and differ in id, time ("10:10", "10:11",
        // "20:10") and state (1, 2, 3).
        Sign sign1 = new Sign();
        sign1.setId(1);
        sign1.setTitle("会议标题");
        sign1.setAddress("签到地址");
        sign1.setSignContent("签到的内容");
        sign1.setTime("10:10");
        sign1.setState(1);
        signs.add(sign1);

        Sign sign2 = new Sign();
        sign2.setId(2);
        sign2.setTitle("会议标题");
        sign2.setAddress("签到地址");
        sign2.setSignContent("签到的内容");
        sign2.setTime("10:11");
        sign2.setState(2);
        signs.add(sign2);

        Sign sign3 = new Sign();
        sign3.setId(3);
        sign3.setTitle("会议标题");
        sign3.setAddress("签到地址");
        sign3.setSignContent("签到的内容");
        sign3.setTime("20:10");
        sign3.setState(3);
        signs.add(sign3);
    }

    // TODO 只有第一次才会加载有作用
    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();

        // Starts a refresh on the SmartRefreshLayout when the fragment first becomes visible; it
        // depends on onCreateView having bound this view.
        srl_sign_meeting_state.autoRefresh();
    }

    /**
     * 回调日期
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.e(TAG, "选择的日期");

        // Reacts only to request code 2002 with a non-null Intent, whatever the resultCode. The
        // select_date_time extra is parsed by DateTimeUtils into a Calendar, whose Date resets the
        // week strip.
        if (requestCode == 2002 && data != null) {
            String select_date_time = data.getExtras().getString("select_date_time");
            Log.e(TAG, "选择的时间：" + select_date_time);
            Calendar calendar = DateTimeUtils.stringToCalendar(select_date_time);
            wv_sign_meeting_week.setDate(calendar.getTime());
        }
    }
}
