/*
 * Shows a monthly dormitory attendance screen, with a radio group that switches between a
 * dormitory grid and a per-person summary. initData first fills the grid from a fixed local list
 * of entries, then installs the radio listener. Each check change toggles the grid's visibility
 * and rewrites the total and anomaly texts with fixed strings. The view fields are filled by
 * DormitoryMonthFragment_ViewBinding from the layout named by getLayoutId.
 */
package com.selvono.rxb.home.attendance.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.layout.XFragment;

import com.chad.library.adapter.base.BaseViewHolder;
import com.selvono.rxb.R;
import com.selvono.rxb.base.MyBaseRecyclerAdapter;
import com.selvono.rxb.home.beans.PersonMessageBean;

import java.util.ArrayList;

public class DormitoryMonthFragment extends XFragment {
    @BindView(R.id.radio_person)
    RadioButton radioPerson;
    @BindView(R.id.radio_show)
    RadioGroup radioShow;
    @BindView(R.id.text_all_tab)
    TextView textAllTab;
    @BindView(R.id.text_all)
    TextView textAll;
    @BindView(R.id.text_anomaly_tab)
    TextView textAnomalyTab;
    @BindView(R.id.text_anomaly)
    TextView textAnomaly;
    @BindView(R.id.recyclerView_dormitory)
    RecyclerView recyclerViewDormitory;
    /**
     * Stays null until intRecycler creates it. It is filled before the adapter is built with it.
     */
    private ArrayList<PersonMessageBean.ReturnValuebean> personDataList;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dormitory_month;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The grid is configured before the listener is attached, so a check change only toggles
        // the visibility of a RecyclerView that already has its layout manager and adapter.
        intRecycler();
        //设置单选框监听
        radioShow.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Both branches write the same anomaly text. They differ in which of the grid and
                // the total label is shown. For example, checking radio_person hides the grid,
                // shows textAllTab as the total label and puts the person count into textAll. Any
                // other id leaves every view unchanged.
                switch (checkedId) {
                    case R.id.radio_dormitory:
                        recyclerViewDormitory.setVisibility(View.VISIBLE);
                        textAllTab.setVisibility(View.GONE);
                        textAll.setText("共21个寝室");
                        textAnomaly.setText("3个");
                        break;
                   case R.id.radio_person:
                        recyclerViewDormitory.setVisibility(View.GONE);
                        textAllTab.setVisibility(View.VISIBLE);
                        textAllTab.setText("总人数:");
                        textAll.setText("33人");
                        textAnomaly.setText("3个");
                        break;

                }
            }
        });
    }

    /**
     * The order matters here. The list has to exist and hold its entries before the adapter is
     * constructed with it. The grid lays out four cells per row, so the nine test entries fill
     * three rows of 4, 4 and 1.
     */
    private void intRecycler() {
        personDataList = new ArrayList<>();
        setTempData();
        recyclerViewDormitory.setLayoutManager(new GridLayoutManager(context.getApplicationContext(),4));

        // Declares that adapter changes do not change the RecyclerView's own size, so it can skip
        // re-measuring itself when items change.
        recyclerViewDormitory.setHasFixedSize(true);
        MyBaseRecyclerAdapter adapter = new MyBaseRecyclerAdapter<PersonMessageBean.ReturnValuebean>(R.layout.item_dialog_type, personDataList) {
            @Override
            protected void convert(BaseViewHolder helper, PersonMessageBean.ReturnValuebean item) {
                // Each cell writes the entry's class name into the radio2 view of the
                // item_dialog_type layout.
                helper.setText(R.id.radio2,item.getClassName());
            }
        };
        recyclerViewDormitory.setAdapter(adapter);
    }

    //测试数据
    public void setTempData() {
        PersonMessageBean.ReturnValuebean studentBean = new PersonMessageBean.ReturnValuebean();
        studentBean.setUserName("数据请求失败");
        personDataList.add(studentBean);
        PersonMessageBean.ReturnValuebean studentBean1 = new PersonMessageBean.ReturnValuebean();
        studentBean1.setUserName(" 从上面");
        personDataList.add(studentBean1);
        PersonMessageBean.ReturnValuebean studentBean2 = new PersonMessageBean.ReturnValuebean();
        studentBean2.setUserName("的函数");
        personDataList.add(studentBean2);
        PersonMessageBean.ReturnValuebean studentBean3 = new PersonMessageBean.ReturnValuebean();
        studentBean3.setUserName("我们可");
        personDataList.add(studentBean3);
        PersonMessageBean.ReturnValuebean studentBean4 = new PersonMessageBean.ReturnValuebean();
        studentBean4.setUserName("以看到");
        personDataList.add(studentBean4);
        PersonMessageBean.ReturnValuebean studentBean5 = new PersonMessageBean.ReturnValuebean();
        studentBean5.setUserName("的是红");
        personDataList.add(studentBean5);
        PersonMessageBean.ReturnValuebean studentBean6 = new PersonMessageBean.ReturnValuebean();
        studentBean6.setUserName("这样使");
        personDataList.add(studentBean6);
        PersonMessageBean.ReturnValuebean studentBean7 = new PersonMessageBean.ReturnValuebean();
        studentBean7.setUserName("中的状态");
        personDataList.add(studentBean7);
        PersonMessageBean.ReturnValuebean studentBean8 = new PersonMessageBean.ReturnValuebean();
        studentBean8.setUserName("身的选");
        personDataList.add(studentBean8);
    }

    @Override
    protected int getStateLayoutID() {
        // Android never assigns 0 as a resource id, so this returns no state layout.
        // getPullRefreshLayoutID does the same for the refresh layout.
        return 0;
    }

    @Override
    protected int getPullRefreshLayoutID() {
        return 0;
    }

    @Override
    public void startRefresh(boolean pullToRefresh) {

    }

    @Override
    protected void setListener() {

    }

    @OnClick({R.id.text_anomaly, R.id.text_all})
    public void onClick(View view) {
        // Both bound ids reach this switch, but neither branch does anything, so clicks on the
        // total and anomaly texts have no effect.
        switch (view.getId()) {
            case R.id.text_anomaly:
                break;
            case R.id.text_all:
                break;
        }
    }
}
