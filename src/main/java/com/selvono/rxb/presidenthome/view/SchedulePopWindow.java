/*
 * Shows a three-column grid of schedule entries in a dropdown popup, each labelled with its
 * time-set name and its total in parentheses. It checks the entry at checkPosition and hands that
 * position to a ConfimListener on confirm. The constructor sizes the window and loads animations,
 * then initView binds beanList and wires the cancel and confirm views. Item taps move
 * checkPosition and rebind the old and new cells. setCheckPosition lets a caller preselect an
 * entry before showing, and dismiss plays animationOut before the window closes.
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.tools.AttrsUtils;
import com.luck.picture.lib.tools.ScreenUtils;
import com.selvono.rxb.R;
import com.selvono.rxb.base.MyBaseRecyclerAdapter;
import com.selvono.rxb.home.beans.CourseExceptionBean;

import java.util.List;

public class SchedulePopWindow extends PopupWindow implements View.OnClickListener
{
    private final Context                                      context;
    private       RecyclerView                                 recyclerView;
    private MyBaseRecyclerAdapter<CourseExceptionBean.ReturnValuebean> adapter;
    private View                                           cancleView;
    private View                                           conFimView;
    private final ConfimListener                               confimClickListener;
    /**
     * Adapter position of the checked entry; it defaults to 0, so the first entry shows as checked
     * until a tap or setCheckPosition changes it.
     */
    private int                                                checkPosition;
    private int                                                mimeType;
    private final List<CourseExceptionBean.ReturnValuebean>    beanList;
    private       View                                         window;
    private       View                                         rootView;
    private       Drawable                                     drawableUp;
    private       Drawable                                     drawableDown;
    private       Animation                                    animationIn;
    private       Animation                                    animationOut;

    /**
     * hight is the popup height in pixels, used for the window, the inflated view and id_ll_root;
     * on API 24 and up showAsDropDown overrides the window height.
     */
    public SchedulePopWindow(Context context, int hight, List<CourseExceptionBean.ReturnValuebean> beanList, ConfimListener linstener)
    {
        this.context = context;
        this.confimClickListener = linstener;
        this.beanList = beanList;

        // Inflated without a parent, so the LinearLayout params set below are the only layout
        // params the root carries.
        window = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.pop_score_layout, null);
        setContentView(window);
        setWindowLayoutMode(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ScreenUtils.getScreenWidth(context));
        setHeight(hight);
        window.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        window.getLayoutParams().height = hight;
        setAnimationStyle(R.style.WindowStyle);
        setFocusable(true);
        setOutsideTouchable(false);
        update();
        // Half-opaque black backdrop, alpha 0x7E of 0xFF.
        setBackgroundDrawable(new ColorDrawable(Color.argb(0x7E, 0x00, 0x00, 0x00)));
        drawableUp = AttrsUtils.getTypeValuePopWindowImg(context.getApplicationContext(), R.attr.picture_arrow_up_icon);
        drawableDown = AttrsUtils.getTypeValuePopWindowImg(context.getApplicationContext(), R.attr.picture_arrow_down_icon);
        animationIn = AnimationUtils.loadAnimation(context.getApplicationContext(), R.anim.photo_album_show);
        animationOut = AnimationUtils.loadAnimation(context.getApplicationContext(), R.anim.photo_album_dismiss);
        initView(hight);
    }

    /**
     * All lookups go through window, so this must follow inflation; three columns means seven
     * entries fill three rows, the last holding one.
     */
    public void initView(int hight)
    {
        rootView = window.findViewById(R.id.id_ll_root);
        cancleView = window.findViewById(R.id.tv_cancle);
        conFimView = window.findViewById(R.id.tv_confim);
        cancleView.setOnClickListener(this);
        conFimView.setOnClickListener(this);
        recyclerView = window.findViewById(com.quadanix.common.R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(context.getApplicationContext(), 3, LinearLayoutManager.VERTICAL, false));
        adapter = new MyBaseRecyclerAdapter<CourseExceptionBean.ReturnValuebean>(R.layout.item_check_small_class, beanList)
        {

            @Override
            protected void convert(BaseViewHolder helper, CourseExceptionBean.ReturnValuebean item)
            {
                CourseExceptionBean.ReturnValuebean dateBean = item;
                // A name Morning with total 12 shows as Morning(12), with no space before the
                // parenthesis.
                helper.setText(R.id.radio2, dateBean.getTimeSetName()+"("+dateBean.getTotalTimes()+")");
                // Only the cell whose adapter position equals checkPosition is checked, so at most
                // one appears selected.
                helper.setChecked(R.id.radio2, checkPosition == helper.getAdapterPosition());
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position)
            {
                // Rebinds just the old and new cells: moving from 0 to 2 notifies 2 and then 0,
                // while tapping the checked cell notifies only that cell, which stays checked.
                int oldCheckPosition = checkPosition;
                if (checkPosition != position)
                {
                    checkPosition = position;
                    adapter.notifyItemChanged(checkPosition);
                }
                adapter.notifyItemChanged(oldCheckPosition);
            }
        });

        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        rootView.getLayoutParams().height = hight;
    }

    /**
     * On API 24 and up the height is set to the display height minus the anchor's visible bottom,
     * e.g. 1920 - 300 = 1620 pixels. The full rebind afterwards shows any position set through
     * setCheckPosition. An exception while showing is only printed.
     */
    @Override
    public void showAsDropDown(View anchor)
    {
        try
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            {
                Rect rect = new Rect();
                anchor.getGlobalVisibleRect(rect);
                int y = rect.bottom;
                setHeight(anchor.getResources().getDisplayMetrics().heightPixels - y);
            }
            super.showAsDropDown(anchor);
            window.startAnimation(animationIn);
            adapter.notifyDataSetChanged();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * No range check is done, so a position outside the list leaves every entry unchecked; the
     * value shows on the next bind, such as the one in showAsDropDown.
     */
    public void setCheckPosition(int checkPosition) {
        this.checkPosition = checkPosition;
    }

    /**
     * Does nothing when the popup is not showing. Otherwise the superclass dismiss runs when the
     * out animation ends, posted through a Handler on API 16 and below.
     */
    @Override
    public void dismiss()
    {
        if (!isShowing())
        {
            return;
        }
        window.startAnimation(animationOut);
        animationOut.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN)
                {
                    dismiss4Pop();
                } else
                {
                    SchedulePopWindow.super.dismiss();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });
    }

    private void dismiss4Pop()
    {
        // Uses the calling thread's looper, so the dismiss runs once the animation callback has
        // finished.
        new Handler().post(new Runnable()
        {
            @Override
            public void run()
            {
                SchedulePopWindow.super.dismiss();
            }
        });
    }

    /**
     * Confirm reports checkPosition but leaves the popup open; only cancel dismisses it here.
     */
    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        if (id == R.id.tv_cancle)
        {
            dismiss();
        } else if (id == R.id.tv_confim)
        {
            confimClickListener.confim(checkPosition);
        }

    }

    /**
     * Called with the adapter position of the checked entry.
     */
    public interface ConfimListener
    {
        public abstract void confim(int position);
    }
}
