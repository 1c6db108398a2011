/*
 * Shows a student's reward and penalty records (OffenseBean) in an animated expandable list, where
 * each record is one group with exactly one detail child. The group row shows the score, a
 * background chosen by the score's sign and the subtype name. The child row shows class, time,
 * type, description, an auto comment and a four-column photo grid. Both row kinds reuse views by
 * keeping a holder in the view's tag. Tapping a photo opens a PictureSelector preview, the adviser
 * link starts AdviserActivity, and the appraise link opens AddAppraiseDialog for the student given
 * to the constructor.
 */
package com.selvono.rxb.home.evaluation.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.xdroidmvp.router.Router;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.selvono.rxb.R;
import com.selvono.rxb.home.beans.BaseBean;
import com.selvono.rxb.home.evaluation.activity.AddAppraiseDialog;
import com.selvono.rxb.home.evaluation.activity.AdviserActivity;
import com.selvono.rxb.home.evaluation.bean.OffenseBean;
import com.selvono.rxb.home.evaluation.bean.PListbean;
import com.selvono.rxb.util.SharePareUtil;
import com.selvono.rxb.view.AnimatedExpandableListView;
import com.selvono.rxb.view.FullyGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class MyBaseExpandableListAdapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter {
    private Context mContext;
    private final Activity mActivity;
    /**
     * Each bean serves as both a group and that group's only child.
     */
    private List<OffenseBean> gData;
    /**
     * Style handed to PictureSelector when a photo preview opens.
     */
    private int themeId;
    private BaseBean studentBean;
    /**
     * Read once in the constructor and used for every child row, so a later change to the stored
     * power shows only in a new adapter.
     */
    private final int powerId;

    public MyBaseExpandableListAdapter(List<OffenseBean> gData, Activity activity, BaseBean studentBean) {
        this.gData = gData;
        this.studentBean = studentBean;
        themeId = R.style.picture_default_style;
        mActivity = activity;
        mContext = activity.getApplicationContext();
        powerId = SharePareUtil.INSTANCE.getMaxPower(mContext).getPowerId();
    }

    @Override
    public int getGroupCount() {
        return gData.size();
    }

    @Override
    public OffenseBean getGroup(int groupPosition) {
        return gData.get(groupPosition);
    }

    @Override
    public OffenseBean getChild(int groupPosition, int childPosition) {
        // childPosition is ignored because getRealChildrenCount gives every group exactly one
        // child, which is the group's own bean.
        return gData.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Positional ids are enough here, since hasStableIds reports false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolderGroup holderGroup;
        // Inflates and caches the views only for a new row; a recycled row gets its holder back
        // from the tag, so the view lookups run once per row.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_exlist_group, parent, false);
            holderGroup = new ViewHolderGroup();
            holderGroup.tv_group_name = (TextView) convertView.findViewById(R.id.tv_group_name);
            holderGroup.tv_type_name = (TextView) convertView.findViewById(R.id.tv_type_name);

            holderGroup.check_group_type = (CheckedTextView) convertView.findViewById(R.id.checkbox_detail);
            convertView.setTag(holderGroup);
        } else {
            holderGroup = (ViewHolderGroup) convertView.getTag();
        }

        String score = gData.get(groupPosition).getScore();

        // The score string is parsed as a double; a positive value such as "2" picks the checked
        // background, while "0" or "-3" picks the plain one. A null score throws
        // NullPointerException and non-numeric text throws NumberFormatException.
        holderGroup.tv_group_name.setBackgroundResource(Double.valueOf(score) > 0 ? R.drawable.bg_ite_punish_checked : R.drawable.bg_item_punish);
        holderGroup.tv_group_name.setText(score + "分");
        holderGroup.tv_type_name.setText(gData.get(groupPosition).getSubTypeName());

        holderGroup.tv_type_name.setTextColor(mContext.getResources().getColor(R.color.color4));
        // The check mark follows the group's expanded state, so it updates each time the list
        // redraws the group.
        holderGroup.check_group_type.setChecked(isExpanded);

        return convertView;
    }

    @Override
    public int getRealChildrenCount(int groupPosition) {
        // Fixes one detail row per record; getChild relies on this.
        return 1;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    @Override
    public View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolderItem holderItem;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_exlist_item, parent, false);
            holderItem = new ViewHolderItem();
            holderItem.recyclerView = (RecyclerView) convertView.findViewById(com.quadanix.common.R.id.recyclerView);
            holderItem.tv_name = (TextView) convertView.findViewById(R.id.tv_name);

            holderItem.textClass = (TextView) convertView.findViewById(R.id.text_class);
            holderItem.textClassDate = (TextView) convertView.findViewById(R.id.text_class_date);
            holderItem.textPushType = (TextView) convertView.findViewById(R.id.text_push_type);
            holderItem.textAdviser = (TextView) convertView.findViewById(R.id.textAdviser);
            holderItem.textAppraise = (TextView) convertView.findViewById(R.id.textAppraise);
            holderItem.tvAppraise = (TextView) convertView.findViewById(R.id.tvAppraise);

            convertView.setTag(holderItem);
        } else {
            holderItem = (ViewHolderItem) convertView.getTag();
        }

        //奖惩类别
        OffenseBean offenseBean = gData.get(groupPosition);
        holderItem.textClass.setText(offenseBean.getTimeSetName());
        holderItem.textClassDate.setText(offenseBean.getOffenseTimeStr());
        holderItem.textPushType.setText(offenseBean.getTypeName());
        // The adviser screen receives the subtype name as "name" and the record's grade id as
        // "gradeId".
        holderItem.textAdviser.setOnClickListener(v -> Router.newIntent(mActivity).to(AdviserActivity.class).putString("name", offenseBean.getSubTypeName()).putString("gradeId", offenseBean.getGradeId()).launch());

        // Only set to GONE and never reset to VISIBLE. This stays consistent across recycled rows
        // because powerId is final, so every row takes the same branch.
        if (powerId == 4) {
            holderItem.textAppraise.setVisibility(View.GONE);
        }
        // The label ends with a colon, which spanString needs to find the end of the coloured
        // range. Here indexOf(":") is 4, so only the four label characters are coloured, even if
        // the solution text has colons of its own.
        holderItem.tvAppraise.setText(spanString("自动评语:" + offenseBean.getTeacherSolution()));

        holderItem.textAppraise.setOnClickListener(v -> {
            // A new dialog is built on each tap and is given the activity, 0 and the power id,
            // with the student set before show.
            AddAppraiseDialog appraiseDialog = new AddAppraiseDialog(mActivity, 0, powerId);
            appraiseDialog.setStudentInfo(studentBean);
            appraiseDialog.show();
        });

        // Both branches set visibility, so a recycled row never keeps an earlier record's
        // description.
        if (!TextUtils.isEmpty(offenseBean.getOffenseDescription())) {
            holderItem.tv_name.setVisibility(View.VISIBLE);
            holderItem.tv_name.setText(offenseBean.getOffenseDescription());
        } else {
            holderItem.tv_name.setVisibility(View.GONE);
        }
        //照片类表
        List<LocalMedia> selectList = getLocalMedia(offenseBean.getPList());

        if (selectList.isEmpty()) {
            holderItem.recyclerView.setVisibility(View.GONE);
        } else {
            holderItem.recyclerView.setVisibility(View.VISIBLE);

            // A new four-column layout manager and adapter are made on every bind, so a recycled
            // row never shows the previous record's photos.
            FullyGridLayoutManager mLinearLayoutM = new FullyGridLayoutManager(mContext.getApplicationContext(), 4, GridLayoutManager.VERTICAL, false);
            holderItem.recyclerView.setLayoutManager(mLinearLayoutM);
            final GridImageDetailAdapter detailAdapter = new GridImageDetailAdapter(mContext.getApplicationContext(), null);
            //item里面的内容点击事件监听
            holderItem.recyclerView.setAdapter(detailAdapter);
            detailAdapter.setOnItemClickListener(new GridImageDetailAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, View v) {
                    // Opens the preview at the tapped index over the full photo list of this
                    // record.
                    if (selectList.size() > 0) {
                        PictureSelector.create(mActivity)
                                .themeStyle(themeId)
                                .openExternalPreview(position, selectList);
                    }
                }
            });
            detailAdapter.setList(selectList);
            // The maximum is set to the photo count, the same number that setList just supplied.
            detailAdapter.setSelectMax(selectList.size());
            detailAdapter.notifyDataSetChanged();
        }
        return convertView;
    }

    private SpannableString spanString(String oldString) {
        SpannableString span = new SpannableString(oldString);
        // Colours from index 0 up to the first colon. With no colon, indexOf returns -1 and
        // setSpan throws, so callers must include one, as the only caller in this class does.
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#40bbee")), 0, span.toString().indexOf(":"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return span;
    }

    private List<LocalMedia> getLocalMedia(List<PListbean> pList) {
        List<LocalMedia> list = new ArrayList<>();
        // Each picture URL becomes one LocalMedia, in the same order as the source list, for the
        // grid and the preview.
        for (PListbean pListbean : pList) {
            list.add(new LocalMedia(pListbean.getPictureUrl()));
        }
        return list;
    }

    /**
     * Cached group-row views, kept in the row's tag.
     */
    private static class ViewHolderGroup {
        private CheckedTextView check_group_type;
        private TextView tv_type_name;
        private TextView tv_group_name;
    }

    /**
     * Cached child-row views, kept in the row's tag so that rebinding skips findViewById.
     */
    private static class ViewHolderItem {
        private TextView tv_name;
        private RecyclerView recyclerView;
        private TextView textClass;
        private TextView textClassDate;
        private TextView textPushType;
        private TextView textAdviser;
        private TextView textAppraise;
        private TextView tvAppraise;
    }
}
