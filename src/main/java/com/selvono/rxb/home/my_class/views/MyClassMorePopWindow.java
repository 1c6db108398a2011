/*
 * Builds a full-width popup holding a two-column grid of class shortcuts, each keyed by its icon
 * drawable; tapping one opens the matching screen or flips the "newHome" flag. The constructor
 * inflates the layout, styles the window and fills the grid, and callers then pass power and class
 * data through the two setInfo overloads before showing it. Both showAsDropDown overrides size the
 * window to the space below the anchor on Android 7.0 and later. dismiss plays an exit animation
 * before the real dismissal, and it restores the 0.5 background alpha that the three-argument show
 * sets.
 */
package com.selvono.rxb.home.my_class.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.xdroidmvp.router.Router;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lljjcoder.utils.utils;
import com.luck.picture.lib.tools.AttrsUtils;
import com.luck.picture.lib.tools.ScreenUtils;
import com.selvono.rxb.R;
import com.selvono.rxb.base.MyBaseRecyclerAdapter;
import com.selvono.rxb.home.attendance.activity.CheckClassActivity;
import com.selvono.rxb.home.attendance.activity.HandActivity;
import com.selvono.rxb.home.attendance.activity.TeacherOutLogkotlin;
import com.selvono.rxb.home.evaluation.activity.YuJingActivity;
import com.selvono.rxb.home.my_class.ChangeClassPhoto;
import com.selvono.rxb.home.my_class.ChangeStudentActivity;
import com.selvono.rxb.presidenthome.handin.HandInActivity;
import com.selvono.rxb.util.MMKVUtil;
import com.selvono.rxb.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MyClassMorePopWindow extends PopupWindow implements View.OnClickListener {
    private Activity context;
    private View window;
    private TextView SheWeiZhuYe;
    private String classId, className, userId;
    private View zengJianStudent;

    private Drawable drawableUp;

    private Drawable drawableDown;
    private Animation animationIn;
    private Animation animationOut;
    /**
     * powerId and powerTpye stay 0 until setInfo(Integer, Integer) runs; a 0 powerTpye passes
     * every "<=" check below, while a 0 powerId fails the powerId == 2 test.
     */
    private int powerId;
    private int powerTpye;
    /**
     * Starts as true, so head-teacher-only actions are allowed until the four-argument setInfo
     * says otherwise.
     */
    private boolean isHeadTeacher = true;
    private MyBaseRecyclerAdapter<MorePopBean> mAdapter;
    private RecyclerView rootView;
    private List<MorePopBean> mDataList = new ArrayList<>();
    /**
     * Held so its label can be rewritten each time the three-argument show runs.
     */
    private MorePopBean morePopBean;
    /**
     * Held so setInfo can remove this exact entry and put it back.
     */
    private MorePopBean popBeanZengJianXueSheng;
    private int checkPosition;

    public MyClassMorePopWindow(Activity context, int _hight) {
        this.context = context;
        //进行布局只需要显示的指定的布局即可
        window = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.pop_class_more_layout_, null);

        setContentView(window);

        // Width is the whole screen width, and height is the caller's _hight in pixels.
        setWindowLayoutMode(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ScreenUtils.getScreenWidth(context));
        setHeight(_hight);

        window.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        //这里需要避免一下contentView的跳变
        window.getLayoutParams().height = _hight;

        setAnimationStyle(R.style.WindowStyle);
        //获取焦点
        setFocusable(true);
        setOutsideTouchable(false);
        //刷新状态
        update();
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(Color.argb(0x7e,0,0,0));
        setBackgroundDrawable(dw);

        drawableUp = AttrsUtils.getTypeValuePopWindowImg(context.getApplicationContext(),
                R.attr.picture_arrow_up_icon);

        drawableDown = AttrsUtils.getTypeValuePopWindowImg(context.getApplicationContext(),
                R.attr.picture_arrow_down_icon);

        animationIn = AnimationUtils.loadAnimation(context.getApplicationContext(), R.anim.photo_album_show);
        animationOut = AnimationUtils.loadAnimation(context.getApplicationContext(),

                R.anim.photo_album_dismiss);
        // Runs last because initView looks up the grid inside the inflated window.
        initView(_hight);
    }

    public void initView(int _hight) {
        rootView = window.findViewById(R.id.id_ll_root);
        // initRecycler runs before initData, so the adapter is created around mDataList while it
        // is still empty, and the seven entries are added to that list afterwards.
        initRecycler();
        initData();
        rootView.getLayoutParams().height = _hight;
    }

    private void initData() {
        // This order sets the default grid positions 0 to 6, which puts the x_zenjianxuesheng
        // entry at index 4, the slot that setInfo puts it back into.
        mDataList.add(new MorePopBean(R.drawable.x_kaoqingtongji, "考勤统计"));
        mDataList.add(new MorePopBean(R.drawable.x_guanliyujing_da, "管理预警"));
        mDataList.add(new MorePopBean(R.drawable.x_churuxiaojilu, "出入校记录"));
        mDataList.add(new MorePopBean(R.drawable.x_jiaxiaojiaojie, "家校交接"));
        popBeanZengJianXueSheng = new MorePopBean(R.drawable.x_zenjianxuesheng, "增减学生");
        mDataList.add(popBeanZengJianXueSheng);
        mDataList.add(new MorePopBean(R.drawable.x_banjitouxiao, "班级头像"));
        morePopBean = new MorePopBean(R.drawable.x_shezhiweizhuye, "设置为主页");
        mDataList.add(morePopBean);
    }

    private void initRecycler() {
        // With two columns, the seven default entries fill four rows, and the last row holds one
        // item.
        rootView.setLayoutManager(new GridLayoutManager(context.getApplicationContext(), 2));
        (mAdapter = new MyBaseRecyclerAdapter<MorePopBean>(R.layout.item_class_more_pop, mDataList) {
            @Override
            protected void convert(BaseViewHolder holder, MorePopBean item) {
                // Each cell shows the entry's label as text and its drawable as the icon's
                // background.
                holder.setText(R.id.tv_label, item.stringLabel);
                holder.setBackgroundRes(R.id.iv_icon, item.iconRes);
            }
        }).setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MorePopBean item = (MorePopBean) adapter.getItem(position);
                itemClick(item);
            }
        });
        rootView.setAdapter(mAdapter);
    }

    private void itemClick(MorePopBean item) {
        // Entries are matched by icon resource, so every entry needs a distinct drawable; matching
        // by label would break once setText changes it.
        switch (item.getIconRes()) {
            case R.drawable.x_banjitouxiao: {
                // If the user is not the head teacher, a toast is shown and the method returns
                // early, which skips dismiss and leaves the popup open.
                if (isHeadTeacher) {
                    Router.newIntent(context).to(ChangeClassPhoto.class).putString("classId", classId).putString("userId",
                            userId).launch();
                } else {
                    ToastUtil.INSTANCE.showShort(context, "只有当前班的班主任才能修改");
                    return;

                }
            }
            break;
            case R.drawable.x_churuxiaojilu: {
                Router.newIntent(context).to(TeacherOutLogkotlin.class).launch();
            }
            break;
            case R.drawable.x_guanliyujing_da: {
                // For example, powerId 2 with powerTpye 3 opens YuJingActivity, while powerTpye 4
                // shows a toast; both branches return, so the popup stays up.
                if (powerId == 2 && powerTpye <= 3) {
                    Router.newIntent(context).to(YuJingActivity.class).launch();
                } else {
                    ToastUtil.INSTANCE.showShort(context, "暂无权限");
                }
                return;
            }
            case R.drawable.x_jiaxiaojiaojie: {
                // For example, powerTpye 2 opens HandInActivity and powerTpye 3 opens
                // HandActivity.
                if (powerTpye <= 2) {
                    //校领导
                    Router.newIntent(context).to(HandInActivity.class).launch();
                } else {
                    //班主任  任科老师
                    Router.newIntent(context).to(HandActivity.class).launch();

                }
            }
            break;
            case R.drawable.x_kaoqingtongji: {
                // Passes classId, className and the value of
                // CheckClassActivity.Companion.getSTATISTICS() under the key "flag".
                Router.newIntent(context).to(CheckClassActivity.class).putString("classId", classId).putString(
                        "className", className).putInt(
                        "flag", CheckClassActivity.Companion.getSTATISTICS())
                        .launch();
            }
            break;
            case R.drawable.x_shezhiweizhuye: {
                // Flips the stored "newHome" boolean, reading false when it is unset; the next
                // three-argument show rebuilds this entry's label from the same key.
                MMKVUtil.Companion.getDefault().putBoolean("newHome", !MMKVUtil.Companion.getDefault().getBoolean("newHome",
                        false));
                ToastUtil.INSTANCE.showShort(context, "修改成功");

            }
            break;
            case R.drawable.x_zenjianxuesheng: {
                // When the user is not the head teacher, nothing opens and the popup still
                // dismisses, with no message.
                if (isHeadTeacher) {
                    Router.newIntent(context).to(ChangeStudentActivity.class).putString("oldClassId", classId).launch();
                }
            }
            break;
        }
        // Every case reaches this line except the early returns above.
        dismiss();
    }

    /**
     * 显示在相对于View控件的下方(xoff>0，向右偏移，否则向左边偏移；yoff>0,向下偏移，否则向上偏移）
     */
    @Override
    public void showAsDropDown(View showView, int xoff, int yoff) {
        // 当前版本为7.0或者以上则不需要依附控件
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // Below 7.0, the platform's anchor-relative placement is used unchanged.
            super.showAsDropDown(showView, xoff, yoff);
        } else {
            // 或者调用下面的方法，区别在于，这个方法是已屏幕左上角为原点，showAsDropDown是以依附控件左上角为原点，也可以调用setAnimationStyle(int)来修改显示和隐藏时使用的动画效果。

            int[] location = new int[2];
            // Example: an anchor at screen point (100, 200) sized 300x50, with zero offsets, gives
            // mX 400 and mY 250.
            showView.getLocationOnScreen(location);
            int mX = location[0] + showView.getWidth() + xoff;//根据控件的位置，计算控件右下角横坐标距离屏幕左上角的的距离
            int mY = location[1] + showView.getHeight() + yoff;//根据控件的位置，计算控件左下角纵坐标距离屏幕左上角的的距离,由于刚点击取下，所以在原纵坐标的基础上增加了个控件的高度
            // On API 25 the height becomes the display height minus mY, for example 1920 - 250 =
            // 1670, so the window ends at the bottom edge of the screen.
            if (Build.VERSION.SDK_INT == 25) {
                //兼容7.1
                setHeight(((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight() - mY);
            }
            // With NO_GRAVITY, mX and mY are the screen coordinates of the window's top-left
            // corner.
            showAtLocation(showView, Gravity.NO_GRAVITY, mX, mY);
        }
        // The label is chosen from the current "newHome" value on every show, so it reflects the
        // last toggle.
        if (MMKVUtil.Companion.getDefault().getBoolean("newHome",false)){
            morePopBean.setText("取消为主页");
        } else {
            morePopBean.setText("设为主页");
        }
        // Redraws the grid so the new label and any list changes made by setInfo appear.
        mAdapter.notifyDataSetChanged();
        utils.setBackgroundAlpha(context, 0.5f);//设置屏幕透明度
    }

    @Override
    public void showAsDropDown(View anchor) {
        // Any exception during the show is printed and not passed on to the caller.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Rect rect = new Rect();
                anchor.getGlobalVisibleRect(rect);
                // The height is the screen height minus the anchor's visible bottom, for example
                // 1920 - 300 = 1620; unlike the three-argument overload, this path neither updates
                // the label nor dims the background.
                int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
                setHeight(h);
            }
            super.showAsDropDown(anchor);
            window.startAnimation(animationIn);
            mAdapter.notifyDataSetChanged();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        // Does nothing when the popup is already hidden, so no exit animation plays on a window
        // that isn't shown.
        if (!isShowing()) {
            return;
        }
        // The listener is set after the animation starts but before any frame runs, so
        // onAnimationEnd still fires; each call replaces the previous listener.
        window.startAnimation(animationOut);
        animationOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // On API 16 and lower, the real dismissal is posted through a Handler instead of
                // running inside the animation callback.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                    dismiss4Pop();
                } else {
                    // Calls PopupWindow.dismiss directly, because calling dismiss() would re-enter
                    // this override.
                    MyClassMorePopWindow.super.dismiss();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // The alpha is restored right away, while the exit animation is still playing.
        utils.setBackgroundAlpha(context,1);//设置屏幕透明度
    }

    private void dismiss4Pop() {
        // A Handler created without arguments binds to the looper of the thread that creates it,
        // here the thread running the animation callback.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                MyClassMorePopWindow.super.dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Uses the same per-action rules as itemClick, but keys them by view ids instead of icon
        // resources.
        switch (v.getId()) {
            case R.id.jiaXiaoJiaoJie: {
                if (powerTpye <= 2) {
                    //校领导
                    Router.newIntent(context).to(HandInActivity.class).launch();
                } else {
                    //班主任  任科老师
                    Router.newIntent(context).to(HandActivity.class).launch();

                }
            }
            break;
            case R.id.linearKaoQin: {
                Router.newIntent(context).to(CheckClassActivity.class).putString("classId", classId).putString(
                        "className", className).putInt(
                        "flag", CheckClassActivity.Companion.getSTATISTICS())
                        .launch();
            }
            break;
            case R.id.linearChuRuXiao: {
                Router.newIntent(context).to(TeacherOutLogkotlin.class).launch();
            }
            break;
            case R.id.BanJiTouXiang: {
                if (isHeadTeacher) {
                    Router.newIntent(context).to(ChangeClassPhoto.class).putString("classId", classId).putString("userId",
                            userId).launch();
                } else {
                    ToastUtil.INSTANCE.showShort(context, "只有当前班的班主任才能修改");
                    return;

                }

            }
            break;
            case R.id.SheWeiZhuYe:
                // The same toggle as in itemClick, with apply() called on the value returned by
                // putBoolean.
                MMKVUtil.Companion.getDefault().putBoolean("newHome", !MMKVUtil.Companion.getDefault().getBoolean("newHome",
                        false)).apply();

                ToastUtil.INSTANCE.showShort(context, "修改成功");

                break;
            case R.id.zengJianStudent: {
                if (isHeadTeacher) {
                    Router.newIntent(context).to(ChangeStudentActivity.class).putString("oldClassId", classId).launch();
                }
            }

            break;
            case R.id.jiangChengShuJu: {
                if (powerId == 2 && powerTpye <= 3) {
                    Router.newIntent(context).to(YuJingActivity.class).launch();
                } else {
                    ToastUtil.INSTANCE.showShort(context, "暂无权限");
                }
            }
            // As in itemClick, this entry returns in both branches and never reaches dismiss.
            return;
            default:
                break;

        }
        dismiss();
    }

    public interface ConfimListener {
        public void confim(int position);
    }

    /**
     * Both arguments are unboxed, so a null throws NullPointerException; call this before the
     * four-argument setInfo, whose powerTpye check reads the value stored here.
     */
    public void setInfo(Integer powerId, Integer powerTpye) {
        this.powerId = powerId;
        this.powerTpye = powerTpye;
    }


    /**
     * Adds or removes the x_zenjianxuesheng entry: a head teacher with powerTpye 3 keeps it, while
     * powerTpye 4 or a non-head teacher loses it. The contains checks prevent duplicates, and
     * re-insertion at index 4 works because the six other entries are never removed.
     */
    public void setInfo(String classId, String className, String userId, boolean isHeadTeacher) {
        this.classId = classId;
        this.className = className;
        this.userId = userId;
        this.isHeadTeacher = isHeadTeacher;
        if (isHeadTeacher && powerTpye <= 3) {
            if (!mDataList.contains(popBeanZengJianXueSheng)) {
                mDataList.add(4,popBeanZengJianXueSheng);
            }
        } else {
            if (mDataList.contains(popBeanZengJianXueSheng)) {
                mDataList.remove(popBeanZengJianXueSheng);
            }
        }
        // Only requests a layout; the grid content is redrawn by notifyDataSetChanged in the
        // showAsDropDown overrides.
        rootView.requestLayout();
    }


}
