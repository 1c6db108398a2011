/*
 * Binds each class entry of a recycler list to one label that shows the class name in white text
 * on a rounded background. The background is one of two drawables, chosen by whether the entry is
 * checked.
 */
package com.quadanix.feedback.adapter;

import android.content.Context;
import android.widget.TextView;

import com.quadanix.common.adapter.BaseRecyclerAdapter;
import com.quadanix.common.adapter.SmartViewHolder;
import com.quadanix.common.bean.TeacherSclassVo;
import com.quadanix.feedback.R;

public class FClassAdapter extends BaseRecyclerAdapter<TeacherSclassVo> {

    public FClassAdapter(int layoutResId){
        super(layoutResId);
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, TeacherSclassVo model, int position) {

        TextView textView = (TextView) holder.findViewById(R.id.tv_item_class_label);
        Context context = textView.getContext();
        // Both branches set a background, so a recycled label never keeps the highlight of an
        // entry it showed before.
        if(model.isCheck()){
            textView.setBackground(context.getResources().getDrawable(R.drawable.layout_bg_4db5ff_r10));
        }else{
            textView.setBackground(context.getResources().getDrawable(R.drawable.layout_bg_d7d7d7_r10));
        }

        textView.setTextColor(context.getResources().getColor(R.color.colorTextWhite));

        textView.setText(model.getClassName());
    }


}
