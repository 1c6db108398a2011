/*
 * Loads images into views with Glide. loadAvatar uses one shared center-cropped default-avatar
 * setup and filters the URL, while loadImage builds its options per call from the caller's
 * placeholder and error resources.
 */
package com.selvono.rxb.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.selvono.rxb.R;

public class GlideUtils {

    private static final RequestOptions options = new RequestOptions()
            .centerCrop()
            .placeholder(R.drawable.nim_avatar_default)
            .error(R.drawable.nim_avatar_default)
            .diskCacheStrategy(DiskCacheStrategy.ALL);


    public static void loadAvatar(final Context context, final String url, final ImageView img) {
        String urlThumbnail = "";
        if (!TextUtils.isEmpty(url)) {
            if (url.startsWith("http")) {
                urlThumbnail = url;
            }
        }
        Glide.with(context).load(urlThumbnail).apply(options).into(img);
    }

    public static void loadImage(Context mContext, String url, final ImageView img, int defImgRes, int errImgRes) {

        // This local options hides the shared field; both cache all disk data.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(defImgRes)
                .error(errImgRes)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(mContext)
                .load(url)
                .apply(options)
                .into(img);
    }

}
