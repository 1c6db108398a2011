/*
 * Shows one row per GradeAvgScoreBean through BaseQuickAdapter: the class name, the head teacher
 * and the average score. The score text is styled so the number is large and blue and the trailing
 * unit stays at normal size.
 */
package com.selvono.rxb.home.evaluation.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvono.rxb.R;
import com.selvono.rxb.home.evaluation.bean.GradeAvgScoreBean;

import java.util.List;

public class EvaluationAdapter extends BaseQuickAdapter<GradeAvgScoreBean, BaseViewHolder> {


    public EvaluationAdapter(int layoutResId, List<GradeAvgScoreBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GradeAvgScoreBean item) {
        helper.setText(R.id.text_dormitory, item.getClassName())
                .setText(R.id.text_teacher1, item.getClassHeadTeacher())
                .setText(R.id.text_score1, spanString(0, item.getAvgScore() + "分"));
    }

    /**
     * Colours the text from startIndex to the end, and enlarges it from startIndex up to the last
     * character. For an average of 85.5 the text is "85.5分" (length 5): the colour covers 0–5 and
     * the 1.8× size covers 0–4, so only the number is enlarged.
     */
    private SpannableString spanString(int startIndex,String oldString) {
        SpannableString span = new SpannableString(oldString);
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#0099EE")), startIndex, span.toString().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        span.setSpan(new RelativeSizeSpan(1.8f), startIndex, span.toString().length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return span;

    }

    public void updateAdapter() {
    }
}
