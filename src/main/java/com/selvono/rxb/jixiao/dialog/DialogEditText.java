/*
 * Input dialog with two text fields and a confirm button, built from a layout in initView. The
 * getters hand those views to the caller, who wires the button and reads the text. The view fields
 * are assigned only in initView, so the getters and clearHomeWorkTitle depend on it having run.
 * The constructor turns the window into an undimmed, transparent, full-width, centred overlay.
 */
package com.selvono.rxb.jixiao.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.selvono.rxb.R;
import com.selvono.rxb.jixiao.BaseDialog;

public class DialogEditText extends BaseDialog {

    EditText editFileName;

    EditText editDescribe;

    Button btnFileNameOk;

    public EditText getEditFileName() {
        return editFileName;
    }

    public EditText getEditDescribe() {

        return editDescribe;
    }

    public Button getBtnFileNameOk() {
        return btnFileNameOk;
    }

    /** Empties the name and description, ready for the next file. */
    public void clearHomeWorkTitle() {
        editFileName.setText("");
        editDescribe.setText("");
    }



    @Override
    public View initView() {
        // Inflated with a null parent, so the layout root's own layout_* attributes are not
        // applied.
        View mView= LayoutInflater.from(context).inflate(R.layout.pinjia_dialog_edit,null);
        editFileName=mView.findViewById(R.id.edit_file_name);
        editDescribe=mView.findViewById(R.id.edit_desc);
        btnFileNameOk=mView.findViewById(R.id.btn_file_name_ok);
        return mView;
    }

    public DialogEditText(Context context) {
        super(context);
        Window mWindow=getWindow();
        mWindow.setBackgroundDrawableResource(android.R.color.transparent);  //隐藏边框
        // A dim amount of 0 leaves the screen behind the dialog undarkened.
        mWindow.setDimAmount(0);
        WindowManager.LayoutParams params=mWindow.getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        mWindow.getWindowManager().getDefaultDisplay().getMetrics(dm);  //获取屏幕尺寸
        // The width matches the display, e.g. 1080 pixels on a 1080-pixel-wide screen.
        params.width=dm.widthPixels;  //设置dialog宽度
        params.gravity = Gravity.CENTER;  //设置dialog显示位置
        // Gravity was set to CENTER on the line before, so this branch always runs, and y ends at
        // 0: no vertical shift from the centre.
        if (params.gravity==Gravity.CENTER) {  //设置dialog边距
            params.y=0;
        }
        mWindow.setAttributes(params);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after the inherited handling, so a back press closes the dialog whatever that
        // handling did.
        dismiss();
    }
}
