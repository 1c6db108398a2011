/*
 * A dialog that lists files by name, each with a delete icon, and reports delete taps to an
 * IResult callback together with the file and its row position. The dialog does not remove the
 * file itself, so the caller has to refresh the list, for example through setData. The close icon
 * resets selectClassPosition and dismisses the dialog.
 */
package com.selvono.rxb.home.yiQingFenXi;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvono.rxb.R;
import com.selvono.rxb.base.MyBaseRecyclerAdapter;
import com.quadanix.feedback.dialog.FBaseDialog;

import java.io.File;
import java.util.List;

public class DialogReport extends FBaseDialog {

    ImageView iv_close;

    RecyclerView rv_dialog_report_data;
    MyBaseRecyclerAdapter<File> fileAdapter;
    /**
     * -1 marks that no row is selected; the close handler puts it back to -1.
     */
    int selectClassPosition = -1;
    IResult iResult;
    List<File> datas;

    /**
     * The list is only stored here and is handed to the adapter in onCreate, so it is what the
     * dialog first shows.
     */
    public DialogReport(Context context, IResult iResult, List<File> datas) {
        super(context);
        this.iResult = iResult;
        this.datas = datas;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_report, null);
        iv_close = view.findViewById(R.id.iv_close);
        rv_dialog_report_data = view.findViewById(R.id.rv_dialog_report_data);
        rv_dialog_report_data.setLayoutManager(new LinearLayoutManager(getContext()));
        fileAdapter = new MyBaseRecyclerAdapter<File>(R.layout.item_class_view, datas) {
            @Override
            protected void convert(BaseViewHolder helper, File item) {
                helper.setText(R.id.tv_item_file_name, item.getName());
                // Registers the delete icon as a child view, so taps on it reach the child-click
                // listener below.
                helper.addOnClickListener(R.id.iv_delete_file);
            }
        };
        fileAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_delete_file) {
                    // Passes the file and its position to the callback; the row stays in the list
                    // until the caller changes the data.
                    iResult.result(fileAdapter.getItem(position), position);
                }
            }
        });
        rv_dialog_report_data.setAdapter(fileAdapter);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectClassPosition = -1;
                dismiss();
            }
        });
        setContentView(view);
        super.onCreate(savedInstanceState);
    }

    /**
     * fileAdapter is created in onCreate, so calling this before the dialog has been created fails
     * on a null adapter. setNewData replaces the whole list that is shown.
     */
    public void setData(List<File> files) {
        fileAdapter.setNewData(files);
    }

    public interface IResult {
        void result(File file, int position);
    }
}
