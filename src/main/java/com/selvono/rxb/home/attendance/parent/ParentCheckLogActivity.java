/*
 * A menu screen that sets its title and routes taps: the back arrow finishes the activity, and two
 * entries open CheckClassLogActivity and CountOfGradeActivity through Router.
 */
package com.selvono.rxb.home.attendance.parent;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.IPresent;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.selvono.rxb.R;
import com.selvono.rxb.home.attendance.activity.CountOfGradeActivity;

public class ParentCheckLogActivity extends XActivity {


    @BindView(R.id.textId)
    TextView textId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_parent_check_log;
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        textId.setText("自动点名");
    }

    @Override
    protected IPresent mPresenterCreate() {
        return null;
    }


    @Override
    public void startRefresh(boolean action) {

    }

    /**
     * These ids must match the listeners wired in ParentCheckLogActivity_ViewBinding; the
     * constraint_dormitory branch receives clicks but starts nothing.
     */
    @OnClick({R.id.ivTitleLeft, R.id.constraint_class, R.id.constraint_my_check, R.id.constraint_dormitory})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivTitleLeft:
                finish();
                break;
            case R.id.constraint_class:
                  Router.newIntent(context).to(CheckClassLogActivity.class).launch();
                break;
            //我的点名统计
            case R.id.constraint_my_check:
                Router.newIntent(context).to(CountOfGradeActivity.class).launch();
                break;
            case R.id.constraint_dormitory:

                break;
        }
    }
}
