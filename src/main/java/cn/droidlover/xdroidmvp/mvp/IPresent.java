package cn.droidlover.xdroidmvp.mvp;

/**
 * A presenter bound to one view at a time: attachV when the screen is made, detachV when it goes,
 * so that no result reaches a finished screen.
 */
public interface IPresent<V> {

    void attachV(V view);

    void detachV();
}
