/*
 * Builds an alert dialog around a RecyclerView showing a caller-supplied adapter, with a cancel
 * button handled here and a confirm button handled by the caller's listener. The constructor
 * prepares one builder that initClassDialog reuses on every call; each call inflates a fresh
 * layout and stores the new dialog in classDialog. The cancel handler reads that field only when
 * clicked, so it closes the most recently created dialog.
 */
package com.selvono.rxb.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvono.rxb.R;
import com.selvono.rxb.base.MyBaseRecyclerAdapter;
import com.selvono.rxb.view.FullyGridLayoutManager;

import java.util.ArrayList;

public class DialogUtil<T> {

    private final Context context;

    private  AlertDialog.Builder builder;
    private ArrayList<Integer> checkedClassPosition;
    private AlertDialog classDialog;


    public DialogUtil(Context context) {
        // Inflation uses the application context, while the builder below gets the context as
        // passed in.
        this.context=context.getApplicationContext();
        builder=new AlertDialog.Builder(context);
    }


    /**
     * screenClass1 picks the layout: 1 gives a vertical LinearLayoutManager list; any other value,
     * e.g. 3, is passed as-is to FullyGridLayoutManager with vertical orientation.
     */
    public AlertDialog initClassDialog(int screenClass1, ArrayList<T> rightClassDatas , MyBaseRecyclerAdapter<T> mRecyclerViewRightAdapter, View.OnClickListener onClickListener){

        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_sendmessage_class, null);

        inflate.findViewById(R.id.tv_cance).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (classDialog!=null){
                    classDialog.dismiss();
                }
            }
        });

        inflate.findViewById(R.id.tv_ok).setOnClickListener(onClickListener);

        RecyclerView mCertificate = inflate.findViewById(R.id.ecyclerViewrRight);
        if(screenClass1==1){
            mCertificate.setLayoutManager(new LinearLayoutManager(context));
        }else{
            mCertificate.setLayoutManager(new FullyGridLayoutManager(context, screenClass1, FullyGridLayoutManager.VERTICAL,false));
        }
        mCertificate.setAdapter(mRecyclerViewRightAdapter);



        classDialog = builder.setView(inflate).create();
        // Outside taps are ignored, leaving the buttons to close the dialog.
        classDialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = classDialog.getWindow();
        dialogWindow.setBackgroundDrawableResource(R.drawable.bg_dialog);

        return classDialog;

    }




}
