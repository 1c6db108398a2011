/*
 * A WebView that reports a tap to its own listener when a touch lifts near the height where it
 * went down. Every event is still passed on to WebView's normal handling. The view is always built
 * on the application context. The down position is saved in fields and compared on the matching
 * up.
 */
package com.selvono.rxb.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.webkit.WebView;

public class MyWebView extends WebView {

    private OnClickListener onClickListener;
    private Context context;

    public MyWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context.getApplicationContext(), attrs, defStyle);
        // Kept so the touch slop can be looked up for this context.
        this.context = context.getApplicationContext();
    }


    public MyWebView(Context context, AttributeSet attrs) {
        super(context.getApplicationContext(), attrs);
        this.context = context.getApplicationContext();
    }

    public MyWebView(Context context) {
        super(context.getApplicationContext());
        this.context = context.getApplicationContext();
    }

    private float oldX;
    private float oldY;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Saves the start point for the matching ACTION_UP. oldX is stored, but only the
            // vertical distance is checked.
            oldX = event.getX();
            oldY = event.getY();

        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float newX = event.getX();
            float newY = event.getY();

            // Only vertical movement counts. With a slop of 8 px, a lift within 16 px vertically
            // is a tap, even after a long horizontal swipe.
            if (Math.abs(oldY - newY) < ViewConfiguration.get(context).getScaledTouchSlop() * 2) {
                //判断滑动的位置
                if ((onClickListener != null)) {
                    onClickListener.onClick();
                }
            }
        }
        // Returns WebView's result whether or not the listener fired, so scrolling and link
        // handling keep working.
        return super.onTouchEvent(event);
    }

    /**
     * 设置监听事件
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * 取消监听事件
     */
    public void unRegesitListener() {
        // After clearing, taps are no longer reported, but touches still reach WebView.
        this.onClickListener = null;
    }


    public interface OnClickListener {

        public void onClick();
    }

}
