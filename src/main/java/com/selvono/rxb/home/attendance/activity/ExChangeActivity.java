/*
 * Two-choice screen that forwards the int extra "id" it was started with, 0 when absent, under the
 * same key to InstantSchedeuleActivity or ExChangeSchedeuleActivity, depending on which panel is
 * tapped. The back view finishes the screen.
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

public class ExChangeActivity extends XActivity {

    @BindView(R.id.text_id)
    TextView textId;
    /**
     * Read once in initData and passed on unchanged to whichever screen is chosen.
     */
    private int mobileId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_exchange;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        textId.setText("请选择");
        // getIntExtra yields 0 when "id" was not supplied, and that 0 is forwarded as is.
        mobileId = getIntent().getIntExtra("id", 0);
    }

    @Override
    protected IPresent mPresenterCreate() {
        return null;
    }

    @OnClick({R.id.img_back, R.id.constraintInstant, R.id.constraintEXchange})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back://返回
                finish();
                break;
            case R.id.constraintInstant:
                // Launches the next screen without finishing this one, so back from it returns
                // here.
                Router.newIntent(context)
                        .putInt("id", mobileId)
                        .to(InstantSchedeuleActivity.class)
                        .launch();
                break;
            case R.id.constraintEXchange:
                Router.newIntent(context)
                        .putInt("id", mobileId)
                        .to(ExChangeSchedeuleActivity.class)
                        .launch();
                break;
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void startRefresh(boolean isShowLoadingView) {

    }




}
