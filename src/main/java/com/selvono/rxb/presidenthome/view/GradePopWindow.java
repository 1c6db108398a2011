/*
 * Full-screen-width popup that lets the user pick one GradeReturnValuebean by grade name from a
 * radio list, with cancel and OK buttons. Construction inflates pop_score_layout, fixes the width
 * to the screen and the height to the argument, loads the show and hide animations and then builds
 * the list in initView. A tap moves the single selection kept in checkPosition, OK hands it to
 * ConfimListener, and calling clearData followed by notifyItemChanged resets it visibly to the
 * first row. showAsDropDown may stretch the popup down to the screen bottom and animates it in;
 * dismiss animates it out and closes it only when that animation ends.
 */
package com.selvono.rxb.presidenthome.view;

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

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.tools.AttrsUtils;
import com.luck.picture.lib.tools.ScreenUtils;
import com.selvono.rxb.R;
import com.selvono.rxb.base.MyBaseRecyclerAdapter;
import com.selvono.rxb.presidenthome.beans.GradeReturnValuebean;
import com.selvono.rxb.util.CustomLinearLayoutManager;

import java.util.List;

public class GradePopWindow extends PopupWindow implements View.OnClickListener {

    /**
     * Receives the adapter position of the selected grade when OK is pressed.
     */
    public interface ConfimListener {

        void confim(int position);
    }

    private final List<GradeReturnValuebean> beanList;
    private Context context;
    private View rootView; // 根布局
    private View window;
    private View cancleView, conFimView;
    private RecyclerView recyclerView;
    private MyBaseRecyclerAdapter<GradeReturnValuebean> adapter;
    private ConfimListener confimClickListener;
    private int mimeType;

    private Drawable drawableUp, drawableDown;
    private Animation animationIn, animationOut;


    /**
     * Index of the checked row, 0 on creation, so the first grade shows as checked before any tap;
     * clearData sets it back to 0.
     */
    private int checkPosition;

    /**
     * The value of hight sizes the popup, the inflated view and, in initView, the root layout, so
     * all three start with the same height.
     */
    public GradePopWindow(Context context, int hight, List<GradeReturnValuebean> beanList, ConfimListener linstener) {
        this.context = context;
        this.confimClickListener = linstener;
        this.beanList = beanList;

        window = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.pop_score_layout, null);
        setContentView(window);
        setWindowLayoutMode(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ScreenUtils.getScreenWidth(context));
        setHeight(hight);

        window.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        window.getLayoutParams().height = hight;

        // 设置PopWindow 进出动画
        setAnimationStyle(R.style.WindowStyle);
        setFocusable(true);
        setOutsideTouchable(false);
        update();
        // Black at alpha 126 of 255, about 49% opacity, drawn behind the content.
        setBackgroundDrawable(new ColorDrawable(Color.argb(126, 0, 0, 0)));
        drawableUp = AttrsUtils.getTypeValuePopWindowImg(context.getApplicationContext(), R.attr.picture_arrow_up_icon);
        drawableDown = AttrsUtils.getTypeValuePopWindowImg(context.getApplicationContext(), R.attr.picture_arrow_down_icon);
        animationIn = AnimationUtils.loadAnimation(context.getApplicationContext(), R.anim.photo_album_show);
        animationOut = AnimationUtils.loadAnimation(context.getApplicationContext(), R.anim.photo_album_dismiss);
        // Must come after window is inflated, since initView finds all its views inside window.
        initView(hight);
    }


    public void initView(int hight) {
        rootView = window.findViewById(R.id.id_ll_root);
        this.cancleView = window.findViewById(R.id.tv_cancel);
        this.conFimView = window.findViewById(R.id.tv_ok);
        cancleView.setOnClickListener(this);
        conFimView.setOnClickListener(this);
        recyclerView = window.findViewById(com.quadanix.common.R.id.recyclerView);
        // Uses the shared CustomLinearLayoutManager with the arguments 3, 1 and false, and calls
        // setScrollEnabled(false) on it before it is attached.
        CustomLinearLayoutManager layoutmangaer = new CustomLinearLayoutManager(context.getApplicationContext(), 3, 1, false);
        layoutmangaer.setScrollEnabled(false);
        recyclerView.setLayoutManager(layoutmangaer);
        adapter = new MyBaseRecyclerAdapter<GradeReturnValuebean>(R.layout.item_score_poop, beanList) {
            @Override
            protected void convert(BaseViewHolder holder, GradeReturnValuebean item) {
                holder.setText(R.id.radio2, item.getGradeName());
                holder.setChecked(R.id.radio2, checkPosition == holder.getAdapterPosition());
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //点击之前
                int oldPosition = checkPosition;
                if (checkPosition != position) {
                    checkPosition = position;
                    adapter.notifyItemChanged(position);
                }

                adapter.notifyItemChanged(oldPosition);
            }
        });

        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // Fixes the root layout at the constructor height; the height set in showAsDropDown
        // applies only to the popup window.
        rootView.getLayoutParams().height = hight;
    }

    @Override
    public void showAsDropDown(View anchor) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Rect rect = new Rect();
                anchor.getGlobalVisibleRect(rect);
                int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
                setHeight(h);
            }

            super.showAsDropDown(anchor);
            window.startAnimation(animationIn);
            // Rebinding all rows on each show brings the marks in line with checkPosition,
            // including a reset done by clearData.
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void dismiss() {
        // The listener is attached just after the animation starts. This still works because an
        // animation's callbacks fire during later drawing frames, not inside startAnimation.
        if (isShowing()) {
            window.startAnimation(animationOut);
            animationOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // On API 16 and lower, the close is posted through a Handler on the current
                    // thread so it runs after this callback; newer versions close immediately.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                        dismiss4Pop();
                    } else {
                        GradePopWindow.super.dismiss();
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    private void dismiss4Pop() {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                GradePopWindow.super.dismiss();
            }
        });
    }

    /**
     * Resets the selection to the first row without redrawing. Call notifyItemChanged()
     * afterwards, or show the popup again, for the radio marks to follow.
     */
    public void clearData(){
        checkPosition = 0;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_ok) {
            confimClickListener.confim(checkPosition);
        }
    }

    /**
     * Rebinds every row through notifyDataSetChanged rather than a single item; this is what makes
     * a clearData reset visible while the popup is open.
     */
    public void notifyItemChanged() {
        adapter.notifyDataSetChanged();
    }
}
