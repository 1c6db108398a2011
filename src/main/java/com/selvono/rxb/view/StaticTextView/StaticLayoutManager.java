package com.selvono.rxb.view.StaticTextView;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

/**
 * Lays a long text out once (StaticLayout, 15sp, #333333) so that a StaticLayoutView can draw it
 * without measuring it again.
 */
public class StaticLayoutManager {

    private final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private Layout layout;

    public StaticLayoutManager(Context context) {
        DisplayUtils.init(context);
        paint.setTextSize(DisplayUtils.sp2px(15));
        paint.setColor(Color.parseColor("#333333"));
    }

    /**
     * Lays `text` out `width` pixels wide (the screen width when the view is not measured yet),
     * at most `maxLines` lines, the last one ellipsized.
     */
    public void initLayout(String text, int width, int maxLines) {
        CharSequence content = text == null ? "" : text;
        int w = width > 0 ? width : DisplayUtils.getDisplayWidth();
        layout = StaticLayout.Builder.obtain(content, 0, content.length(), paint, w)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(0, 1.2f)
                .setMaxLines(maxLines)
                .setEllipsize(TextUtils.TruncateAt.END)
                .build();
    }

    public Layout getLayout() {
        return layout;
    }
}
