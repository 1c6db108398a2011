// Stand-in for LoadingLayout (ezy.ui.layout, czy1121; not served): a frame around its content
// (the child given in the layout) that shows either the content or an empty view in its place.
package ezy.ui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

public class LoadingLayout extends FrameLayout {

    private View contentView;
    private int emptyLayoutId;
    private View emptyView;
    private CharSequence emptyText = "暂无数据";

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) contentView = getChildAt(0);
    }

    /** The layout shown when empty; its (first) text view shows the empty text. */
    public LoadingLayout setEmpty(@LayoutRes int id) {
        if (emptyLayoutId != id) {
            emptyLayoutId = id;
            if (emptyView != null) {
                removeView(emptyView);
                emptyView = null;
            }
        }
        return this;
    }

    public LoadingLayout setEmptyText(String value) {
        emptyText = value;
        if (emptyView != null) applyEmptyText();
        return this;
    }

    public void showContent() {
        show(contentView);
    }

    public void showEmpty() {
        if (emptyView == null) {
            if (emptyLayoutId != 0) {
                emptyView = LayoutInflater.from(getContext()).inflate(emptyLayoutId, this, false);
            } else {
                TextView text = new TextView(getContext());
                text.setGravity(Gravity.CENTER);
                emptyView = text;
                emptyView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            addView(emptyView);
            applyEmptyText();
        }
        show(emptyView);
    }

    private void applyEmptyText() {
        // The empty text goes into the first TextView found depth first in the empty view, where
        // the library writes it to the view with its own empty-text id.
        TextView text = firstText(emptyView);
        if (text != null) text.setText(emptyText);
    }

    private static TextView firstText(View view) {
        if (view instanceof TextView) return (TextView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = firstText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private void show(View shown) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == shown ? VISIBLE : GONE);
        }
    }
}
