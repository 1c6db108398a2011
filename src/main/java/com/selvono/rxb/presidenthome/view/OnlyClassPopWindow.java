/*
 * Popup for choosing one ClassModel.ReturnValuebean by class name in a three-column radio grid,
 * with cancel and OK buttons; OK reports the chosen adapter position to ConfimListener.
 * Construction sizes the window, loads the animations and builds the grid in initView. Besides the
 * position kept in checkPosition, a class name can be passed to showAsDropDown(anchor,
 * checkedStr): the next rebind checks the row with that name and adopts its position, after which
 * selection is by position only. A tap clears any pending name so the user's choice takes over,
 * and dismiss animates the popup out before closing it.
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
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.tools.AttrsUtils;
import com.luck.picture.lib.tools.ScreenUtils;
import com.selvono.rxb.R;
import com.selvono.rxb.base.MyBaseRecyclerAdapter;
import com.selvono.rxb.presidenthome.attendance.ClassModel;

import java.util.List;

public class OnlyClassPopWindow extends PopupWindow implements View.OnClickListener {

    private int mimeType;
    private Drawable drawableUp, drawableDown;
    private View window;
    private Context context;
    /**
     * Position of the checked row, starting at 0. It is set by taps, by a name match in convert,
     * and back to 0 by clearData.
     */
    private int checkPosition;
    private View rootView; // 根布局
    private View cancleView, conFimView;
    private RecyclerView recyclerView;
    private Animation animationIn, animationOut;
    private ConfimListener confimClickListener;
    private final List<ClassModel.ReturnValuebean> beanList;
    private MyBaseRecyclerAdapter<ClassModel.ReturnValuebean> adapter;

    /**
     * Class name to preselect on the next rebind. It is emptied once a row matches or the user
     * taps a row; null or empty means rows are checked by position.
     */
    private String checkedStr;

    public interface ConfimListener {

        void confim(int position);
    }

    /**
     * The value of hight sizes the popup window, the inflated view and the root layout found in
     * initView.
     */
    public OnlyClassPopWindow(Context context, int hight, List<ClassModel.ReturnValuebean> beanList, ConfimListener linstener) {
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
        // Black at alpha 126 out of 255, roughly 49% opacity, as the popup background.
        setBackgroundDrawable(new ColorDrawable(Color.argb(126, 0, 0, 0)));
        drawableUp = AttrsUtils.getTypeValuePopWindowImg(context.getApplicationContext(), R.attr.picture_arrow_up_icon);
        drawableDown = AttrsUtils.getTypeValuePopWindowImg(context.getApplicationContext(), R.attr.picture_arrow_down_icon);
        animationIn = AnimationUtils.loadAnimation(context.getApplicationContext(), R.anim.photo_album_show);
        animationOut = AnimationUtils.loadAnimation(context.getApplicationContext(), R.anim.photo_album_dismiss);
        initView(hight);
    }

    /**
     * Moves the selection back to the first row without rebinding; the marks update on the next
     * showAsDropDown, which rebinds every row.
     */
    public void clearData() {
        checkPosition = 0;
    }

    public void initView(int hight) {
        rootView = window.findViewById(R.id.id_ll_root);
        this.cancleView = window.findViewById(R.id.tv_cancel);
        this.conFimView = window.findViewById(R.id.tv_ok);
        cancleView.setOnClickListener(this);
        conFimView.setOnClickListener(this);
        recyclerView = window.findViewById(com.quadanix.common.R.id.recyclerView);
        // Three columns, vertical: eight classes occupy rows of 3, 3 and 2.
        recyclerView.setLayoutManager(new GridLayoutManager(context.getApplicationContext(), 3, RecyclerView.VERTICAL, false));
        adapter = new MyBaseRecyclerAdapter<ClassModel.ReturnValuebean>(R.layout.item_score_poop, beanList) {
            @Override
            protected void convert(BaseViewHolder holder, ClassModel.ReturnValuebean item) {
                holder.setText(R.id.radio2, item.getClassName());
                // 传入了预选班级名时按名称勾选一次，之后按位置勾选
                if (!TextUtils.isEmpty(checkedStr)) {
                    if (checkedStr.equals(item.getClassName())) {
                        holder.setChecked(R.id.radio2, true);
                        checkedStr = "";
                        checkPosition = holder.getLayoutPosition();
                    } else {
                        holder.setChecked(R.id.radio2, false);
                    }
                } else {
                    holder.setChecked(R.id.radio2, checkPosition == holder.getAdapterPosition());
                }
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //点击之前
                int oldPosition = checkPosition;
                // Dropping the pending name stops a later rebind from moving the mark away from
                // the tapped row.
                checkedStr = "";
                if (checkPosition != position) {
                    checkPosition = position;
                    adapter.notifyItemChanged(position);
                }

                // Also rebinds the previously checked row, so its mark clears; when the same row
                // is tapped again, this is the only rebind.
                adapter.notifyItemChanged(oldPosition);
            }
        });

        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        rootView.getLayoutParams().height = hight;
    }

    @Override
    public void showAsDropDown(View anchor) {
        try {
            // On API 24 and up, the height is the screen height minus the anchor's on-screen
            // bottom: 1920 minus an anchor bottom of 600 gives 1320. Exceptions are printed and
            // swallowed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Rect rect = new Rect();
                anchor.getGlobalVisibleRect(rect);
                int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
                setHeight(h);
            }

            super.showAsDropDown(anchor);
            window.startAnimation(animationIn);
            // The full rebind is what applies a pending checkedStr and refreshes the
            // position-based marks.
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Stores the name before showing, so that the notifyDataSetChanged inside showAsDropDown
     * rebinds with it.
     */
    public void showAsDropDown(View anchor, String checkedStr) {
        this.checkedStr = checkedStr;

        showAsDropDown(anchor);
    }


    @Override
    public void dismiss() {
        if (isShowing()) {
            // The listener is set right after the animation starts; its callbacks fire during
            // later drawing frames, so onAnimationEnd is still received.
            window.startAnimation(animationOut);
            animationOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // On API 16 and lower, the close is posted to a Handler on the current thread
                    // so it runs after this callback returns.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                        dismiss4Pop();
                    } else {
                        OnlyClassPopWindow.super.dismiss();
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
                OnlyClassPopWindow.super.dismiss();
            }
        });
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
}
