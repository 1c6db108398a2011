/*
 * Shows a vertical list of 31 rows and keeps one row marked as checked, tracked by
 * checkedPosition. The adapter's convert compares each row's layout position with checkedPosition
 * to set its checked state. The click listener moves checkedPosition and asks the adapter to
 * rebind only the old and new rows, which reruns convert for just those two.
 */
package com.selvono.rxb.mine.test;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvono.rxb.R;
import com.selvono.rxb.base.MyBaseRecyclerAdapter;
import com.selvono.rxb.home.beans.BasicResultBean;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    private static final String ARG_TITLE = "title";
    private String mTitle = ARG_TITLE;
    private List<BasicResultBean> mDatas;
    /**
     * Starts at 0, so the first row shows as checked on the first bind.
     */
    private int checkedPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main1);
        RecyclerView rcvGroupWorkType = findViewById(R.id.rcv_group_work_type);
        rcvGroupWorkType.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
        mDatas = new ArrayList<>();
        // Runs i from 15 to 45, giving 31 rows that all share the same message text.
        for (int i = 15; i < 46; i++) {
            BasicResultBean basicResultBean = new BasicResultBean();
            basicResultBean.setCode(String.valueOf(i));
            basicResultBean.setMsg("zhan");
            mDatas.add(basicResultBean);
        }
        final MyBaseRecyclerAdapter mAdapter = new MyBaseRecyclerAdapter<BasicResultBean>(R.layout.item_dialog_type, mDatas) {
            @Override
            protected void convert(BaseViewHolder helper, BasicResultBean item) {
                helper.setText(R.id.radio2, item.getMsg());
                // The checked state is recomputed on every bind, so a recycled holder never keeps
                // a stale check from an earlier row.
                helper.setChecked(com.quadanix.feedback.R.id.textView, helper.getLayoutPosition() == checkedPosition);

            }
        };
        rcvGroupWorkType.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicking the row that is already checked does nothing.
                if (checkedPosition != position){
                    // The old position is saved before it is overwritten so both rows can be
                    // rebound. For example, with row 0 checked, clicking row 3 rebinds row 0 (now
                    // unchecked) and row 3 (now checked).
                    int lastPosition = checkedPosition;
                    checkedPosition = position;
                    mAdapter.notifyItemChanged(lastPosition);
                    mAdapter.notifyItemChanged(checkedPosition);
                    //更新页面
                }
            }
        });
    }
}
