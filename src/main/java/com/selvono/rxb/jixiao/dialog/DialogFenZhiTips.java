/*
 * Tip dialog with one text view, inflated in initView from the alert layout that the other tip
 * dialogs here also use. The constructor makes the window transparent, undimmed, as wide as the
 * display and centred. setTips writes into the text view assigned in initView, so it needs
 * initView to have run first.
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

public class DialogFenZhiTips extends BaseDialog {
    TextView tv_pinjia_fenzhi_dialog;

    @Override
    public View initView() {
        // With a null parent, the root's layout_* attributes are ignored.
        View mView= LayoutInflater.from(context).inflate(R.layout.pinjia_dialog_alert_edit,null);
        tv_pinjia_fenzhi_dialog=mView.findViewById(R.id.tv_pinjia_fenzhi_dialog);
        return mView;
    }

    public DialogFenZhiTips(Context context) {
        super(context);
        Window mWindow=getWindow();
        mWindow.setBackgroundDrawableResource(android.R.color.transparent);  //隐藏边框
        mWindow.setDimAmount(0);
        WindowManager.LayoutParams params=mWindow.getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        mWindow.getWindowManager().getDefaultDisplay().getMetrics(dm);  //获取屏幕尺寸
        // The width is the display width in pixels, so the dialog spans the screen.
        params.width=dm.widthPixels;  //设置dialog宽度
        params.gravity = Gravity.CENTER;  //设置dialog显示位置
        // This always holds, since gravity was set to CENTER just above, so y is 0.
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
        // Dismisses after the inherited back handling, so back always closes this dialog.
        dismiss();
    }
}
