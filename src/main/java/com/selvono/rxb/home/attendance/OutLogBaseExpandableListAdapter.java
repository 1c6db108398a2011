/*
 * Feeds out-log entries to an animated expandable list, with one group row per entry showing the
 * student name. The groups come from gData, which the constructor or setData fills with a copy of
 * the caller's list. Each group reports exactly one child, whose row is inflated and cached
 * through a holder but gets no text here. Group rows switch background to show whether they are
 * expanded.
 */
package com.selvono.rxb.home.attendance;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvono.rxb.R;
import com.selvono.rxb.home.attendance.bean.OutLogBean;
import com.selvono.rxb.view.AnimatedExpandableListView;
import com.selvono.rxb.view.PinnedHeaderExpandableListView;

import java.util.ArrayList;

public class OutLogBaseExpandableListAdapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter {
    private final PinnedHeaderExpandableListView mExpandableListView;
    /**
     * This adapter owns the copy, so later edits to the caller's list do not show until setData
     * runs again.
     */
    private ArrayList<OutLogBean.ListVobean> gData = new ArrayList<>();
    private int themeId;
    private final Activity mActivity;

    /**
     * The list is cleared before copying, so repeated calls replace the rows rather than append to
     * them. notifyDataSetChanged then makes the list redraw.
     */
    public void setData(ArrayList<OutLogBean.ListVobean> outLogData) {

        gData.clear();
        gData.addAll(outLogData);
        notifyDataSetChanged();
    }

    public OutLogBaseExpandableListAdapter(ArrayList<OutLogBean.ListVobean> outLogData, Activity activity, PinnedHeaderExpandableListView pinnedHeaderExpandableListView) {
        super();
        gData.addAll(outLogData);
        mExpandableListView = pinnedHeaderExpandableListView;
        themeId = R.style.picture_default_style;
        mActivity = activity;
        // Rows are inflated through this application context rather than the activity.
        mContext = activity.getApplicationContext();
    }

    private Context mContext;

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public int getGroupCount() {
        return gData.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }


    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public OutLogBean.ListVobean getGroup(int groupPosition) {
        return gData.get(groupPosition);
    }

    /**
     * Ignores both positions and returns a new empty entry on every call, so no data can be read
     * back through it.
     */
    @Override
    public OutLogBean.Listbean getChild(int groupPosition, int childPosition) {



        return new OutLogBean.Listbean();
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolderGroup holderGroup;
        // A recycled view already carries its holder in its tag, so findViewById runs only when a
        // row is first inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext.getApplicationContext()).inflate(R.layout.item_outlog_group, parent, false);
            holderGroup = new ViewHolderGroup();

            holderGroup.img_pic=convertView.findViewById(R.id.image_pic);
            holderGroup.textName = convertView.findViewById(R.id.textName);
            convertView.setTag(holderGroup);
        } else {
            holderGroup = (ViewHolderGroup) convertView.getTag();
        }
        OutLogBean.ListVobean outLogBean = gData.get(groupPosition);
        holderGroup.textName.setText(outLogBean.getStudentName());
        // Both branches set a background, so a recycled row never keeps the look of the group it
        // showed before.
        if (isExpanded){
            convertView.setBackgroundResource(R.drawable.juxing_sahng);
        }else {
            convertView.setBackgroundResource(R.drawable.juxing_sahngxia);
        }
        return convertView;
    }

    private static class ViewHolderGroup {
        private ImageView img_pic;

        private TextView textName;


    }


    @Override
    public void onGroupExpanded(int groupPosition) {
        super.onGroupExpanded(groupPosition);
    }

    @Override
    public int getRealChildrenCount(int groupPosition) {
        return 1;
    }

    @Override
    public View getRealChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        ViewHolderItem holderChild;

            if (convertView == null) {
                convertView = LayoutInflater.from(mContext.getApplicationContext()).inflate(R.layout.item_outlog_item, parent, false);
                holderChild = new ViewHolderItem();
                holderChild.mTextView = convertView.findViewById(R.id.textExpand);

                convertView.setTag(holderChild);
            } else {
                holderChild = (ViewHolderItem) convertView.getTag();


            }


        return convertView;
    }




    private static class ViewHolderItem {
        private TextView mTextView;
    }


}
