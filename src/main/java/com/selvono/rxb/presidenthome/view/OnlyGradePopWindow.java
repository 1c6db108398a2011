/*
 * Shows a three-column grid of grade names in a dropdown popup, marks the item at checkPosition as
 * checked, and reports that position to a ConfimListener when the confirm view is tapped. The
 * constructor inflates pop_score_layout, sizes the window and loads the in and out animations,
 * then initView wires the cancel and confirm views and binds beanList. checkPosition is shared by
 * the adapter's bind code, the item click handler and onClick. checkedStr, set through
 * showAsDropDown(View, String), takes over from it on the next bind when a grade name matches.
 * Dismissal plays animationOut before the window actually closes.
 */
package com.selvono.rxb.presidenthome.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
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
import com.selvono.rxb.presidenthome.beans.GradeReturnValuebean;

import java.util.List;

public class OnlyGradePopWindow extends PopupWindow implements View.OnClickListener
{
    private final Context            context;
    private       RecyclerView       recyclerView;
    private       MyBaseRecyclerAdapter<GradeReturnValuebean> adapter;
    private       View               cancleView;
    private       View               conFimView;
    private final ConfimListener     confimClickListener;
    /**
     * Adapter position of the checked grade. It starts at 0, so the first item shows as checked
     * until a tap or a checkedStr match moves it; clearData puts it back to 0.
     */
    private       int                checkPosition;
    private       int                mimeType;
    private final List<GradeReturnValuebean> beanList;
    private View     window;
    private View     rootView;
    private Drawable drawableUp;
    private Drawable drawableDown;
    private Animation animationIn;
    private Animation animationOut;
    /**
     * Grade name to preselect on the next bind. It is emptied once it matches an item or when any
     * item is tapped, so later binds fall back to checkPosition.
     */
    private       String checkedStr;

    /**
     * hight is the popup height in pixels, applied to the window, the inflated view and, in
     * initView, the id_ll_root view; showAsDropDown may replace the window height on API 24 and
     * up.
     */
    public OnlyGradePopWindow(Context context, int hight, List<GradeReturnValuebean> beanList,ConfimListener linstener)
    {
        this.context = context;
        this.confimClickListener = linstener;
        this.beanList = beanList;
        // Inflated without a parent, so the root gets no layout params from XML; the LinearLayout
        // params set below supply them and carry the fixed height.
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
        // Black backdrop with alpha 0x7E, which is 126 of 255, so roughly half opaque.
        setBackgroundDrawable(new ColorDrawable(Color.argb(0x7E, 0x00, 0x00, 0x00)));
        drawableUp = AttrsUtils.getTypeValuePopWindowImg(context.getApplicationContext(), R.attr.picture_arrow_up_icon);
        drawableDown = AttrsUtils.getTypeValuePopWindowImg(context.getApplicationContext(), R.attr.picture_arrow_down_icon);
        animationIn = AnimationUtils.loadAnimation(context.getApplicationContext(), R.anim.photo_album_show);
        animationOut = AnimationUtils.loadAnimation(context.getApplicationContext(), R.anim.photo_album_dismiss);
        initView(hight);
    }

    /**
     * Needs window to be inflated first, because every view lookup goes through it; with three
     * columns, ten grades fill four rows with one cell in the last row.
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
        adapter = new MyBaseRecyclerAdapter<GradeReturnValuebean>(R.layout.item_score_poop, beanList)
        {

            @Override
            protected void convert(BaseViewHolder helper, GradeReturnValuebean item)
            {
                GradeReturnValuebean dateBean = item;
                helper.setText(R.id.radio2, dateBean.getGradeName());
                // A pending checkedStr selects the matching grade once; afterwards checkPosition decides
                if (!TextUtils.isEmpty(checkedStr))
                {
                    if (checkedStr.equals(item.getGradeName()))
                    {
                        helper.setChecked(R.id.radio2, true);
                        // Recording the layout position here lets later binds and the confirm
                        // callback report the matched grade.
                        checkPosition = helper.getLayoutPosition();
                        checkedStr = "";
                    }
                    else
                    {
                        helper.setChecked(R.id.radio2,false);
                    }
                }else {
                    // With no pending name, checkPosition 2 checks only the third cell and clears
                    // every other one.
                    helper.setChecked(R.id.radio2, checkPosition == helper.getAdapterPosition());
                }


            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position)
            {
                // Only the two affected cells are rebound: with checkPosition 1 and a tap on 4,
                // items 4 and 1 are notified, while tapping 1 again notifies only 1, which stays
                // checked. checkedStr is cleared first so the rebind cannot reapply the preset
                // name over the tap.
                int oldCheckPosition = checkPosition;
                checkedStr = "";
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
     * On API 24 and up the height becomes the display height minus the anchor's visible bottom,
     * e.g. 1920 - 300 = 1620 pixels, so the popup reaches from the anchor to the bottom of the
     * display. The full rebind afterwards applies any checkedStr set just before. An exception
     * while showing is printed and swallowed, so the popup may simply not appear.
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
     * An empty or null name leaves checkPosition in charge, because convert tests it with
     * TextUtils.isEmpty.
     */
    public void showAsDropDown(View anchor,String checkedstr)
    {
        this.checkedStr = checkedstr;
        showAsDropDown(anchor);
    }
    /**
     * The reset shows only on the next bind, such as the full rebind in showAsDropDown.
     */
    public void clearData()
    {
        checkPosition = 0;
    }

    /**
     * Returns early when the popup is not showing, so repeated calls do nothing. Otherwise the
     * real PopupWindow dismiss waits for the out animation to end, and on API 16 and below it is
     * posted through a Handler instead of called directly.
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
                    OnlyGradePopWindow.super.dismiss();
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
        // The Handler is bound to the calling thread's looper, so the dismiss runs after the
        // animation callback has returned.
        new Handler().post(new Runnable()
        {
            @Override
            public void run()
            {
                OnlyGradePopWindow.super.dismiss();
            }
        });
    }

    /**
     * Cancel closes the popup; confirm only passes checkPosition to the listener and does not
     * dismiss the popup itself.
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
     * Receives the adapter position of the checked grade.
     */
    public interface ConfimListener
    {
        public abstract void confim(int position);
    }
}
