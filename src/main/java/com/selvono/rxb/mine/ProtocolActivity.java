/*
 * Shows one of two agreement pages in a WebView, chosen by the boolean extra isPrivate. True gives
 * the privacy-agreement title and page; false or absent gives the service-agreement ones. The back
 * view finishes the activity, and onDestroy tears the WebView down through destroy before the
 * superclass runs.
 */
package com.selvono.rxb.mine;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.IPresent;
import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.selvono.rxb.R;

public class ProtocolActivity extends XActivity {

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
        // A missing extra defaults to false, so a launch without it shows the service agreement.
        boolean aBoolean = getIntent().getBooleanExtra("isPrivate", false);
        textId.setText(aBoolean ? "用户隐私协议" : "用户服务协议");

        // JavaScript is switched on before the load, and destroy switches it off again.
        mWebView.getSettings().setJavaScriptEnabled(true);
        String url = "https://active.clewm.net/CMX9Zz?qrurl=http://qr04.cn/CMX9Zz&gtype=1&key=YOUR_CLEWM_KEY";//隐私协议
        if (!aBoolean) {
            url = "https://api.vendor.example/app/website/protocols.html";//用户服务协议
        }
        mWebView.loadUrl(url);//加载html连接
        // The client is installed after loadUrl, and link navigation from the page is sent back
        // into this same WebView.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                mWebView.loadUrl(url);
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    @Override
    protected IPresent mPresenterCreate() {
        // Null means no presenter is attached to this screen.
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
        // Detaching from the parent comes first because WebView.destroy expects the view to be out
        // of the view hierarchy.
        if (mWebView != null) {
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }

            mWebView.stopLoading();
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.clearView();
            mWebView.removeAllViews();

            // Any error from destroy is swallowed, so onDestroy still reaches super.onDestroy.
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
