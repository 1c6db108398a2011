package cn.droidlover.xdroidmvp.mvp;

import cn.droidlover.xdroidmvp.dagger2.BasePresenter;
import cn.droidlover.xdroidmvp.dagger2.RxApi;

import com.google.gson.Gson;

/**
 * The presenter of the screens that need no requests of their own: it only holds the view, the
 * API and Gson that every presenter has (PresenterMobule provides it).
 */
public class CommonPresenter extends BasePresenter<CommenView> {

    public CommonPresenter(RxApi rxApi, Gson gson) {
        super(rxApi, gson);
    }
}
