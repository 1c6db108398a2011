/*
 * Transparent dialog that shows one image, with an optional address line under it, across the full
 * screen width. The constructor sizes the window, onCreate inflates the layout and finds the
 * views, and show(path, address) fills them in. A tap on the root layout or outside the dialog
 * dismisses it.
 */
package com.quadanix.attendance.dialog;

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

import com.quadanix.attendance.R;
import com.quadanix.attendance.utils.ImageLoad;

public class DialogViewPreview extends Dialog {

    ImageView ivPreview;
    RelativeLayout ll_dialog_preview;
    TextView tvDialogBlueAddress;

    public DialogViewPreview(Context context) {
        super(context, R.style.dialog_transparent);
        // getWindow is already usable once the Dialog constructor returns, so the window can be
        // sized before the content exists.
        this.windowDeploy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_view_preview,null);
        ll_dialog_preview = view.findViewById(R.id.ll_dialog_preview);
        ivPreview = view.findViewById(R.id.iv_dialog_img_path);
        tvDialogBlueAddress = view.findViewById(R.id.tv_dialog_blue_address);

        Drawable dra = getContext().getResources().getDrawable(R.drawable.ic_baseline_date_range_24);
        // setCompoundDrawables draws with the bounds already set on the drawable, so without this
        // 60x60 box the icon would have no size.
        dra.setBounds(0,0,60,60);

        tvDialogBlueAddress.setCompoundDrawables(dra,null,null,null);


        // The content view is set before super.onCreate so the dialog has its layout when the base
        // setup runs.
        setContentView(view);
        super.onCreate(savedInstanceState);

        // The root layout fills the dialog, so a tap anywhere on the preview closes it.
        ll_dialog_preview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * 设置全屏
     */
    public void windowDeploy() {
        Window window = getWindow(); //得到对话框
        window.setGravity(Gravity.BOTTOM); //设置窗口弹出位置
        WindowManager wm = window.getWindowManager();
        Display display = wm.getDefaultDisplay(); //获取屏幕宽高
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = display.getWidth();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT; //高度
        window.setAttributes(lp); //设置生效
        // The later gravity call replaces the earlier BOTTOM, so the window ends up centered.
        window.setGravity(Gravity.CENTER); //设置位置
        window.getDecorView().setBackgroundColor(getContext().getResources().getColor(R.color.transparent)); //设置背景颜色
        window.getDecorView().setPadding(0,0,0,0);
        // The width is set to the screen's pixel width and the height wraps the content. This
        // matches the lp values set above.
        window.setLayout(window.getContext().getResources().getDisplayMetrics().widthPixels, WindowManager.LayoutParams.WRAP_CONTENT); //设置宽度
    }

    /**
     * address must not be null. An empty string hides the address line, and any other value shows
     * it.
     */
    public void show(String path, String address) {
        // 设置点击外部区域可以dismiss dialog
        this.setCanceledOnTouchOutside(true);
        super.show(); // 要在设置之后
        // onCreate runs on the first show, so ivPreview and tvDialogBlueAddress are only found
        // after super.show(). Filling them in earlier would hit null views.
        ImageLoad.glideLoad(this.getContext(), path, ivPreview, false);

        if(address.equals("")){
            tvDialogBlueAddress.setVisibility(View.GONE);
        }else{
            tvDialogBlueAddress.setVisibility(View.VISIBLE);
        }
        tvDialogBlueAddress.setText(address);
    }

    @Override
    public void dismiss() {

        super.dismiss();
    }
}
