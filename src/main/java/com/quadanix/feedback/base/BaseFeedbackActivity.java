/*
 * Base for feedback screens: onCreate sets the subclass's layout, then calls initView and then
 * initViewListener, so listeners are attached to views that already exist. Clicks do nothing
 * unless a subclass overrides onClick.
 */
package com.quadanix.feedback.base;

import android.os.Bundle;
import android.view.View;

import com.quadanix.common.base.BaseActivity;
import com.quadanix.common.utils.ToastUtils;

public abstract class BaseFeedbackActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(getLayoutId());

        initView();

        initViewListener();
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public abstract void initView();

    public abstract void initViewListener();

    public abstract int getLayoutId();

    /**
     * Shows a short toast through the context field inherited from BaseActivity.
     */
    public void showMessage(String message) {
        ToastUtils.showShort(context, message);
    }
}
