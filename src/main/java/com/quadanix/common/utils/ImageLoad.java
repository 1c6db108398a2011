package com.quadanix.common.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.quadanix.common.R;
import com.quadanix.common.dialog.DialogViewPreview;

import java.util.List;

/**
 * Created with an imagePreview call's context, then reused for later calls that pass the same
 * context.
 */
public class ImageLoad {
    static DialogViewPreview dialogViewPreview;
    private static Context dialogContext;
    /**加载图片
     * @param activity 页面
     * @param o 要加载的对象
     * @param imageView 用于显示的图片控件
     */
    public static void glideLoad(Context activity, Object o, ImageView imageView, boolean isCircle) {
        // With isCircle the bitmap is circle-cropped; otherwise it is loaded with no
        // transformation.
        if(isCircle) {
            Glide.with(activity).load(o).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imageView);
        }else{
            Glide.with(activity)
                    .load(o)
                    .into(imageView);
        }
    }
    /**加载图片
     * @param activity 页面
     * @param o 要加载的对象
     * @param imageView 用于显示的图片控件
     */
    public static void glideLoad(Context activity, Object o, ImageView imageView, boolean isCircle, int round) {
        // round only takes effect when isCircle is true and round > 0, giving rounded corners of
        // round pixels instead of a circle. For example, isCircle true and round 0 gives a circle
        // crop, and isCircle false ignores round.
        if(isCircle) {
            if(round>0){
                RequestOptions requestOptions = new RequestOptions();
                requestOptions=RequestOptions.bitmapTransform(new RoundedCorners(round));
                Glide.with(activity).load(o).apply(requestOptions).into(imageView);
            }else{
                glideLoad(activity,o,imageView,isCircle);
            }
        }else{
            glideLoad(activity,o,imageView,isCircle);
        }
    }
    /**
     * 加载圆角头像
     * @param context
     * @param url
     * @param imageView
     */
    public static void loadCirclePic(final Context context, String url, final ImageView imageView) {
        RequestOptions options = RequestOptions.circleCropTransform();
        Glide.with(context).load(url)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(imageView);
    }

    /**相册 media type{@link com.luck.picture.lib.config.PictureMimeType}
     * @param activity
     * @param maxSelectNum  最大图片选择数量
     * @param singleOrMultiple 单选或多选 {@link com.luck.picture.lib.config.PictureConfig#MULTIPLE}，{@link com.luck.picture.lib.config.PictureConfig#SINGLE}
     * @param type 文件类型  图片or视频
     */
    public static void imageSelect(Activity activity, int maxSelectNum, int singleOrMultiple, int type ) {
        // The picked files come back to the activity's onActivityResult with request code 188, so
        // the caller must check that code. At least one item must be chosen, and compression is
        // on.
        PictureSelector.create(activity)
                .openGallery(type)
                .theme(R.style.picture_default_style)
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(singleOrMultiple)// 单选 or 多选  PictureConfig.SINGLE  PictureConfig.MULTIPLE
                .previewImage(false)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)// 同步 or 异步
                .glideOverride(160, 160)// glide 加载图片大小
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可以拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 拍照或录音时是否开启声音
                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                .videoMaxSecond(15)// 视频录制长度
                .cropCompressQuality(70)// 裁剪压缩质量
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调
    }


    /**
     * One dialog is shared, so each call replaces whatever the previous call showed.
     */
    public static void imagePreview(Context context, String imgPath, String addressName){
        if(dialogViewPreview==null || dialogContext!=context){
            dialogViewPreview = new DialogViewPreview(context);
            dialogContext = context;
        }
        dialogViewPreview.show(imgPath,addressName);
    }

    /**
     * position is the index in imgUrl of the image shown first, for example 0 for the first image.
     */
    public static void imagesPreview(Context context, List<String> imgUrl,int position){
        ImagePreview.getInstance().setContext(context).setImageList(imgUrl).setIndex(position).start();
    }
}
