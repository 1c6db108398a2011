// Stand-in for ExpandableTextView (com.ctetin.expandabletextviewlibrary, not served): a text view
// whose content may hold self-defined links written [text](extra), shown as tappable text; long
// content is folded to four lines with a tap to unfold ("展开") and fold again ("收起").
package com.ctetin.expandabletextviewlibrary;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.ctetin.expandabletextviewlibrary.app.LinkType;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ExpandableTextView extends AppCompatTextView {

    /** Told which self-defined link was tapped: its text and its extra. */
    public interface OnLinkClickListener {
        void onLinkClickListener(LinkType type, String content, String selfContent);
    }

    private static final Pattern SELF_LINK = Pattern.compile("\\[([^\\[\\]]*)\\]\\(([^()]*)\\)");
    private static final int FOLDED_LINES = 4;
    private static final int LINK_COLOR = Color.parseColor("#FF6699FF");

    private OnLinkClickListener linkClickListener;
    private CharSequence full = "";
    private boolean expanded;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    /**
     * The attributes go only to AppCompatTextView, so this stub reads none of the library's own
     * attributes: the fold stays at four lines, the labels stay "展开" and "收起", and the link colour
     * stays fixed.
     */
    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setLinkClickListener(OnLinkClickListener listener) {
        this.linkClickListener = listener;
    }

    public void setContent(String content) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        String source = content == null ? "" : content;
        Matcher m = SELF_LINK.matcher(source);
        int last = 0;
        while (m.find()) {
            text.append(source, last, m.start());
            final String linkText = m.group(1);
            final String extra = m.group(2);
            int start = text.length();
            text.append(linkText);
            text.setSpan(new Link(() -> {
                if (linkClickListener != null) linkClickListener.onLinkClickListener(LinkType.SELF, linkText, extra);
            }), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            last = m.end();
        }
        text.append(source, last, source.length());
        full = text;
        expanded = false;
        setText(full);
        post(this::fold);
    }

    /** Shows the first lines with "展开" when the content is longer, or all of it with "收起". */
    private void fold() {
        setText(full);
        Layout layout = getLayout();
        if (layout == null || layout.getLineCount() <= FOLDED_LINES) return;
        SpannableStringBuilder shown = new SpannableStringBuilder();
        if (expanded) {
            shown.append(full).append("  ");
            appendToggle(shown, "收起");
        } else {
            int end = layout.getLineEnd(FOLDED_LINES - 1);
            shown.append(full.subSequence(0, Math.max(0, end - 5))).append("...");
            appendToggle(shown, "展开");
        }
        setText(shown);
    }

    private void appendToggle(SpannableStringBuilder text, String label) {
        int start = text.length();
        text.append(label);
        text.setSpan(new Link(() -> {
            expanded = !expanded;
            fold();
        }), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private static final class Link extends ClickableSpan {
        private final Runnable action;

        Link(Runnable action) {
            this.action = action;
        }

        @Override
        public void onClick(@NonNull View widget) {
            action.run();
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(LINK_COLOR);
            ds.setUnderlineText(false);
        }
    }
}
