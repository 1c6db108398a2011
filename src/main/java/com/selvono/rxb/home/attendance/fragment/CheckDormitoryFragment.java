package com.selvono.rxb.home.attendance.fragment;

import android.os.Bundle;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.mvp.layout.XFragment;

import com.selvono.rxb.R;

/**
 * The roll-call tab of the dormitory attendance (CheckDormitoryActivity). The dormitory roll call
 * is not offered in this version (AutoCheckActivity answers its entry with "正在开发中..."), so the
 * tab says so.
 */
public class CheckDormitoryFragment extends XFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_check_dormitory;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        TextView textTip = rootView.findViewById(R.id.textTip);
        textTip.setText("正在开发中...");
    }
}
