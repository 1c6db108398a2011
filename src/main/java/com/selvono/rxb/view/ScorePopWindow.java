/*
 * Shows a drop-down popup with a four-column grid of score ranges and reports the chosen range
 * label to a ConfimListener. The constructor inflates the layout, sizes the window, loads the show
 * and hide animations and fills the label list, then builds the grid. Only one position,
 * checkPosition, is checked at a time: a grid tap moves it, and the confirm view's click reads the
 * label at that position. Showing the popup plays the show animation, and dismiss() plays the hide
 * animation before closing.
 */
package com.selvono.rxb.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.luck.picture.lib.tools.AttrsUtils;
import com.luck.picture.lib.tools.ScreenUtils;
import com.selvono.rxb.R;
import com.selvono.rxb.base.MyBaseRecyclerAdapter;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 考试成绩筛选pop
 */
public class ScorePopWindow extends PopupWindow implements View.OnClickListener {

    private View window;
    private View rootView;
    private Context context;
    private View cancleView;
    private View conFimView;
    private RecyclerView recyclerView;
    private Drawable drawableUp;
    private Drawable drawableDown;
    private Animation animationIn;
    private Animation animationOut;
    private MyBaseRecyclerAdapter adapter;
    private int mimeType;
    /**
     * Receives the selected label when the confirm view is clicked.
     */
    private ConfimListener confimClickListener;
    /**
     * Index into scoreData of the checked cell; it starts at 0, so the first label "全分段" is
     * checked until the user taps another cell.
     */
    private int checkPosition;

    private List<String> scoreData;


    /**
     * V is used as the window height and as the height of the inflated content and its root view;
     * the width always spans the full screen width.
     */
    public ScorePopWindow(Context context, final int V,ConfimListener confimClickListener) {
        this.context = context;
        this.confimClickListener=confimClickListener;
        window = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.pop_score_layout, null);
        setContentView(window);

        setWindowLayoutMode(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        setWidth(ScreenUtils.getScreenWidth(context));
        setHeight(V);

        window.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        window.getLayoutParams().height = V;
        setAnimationStyle(R.style.WindowStyle);

        setFocusable(true);
        setOutsideTouchable(true);
        update();
        // A black background at alpha 126 of 255 dims whatever lies below the popup.
        setBackgroundDrawable(new ColorDrawable(Color.argb(126, 0, 0, 0)));
        drawableUp = AttrsUtils.getTypeValuePopWindowImg(context.getApplicationContext(), R.attr.picture_arrow_up_icon);
        drawableDown = AttrsUtils.getTypeValuePopWindowImg(context.getApplicationContext(), R.attr.picture_arrow_down_icon);
        animationIn = AnimationUtils.loadAnimation(context.getApplicationContext(), R.anim.photo_album_show);
        animationOut = AnimationUtils.loadAnimation(context.getApplicationContext(), R.anim.photo_album_dismiss);
        // The labels must exist before initView, because the adapter is built from scoreData
        // there.
        initScoreData();
        initView(V);
    }

    //初始化筛选视图
    public void initView(int height) {

        rootView=window.findViewById(R.id.id_ll_root);
        cancleView= window.findViewById(R.id.cancle_id);
        conFimView=window.findViewById(R.id.confim_id);

        cancleView.setOnClickListener(this);
        conFimView.setOnClickListener(this);

        recyclerView = (RecyclerView) window.findViewById(com.quadanix.common.R.id.recyclerView);
        recyclerView.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL,
                ScreenUtils.dip2px(context, 0), ContextCompat.getColor(context, R.color.transparent)));

        // With four columns, the seven labels fall into two rows of four and three cells.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false));
        adapter = new MyBaseRecyclerAdapter<String>(R.layout.item_score_poop,scoreData) {


            @Override
            protected void convert(BaseViewHolder holder, String item) {
                holder.setText(R.id.radio2,item);
                // A cell's radio is checked only when its adapter position equals checkPosition,
                // so rebinding a cell is enough to update its check mark.
                holder.setChecked(R.id.radio2,checkPosition==holder.getAdapterPosition());
            }
        };

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The old index is kept so both cells are rebound: with checkPosition 0 and a tap
                // on 3, checkPosition becomes 3, cell 3 gets checked and cell 0 gets unchecked.
                // Tapping the cell that is already checked only rebinds that cell.
                int lastCheckPosition=checkPosition;
                if(checkPosition!=position){
                    checkPosition=position;
                    adapter.notifyItemChanged(position);
                }
                adapter.notifyItemChanged(lastCheckPosition);
            }

        });
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The root view takes the height passed to the constructor, matching the window height set
        // there.
        rootView.getLayoutParams().height = height;
    }



    @Override
    public void showAsDropDown(View anchor) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Rect rect = new Rect();
                anchor.getGlobalVisibleRect(rect);
                // On API 24 and above, the height becomes the screen height minus the bottom of
                // the anchor's visible area, so 1920 px minus an anchor ending at 400 px gives
                // 1520 px. Any exception while showing is printed and otherwise ignored.
                int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
                setHeight(h);
            }
            super.showAsDropDown(anchor);
            window.startAnimation(animationIn);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        // A popup that is not showing returns right away, so calling dismiss() again does nothing.
        if (!isShowing()) {
            return;
        }
        window.startAnimation(animationOut);
        super.dismiss();
        animationOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // When the hide animation ends, the window is closed through PopupWindow's own
                // dismiss, which skips this override; on API 16 and below that close is posted to
                // a Handler instead of run directly.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                    dismiss4Pop();
                } else {
                    ScorePopWindow.super.dismiss();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    private void dismiss4Pop() {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                ScorePopWindow.super.dismiss();
            }
        });
    }



    @Override
    public void onClick(View v) {
        int id=v.getId();
        if(id==R.id.cancle_id){
            dismiss();
        }else if(id==R.id.confim_id){
            // The selected label is sent as-is, for example "60-70分" when checkPosition is 3, or
            // "全分段" if nothing was tapped.
            String data=scoreData.get(checkPosition);
            //获取成绩
            Pattern pattern = Pattern.compile("([^0-9-]){0,}");
            // 用Pattern类的matcher()方法生成一个Matcher对象
            Matcher m = pattern.matcher(data);
            confimClickListener.confim(data);
        }
    }



    private void initScoreData() {
        // Arrays.asList returns a fixed-size list, so labels cannot be added or removed
        // afterwards.
        scoreData= Arrays.asList("全分段","60以下","60-70分","70-80分","80-90分","90-100分","100以上");
    }
    public interface ConfimListener{
        public void confim(String score);
    }

}
