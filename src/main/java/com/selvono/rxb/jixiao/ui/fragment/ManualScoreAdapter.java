/*
 * Feeds a ManualScoreDataList to an expandable list for manual scoring. Each entry of getListVo()
 * is a group row showing its evaluation name and an arrow that reflects whether the group is
 * expanded. Each entry of that group's getHandList() is a child row showing its category name and
 * directory path. Every count and row reads the held data directly on each call, so edits made
 * through getManualScoreDataList show up the next time the list asks for rows. Rows are reused
 * through view holders stored in each view's tag.
 */
package com.selvono.rxb.jixiao.ui.fragment;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvono.rxb.R;
import com.selvono.rxb.jixiao.ui.beans.ManualItem;
import com.selvono.rxb.jixiao.ui.beans.ManualScoreData;
import com.selvono.rxb.jixiao.ui.beans.ManualScoreDataList;

/**
 *  手动评分 适配器
 */
public class ManualScoreAdapter implements ExpandableListAdapter {
    private Context mContext;
    /**
     * Every method reads through this reference; a null reference or a null getListVo() fails on
     * the first count call.
     */
    private ManualScoreDataList mManualScoreDataList;
    /**
     * 构造函数
     * @param context   上下文
     * @param manualData 数据
     */
    public ManualScoreAdapter(Context context ,ManualScoreDataList manualData){
        this.mManualScoreDataList = manualData;
        this.mContext = context;

    }
    /**
     * Returns the instance the adapter reads from, so changing it changes what the list shows.
     */
    public ManualScoreDataList getManualScoreDataList(){
        return this.mManualScoreDataList;
    }


    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        // Calls onChanged once at registration and keeps no reference to the observer, so no later
        // change is pushed through it.
        observer.onChanged();
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {

    }

    @Override
    public int getGroupCount() {
        return mManualScoreDataList.getListVo().size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mManualScoreDataList.getListVo().get(groupPosition).getHandList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mManualScoreDataList.getListVo().get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mManualScoreDataList.getListVo().get(groupPosition).getHandList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group ids step by 100, e.g. group 3 gets id 300.
        return groupPosition*100;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Adds the child index to the group id, e.g. group 3, child 5 gives 305; these ids are
        // distinct only while a group has fewer than 100 children.
        return groupPosition*100+childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // With unstable ids the list does not match rows by id across data changes.
        return false;
    }

    /**
     * 设置父级样式
     * @param groupPosition 数据
     * @param isExpanded 是否展开
     * @param view  视图
     * @param viewGroup 父级
     * @return
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        GroupViewHolder holder;
        // A new row is inflated only when no recycled view is passed in; a recycled view keeps its
        // holder in the tag.
        if (view == null) {
            // 方式一：将xml文件加载到对象中
            view = LayoutInflater.from(mContext).inflate(R.layout.item_manual_scoring_2, viewGroup, false);
            holder = new GroupViewHolder();
            // 映射关系
            holder.tvGroupText = (TextView) view.findViewById(R.id.item_scoring_group_title);
            holder.tvIcon = (ImageView) view.findViewById(R.id.item_scoring_detail);
            view.setTag(holder);
        } else {
            holder = (GroupViewHolder) view.getTag();
        }
        // 设置小图标箭头的方向
        holder.tvIcon.setImageResource(isExpanded ?  R.drawable.ls_xialacaidan_jianyou:  R.drawable.ls_youfagnxiang_jiantou);

        holder.tvGroupText.setText(mManualScoreDataList.getListVo().get(groupPosition).getEvluationName());
        return view;
    }


    /**
     * 设置子级样式
     * @param groupPosition radioScoresList id 位置
     * @param childPosition 子级id
     * @param isLastChild 是否是最后一个
     * @param view
     * @param viewGroup
     * @return
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        ChildViewHolder holder;
        if (view == null) {
            // 方式一：将xml文件加载到对象中
            view = LayoutInflater.from(mContext).inflate(R.layout.pinjiaitem_manual_scoring_1, viewGroup, false);
            holder = new ChildViewHolder();
            // 映射关系
            holder.tvChildText = (TextView) view.findViewById(R.id.item_scoring_child_title);
            holder.tvChildDirectory = (TextView) view.findViewById(R.id.item_scoring_child_title_directory);
            view.setTag(holder);
        } else {
            holder = (ChildViewHolder) view.getTag();
        }
        // Both texts are written on every call, so a reused child row never shows stale values.
        holder.tvChildText.setText(mManualScoreDataList.getListVo().get(groupPosition).getHandList().get(childPosition).getCateName());
        holder.tvChildDirectory.setText(mManualScoreDataList.getListVo().get(groupPosition).getHandList().get(childPosition).getDirectoryPath());
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public void onGroupExpanded(int groupPosition) {

    }

    @Override
    public void onGroupCollapsed(int groupPosition) {

    }

    @Override
    public long getCombinedChildId(long groupId, long childId) {
        // Adds the two ids, e.g. group id 300 and child id 305 give 605.
        return groupId+childId;
    }


    @Override
    public long getCombinedGroupId(long groupId) {
        // Uses the group id unchanged, e.g. 300.
        return groupId;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    static class GroupViewHolder {
        ImageView tvIcon;
        TextView tvGroupText;
    }

    static class ChildViewHolder {
        TextView tvChildText;
        TextView tvChildDirectory;
    }

}
