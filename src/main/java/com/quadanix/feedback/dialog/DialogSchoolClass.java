/*
 * Presents the teacher's classes as a two-column grid in a full-width dialog and lets the user
 * pick one. The item listener keeps a single selection by tracking selectPosition and flipping the
 * check flag on the old and new items. The confirm button hands the chosen TeacherSclassVo to the
 * IResult callback. The adapter is created in onCreate, so setData works only once the dialog has
 * been shown.
 */
package com.quadanix.feedback.dialog;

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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quadanix.common.bean.TeacherSclassVo;
import com.quadanix.feedback.R;
import com.quadanix.feedback.adapter.FClassAdapter;

import java.util.List;

public class DialogSchoolClass extends Dialog {
    RecyclerView rv_dialog_school_class;
    TextView tv_dialog_school_class_confirm;

    FClassAdapter fClassAdapter;
    /**
     * Last picked item; it is null until the first tap, and it decides whether confirm reports
     * anything.
     */
    TeacherSclassVo teacherSclassVo = null;
    int selectPosition = -1;
    IResult iResult;
    public DialogSchoolClass(@NonNull Context context,IResult iResult ) {
        super(context);
        windowDeploy();
        this.iResult = iResult;
    }

    public TextView getTv_dialog_school_class_confirm() {
        return tv_dialog_school_class_confirm;
    }

    public  void windowDeploy() {
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager windowManager = window.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams wl = window.getAttributes();
        //设置宽度
        wl.width = display.getWidth();
        //设置高度
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
        //设置显示位置
        window.setGravity(Gravity.CENTER);
        //消除边框
        window.getDecorView().setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
        // 设置宽度全屏
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.width = window.getContext().getResources().getDisplayMetrics().widthPixels;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setLayout(layoutParams.width, layoutParams.height);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_school_class, null);
        tv_dialog_school_class_confirm = rootView.findViewById(R.id.tv_dialog_school_class_confirm);
        rv_dialog_school_class = rootView.findViewById(R.id.rv_dialog_school_class);
        rv_dialog_school_class.setLayoutManager(new GridLayoutManager(getContext(), 2));
        fClassAdapter = new FClassAdapter(R.layout.item_class_view);
        rv_dialog_school_class.setAdapter(fClassAdapter);
        setContentView(rootView);
        super.onCreate(savedInstanceState);
        fClassAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // -1 means nothing has been picked yet, so only the new item needs checking.
                // Otherwise the old item is unchecked and redrawn first. For example, with item 0
                // picked, tapping 3 clears 0 and checks 3; tapping 0 again unchecks and then
                // rechecks it, leaving it selected.
                if (selectPosition==-1){
                    selectPosition = position;
                    teacherSclassVo = fClassAdapter.get(position);
                    teacherSclassVo.setCheck(true);
                    fClassAdapter.notifyItemChanged(selectPosition);
                }else {
                    fClassAdapter.get(selectPosition).setCheck(false);
                    fClassAdapter.notifyItemChanged(selectPosition);
                    selectPosition = position;
                    teacherSclassVo = fClassAdapter.get(selectPosition);
                    teacherSclassVo.setCheck(true);
                    fClassAdapter.notifyItemChanged(selectPosition);
                }
            }
        });
        tv_dialog_school_class_confirm.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no pick the callback is skipped, but the dialog still closes.
                if (teacherSclassVo!=null){
                    iResult.result(teacherSclassVo);
                }
                dismiss();
            }
        });
    }

    /**
     * fClassAdapter is null until onCreate has run on first show, so calling this earlier throws.
     */
    public void setData(List<TeacherSclassVo> fClasses){
        fClassAdapter.refresh(fClasses);
    }

    public interface IResult{
        void result(Object data);
    }
}
