// Stand-in for LCRapidDevelop's video player (com.xiaochao.lcrapiddeveloplibrary.Video, not
// served): the player with a title bar (back button and title) over the video.
package com.xiaochao.lcrapiddeveloplibrary.Video;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Adds a title bar with a back button and the title over the player. Unlike the library's standard
 * player, this stub has no loading spinner and no bottom progress bar.
 */
public class JCVideoPlayerStandard extends JCVideoPlayer {

    private final ImageView backButton;
    private final TextView titleTextView;

    public JCVideoPlayerStandard(Context context) {
        this(context, null);
    }

    public JCVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        backButton.setOnClickListener(v -> {
            release();
            if (getContext() instanceof Activity) ((Activity) getContext()).onBackPressed();
        });
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        titleBar.addView(backButton);
        titleBar.addView(titleTextView);
        addView(titleBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    @Override
    public boolean setUp(String url, Object... objects) {
        boolean set = super.setUp(url, objects);
        if (set) titleTextView.setText(objects.length > 0 && objects[0] != null ? objects[0].toString() : "");
        return set;
    }

    /** Hides the back button (leave the page) of the title bar. */
    public void setBackGone() {
        backButton.setVisibility(View.GONE);
    }
}
