/*
 * Tip dialog that shows a single message in a text view, inflated in initView from the shared
 * alert layout. The constructor makes the window transparent, removes the dimming, sets it to the
 * display's width and centres it. setTips works only after initView has assigned the text view,
 * since that field starts out null.
 */
package com.selvono.rxb.jixiao.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.selvono.rxb.R;
import com.selvono.rxb.jixiao.BaseDialog;

public class DialogPingJiaAuthSelect extends BaseDialog {
    TextView tv_pinjia_fenzhi_dialog;

    @Override
    public View initView() {
        // The parent is null, so the root view's layout_* attributes from the XML have no effect.
        View mView= LayoutInflater.from(context).inflate(R.layout.pinjia_dialog_alert_edit,null);
        tv_pinjia_fenzhi_dialog=mView.findViewById(R.id.tv_pinjia_fenzhi_dialog);
        return mView;
    }

    public DialogPingJiaAuthSelect(Context context) {
        super(context);
        Window mWindow=getWindow();
        mWindow.setBackgroundDrawableResource(android.R.color.transparent);  //隐藏边框
        mWindow.setDimAmount(0);
        WindowManager.LayoutParams params=mWindow.getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        mWindow.getWindowManager().getDefaultDisplay().getMetrics(dm);  //获取屏幕尺寸
        // The display width in pixels, e.g. 720 on a 720-pixel-wide screen.
        params.width=dm.widthPixels;  //设置dialog宽度
        params.gravity = Gravity.CENTER;  //设置dialog显示位置
        // Gravity was just set to CENTER, so this always runs and leaves no vertical offset.
        if (params.gravity==Gravity.CENTER) {  //设置dialog边距
            params.y=0;
        }
        mWindow.setAttributes(params);

    }

    public void setTips(String content){
        tv_pinjia_fenzhi_dialog.setText(content);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the inherited handling, so back closes the dialog in every case.
        dismiss();
    }
}
