/*
 * Shows a list of CurrentSituationBean records in a RecyclerView, one inflated
 * item_sitiation_current row per record. Each row gets its detail text, a label built from
 * pageName, the creator and the creation date. The adapter keeps the caller's list, so the add,
 * clear and remove methods change that same list and then notify the view.
 */
package com.selvono.rxb.home.evaluation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selvono.rxb.R;
import com.selvono.rxb.home.evaluation.bean.CurrentSituationBean;
import com.selvono.rxb.home.message.Adapter.BaseViewHolder;

import java.util.ArrayList;

public class CurrentSitutionAdater extends RecyclerView.Adapter {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Holds the same list object passed to the constructor, with no copy, so callers see these
     * changes in their own list.
     */
    private ArrayList<CurrentSituationBean> dataList;
    /**
     * Used as the prefix of every row's label, followed by a colon; it is set through setPageName.
     */
    private String pageName;

    public void addAllData(ArrayList<CurrentSituationBean> dataList) {
        // Adds every record in the given list to the end of the held list and redraws all rows.
        this.dataList.addAll(dataList);
        notifyDataSetChanged();
    }

    /**
     * 清空所有的数据
     */
    public void clearData() {
        this.dataList.clear();
        notifyDataSetChanged();
    }

    public CurrentSitutionAdater(Context mContext, ArrayList<CurrentSituationBean> dataList) {
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext.getApplicationContext());
        this.dataList = dataList;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(mInflater.inflate(R.layout.item_sitiation_current, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        BaseViewHolder holderView = (BaseViewHolder) holder;

        CurrentSituationBean currentSituationBean = dataList.get(position);

        String situation = currentSituationBean.getSituation();
        // Falls back to the development direction when situation is null or empty, so the detail
        // field shows whichever of the two is present.
        holderView.setText(R.id.text_detail, TextUtils.isEmpty(situation) ? currentSituationBean.getDevelopmentDirection() :situation);
        holderView.setText(R.id.text_label, pageName+":");

        // Concatenating with an empty string turns the creator into a String whatever its type,
        // because setText needs a String here.
        holderView.setText(R.id.text_teacher_name, dataList.get(position).getCreator() + "");
        holderView.setText(R.id.text_create_date, dataList.get(position).getCreateDateStr());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the RecyclerView can draw before any data is
        // present.
        return dataList != null ? dataList.size() : 0;

    }

    /**
     * 删除指定位置的Item
     */
    public void removeItem(int i) {
        // i must be between 0 and size-1, or ArrayList.remove throws before any notification is
        // sent.
        dataList.remove(i);
        notifyItemRemoved(i);
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }
}
