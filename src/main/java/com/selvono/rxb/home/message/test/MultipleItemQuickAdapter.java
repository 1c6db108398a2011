/*
 * Renders the rows of a message thread with two layouts: type 1 uses the own-message layout and
 * type 0 the other-party layout. convert binds each ListVobean: the publisher name, coloured by
 * whether the item's user id matches the userId given at construction; the text; one attachment
 * shown in a one-column grid that opens a preview on tap; an audio bar; and a friendly publish
 * time. setAudioLayoutWidth is a separate helper that sizes an audio view from a duration.
 */
package com.selvono.rxb.home.message.test;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.selvono.rxb.R;
import com.selvono.rxb.home.beans.ListVobean;
import com.selvono.rxb.home.evaluation.adapter.GridImageDetailAdapter;
import com.selvono.rxb.util.DateFormatUtil;
import com.selvono.rxb.util.DateTimeUtil;
import com.selvono.rxb.view.FullyGridLayoutManager;
import com.selvono.rxb.view.LinearAudioPrograss;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * 自定义消息详情布局
 */
public class MultipleItemQuickAdapter extends BaseMultiItemQuickAdapter<ListVobean, BaseViewHolder> {
    private final String userId;
    private final Fragment context;
    private final int themeId;

    /**
     * userId must be a decimal integer string, because convert runs Integer.parseInt on it for
     * every row and a non-numeric value throws NumberFormatException.
     */
    public MultipleItemQuickAdapter(Fragment context, String userId, List data) {
        super(data);
        themeId = R.style.picture_default_style;
        this.context = context;
        this.userId = userId;
        addItemType(1, R.layout.item_message_detail_my);
        addItemType(0, R.layout.item_message_detail);
    }

    /**
     * 设置语音布局宽度
     */
    public void setAudioLayoutWidth(View view,long sec){
        // Width is 4 dp per second, clamped to 60..240 dp, then converted to pixels with the
        // fragment's display density. For example, 10 s gives 40, which is raised to 60; 30 s
        // gives 120; 90 s gives 360, which is capped at 240.
        float maxWidth = 240;
        float minWidth = 60;
        float padding = 4;
        float width = padding*sec;
        if (width<minWidth){
            width = minWidth;
        }else if (width>maxWidth){
            width = maxWidth;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,width,context.getResources().getDisplayMetrics());
        view.setLayoutParams(layoutParams);
    }
    @Override
    protected void convert(BaseViewHolder helper, final ListVobean item) {
        helper.getItemViewType();
        ImageView imageView = helper.itemView.findViewById(R.id.iv_user_icon);
        helper.setText(R.id.text_publisher, item.getUserName());
        if (item.getUserId() ==Integer.parseInt(userId)){
            helper.setTextColor(R.id.text_publisher,Color.RED);
        }else {
            helper.setTextColor(R.id.text_publisher,Color.BLUE);
        }
        helper.setText(R.id.text_content,item.getContent());
        String photoUrl = item.getPhotoUrl();
        final List<LocalMedia> images = new ArrayList<>();
        //获取视频
        String video = item.getVideoUrl();
        // A photo wins over a video, so at most one attachment is shown. With neither,
        // setGone(..., false) hides the grid.
        if (!TextUtils.isEmpty(photoUrl)) {
            images.add(new LocalMedia(photoUrl,0,0,"image/jpeg"));
        } else {
            if (!TextUtils.isEmpty(video)) {
                images.add(new LocalMedia(video,0,0,"video/mp4"));
            }else {
                helper.setGone(R.id.imageContent,false);
            }

        }

        if (!images.isEmpty()) {
            helper.setGone(R.id.imageContent,true);
            RecyclerView recyclerView = helper.getView(R.id.imageContent);
            // The name colour compares ids numerically, but this mirror check compares strings. A
            // userId of "007" parses to 7 and colours the name red, yet "007" does not equal "7",
            // so the grid is not mirrored.
            FullyGridLayoutManager manager = new FullyGridLayoutManager(context.getContext().getApplicationContext(), 1, GridLayoutManager.VERTICAL, false) {
                @Override
                protected boolean isLayoutRTL() {
                    // Mirrors the grid when userId equals the item's user id.
                    return MultipleItemQuickAdapter.this.userId.equals(String.valueOf(item.getUserId()));
                }
            };
            recyclerView.setLayoutManager(manager);
            GridImageDetailAdapter adapter = new GridImageDetailAdapter(context.getContext().getApplicationContext(), null);
            adapter.setList(images);
            // The select limit equals the list size, which is at most 1 here.
            adapter.setSelectMax(images.size());
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new GridImageDetailAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, View v) {
                    if (images.size() > 0) {
                        LocalMedia media = images.get(position);
                        // pictureToVideo maps the media type to a category; any value other than
                        // 1, 2 or 3 falls through the switch and nothing opens.
                        int pictureType = PictureMimeType.pictureToVideo(media.getPictureType());
                        switch (pictureType) {
                            case 1:
                                // 预览图片
                                PictureSelector.create(context).themeStyle(themeId).openExternalPreview(position, images);
                                break;
                            case 2:
                                // 预览视频
                                PictureSelector.create(context).externalPictureVideo(media.getPath());
                                break;
                            case 3:
                                // 预览音频
                                PictureSelector.create(context).externalPictureAudio(media.getPath());
                                break;
                        }
                    }
                }
            });
        }
        // The text and audio views are shown only when their content is non-empty; setGone takes
        // visibility, not gone-ness, as its flag.
        helper.setGone(R.id.text_content,!TextUtils.isEmpty(item.getContent()));
        helper.setGone(R.id.linear_audio,!TextUtils.isEmpty(item.getMusicUrl()));
        LinearAudioPrograss audioPrograss = helper.getView(R.id.linear_audio);
        // The duration is set even when the audio bar is hidden, so a recycled row never shows a
        // stale time.
        audioPrograss.setAudioTime(item.getMusicTime());
        // Taps on the audio bar go to the adapter's child-click listener, which the owner of this
        // adapter must register to play the audio.
        helper.addOnClickListener(R.id.linear_audio);
        // If parsing fails, the raw create date is shown instead.
        try {
            helper.setText(R.id.text_publish_time, DateTimeUtil.formatFriendly(DateFormatUtil.SIMPLE_DATE_FORMAT.parse(item.getCreateDate())));

        } catch (ParseException e) {
            e.printStackTrace();
            helper.setText(R.id.text_publish_time, item.getCreateDate());
        }
    }
}
