/*
 * Binds feedback records to list rows with their title, a category label taken from the numeric
 * type, and a date cut from the happen time. It then hides or fills detail groups according to one
 * adapter-wide view type. setViewType sets that type for every row and it is read on each bind, so
 * rows bound before a change keep their old layout until they are bound again.
 */
package com.quadanix.feedback.adapter;

import com.quadanix.common.adapter.BaseRecyclerAdapter;
import com.quadanix.common.adapter.SmartViewHolder;
import com.quadanix.common.utils.DateTimeUtils;
import com.quadanix.feedback.R;
import com.quadanix.feedback.bean.FeedInfo;

import java.util.Collection;

public class FeedbackAdapter extends BaseRecyclerAdapter<FeedInfo> {

    /**
     * Values 1 to 4 pick a layout variant; 0, the default, and any other value run no branch and
     * leave all groups as the layout defines them.
     */
    int viewType;

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public FeedbackAdapter(Collection<FeedInfo> data, int layoutResId) {
        super(data, layoutResId);
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, FeedInfo model, int position) {

        holder.text(R.id.tv_item_fb_title,model.getSuggestTitle());

        // Stays empty for a type outside 0 to 3, so the type view gets an empty string.
        String suggestType = "";

        switch (model.getSuggestType()){
            case 0:
                suggestType = "投诉";
                break;
            case 1:
                suggestType = "建议";
                break;
            case 2:
                suggestType = "咨询";
                break;
            case 3:
                suggestType = "其他";
                break;
        }

        holder.text(R.id.tv_item_fb_type,suggestType);

        // drop the last two characters of the happen time before reformatting
        String strDateTime = model.getHappenTime().substring(0, model.getHappenTime().length() - 2);

        // The trimmed text must match date plus time to the second, and it is rewritten as the
        // date part alone. happenTime must therefore be non-null and at least two characters long.
        strDateTime = DateTimeUtils.stringDateFormat(strDateTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");

        holder.text(R.id.tv_item_fb_datetime,strDateTime);

        // Type 1 hides all four detail groups, leaving only title, type and date.
        if (viewType == 1) {

            holder.gone(R.id.ll_item_student_view);
            holder.gone(R.id.ll_item_class_view);
            holder.gone(R.id.ll_item_internship_view);
            holder.gone(R.id.ll_item_company_view);

        }else if (viewType == 2) {

            // Type 2 hides the company group, then fills the student, class and company name.
            holder.gone(R.id.ll_item_company_view);

            holder.text(R.id.tv_item_fb_student,model.getStudentName());

            holder.text(R.id.tv_item_fb_class,model.getClassName());

            holder.text(R.id.tv_item_fb_ve_name,model.getCompanyName());

        } else if (viewType == 3) {

            // Type 3 hides nothing and also fills the department name.
            holder.text(R.id.tv_item_fb_student,model.getStudentName());

            holder.text(R.id.tv_item_fb_class,model.getClassName());

            holder.text(R.id.tv_item_fb_ve_name,model.getCompanyName());

            holder.text(R.id.tv_item_fb_ve_department_name,model.getCompanyDepartment());

        }else if (viewType == 4) {

            // Type 4 only hides the internship group and writes no detail text.
            holder.gone(R.id.ll_item_internship_view);
        }

    }
}
