/*
 * Marker interface that adds nothing to IView, so IView's contract applies unchanged.
 */
package cn.droidlover.xdroidmvp.mvp;

public interface CommenView extends IView {
}
