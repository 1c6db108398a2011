// Stand-in for StateLayout (com.fingdo.statelayout, not served): a frame around its content (the
// children given in the layout) that shows the content or, in its place, a loading, empty, error,
// no-network or timeout view; tapping one of the last four asks the listener to load again.
package com.fingdo.statelayout;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class StateLayout extends FrameLayout {

    /** Told when the user taps a state view to try again. */
    public interface OnViewRefreshListener {
        void refreshClick();

        /**
         * Nothing in this stub ever calls loginClick, because it has no login state view; only
         * refreshClick is reached, from the message view.
         */
        void loginClick();
    }

    private final List<View> contentViews = new ArrayList<>();
    private View loadingView;
    private TextView messageView;
    private OnViewRefreshListener refreshListener;
    private boolean useAnimation;

    public StateLayout(Context context) {
        this(context, null);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) contentViews.add(getChildAt(i));
    }

    public void setUseAnimation(boolean useAnimation) {
        this.useAnimation = useAnimation;
    }

    public void setRefreshListener(OnViewRefreshListener listener) {
        this.refreshListener = listener;
    }

    /** The view shown while loading; callers pass false as the second argument. */
    public void setLoadingView(View view, boolean ignored) {
        if (loadingView != null) removeView(loadingView);
        loadingView = view;
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) parent.removeView(view);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        view.setVisibility(GONE);
    }

    public void showContentView() {
        showOnly(contentViews);
    }

    public void showLoadingView() {
        if (loadingView == null) {
            LinearLayout box = new LinearLayout(getContext());
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER);
            box.addView(new ProgressBar(getContext()));
            TextView text = new TextView(getContext());
            text.setText("加载中...");
            box.addView(text);
            addView(box, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            loadingView = box;
        }
        List<View> shown = new ArrayList<>();
        shown.add(loadingView);
        showOnly(shown);
    }

    public void showEmptyView() {
        showEmptyView("暂无数据");
    }

    public void showEmptyView(String msg) {
        showMessage(msg);
    }

    public void showErrorView() {
        showErrorView("加载失败，点击重试");
    }

    public void showErrorView(String msg) {
        showMessage(msg);
    }

    public void showNoNetworkView() {
        showNoNetworkView("网络未连接，点击重试");
    }

    public void showNoNetworkView(String msg) {
        showMessage(msg);
    }

    public void showTimeoutView() {
        showTimeoutView("加载超时，点击重试");
    }

    public void showTimeoutView(String msg) {
        showMessage(msg);
    }

    /**
     * The empty, error, no-network and timeout states share this one view and the same grey
     * square, so here they differ only in their message, and a tap in any of them calls
     * refreshClick; the library gives each state its own view and picture.
     */
    private void showMessage(String msg) {
        if (messageView == null) {
            messageView = new TextView(getContext());
            messageView.setGravity(Gravity.CENTER);
            // the state's picture above its message, as the library shows one (also when the message is empty)
            GradientDrawable picture = new GradientDrawable();
            picture.setColor(0xFFBDBDBD);
            int size = (int) (48 * getResources().getDisplayMetrics().density);
            picture.setSize(size, size);
            messageView.setCompoundDrawablesWithIntrinsicBounds(null, picture, null, null);
            messageView.setOnClickListener(v -> {
                if (refreshListener != null) refreshListener.refreshClick();
            });
            addView(messageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        messageView.setText(msg);
        List<View> shown = new ArrayList<>();
        shown.add(messageView);
        showOnly(shown);
    }

    private void showOnly(List<View> shown) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean visible = shown.contains(child);
            if (visible && child.getVisibility() != VISIBLE && useAnimation) {
                child.setAlpha(0f);
                child.animate().alpha(1f).setDuration(200).start();
            }
            child.setVisibility(visible ? VISIBLE : GONE);
        }
    }
}
