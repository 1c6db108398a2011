package com.selvono.rxb.mine;

import android.os.Bundle;
import android.text.TextUtils;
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

/**
 * A web page named by the opener: extra "url" (a Home banner's school link, the points
 * regulations) and, optionally, "title".
 */
public class RegulationsActivity extends XActivity {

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
        String title = getIntent().getStringExtra("title");
        textId.setText(TextUtils.isEmpty(title) ? "详情" : title);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this page.
        mWebView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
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
    protected void onDestroy() {
        if (mWebView != null) {
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }
            mWebView.stopLoading();
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
