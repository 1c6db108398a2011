/*
 * Full-width dialog showing a list of BlueAddress entries, each with its name and an image loaded
 * through ImageLoad.glideLoad, and with the row's checkbox hidden. Tapping any row only closes the
 * dialog; no selection is passed back. setBlueAddressData and onCreate share a lazily built
 * adapter, so data given before the dialog is created is kept. Only the single-argument
 * constructor calls windowDeploy; the themed and cancelable constructors leave the window at its
 * default size.
 */
package com.quadanix.attendance.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quadanix.attendance.R;
import com.quadanix.attendance.bean.BlueAddress;
import com.quadanix.common.adapter.BaseRecyclerAdapter;
import com.quadanix.common.adapter.SmartViewHolder;
import com.quadanix.common.utils.ImageLoad;

import java.util.List;

public class DialogBlueAddressList extends Dialog {
    RecyclerView rv_dialog_blue_address;
    BaseRecyclerAdapter<BlueAddress> baseRecyclerAdapter;

    public DialogBlueAddressList(@NonNull Context context) {
        super(context);
        windowDeploy();
    }

    public DialogBlueAddressList(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected DialogBlueAddressList(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Replaces the rows with this list, creating the adapter first if onCreate has not yet run.
     */
    public void setBlueAddressData(List<BlueAddress> blueAddressData) {
        if (baseRecyclerAdapter == null) {
            baseRecyclerAdapter = new BaseRecyclerAdapter<BlueAddress>(R.layout.item_bluetooth_address) {
                @Override
                protected void onBindViewHolder(SmartViewHolder holder, BlueAddress model, int position) {
                    // Hidden on every bind, so a reused row never shows it.
                    holder.gone(R.id.cb_item_blue_address);
                    holder.text(R.id.tv_item_blue_address, model.getAtdLocalName());
                    ImageView iv_item_blue_address_picture = holder.itemView.findViewById(R.id.iv_item_blue_address_picture);
                    // Called on each bind with this row's own image, so the view is pointed at the
                    // current entry rather than the one it last showed.
                    ImageLoad.glideLoad(DialogBlueAddressList.this.getContext(), model.getAtdLocalImg(), iv_item_blue_address_picture, false);
                }
            };
        }
        baseRecyclerAdapter.refresh(blueAddressData);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_blue_address_list, null);
        rv_dialog_blue_address = view.findViewById(R.id.rv_dialog_blue_address);
        rv_dialog_blue_address.setLayoutManager(new LinearLayoutManager(getContext()));
        // Keeps an adapter already filled by setBlueAddressData.
        if (baseRecyclerAdapter == null) {
            baseRecyclerAdapter = new BaseRecyclerAdapter<BlueAddress>(R.layout.item_bluetooth_address) {
                @Override
                protected void onBindViewHolder(SmartViewHolder holder, BlueAddress model, int position) {
                    holder.gone(R.id.cb_item_blue_address);
                    holder.text(R.id.tv_item_blue_address, model.getAtdLocalName());
                    ImageView iv_item_blue_address_picture = holder.itemView.findViewById(R.id.iv_item_blue_address_picture);
                    ImageLoad.glideLoad(DialogBlueAddressList.this.getContext(), model.getAtdLocalImg(), iv_item_blue_address_picture, false);
                }
            };
        }
        baseRecyclerAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Closes without reporting which entry was tapped.
                dismiss();
            }
        });
        rv_dialog_blue_address.setAdapter(baseRecyclerAdapter);
        setContentView(view);
        super.onCreate(savedInstanceState);
    }

    /**
     * Dialog显示位置
     */
    public void windowDeploy() {
        // Gravity is set to bottom and then to center, so the window ends up centered. Width is
        // the screen width, set once from the display and again from display metrics. Height wraps
        // the content, and the decor background is transparent.
        Window window = getWindow(); // 得到对话框窗口．
        window.setGravity(Gravity.BOTTOM);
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
        // Called on every show, so touches outside the window never close it.
        setCanceledOnTouchOutside(false);
        super.show();
    }
}
