/*
 * Builds a composite check-in indicator. initView inflates circular_sub_view, keeps its two labels
 * and an inner progress view from the attendance package, and adds the layout to this view.
 * Callers show or hide the inner view with startPro and stopPro and set the labels. They switch
 * state through setEnabled, setError and the two-argument setTypeText, each of which also sets the
 * background drawable of the inflated layout.
 */
package com.selvono.rxb.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvono.rxb.R;

public class CircularProgressView extends RelativeLayout {
    private  com.selvono.rxb.home.attendance.student.view.CircularProgressView imagEndDiscraption;
    private  View subView;
    private  TextView textType;
    private  TextView textDate;

    public CircularProgressView(Context context) {
        super(context);
        initView();
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CircularProgressView(Context context, AttributeSet attrs, int defStyleAttr ) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        subView = LayoutInflater.from(getContext()).inflate(R.layout.circular_sub_view, null);
         textType = subView.findViewById(R.id.text_type);
         textDate = subView.findViewById(R.id.text_date);
         imagEndDiscraption = subView.findViewById(R.id.imagEndDiscraption);
        imagEndDiscraption.setOnVisibilityChangeListener(new com.selvono.rxb.home.attendance.student.view.CircularProgressView.OnVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visbility) {
                String text = (String) textType.getText();
                // Only when the inner view reports GONE while the label still reads "签到中..." does
                // the label switch to "没扫描到"; any other label text is kept.
                if (visbility == View.GONE && !TextUtils.isEmpty(text) && text.equals("签到中...")){
                    textType.setText("没扫描到");
                }
            }
        });
        // Inflated with a null root, the layout has no params of its own. -1 is MATCH_PARENT, so
        // it fills this view in both directions.
        LayoutParams subViewlayoutParams = new LayoutParams(-1, -1);
        subView.setLayoutParams(subViewlayoutParams);
        addView(subView);
    }
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // This resets the background on every call, so a caller that wants another drawable must
        // set it afterwards.
        subView.setBackgroundResource(R.drawable.bg_circle2circle_text);
        textType.setEnabled(enabled);
        subView.setEnabled(enabled);
        textDate.setEnabled(enabled);
        imagEndDiscraption.setEnabled(enabled);
    }

    public void setError(){
        textType.setText("未签到");
        setEnabled(false);
        // This must follow setEnabled, which would otherwise overwrite the red background with the
        // default one.
        subView.setBackgroundResource(R.drawable.bg_circle2circle_red_text);
        }

    public void startPro() {
        imagEndDiscraption.setVisibility(View.VISIBLE);
    }
    public  void stopPro() {
        imagEndDiscraption.setVisibility(View.GONE);
    }

    public void setProgressTitle(String msg) {
        textDate.setText(msg);
    }

    public void setTypeText(String msg) {
        textType.setText(msg);
    }

    public void setTypeText(String msg, boolean enable) {
        subView.setEnabled(false);
        subView.setBackgroundResource(R.drawable.bg_circle2circle_text_able);
        // Calls the superclass directly so the overridden setEnabled does not replace the _able
        // background just set.
        super.setEnabled(false);
        imagEndDiscraption.setEnabled(false);
        textType.setText(msg);
    }
}
