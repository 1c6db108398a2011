/*
 * Binds each student questionnaire record into item_fill_form_student: name, class, a circular
 * avatar loaded from the record's image URL, and a status label. The notice and modify views are
 * hidden on every row. The status text is the same for all rows because it depends only on
 * writeReportType, which the owner sets once for the whole list.
 */
package com.selvono.rxb.home.yiQingFenXi.adapter;

import android.widget.ImageView;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.imageloader.ILoader;

import com.chad.library.adapter.base.BaseViewHolder;
import com.selvono.rxb.R;
import com.selvono.rxb.base.MyBaseRecyclerAdapter;
import com.selvono.rxb.home.yiQingFenXi.activity.fragment.StudentQuestionnaireListReturnValue;

import java.util.List;

public class FilledStudentAdapter extends MyBaseRecyclerAdapter<StudentQuestionnaireListReturnValue> {
    /**
     * List-wide report state. "0" labels every row 未填报 (not filled in), and any other value labels
     * it 已填报 (filled in); it is read on every bind.
     */
    private String writeReportType;

    public FilledStudentAdapter(List<StudentQuestionnaireListReturnValue> data) {
        super(R.layout.item_fill_form_student, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentQuestionnaireListReturnValue item) {
        helper.setText(R.id.item_fill_form_student_name_tv, item.getUserName());
        helper.setText(R.id.item_fill_form_student_class_tv, item.getClassName());

        // The same drawable serves as both the loading placeholder and the error image, and the
        // picture is center-cropped into the circle.
        ILFactory.getLoader().loadCircle(item.getHeadImageUrl(), (ImageView) helper.getView(R.id.item_fill_form_student_avatar), new ILoader.Options(R.drawable.x_shouye_dianji_a, R.drawable.x_shouye_dianji_a).scaleType(ImageView.ScaleType.CENTER_CROP));


        //隐藏最下面2个
        helper.setGone(R.id.item_fill_form_student_notice_tv, false);  //提醒
        helper.setGone(R.id.item_fill_form_student_modify_tv, false);  //修改

        // Compared as a string, so the value must be set before the first row binds.
        if (writeReportType.equals("0")) {
            helper.setText(R.id.item_fill_form_status_tv, "未填报");
        } else {
            helper.setText(R.id.item_fill_form_status_tv, "已填报");
        }
    }

    /**
     * Only stores the value; rows already on screen keep their old label until they are bound
     * again.
     */
    public void setWriteReportType(String writeReportType) {
        this.writeReportType = writeReportType;
    }
}
