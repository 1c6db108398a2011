/*
 * A screen-wide popup with two text fields for a start rank and an end rank. initView connects the
 * cancel and confirm views to onClick. Cancel closes the popup. Confirm parses both fields, shows
 * a toast and stays open on bad or reversed input, and otherwise sends the range to the
 * ConfimListener and closes. showAtLocation passes 0.5f to utils.setBackgroundAlpha,
 * showAsDropDown sizes the popup and plays animationIn, and dismiss plays animationOut and passes
 * 1f back.
 */
package com.selvono.rxb.home.XueQingFenXi.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.lljjcoder.utils.utils;
import com.luck.picture.lib.tools.AttrsUtils;
import com.luck.picture.lib.tools.ScreenUtils;
import com.selvono.rxb.R;
import com.selvono.rxb.util.ToastUtil;

public class ChooseRankingWindow extends PopupWindow implements View.OnClickListener {
    private View window;
    private Context context;
    private Drawable drawableUp;
    private Drawable drawableDown;
    private Animation animationIn;
    private Animation animationOut;
    private View cancleView;
    private View conFimView;
    private ConfimListener confimClickListener;
    private EditText editRanking;
    private EditText endRanking;


    /**
     * The listener given here is later called on confirm without a null check, so it must be
     * non-null. The window spans the screen width over a black background at alpha 126 of 255.
     */
    public ChooseRankingWindow(Context context, ConfimListener linstener) {
        this.context = context;
        this.confimClickListener = linstener;
        window = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.pop_choose_ranking_layout, null);
        setContentView(window);
        setWindowLayoutMode(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);//动态设置
        setWidth(ScreenUtils.getScreenWidth(context));
        window.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setAnimationStyle(R.style.WindowStyle);
        setFocusable(true);//弹出框可点击
        setOutsideTouchable(false);//弹出框以外不可点击
        update();
        ColorDrawable dw = new ColorDrawable(Color.argb(126, 0, 0, 0));
        setBackgroundDrawable(dw);
        drawableUp = AttrsUtils.getTypeValuePopWindowImg(context.getApplicationContext(), R.attr.picture_arrow_up_icon);
        drawableDown = AttrsUtils.getTypeValuePopWindowImg(context.getApplicationContext(), R.attr.picture_arrow_down_icon);
        //动画
        animationIn = AnimationUtils.loadAnimation(context.getApplicationContext(), R.anim.photo_album_show);
        animationOut = AnimationUtils.loadAnimation(context.getApplicationContext(), R.anim.photo_album_dismiss);
        initView();
    }

    /**
     * This class itself handles clicks on both views, so onClick must match exactly these two ids.
     * The two EditTexts are read only when confirm is tapped.
     */
    public void initView() {
        cancleView = window.findViewById(R.id.view_cancle);
        conFimView = window.findViewById(R.id.tv_confim);
        editRanking = window.findViewById(R.id.editRanking);
        endRanking = window.findViewById(R.id.editRankingHou);
        cancleView.setOnClickListener(this);
        conFimView.setOnClickListener(this);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // This 0.5f is matched by the 1f passed in dismiss.
        utils.setBackgroundAlpha(context, 0.5f);
    }

    @Override
    public void showAsDropDown(View anchor) {
        try {
            // On API 24 and up the height is the screen height minus the anchor's visible bottom.
            // For example, 1920 minus 400 gives 1520 px, filling the space below the anchor.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Rect rect = new Rect();
                anchor.getGlobalVisibleRect(rect);
                int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
                setHeight(h);
            }
            // Exceptions from measuring, showing or animating are printed and swallowed rather
            // than passed to the caller.
            super.showAsDropDown(anchor);
            window.startAnimation(animationIn);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        // Does nothing when the popup is hidden, so the animation and alpha reset happen only
        // while it is showing.
        if (!isShowing()) {
            return;
        }
        window.startAnimation(animationOut);//执行退出动画
        super.dismiss();//调用父类方法
        // The parent dismiss has already run just above. When animationOut ends, this listener
        // calls it again, posted through a Handler on API 16 and below and directly otherwise.
        animationOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {//动画结束时收起弹窗
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                    dismiss4Pop();//高于4.1调用下面的收起
                } else {
                    ChooseRankingWindow.super.dismiss();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        utils.setBackgroundAlpha(context, 1f);

    }

    //解决低版本显示问题
    private void dismiss4Pop() {
        // The Handler binds to the calling thread's Looper, so the parent dismiss runs on a later
        // loop turn instead of inside the animation callback.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                ChooseRankingWindow.super.dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.view_cancle) {
            dismiss();
        } else if (i == R.id.tv_confim) {
            // Both texts are trimmed first, so " 3 " parses as 3.
            String startRankingStr = editRanking.getText().toString().trim();
            String endRankingStr = endRanking.getText().toString().trim();
            int startRanking;
            // From here on in this method the local int endRanking hides the EditText field of the
            // same name, which is why the field was read just above.
            int endRanking;
            // A blank or non-numeric field shows a toast and keeps the popup open.
            try {
                // parseInt fails on empty text, letters, decimals and values beyond int range such
                // as "3000000000", and each of these lands in the catch. Signed input such as "-2"
                // does parse.
                startRanking = Integer.parseInt(startRankingStr);
                endRanking = Integer.parseInt(endRankingStr);
            } catch (NumberFormatException e) {
                ToastUtil.INSTANCE.showShort(context,"输入内容无效!");
                return;
            }
            // Equal ranks pass, so "5" to "5" is a one-rank range. "8" to "3" shows this toast and
            // keeps the popup open.
            if (startRanking>endRanking){
                ToastUtil.INSTANCE.showShort(context,"结束名次不能小于开始名次");
                return;
            }
            // For fields "3" and "10" the listener gets confim(3, "10"): the start as a parsed int
            // and the end as the trimmed text. The popup closes only after the listener returns.
            confimClickListener.confim(startRanking, endRankingStr);
            dismiss();
        }
    }


    /**
     * Receives a confirmed range whose start is no greater than the end. The end arrives as the
     * text that parsed, not as a number.
     */
    public interface ConfimListener {
        void confim(int startRanking, String endRanking);
    }

}
