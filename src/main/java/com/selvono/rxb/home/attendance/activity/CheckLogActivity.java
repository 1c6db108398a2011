/*
 * Shows a screen with a fixed title that leads on to the class and dormitory record screens. The
 * layout comes from getLayoutId and the title is set in initData. onClick, bound to three views,
 * either closes this screen or starts one of the two other activities through Router.
 */
package com.selvono.rxb.home.attendance.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.IPresent;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.selvono.rxb.R;

public class CheckLogActivity extends XActivity {

    @BindView(R.id.text_id)
    TextView textId;

    @Override
    public void initData(Bundle savedInstanceState) {
        textId.setText("点名记录");
    }

    @OnClick({R.id.action_back, R.id.constraint_class, R.id.constraint_dormitory})
    public void onClick(View view) {
        // The branch is picked by view id. A click from any other view matches no case and does
        // nothing.
        switch (view.getId()) {
            case R.id.action_back:
                finish();
                break;
            case R.id.constraint_class:
                Router.newIntent(context)
                        .to(CheckClassActivity.class)
                        .launch();
                break;
            case R.id.constraint_dormitory:
                Router.newIntent(context)
                        .to(CheckDormitoryActivity.class)
                        .launch();
                break;
        }
    }


    @Override
    public void startRefresh(boolean isShowLoadingView) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_log;
    }

    @Override
    protected IPresent mPresenterCreate() {
        return null;
    }
}
