/*
 * Static helpers wrap Glide image loading, PictureSelector gallery picking and a preview dialog.
 * The two glideLoad overloads share one path: the five-argument form applies rounded corners only
 * when cropping is asked and round is positive, and otherwise falls back to the four-argument
 * form, which either circle-crops or loads the image plain. Gallery picks come back to the given
 * activity's onActivityResult under request code 188.
 */
package com.quadanix.attendance.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.quadanix.attendance.R;
import com.quadanix.attendance.dialog.DialogViewPreview;

public class ImageLoad {

    /**
     * With isCrop true the image is circle-cropped, otherwise loaded as is; url is typed Object so
     * any source Glide's load accepts can be passed.
     */
    public static void glideLoad(Context context, Object url, ImageView img, boolean isCrop) {
        if (isCrop)
            Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(img);
        else
            Glide.with(context).load(url).into(img);
    }

    /**
     * Worked cases: isCrop true and round 8 gives RoundedCorners(8); isCrop true and round 0 falls
     * back to a circle crop; isCrop false loads plainly whatever round is.
     */
    public static void glideLoad(Context context, Object url, ImageView img, boolean isCrop, int round) {
        if (isCrop) {
            if (round > 0) {
                RequestOptions options = new RequestOptions();
                // The options passed to Glide carry only the rounded-corner transform of round
                // pixels.
                options = RequestOptions.bitmapTransform(new RoundedCorners(round));

                Glide.with(context).load(url).apply(options).into(img);
            } else {
                glideLoad(context, url, img, isCrop);
            }
        } else {
            glideLoad(context, url, img, isCrop);
        }
    }

    /**
     * Gives the same circle crop as glideLoad with isCrop true, but takes only a String url.
     */
    public static void loadCirclePic(Context context, String url, ImageView view) {
        RequestOptions options = RequestOptions.circleCropTransform();
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(view);

    }

    /**
     * 全局的图片选择器
     *
     * @param maxSelectNum
     */
    public static void imageSelect(Activity activity, int maxSelectNum, int selectMode) {
        // Opens an image-only gallery in four columns with a camera entry, allows one to
        // maxSelectNum picks in selectMode, does no cropping, and compresses images of 100 KB or
        // more. Callers must match request code 188 in their onActivityResult to read the picks.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(maxSelectNum)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(selectMode)
                .previewImage(false)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                .cropCompressQuality(70)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(188);
        //结果回调onActivityResult
    }

    static DialogViewPreview dialogViewPreview;

    /**
     * Gets the preview dialog from DialogUtils for the given context on each call and shows it
     * with the title and image url.
     */
    public static void imagePreview(Context context, String title, String imgUrl) {
        DialogUtils.getDialogViewPreview(context).show(title, imgUrl);
    }
}
