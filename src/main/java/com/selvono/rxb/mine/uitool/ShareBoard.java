/*
 * Builds a bottom-anchored Dialog in code on each show(). The added entries are copied and sorted
 * by index, and each becomes a text row under which a 取消 row sits. The listener and the last
 * dialog live in fields, so the callback should be set before a row can be tapped. A second show()
 * closes a board that is still open before it builds the new one.
 */
package com.selvono.rxb.mine.uitool;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A board at the bottom of the screen offering ways to pass on a code or link (the invite code,
 * the company invitation); picking one tells the ShareBoardlistener, with the label and code that
 * show() was given, and closes the board. A board to which no entry was added offers "复制链接".
 */
public class ShareBoard {
    private final Activity activity;
    private final List<SnsPlatform> platforms = new ArrayList<>();
    private ShareBoardlistener listener;
    /**
     * The board last shown, kept only so that the next show() can close it.
     */
    private Dialog dialog;

    public ShareBoard(Activity activity) {
        this.activity = activity;
    }

    public static SnsPlatform createSnsPlatform(String keyword, String showWord, String icon, String grayIcon, int index) {
        return new SnsPlatform(keyword, showWord, icon, grayIcon, index);
    }

    public void addPlatform(SnsPlatform platform) {
        platforms.add(platform);
    }

    public void setShareboardclickCallback(ShareBoardlistener listener) {
        this.listener = listener;
    }

    public void show(final String codeType, final String codeMessage) {
        // Showing a dialog over an activity that is finishing can fail, so show() does nothing
        // then.
        if (activity.isFinishing()) {
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Works on a copy, so the default entry and the sort never change platforms; with nothing
        // added the board shows only "复制链接" and 取消.
        List<SnsPlatform> entries = new ArrayList<>(platforms);
        if (entries.isEmpty()) {
            entries.add(createSnsPlatform("jiguang_socialize_text_cp_link", "复制链接", "jiguang_socialize_copy", "jiguang_socialize_copy", 0));
        }
        // Lower index first: entries added with index 2 and then 0 show as 0, 2. Collections.sort
        // is stable, so equal indexes keep the order they were added in.
        Collections.sort(entries, (a, b) -> Integer.compare(a.index, b.index));

        final Dialog board = new Dialog(activity);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        int pad = dp(16);
        for (final SnsPlatform platform : entries) {
            TextView item = new TextView(activity);
            item.setText(platform.showWord);
            item.setTextSize(16);
            item.setGravity(Gravity.CENTER);
            item.setPadding(pad, pad, pad, pad);
            // Closes the board first, then passes the listener the entry, its keyword and the
            // codeType and codeMessage captured by this show() call. With no listener set, a tap
            // only closes the board.
            item.setOnClickListener(v -> {
                board.dismiss();
                if (listener != null) {
                    listener.onclick(platform, platform.keyword, codeType, codeMessage);
                }
            });
            content.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        TextView cancel = new TextView(activity);
        cancel.setText("取消");
        cancel.setTextSize(16);
        cancel.setGravity(Gravity.CENTER);
        cancel.setPadding(pad, pad, pad, pad);
        cancel.setOnClickListener(v -> board.dismiss());
        content.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // A window feature has to be requested before setContentView, so this line must stay above
        // it.
        board.requestWindowFeature(Window.FEATURE_NO_TITLE);
        board.setContentView(content);
        Window window = board.getWindow();
        if (window != null) {
            // The transparent background, bottom gravity and full width make the white column sit
            // flush along the bottom edge.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog = board;
        board.show();
    }

    /**
     * Turns dp into pixels using the screen density, e.g. 16 dp at density 2.75 gives 44 px.
     */
    private int dp(int value) {
        return Math.round(value * activity.getResources().getDisplayMetrics().density);
    }
}
