/*
 * Each load method drops a null target, starts a Glide request bound to the view for its source,
 * and passes shape-specific RequestOptions to into. into then adds the Options placeholder, error
 * image and scale type before loading.
 */
package cn.droidlover.xdroidmvp.imageloader;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import android.graphics.drawable.Drawable;

/**
 * ILoader over Glide 4.
 */
class GlideLoader implements ILoader {

    @Override
    public void loadNet(ImageView target, String url, Options options) {
        if (target == null) {
            return;
        }
        into(Glide.with(target).load(url), target, options, new RequestOptions());
    }

    @Override
    public void loadResource(ImageView target, int resId, Options options) {
        if (target == null) {
            return;
        }
        into(Glide.with(target).load(resId), target, options, new RequestOptions());
    }

    @Override
    public void loadCircle(String url, ImageView target, Options options) {
        if (target == null) {
            return;
        }
        // bitmapTransform makes options with CircleCrop as the only transformation.
        into(Glide.with(target).load(url), target, options, RequestOptions.bitmapTransform(new CircleCrop()));
    }

    @Override
    public void loadCorner(String url, ImageView target, int radius, Options options) {
        if (target == null) {
            return;
        }
        into(Glide.with(target).load(url), target, options, corners(radius));
    }

    @Override
    public void loadSmallNetCorner(String url, ImageView target, int radius, Options options) {
        if (target == null) {
            return;
        }
        // Loads at half the size the view asks for: a 200-px view gets a 100-px image.
        into(Glide.with(target).load(url), target, options, corners(radius).sizeMultiplier(0.5f));
    }

    private static RequestOptions corners(int radius) {
        // Example: radius 8 crops to fill, then rounds the corners by 8 px; radius 0 or below only
        // center-crops.
        return radius > 0
                ? new RequestOptions().transform(new CenterCrop(), new RoundedCorners(radius))
                : new RequestOptions().centerCrop();
    }

    private static void into(RequestBuilder<Drawable> request, ImageView target, Options options, RequestOptions requestOptions) {
        if (options != null) {
            // RES_NONE means no placeholder is set.
            if (options.loadingResId != Options.RES_NONE) {
                requestOptions = requestOptions.placeholder(options.loadingResId);
            }
            if (options.loadErrorResId != Options.RES_NONE) {
                // The error image is also the fallback, which Glide shows when the URL is null.
                requestOptions = requestOptions.error(options.loadErrorResId).fallback(options.loadErrorResId);
            }
            if (options.scaleType != null) {
                // Set on the view directly; the crop transforms still shape the bitmap itself.
                target.setScaleType(options.scaleType);
            }
        }
        // into starts the load and replaces any earlier request on the same view.
        request.apply(requestOptions).into(target);
    }
}
