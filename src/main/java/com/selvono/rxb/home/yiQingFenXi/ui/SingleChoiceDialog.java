/*
 * Centered dialog that shows a title and a list of strings and reports the tapped position to a
 * listener. setTitle and setData may be called before the dialog is created, and in that case the
 * values wait in fields until onCreate applies them to the views. After creation the same setters
 * update the views directly.
 */
package com.selvono.rxb.home.yiQingFenXi.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.selvono.rxb.R;
import com.selvono.rxb.home.yiQingFenXi.adapter.SingleChoiceDialogAdapter;

import java.util.ArrayList;

/**
 * 单选对话框
 */

public class SingleChoiceDialog extends Dialog {

    private ListView listView;
    private TextView mTitleTv;
    private String mTitle;
    private SingleChoiceDialogAdapter mAdapter;
    private ArrayList<String> dataList;
    /**
     * Must be an Activity, because onCreate casts it to read the display width.
     */
    private Context context;
    public SingleChoiceDialog(@NonNull Context context) {
        super(context, R.style.SingleDialog);
        this.context = context;
    }

    public interface OnItemSelectListener{
        void onItemSelect(int pos);
    }
    /**
     * Stays null until setOnItemSelectListener is called, and in that case taps still mark a row
     * but notify nobody.
     */
    private OnItemSelectListener listener;
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_single_choice);
        Activity activity = (Activity) context;
        Display display = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Integer math takes four fifths of the screen width, so 1080 px gives 1080*4/5 = 864 px.
        params.width = display.getWidth() * 4 / 5;

        getWindow().setAttributes(params);
        setCanceledOnTouchOutside(true); // 设置点击外部消失
        listView = (ListView) findViewById(R.id.dialog_single_choice_title_lv);
        mTitleTv = (TextView) findViewById(R.id.dialog_single_choice_title_tv);
        // Applies a title stored by an earlier setTitle call, while a null or empty title leaves
        // the layout's own text.
        if (!TextUtils.isEmpty(mTitle)){
            mTitleTv.setText(mTitle);
        }
        mAdapter = new SingleChoiceDialogAdapter(context);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter marks the row first, and then the listener receives the same
                // zero-based position.
                mAdapter.updateSelectStatus(position);
                if (listener != null){
                    listener.onItemSelect(position);
                }
            }
        });
        // Loads the list that setData stored before creation.
        mAdapter.setDataList(dataList);
    }

    /**
     * 显示标题
     * @param title
     */
    public void setTitle(String title){
        // Before onCreate the view is still null, so only the field is set and onCreate shows the
        // title later.
        if (mTitleTv != null){
            mTitleTv.setText(title);
        }
        mTitle = title;
    }

    /**
     * 显示选项
     * @param list
     */
    public void setData(ArrayList<String> list){
        // Same deferral as setTitle: with no adapter yet, the list waits in dataList until
        // onCreate.
        if (mAdapter != null){
            mAdapter.setDataList(list);
        }
        this.dataList = list;
    }

    /**
     * 选择监听
     * @param listener
     */
    public void setOnItemSelectListener(OnItemSelectListener listener){
        this.listener = listener;
    }

}
