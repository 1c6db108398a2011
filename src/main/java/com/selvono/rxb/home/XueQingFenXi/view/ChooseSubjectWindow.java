package com.selvono.rxb.home.XueQingFenXi.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lljjcoder.utils.utils;
import com.selvono.rxb.R;
import com.selvono.rxb.home.XueQingFenXi.bean.t_major.ReturnValue;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Bottom popup listing the subjects by name; picking one reports its index (in a set of the chosen
 * positions) to the listener.
 */
public class ChooseSubjectWindow extends PopupWindow implements View.OnClickListener {
    private final Context context;
    private final List<ReturnValue> resultList = new ArrayList<>();
    private final TagAdapter<ReturnValue> resultAdapter;
    private final TextView typeName;

    public ChooseSubjectWindow(Context context, ConfimListener listener) {
        this.context = context;
        View window = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.pop_choose_test_layout, null);
        setContentView(window);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(Color.argb(126, 0, 0, 0)));
        typeName = window.findViewById(R.id.tv_type_name);
        typeName.setText("选择科目");
        window.findViewById(R.id.tv_cancel).setOnClickListener(this);
        TagFlowLayout tags = window.findViewById(R.id.recycler_result);
        resultAdapter = new TagAdapter<ReturnValue>(resultList) {
            @Override
            public View getView(FlowLayout parent, int position, ReturnValue subject) {
                TextView view = (TextView) LayoutInflater.from(ChooseSubjectWindow.this.context).inflate(R.layout.item_count_grade, null);
                view.setText(subject.getMajorName());
                return view;
            }
        };
        tags.setMaxSelectCount(1);
        tags.setAdapter(resultAdapter);
        tags.setOnSelectListener(listener::confim);
    }

    public ChooseSubjectWindow(Context context, final Function1<? super Set<Integer>, Unit> listener) {
        this(context, (ConfimListener) listener::invoke);
    }

    /** Shows these subjects (the list is copied). */
    public void setData(List<ReturnValue> subjectList) {
        resultList.clear();
        if (subjectList != null) resultList.addAll(subjectList);
        resultAdapter.notifyDataChanged();
    }

    /** The title of the popup. */
    public void setTypeName(String name) {
        typeName.setText(name);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        utils.setBackgroundAlpha(context, 0.5f);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        utils.setBackgroundAlpha(context, 1f);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) dismiss();
    }

    public interface ConfimListener {
        void confim(Set<Integer> positions);
    }
}
