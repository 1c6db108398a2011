/*
 * Dialog for entering an honor title and showing up to three chosen images. initDialog must be
 * called after construction to inflate the layout and bind the views, and every view field stays
 * null until then. The add-image and submit buttons report to an optional DialogClickCallback, and
 * the caller then reads getHonorName or pushes picked media through setImageData. dismiss walks
 * the context chain to the hosting Activity and skips dismissing when there is none or it is
 * finishing.
 */
package com.selvono.rxb.mine.uitool;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.luck.picture.lib.entity.LocalMedia;
import com.selvono.rxb.R;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 添加荣誉称号弹框
 */
public class HonorDialog extends Dialog {
    private ImageView ivDialogClose;
    private ImageView btnHonorAdd;
    private Button btnSubmit;
    public DialogClickCallback dialogClickCallback;
    private EditText editHonorName;

    private ImageView ivHonorPlaceHolder1;
    private ImageView ivHonorPlaceHolder2;
    private ImageView ivHonorPlaceHolder3;
    /**
     * Holds the three placeholders in slot order, so setImageData puts item i into slot i.
     */
    private List<ImageView> imageViewList = new ArrayList<>();
    private Context mContext;

    public HonorDialog(Context context) {
        super(context);
        mContext = context;
    }

    public void initDialog() {
        this.setContentView(R.layout.layout_honor_dialog);
        ivDialogClose = findViewById(R.id.iv_dialog_close);
        btnSubmit = findViewById(R.id.btn_honor_submit);
        btnHonorAdd = findViewById(R.id.btn_honor_add);

        ivHonorPlaceHolder1 = findViewById(R.id.iv_placeholder1);
        ivHonorPlaceHolder2 = findViewById(R.id.iv_placeholder2);
        ivHonorPlaceHolder3 = findViewById(R.id.iv_placeholder3);

        imageViewList.add(ivHonorPlaceHolder1);
        imageViewList.add(ivHonorPlaceHolder2);
        imageViewList.add(ivHonorPlaceHolder3);

        editHonorName = findViewById(R.id.edit_honor_name);
        // Taps outside the dialog do not close it, so the close icon is the intended way out.
        setCanceledOnTouchOutside(false);
        ivDialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        btnHonorAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no callback set, the button click is silently ignored.
                if (dialogClickCallback != null) {
                    dialogClickCallback.onClick(0);
                }
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogClickCallback != null) {
                    dialogClickCallback.onClick(1);
                }
            }
        });
    }

    @Override
    public void dismiss() {
        boolean isDestroy = false;
        // A context chain that never reaches an Activity means there is no window to dismiss
        // against, so the method returns early.
        if (findActivity(mContext) == null) isDestroy = true;
        if (isDestroy)
            return;

        // The dialog is dismissed only while the hosting Activity is not finishing.
        if (!findActivity(mContext).isFinishing()) {
            super.dismiss();
        }
    }

    public void setDialogClickCallback(DialogClickCallback clickCallback) {
        this.dialogClickCallback = clickCallback;
    }

    public String getHonorName() {
        // Requires initDialog to have run first, because editHonorName is null before that.
        return editHonorName.getText().toString();
    }

    /**
     * dialog回调
     */
    public interface DialogClickCallback {
        void onClick(int posion);   //0 表示添加图片  1表示点击确定
    }


    public void setImageData(List<LocalMedia> selectList) {
        // The list must hold at most three items, or get(i) throws IndexOutOfBoundsException.
        // Slots past the list's size keep whatever image they showed before.
        for (int i = 0; i < selectList.size(); i++) {
            imageViewList.get(i).setImageURI(Uri.parse(selectList.get(i).getPath()));
        }
    }

    /**
     * Unwraps ContextWrapper layers recursively through getBaseContext until it reaches an
     * Activity. Returns null when the chain ends at a context that is neither an Activity nor a
     * wrapper.
     */
    public Activity findActivity(Context context) {
        if (context instanceof Activity) return (Activity) context;
        else if (context instanceof ContextWrapper)
            return findActivity(((ContextWrapper) context).getBaseContext());
        return null;
    }
}
