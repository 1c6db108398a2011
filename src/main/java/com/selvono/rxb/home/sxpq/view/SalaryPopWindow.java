/*
 * A drop-down popup that shows a fixed list of salary ranges in a three-column grid, marks one
 * entry as checked and reports every tap to a listener. The constructor fills the list, inflates
 * and sizes the window, loads the show and hide animations, then calls initView to wire the
 * RecyclerView and adapter. The index checkPosition is shared by the adapter's binding, the click
 * handler, clearData and the preselecting showAsDropDown overload. dismiss plays the exit
 * animation first and closes the window only when that animation ends.
 */
package com.selvono.rxb.home.sxpq.view;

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
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.tools.AttrsUtils;
import com.luck.picture.lib.tools.ScreenUtils;
import com.selvono.rxb.R;
import com.selvono.rxb.base.MyBaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SalaryPopWindow extends PopupWindow {

    /**
     * The order of steps matters: initBeans must run before initView because the adapter is built
     * over beanList, and the layout must be inflated before initView because initView looks its
     * views up inside it. The hight value sizes the popup, the inflated content and the root
     * layout. The listener must be non-null, because every item tap calls it.
     */
    public SalaryPopWindow(final Context context, int hight, ConfimListener linstener) {
        this.context = context; //上下文
        this.confimClickListener = linstener;
        //加载RecyclerView中的Item的源
        initBeans();

        // The layout is inflated with a null parent, so it has no layout params until they are set
        // explicitly a few lines below.
        window = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.item_salary_pop_window, null);
        //弹窗对象
        setContentView(window);
        //设置弹出窗体的布局大小
        setWindowLayoutMode(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // The popup spans the full screen width reported by ScreenUtils.
        setWidth(ScreenUtils.getScreenWidth(context));
        setHeight(hight);
        window.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The height from the new params is replaced with hight, so the content takes the same
        // height as the popup.
        window.getLayoutParams().height = hight;
        setAnimationStyle(R.style.WindowStyle);
        setFocusable(true);
        setOutsideTouchable(false);
        update();
        // Fills the window with black at alpha 126 out of 255, which dims what lies behind the
        // grid.
        setBackgroundDrawable(new ColorDrawable(Color.argb(126, 0, 0, 0)));  //window 背景的透明度
        //设置展开和收起的箭头图标
        drawableUp = AttrsUtils.getTypeValuePopWindowImg(context.getApplicationContext(), R.attr.picture_arrow_up_icon);
        drawableDown = AttrsUtils.getTypeValuePopWindowImg(context.getApplicationContext(), R.attr.picture_arrow_down_icon);
        //加载进入或者移除的动画
        animationIn = AnimationUtils.loadAnimation(context.getApplicationContext(), R.anim.photo_album_show);
        animationOut = AnimationUtils.loadAnimation(context.getApplicationContext(), R.anim.photo_album_dismiss);
        // 初始化界面对象
        initView(hight); //初始化RecyclerView
    }

    //加载数据源
    private void initBeans() {
        // The order of these entries fixes each one's position. Position 0, this first entry, is
        // the default selection because checkPosition starts at 0.
        beanList.add("全部");
        beanList.add("0k~2k");
        beanList.add("2k~3k");
        beanList.add("3k~4k");
        beanList.add("4k~5k");
        beanList.add("5k~6k");
        beanList.add("6k~8k");
        beanList.add("8k~10k");
        beanList.add("10k~15k");
        beanList.add("16k~20k");
        beanList.add("20k~30k");
        beanList.add("30k以上");
    }

    //重置列表选中效果
    public void clearData() {
        // Only the index is reset; the adapter is not notified. The cleared check mark appears at
        // the next showAsDropDown, which rebinds every row.
        checkPosition = 0;
    }

    //初始化ReclyleView和adapter等
    public void initView(int hight) {
        rootView = window.findViewById(R.id.id_ll_root);
        recyclerView = (RecyclerView) window.findViewById(com.quadanix.common.R.id.recyclerView);
        // The grid has three columns, so the twelve entries fill four rows.
        recyclerView.setLayoutManager(new GridLayoutManager(context.getApplicationContext(), 3, LinearLayoutManager.VERTICAL, false));
        adapter = new MyBaseRecyclerAdapter<String>(R.layout.item_score_poop, beanList) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.radio2, item);
                // The checked state is worked out from checkPosition each time a row is bound.
                // After checkPosition changes, both the old and the new rows must be rebound.
                helper.setChecked(R.id.radio2, checkPosition == helper.getAdapterPosition());
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Example: with checkPosition 2, a tap on position 5 saves 2, sets checkPosition
                // to 5 and redraws rows 5 and 2, then passes "5k~6k" to the listener. A tap on the
                // row that is already checked only redraws that row, but the listener is still
                // called with the same value.
                int beforePosition = checkPosition;
                if (checkPosition != position) {
                    checkPosition = position;
                    adapter.notifyItemChanged(position);
                }
                adapter.notifyItemChanged(beforePosition);
                confimClickListener.confim(beanList.get(checkPosition));
            }
        });

        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The root layout also takes the constructor height, matching the window and content
        // heights set earlier.
        rootView.getLayoutParams().height = hight;
    }

    //弹出窗口
    @Override
    public void showAsDropDown(View anchor) {
        try {
            // On API 24 and above, the height is recalculated as the space from the anchor's
            // visible bottom edge to the bottom of the screen, replacing the constructor height.
            // Example: with a 1920 px screen and an anchor bottom at 300, the height becomes 1620.
            if (Build.VERSION.SDK_INT >= 24) {
                Rect rect = new Rect();
                anchor.getGlobalVisibleRect(rect);
                int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
                setHeight(h);
            }
            super.showAsDropDown(anchor);
            window.startAnimation(animationIn); //装载进入的动画
            // Rebinds every row so that a checkPosition changed by clearData or by the
            // preselecting overload shows up.
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Preselects by exact string match before showing. A string that is not in the list, or null,
     * leaves the previous selection unchanged.
     */
    public void showAsDropDown(View anchor, String checkedStr) {
        this.checkedStr = checkedStr;
        int index = beanList.indexOf(checkedStr);
        if (index >= 0) {
            checkPosition = index;
        }
        showAsDropDown(anchor);
    }

    //消失窗口
    @Override
    public void dismiss() {
        // Calling dismiss while the popup is hidden does nothing, so no exit animation plays.
        if (!isShowing()) {
            return;
        }
        // The window does not close here. The listener below calls the PopupWindow dismiss when
        // the animation ends, going through super to avoid re-entering this override.
        window.startAnimation(animationOut);   //装载消失的动画
        //关闭动画执行完后关闭窗口
        animationOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // On API 16 and below, the close is posted through a Handler instead of being run
                // directly inside the animation callback.
                if (Build.VERSION.SDK_INT <= 16) {
                    dismiss4Pop();
                } else {
                    SalaryPopWindow.super.dismiss();
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    //通过Handler延后关闭窗口
    private void dismiss4Pop() {
        // new Handler() attaches to the calling thread's looper, so the close runs as a later
        // message on that thread.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                SalaryPopWindow.super.dismiss();
            }
        });
    }

    /**
     * Receives the text of the entry that is checked after each tap.
     */
    public interface ConfimListener {
        void confim(String s);
    }

    private final List<String> beanList = new ArrayList<>();
    private View window;
    private RecyclerView recyclerView;
    private View rootView;
    private Animation animationIn, animationOut;
    private Drawable drawableUp, drawableDown;
    private int mimeType;
    /**
     * Index into beanList of the checked entry; it starts at 0.
     */
    private int checkPosition;
    private Context context;
    private MyBaseRecyclerAdapter<String> adapter;
    private ConfimListener confimClickListener;
    private String checkedStr;

}
