/*
 * Backs an animated expandable list of a student's exception records. Each group is one exception
 * subtype with its score per occurrence and counts, and its children are the dated time-set
 * entries under that subtype. The animated base class calls getRealChildrenCount and
 * getRealChildView for children, and these read the same gData list that the group methods use.
 * Rows are reused through holder objects kept in each view's tag.
 */
package com.selvono.rxb.home.attendance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.selvono.rxb.R;
import com.selvono.rxb.home.attendance.bean.StudentExceptionDetailBean;
import com.selvono.rxb.view.AnimatedExpandableListView;

import java.util.List;

public class StudentExceptionExpandableListAdapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter {
    /**
     * The caller's list is kept by reference; every count and view reads it directly.
     */
    private List<StudentExceptionDetailBean.ReturnValuebean> gData;
    private Context mContext;

    public StudentExceptionExpandableListAdapter(List<StudentExceptionDetailBean.ReturnValuebean> gData, Context context) {
        this.gData = gData;
        this.mContext = context;
    }

    @Override
    public int getRealChildrenCount(int groupPosition) {
        // The child count is the size of the group's time-set list; for example, three dated
        // entries give three children.
        return gData.get(groupPosition).getTimeSets().size();
    }

    @Override
    public StudentExceptionDetailBean.ReturnValuebean getGroup(int groupPosition) {
        return gData.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return gData.size();
    }

    @Override
    public StudentExceptionDetailBean.ReturnValuebean.TimeSetsbean getChild(int groupPosition, int childPosition) {
        return gData.get(groupPosition).getTimeSets().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which fits hasStableIds returning false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids restart at 0 in every group, so they are unique only within one group.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolderGroup holderGroup;
        // The three views are inflated and looked up only for a new row; a recycled row gets its
        // holder back from the tag.
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext.getApplicationContext()).
                    inflate(R.layout.item_student_exception_group, parent, false);
            holderGroup = new ViewHolderGroup();
            holderGroup.textType = convertView.findViewById(R.id.text);
            holderGroup.textTimes = convertView.findViewById(R.id.textTimes);
            holderGroup.textAllTimes = convertView.findViewById(R.id.textAllTimes);
            convertView.setTag(holderGroup);
        } else {
            holderGroup = (ViewHolderGroup) convertView.getTag();
        }
        StudentExceptionDetailBean.ReturnValuebean returnValuebean = gData.get(groupPosition);
        // Example: subtype name X with score 2 shows X(2分/次); totalTimes 3 shows 3次 and totalNum
        // 10 shows (本学期10次).
        holderGroup.textType.setText(returnValuebean.getSubTypeName()+"("+returnValuebean.getScore()+"分/次)");
        holderGroup.textTimes.setText(returnValuebean.getTotalTimes()+"次");
        holderGroup.textAllTimes.setText("(本学期"+returnValuebean.getTotalNum()+"次)");
        // The count view's checked state follows expansion, so any checked-state drawable in the
        // layout changes when the group opens or closes.
        holderGroup.textTimes.setChecked(isExpanded);
        return convertView;
    }

    @Override
    public View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ViewHolderItem holderItem;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext.getApplicationContext()).
                    inflate(R.layout.item_student_exception_item_text, parent, false);
            holderItem = new ViewHolderItem();
            holderItem.recyclerView = convertView.findViewById(R.id.tvExceptionItemTitle);
            convertView.setTag(holderItem);
        } else {
            holderItem = (ViewHolderItem) convertView.getTag();
        }
        StudentExceptionDetailBean.ReturnValuebean.TimeSetsbean timeSetsbean = gData.get(groupPosition).getTimeSets().get(childPosition);
        holderItem.recyclerView.setText(timeSetsbean.getCreateDates()+"("+timeSetsbean.getTimeSetNames()+")");
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row reports as selectable, so child-click listeners on the list receive
        // taps.
        return true;
    }


    /**
     * Cached views of one group row, stored in that row's tag.
     */
    private static class ViewHolderGroup{
        private TextView textType;
        private CheckedTextView textTimes;
        private TextView textAllTimes;
    }

    /**
     * Cached text view of one child row, stored in that row's tag.
     */
    private static class ViewHolderItem{
        private TextView recyclerView;
    }
}
