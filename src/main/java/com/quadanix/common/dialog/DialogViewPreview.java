/*
 * Full-width transparent dialog that previews an image with an optional address caption. The
 * constructor sizes the window. onCreate inflates the layout and makes a tap on its root dismiss
 * the dialog. show(imgPath, addressName) opens the dialog and then fills the views.
 */
package com.quadanix.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quadanix.common.R;
import com.quadanix.common.utils.ImageLoad;

/**
 * Description : 查看图片大图
 */
public class DialogViewPreview extends Dialog {
    ImageView ivPreview;
    RelativeLayout ll_dialog_preview;
    TextView tvDialogBlueAddress;

    public DialogViewPreview(Context context) {
        super(context, R.style.dialog_transparent);
        windowDeploy();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_view_preview,null);

        ll_dialog_preview = view.findViewById(R.id.ll_dialog_preview);
        ivPreview = view.findViewById(R.id.iv_dialog_img_path);
        tvDialogBlueAddress = view.findViewById(R.id.tv_dialog_blue_address);
        Drawable drawable = getContext().getResources().getDrawable( R.drawable.ic_baseline_date_range_24);
        /// 这一步必须要做,否则不会显示.

        drawable.setBounds(0, 0, 60, 60);
        // setCompoundDrawables draws with the bounds set above, giving a 60 by 60 pixel icon to
        // the left of the address text.
        tvDialogBlueAddress.setCompoundDrawables(drawable, null, null, null);

        setContentView(view);
        super.onCreate(savedInstanceState);
          ll_dialog_preview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消按钮事件
                dismiss();
            }
        });
    }

    /**
     * 设置dialog宽度以及高度
     */
    public void windowDeploy() {
        // Runs from the constructor, before any content view exists. The later setGravity and
        // setLayout calls override the earlier bottom gravity and attribute width. The result is a
        // centred window as wide as the screen in pixels, with wrapped height.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        Display d = window.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用

        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = d.getWidth(); // 宽度设置为屏幕
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
        window.setGravity(Gravity.CENTER); // 设置重力
        window.getDecorView().setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setLayout(window.getContext().getResources().getDisplayMetrics().widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    public void show(String imgPath, String addressName) {
        setCanceledOnTouchOutside(true);
        // super.show must come first: the first show runs onCreate, which assigns ivPreview and
        // tvDialogBlueAddress, so they are not null when used below.
        super.show();
        ImageLoad.glideLoad(getContext(),imgPath,ivPreview,false);
        // An empty address hides the caption and any other text shows it; the text is set either
        // way.
        if (addressName.equals("")) {
            tvDialogBlueAddress.setVisibility(View.GONE);
        } else {
            tvDialogBlueAddress.setVisibility(View.VISIBLE);
        }
        tvDialogBlueAddress.setText(addressName);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
