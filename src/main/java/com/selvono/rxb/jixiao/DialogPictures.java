/*
 * Full-width dialog that lists picture attachments by name and opens the one the user taps.
 * Callers pass the list in through showDialog. A tap on an image URL opens an in-app previewer,
 * and any other URL is handed to the system as a view intent.
 */
package com.selvono.rxb.jixiao;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvono.rxb.R;
import com.selvono.rxb.base.MyBaseRecyclerAdapter;
import com.selvono.rxb.jixiao.bean.TemporaryTask;

import java.util.ArrayList;
import java.util.List;

public class DialogPictures extends BaseDialog {
    RecyclerView rv_file_list;
    MyBaseRecyclerAdapter<TemporaryTask.Picture> pictureMyBaseRecyclerAdapter;
    List<TemporaryTask.Picture> pictures;

    public DialogPictures(Context context) {
        super(context);
        pictures = new ArrayList<>();
        Window window = getWindow();
        // A transparent window background leaves only the inflated layout visible.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams attributes = window.getAttributes();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        attributes.width = displayMetrics.widthPixels;//设置dialog的宽度为当前手机屏幕的宽度
        attributes.gravity = Gravity.CENTER;
        if (attributes.gravity == Gravity.CENTER) {//如果你设置了居中显示
            // A zero offset keeps the dialog exactly at the vertical center.
            attributes.y = 0;
        }
        window.setAttributes(attributes);
    }

    @Override
    public View initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.item_task_picture, null);
        // The iv_item_1 view acts as the close button.
        view.findViewById(R.id.iv_item_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        rv_file_list = view.findViewById(R.id.rv_file_list);
        rv_file_list.setLayoutManager(new LinearLayoutManager(context));
        rv_file_list.setAdapter(pictureMyBaseRecyclerAdapter = new MyBaseRecyclerAdapter<TemporaryTask.Picture>(R.layout.item_task_picture_item, pictures) {
            @Override
            protected void convert(BaseViewHolder helper, TemporaryTask.Picture item) {
                // A null entry is skipped, so its row gets no name text.
                if (null == item) {
                    return;
                }
                helper.setText(R.id.tv_item_picture_2, item.getPictureName());
            }
        });
        pictureMyBaseRecyclerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Any exception in this handler, such as a URL with no dot or no app to handle the
                // intent, is swallowed, so the tap does nothing.
                try {
                    // Null entries are ignored on tap as well.
                    if (null == pictureMyBaseRecyclerAdapter.getData().get(i)) {
                        return;
                    }
                    String url = pictureMyBaseRecyclerAdapter.getData().get(i).getPictureUrl();
                    // The extension is everything from the last dot, so photo.png gives .png and
                    // report.pdf gives .pdf, while a URL with no dot makes lastIndexOf return -1
                    // and substring throw.
                    String s = url.substring(url.lastIndexOf("."), url.length());
                    // The match is case-sensitive, so a .JPG URL is not treated as an image and
                    // goes to the view intent.
                    if(s.equals(".jpg") || s.equals(".png") || s.equals(".jpeg") || s.equals(".gif")){
                        // The previewer starts with its download button hidden.
                        ImagePreview.getInstance().setContext(context).setImage(url).setShowDownButton(false).start();
                        return;
                    }
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    // Non-image URLs go to whatever app handles ACTION_VIEW for them.
                    intent.setData(Uri.parse(url));

                    context.startActivity(intent);
                } catch (Exception e) {

                }
            }
        });
        return view;
    }

    /**
     * Replaces the adapter data with the given list, but it does not call show(), so callers must
     * show the dialog themselves.
     */
    public void showDialog(List<TemporaryTask.Picture> pictures){
        this.pictures.clear();
        this.pictures.addAll(pictures);
        pictureMyBaseRecyclerAdapter.setNewData(pictures);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        dismiss();
    }
}
