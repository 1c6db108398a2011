/*
 * One GlideLoader, made when the class loads, is returned by every getLoader call.
 */
package cn.droidlover.xdroidmvp.imageloader;

/**
 * The app's image loader (Glide).
 */
public final class ILFactory {

    private static final ILoader LOADER = new GlideLoader();

    private ILFactory() {
    }

    public static ILoader getLoader() {
        return LOADER;
    }
}
