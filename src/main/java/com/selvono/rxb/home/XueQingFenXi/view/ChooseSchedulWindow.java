/*
 * A screen-wide popup that lists majors as tappable tags in a TagFlowLayout, using the same layout
 * as the grade popup. The constructor sets up the window and animations, then initView binds a
 * TagAdapter to resultList. setData refills that list and refreshes the adapter, and tag taps go
 * to the OnSelectListener passed at construction. showAtLocation passes 0.5f to
 * utils.setBackgroundAlpha, and showAsDropDown sizes the popup and plays animationIn. dismiss
 * passes 1f back at once, but the popup stays on screen until animationOut ends.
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lljjcoder.utils.utils;
import com.luck.picture.lib.tools.AttrsUtils;
import com.luck.picture.lib.tools.ScreenUtils;
import com.selvono.rxb.R;
import com.selvono.rxb.home.XueQingFenXi.bean.gradeScore.ReturnValue;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;

public class ChooseSchedulWindow extends PopupWindow implements View.OnClickListener {
    private View window;
    private Context context;
    private Drawable drawableUp;
    private Drawable drawableDown;
    private Animation animationIn;
    private Animation animationOut;
    private ArrayList<ReturnValue> resultList;
    private TagFlowLayout recycler_result;
    private TagAdapter<ReturnValue>  resultAdapter;
    private TagFlowLayout.OnSelectListener selectListener;
    /**
     * The layout is pop_choose_test_layout, so it must contain recycler_result. The window spans
     * the screen width over a black background at alpha 126 of 255, and initView runs last because
     * it reads views from the inflated layout.
     */
    public ChooseSchedulWindow(Context context, TagFlowLayout.OnSelectListener linstener) {
        this.context = context;
        this.selectListener = linstener;
        window = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.pop_choose_test_layout, null);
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
     * The adapter wraps resultList itself, so setData must change this list in place. The select
     * listener is attached only when non-null.
     */
    public void initView() {
        resultList = new ArrayList<ReturnValue>();
        recycler_result = window.findViewById(R.id.recycler_result);
        resultAdapter = new TagAdapter<ReturnValue>(resultList) {
            @Override
            public View getView(FlowLayout parent, int position, ReturnValue returnValue) {//FlowLayout模拟ListView中的getView方法
                // Each tag shows the major name, and the cast needs item_count_grade to have a
                // TextView as its root.
                TextView view = (TextView) LayoutInflater.from(context).inflate(R.layout.item_count_grade,null);
                view.setText(returnValue.getMajorName());
                return  view;
            }
        };
        recycler_result.setAdapter(resultAdapter);
        if (selectListener!=null){
            recycler_result.setOnSelectListener(selectListener);
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // This 0.5f is matched by the 1f passed in dismiss.
        super.showAtLocation(parent, gravity, x, y);
        utils.setBackgroundAlpha(context, 0.5f);
    }

    @Override
    public void showAsDropDown(View anchor) {
        try {
            // On API 24 and up the height fills the space below the anchor. For example, a 1920 px
            // screen with the anchor's visible bottom at 400 gives 1520 px.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Rect rect = new Rect();
                anchor.getGlobalVisibleRect(rect);
                int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
                setHeight(h);
            }
            // Exceptions while measuring, showing or animating are printed and swallowed, not
            // passed to the caller.
            super.showAsDropDown(anchor);
            window.startAnimation(animationIn);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        // A dismiss on a hidden popup does nothing.
        if (!isShowing()) {
            return;
        }
        // The parent dismiss is not called here, so the window stays visible while animationOut
        // plays and is removed only in onAnimationEnd.
        window.startAnimation(animationOut);//执行退出动画
        animationOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {//动画结束时收起弹窗
                // On API 16 and below the removal is posted through a Handler, and on later
                // versions it runs directly in the callback.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                    dismiss4Pop();//高于4.1调用下面的收起
                } else {
                    ChooseSchedulWindow.super.dismiss();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // 1f is passed to utils.setBackgroundAlpha right away, before the exit animation has
        // finished and the window is gone.
        utils.setBackgroundAlpha(context, 1f);

    }

    //解决低版本显示问题
    private void dismiss4Pop() {
        // new Handler() binds to the calling thread's Looper, so the parent dismiss runs on a
        // later turn of that loop.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                ChooseSchedulWindow.super.dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Only tv_cancel is handled, and any other id is ignored.
        if (i == R.id.tv_cancel) {
            dismiss();
        }
    }

    /**
     * The caller's entries are copied, so later edits to that list do not show, and a null
     * argument throws from addAll.
     */
    public void setData(ArrayList<ReturnValue> trendList) {
        resultList.clear();
        resultList.addAll(trendList);
        resultAdapter.notifyDataChanged();
    }



    /**
     * Adds no methods of its own, so any implementation is simply an OnSelectListener and can be
     * passed to the constructor.
     */
    public interface ConfimListener extends TagFlowLayout.OnSelectListener {
    }
}
