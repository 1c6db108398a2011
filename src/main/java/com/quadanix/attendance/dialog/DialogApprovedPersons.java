/*
 * Centered full-width dialog listing approval users by name and handing the tapped user to an
 * IDialogResult before closing. Data may be given through setRuleData before or after the dialog
 * is created. Both paths build the same adapter lazily and onCreate reuses it, so rows set early
 * appear once the list is attached. The window is sized in the constructor, and show turns off
 * closing by touching outside.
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
import com.quadanix.attendance.bean.ApprovalUser;
import com.quadanix.attendance.callback.IDialogResult;
import com.quadanix.common.adapter.BaseRecyclerAdapter;
import com.quadanix.common.adapter.SmartViewHolder;

import java.util.List;

public class DialogApprovedPersons extends Dialog {
    RecyclerView rv_dialog_approved_persons;
    BaseRecyclerAdapter<ApprovalUser> ruleBaseRecyclerAdapter;
    /**
     * Must be set before a row is tapped; the click handler calls it without a null check.
     */
    IDialogResult<ApprovalUser> dialogResult;

    public void setDialogResult(IDialogResult<ApprovalUser> dialogResult) {
        this.dialogResult = dialogResult;
    }

    public DialogApprovedPersons(@NonNull Context context) {
        super(context);
        windowDeploy();
    }

    public BaseRecyclerAdapter<ApprovalUser> getRuleBaseRecyclerAdapter() {
        return ruleBaseRecyclerAdapter;
    }

    /**
     * Refresh replaces the shown rows with this list; the adapter is built here if onCreate has
     * not run yet.
     */
    public void setRuleData(List<ApprovalUser> strings) {
        if (ruleBaseRecyclerAdapter == null) {
            ruleBaseRecyclerAdapter = new BaseRecyclerAdapter<ApprovalUser>(R.layout.item_approved_person) {
                @Override
                protected void onBindViewHolder(SmartViewHolder holder, ApprovalUser model, int position) {
                    holder.text(R.id.tv_approved_person_name, model.getUserName());
                }
            };
        }
        ruleBaseRecyclerAdapter.refresh(strings);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_approved_persons, null);
        rv_dialog_approved_persons = view.findViewById(R.id.rv_dialog_approved_persons);
        rv_dialog_approved_persons.setLayoutManager(new LinearLayoutManager(getContext()));
        // Keeps the adapter and data from an earlier setRuleData call instead of replacing them.
        if (ruleBaseRecyclerAdapter == null) {
            ruleBaseRecyclerAdapter = new BaseRecyclerAdapter<ApprovalUser>(R.layout.item_approved_person) {
                @Override
                protected void onBindViewHolder(SmartViewHolder holder, ApprovalUser model, int position) {
                    holder.text(R.id.tv_approved_person_name, model.getUserName());
                }
            };
        }
        ruleBaseRecyclerAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes the adapter's current list, so tapping the third row passes the
                // third user, then the dialog closes.
                dialogResult.result(ruleBaseRecyclerAdapter.get(position));
                dismiss();
            }
        });
        rv_dialog_approved_persons.setAdapter(ruleBaseRecyclerAdapter);
        setContentView(view);
        super.onCreate(savedInstanceState);
    }

    /**
     * Dialog显示位置
     */
    public void windowDeploy() {
        // Width is set to the screen width twice, first through the layout params and then through
        // setLayout from display metrics; height wraps the content and the transparent decor
        // background leaves only the layout's own drawing visible.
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
        // Set on every show; the back key can still cancel the dialog.
        setCanceledOnTouchOutside(false);
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
