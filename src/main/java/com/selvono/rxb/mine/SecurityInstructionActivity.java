/*
 * Shows a fixed instructions page in a WebView under a fixed title. Unlike ProtocolActivity, it
 * changes no WebView settings and installs no WebViewClient before loading. The back view finishes
 * the activity, and onDestroy runs destroy to detach and tear down the WebView before the
 * superclass.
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

public class SecurityInstructionActivity extends XActivity {

    @BindView(R.id.text_id)
    TextView textId;
    @BindView(R.id.text)
    WebView mWebView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The title, meaning operating instructions for the management system, is set before the
        // page starts loading.
        textId.setText("管理系统操作说明");
        String url = "https://api.vendor.example/app/website/security.html";//安全说明
        mWebView.loadUrl(url);//加载html连接
    }

    @Override
    protected IPresent mPresenterCreate() {
        return null;
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void startRefresh(boolean isShowLoadingView) {
    }

    @OnClick({R.id.back})
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    public void destroy() {
        // The null check makes destroy return quietly if the field was never bound or has been
        // cleared.
        if (mWebView != null) {
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }

            // Loading is stopped and history and child views are cleared before destroy; an error
            // from destroy itself is ignored so onDestroy continues.
            mWebView.stopLoading();
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.clearView();
            mWebView.removeAllViews();

            try {
                mWebView.destroy();
            } catch (Throwable ex) {
            }
        }
    }

    @Override
    protected void onDestroy() {
        destroy();
        super.onDestroy();
    }
}
