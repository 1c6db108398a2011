/*
 * Bottom-styled dialog that lists students with name, job and avatar. Tapping a row opens
 * StudentCompanyAddressActivity for that student with the given classId; because a student record
 * is passed, that page opens in its editable mode. Tapping the title closes the dialog.
 */
package com.selvono.rxb.home.sxpq;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.xdroidmvp.router.Router;

import com.chad.library.adapter.base.BaseViewHolder;
import com.selvono.rxb.R;
import com.selvono.rxb.base.MyBaseRecyclerAdapter;
import com.selvono.rxb.home.beans.WorkedStuResp;
import com.selvono.rxb.util.GlideUtils;

import java.util.List;

public class WorkedStudentsDialog extends Dialog {

    /**
     * An Activity context is needed because Router launches from it and Glide loads avatars with
     * it. The content view is set first so that both findViewById lookups can find the layout's
     * views.
     */
    public WorkedStudentsDialog(Activity context, List<WorkedStuResp.WorkedStuData> stuDataList, String classId) {
        super(context, R.style.DialogBottom);
        setContentView(R.layout.dialog_worked_students);
        TextView title = findViewById(R.id.tv_common_title);
        RecyclerView stuList = findViewById(com.quadanix.common.R.id.recyclerView);
        title.setText("实习就业");
        title.setOnClickListener(v -> dismiss());

        MyBaseRecyclerAdapter adapter = new MyBaseRecyclerAdapter<WorkedStuResp.WorkedStuData>(R.layout.item_worked_stu_layout, stuDataList) {
            @Override
            protected void convert(BaseViewHolder holder, WorkedStuResp.WorkedStuData item) {
                holder.setText(R.id.item_worked_stu_name, item.getStudentName());
                holder.setText(R.id.item_worked_stu_status, item.getJobName());
                GlideUtils.loadAvatar(context, item.getHeadImageUrl(), (ImageView) holder.getView(R.id.item_worked_stu_avatar));
            }
        };

        // position indexes stuDataList directly, so the adapter must show that list in the same
        // order. The record is sent under student_info, the key the address page reads.
        adapter.setOnItemClickListener((adapter1, view, position) -> Router.newIntent(context)
                .to(StudentCompanyAddressActivity.class)
                .putString("classId", classId)
                .putSerializable("student_info", stuDataList.get(position)).launch());
        stuList.setItemAnimator(new DefaultItemAnimator());
        stuList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        stuList.setAdapter(adapter);
    }
}
