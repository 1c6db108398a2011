// Stand-in for SuperTextView (com.allen.library, lygttpod), which no registry serves: a bar with an icon
// and a text on the left, a text in the centre and one on the right (a title bar).
package com.allen.library;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class SuperTextView extends RelativeLayout {
    private ImageView leftIconIV;
    private TextView leftTextView;
    private TextView centerTextView;
    private TextView rightTextView;

    public interface OnLeftImageViewClickListener {
        void onClickListener(ImageView imageView);
    }

    public SuperTextView(Context context) {
        super(context);
        init();
    }

    /**
     * The attrs reach only RelativeLayout, so custom XML attributes such as the left, centre and
     * right texts are never read, unlike the library, which applies them from the layout.
     */
    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        int minHeight = (int) (48 * getResources().getDisplayMetrics().density);
        setMinimumHeight(minHeight);

        leftIconIV = new ImageView(getContext());
        leftIconIV.setId(generateViewId());
        // The left icon is always this platform drawable, while the library takes its left icon
        // from the layout's attributes.
        leftIconIV.setImageResource(android.R.drawable.ic_media_previous);
        leftIconIV.setContentDescription("返回");
        leftIconIV.setPadding(pad, 0, pad, 0);
        LayoutParams iconLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        iconLp.addRule(ALIGN_PARENT_LEFT);
        iconLp.addRule(CENTER_VERTICAL);
        addView(leftIconIV, iconLp);

        leftTextView = text(Gravity.CENTER_VERTICAL | Gravity.LEFT, 15);
        LayoutParams leftLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        leftLp.addRule(RIGHT_OF, leftIconIV.getId());
        leftLp.addRule(CENTER_VERTICAL);
        addView(leftTextView, leftLp);

        centerTextView = text(Gravity.CENTER, 17);
        LayoutParams centerLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        centerLp.addRule(CENTER_IN_PARENT);
        addView(centerTextView, centerLp);

        rightTextView = text(Gravity.CENTER_VERTICAL | Gravity.RIGHT, 15);
        rightTextView.setPadding(0, 0, pad, 0);
        LayoutParams rightLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightLp.addRule(ALIGN_PARENT_RIGHT);
        rightLp.addRule(CENTER_VERTICAL);
        addView(rightTextView, rightLp);
    }

    private TextView text(int gravity, int sizeSp) {
        TextView tv = new TextView(getContext());
        tv.setGravity(gravity);
        tv.setTextColor(Color.BLACK);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        tv.setSingleLine();
        return tv;
    }

    public SuperTextView setLeftString(CharSequence string) {
        leftTextView.setText(string);
        return this;
    }

    public SuperTextView setCenterString(CharSequence string) {
        centerTextView.setText(string);
        return this;
    }

    public SuperTextView setRightString(CharSequence string) {
        rightTextView.setText(string);
        return this;
    }

    public String getCenterString() {
        return centerTextView.getText().toString();
    }

    public ImageView getLeftIconIV() {
        return leftIconIV;
    }

    public SuperTextView setLeftImageViewClickListener(OnLeftImageViewClickListener listener) {
        if (listener == null) leftIconIV.setOnClickListener(null);
        else leftIconIV.setOnClickListener(v -> listener.onClickListener(leftIconIV));
        return this;
    }
}
