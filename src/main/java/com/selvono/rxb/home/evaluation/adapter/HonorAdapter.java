/*
 * Lists EvaluationBean items in the given layout through BaseQuickAdapter; convert sets no views,
 * so each row shows the layout exactly as inflated.
 */
package com.selvono.rxb.home.evaluation.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvono.rxb.home.beans.EvaluationBean;

import java.util.List;

public class HonorAdapter extends BaseQuickAdapter<EvaluationBean, BaseViewHolder> {



    public HonorAdapter(int layoutResId, List<EvaluationBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluationBean item) {



    }

    public void updateAdapter() {
    }
}
