package cn.droidlover.xdroidmvp.imageloader;

import android.widget.ImageView;

/**
 * Loads images into ImageViews: from a URL or file path (loadNet), a resource, as a circle, or
 * with rounded corners (radius in pixels). A null target is ignored; a null or failing URL shows
 * the options' error image.
 */
public interface ILoader {

    void loadNet(ImageView target, String url, Options options);

    void loadResource(ImageView target, int resId, Options options);

    void loadCircle(String url, ImageView target, Options options);

    void loadCorner(String url, ImageView target, int radius, Options options);

    /** As loadCorner, decoded at half size, for small thumbnails in lists. */
    void loadSmallNetCorner(String url, ImageView target, int radius, Options options);

    /** Placeholder and error images (RES_NONE = none) and the scale type of the target. */
    class Options {

        public static final int RES_NONE = -1;

        public int loadingResId = RES_NONE;
        public int loadErrorResId = RES_NONE;
        public ImageView.ScaleType scaleType = null;

        public Options(int loadingResId, int loadErrorResId) {
            this.loadingResId = loadingResId;
            this.loadErrorResId = loadErrorResId;
        }

        /** No placeholder, no error image. */
        public static Options defaultOptions() {
            return new Options(RES_NONE, RES_NONE);
        }

        /** The app's small picture while loading and on error. */
        public static Options defaultMipOptions() {
            return new Options(cn.droidlover.xdroidmvp.R.mipmap.main_mini_m, cn.droidlover.xdroidmvp.R.mipmap.main_mini_m);
        }

        public Options scaleType(ImageView.ScaleType scaleType) {
            this.scaleType = scaleType;
            return this;
        }
    }
}
