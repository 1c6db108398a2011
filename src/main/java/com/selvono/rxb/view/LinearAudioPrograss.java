/*
 * Shows an audio clip bar with a duration label, a sound icon and a delete icon that starts
 * hidden. A boolean style attribute picks which of two layouts is inflated. The constructor reads
 * that attribute, then initLayout inflates the layout and finds the child views, so the setters
 * work only after construction. setAudioTime writes the duration text and widens the label in
 * proportion to the clip length.
 */
package com.selvono.rxb.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvono.rxb.R;

public class LinearAudioPrograss extends LinearLayout {

    private ImageView imgDeleteAudio;
    private TextView textAudioTime;
    public ImageView audioSound;

    public LinearAudioPrograss(Context context) {
        this(context, null);
    }

    public LinearAudioPrograss(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinearAudioPrograss(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.LinearAudioPrograss);
        // Reads the first attribute of the styleable array; when attrs is null or the attribute is
        // absent, it defaults to true and the left layout is used.
        boolean showStart = mTypedArray.getBoolean(0, true);

        mTypedArray.recycle();

        initLayout(context, showStart);
    }


    private void initLayout(Context context, boolean showLeft) {
        View view;
        if (showLeft) {
            view = LayoutInflater.from(context).inflate(R.layout.linearaudioprograss, null);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.linearaudioprograss_right, null);
        }

        // The findViewById calls below search this view's children, so the inflated view has to be
        // added first.
        addView(view);
        this.audioSound = (ImageView) findViewById(R.id.iv_audio_sound);
        textAudioTime = (TextView) findViewById(R.id.textAudioTime);
        imgDeleteAudio = (ImageView) findViewById(R.id.imgDeleteAudio);
        // No method in this class makes the delete icon visible again.
        imgDeleteAudio.setVisibility(View.GONE);
    }


    /**
     * 删除监听事件
     */
    public void setDeleteListener(OnClickListener onClickListener) {
        // A null listener is ignored, so any listener set earlier stays in place.
        if (onClickListener != null) {
            imgDeleteAudio.setOnClickListener(onClickListener);
        }
    }


    public void setAudioTime(int audioTime) {
        // Two single quotes follow the number, so 5 shows as 5''.
        textAudioTime.setText(audioTime + "''");
        setAudioLayoutWidth(textAudioTime, audioTime);
    }


    public void setAudioLayoutWidth(View view, long audioTime) {

        // The width is 4 dp per second, clamped to 60–240 dp: 5 s gives 20, raised to 60; 30 s
        // gives 120; 90 s gives 360, cut to 240.
        float second = audioTime * 4;
        //设置最小值
        if (second < 60) {
            second = 60;
        } else if (second > 240) {
            second = 240;
        }
        int minlength = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                second, getContext().getResources().getDisplayMetrics()
        );
        // The view must already have layout params, which it does once it is attached to a parent.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = minlength;
        view.setLayoutParams(layoutParams);

    }

}
