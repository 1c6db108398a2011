/*
 * Application subclass that creates the Dagger component in attachBaseContext and hands it out to
 * callers; settAppCompcoent swaps in a new component, so later lookups get fresh Retrofit, RxApi
 * and Gson singletons.
 */
package cn.droidlover.xdroidmvp;

import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import cn.droidlover.xdroidmvp.dagger2.AppCompcoent;
import cn.droidlover.xdroidmvp.dagger2.DaggerAppCompcoent;

public class MyApplication extends MultiDexApplication {

    private AppCompcoent mAppCompcoent;


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        mAppCompcoent = DaggerAppCompcoent.create();
        MultiDex.install(this);
    }

    public AppCompcoent getAppCompcoent() {
        return mAppCompcoent;
    }

    public void settAppCompcoent() {
        this.mAppCompcoent = DaggerAppCompcoent.create();
    }
}
