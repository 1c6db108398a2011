package com.pelraro.base.common_base;

import cn.droidlover.xdroidmvp.MyApplication;

import com.pelraro.base.di.component.ApplicationComponent;
import com.pelraro.base.di.component.DaggerApplicationComponent;
import com.pelraro.base.di.module.ApplicationModule;

/**
 * The app's Application base: the xdroidmvp component (getAppCompcoent, from MyApplication) for
 * the MVP screens, and build, the application component that the Fragmentation pages' components
 * depend on, made in onCreate.
 */
public class BaseApplication extends MyApplication {

    public static ApplicationComponent build;

    @Override
    public void onCreate() {
        super.onCreate();
        build = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
    }
}
