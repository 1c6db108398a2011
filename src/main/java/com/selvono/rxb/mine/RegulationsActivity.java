package com.selvono.rxb.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebViewClient;

/**
 * A web page named by the opener: extra "url" (a Home banner's school link, the points
 * regulations) and, optionally, "title". The page, the back button and the WebView's teardown are
 * ProtocolActivity's.
 */
public class RegulationsActivity extends ProtocolActivity {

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
}
