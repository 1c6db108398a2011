/*
 * Shows a fixed instruction page in a web view below a title, with a back control that closes the
 * screen. No presenter is created. When the activity ends, destroy tears the web view down before
 * the superclass's onDestroy runs.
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

public class ParentInstructionActivity extends XActivity {

    @BindView(R.id.text)
    WebView mWebView;
    @BindView(R.id.text_id)
    TextView textId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us_detail;
    }

    @Override
    protected IPresent mPresenterCreate() {
        return null;
    }

    @Override
    protected void setListener() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Sets the title and starts loading the page; loadUrl returns at once, and the page fills
        // in asynchronously.
        textId.setText("管理系统操作说明");
        mWebView.loadUrl("https://api.app.example/website/parents.html");
    }

    @Override
    public void startRefresh(boolean isShowLoadingView) {

    }

    @Override
    protected void onDestroy() {
        // The web view is torn down first, so its loading has stopped before the superclass
        // teardown runs.
        destroy();
        super.onDestroy();
    }


    @OnClick({R.id.left_image})
    public void onClick(View view) {
        switch (view.getId()) {
            // Both ids finish the activity; the numeric one is the id the generated binding
            // attaches its click listener to.
            case R.id.left_image: case 2131297423:
                finish();
                break;
        }
    }

    @Override
    public void destroy() {
        if (mWebView != null) {
            // 先从父布局移除，再销毁
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }
            // After it is detached, the view is stopped, has JavaScript turned off, and loses its
            // history and child views before destroy is called.
            mWebView.stopLoading();
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.clearView();
            mWebView.removeAllViews();
            // Any error from destroy is swallowed, so onDestroy still goes on to call super.
            try {
                mWebView.destroy();
            } catch (Throwable ex) {

            }
        }
    }
}
