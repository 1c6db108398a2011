/*
 * Show() builds and shows a new AlertDialog each time, using the message current at that moment.
 * Its positive button finishes the Activity found by unwrapping the constructor's context.
 */
package com.selvono.rxb.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * "Leave without saving?" for the edit screens: Show() asks the question (setContent, by default
 * "确认要退出编辑吗?"); 确定 closes the screen, 取消 stays.
 */
public class QuitConfimDialog {

    private final Context context;
    private String content = "确认要退出编辑吗?";

    public QuitConfimDialog(Context context) {
        this.context = context;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void Show() {
        new AlertDialog.Builder(context)
                .setMessage(content)
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .setPositiveButton("确定", (dialog, which) -> {
                    dialog.dismiss();
                    // The context may be a wrapper such as a ContextThemeWrapper, so it is
                    // unwrapped to reach the Activity; if none is found, the dialog just closes.
                    Activity activity = activityOf(context);
                    if (activity != null) activity.finish();
                })
                .show();
    }

    private static Activity activityOf(Context c) {
        // Follows getBaseContext until it reaches an Activity or a non-wrapper context. An
        // application context therefore yields null.
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return c instanceof Activity ? (Activity) c : null;
    }
}
