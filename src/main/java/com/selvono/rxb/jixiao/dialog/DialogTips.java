/*
 * Tip dialog whose message text and colour are both set by the caller. initView inflates the
 * shared alert layout and keeps the text view and a container from it. The constructor shapes the
 * window like the other dialogs here: transparent, undimmed, display-wide and centred. setTips
 * needs initView to have run, since it writes to the view found there.
 */
package com.selvono.rxb.jixiao.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvono.rxb.R;
import com.selvono.rxb.jixiao.BaseDialog;

public class DialogTips extends BaseDialog {
    TextView tv_pinjia_fenzhi_dialog;
    LinearLayout ll_pinjia_dialog;
    @Override
    public View initView() {
        // The null parent means the root's layout_* attributes are not applied.
        View mView= LayoutInflater.from(context).inflate(R.layout.pinjia_dialog_alert_edit,null);
        tv_pinjia_fenzhi_dialog=mView.findViewById(R.id.tv_pinjia_fenzhi_dialog);
        ll_pinjia_dialog=mView.findViewById(R.id.ll_pinjia_dialog);
        return mView;
    }

    public DialogTips(Context context) {
        super(context);
        Window mWindow=getWindow();
        mWindow.setBackgroundDrawableResource(android.R.color.transparent);  //隐藏边框
        mWindow.setDimAmount(0);
        WindowManager.LayoutParams params=mWindow.getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        mWindow.getWindowManager().getDefaultDisplay().getMetrics(dm);  //获取屏幕尺寸
        // The dialog takes the full display width in pixels.
        params.width=dm.widthPixels;  //设置dialog宽度
        params.gravity = Gravity.CENTER;  //设置dialog显示位置
        // Gravity is CENTER from the line above, so this always runs and y is 0.
        if (params.gravity==Gravity.CENTER) {  //设置dialog边距
            params.y=0;
        }
        mWindow.setAttributes(params);
    }

    /**
     * color must be a resolved ARGB value, e.g. 0xFFFF0000 for opaque red, not a colour resource
     * ID, which setTextColor would read as a raw colour.
     */
    public void setTips(String content, int color){
        tv_pinjia_fenzhi_dialog.setText(content);
        tv_pinjia_fenzhi_dialog.setTextColor(color);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Closes the dialog after the inherited back handling, whatever that handling did.
        dismiss();
    }
}
