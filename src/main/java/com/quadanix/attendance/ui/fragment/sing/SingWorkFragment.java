/*
 * Shows a week strip and a list of work sign records, filled with three fixed Sign entries that
 * onCreate adds before onCreateView hands the same list to the adapter. Tapping a day whose week
 * id is 0 opens a date picker for a result under request code 2001, and onActivityResult reads the
 * chosen date back to move the week strip to it. Tapping an item's state view shows a shared
 * sign-in dialog that moves from state -1 to state 2 after two seconds, while the retroactive view
 * opens the retroactive screen. The refresh layout starts refreshing automatically the first time
 * the fragment becomes visible.
 */
package com.quadanix.attendance.ui.fragment.sing;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
 * 签到记录
 */
public class SingWorkFragment extends BaseFragment {
    WeekView wv_sign_work_week;
    SmartRefreshLayout srl_sign_work_state;
    LoadingLayout loading_sign_work_state;
    RecyclerView rv_sign_work_state;


    /**
     * Built in onCreate and filled by initData before onCreateView runs, so the adapter receives
     * this same list reference already holding its records.
     */
    List<Sign> signs;
    SignAdapter signAdapter;

    /**
     * Created on the first tap of a state view and reused on later taps, so the fragment keeps one
     * dialog instance.
     */
    DialogSignIn dialogSignIn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initData, which adds to this list; initData would throw a
        // NullPointerException if the list were still null.
        signs = new ArrayList<>();
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sing_work, container, false);
        wv_sign_work_week = getView(view, R.id.wv_sign_work_week);
        srl_sign_work_state = getView(view, R.id.srl_sign_work_state);
        loading_sign_work_state = getView(view, R.id.loading_sign_work_state);
        rv_sign_work_state = getView(view, R.id.rv_sign_work_state);
        rv_sign_work_state.setLayoutManager(new LinearLayoutManager(context));
        // The strip starts on today's date; onActivityResult may later move it to a picked date.
        wv_sign_work_week.setDate(new Date());
        wv_sign_work_week.setIDataCallBack(new IDataCallBack<Week>() {
            @Override
            public void result(Week obj) {
                ToastUtils.showShort(context, obj.getMonth() + obj.getDay());

                // Only a week id of 0 opens the picker; other days only show the toast. The
                // request code 2001 is the one onActivityResult checks for.
                if (obj.getWeekId() == 0) {
                    Intent intent = new Intent(context, CalendarSelectExActivity.class);
                    intent.putExtra("open_type", 1001);
                    startActivityForResult(intent, 2001);
                }
            }
        });
        signAdapter = new SignAdapter(signs, R.layout.item_sign);
        signAdapter.setOnItemClickListener(new OnItemClickListener<Sign>() {
            @Override
            public void onItemClickListener(View view, Sign sign, int position) {
                super.onItemClickListener(view, sign, position);
                if (view.getId() == R.id.tv_item_sign_sign_state) {
                    ToastUtils.showShort(context, "签到");
                    if (dialogSignIn == null)
                        dialogSignIn = DialogUtils.getDialogSignIn(context);

                    dialogSignIn.show();
                    // The state is set to -1 right after show, then the delayed runnable sets it
                    // to 2 after 2000 ms on the looper of the thread that built the Handler.
                    dialogSignIn.setState(-1);

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dialogSignIn.setState(2);
                        }
                    }, 2000);
                } else if (view.getId() == R.id.tv_item_sign_retroactive) {
                    ToastUtils.showShort(context, "补签");

                    Intent intent = new Intent(context, SignRetroactiveExActivity.class);
                    // Passes retroactive type 0 and starts the screen without asking for a result,
                    // so nothing comes back to this fragment from it.
                    intent.putExtra("retroactive_type", 0);
                    startActivity(intent);
                }

            }
        });
        rv_sign_work_state.setAdapter(signAdapter);
        // Content is shown at once because the list was already filled in onCreate.
        loading_sign_work_state.showContent();

        return view;
    }

    /**
     * Adds three sample records with ids 1, 2 and 3, times 10:10, 10:11 and 20:10, and states 1, 2
     * and 3, one each. The list is not cleared here, so each extra call appends three more
     * entries.
     */
    public void initData() {
        Sign sign1 = new Sign();
        sign1.setId(1);
        sign1.setTitle("上班标题");
        sign1.setAddress("签到地址");
        sign1.setSignContent("签到的内容");
        sign1.setTime("10:10");
        sign1.setState(1);
        signs.add(sign1);


        Sign sign2 = new Sign();
        sign2.setId(2);
        sign2.setTitle("上班标题");
        sign2.setAddress("签到地址");
        sign2.setSignContent("签到的内容");
        sign2.setTime("10:11");
        sign2.setState(2);
        signs.add(sign2);

        Sign sign3 = new Sign();
        sign3.setId(3);
        sign3.setTitle("上班标题");
        sign3.setAddress("签到地址");
        sign3.setSignContent("签到的内容");
        sign3.setTime("20:10");
        sign3.setState(3);
        signs.add(sign3);

    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // Relies on onCreateView having already assigned the refresh layout before the fragment
        // first becomes visible.
        srl_sign_work_state.autoRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e(TAG, "选择的日期");
        // Only answers from the date picker are handled, whatever the result code; a null intent
        // leaves the week strip on its current date.
        if (requestCode == 2001) {
            if (data != null) {
                String dateTime = data.getExtras().getString("select_date_time");
                Log.e(TAG, "选择的时间：" + dateTime);
                // The "select_date_time" string is turned into a Calendar by DateTimeUtils, and
                // its time becomes the strip's new date.
                Calendar calendar = DateTimeUtils.stringToCalendar(dateTime);
                wv_sign_work_week.setDate(calendar.getTime());
            }
        }
    }
}
