/*
 * A text view that shows a drawable on its left, opens a date picker and writes the chosen date
 * back as its text. onTouchEvent calls the listener stored by the overridden setOnClickListener
 * when a touch is released inside the view's bounds. The separate onClick method opens the picker,
 * which is built once and reused. Each pick is reformatted with the format field and reported,
 * along with a yyyy-MM-dd copy, to the IDateTime callback.
 */
package com.quadanix.attendance.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.quadanix.attendance.R;
import com.quadanix.common.utils.DateTimeUtils;
import com.quadanix.common.widget.CustomDatePickerSign;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TextViewDate extends TextView {

    public TextViewDate(Context context) {
        super(context);
        this.context = context;
        Drawable drawable = getResources().getDrawable(R.drawable.kq_shijian_ioc);

        // The one-argument constructor sizes the icon to 60 by 60 pixels, while the XML
        // constructor below uses 50 by 50.
        drawable.setBounds(0, 0, 60, 60);
        setCompoundDrawables(drawable, null, null, null);
        setTextColor(getResources().getColor(R.color.color_text_4db5ff));
    }

    public TextViewDate(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        Drawable drawable = getResources().getDrawable(R.drawable.kq_shijian_ioc);

        drawable.setBounds(0, 0, 50, 50);
        setCompoundDrawables(drawable, null, null, null);
        setTextColor(getResources().getColor(R.color.color_text_4db5ff));

    }


    public TextViewDate(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Pattern for the displayed text. The picker handler reads it at each pick, so a setFormat
     * call takes effect on the next pick.
     */
    String format = "yyyy-MM-dd";

    public void setFormat(String format) {
        this.format = format;
    }

    private View.OnClickListener mListener;

    private TextViewDate.IDateTime mViewClick;

    public void setIDateTime(TextViewDate.IDateTime iViewClick) {
        this.mViewClick = iViewClick;
    }

    public interface IDateTime {
        /**
         * dateTime receives the text in the configured format, and fu receives the same date as
         * yyyy-MM-dd.
         */
        void dateTime(String dateTime, String fu);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Only a release inside the view fires: with width 200, a release at
            // x 150 fires, at x 210 or x -10 it doesn't.
            if (x >= 0 && y >= 0 && x < getWidth() && y < getHeight()) {
                mListener.onClick(this);
            }
        }
        // Returning true for every event keeps the view receiving the gesture up to ACTION_UP.
        return true;
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        this.mListener = l;
    }

    private CustomDatePickerSign customDatePickerSign;
    private Context context;


    public void onClick() {


        if (customDatePickerSign == null) {
            // now is taken once, when the picker is first built, and is the upper end of the
            // selectable range that starts at 2021-01-01 00:00.
            final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
            final String now = sdf.format(new Date());

            customDatePickerSign = new CustomDatePickerSign(new WeakReference<>((Activity) context).get(), new CustomDatePickerSign.ResultHandler() {
                @Override
                public void handle(String time, int teg) {
                    try {
                        // format here is still the field, because the local of the same name is
                        // declared on the next line. For example, with format yyyy-MM and time
                        // 2021-03-05 00:00, this line yields 2021-03 and the next line yields
                        // 2021-03-05.
                        String formatDate = new SimpleDateFormat(format, Locale.CHINA).format(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(time));
                        String format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(time));
                        TextViewDate.this.setText(formatDate);
                        TextViewDate.this.mViewClick.dateTime(formatDate, format);
                        TextViewDate.this.invalidate();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }, "2021-01-01 00:00", now);


            customDatePickerSign.showSpecificTime(false); // 不显示时和分
            customDatePickerSign.showMinute(false);
            customDatePickerSign.setIsLoop(false); // 不允许循环滚动
        }


        // 日期格式为yyyy-MM-dd HH:mm
        customDatePickerSign.show(DateTimeUtils.today("yyyy-MM-dd HH:mm"));
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);


    }
}
