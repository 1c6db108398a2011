/*
 * Modal dialog that shows the state of a Bluetooth attendance check: the constructor applies the
 * default dialog style and the tips layout, and callers then move it between a searching, a
 * success and a failure look with setDialogStatus.
 */
package com.selvono.rxb.home.attendance.student;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selvono.rxb.R;

public class BlueToothTipsDialog extends Dialog {
    public BlueToothTipsDialog(Context context) {
        super(context, R.style.dialog_default_style);
        setContentView(R.layout.dialog_layout_bt_tips);
        setCancelable( true );

    }

    /**
     * The views are looked up on every call. Searching shows the spinner and uses text_size_15.
     * Both result states hide the spinner and use text_size_20, and failure also turns the text
     * red. An unknown status only changes cancelability and leaves the text and spinner as they
     * were.
     */
    public void setDialogStatus(int status) {
        TextView dialogcont=findViewById(R.id.dialog_content);
        ProgressBar progressBar=findViewById(R.id.dialog_progressbar);
        // Only the searching state stops the user from cancelling the dialog; success, failure and
        // any other value make it cancelable again.
        setCancelable( status!=STATUS_SEARCH );
        switch (status) {
            case STATUS_SEARCH:
                dialogcont.setTextColor(Color.BLACK);
                dialogcont.setTextSize( TypedValue.COMPLEX_UNIT_PX,getContext().getResources().getDimension(R.dimen.text_size_15));
                dialogcont.setText("正在查找蓝牙信号...");
                progressBar.setVisibility(View.VISIBLE);
                break;
            case STATUS_SUCC:
                progressBar.setVisibility(View.GONE);
                dialogcont.setText( "签到成功" );
                dialogcont.setTextColor(Color.BLACK);
                dialogcont.setTextSize( TypedValue.COMPLEX_UNIT_PX,getContext().getResources().getDimension(R.dimen.text_size_20));
                break;
            case STATUS_FAIL:
                progressBar.setVisibility( View.GONE );
                dialogcont.setText( "签到失败" );
                dialogcont.setTextColor(Color.RED);
                dialogcont.setTextSize( TypedValue.COMPLEX_UNIT_PX,getContext().getResources().getDimension(R.dimen.text_size_20));
                break;
        }
    }

    /**
     * Status codes accepted by setDialogStatus.
     */
    public static final int STATUS_SEARCH = 0;
    public static final int STATUS_SUCC = 1;
    public static final int STATUS_FAIL = 2;
}
