/*
 * Vertical LinearLayout whose toggle buttons are added at runtime, with selection tracked per
 * button text in selectedButtons. A click first flips the button's look and state, then passes the
 * attached HeavyTypeSmall and new state to the small-button listener, then the button's ID and
 * text to the plain listener. Four fixed labels get a fixed 75 by 40 dp size and act as a
 * single-choice set, because choosing one clears the others first. Every other button spans the
 * full width.
 */
package com.selvono.rxb.home.evaluation;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.selvono.rxb.R;
import com.selvono.rxb.home.beans.HeavyTypeSmall;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ToggleButtonGroupView extends LinearLayout {

    private OnButtonClickListener listener;
    private SmallButtonClickListener smallButtonClickListener;

    // 用于跟踪哪些按钮是选中的，默认为空集合
    private Map<String, Boolean> selectedButtons = new HashMap<>();


    // 构造函数
    public ToggleButtonGroupView(Context context) {
        super(context);
        init();
    }

    public ToggleButtonGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ToggleButtonGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // 设置子按钮布局方向
        setOrientation(LinearLayout.VERTICAL);
    }

    public void addButton(String buttonText, int viewId, boolean isSelect, HeavyTypeSmall category) {
        final List<String> special = Arrays.asList("心理", "行为", "体质", "培优"); // 特殊按钮
        Button button = new Button(getContext());
        button.setId(viewId);
        button.setText(buttonText);
        if (isSelect) {
            button.setBackground(getContext().getDrawable(R.drawable.bg_button));
        } else {
            button.setBackgroundColor(Color.WHITE);
        }
        button.setTextColor(isSelect ? Color.WHITE : Color.BLACK);
        button.setSelected(isSelect);
        // Records the initial state under the button text, replacing any earlier entry with the
        // same text.
        selectedButtons.put(buttonText, isSelect);

        button.setOnClickListener(v -> {
            // Toggling before the callbacks means isSelected() already reports the new state to
            // both listeners.
            toggleButtonState(button);
            if(smallButtonClickListener!=null){
                // category is whatever was passed to addButton and may be null.
                smallButtonClickListener.onSmallButtonClick(category, button.isSelected());
            }
            if (listener != null) {
                listener.onButtonClick(button.getId(), button.getText().toString());
            }
        });

        // 计算布局参数（75dp、40dp转换为像素）
        int widthInPx = dpToPx(getContext(), 75);
        // For example, at a density of 2.0, 75 dp and 40 dp become 150 and 80 px.
        int heightInPx = dpToPx(getContext(), 40);

        // 设置按钮的布局参数（尤其是宽度）
        if (special.contains(buttonText)) {
            LayoutParams lp = new LayoutParams(widthInPx, heightInPx); // 宽度和高度都设置
            addView(button, lp);
        } else {
            // 其他按钮宽度填满
            LayoutParams lp = new LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT
            );
            addView(button, lp);
        }
    }

    private int dpToPx(Context context, int dp) {
        // applyDimension returns a float; the cast truncates it toward zero.
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                context.getResources().getDisplayMetrics()
        );
    }
    private void toggleButtonState(Button button) {
        String text = button.getText().toString();
        // Unboxing needs an entry for this text, which addButton writes. The state is read before
        // the reset below, so clicking an already selected special button leaves it deselected.
        boolean isSelected = selectedButtons.get(text);
         // 定义特殊按钮列表
        final List<String> special = Arrays.asList("心理", "行为", "体质", "培优");

        // 如果点击的是特殊按钮，重置所有特殊按钮的状态
        if (special.contains(text)) {
            // Example: with 心理 selected, clicking 行为 clears all four and then selects 行为; clicking
            // 心理 again clears it and leaves it cleared.
            resetButtons(special);
        }

        if (isSelected) {
            button.setSelected(false);
            button.setBackgroundColor(Color.WHITE);
            button.setTextColor(Color.BLACK);
        } else {
            button.setSelected(true);
            button.setBackground(getContext().getDrawable(R.drawable.bg_button));
            button.setTextColor(Color.WHITE);
        }

        // 更新 selectedButtons Map 中的状态
        selectedButtons.put(text, !isSelected);
    }

    private void resetButtons(List<String> categoryToKeepSelected) {
        // Clears the look, the selected flag and the map entry of each child button whose text is
        // in the list; other buttons are left as they are.
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            if (childView instanceof Button) {
                Button btn = (Button) childView;
                if (categoryToKeepSelected.contains(btn.getText().toString())) {
                    btn.setSelected(false);
                    btn.setBackgroundColor(Color.WHITE);
                    btn.setTextColor(Color.BLACK);
                    selectedButtons.put(btn.getText().toString(), false);
                }
            }
        }
    }

    public boolean isButtonSelected(String buttonText) {
        // Text that was never added counts as not selected instead of failing.
        Boolean selected = selectedButtons.get(buttonText);
        return selected != null && selected;
    }


    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
    }
    public void setSmallButtonClickListener(SmallButtonClickListener listener) {
        this.smallButtonClickListener = listener;
    }

    public interface SmallButtonClickListener {
        void onSmallButtonClick(HeavyTypeSmall category, boolean isSelect);
    }

    // 定义接口，用于回调按钮的点击事件
    public interface OnButtonClickListener {
        void onButtonClick(int viewId, String text);
    }
}
