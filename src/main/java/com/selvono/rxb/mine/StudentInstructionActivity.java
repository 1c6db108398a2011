/*
 * Loads a fixed remote help page into a WebView under a fixed title, on a screen whose only
 * control is a back button. XActivity drives the lifecycle: getLayoutId names the layout, the two
 * view fields are bound from it, initData fills them, and mPresenterCreate supplies no presenter.
 * On exit, onDestroy takes the WebView apart before the base class runs its own teardown.
 */
package com.selvono.rxb.mine;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.IPresent;
import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.selvono.rxb.R;

public class StudentInstructionActivity extends XActivity {


    /**
     * Both view fields are set by StudentInstructionActivity_ViewBinding, so they stay null until
     * binding has run.
     */
    @BindView(R.id.text_id)
    TextView textId;
    @BindView(R.id.text)
    WebView mWebView;


    @Override
    public void initData(Bundle savedInstanceState) {
        textId.setText("管理系统操作说明");
        mWebView.loadUrl("https://api.app-host.example/website/students.html");
    }


    @Override
    protected IPresent mPresenterCreate() {
        // Returns no presenter, because the screen only shows a page and loads no data of its own.
        return null;
    }

    @Override
    protected void setListener() {

    }


    @OnClick(R.id.back)
    public void onClick(View view) {
        if(view.getId() == R.id.back){
           finish();
       }
    }

    @Override
    public void startRefresh(boolean isShowLoadingView) {

    }


    // Detaches and tears down the WebView to avoid leaking it
    @Override
    public void destroy() {

        if (mWebView != null) {

            // WebView.destroy expects the view to be out of the view hierarchy, so it is detached
            // from its parent before the teardown calls.
            ViewParent parent = mWebView.getParent();

            if (parent != null) {

                ((ViewGroup) parent).removeView(mWebView);

            }

            mWebView.stopLoading();

            mWebView.getSettings().setJavaScriptEnabled(false);

            mWebView.clearHistory();

            mWebView.clearView();

            mWebView.removeAllViews();

            // Anything thrown by destroy is swallowed, so onDestroy still goes on to
            // super.onDestroy.
            try {

                mWebView.destroy();

            } catch (Throwable ex) {

            }

        }

    }

    @Override
    protected void onDestroy() {

        // Runs before super.onDestroy, so mWebView is still set when it is taken apart.
        destroy();

        super.onDestroy();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us_detail;
    }

}
