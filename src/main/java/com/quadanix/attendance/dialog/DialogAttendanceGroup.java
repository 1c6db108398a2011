/*
 * Centered full-width dialog that lists attendance groups by rule name and passes the tapped group
 * to an IDialogResult, then closes. setAttendanceGroupData and onCreate share one lazily built
 * adapter, so data supplied before the dialog is first shown is kept when the list is attached.
 * The constructor sizes the window, and show blocks dismissal by outside touches.
 */
package com.quadanix.attendance.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quadanix.attendance.R;
import com.quadanix.attendance.bean.AttendanceGroup;
import com.quadanix.attendance.callback.IDialogResult;
import com.quadanix.common.adapter.BaseRecyclerAdapter;
import com.quadanix.common.adapter.SmartViewHolder;

import java.util.List;

public class DialogAttendanceGroup extends Dialog {
    RecyclerView rv_dialog_attendance;
    BaseRecyclerAdapter<AttendanceGroup> ruleBaseRecyclerAdapter;
    /**
     * Needs to be assigned before any row click, which calls it without checking for null.
     */
    IDialogResult<AttendanceGroup> dialogResult;

    public void setDialogResult(IDialogResult<AttendanceGroup> dialogResult) {
        this.dialogResult = dialogResult;
    }

    public DialogAttendanceGroup(@NonNull Context context) {
        super(context);
        windowDeploy();
    }

    public BaseRecyclerAdapter<AttendanceGroup> getRuleBaseRecyclerAdapter() {
        return ruleBaseRecyclerAdapter;
    }

    /**
     * Builds the adapter when missing, then replaces its rows with the given list.
     */
    public void setAttendanceGroupData(List<AttendanceGroup> strings) {
        if (ruleBaseRecyclerAdapter == null) {
            ruleBaseRecyclerAdapter = new BaseRecyclerAdapter<AttendanceGroup>(R.layout.item_attendance_i) {
                @Override
                protected void onBindViewHolder(SmartViewHolder holder, AttendanceGroup model, int position) {
                    holder.text(R.id.tv_attendance_group_name, model.getRuleName());
                }
            };
        }
        ruleBaseRecyclerAdapter.refresh(strings);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_attendance, null);
        rv_dialog_attendance = view.findViewById(R.id.rv_dialog_attendance_group);
        rv_dialog_attendance.setLayoutManager(new LinearLayoutManager(getContext()));
        // Reuses an adapter built by an earlier setAttendanceGroupData call so its rows survive.
        if (ruleBaseRecyclerAdapter == null) {
            ruleBaseRecyclerAdapter = new BaseRecyclerAdapter<AttendanceGroup>(R.layout.item_attendance_i) {
                @Override
                protected void onBindViewHolder(SmartViewHolder holder, AttendanceGroup model, int position) {
                    holder.text(R.id.tv_attendance_group_name, model.getRuleName());
                }
            };
        }
        ruleBaseRecyclerAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The result is delivered before dismiss; a click on row 0 passes the first group
                // in the adapter's list.
                dialogResult.result(ruleBaseRecyclerAdapter.get(position));
                dismiss();
            }
        });
        rv_dialog_attendance.setAdapter(ruleBaseRecyclerAdapter);
        setContentView(view);
        super.onCreate(savedInstanceState);
    }

    /**
     * Dialog显示位置
     */
    public void windowDeploy() {
        // Sets gravity to center, then makes the window as wide as the screen twice over: once via
        // attributes from the display size and once via setLayout with display metrics. Height
        // follows the content and the decor background is transparent.
        Window window = getWindow(); // 得到对话框窗口．
        window.setGravity(Gravity.CENTER);
        Display d = window.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = d.getWidth(); // 宽度设置为屏幕
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度自适应内容
        window.setAttributes(wl);
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
        window.setLayout(window.getContext().getResources().getDisplayMetrics().widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void show() {
        // Applied on each show, so outside taps never close it; back still cancels.
        setCanceledOnTouchOutside(false);
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
