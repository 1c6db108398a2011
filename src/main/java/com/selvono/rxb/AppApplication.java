/*
 * Sets up process-wide state when the app starts: a pre-warmed Flutter engine cached under a fixed
 * id, the Retrofit API proxy, MMKV storage, the message server URL, display metrics, and an Intent
 * for the Bluetooth search service. The static getters hand this state out later, so each returns
 * null until onCreate has run. startService and stopService share the one Intent built there.
 */
package com.selvono.rxb;

import android.content.Context;
import android.content.Intent;

import com.selvono.rxb.service.SearchBlueToothService;

import cn.droidlover.xdroidmvp.net.BaseConstant;

import com.pelraro.base.common_base.BaseApplication;
import com.pelraro.sorting.Api.ApiFiles;
import com.selvono.rxb.new_pages.utils.retrofit.RetrofitUtil;
import com.selvono.rxb.util.SharePareUtil;
import com.selvono.rxb.view.StaticTextView.DisplayUtils;
import com.tencent.mmkv.MMKV;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.dart.DartExecutor;

public class AppApplication extends BaseApplication {

    /**
     * Set to the application object in onCreate; startService and stopService call through it, so
     * they fail if used before then.
     */
    public static Context context;
    private FlutterEngine fe;
    private static ApiFiles api;
    private static Context instance;
    private static Intent blueService;
    private MessageReceiver mMessageReceiver;

    public static ApiFiles getApiInstance() {
        return api;
    }

    public static Context getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        instance = this;
        // 无参数的构造默认加载main方法
        fe = new FlutterEngine(this);
        // 初始化Dart
        fe.getDartExecutor().executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault());
        // 把当前Engine放进“缓存”， 方便在之后的Activity使用
        FlutterEngineCache.getInstance().put("rxb_cached_engine_id", fe);
        // Built once from BASE_URL; getApiInstance returns this same proxy to every caller.
        api = RetrofitUtil.getInstance(BuildConfig.BASE_URL).getApiInterface(ApiFiles.class);
        MMKV.initialize(this);
        // The server of the last login (LoginActivity's sw_host); CURRENT_URL when none is saved.
        BaseConstant.MESSAGE_URL = SharePareUtil.INSTANCE.getBaseUrl(this);
        DisplayUtils.init(context);
        // A single shared Intent, so stopService names the same service component that
        // startService started.
        blueService = new Intent(this, SearchBlueToothService.class);
    }

    @Override
    public void onTerminate() {
        fe.destroy();
        super.onTerminate(); // 程序终止的时候执行
    }

    public static void startService() {
        context.startService(blueService);
    }

    public static void stopService() {
        context.stopService(blueService);
    }

    public static Context getContext() {
        return context;
    }
}
