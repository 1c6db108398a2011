/*
 * Tip dialog with one text view, built in initView from the same alert layout as the other tip
 * dialogs in this package. The constructor sets a transparent, undimmed, centred window as wide as
 * the display. setTips writes to the text view, which is assigned only in initView, so it needs
 * that call to have happened first.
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

public class DialogPingJiaQuestionTips  extends BaseDialog {
    TextView tv_pinjia_fenzhi_dialog;

    @Override
    public View initView() {
        // Inflating with no parent drops the root's layout_* attributes.
        View mView= LayoutInflater.from(context).inflate(R.layout.pinjia_dialog_alert_edit,null);
        tv_pinjia_fenzhi_dialog=mView.findViewById(R.id.tv_pinjia_fenzhi_dialog);
        return mView;
    }

    public DialogPingJiaQuestionTips(Context context) {
        super(context);
        Window mWindow=getWindow();
        mWindow.setBackgroundDrawableResource(android.R.color.transparent);  //隐藏边框
        mWindow.setDimAmount(0);
        WindowManager.LayoutParams params=mWindow.getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        mWindow.getWindowManager().getDefaultDisplay().getMetrics(dm);  //获取屏幕尺寸
        // The width in pixels equals the display's, so the dialog fills the screen horizontally.
        params.width=dm.widthPixels;  //设置dialog宽度
        params.gravity = Gravity.CENTER;  //设置dialog显示位置
        // Always true here, because gravity was set to CENTER just above, so y becomes 0.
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
        // dismiss() after the inherited handling makes back always close this dialog.
        dismiss();
    }

}
