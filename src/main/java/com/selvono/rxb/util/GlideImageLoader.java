/*
 * Lets the banner widget load each slide through Glide, accepting a banner model, a URL string or
 * any other source Glide can take. Every branch uses the same placeholder, error image and full
 * disk caching.
 */
package com.selvono.rxb.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.selvono.rxb.R;
import com.selvono.rxb.home.attendance.bean.mudule.HomeBannerModule;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {

        RequestOptions options=new RequestOptions()
                .error(R.drawable.banner1)
                .placeholder(R.drawable.banner2).diskCacheStrategy(DiskCacheStrategy.ALL);

        // Banner models are unwrapped to their school image URL before loading.
        if (path instanceof HomeBannerModule.ReturnValuebean){
            String schoolImageUrl = ((HomeBannerModule.ReturnValuebean) path).getSchoolImageUrl();
            Glide.with(context.getApplicationContext()).load(schoolImageUrl).apply(options).into(imageView);
        } else if (path instanceof String){
            Glide.with(context.getApplicationContext()).load((String) path).apply(options).into(imageView);
        }else {
            // Other types go to Glide's generic load, which decides at runtime how to read them.
            Glide.with(context.getApplicationContext()).load(path).apply(options).into(imageView);
        }
    }
}
