/*
 * Shows a loading dialog with an optional message and spinner, styled by R.style.WinDialog and
 * built from R.layout.ui_dialog_loading. An optional LoadingListener is told before the dialog is
 * shown or dismissed, so callers can react to both changes. Touch-down events return false without
 * the default handling, and the back key does nothing, so neither of them closes the dialog.
 */
package com.selvono.rxb.base.myview;

import android.app.Dialog;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selvono.rxb.R;

public class LoadingDialog extends Dialog {
    private TextView mTextView;
    private final ProgressBar mprogress;
    private LoadingListener listener;

    public LoadingDialog(Context context) {
        super(context, R.style.WinDialog);
        this.setContentView(R.layout.ui_dialog_loading);
        mTextView = (TextView) findViewById(android.R.id.message);
        mprogress = (ProgressBar) findViewById(android.R.id.progress);
    }

    public void setListener(LoadingListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        // The listener runs before super.show(), so it is called while the dialog is not yet
        // showing; when no listener is set, the dialog still shows.
        if (listener != null) {
            listener.showListener();
        }
        super.show();
    }

    @Override
    public void dismiss() {
        if (listener != null) {
            listener.dismissListener();
        }
        super.dismiss();
    }

    public void setText(String s){
        if(mTextView!=null){
            mTextView.setText(s);
            mTextView.setVisibility(View.VISIBLE);
        }
    }
    public void setText(int res){
        if(mTextView!=null){
            mTextView.setText(res);
            mTextView.setVisibility(View.VISIBLE);
        }
    }

    public void setProssDustionVisiable(boolean isVisiable) {
        if (isVisiable) {
            mprogress.setVisibility(View.VISIBLE);
        } else {
            mprogress.setVisibility(View.GONE);
        }

    }

    //点击外面的时候不消失
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning false for ACTION_DOWN skips Dialog's default handling of that event,
                // while every other action still reaches super.onTouchEvent.
                return false;
        }
        return super.onTouchEvent(event);
    }

    //点返回时不消失
    @Override
    public void onBackPressed() {
    }

    public interface LoadingListener {
        public void showListener();

        public void dismissListener();
    }
}
